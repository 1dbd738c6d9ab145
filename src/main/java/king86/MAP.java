/*
 * Draws a two-layer tile map and its scrolling background for the game screen. initTerrain loads
 * the grid size, tile size and tile bytes. CreatMapImage loads the tile sheets and background and,
 * depending on MapDrawType, builds an off-screen buffer. SHOW_MAP then hands each frame to one
 * drawer; all drawers share the static tile array, the images, the camera-derived tile ranges and
 * the srcX/srcY scratch coordinates. Each tile is drawn by clipping to its cell and drawing the
 * whole sheet shifted so the wanted cell shows, with flip flags resolved through getTerrainRotate.
 */
package king86;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import java.io.InputStream;

import main.Game;

import cyvedor.Graphics_B;

/**
 * All state is static, so one map is held at a time and every drawer and query reads the same
 * arrays and images.
 */
public final class MAP
{
    //当前图块在地表图中的源坐标
    static int srcX = 0, srcY = 0;
    public static final int BITS = 8;

    //地图类型
    public static final int MapDrawType = 4;
    /**
     * Map size in tiles, read by initTerrain; getTile treats any cell outside 0..s_iTileBorderX-1
     * by 0..s_iTileBorderY-1 as absent.
     */
    public static int s_iTileBorderX = 0;
    public static int s_iTileBorderY = 0;
    /**
     * Pixel size of one tile, replaced by initTerrain. NewMapBufferImage_KMK rounds with a bit
     * mask, which needs powers of two, and SHOW_SMAILMAP divides by these over 8, which needs
     * values of at least 8.
     */
    public static int s_iTileWidth = 16;
    public static int s_iTileHeight = 16;
    /**
     * Set by ClearMapImage and cleared by CreatMapImage; while true, both SHOW_MAP overloads draw
     * no map.
     */
    public static boolean BlackScreen = false;	//地图没了
    /**
     * Two equal halves of s_iTileOffset bytes each: the first half is the layer drawn from
     * s_imgLevel[0], the second half the layer drawn from s_imgLevel[1]. Each cell takes two
     * bytes: a flag byte (bit 0 is bit 8 of the tile index, bits 1-5 the property, 0x40 and 0x80
     * the flips) followed by the low eight bits of the index. A value of -1 marks an empty entry.
     */
    private static byte[] s_byTerrian;	//地表的数据
    /**
     * s_iTileOffset is the byte length of one layer; the buffer sizes are the pixel size of
     * s_imgBuffer.
     */
    private static int s_iTileOffset = 0, s_iBufferWidth, s_iBufferHeight;
    /**
     * Holds either the wrap-around buffer from NewMapBufferImage_KMK or the whole-map buffer from
     * NewMapBufferImage; g3 draws into it.
     */
    private static Image s_imgBuffer;	//地图缓冲图
    /**
     * Whole-map image built lazily by SHOW_MAP1 and drawn through mapBufferGraphics.
     */
    private static Image s_imgMAPBuffer;	//地图缓冲图
    private static Graphics g3, mapBufferGraphics;
    /**
     * Subtracted from drawn positions; at 0 it moves nothing.
     */
    private final static int tiao = 0;
    // 3张底图color
    private static Image s_imgLevel[] = new Image[3];
    /**
     * Tiles per row in sheets 0 and 1, used to turn a tile index into a sheet column and row.
     */
    private static int s_iTerrainPicWidth[] = new int[2];
    /**
     * Scrolled vertically by Show_Heiback while Hei is set.
     */
    private static Image img_Line;//横屏线图
    /**
     * True makes the next SHOW_MAP_KMK repaint the whole visible range into the buffer.
     */
    public static boolean s_bPaintBuffer = true;
    /**
     * Tile range currently painted into the wrap-around buffer, compared with the camera range
     * each frame.
     */
    private static int m_iBeginX, m_iBeginY, m_iEndX, m_iEndY;
    /**
     * Colour used to clear buffers and to fill the background when no background image is loaded.
     */
    public static int m_BackColor = 0;
    /**
     * Wall width and spacing, recomputed from sheet 0 and the screen width in CreatMapImage.
     */
    public static int Wall_W = 0, X_SP = 24, Y_SP = 16, Space_W = 0;
    /**
     * When set, Show_back draws the scrolling line image instead of the level background.
     */
    public static boolean Hei = false;
    int len;
    int len2;

