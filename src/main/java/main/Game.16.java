package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import king86.Control;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbPaint;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {
    static Image[] ImgRightMenu;
    public static int ShopState = 0;
    public static byte s_byInfo;
    public static int width;
    public static int height;
    static int[] MenuWindex = null;
    static int[] DRUGNUM = null;
    public static int SelectItem = 0, NUMQQQ = 0;
    static int[] XY;
    static int lookPop_Y = 0, lookPopW = 0, lookPopH = 0, lookPopW_MAX = 0, lookPopH_MAX = 0;
    static boolean IsLookPop = false;
    
    static int ResBagMenuW = 0, ResBagMenuH = 0;

    public static void ShowSystem() {
        if (!Shop_Break(7, "确定", "返回", true)) {
            int X = 0, Y = 0, W = width, H = height - 18;
            String[] m_strSubMenu = new String[6];
            m_strSubMenu[0] = "开启宝箱";
            m_strSubMenu[1] = "继续游戏";
            m_strSubMenu[2] = "QQ社区";
            m_strSubMenu[3] = "声音";
            m_strSubMenu[4] = "游戏帮助";
            m_strSubMenu[5] = "返回主菜单";
            // The label is rebuilt every frame so it always shows the current sound state.
            m_strSubMenu[3] = s_bIsSound ? "声音：开" : "声音：关";
            boolean[] isMenu = new boolean[m_strSubMenu.length];
            isMenu[1] = true;
            isMenu[3] = true;
            isMenu[4] = true;
            isMenu[5] = true;
            switch (wlbLogo) {
                case 2:
                    isMenu[2] = false;
                    // Selection values at or before the hidden entry 2 are pulled to entry 1 every
                    // frame.
                    if (SelectItem == 0 || SelectItem == 1) {
                        SelectItem = 1;
                    }
                    break;
                default:
                    if (SelectItem == 0 || SelectItem == 1 || SelectItem == 2) {
                        SelectItem = 1;
                    }
                    isMenu[2] = false;
                    break;
            }
            // Entry 2 ends up hidden whichever branch ran above.
            isMenu[2] = false;
            if (!IsMess) {
                isMenu[0] = false;
            }
            int temp = 0;
            for (int i = 0; i < isMenu.length; i++) {
                if (isMenu[i]) {
                    temp++;
                }
            }
            String[] str = new String[temp];
            temp = 0;
            for (int i = 0; i < m_strSubMenu.length; i++) {
                if (isMenu[i]) {
                    str[temp] = m_strSubMenu[i];
                    temp++;
                }
            }
            // SelectItem indexes the full six-entry list. This converts it to a row in the visible
            // list. For example, SelectItem 3 with entries 0 and 2 hidden gives row 1.
            int SelectItemTemp = SelectItem;
            for (int i = 0; i < SelectItem; i++) {
                if (!isMenu[i]) {
                    SelectItemTemp--;
                }
            }
            // Row widths are allocated once and then animate. The selected row widens 5 per frame
            // up to 150, and the others shrink back to 120.
            if (MenuWindex == null) {
                MenuWindex = new int[str.length];
                for (int i = 0; i < MenuWindex.length; i++) {
                    MenuWindex[i] = 120;
                }
            }
            wlbPaint.fillColorRect(g2, 0 + 15, 0 + 40 + 15, W - 15 * 2, H - 40 - 15 - 15 * 2, 0x93603A, 20);

            int HH = Graphics_B.getFontHeight() + 6;
            for (int i = 0; i < str.length; i++) {
                if (SelectItemTemp == i) {
                    if (MenuWindex[i] < 150) {
                        MenuWindex[i] += 5;
                    }
                } else {
                    if (MenuWindex[i] > 120) {
                        MenuWindex[i] -= 5;
                    }
                }
                if (HH < 30) {
                    HH = 30;
                }
                // Rows are spaced H/(n+1) apart. With height 320, H is 302 and with 4 rows they
                // sit at 60, 120, 180 and 240.
                wlbPaint.fillColorRect(g2, (W - MenuWindex[i]) / 2 + X, (H / (str.length + 1)) * (i + 1) + Y, MenuWindex[i], HH, SelectItemTemp == i ? 0x3E2520 : 0x563A2D, 20);
                wlbPaint.drawStringEffectDouble(g2, str[i], width / 2, (H / (str.length + 1)) * (i + 1) + Y + HH / 2, 1, 1, SelectItemTemp == i ? 0xEDFFA4 : 0xBCDC3B, 0x611700, 3);
            }
            system(m_strSubMenu, isMenu);
        }
    }
    private static void system(String[] m_strSubMenu, boolean[] isMenu) {
        if (keyUp(true)) {
            SelectItem--;
            if (SelectItem < 0) {
                SelectItem = m_strSubMenu.length - 1;
            }
            // Wrapping and skipping hidden entries always ends, because entry 1 is always visible.
            while (!isMenu[SelectItem]) {
                SelectItem--;
                if (SelectItem < 0) {
                    SelectItem = m_strSubMenu.length - 1;
                }
            }
        }
        if (keyDown(true)) {
            SelectItem++;
            if (SelectItem > m_strSubMenu.length - 1) {
                SelectItem = 0;
            }
            while (!isMenu[SelectItem]) {
                SelectItem++;
                if (SelectItem > m_strSubMenu.length - 1) {
                    SelectItem = 0;
                }
            }
        }
        int num = 0;
        for (int i = 0; i < isMenu.length; i++) {
            if (isMenu[i]) {
                num++;
            }
        }
        int[] num_ID = new int[num];
        int num1 = 0;
        for (int i = 0; i < isMenu.length; i++) {
            if (isMenu[i]) {
                num_ID[num1] = i;
                num1++;
            }
        }
        int i1 = Graphics_B.getFontHeight() + 8;
        if (DO_KEY(49184)) {
            // The community flag is cleared on every confirm and set only when entry 2 is chosen.
            isQQCommunity = false;
            switch (SelectItem) {
                case 1:
                    ResetrightMenu(ShopState);
                    DeleteMenuData();
                    DeleteShopData();
                    MainState = 7;
                    s_iMainCounter = 0;
                    PlaySound(1);
                    break;
                case 2:
                    isQQCommunity = true;
                    break;
                case 3:
                    s_bIsSound = !s_bIsSound;
                    PlaySound(1);
                    break;
                case 4:
                    MainState = 11;       // 游戏帮助
                    s_byInfo = 3;
                    break;
                case 5:
                    MainState = 23;       // 返回主菜单
                    break;
            }
        } else if (DO_KEY(65536)) {
            gotoSecondMenu();
        }
    }

    int medicineNum = 0, CaoZuoIndex = 0, menuFrame = 0;

    public void drugstore(int x, int y) {

        int W, H;
        // The panel is capped at 176 by 208 and centred on larger screens.
        if (width > 176 && height > 208) {
            W = 176;
            H = 208;
        } else {
            W = width;
            H = height;
        }
        int X = (width - W) >> 1;
        int Y = (height - H) >> 1;
        boolean Isbreak = false;
        // The panel grows 60 rows and 50 columns per frame. For 208 by 176 that takes four frames:
        // 60, 120, 180, 208 and 50, 100, 150, 176. Content and input are handled only once it is
        // fully open.
        if (ResBagMenuH < H) {
            ResBagMenuH += 60;
            if (ResBagMenuH > H) {
                ResBagMenuH = H;
            }
            Isbreak = true;
        }
        if (ResBagMenuW < W) {
            ResBagMenuW += 50;
            if (ResBagMenuW > W) {
                ResBagMenuW = W;
            }
            Isbreak = true;
        }

        PAINT.DrawBox(g2, X - 1, Y + 5 - 1, ResBagMenuW + 2, ResBagMenuH - 5 + 2, 0x000000);
        PAINT.DrawBox(g2, X, Y + 5, ResBagMenuW, ResBagMenuH - 5, 0xB2BFD2);

        if (!Isbreak) {
            PAINT.DrawBox(g2, X + 8 - 1, Y + 75 - 1 - 40, 158, 86, 0x017AA6);
            PAINT.DrawBox(g2, X + 8, Y + 75 - 40, 156, 84, 0xFCF3EA);
            // The potion count is cached. Setting DRUGNUM to null forces a recount over every bag
            // id that getResProp returns.
            if (DRUGNUM == null) {
                DRUGNUM = wlbBAG.getResProp(0, 1);
                if (DRUGNUM != null) {
                    NUMQQQ = 0;
                    for (int i = 0; i < DRUGNUM.length; i++) {
                        NUMQQQ += wlbBAG.getBAG_NUM(DRUGNUM[i]);
                    }
                }
            }

            String str = "您目前拥有金疮药" + NUMQQQ + "个,每个补充" + wlbproperty.getAllProp(43)[18] + "血量。";
            int[] WH = TextUtil.drawPrint(g2, str, 0x5D2606, X + 15 + 10, Y + 75 + 5 + 5 - 40, 126, 78);

            g2.setClip(X, Y, W, H);
            PAINT.DrawBox(g2, W / 2 + X - 24 - 5 - 1 + 5, Y + 75 + WH[1] - 1 - 18, 50, 23, 0x017AA6);
            PAINT.DrawBox(g2, W / 2 + X - 24 - 5 + 5, Y + 75 + WH[1] - 18, 48, 21, 0xFCF3EA);
            // menuFrame/3%3 runs 0,0,0,1,1,1,2,2,2,0,0,0 over the 12-frame cycle, so the arrows
            // nudge inward by up to two pixels.
            TextUtil.renderText(g2, "<<", W / 2 + X - 24 - 5 - 1 + 5 - 5 + menuFrame / 3 % 3, Y + 75 + WH[1] - 1 - 18, 0xFFFFFF, 0x000000, 24);
            TextUtil.renderText(g2, ">>", W / 2 + X - 24 - 5 - 1 + 5 + 5 + 48 + 2 - menuFrame / 3 % 3, Y + 75 + WH[1] - 1 - 18, 0xFFFFFF, 0x000000, 20);
            menuFrame++;
            menuFrame %= 12;

            g2.setColor(0x5D2606);
            Graphics_B.drawString(g2, medicineNum + "个", W / 2 + X, Y + 65 + WH[1] - 8, 17);
            Graphics_B.drawString(g2, "需支付" + medicineNum * wlbproperty.getResPrice(43), W / 2 + X, Y + 75 + 5 + WH[1] + 2, 17);


            PAINT.DrawBox(g2, W / 2 + X - 60, Y + 3, 120, 23, 0x315185);
            TextUtil.renderText(g2, "药店", -1, Y + 5, 0, 0xffffff, 0);


            g2.setClip(X, Y, W, H);
            //确定
            PAINT.DrawBox(g2, X, Y + H - 22, 45, 23, 0x315185);
            PAINT.DrawBox(g2, X + W - 45, Y + H - 22, 45, 23, 0x315185);
            g2.setColor(0x000000);
            // Each label is drawn in black one pixel off, then in colour on top, to give a shadow.
            Graphics_B.drawString(g2, "确定", X + 3 + 5, Y + H - 1, 36);
            Graphics_B.drawString(g2, "返回", X + W - 1 - 5, Y + H - 1, 40);
            g2.setColor(0xFFFFFF);
            Graphics_B.drawString(g2, "确定", X + 2 + 5, Y + H - 2, 36);
            Graphics_B.drawString(g2, "返回", X + W - 2 - 5, Y + H - 2, 40);

            g2.setColor(0x000000);
            Graphics_B.drawString(g2, "金" + wlbBAG.getMoney(), W / 2 + X + 1, Y + H - 3 + 1, 33);
            g2.setColor(0xFFD800);
            Graphics_B.drawString(g2, "金" + wlbBAG.getMoney(), W / 2 + X, Y + H - 3, 33);

            TextUtil.breakPrint();

            // 0 is choosing a quantity, 1 is the not-enough-gold notice and 2 is the purchase
            // confirmation.
            switch (CaoZuoIndex) {
                case 0:
                    if (DO_KEY(65536)) {
                        // Leaving resets the panel size to zero so the next opening animates
                        // again. It also clears the cached count.
                        ImgRightMenu = null;
                        LoadrihtMenu(0);
                        ShopState = 0;
                        ResBagMenuH = 0;
                        ResBagMenuW = 0;
                        DRUGNUM = null;
                    } else if (keyLeft(false)) {
                        medicineNum--;
                        if (medicineNum < 0) {
                            medicineNum = 0;
                        }
                    } else if (keyRight(false)) {
                        // If the new total cost would exceed the gold held, the step is undone and
                        // the notice is shown. The quantity never goes above 99.
                        medicineNum++;
                        if (medicineNum * wlbproperty.getResPrice(43) > wlbBAG.getMoney()) {
                            medicineNum--;
                            CaoZuoIndex = 1;
                        }
                        if (medicineNum > 99) {
                            medicineNum = 99;
                        }
                    } else if (DO_KEY(49184)) {
                        // Confirming with a quantity of zero does nothing.
                        if (medicineNum > 0) {
                            CaoZuoIndex = 2;
                            TextUtil.releasePrintText(false);
                        }
                    }
                    break;
                case 1:
                    PAINT.renderBox(g2, W / 2 + X - 50, H / 2 + Y - 20, 100, 40, 0x1B221F, 0xDBF9EC);
                    g2.setClip(W / 2 + X - 50, H / 2 + Y - 30, 100, 60);
                    g2.setColor(0x000000);
                    Graphics_B.drawString(g2, "金币不足", W / 2 + X + 2 + 1, H / 2 + Y - Graphics_B.getFontHeight() / 2 + 1, 17);
                    g2.setColor(0xFF0000);
                    Graphics_B.drawString(g2, "金币不足", W / 2 + X + 2, H / 2 + Y - Graphics_B.getFontHeight() / 2, 17);

                    if (DO_KEY(81952) || DO_KEY(4112) || DO_KEY(8256)) {
                        CaoZuoIndex = 0;
                    }
                    break;
                case 2:
                    PAINT.renderBox(g2, W / 2 + X - (Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8) / 2, H / 2 + Y - 20, Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8, 40, 0x1B221F, 0xDBF9EC);
                    g2.setClip(W / 2 + X - (Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8) / 2, H / 2 + Y - 20, Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8, 60);
                    g2.setColor(0x000000);
                    Graphics_B.drawString(g2, "获得" + medicineNum + "个金疮药", W / 2 + X + 2 + 1, H / 2 + Y - Graphics_B.getFontHeight() / 2 + 1, 17);
                    g2.setColor(0x00FF00);
                    Graphics_B.drawString(g2, "获得" + medicineNum + "个金疮药", W / 2 + X + 2, H / 2 + Y - Graphics_B.getFontHeight() / 2, 17);
                    if (DO_KEY(49184)) {
                        if (medicineNum > 0) {
                            CaoZuoIndex = 0;
                            // The potions are added and the gold is taken only here, after the
                            // second confirm. The quantity is reset, and the count is cleared so
                            // it is recounted.
                            wlbBAG.setHEROBAG_ADD(43, 1, 0, medicineNum);
                            wlbBAG.SubMoney(medicineNum * wlbproperty.getResPrice(43));
                            TextUtil.releasePrintText(false);
                            medicineNum = 0;
                            DRUGNUM = null;
                        }
                    }
                    break;
            }
        }
    }

    public static void TextBox(Graphics g, Image img, int X, int Y, int W) {
        int i = 0;
        // The image is three equal slices: left cap, middle tile and right cap. For a 30-wide
        // image and W = 60, the slice is 10 and 60/10 - 2 + 1 = 5 middle tiles are drawn at X+10
        // through X+50.
        for (i = 0; i < W / (img.getWidth() / 3) - 2 + 1; i++) {
            g.setClip(img.getWidth() / 3 + X + img.getWidth() * i / 3, Y, img.getWidth() / 3, img.getHeight());
            g.drawImage(img, img.getWidth() / 3 + X - img.getWidth() / 3 + img.getWidth() * i / 3, Y, 0);
        }
        g.setClip(X, Y, img.getWidth() / 3, img.getHeight());
        g.drawImage(img, X, Y, 0);
        // The image is shifted left by two slices so only its third slice shows in the clip at X +
        // W - slice. The right cap overwrites the last middle tile.
        g.setClip(X + W - img.getWidth() / 3, Y, img.getWidth() / 3, img.getHeight());
        g.drawImage(img, X + W - img.getWidth() / 3 - img.getWidth() / 3 * 2, Y, 0);
    }

    /*
    为每个XY[ i * NUM + 0 ]的值：
    0未播放，1,播放过，2播放完毕。

    每个XY[ i * NUM + 1 ]的值:
    0在左方，1在右方，2在下方，3在上方
     */
    public static void selectBox(Graphics g, int X, int Y, int W, int H, int SP, int Color) {
        int i, j, LineLenth = 3, NUM = 4;
        g.setColor(Color);
        // The clip is one pixel larger than W and H. Otherwise the right edge at X + W and the
        // bottom edge at Y + H would be cut off.
        g.setClip(X, Y, W + 1, H + 1);

        // Integer division ignores a trailing partial record. XY must be non-null before the first
        // call.
        for (i = 0; i < XY.length / NUM; i++) {
            // Each XY record is four ints: state, side, x offset and y offset. Records move SP
            // pixels per call, so the border is traced clockwise: left goes up, top goes right,
            // right goes down, bottom goes left.
            if (XY[i * NUM + 0] < 2) {
                switch (XY[i * NUM + 1]) {
                    case 0:
                        XY[i * NUM + 3] += SP;
                        if (XY[i * NUM + 3] > H) {
                            // On first passing the corner, a segment hands off to the next side
                            // clockwise by reusing the first finished record (state 2 or more). If
                            // no record is finished, no new segment starts.
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 3;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            // The segment stays drawn until it is a full LineLenth past the edge.
                            // Only then is it marked finished and free for reuse.
                            if (XY[i * NUM + 3] >= H + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(XY[i * NUM + 2] + X, Y + H - XY[i * NUM + 3], XY[i * NUM + 2] + X, Y + H - XY[i * NUM + 3] + LineLenth);
                        break;
                    case 1:
                        XY[i * NUM + 3] += SP;
                        if (XY[i * NUM + 3] > H) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 2;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 3] >= H + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(X + W + XY[i * NUM + 2], XY[i * NUM + 3] + Y, X + W + XY[i * NUM + 2], XY[i * NUM + 3] + Y - LineLenth);
                        break;
                    case 2:
                        XY[i * NUM + 2] += SP;
                        if (XY[i * NUM + 2] > W) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 0;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 2] >= W + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(X + W - XY[i * NUM + 2], Y + H + XY[i * NUM + 3], X + W - XY[i * NUM + 2] + LineLenth, Y + H + XY[i * NUM + 3]);
                        break;
                    case 3:
                        XY[i * NUM + 2] += SP;
                        if (XY[i * NUM + 2] > W) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 1;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 2] >= W + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(XY[i * NUM + 2] + X, XY[i * NUM + 3] + Y, XY[i * NUM + 2] + X - LineLenth, XY[i * NUM + 3] + Y);
                        break;
                }
            }
        }
    }
    /*
     * num1 为要添加的一维数组，num 为原二维数组，
     * 返回添加后的新二维数组
     */
    public static int[][] AddInt(int[][] num, int[] num1) {
        // Rows are shared with num rather than copied. num1 is stored as given, and a null num
        // yields a one-row array.
        int[][] wlbtemp;

        if (num == null) {
            wlbtemp = new int[1][];
        } else {
            wlbtemp = new int[num.length + 1][];
            for (int i = 0; i < num.length; i++) {
                wlbtemp[i] = num[i];
            }
        }

        wlbtemp[wlbtemp.length - 1] = num1;
        return wlbtemp;
    }

    /*
     * 判断两个数是 大小还是相等
     *  如果 i > j 返回2
     */
    public static int DX(int i, int j) {
        int I;
        if (i > j) {
            I = 2;		   //   >
        } else if (i < j) {
            I = 0;		   //   <
        } else {
            I = 1;		   //   ==
        }
        return I;
    }

    /*	 *返回整型数的长度	 */
    public static int NnmLength(int i) {
        String N = "" + i;
        int NUM = N.length();
        return NUM;
    }

    /**
     * Paints into g2; the g argument is not used.
     */
    public static void BiaoJi(Graphics g, Image Img, int Type, int X, int Y) {
        PAINT.drawPic(g2, Img, X, Y, 7, 6, 0, Type * 6);
    }

    /**
     * Zeroing the sizes makes the next popup grow from nothing. The cached print text is also
     * released.
     */
    public static void RemoveLookPop() {
        lookPop_Y = 0;
        lookPopW = 0;
        lookPopH = 0;
        lookPopW_MAX = 0;
        lookPopH_MAX = 0;
        IsLookPop = false;
        TextUtil.releasePrintText(false);
    }

    /**
     * Takes the item id and addition from bag slot ID and passes -1 for the last two arguments.
     */
    public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X, int gap_Y) {
        return lookPop(g, ID, X, Y, gap_X, gap_Y, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID), -1, -1);
    }
}
