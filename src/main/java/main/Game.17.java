package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import king86.Common;
import king86.Control;
import king86.DAET;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbTouch;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control
{

    static Image[] ImgRightMenu;
    static int[] MenuWindex;
    public static int width;
    public static int height;
    static int lookPop_Y;
    static int lookPopW;
    static int lookPopH;
    static int lookPopW_MAX;
    static int lookPopH_MAX;
    static boolean IsLookPop;
    static int selectEquipIndex;
    static int SelectEquipY;
    boolean IsVerifytemp;

    public static boolean lookEquipPop(Graphics g, int equip_ID, int X, int Y, int gap_X, int gap_Y)
    {
        if(!IsLookPop)
        {
            // The zero-size clip hides this first drawPrint, so it only measures the text. The
            // measured size is latched in lookPopW_MAX/lookPopH_MAX while IsLookPop stays true,
            // and later calls reuse it.
            g.setClip(0, 0, 0, 0);
            int WH[] = TextUtil.drawPrint(g, wlbproperty.getResProperty(wlbHeroPop.getequipProp_ID(equip_ID), 1, true, true, wlbHeroPop.getequipProp_Add(equip_ID), wlbHeroPop.getequipProp_Quality(equip_ID), -1, true), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            IsLookPop = true;
            lookPopW_MAX = WH[0] + 12;
            lookPopH_MAX = WH[1] + 12;
            // Text wider than half the screen is capped. For example, with width 240 and 150 px of
            // text, 162 is more than 120, so the width becomes 120 - gap_X.
            if(lookPopW_MAX > width / 2)
                lookPopW_MAX = width / 2 - gap_X;
            if(lookPopH_MAX > height / 2)
                lookPopH_MAX = height / 2 - gap_Y;
        }
        int DIR = 0;
        // If the popup would cross the right or bottom edge, it flips to the other side of the
        // anchor, moved by its own size plus the gap. DIR gets 1 for right and 2 for bottom, so 3
        // means both.
        if(lookPopW_MAX + X > width)
        {
            X -= lookPopW_MAX + gap_X;
            DIR++;
        }
        if(lookPopH_MAX + Y > height)
        {
            Y -= lookPopH_MAX + gap_Y;
            DIR += 2;
        }
        return lookPop(g, 0, X, Y, lookPopW_MAX, lookPopH_MAX, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X, int gap_Y, int Res_ID, int addition, 
            int QualityID, int money)
    {
        if(!IsLookPop)
        {
            g.setClip(0, 0, 0, 0);
            int WH[];
            // A QualityID of -1 selects the property text built from ID. Any other value also uses
            // QualityID and money.
            if(QualityID == -1)
                WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Res_ID, 1, true, true, addition, ID), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            else
                WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Res_ID, 1, true, true, addition, QualityID, money, false), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            IsLookPop = true;
            lookPopW_MAX = WH[0] + 12;
            lookPopH_MAX = WH[1] + 12;
            if(lookPopW_MAX > width / 2)
                lookPopW_MAX = width / 2 - gap_X;
            if(lookPopH_MAX > height / 2)
                lookPopH_MAX = height / 2 - gap_Y;
        }
        int DIR = 0;
        if(lookPopW_MAX + X > width)
        {
            X -= lookPopW_MAX + gap_X;
            DIR++;
        }
        if(lookPopH_MAX + Y > height)
        {
            Y -= lookPopH_MAX + gap_Y;
            DIR += 2;
        }
        return lookPop(g, ID, X, Y, lookPopW_MAX, lookPopH_MAX, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X, int Y, int W, int H, int DIR)
    {
        return lookPop(g, ID, X, Y, W, H, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID), -1, -1, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X1, int Y1, int W, int H, int Bag_ID, int addition, 
            int QualityID, int money, int DIR)
    {
        int X = X1;
        int Y = Y1;
        int ScrollBarIndex = 0;
        // This opening animation adds 90 px of width and 110 px of height per call, clamped to
        // W/H. For W=200, the width goes 90, 180, 200 over three frames.
        if(lookPopW < W)
        {
            lookPopW += 90;
            if(lookPopW > W)
                lookPopW = W;
        }
        if(lookPopH < H)
        {
            lookPopH += 110;
            if(lookPopH > H)
                lookPopH = H;
        }
        // DIR: 1 = grows from the right edge, 2 = grows from the bottom edge, 3 = both
        switch(DIR)
        {
        case 0:
            X = X1;
            Y = Y1;
            break;

        case 1:
            X = (X1 + W) - lookPopW;
            Y = Y1;
            break;

        case 2:
            X = X1;
            Y = (Y1 + H) - lookPopH;
            break;

        case 3:
            X = (X1 + W) - lookPopW;
            Y = (Y1 + H) - lookPopH;
            break;
        }
        g.setClip(X, Y, lookPopW, lookPopH);
        g.setColor(0xacacac);
        g.fillRect(X, Y, lookPopW, lookPopH);
        g.setColor(0);
        g.fillRect(X + 1, Y + 1, lookPopW - 2, lookPopH - 2);
        // Text is inset 5 px on the left and top. The 7 px kept on the right leaves room for the
        // scroll bar at lookPopW + X - 3.
        g.setClip(X + 5, Y + 5, lookPopW - 12, lookPopH - 10);
        int WH[];
        if(QualityID == -1)
            WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Bag_ID, 1, true, true, addition, ID), 0xffffff, X + 5, (Y + 5) - lookPop_Y, W - 12, -1);
        else
            WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Bag_ID, 1, true, true, addition, QualityID, money, false), 0xffffff, X + 5, (Y + 5) - lookPop_Y, W - 12, -1);
        TextUtil.breakPrint();
        lookPopBar(g, (lookPopW + X) - 3, Y + 5, lookPopH - 10, WH[2], lookPop_Y);
        // The thumb position and size are proportional to the visible height. With a visible
        // height of 100, content of 400 and lookPop_Y of 100, the thumb sits at 25 and is 25 tall.
        ScrollBarIndex = (lookPop_Y * (lookPopH - 10)) / WH[2];
        int BarH = ((lookPopH - 10) * (lookPopH - 10)) / WH[2];
        // A tap on the thumb itself is consumed without scrolling. Its hit box is 20 px wide,
        // centred on the bar.
        if(wlbTouch.IsReleased(((lookPopW + X) - 3) - 10, (Y + 5) + ScrollBarIndex, 20, BarH))
            return false;
        // A key or a tap above the thumb scrolls up 20 px, never below 0.
        if(DO_KEY(1028) || wlbTouch.IsReleased(((lookPopW + X) - 3) - 20, Y + 5, 40, ScrollBarIndex))
        {
            lookPop_Y -= 20;
            if(lookPop_Y < 0)
                lookPop_Y = 0;
        } else
        if(DO_KEY(2304) || wlbTouch.IsReleased(((lookPopW + X) - 3) - 20, (Y + 5) + ScrollBarIndex + BarH, 40, (lookPopH - 10) - (BarH + ScrollBarIndex)))
        {
            // This only scrolls down when the content is taller than the viewport. The clamp stops
            // it so the last line ends at the bottom edge.
            if(WH[2] > H - 10)
            {
                lookPop_Y += 20;
                if(lookPop_Y > WH[2] - (H - 10))
                    lookPop_Y = WH[2] - (H - 10);
            }
        } else
        if(DO_KEY(16416) || DO_KEY(0x10000) || wlbTouch.IsReleased(X, Y, lookPopW - 40, lookPopH))
        {
            RemoveLookPop();
            return true;
        }
        return false;
    }

    public static void lookPopBar(Graphics g, int X, int Y, int H, int H1, int Index)
    {
        // When the content fits (H >= H1), the bar height is zeroed so nothing is drawn. For
        // example, H=100 and H1=80 would otherwise give 125.
        int BarH = (H * H) / H1;
        if(H >= H1)
            BarH = 0;
        int ScrollBarIndex = (Index * H) / H1;
        g.setColor(0xff0000);
        g.setClip(X, Y + ScrollBarIndex, 1, BarH);
        g.fillRect(X, Y + ScrollBarIndex, 1, BarH);
    }

    /**
     * qq holds indices into st, and row i shows st[qq[i]]. The return value is the row index, not
     * st's index: -1 while still choosing, or the chosen row once confirmed, which also resets the
     * selection and row spacing. NUM divides the menu height, so it must be nonzero.
     */
    public int selectEquip(int NUM, int qq[], int X, int Y)
    {
        String st[] = {
            "\u88C5\u5907", "\u5378\u4E0B", "\u51FA\u552E", "\u67E5\u770B", "\u9274\u5B9D", "\u9000\u51FA"
        };
        int Img1_H = 23;
        int Img1_W = Graphics_B.getFontWidth() * 2 + 10;
        int wordW = Graphics_B.getstringWidth(st[0]);
        int i = 0;
        if(X + wordW + 20 > width)
            X -= wordW + 20;
        if((qq.length * Img1_H) / NUM + Y > height)
            Y -= (qq.length * Img1_H) / NUM;
        int ImgHMAX = Img1_H;
        // Row spacing grows 10 px per call up to one row height, so the rows slide apart as the
        // menu opens.
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < qq.length; i++)
        {
            PAINT.DrawBox(Game.g2, X, Y + SelectEquipY * i, Img1_W, Img1_H, i != selectEquipIndex ? 0x1f4574 : 0xfcf3ea);
            PAINT.DrawBox(Game.g2, X + 2, (Y + 2) + SelectEquipY * i, Img1_W - 4, 19, i != selectEquipIndex ? 0xfcf3ea : 0x4a739d);
            TextUtil.renderText(Game.g2, st[qq[i]], X + Img1_W / 2, (Y + 2) + SelectEquipY * i, 0xffffff, 0x59002c, 17);
        }

        // Up and down wrap around at both ends of the list.
        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = qq.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= qq.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        }
        return -1;
    }

    public static int selectEquip(String st[], int X, int Y)
    {
        int i = 0;
        // The width check uses a fixed two-character sample, not the widest entry of st.
        if(getButton1_W("\u6211\u6211") + X + 20 > width)
            X -= getButton1_W("\u6211\u6211") + 20;
        if(st.length * getButton1_H() + Y > height)
            Y -= st.length * getButton1_H();
        int ImgHMAX = getButton1_H();
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < st.length; i++)
            DrawButton1(Game.g2, st[i], X, Y + SelectEquipY * i, -1, -1, i == selectEquipIndex);

        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = st.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= st.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        } else
        if(DO_KEY(0x10000))
        {
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return -2;
        }
        return -1;
    }

    /**
     * ImgZi is a strip of NUM labels stacked vertically, and row i shows label qq[i]. With a
     * height of 120, NUM=6 and qq[i]=2, the source is y=40, 20 px tall.
     */
    public static int selectEquip(Image Img1, Image Img2, Image ImgZi, int NUM, int qq[], int X, int Y)
    {
        int i = 0;
        if(ImgZi.getWidth() + X + 20 > width)
            X -= ImgZi.getWidth() + 20;
        if((qq.length * Img1.getHeight()) / NUM + Y > height)
            Y -= (qq.length * Img1.getHeight()) / NUM;
        int ImgHMAX = Img1.getHeight();
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < qq.length; i++)
        {
            TextBox(Game.g2, i != selectEquipIndex ? Img2 : Img1, X, Y + SelectEquipY * i, ImgZi.getWidth() + 20);
            PAINT.drawPic(Game.g2, ImgZi, X + 10, (Y + 6) + SelectEquipY * i, ImgZi.getWidth(), ImgZi.getHeight() / NUM, 0, (qq[i] * ImgZi.getHeight()) / NUM);
        }

        // Touch is checked before keys. The first tap on a row selects it, and a second tap on the
        // selected row confirms it.
        for(i = 0; i < qq.length; i++)
        {
            if(!wlbTouch.IsReleased(X, Y + SelectEquipY * i, ImgZi.getWidth() + 20, Img1.getHeight()))
                continue;
            if(selectEquipIndex == i)
            {
                int selectIndex = selectEquipIndex;
                selectEquipIndex = 0;
                SelectEquipY = 0;
                return selectIndex;
            }
            selectEquipIndex = i;
            TextUtil.releasePrintText(false);
            break;
        }

        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = qq.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= qq.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        } else
        if(DO_KEY(0x10000))
        {
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return -2;
        }
        return -1;
    }

    /**
     * This method only draws. It returns IsVerifytemp as it stands and never changes it here.
     */
    public boolean Verify(Image Imgback, Image Imgback1, Image Image1, Image Image2, String st, int X, int Y, int W, int H)
    {
        int HHH;
        String menu[] = new String[2];
        menu[0] = "\u786E\u5B9A";
        menu[1] = "\u8FD4\u56DE";
        String strtemp[] = TextUtil.splitString(st, Graphics_B.getFont(), (W - 30) - 10);
        // The box height is 20 plus one font line plus 2 per wrapped line. For example, 3 lines at
        // font height 12 give 62. The box is centred vertically within H.
        HHH = 20 + strtemp.length * (Graphics_B.getFont_Height() + 2);
        Common.TextBox(Game.g2, Imgback, X, (H / 2 + Y) - HHH / 2, W, HHH);
        Common.TextBox(Game.g2, Imgback1, X + 15, ((H / 2 + Y) - HHH / 2 + 8) - 0, W - 30, HHH - 16);
        for(int i = 0; i < strtemp.length; i++)
        {
            Game.g2.setColor(0x8f2e38);
            Graphics_B.drawString(Game.g2, strtemp[i], (X + 15 + 5) - 0, ((H / 2 + Y) - HHH / 2 + 10 + (Graphics_B.getFont_Height() + 2) * i) - 0, 0);
        }

        Common.TextBox(Game.g2, Image2, X, ((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) - 0, Graphics_B.getstringWidth(menu[1]) + 20, Graphics_B.getFont_Height() + 8);
        Common.TextBox(Game.g2, Image2, (X + W) - (Graphics_B.getstringWidth(menu[1]) + 20), ((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) - 0, Graphics_B.getstringWidth(menu[1]) + 20, Graphics_B.getFontHeight() + 8);
        TextUtil.renderText(Game.g2, menu[0], (X + 10) - 0, (((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) + 4) - 0, 0xffffff, 0, 20);
        TextUtil.renderText(Game.g2, menu[1], ((X + W) - (Graphics_B.getstringWidth(menu[1]) + 10)) - 0, (((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) + 4) - 0, 0xffffff, 0, 20);
        return IsVerifytemp;
    }

    public static void ScrollBar(Graphics g, int X, int Y, int H, int NUM, int H_NUM, int Y_index, int index)
    {
        g.setClip(X, Y, 5, H);
        g.setColor(0x230b03);
        g.fillRect(X, Y, 5, H);
        g.setColor(0x6c2b07);
        g.fillRect(X + 1, Y + 1, 3, H - 2);
        // The thumb height is the track height divided by (NUM - H_NUM + 1), with a minimum of 1.
        // When everything fits, the divisor is 1 and the thumb fills the track. For example,
        // H=102, NUM=10 and H_NUM=5 give 100/6 = 16.
        int HH = (H - 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) >= 1 ? (H - 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) : 1;
        // The thumb steps by index - Y_index, floored at 0.
        int tempIndex = index - Y_index <= 0 ? 0 : index - Y_index;
        g.setColor(0x1c6e57);
        g.setClip(X + 1, Y + 1 + tempIndex * HH, 3, HH);
        g.fillRect(X + 1, Y + 1 + tempIndex * HH, 3, HH);
        g.setColor(0x3ce3e5);
        g.setClip(X + 2, 1 + Y + 1 + tempIndex * HH, 1, HH - 2);
        g.fillRect(X + 2, 1 + Y + 1 + tempIndex * HH, 1, HH - 2);
    }

    public void ScrollBar(Graphics g, Image img, int X, int Y, int H, int NUM, int H_NUM, int Y_index, int index)
    {
        // img holds three stacked tiles. Its first third is drawn at both ends, and the middle
        // third is repeated from both ends toward the centre.
        g.setClip(X, Y, img.getWidth(), img.getHeight() / 3);
        g.drawImage(img, X, Y, 0);
        for(int i = 0; i < ((H / 2 - img.getHeight() / 3) / (img.getHeight() / 3) + 1) - 0; i++)
        {
            g.setClip(X, Y + (i + 1) * (img.getHeight() / 3), img.getWidth(), img.getHeight() / 3);
            g.drawImage(img, X, (Y - img.getHeight() / 3) + (i + 1) * (img.getHeight() / 3), 0);
            g.setClip(X, ((Y + H) - (i + 2) * (img.getHeight() / 3)) - 0, img.getWidth(), img.getHeight() / 3);
            g.drawImage(img, X, ((Y + H) - img.getHeight() / 3) - (i + 2) * (img.getHeight() / 3), 0);
        }

        g.setClip(X, (Y + H) - img.getHeight() / 3, img.getWidth(), img.getHeight() / 3);
        g.drawImage(img, X, (Y + H) - img.getHeight() / 3, 0);
        // The track here excludes the two end tiles.
        int HH = (H - img.getHeight() / 3 * 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) >= 1 ? (H - img.getHeight() / 3 * 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) : 1;
        int tempIndex = index - Y_index <= 0 ? 0 : index - Y_index;
        g.setColor(0x14998c);
        g.setClip(X, (Y + img.getHeight() / 3) - 0 + tempIndex * HH, img.getWidth(), HH);
        g.fillRect(X, (Y + img.getHeight() / 3) - 0 + tempIndex * HH, img.getWidth(), HH);
    }

    public void renderSelection(boolean Lkey, boolean Rkey)
    {
    }

    public static void ResetrightMenu(int rightState)
    {
        MenuWindex = null;
    }

    public static void ResetrihtMenuImg()
    {
        ImgRightMenu = null;
    }

    public static boolean LoadrihtMenu(int ID)
    {
        // Images load only while the array is null, so a different ID has no effect until
        // ResetrihtMenuImg clears it. Negative ids leave null slots.
        if(ImgRightMenu == null)
        {
            ImgRightMenu = new Image[loadimage_ID[ID].length + loadimage1_ID.length];
            int i;
            for(i = 0; i < loadimage_ID[ID].length; i++)
                if(loadimage_ID[ID][i] >= 0)
                    ImgRightMenu[i] = DAET.LoadImage((new StringBuilder()).append("/UI/GameMenuUI/ui").append(loadimage_ID[ID][i]).append(".png").toString());

            // GameUI images are stored after all the GameMenuUI images for this ID.
            for(i = 0; i < loadimage1_ID[ID].length; i++)
                if(loadimage1_ID[ID][i] >= 0)
                    ImgRightMenu[loadimage_ID[ID].length + i] = DAET.LoadImage((new StringBuilder()).append("/UI/GameUI/ui").append(loadimage1_ID[ID][i]).append(".png").toString());

        }
        return true;
    }

    /**
     * Each row lists the image ids for one menu ID. This must be assigned before LoadrihtMenu is
     * called.
     */
    public static int loadimage_ID[][];

    public static int loadimage1_ID[][];

}