    /**
     * Clears the screen, then, unless BlackScreen is set, draws the map with the drawer selected
     * by MapDrawType, followed by background effects.
     */
    public static void SHOW_MAP(int cameraX, int cameraY, Graphics g)
    {
        PAINT.clearRect(g, 0);
        if (!BlackScreen)
        {
            // Reset so drawers that use 最低点 as a vertical offset start at the top;
            // SHOW_MAP_RollerKMK recomputes it.
            最低点 = 0;

            // MapDrawType is a constant 4, so SHOW_MAP_SGRZ is the branch taken; CreatMapImage
            // switches on the same value, so the images it loads match this drawer.
            switch (MapDrawType)
            {
                case 0:
                    SHOW_MAP_Roller(cameraX, cameraY, g);
                    break;
                case 1:
                    SHOW_MAP_KMK(cameraX, cameraY, g);
                    break;
                case 2:
                    SHOW_MAP_RollerKMK(cameraX, cameraY, g);
                    break;
                case 3:
                    SHOW_MAP_Buffer(cameraX, cameraY, g);
                    break;
                case 4:
                    SHOW_MAP_SGRZ(cameraX, cameraY, g);
                    break;
                default:
                    break;
            }
            // Drawn after the map, so anything it paints lands over the tiles.
            wlb.wlbbackground.DrawBackgroundEffects(g);
        }
    }

    public static void Show_Heiback(Graphics g, Image img)
    {
        if (img != null)
        {
            // Moves the strip 40 pixels per call. With an image 100 high: CameraY1 = -40 gives ST
            // = 40 - 100 = -60, and the next call gives -80 and ST = -20, so the rows move down by
            // 40 each frame and wrap every 100.
            CameraY1 -= 40;
            // Two extra rows cover the partly visible rows at the top and the bottom.
            final int NUM = Game.height / img.getHeight() + 2;
            final int ST = -(CameraY1 % img.getHeight()) - img.getHeight();
            for (int i = 0; i < NUM; i++)
            {
                final int Y = ST + img.getHeight() * i;
                wlb.wlbPaint.drawRegionFull(g, img, Game.width / 2, Y - tiao, 0, 24);
                wlb.wlbPaint.drawRegionFull(g, img, Game.width / 2, Y - tiao, 1, 20);
            }
        }
    }

    public static void setHei(boolean f)
    {
        Hei = f;
        // Resetting here makes the next scroll start from a fresh offset.
        if (!Hei)
            CameraY1 = 0;
    }

    //绘制背景层
    public static void Show_back(Graphics g, Image img, int CameraX, int CameraY, int H, int SP)
    {
        // H below 0 means the full image height, or the screen height when no image is given; SP
        // divides CameraX, so a larger SP scrolls the background more slowly.
        if (Hei)
        {
            Show_Heiback(g, img_Line);
        }
        else
        {
            if (img != null)
            {
                if (H < 0)
                    H = img.getHeight();
                // The size checks use img, but the picture drawn is s_imgLevel[2]; the callers in
                // this class pass s_imgLevel[2] as img.
                if (img.getWidth() >= Game.width)
                {
                    Graphics_B.setClip(g, 0, 0, Game.width, H);
                    Graphics_B.drawImage(g, s_imgLevel[2], 0, 0, 20);
                }
                else
                {
                    // Example with an image 100 wide, screen 240, SP = 1 and CameraX = 150: NUM =
                    // 4 and ST = -(75 % 100) = -75, so copies start at -75, 25, 125 and 225.
                    final int NUM = Game.width / img.getWidth() + 2;
                    final int ST = -(CameraX / (SP + 1) % img.getWidth());
                    for (int i = 0; i < NUM; i++)
                    {
                        int X = ST + img.getWidth() * i;
                        int W = img.getWidth();
                        // The last copy in that example, at 225, gets its clip width cut to 240 -
                        // 225 = 15; a copy at a negative x has its clip start moved to 0.
                        if (X + W > Game.width)
                        {
                            W = Game.width - X;
                        }
                        if (X < 0)
                        {
                            X = 0;
                        }
                        Graphics_B.setClip(g, X, 0, W, H);
                        Graphics_B.drawImage(g, s_imgLevel[2], img.getWidth() * i + ST, 0 - tiao, 0);
                    }
                }
            }
            else
            {
                // With no image, the band is filled with m_BackColor.
                Graphics_B.setColor(g, m_BackColor);
                if (H < 0)
                    H = Game.height;
                Graphics_B.setClip(g, 0, 0, Game.width, H);
                Graphics_B.fillRect(g, 0, 0, Game.width, H);
            }
        }
    }

