package main;
import android.api.lcdui.Image;

import king86.Common;
import king86.Control;
import king86.SOUND;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {

    static Image[] img_LeftMenuUI;
    static Image[] img_LeftMenu;

    static Image[] img_RightMenu;
    static Image[] img_RightMenuUI;
    static Image img_RightMenuUI_Back;

    static Image[][] img_Icon;

    static headActor[] RightMenu;
    public static headActor[] GateMenu;

    public static byte s_byInfo;

    public static int Points;

    public static int LittleGate_index;
    public static int GateMenu_Index;

    static int SecondMenuItem;

    public static SOUND[] wav;
    public static int width;
    public static int height;
    static int OldMainState;

    static int MenuItem;

    public static boolean[] Hero_Clothes;

    public static void RightMenu2() {
        int[] monet = {500, 10000, 12000};
        wlbPaint.drawImageFull(g2, img_RightMenuUI_Back, width / 2,
                height / 2, 3);
        RightMenu[2].renderActor1(width / 2, height / 2 - 80);
        wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][0], width / 2,
                height / 2 - 90, 3);
        // The three outfit slots share one index: monet, ID, Hero_Clothes and img_Icon all take
        // SecondMenuItem, so they must stay the same length (three here). The price is drawn only
        // while the slot is not yet owned.
        if (!Hero_Clothes[SecondMenuItem]) {
            wlbPaint.drawImageFull(g2, img_RightMenuUI[3], width / 2 - 50,
                    height / 2 + 5, 10);
            wlbPaint.drawNum_16(g2, img_RightMenuUI[4], monet[SecondMenuItem],
                    width / 2 - 50, height / 2 + 5, 6);
        }
        // Press highlights are turned off while the not-enough-money notice shows, which matches
        // the input block further down.
        if (wlbTouch.IsPressed(width / 2 - 130, height / 2 - 15, 90, 90, 10) && !isMoneyNot) {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 - 130,
                    height / 2 - 15, 1, 10);
        } else {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 - 130,
                    height / 2 - 15, 1, 10);
        }
        if (wlbTouch.IsPressed(width / 2 + 130, height / 2 - 15, 90, 90, 6) && !isMoneyNot) {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 + 130,
                    height / 2 - 15, 0, 6);
        } else {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 + 130,
                    height / 2 - 15, 0, 6);
        }
        // Slot-to-hero mapping is 0, 48 and 49. ID[0] stays at the default 0, so slot 0 compares
        // against hero 0. This must agree with both switch statements below.
        int[] ID = new int[3];
        ID[1] = 48;
        ID[2] = 49;
        if (wlbTouch.IsPressed(width / 2, height / 2 + 210, 210, 90, 3) && !isMoneyNot) {

            if (wlbHeroPop.hero_ID == ID[SecondMenuItem]) {
                wlbPaint.drawImageFull(g2, img_RightMenuUI[10], width / 2,
                        height / 2 + 210, 3);
            } else {
                if (Hero_Clothes[SecondMenuItem]) {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[8], width / 2,
                            height / 2 + 210, 3);
                } else {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[6], width / 2,
                            height / 2 + 210, 3);
                }
            }
        } else {
            if (wlbHeroPop.hero_ID == ID[SecondMenuItem]) {
                wlbPaint.drawImageFull(g2, img_RightMenuUI[9], width / 2,
                        height / 2 + 210, 3);
            } else {
                if (Hero_Clothes[SecondMenuItem]) {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[7], width / 2,
                            height / 2 + 210, 3);
                } else {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[5], width / 2,
                            height / 2 + 210, 3);
                }
            }
        }
        wlbPaint.drawImageFull(g2, img_RightMenuUI[2], width / 2,
                height / 2 + 80, 3);
        wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][1], width / 2,
                height / 2 + 80, 3);
        // While the notice is up, the else-if chain skips every touch. Moneytime starts at 0, and
        // the notice clears on the frame it reaches 11, so it shows for 12 frames.
        if (isMoneyNot) {
            wlbPaint.drawImageFull(g2, img_RightMenu[13], width / 2,
                    height / 2, 3);
            if (Moneytime > 10) {
                isMoneyNot = false;
            }
            Moneytime++;
        } else if (wlbTouch.IsReleased(width / 2 - 130, height / 2 - 20,
                img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 3)) {
            wav[10].playWAV(false);
            if (SecondMenuItem > 0) {
                SecondMenuItem--;
            } else {
                // Left arrow wraps from the first slot to the last, and the right arrow wraps back
                // to 0.
                SecondMenuItem = img_Icon.length - 1;
            }
        } else if (wlbTouch.IsReleased(width / 2 + 130, height / 2 - 20,
                img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 6)) {
            if (SecondMenuItem < img_Icon.length - 1) {
                SecondMenuItem++;
            } else {
                SecondMenuItem = 0;
            }
            wav[10].playWAV(false);
        } else if (wlbTouch.IsReleased(width / 2, height / 2 + 210,
                img_RightMenu[3].getWidth(), img_RightMenu[3].getHeight(), 3)) {
            // MenuItem is set before the purchase check, so it changes even when the purchase
            // fails.
            MenuItem = 1;
            wav[10].playWAV(false);
            if (!Hero_Clothes[SecondMenuItem]) {
                // The money check comes before SubMoney, so a failed check leaves both the balance
                // and ownership untouched.
                if (wlbBAG.isMoney(monet[SecondMenuItem])) {
                    wav[17].playWAV(false);
                    Hero_Clothes[SecondMenuItem] = true;
                    wlbBAG.SubMoney(monet[SecondMenuItem]);

                    switch (SecondMenuItem) {
                        case 0:
                            wlbHeroPop.hero_ID = 0;
                            break;
                        case 1:
                            wlbHeroPop.hero_ID = 48;
                            break;
                        case 2:
                            wlbHeroPop.hero_ID = 49;
                            break;
                        default:
                            break;
                    }
                    // Only when OldMainState is 7 does this also swap the live hero actor. It is
                    // swapped only if its current type is one of the three hero types, so other
                    // actors at HeroPoint keep their type.
                    if (Game.OldMainState == 7) {
                        Actor act = GameScreen.act[Game.HeroPoint];
                        if (act.ActorType == 0 || act.ActorType == 48 || act.ActorType == 49) {
                            act.ActorType = wlbHeroPop.hero_ID;


                            // Animations are created lazily per type and shared by every actor of
                            // that type. initPic runs on each swap, even when the animation
                            // already exists.
                            if (ActorData.anim[(act.ActorType)] == null) {
                                ActorData.initAnim(act.ActorType);
                            }
                            ActorData.anim[(act.ActorType)].initPic();
                            act.anim = ActorData.anim[(act.ActorType)];

                        }
                    }

                    // A purchase saves both the settings and game slot 0. Just switching to an
                    // owned outfit saves only the settings.
                    GameData.saveinset();
                    GameData.saveGame(0);
                } else {
                    Moneytime = 0;
                    isMoneyNot = true;
                }
            } else {
                //判断是否已存在..有就更换==================

                switch (SecondMenuItem) {
                    case 0:
                        wlbHeroPop.hero_ID = 0;
                        break;
                    case 1:
                        wlbHeroPop.hero_ID = 48;
                        break;
                    case 2:
                        wlbHeroPop.hero_ID = 49;
                        break;
                    default:
                        break;
                }

                if (Game.OldMainState == 7) {
                    Actor act = GameScreen.act[Game.HeroPoint];
                    if (act.ActorType == 0 || act.ActorType == 48 || act.ActorType == 49) {
                        act.ActorType = wlbHeroPop.hero_ID;

                        if (ActorData.anim[(act.ActorType)] == null) {
                            ActorData.initAnim(act.ActorType);
                        }
                        ActorData.anim[(act.ActorType)].initPic();
                        act.anim = ActorData.anim[(act.ActorType)];

                    }
                }
                GameData.saveinset();
            }
        }
    }

    public static void DrawSystem(int X, int Y, int W, int H) {
        int RextW = 106;
        int RectH = 35;
        int WorldW = img_LeftMenuUI[7].getWidth();
        // The label image is a vertical strip of six equal frames. Rows 0 to 4 use frames 0 to 4,
        // and frame 5 is the sound row's alternate label.
        int WorldH = img_LeftMenuUI[7].getHeight() / 6;
        // Subtraction binds tighter than >>, so this is (RextW - WorldW) >> 1, which centres the
        // label in its row. The same holds for (W - RextW >> 1) and (H - 175 >> 1).
        int WorldX = RextW - WorldW >> 1;
        int WorldY = (RectH - WorldH) >> 1;
        // Five rows of 35 px give 175 px, hence the 175 used for vertical centring. With W=176 and
        // H=208 the menu starts at X+35, Y+16.
        for (int i = 0; i < 5; i++) {
            wlbPaint.TextBox(g2, img_LeftMenu[2], (W - RextW >> 1) + X,
                    (H - 175 >> 1) + Y + i * RectH, RextW, RectH, 0);
            // Row 2 shows frame 2 when sound is on and frame 5 when it is off. The highlight image
            // uses the same frame.
            if (i == 2) {
                if (s_bIsSound) {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                    if (SecondMenuItem == i) {
                        wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                                (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                    }
                } else {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, WorldH * 5, WorldW, WorldH, 0);
                    if (SecondMenuItem == i) {
                        wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                                (H - 175 >> 1) + Y + i * RectH + WorldY, 0, WorldH * 5, WorldW, WorldH, 0);
                    }
                }
            } else {
                wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                        (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                if (SecondMenuItem == i) {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, SecondMenuItem * WorldH, WorldW, WorldH, 0);
                }
            }
        }

        // The cursor sits at the right edge of the selected row, 10 px above its bottom.
        wlbPaint.drawImageFull(g2, img_LeftMenuUI[0],
                (W - RextW >> 1) + X + RextW, (H - 175 >> 1) + Y
                + SecondMenuItem * RectH + RectH - 10, 24);
    }

    public static void SystemPressed() {
        int w;
        int h;
        // The panel is capped at 176x208 only when the screen is larger in both dimensions;
        // otherwise it fills the screen. The hit boxes below repeat DrawSystem's row geometry, so
        // both must change together.
        if (width > 176 && height > 208) {
            w = 176;
            h = 208;
        } else {
            w = width;
            h = height;
        }
        int X = width - w >> 1;
        int Y = height - h >> 1;
        int RextW = 106;
        int RectH = 35;
        for (int i = 0; i < 5; i++) {
            if (wlbTouch.IsReleased((w - RextW >> 1) + X, (h - 175 >> 1) + Y + i
                    * RectH, RextW, RectH)) {
                // The first tap on a row only selects it, and a second tap on the selected row
                // activates it. The break stops after the first row hit.
                if (SecondMenuItem == i) {
                    switch (SecondMenuItem) {
                        case 0:
                            SecondMenuItem = 0;
                            RemoveLeftMenu();
                            MainState = 7;
                            break;
                        case 1:
                            SecondMenuItem = 0;
                            // Level id is (GateMenu_Index + 1) * 100 + (LittleGate_index + 1). For
                            // example, indexes 1 and 2 give 203.
                            int Gate = (GateMenu_Index + 1) * 100
                                    + (LittleGate_index + 1);
                            // Points are cleared before the map reload, and skills are reset after
                            // setGoMap.
                            Points = 0;
                            RemoveLeftMenu();
                            ScriptControl.setGoMap(Gate, 0, 0, 0);
                            wlbHeroPop.InitHeroskill_BAG();
                            break;
                        case 2:
                            // The flag is flipped before PlaySound, so the sound call sees the new
                            // setting.
                            s_bIsSound = !s_bIsSound;
                            Game.PlaySound(1);
                            break;
                        case 3:
                            MainState = 11;
                            s_byInfo = 3;
                            break;
                        case 4:
                            SecondMenuItem = 0;
                            GotoLittleGateMenu();
                            break;
                    }
                } else {
                    SecondMenuItem = i;
                }
                break;
            }
        }
        // Keys run in the same call as touches, so a tap and a key can both act in one frame. Up
        // and down wrap over rows 0 to 4. The confirm key repeats the tap actions exactly, so the
        // two switches must be kept in step.
        if (Game.DO_KEY(1028)) {
            if (SecondMenuItem > 0) {
                SecondMenuItem--;
            } else {
                SecondMenuItem = 4;
            }
            wav[10].playWAV(false);
        } else if (Game.DO_KEY(2304)) {
            if (SecondMenuItem < 4) {
                SecondMenuItem++;
            } else {
                SecondMenuItem = 0;
            }
            wav[10].playWAV(false);
        } else if (Game.DO_KEY(49184)) {
            switch (SecondMenuItem) {
                case 0:
                    SecondMenuItem = 0;
                    RemoveLeftMenu();
                    MainState = 7;
                    break;
                case 1:
                    SecondMenuItem = 0;
                    int Gate = (GateMenu_Index + 1) * 100
                            + (LittleGate_index + 1);
                    Points = 0;
                    RemoveLeftMenu();
                    ScriptControl.setGoMap(Gate, 0, 0, 0);
                    wlbHeroPop.InitHeroskill_BAG();
                    break;
                case 2:
                    s_bIsSound = !s_bIsSound;
                    Game.PlaySound(1);
                    break;
                case 3:
                    MainState = 11;
                    s_byInfo = 3;
                    break;
                case 4:
                    SecondMenuItem = 0;
                    GotoLittleGateMenu();
                    break;
            }
        } else if (Game.DO_KEY(65536)) {//后退
            // Back resets both menu indexes.
            MenuItem = 0;
            SecondMenuItem = 0;
        }
    }

    static boolean isMoneyNot;
    static int Moneytime;

    static int[][] Achieve_Date;
    static Image[] imgAchieve;
    static Image[] imgAchieve_icon;
    static Image[] imgAchieve_word;

    /**
     * Inner classes here are not static, so creating one needs a Game instance.
     */
    public class showAchieve {
        int Achieve_ID;
        int Achieve_X;
        int Achieve_Y;

        public showAchieve(int id, int x, int y) {
            Achieve_ID = id;
            Achieve_X = x;
            Achieve_Y = y;
        }

        /**
         * Achieve_Date row layout: [0] is the icon index, [1] is the word image index, and [3] is
         * the state. State 0 draws icon 15, state 1 draws the row's icon plus the imgAchieve[6]
         * overlay, and any other value draws the icon alone.
         */
        public void drawAchieve(int Y) {
            Graphics_B.drawImage(g2, imgAchieve[2],
                    width / 2 + 15, Achieve_Y,
                    3);
            Graphics_B.drawImage(g2, imgAchieve_word[Achieve_Date[Achieve_ID][1]],
                    width / 2 + 15, Achieve_Y,
                    3);
            if (Achieve_Date[Achieve_ID][3] == 0) {
                Graphics_B.drawImage(g2, imgAchieve_icon[15],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            } else if (Achieve_Date[Achieve_ID][3] == 1) {
                Graphics_B.drawImage(g2, imgAchieve_icon[Achieve_Date[Achieve_ID][0]],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
                Graphics_B.drawImage(g2, imgAchieve[6],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            } else {
                Graphics_B.drawImage(g2, imgAchieve_icon[Achieve_Date[Achieve_ID][0]],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            }
        }
    }

    public class Star {
        int Star_X = 0;
        int Star_Y = 0;
        int Star_W = 0;
        int Star_H = 0;
        int Star_SP = 0;

        public Star(int X, int Y, int W, int H, int SP) {
            Star_X = X;
            Star_Y = Y;
            Star_W = W;
            Star_H = H;
            Star_SP = SP;
        }
    }

    public class Guang {
        int Xw = 120;
        int Yw = 160;
        /**
         * Ten particles of seven ints each. [0]=1, [1..2] start at Xw/Yw, [3..4] are random x/y
         * steps, [5] is speed and [6] is colour.
         */
        public int[][] wwwd = new int[][]{new int[7], new int[7], new int[7],
                new int[7], new int[7], new int[7], new int[7], new int[7],
                new int[7], new int[7]};

        public Guang(int X, int Y, int Color) {
            Xw = X;
            Yw = Y;
            setGuang2(Color);
        }

        /**
         * Calling this again resets every particle to the origin with new random values.
         */
        public void setGuang2(int Color) {
            for (int i = 0; i < wwwd.length; i++) {
                wwwd[i][0] = 1;
                wwwd[i][1] = Xw;
                wwwd[i][2] = Yw;
                int x_tmep = Common.getRandomZF(20) + 1;
                int y_tmep = Common.getRandomZF(20) + 1;
                int sp = Common.getRandom(7) + 4;
                wwwd[i][3] = x_tmep;
                wwwd[i][4] = y_tmep;
                wwwd[i][5] = sp;
                wwwd[i][6] = Color;
            }
        }
    }

    public class Guang1 {
        int Xw = 120;
        int Yw = 160;
        /**
         * Same layout as Guang but with 14 particles. The x step comes from getRandomZF(6), while
         * the y step comes from getRandom(20) rather than getRandomZF.
         */
        public int[][] wwwd = new int[][]{new int[7], new int[7], new int[7],
                new int[7], new int[7], new int[7], new int[7], new int[7],
                new int[7], new int[7], new int[7], new int[7], new int[7],
                new int[7]};

        public Guang1(int X, int Y, int Color) {
            Xw = X;
            Yw = Y;
            setGuang1(Color);
        }

        public void setGuang1(int Color) {
            for (int i = 0; i < wwwd.length; i++) {
                wwwd[i][0] = 1;
                wwwd[i][1] = Xw;
                wwwd[i][2] = Yw;
                int x_tmep = Common.getRandomZF(6) + 1;
                int y_tmep = Common.getRandom(20) + 1;
                int sp = Common.getRandom(4) + 4;
                wwwd[i][3] = x_tmep;
                wwwd[i][4] = y_tmep;
                wwwd[i][5] = sp;
                wwwd[i][6] = Color;
            }
        }
    }

    /**
     * This class shares its name with the static field GateMenu; which one is meant depends on
     * whether the name is used as a type or a value.
     */
    public class GateMenu {
        int GateMenu_X = 0;
        int GateMenu_Y = 0;
        int GateMenu_Gate = 0;

        public GateMenu(int x, int y, int gate) {
            GateMenu_X = x;
            GateMenu_Y = y;
            GateMenu_Gate = gate;
        }
    }

    public class Enemy {
        int Enemy_ID = 0;

        public Enemy(int ID) {
            Enemy_ID = ID;
        }
    }

    public class Loot {
        int x;
        int y;
        int res_ID;
        int LV;
        int NUM;
        int Quality;
        int Addition;

        int Type = 0;
        int Type0_Y = 0;

        public Loot(int x, int y, int res_id, int lv, int num, int quality,
                    int addition) {
            this.x = x;
            this.y = y;
            this.res_ID = res_id;
            this.LV = lv;
            this.NUM = num;
            this.Quality = quality;
            this.Addition = addition;

            this.Type = 0;
            // Type0_Y starts 20 px above y.
            this.Type0_Y = this.y - 20;

        }
    }

    public class JiNengWord {
        int JiNeng_ID = 0;

        public JiNengWord(int ID) {
            JiNeng_ID = ID;
        }
    }

    public class HeroWord {
        int Type = 0;
        int index = 0;
        int color = 0;
        String str;
        int x = 0;
        int y = 0;

        public HeroWord(String str, int color) {
            this.str = str;
            this.Type = 0;
            this.index = 0;
            this.color = color;
        }
    }
}
