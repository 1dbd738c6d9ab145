package main;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.menu.A5Menu;

import java.io.IOException;
import king86.Control;
import king86.DAET;
import king86.PAINT;
import king86.SOUND;
import king86.TextUtil;
import wlb.wlbFlutterEffect;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

/**
 * Title screen, main menu, exit and return confirmations, and the story dialog box. Almost
 * everything here runs once per frame and uses static state, so a step may finish over several
 * calls.
 */
public class Game extends Variable implements Control {

    //*******共通资源
    static int[] MenuWindex;
    public static SOUND[] wav;
    static Image[] s_imgTitle;

    static headActor Act_DaoGuang;
    static headActor Act_DianJiJinRu;


    boolean StartGame;

    public static int width, height;

    public static int ShopState;
    public static boolean s_bGameOver;
    static boolean GaveResAbout;

    Image s_imgExit;
    int RMNPoint;
    private int RML_sPoint;
    int rightMenuIndex;
    int rightMenuIndex1;
    int menuFrame;
    boolean[] Ismenu;
    int MenuItem_wlb;

    public int Menu_Key;
    int Menu_Key_X;
    int EX;

    /**
     * Title animation. One image slides down, then a second slides left. The tap prompts and the
     * three external menu icons appear only after both have stopped.
     */
    public void COVER() {

        if (s_imgTitle[0] != null) {
            wlbPaint.drawImageFull(g2, s_imgTitle[0], width / 2, 0, 17);
        }
        wlbPaint.drawImageFull(g2, s_imgTitle[1], COVER_Index1 + 0, 0, 20);
        wlbPaint.drawImageFull(g2, s_imgTitle[2], width / 2, COVER_Index, 33);
        int Max = 200;
        // From 0 this takes 60, 120, 180, then clamps to 200. The clamp keeps the image from
        // overshooting when the step does not divide the target.
        if (COVER_Index < Max) {
            COVER_Index += 60;
            if (COVER_Index >= Max) {
                COVER_Index = Max;
            }
        } else if (COVER_Index1 > 0) {
            // Runs only after COVER_Index has reached 200, so the two slides never overlap.
            COVER_Index1 -= 200;
            if (COVER_Index1 < 0) {
                COVER_Index1 = 0;
            }
        } else {
            wlbPaint.drawImageFull(g2, s_imgTitle[3], 0, height, 36);
            Act_DaoGuang.renderActor1(width / 2 + 12, height / 2 + 149);

            Act_DianJiJinRu.renderActor1(width / 2, height - 50);

            // These icons are stacked 100 px apart up from the bottom-right corner. The tap boxes
            // in Menu case 0 use the same offsets, so moving one means moving the other.
            A5Menu moreGames = A5Lib.A5Menu.getMoreGamesMenu();
            if (moreGames != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(moreGames.getResource(), width, height, 40);
            }
            A5Menu Community = A5Lib.A5Menu.getCommunityMenu();
            if (Community != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(Community.getResource(), width, height - 100, 40);
            }
            A5Menu recommend = A5Lib.A5Menu.getRecommendMenu();
            if (recommend != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(recommend.getResource(), width, height - 200, 40);
            }
        }
    }
    static int COVER_Index;
    static int COVER_Index1;//小人延迟移动

    /**
     * Entry positions here must line up with the Ismenu flags set in Menu().
     */
    public String[] strMenu() {
        String strMenu[] = {
            "开始游戏",
            "QQ社区",
            "积分榜单",
            "QQ游戏中心",
            "更多游戏",
            "游戏设置",
            "游戏帮助",
            "游戏关于",
            "精品游戏推荐",
            "退出游戏"
        };
        return strMenu;
    }

    @Override
    public void Menu() {
                    // wlbLogo chooses which entries are enabled. Values outside 0 to 4 leave
                    // Ismenu as it was.
                    switch (Variable.wlbLogo) {
                case 0:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = false;
                        this.Ismenu[5] = false;
                    this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }

                    break;
                case 1:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] =false;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }

                    break;
                case 2:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = true;
                        this.Ismenu[2] = true;
                        this.Ismenu[3] = true;
                        this.Ismenu[4] = false;
                        this.Ismenu[5] = true;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
                case 3:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] = false;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
                case 4:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] = true;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
            }