    public static void NewMapBufferImage_KMK()
    {
        // Screen size plus two tiles, rounded down to a tile multiple: width 250 and 16-pixel
        // tiles give (250 + 32) & ~15 = 272. The mask rounds correctly only for power-of-two tile
        // sizes, and renderTerrain's wrap relies on the width being a whole number of tiles.
        int border = (s_iTileWidth * 2);
        s_iBufferWidth = (Game.width + border) & ~(s_iTileWidth - 1);
        border = (s_iTileHeight * 2);
        s_iBufferHeight = (Game.height + 0 + border) & ~(s_iTileHeight - 1);
        s_imgBuffer = Image.createImage(s_iBufferWidth, s_iBufferHeight);
        g3 = s_imgBuffer.getGraphics();

        g3.setClip(0, 0, s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
        g3.setColor(m_BackColor);
        g3.fillRect(0, 0, s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
    }

    public static void NewMapBufferImage()
    {
        // Sized for the whole map in pixels, so tile sizes and grid size must already be loaded by
        // initTerrain.
        s_iBufferWidth = getMapWidth();
        s_iBufferHeight = getMapHeight();
        s_imgBuffer = Image.createImage(s_iBufferWidth, s_iBufferHeight);
        g3 = s_imgBuffer.getGraphics();
        g3.setClip(0, 0, s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
        g3.setColor(m_BackColor);
        g3.fillRect(0, 0, s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
    }

    public static void ClearMapBufferImage()
    {
        s_imgBuffer = null;
        s_imgMAPBuffer = null;
        g3 = null;
        // Drops both buffers and their Graphics so the images can be reclaimed before a new map is
        // loaded.
        System.gc();
    }

    public static void CreatMapImage(String img1, String img2, String img3, boolean Buffer)
    {
        // Each draw type loads the background or builds the buffer its drawer in SHOW_MAP needs.
        switch (MapDrawType)
        {
            case 0:
                if (img3 != null)
                    s_imgLevel[2] = DAET.LoadImage(img3);
                break;
            case 1:
                NewMapBufferImage_KMK();
                break;
            case 2:
                if (img3 != null)
                    s_imgLevel[2] = DAET.LoadImage(img3);
                NewMapBufferImage_KMK();
                break;
            case 3:
                if (img3 != null)
                    s_imgLevel[2] = DAET.LoadImage(img3);
                NewMapBufferImage();
                break;
            case 4:
                if (img3 != null)
                    s_imgLevel[2] = DAET.LoadImage(img3);
                break;
            default:
                break;
        }
        if (img1 != null)
        {
            s_imgLevel[0] = DAET.LoadImage(img1);
            Wall_W = s_imgLevel[0].getWidth();
            // Example: screen width 240 and a sheet 40 wide give Space_W = (240 - 80) / 10 = 16.
            // With Game.gate = 105, Y_SP = 8 + 5 / 2 = 10, and X_SP = 16.
            Space_W = (Game.width - Wall_W * 2) / 10;
            Y_SP = Space_W / 2 + (Game.gate % 100 * 1) / 2;
            X_SP = Space_W;
        }
        if (img2 != null)
        {
            s_imgLevel[1] = DAET.LoadImage(img2);
        }
        // Both sheets must be loaded by now, either in this call or an earlier one, or getWidth
        // throws; s_iTileWidth comes from initTerrain, so the map should be loaded first.
        s_iTerrainPicWidth[0] = s_imgLevel[0].getWidth() / s_iTileWidth;
        s_iTerrainPicWidth[1] = s_imgLevel[1].getWidth() / s_iTileWidth;

        // The line image is loaded for every draw type, so Hei can be switched on at any time
        // after this call.
        img_Line = DAET.LoadImage("/m_image/Line.png");
        BlackScreen = false;
    }

    public static void ClearMapImage()
    {
        ClearMapBufferImage();
        // Setting BlackScreen makes SHOW_MAP skip the map while the images are null.
        BlackScreen = true;
        s_imgLevel[0] = null;
        s_imgLevel[1] = null;
        s_imgLevel[2] = null;
        img_Line = null;
        System.gc();
    }

    public static int getMapTileWidth()
    {
        return s_iTileWidth;
    }

    public static int getMapTileHeight()
    {
        return s_iTileHeight;
    }

    public static int getMapWidth()
    {
        // Map width in pixels; getMapHeight below is the matching height.
        return (s_iTileBorderX * s_iTileWidth);
    }

    public static int getMapHeight()
    {
        return (s_iTileBorderY * s_iTileHeight);
    }

    public static int initTerrain(String ResourceName)
    {

        InputStream mapInputStream = null;
        int Data_Long = 0;
        try
        {
            // Reads from the class path through String's class, so ResourceName is resolved as an
            // absolute resource path.
            mapInputStream = "a".getClass().getResourceAsStream(ResourceName);
            // Header order is columns, rows, tile width, tile height; everything after the header
            // is tile bytes.
            s_iTileBorderX = DAET.READ_BASED_DATE(mapInputStream);
            s_iTileBorderY = DAET.READ_BASED_DATE(mapInputStream);
            s_iTileWidth = DAET.READ_BASED_DATE(mapInputStream);
            s_iTileHeight = DAET.READ_BASED_DATE(mapInputStream);
            // Counts the header as 8 in the returned length, on top of what READ_DETAIL_DATE
            // returns for the tile data.
            Data_Long += 8;
            // Two bytes per cell per layer: a 20 by 30 map gives s_iTileOffset = 1200 and a
            // 2400-byte array for both layers.
            s_iTileOffset = ((s_iTileBorderY * s_iTileBorderX) << 1);
            s_byTerrian = new byte[(s_iTileOffset << 1)];
            Data_Long += DAET.READ_DETAIL_DATE(mapInputStream, s_byTerrian, 0, s_byTerrian.length);
            mapInputStream.close();
            // Drops the buffer built for the previous map, since its size no longer matches.
            s_imgBuffer = null;
        }
        catch (Exception _e)
        {
            System.out.println("Map_err");
            if (mapInputStream != null)
            {
                try
                {
                    mapInputStream.close();
                }
                catch (Exception _e2)
                {
                }
            }
            // Any failure while opening or reading returns -1 after closing the stream.
            Data_Long = -1;
        }
        return Data_Long;
    }

    public static void SHOW_MAP_SGRZ(int cameraX, int cameraY, Graphics g)
    {
        // Draws the background, then repeats sheet 0 down the screen as two vertical strips, one
        // at x = -cameraX and one at x = Game.width - cameraX.
        Show_back(g, s_imgLevel[2], cameraX, cameraY, -1, 1);
        // Works out to Game.height / sheet height + 4 rows, enough to cover the screen after the
        // offset below.
        int MapMax = (Game.height * 100 / s_imgLevel[0].getHeight() / 100 + 4);
        // With a sheet 64 high and cameraY = 100: Y = 64 + 36 = 100, so rows start at -100, -36
        // and 28, and the pattern repeats every 64 pixels of camera movement.
        int Y = s_imgLevel[0].getHeight() + cameraY % s_imgLevel[0].getHeight();
        for (int i = 0; i < MapMax; i++)
        {
            // Both strips use the same row y, so the left and right copies scroll together.
            wlb.wlbPaint.drawImageFull(g, s_imgLevel[0], 0 - cameraX - tiao, s_imgLevel[0].getHeight() * i - Y - tiao, 6);
            wlb.wlbPaint.drawRegionFull(g, s_imgLevel[0], Game.width - cameraX - tiao, s_imgLevel[0].getHeight() * i - Y - tiao, 1, 10);
        }
    }

    public static void SHOW_MAP1(int cameraX, int cameraY, Graphics g)
    {
        // On its first call, builds the whole map into s_imgMAPBuffer and returns without drawing
        // it; later calls draw that image shifted by the camera.
        g.setClip(0, 0, Game.width, Game.height);
        Show_back(g, s_imgLevel[2], cameraX, cameraY, -1, 1);

        if (s_imgMAPBuffer == null)
        {
            s_imgMAPBuffer = Image.createImage(getMapWidth(), getMapHeight());
            mapBufferGraphics = s_imgMAPBuffer.getGraphics();
            mapBufferGraphics.setColor(0);
            mapBufferGraphics.setClip(0, 0, s_imgMAPBuffer.getWidth(), s_imgMAPBuffer.getHeight());
            mapBufferGraphics.fillRect(0, 0, s_imgMAPBuffer.getWidth(), s_imgMAPBuffer.getHeight());
            // The loops run one past the last row and column; getTile returns -1 there, so those
            // cells are skipped.
            for (int y = 0; y <= s_iTileBorderY; y++)
            {
                for (int x = 0; x <= s_iTileBorderX; x++)
                {
                    int iTileOffset = getTile(x, y);
                    if (iTileOffset == -1)
                    {
                        continue;
                    }
                    int screenX = x * s_iTileWidth;
                    int screenY = y * s_iTileHeight;
                    // i = 0 draws the second-half layer from sheet 1, then i = 1 draws the
                    // first-half layer from sheet 0 over it.
                    for (byte i = 0; i <= 1; i++)
                    {
                        int byTile_Mask = 0;
                        if (i < 1)
                        {
                            byTile_Mask = s_iTileOffset;
                        }
                        // An entry is drawn only when neither of its two bytes is -1.
                        if (s_byTerrian[iTileOffset + byTile_Mask + 1] != -1)
                        {
                            if (s_byTerrian[iTileOffset + byTile_Mask] != -1)
                            {
                                int iTerrainPicWidth = 0;
                                if (i == 1)
                                {
                                    iTerrainPicWidth = s_iTerrainPicWidth[0];
                                }
                                else
                                {
                                    iTerrainPicWidth = s_iTerrainPicWidth[1];
                                }
                                int tX = 0, tY = 0;
                                // Nine-bit index: flag byte 0x01 and low byte 0x05 give 261. With
                                // a sheet 8 tiles wide and 16-pixel tiles, that is row 32, column
                                // 5, so tY = 512 and tX = 80.
                                tX = (s_byTerrian[iTileOffset + byTile_Mask + 1] & 255) + ((int) (s_byTerrian[iTileOffset + byTile_Mask] & 1) << 8);
                                tY = (tX / iTerrainPicWidth) * s_iTileHeight;
                                tX = (tX % iTerrainPicWidth) * s_iTileWidth;
                                MAP.srcX = tX;
                                MAP.srcY = tY;
                                mapBufferGraphics.setClip(screenX, screenY, s_iTileWidth, s_iTileHeight);
                                // Unflipped tiles are drawn directly; flipped ones go through
                                // getTerrainRotate, which rewrites srcX and srcY. That is why srcX
                                // and srcY are set just before the call.
                                if (i > 0)
                                {
                                    if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                                    {
                                        mapBufferGraphics.drawImage(s_imgLevel[0], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                                    }
                                    else
                                    {
                                        int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[0].getWidth(), s_imgLevel[0].getHeight());
                                        PAINT.King86DrawPic(mapBufferGraphics, s_imgLevel[0], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                                    }
                                }
                                else
                                {
                                    if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                                    {
                                        mapBufferGraphics.drawImage(s_imgLevel[1], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                                    }
                                    else
                                    {
                                        int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[1].getWidth(), s_imgLevel[1].getHeight());
                                        PAINT.King86DrawPic(mapBufferGraphics, s_imgLevel[1], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The finished buffer is replaced by PAINT.ARGBImage's result, and that result is what
            // later frames draw.
            s_imgMAPBuffer = PAINT.ARGBImage(s_imgMAPBuffer, 0xffffff);
            return;
        }
        g.setClip(0, 0, Game.width, Game.height);
        g.drawImage(s_imgMAPBuffer, 0 - cameraX, 0 - cameraY, 0);
    }

    public static void SHOW_MAP(Graphics g, int cameraX, int cameraY, int H)
    {
        // Skips drawing while the map is cleared or either tile sheet is missing.
        if (BlackScreen || s_imgLevel[0] == null || s_imgLevel[1] == null)
        {
            return;
        }
        // Tile range from the camera; H is a pixel height, so the rows drawn are those from
        // cameraY / tile height through H / tile height further down.
        int startX = cameraX / s_iTileWidth;
        int endX = startX + (Game.width) / s_iTileWidth;
        int startY = cameraY / s_iTileHeight;
        int endY = startY + (H + 0) / s_iTileHeight;
        // The background is clipped to the same height H as the tiles.
        Show_back(g, s_imgLevel[2], cameraX, cameraY, H, 1);
        for (int y = startY; y <= endY; y++)
        {
            for (int x = startX; x <= endX; x++)
            {
                int iTileOffset = getTile(x, y);
                if (iTileOffset == -1)
                {
                    continue;
                }
                // Screen position of the cell; the clip set for each cell keeps the shifted sheet
                // inside its cell.
                int screenX = s_iTileWidth * x - cameraX;
                int screenY = s_iTileHeight * y - cameraY;
                for (byte i = 0; i <= 1; i++)
                {
                    int byTile_Mask = 0;
                    if (i < 1)
                    {
                        byTile_Mask = s_iTileOffset;
                    }
                    if (s_byTerrian[iTileOffset + byTile_Mask + 1] != -1)
                    {
                        if (s_byTerrian[iTileOffset + byTile_Mask] != -1)
                        {
                            int iTerrainPicWidth = 0;
                            if (i == 1)
                            {
                                iTerrainPicWidth = s_iTerrainPicWidth[0];
                            }
                            else
                            {
                                iTerrainPicWidth = s_iTerrainPicWidth[1];
                            }
                            int tX = 0, tY = 0;
                            tX = (s_byTerrian[iTileOffset + byTile_Mask + 1] & 255) + ((int) (s_byTerrian[iTileOffset + byTile_Mask] & 1) << 8);
                            tY = (tX / iTerrainPicWidth) * s_iTileHeight;
                            tX = (tX % iTerrainPicWidth) * s_iTileWidth;
                            MAP.srcX = tX;
                            MAP.srcY = tY;
                            g.setClip(screenX, screenY, s_iTileWidth, s_iTileHeight);
                            if (i > 0)
                            {
                                if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                                {
                                    g.drawImage(s_imgLevel[0], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                                }
                                else
                                {
                                    int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[0].getWidth(), s_imgLevel[0].getHeight());
                                    PAINT.King86DrawPic(g, s_imgLevel[0], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                                }
                            }
                            else
                            {
                                if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                                {
                                    g.drawImage(s_imgLevel[1], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                                }
                                else
                                {
                                    int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[1].getWidth(), s_imgLevel[1].getHeight());
                                    PAINT.King86DrawPic(g, s_imgLevel[1], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void SHOW_SMAILMAP(Graphics g, int cX, int cY, int w, int h)
    {
        // Each tile becomes a cell one eighth of its size, so 16-pixel tiles give 2-pixel cells;
        // tile sizes below 8 make this 0, and the divisions below then throw.
        int sMapWidth = s_iTileWidth / 8;
        int sMapHeight = s_iTileHeight / 8;
        int sScreenWidth = w;
        int sScreenHeight = h;
        // The clip is widened by 2 pixels on each side for the backing fill, then reset to the
        // panel for each cell.
        g.setClip(-2, -2, sScreenWidth + 4, sScreenHeight + 4);
        PAINT.ARGBfillRect(g, 0, 0, sScreenWidth, sScreenHeight, 0x88000000);
        int startX = cX / (sMapWidth);
        int endX = startX + (sScreenWidth / (sMapWidth));
        int startY = cY / (sMapHeight);
        int endY = startY + (sScreenHeight / (sMapHeight));
        for (int y = startY; y <= endY; y++)
        {
            for (int x = startX; x <= endX; x++)
            {
                int iTileOffset = getTile(x, y);
                if (iTileOffset == -1)
                {
                    continue;
                }
                int screenX = x * sMapWidth - cX;
                int screenY = y * sMapHeight - cY;

                g.setClip(0, 0, sScreenWidth, sScreenHeight);
                if (s_byTerrian[iTileOffset + 1] != -1)
                {
                    if (s_byTerrian[iTileOffset] != -1)
                    {
                        // Properties 3, 5 and 6 are drawn white and properties 4, 7 and 8 blue
                        // (0x0000ff); other cells leave the backing showing. Only the first-half
                        // layer is consulted.
                        if (getTilePro(x, y) == 3 || getTilePro(x, y) == 5 || getTilePro(x, y) == 6)
                        {
                            g.setColor(0xffffff);
                            g.fillRect(screenX, screenY, sMapWidth, sMapHeight);
                        }
                        else if (getTilePro(x, y) == 7 || getTilePro(x, y) == 8 || getTilePro(x, y) == 4)
                        {
                            g.setColor(0xff);
                            g.fillRect(screenX, screenY, sMapWidth, sMapHeight);
                        }
                    }
                }
            }
        }
    }
    public static void SHOW_MAP_Roller(int cameraX, int cameraY, Graphics g)
    {

        // Passes H = Game.height + cameraY, so the row count grows with cameraY.
        SHOW_MAP(g, cameraX, cameraY, Game.height + cameraY);
    }

    public static void SHOW_MAP_Buffer(int cameraX, int cameraY, Graphics g)
    {

        SHOW_MAP1(cameraX, cameraY, g);
    }

    static int CameraY1 = 0;
    public static int 最低点 = 0, 最低点_X = 0;

    public static void SHOW_MAP_RollerKMK(int cameraX, int cameraY, Graphics g)
    {
        int startX = cameraX / s_iTileWidth;
        int endX = startX + (Game.width) / s_iTileWidth + 1;
        int startY = cameraY / s_iTileHeight;
        int endY = startY + (Game.height + 0) / s_iTileHeight + 1;
        boolean IS = false;
        最低点 = 0;
        // Scans columns for cells whose second-half flag byte is -1 and keeps in 最低点 the bottom
        // edge, (y + 1) * tile height, of the lowest such row. Example with 16-pixel tiles and
        // such cells down to row 9: 最低点 = 160, and the next column starts scanning at startY + 10.
        for (int x = startX; x <= endX; x++)
        {
            int Y_Start = 0;
            if (最低点 > 0)
                Y_Start = 最低点 / s_iTileHeight;
            for (int y = startY + Y_Start; y <= endY; y++)
            {
                int iTileOffset = getTile(x, y);
                if (iTileOffset != -1)
                {
                    IS = false;
                    // Both passes test the same byte, the flag byte of the second-half entry.
                    for (byte i = 0; i <= 1; i++)
                    {
                        int byTile_Mask = s_iTileOffset;
                        if (s_byTerrian[iTileOffset + byTile_Mask] != -1)
                        {
                            IS = true;
                            break;
                        }
                    }
                    if (!IS)
                    {
                        if (最低点 < (y + 1) * s_iTileHeight)
                            最低点 = (y + 1) * s_iTileHeight;
                    }
                }
            }
            // Once the edge reaches the screen height, it is clamped there and the scan stops.
            if (最低点 >= Game.height)
            {
                最低点 = Game.height;
                break;
            }
        }
        // Draws the buffered map offset down by 最低点, then draws tiles directly down to 最低点.
        SHOW_MAP_KMK(cameraX, cameraY, g);
        SHOW_MAP(g, cameraX, cameraY, 最低点);
    }

    public static void SHOW_MAP_KMK(int cameraX, int cameraY, Graphics g)
    {
        // The buffer wraps around in both directions; each frame paints only the tile columns and
        // rows that came into view, then copies the visible window out in up to four pieces.
        int startX = cameraX / s_iTileWidth;
        int endX = startX + (Game.width) / s_iTileWidth + 1;
        int startY = cameraY / s_iTileHeight;
        int endY = startY + (Game.height + 0) / s_iTileHeight + 1;
        if (s_bPaintBuffer)
        {
            s_bPaintBuffer = false;
            renderTerrain(startX, startY, endX, endY);
            m_iBeginX = startX;
            m_iEndX = endX;
            m_iBeginY = startY;
            m_iEndY = endY;
        }
        // Example: columns 10..26 painted and the camera now starting at 11 (ending at 27) paints
        // 27..27; moving left instead paints from the new start up to the old start minus 1.
        if (m_iBeginX != startX)
        {
            int ix, ex;
            if (m_iBeginX < startX)
            {
                ix = m_iEndX + 1;
                ex = endX;
            }
            else
            {
                ix = startX;
                ex = m_iBeginX - 1;
            }
            renderTerrain(ix, startY, ex, endY);
            m_iBeginX = startX;
            m_iEndX = endX;
        }
        if (m_iBeginY != startY)
        {
            int iy, ey;
            if (m_iBeginY < startY)
            {
                iy = m_iEndY + 1;
                ey = endY;
            }
            else
            {
                iy = startY;
                ey = m_iBeginY - 1;
            }
            renderTerrain(startX, iy, endX, ey);
            m_iBeginY = startY;
            m_iEndY = endY;
        }
        // Example with a buffer 272 wide, screen 240 and cameraX = 100: sx = 100 and ex = 340 %
        // 272 = 68, which is not past sx, so the view wraps. Buffer x 100..271 goes to screen
        // 0..171, and buffer x 0..67 goes to screen 172..239.
        int sx = cameraX % s_iBufferWidth;
        int sy = cameraY % s_iBufferHeight;
        int ex = (Game.width + cameraX) % s_iBufferWidth;
        int ey = (Game.height + 0 + cameraY) % s_iBufferHeight;
        if (ex > sx)
        {
            if (ey > sy)
            {
                // Pieces that start at the top of the screen are shifted down by 最低点 in both the
                // source and the destination.
                renderTerrain(g, sx, sy + 最低点, Game.width, Game.height + 0, 0, 最低点 + 0);
            }
            else
            {
                renderTerrain(g, sx, sy + 最低点, Game.width, Game.height + 0 - ey, 0, 最低点 + 0);
                renderTerrain(g, sx, 0, Game.width, ey, 0, Game.height + 0 - ey);
            }
        }
        else
        {
            if (ey > sy)
            {
                renderTerrain(g, sx, sy + 最低点, Game.width - ex, Game.height + 0, 0, 最低点 + 0);
                renderTerrain(g, 0, sy + 最低点, ex, Game.height + 0, Game.width - ex, 最低点 + 0);
            }
            else
            {
                renderTerrain(g, sx, sy + 最低点, Game.width - ex, Game.height + 0 - ey, 0, 最低点 + 0);
                renderTerrain(g, sx, 0, Game.width - ex, ey, 0, Game.height + 0 - ey);
                renderTerrain(g, 0, sy + 最低点, ex, Game.height + 0 - ey, Game.width - ex, 最低点 + 0);
                renderTerrain(g, 0, 0, ex, ey, Game.width - ex, Game.height + 0 - ey);
            }
        }
    }

    public static void renderTerrain(Graphics g, int offsetX, int offsetY, int W, int H, int destX, int destY)
    {
        // Copies a W by H rectangle at (offsetX, offsetY) in s_imgBuffer to (destX, destY) on g by
        // clipping to the destination and drawing the whole buffer shifted.
        g.setClip(destX, destY, W, H);
        g.clipRect(destX, destY, W, H);
        g.drawImage(s_imgBuffer, destX - offsetX, destY - offsetY, 0 | 0x04 | 0x10);
    }

    private static void renderTerrain(int startX, int startY, int endX, int endY)
    {
        int screenX = 0, screenY = 0;
        // 先用背景色清空要重绘的区域，再逐块绘制地表
        screenX = s_iTileWidth * startX % s_iBufferWidth;
        screenY = s_iTileHeight * startY % s_iBufferHeight;
        // The range is cleared to the background colour first so tiles from the column or row that
        // wrapped out do not remain.
        Graphics_B.setColor(g3, m_BackColor);
        Graphics_B.setClip(g3, screenX, screenY, (endX - startX + 1) * s_iTileWidth, (endY - startY + 1) * s_iTileHeight);
        Graphics_B.fillRect(g3, screenX, screenY, (endX - startX + 1) * s_iTileWidth, (endY - startY + 1) * s_iTileHeight);
        for (int y = startY; y <= endY; y++)
        {
            screenX = s_iTileWidth * startX % s_iBufferWidth;
            for (int x = startX; x <= endX; x++)
            {

                int iTileOffset = getTile(x, y);
                if (iTileOffset == -1)
                {
                    continue;
                }
                for (byte i = 0; i <= 1; i++)
                {
                    int byTile_Mask = 0;
                    if (i < 1)
                    {
                        byTile_Mask = s_iTileOffset;
                    }
                    // Here an entry is skipped when its flag byte alone is -1.
                    if (s_byTerrian[iTileOffset + byTile_Mask] != -1)
                    {
                        int iTerrainPicWidth = 0;
                        int tX = 0, tY = 0;
                        if (i == 1)
                        {
                            iTerrainPicWidth = s_iTerrainPicWidth[0];
                        }
                        else
                        {
                            iTerrainPicWidth = s_iTerrainPicWidth[1];
                        }
                        tX = (s_byTerrian[iTileOffset + byTile_Mask + 1] & 255) + ((int) (s_byTerrian[iTileOffset + byTile_Mask] & 1) << 8);
                        tY = (tX / iTerrainPicWidth) * s_iTileHeight;
                        tX = (tX % iTerrainPicWidth) * s_iTileWidth;
                        srcX = tX;
                        srcY = tY;
                        g3.setClip(screenX, screenY, s_iTileWidth, s_iTileHeight);
                        if (i > 0)
                        {
                            if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                            {
                                g3.drawImage(s_imgLevel[0], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                            }
                            else
                            {
                                int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[0].getWidth(), s_imgLevel[0].getHeight());
                                PAINT.King86DrawPic(g3, s_imgLevel[0], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                            }
                        }
                        else
                        {
                            if ((s_byTerrian[iTileOffset + byTile_Mask] & 192) == 0)
                            {
                                g3.drawImage(s_imgLevel[1], screenX - tX, screenY - tY, 0 | 0x04 | 0x10);
                            }
                            else
                            {
                                int iTrans = getTerrainRotate(s_byTerrian[iTileOffset + byTile_Mask], s_imgLevel[1].getWidth(), s_imgLevel[1].getHeight());
                                PAINT.King86DrawPic(g3, s_imgLevel[1], screenX - MAP.srcX, screenY - MAP.srcY, iTrans);
                            }
                        }
                    }
                }

                // Because the buffer is a whole number of tiles wide and high, stepping one tile
                // and subtracting the size lands exactly on 0 at the wrap.
                screenX += s_iTileWidth;
                if (screenX >= s_iBufferWidth)
                {
                    screenX -= s_iBufferWidth;
                }
            }
            screenY += s_iTileHeight;
            if (screenY >= s_iBufferHeight)
            {
                screenY -= s_iBufferHeight;
            }
        }
    }

    // 根据图块标志位求翻转方式，并修正源坐标
    private static int getTerrainRotate(int iTile, int t1, int t2)
    {
        // 0x40 alone gives 1 and mirrors srcX, 0x80 alone gives 2 and mirrors srcY, and both give
        // 3. Example: a sheet 128 wide, srcX = 80 and 16-pixel tiles give srcX = 128 - 80 - 16 =
        // 32, the mirrored cell's position in a flipped sheet.
        int iTrans = 0;
        if ((iTile & 0x40) != 0)
        {
            if ((iTile & 0x80) != 0)
            {
                iTrans = 3;
                srcX = t1 - srcX - s_iTileWidth;
                srcY = t2 - srcY - s_iTileHeight;
            }
            else
            {
                iTrans = 1;
                srcX = t1 - srcX - s_iTileWidth;
            }
        }
        else
        {
            if ((iTile & 0x80) != 0)
            {
                iTrans = 2;
                srcY = t2 - srcY - s_iTileHeight;
            }
        }
        return iTrans;
    }

    public static int getTile(int x, int y)
    {
        if ((x >= 0 && x < s_iTileBorderX) && (y >= 0 && y < s_iTileBorderY))
        {
            // Byte index of the cell's first-half entry; add s_iTileOffset for the second half.
            // Example on a 20-wide map: (3, 2) gives (40 + 3) * 2 = 86.
            return ((y * s_iTileBorderX + x) << 1);
        }
        else
        {
            return -1;
        }
    }

    public static byte getTilePro(int x, int y)
    {
        byte bTile = 0;
        if ((x >= 0 && x < s_iTileBorderX))
        {
            if ((y >= 0 && y < s_iTileBorderY))
            {
                // Bits 1-5 of the first-half flag byte, with 2 remapped to 1 and 1 remapped to 3.
                // Example: byte 0x04 gives 2, returned as 1; byte 0x02 gives 1, returned as 3.
                bTile = (byte) ((s_byTerrian[(y * s_iTileBorderX + x) << 1] & 0x3e) >> 1);
                if (bTile == 2)
                {
                    bTile = 1;
                }
                else if (bTile == 1)
                {
                    bTile = 3;
                }
            }
            else
            {
                // Cells outside the map report property 1.
                bTile = 1;
            }
        }
        else
        {
            bTile = 1;
        }
        return bTile;
    }

    public static boolean getTileHorizontal(int x, int y)
    {
        // True when the cell's first-half flag byte has 0x40 set, the bit getTerrainRotate treats
        // as a horizontal mirror; cells outside the map give false.
        if (getTile(x, y) >= 0 && ((s_byTerrian[getTile(x, y)] & 64) != 0))
        {
            return true;
        }
        return false;
    }
}