// Entries 1 and 2 are cleared after the switch, so they end up false for every wlbLogo value.
this.Ismenu[1] = false;
          this.Ismenu[2] = false;
        int wlbNUM = 0;
        for (int i = 0; i < Ismenu.length; i++) {
            if (Ismenu[i]) {
                wlbNUM++;
            }
        }

         PAINT.clearRect(g2, 0x0);
        PAINT.clip(g2, 0, 0, width, height);
        COVER();
        wlbFlutterEffect.drawFeather();

        // A nonzero Menu_Key means a transition is running. The white band's edge follows
        // Menu_Key_X, which only case 3 advances.
        if (Menu_Key != 0) {
            wlbPaint.setClip(g2, -width, 0, Menu_Key_X, height);
            wlbPaint.fillColorRect(g2, -width, 0, Menu_Key_X, height, 0xFFFFFF);

            wlbPaint.drawImageFull(g2, s_imgTitle[7], Menu_Key_X, 0, 24);
        }
        switch (Menu_Key) {
            /******************************************主页面**********************************************/
            case 0:

                // The full-screen tap must be tested last. Otherwise it would swallow the corner
                // taps for the icons drawn in COVER().
                if (wlbTouch.IsReleased(0, height, 100, 100, 36)) {
                    Menu_Key = 1;
    
                    wav[10].playWAV(false);
                } else if (wlbTouch.IsReleased(width, height, 110, 110, 40)) {
                    Menu_Key = 5;
                } else if (wlbTouch.IsReleased(width, height - 100, 110, 110, 40)) {
                    Menu_Key = 4;
                } else if (wlbTouch.IsReleased(width, height - 200, 110, 110, 40)) {
                    Menu_Key = 2;
                } else if (wlbTouch.IsReleased(0, 0, width, height, 0)) {

                    Menu_Key = 3;
                    wav[10].playWAV(false);
                }


                break;

            case 1:
                 // Cases 1, 2, 4 and 5 reset Menu_Key before acting, so the title screen comes
                 // back idle afterwards.
                 Menu_Key = 0;
                  gotoInstall();
                break;
            case 2: // recomond 精品游戏推荐
                 Menu_Key = 0;
                     if (A5Lib.A5Menu.getRecommendMenu() != null) {
                        A5Lib.A5Menu.getRecommendMenu().getCmd().action();
                    }
                break;
            case 3:

                // Moves 130 px per frame until past twice the width. With width 480 the limit is
                // 960, reached after eight steps (1040), and the switch happens on the next call.
                if (Menu_Key_X > (width << 1)) {
                    Menu_Key = 0;
                    GotoGateMenu();
                    Menu_Key_X = 0;
                    wlbScreenEffect.initEffect(true, 7, 0xffffff, 4, 0, 0);
                } else {
                    Menu_Key_X += 130;
                }

                break;
            case 4:
                Menu_Key = 0;
                if (A5Lib.A5Menu.getCommunityMenu() != null) {
                        A5Lib.A5Menu.getCommunityMenu().getCmd().action();
                    }
                break;
            case 5:
                Menu_Key = 0;
                if (A5Lib.A5Menu.getMoreGamesMenu() != null) {
                        A5Lib.A5Menu.getMoreGamesMenu().getCmd().action();
                    }
                break;
        }

        // Alternates 0 and 1 for two-frame blinking.
        menuFrame++;
        menuFrame %= 2;
    }

    // 显示游戏中心网址，右软键返回主页面
    public static void QQ_D608GAMECORE() {
        PAINT.clearRect(g2, 0x0);
        TextUtil.renderText(g2, "请登陆网址：http://g.3g.qq.com/g/s?ai", 5, 20, 0xFFFFFF, 0, 0);
        TextUtil.renderText(g2, "d=g_cp_adverseries=D608", 5, Graphics_B.getFont_Height() + 20 + 5, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, null, "返回");
        if (DO_KEY(0x10000)) {
            MainState = 5;
            TextUtil.releasePrintText(false);
        }
    }

    public void RTMENU() {
        PAINT.clearRect(g2, 0x0);
        PAINT.clip(g2, 0, 0, width, height);
        TextUtil.renderText(g2, "确认返回主菜单？", -1, height >> 1, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, "\u662F", "\u5426");
        // Both answers drop s_imgExit, so the exit screens reload it the next time they are shown.
        if (DO_KEY(0x8000)) {
            wlbShop.DeleteShopData();
            Game.DeleteShopData();
            returnMenu();
            s_imgExit = null;
            System.gc();
        } else if (DO_KEY(0x10000)) {
            s_iMainCounter = 0;
            LoadrihtMenu(6);
            MainState = 17;
            s_imgExit = null;
            System.gc();
        }
    }

    public void EgameExit() {
        g2.setClip(0, 0, width, height);
        g2.setColor(0x000000);
        g2.fillRect(0, 0, width, height);
        TextUtil.renderText(g2, "确认退出？", -1, height >> 1, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, "是", "否");
        if (DO_KEY(0x8000)) {
            EX = 0;
            MainState = 0;
        } else if (DO_KEY(0x10000)) {
            // Back goes to the title page if no game has started. Otherwise it resumes state 9
            // with the counter reset.
            if (!StartGame) {
                MainState = 5;
            } else {
                s_iMainCounter = 0;
                MainState = 9;
            }
            EX = 0;
            s_imgExit = null;
            System.gc();
        }
    }

    public void exit() {
        switch (EX) {
            case 0:
                // On the frame the image is loaded nothing is drawn. Drawing starts on the next
                // call. If loading fails the image stays null and loading is retried every frame.
                if (s_imgExit == null) {
                    try {
                        s_imgExit = Image.createImage("/gjlogo/exit_bg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    g2.drawImage(s_imgExit, 0, 0, 0);
                    TextUtil.renderText(g2, "确认退出？", -1, height >> 1, 0xFFFFFF, 0, 0);
                    TextUtil.renderSelection(g2, "是", "否");
                    if (DO_KEY(0x8000)) {
                        // Confirming moves on to the second page, which leaves with MainState 0 on
                        // either key.
                        EX = 1;

                    } else if (DO_KEY(0x10000)) {
                        if (!StartGame) {
                            MainState = 5;
                        } else {
                            s_iMainCounter = 0;
                            MainState = 9;
                        }
                        EX = 0;
                        s_imgExit = null;
                        System.gc();
                    }
                }
                break;
            case 1:
                if (s_imgExit == null) {
                    try {
                        s_imgExit = Image.createImage("/gjlogo/exit_bg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    g2.drawImage(s_imgExit, 0, 0, 20);
                    TextUtil.renderText(g2, "更多精彩游戏", -1, (height - Graphics_B.getFont_Height() >> 1) - Graphics_B.getFont_Height(), 0xFFFFFF, 0, 0);
                    TextUtil.renderText(g2, "尽在游戏频道", -1, (height - Graphics_B.getFont_Height() >> 1), 0xFFFFFF, 0, 0);
                    TextUtil.renderText(g2, "wap.games.example", -1, (height - Graphics_B.getFont_Height() >> 1) + Graphics_B.getFont_Height(), 0xFFFFFF, 0, 0);
                    TextUtil.renderSelection(g2, "确定", "退出");
                    if (DO_KEY(0x8000)) {
                        MainState = 0;
                    } else if (DO_KEY(0x10000)) {
                        MainState = 0;
                    }
                }
                break;
        }
    }

    public void MoreGame() {
        String temp[] = new String[]{"", "http://gamepie.g188.net/gamecms/go/jpgd", "", "http://g.uc.cn", "http://wapgame.189.cn"};
        MainState = 0;
    }

    private void ResetRightMenu() {
    }

    /**
     * Draws a vertical button list inside an area of at most 176x220, centered on screen.
     */
    public void showOneMenu(String[] name, int point, boolean Lkey, boolean Rkey) {
        int W, H;
        if (width > 176 && height > 220) {
            W = 176;
            H = 220;
        } else {
            W = width;
            H = height;
        }
        int X = (width - W) >> 1;
        int Y = (height - H) >> 1;

        // The width cache is rebuilt whenever the item count changes. A stale array would index
        // out of range.
        if (MenuWindex != null && MenuWindex.length != name.length) {
            MenuWindex = null;
        }
        if (MenuWindex == null) {
            MenuWindex = new int[name.length];
            for (int i = 0; i < MenuWindex.length; i++) {
                MenuWindex[i] = Graphics_B.getFontWidth() * 8 + 10;
            }
        }
        for (int i = 0; i < name.length; i++) {
            if (point == i) {
                // The selected button grows and the others shrink 5 px per frame. With W = 176 the
                // selected one settles at about 136 to 140 and the rest at about 116 to 120.
                if (MenuWindex[i] < W - 40) {
                    MenuWindex[i] += 5;
                }
            } else {
                if (MenuWindex[i] > W - 60) {
                    MenuWindex[i] -= 5;
                }
            }

            // Drawn buttons are at least 32 px tall. The touch boxes below use a minimum of 30.
            int HH = Graphics_B.getFont_Height() + 8;
            if (HH < 32) {
                HH = 32;
            }
            // Row i sits at (i + 1) * H / (n + 2), leaving one empty slot above and below. For n =
            // 3 and H = 220 the rows are at 44, 88 and 132.
            wlbPaint.setClip(g2, (W - MenuWindex[i]) / 2 + X, (i + 1) * H / (name.length + 2) + Y, MenuWindex[i], HH, 0);
            PAINT.DrawBox(g2, (W - MenuWindex[i]) / 2 + X, (i + 1) * H / (name.length + 2) + Y, MenuWindex[i], HH, 0x248EE6);
            PAINT.DrawBox(g2, (W - MenuWindex[i]) / 2 + X + 4, (i + 1) * H / (name.length + 2) + Y + 4, MenuWindex[i] - 8, HH - 8, point == i ? 0x122423 : 0xFAEBDC);
            TextUtil.renderText(g2, name[i], width / 2, (i + 1) * H / (name.length + 2) + Y + ((HH - Graphics_B.getFont_Height()) >> 1), point == i ? 0xEDFFA4 : 0xBCDC3B, 0x611700, 17);

        }
        for (int i = 0; i < name.length; i++) {
            int HH = Graphics_B.getFont_Height() + 8;
            if (HH < 30) {
                HH = 30;
            }
            wlbTouch.IsReleased((W - 120) / 2 + X, H / (name.length + 2) * (i + 1) + Y, 120, HH);
        }
    }

    private static void getInfo(int info) {
        s_iMainCounter = 0;
        s_byInfo = (byte) info;
        MainState = 11;
    }
    public static byte s_byInfo;

    public void returnMenu() {
        ResetrihtMenuImg();
        RML_sPoint = 0;
        RMNPoint = 0;
        ShopState = 0;
        rightMenuIndex = 0;
        rightMenuIndex1 = 0;
        TextUtil.ResetRenderbox();
        TextUtil.releasePrintText(false);
        ResetImage(true);

        // Only entries 1 to 4 of s_imgTitle are reloaded. Entry 0 and the rest keep whatever they
        // held.
        for (int i = 1; i <= 4; i++) {

            s_imgTitle[i] = DAET.LoadImage("/UI/splash" + i + ".png");
        }

        initCover();
        s_iMainCounter = 0;
        s_iMenuItem = 1;
        MenuItem_wlb = 0;
        StartGame = false;
        pass = -1;
        MainState = 5;//跳到的页面
        wlbFlutterEffect.InitFeather(0);
    }
    int pass;

    void newGame(boolean newgame) {
        wlbHeroPop.InitHeroskill_BAG();
        wlbScript.resetNextLevel_date();
        s_bGameOver = false;
        s_bAllClear = false;
        HelpMessge = false;
        GaveResAbout = false;
        
        goHome = 0;
        pass = -1;
        ActorHero.isResrelive = true;
        ScriptControl.resetScript();

        ScriptControl.OneScript = null;
        // Only a new game resets the gate to 3801. A continued game keeps the current gate for
        // GameData.newAllData.
        if (newgame) {
            Debug = true;
            Variable.gate = 3801;
        }
        GameData.newAllData(newgame);
    }
    public static boolean Debug;

    /**
     * Moves the selection with wraparound, skipping disabled entries. At least one isMenu entry
     * must be true, or the skip loop never ends.
     */
    private void eventID(String[] m_strSubMenu, boolean[] isMenu) {
        if (keyUp(true)) {

            s_iMenuItem--;
            if (s_iMenuItem < 0) {
                s_iMenuItem = m_strSubMenu.length - 1;
            }


            while (!isMenu[s_iMenuItem]) {

                s_iMenuItem--;
                if (s_iMenuItem < 0) {
                    s_iMenuItem = m_strSubMenu.length - 1;
                }
            }
        }
        if (keyDown(true)) {

            s_iMenuItem++;
            if (s_iMenuItem > m_strSubMenu.length - 1) {
                s_iMenuItem = 0;
            }



            while (!isMenu[s_iMenuItem]) {

                s_iMenuItem++;
                if (s_iMenuItem > m_strSubMenu.length - 1) {
                    s_iMenuItem = 0;
                }

            }
        }
        if (DO_KEY(0xC020)) {
            ResetrightMenu(ShopState);
            switch (s_iMenuItem) {
                case 1:
                    ResetrightMenu(ShopState);
                    MainState = 7;
                    s_iMainCounter = 0;
                    ResetImage(false);
                    initImage(gate);
                    PlaySound(1);
                    break;
                case 3:
                    s_bIsSound = !s_bIsSound ? true : false;
                    break;
                case 4:
                    MainState = 11;
                    s_byInfo = 3;
                    break;

                case 5:
                    MainState = 23;
                    break;
            }
        } else if (DO_KEY(0x10000)) {
            // The cancel path also re-initializes every ActorData animation's pictures, which the
            // confirm paths do not.
            ResetrightMenu(ShopState);
            MainState = 7;
            s_iMainCounter = 0;
            ResetImage(false);
            initImage(gate);
            for (int j = 0; j < ActorData.anim.length; j++) {
                ActorData.anim[j].initPic();
            }
        }
    }

    /**
     * Ignored while a dialog is already showing. DalogType % 10 selects the text source and
     * DalogType / 10 selects the layout in renderDalog.
     */
    public static void setDalog(int gate, int DalogType) {
        if (!HelpMessge) {
            Game.DalogType = DalogType;
            DalogCount = 0;
            Daloging = gate;
            HelpMessge = true;
            TextUtil.releasePrintText(false);
            switch (Game.DalogType % 10) {
                case 0:
                    // Text is read from a per-id file first. If that returns null, the built-in
                    // table is indexed by the same id.
                    Dalog = DAET.loadStringArrayOne("/dalog_data/" + Daloging + ".t");
                    if (Dalog == null) {
                        Dalog = Text.FilmDalog()[Daloging];
                    }
                    break;
            }
        }
    }
    static int DalogCount;        //Dalog 计数器
    static int DalogType;// Dalog 效果
    static int Daloging;
    static String[] Dalog;
    boolean headID;
    String StrDalog;// 对话框内容


    String StrName;
    headActor Head_ACT;
    byte Headsite;

    public void renderDalog() {

        if (HelpMessge) {
            int DalogCol = 0xEDFFA4;
            int DalogY = 0;
            int kuangH = 60;
            int kuangW = width - 30;
                        // The box height is two font lines plus 20 px. A 16 px font gives 52 px,
                        // anchored to the bottom edge.
                        int H=(Graphics_B.getFontHeight()*2+20);
            
            if (DalogType / 10 == 0) {

                if (!headID) {
                    getDaloghead();
                }
                if (headID) {
                    int HHH=0;
                        Head_ACT.renderActor(0, H-HHH);
                }
                JuQing();
                Graphics_B.setClip(g2, 0,0, width,height);
                Graphics_B.setColor(g2,0);
                Graphics_B.fillRect(g2,0,height-H,width,H);

                TextUtil.drawPrint(g2, StrDalog, DalogCol, (width - kuangW) >> 1, height-H+5 + DalogY, kuangW, H);


                Graphics_B.setClip(g2, 0,0, width,height);
                Graphics_B.setColor(g2,0);
                    // With Headsite 0 the name tag is right-aligned, otherwise left-aligned. Its
                    // width is chars * font width + 10, so 4 chars at 12 px give 58 px.
                    if(Headsite==0){
                        g2.fillRect(width  -(StrName.length()*Graphics_B.getFontWidth()+10), height-H-Graphics_B.getFontHeight()-5, StrName.length()*Graphics_B.getFontWidth()+10, Graphics_B.getFontHeight()+5);
                        Graphics_B.setColor(g2,0xffffff);
                        Graphics_B.drawString(g2,StrName,width-5, height-H-Graphics_B.getFontHeight() , 24);
                      }
                    else{
                        g2.fillRect(0, height-H-Graphics_B.getFontHeight()-5, StrName.length()*Graphics_B.getFontWidth()+10, Graphics_B.getFontHeight()+5);
                        Graphics_B.setColor(g2,0xffffff);
                        Graphics_B.drawString(g2,StrName,5, height-H-Graphics_B.getFontHeight() , 0);
                    }

            } else if (DalogType / 10 == 1) {

                PAINT.clearRect(g2, 0);
                TextUtil.drawPrint(g2, StrDalog, 0xffffff, (width - kuangW) >> 1, ((kuangH - (Graphics_B.getFontHeight() << 1)) >> 1)
                        + DalogY, kuangW, (Graphics_B.getFontHeight() << 1));

            }
            if (DO_KEY(0xC020) || wlbTouch.IsReleased(0, 0, width, height)) {
                // Advances only when TextUtil.setPrintState() returns true, so a tap never skips a
                // line on its own. headID is cleared so the next line fetches its own head.
                if (TextUtil.setPrintState()) {
                    TextUtil.releasePrintText(false);
                    DalogCount++;
                    headID = false;
                    System.gc();
                    // Past the last line the dialog closes and its text is dropped, so setDalog
                    // will accept a new one.
                    if (DalogCount >= Dalog.length) {
                        DalogCount = 0;
                        HelpMessge = false;
                        Dalog = null;
                        switch (DalogType % 10) {
                            case 0: {
                                int finishedDalog = Daloging;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}
