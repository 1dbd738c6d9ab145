package main;

import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbTask;
import wlb.wlbTouch;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

/**
 * In-game screen driver: GameMain picks one overlay or normal play each frame, and the About,
 * pause, potion, story-bar and HUD helpers share its static state.
 */
public class Game extends Variable implements Control {
    static headActor Act_ShuangBei_L;
    static headActor Act_ShuangBei_R;
    public static int Distance_Max;
    public static String StrSelect;
    public static UsedMethods UM;
    static int color;
    public static GameScreen gs;
    public static Image[] imgEnemyHead;
    public static Image[] imgHeroHead;
    public static Image[] imgMenuWoid;
    public static Image[] imgRenderSuper;
    public static Image[] imgSkillIcon;
    public static boolean s_bGameOver;
    public static byte s_byInfo;
    public static int width;
    public static int height;
    static Image[] s_imgTitle;
    private static boolean KeyHelp;
    static boolean KeyHelp1;
    public static int Difficulty;
    public static int DifficultyMax;
    static boolean GaveResAbout;
    static String[] GaveRes;
    static int[] DRUGNUM;
    static int[] LanDRUGNUM;
    public static int NUMQQQ;
    public static int Lan_NUMQQQ;
    static int H_MAX;
    static int H_Index;
    static boolean JuQing_switch;
    static boolean Is_SpreadOver;
    public static boolean shadowType;
    public static int shadType;
    public static boolean fadeinORfadeout;
    public static boolean IsSelect;
    public static int Select;
    static int ActR;
    static int wlbACT;
    static int SuperKill_X;
    static int SuperKill_Y;
    static int HongPingIndex;
    static boolean HongPing;
    public static int ScriptDateID;
    static int YaoBlinkIndex;
    static boolean IsYaoBlink;
    static int Yao_Count;
    static boolean IsDrawSuperKill;
    static int MenuItem;
    boolean StartGame;
    Image imgAbout_Back;
    boolean IsGameOver = false;

    @Override
    public void About() {
        // A release in this touch area leaves the screen: to state 36 before a game has started,
        // otherwise back to state 33 with menu item 1.
        if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
            if (!StartGame) {
                MainState = 36;
            } else {
                MenuItem = 1;
                MainState = 33;
                s_iMainCounter = 0;
            }
            // Dropping the image makes the next visit reload the background that matches the
            // current s_byInfo.
            imgAbout_Back = null;
            TextUtil.setPageReset();
            PAINT.clearRect(g2, 0);
        } else if (imgAbout_Back == null) {
            if (s_byInfo == 0) {
                imgAbout_Back = DAET.LoadImage("/about.png");
            } else if (s_byInfo == 1) {
                imgAbout_Back = DAET.LoadImage("/about1.png");
            }
        } else if (s_byInfo == 2) {
            wlbPaint.drawImageFull(g2, imgAbout_Back, 0, 0, 0);
            // Minus binds tighter than shift, so this is (30 - fontHeight) / 2, centering the
            // title in a 30 px band: a 20 px font gives y = 5.
            TextUtil.renderText(g2, "\u6e38\u620f\u8bbe\u7f6e", -1, 30 - Graphics_B.getFontHeight() >> 1, 15597476, 6895442, 20);
            String strTemp;
            if (s_bIsSound) {
                strTemp = "\u6e38\u620f\u58f0\u97f3\uff1a\u5f00\u542f";
            } else {
                strTemp = "\u6e38\u620f\u58f0\u97f3\uff1a\u5173\u95ed";
            }
            // (width - textWidth) >> 1 centers the line: width 480 and text 200 give x = 140.
            TextUtil.renderText(g2, strTemp, width - Graphics_B.getstringWidth(strTemp) >> 1, height >> 1, 0, 16777215, 20);
            TextUtil.renderSelection(g2, "\u66f4\u6539", "\u8fd4\u56de");
            if (DO_KEY(49184)) {
                // The sound flag flips before playing, so the sound is heard only when sound was
                // just turned on, if PlaySound honours the flag.
                s_bIsSound = !s_bIsSound;
                PlaySound(0);
            }
        } else if (s_byInfo == 0) {
            String Flow = A5Lib.A5Help.getNetworkFlowDesc();
            TextUtil.SHOWTEXT(g2, Text.about(), width / 2, 39, height, imgAbout_Back, null);
            DarwLR(-1, 2);
            if (Flow != null) {
                // The clip is reset to the full screen so the printed block is not cut by a clip
                // left from earlier drawing.
                g2.setClip(0, 0, width, height);
                TextUtil.drawPrint(g2, Flow, 16777215, 53, 440, width - 106, 200);
            }
        } else if (s_byInfo == 1) {
            TextUtil.SHOWTEXT(g2, Text.about(), width / 2, 39, height, imgAbout_Back, null);
            TextUtil.renderText(g2, "\u6e38\u620f\u5173\u4e8e", -1, 50, 16777215, 7875930, 20);
            String[] About = {"\u6e38\u620f\u540d\u79f0\uff1a", "\u6e38\u620f\u7c7b\u578b\uff1a",
                    "\u6e38\u620f\u7248\u672c\uff1a", "\u6e38\u620f\u5f00\u53d1\u5546\uff1a",
                    "\u5ba2\u670d\u7535\u8bdd\uff1a", "\u5ba2\u670d\u90ae\u7bb1\uff1a"};
            String[] About1 = {A5Lib.A5About.getGameName(), A5Lib.A5About.getGameType(),
                    A5Lib.A5About.getGameVersionName(), A5Lib.A5About.getCompanyName(),
                    A5Lib.A5About.getServiceCallNumber(), A5Lib.A5About.getServiceMail()};
            for (int i = 0; i < About.length; i++) {
                // A row with an empty value is skipped but keeps its slot, because y comes from i:
                // with a 20 px font, row 3 is always at y = 140.
                if (!About1[i].equals("")) {
                    TextUtil.renderText(g2, new StringBuilder(String.valueOf(About[i])).append(About1[i]).toString(), 53, MyFont.font.getHeight() * i + 80, 16777215, 7875930, 0);
                }
            }
            String DisClainmer = A5Lib.A5About.getDisClainmer();
            if (DisClainmer != null) {
                g2.setClip(0, 0, width, height);
                // The disclaimer starts below all six rows (6 * fontHeight + 80) whether or not
                // some rows were skipped.
                TextUtil.drawPrint(g2, DisClainmer, 16777215, 53, MyFont.font.getHeight() * 6 + 80, width - 106, 200);
            }
            DarwLR(-1, 2);
        }
    }

    /**
     * Clearing the highest unlocked difficulty unlocks the next one and saves; clearing a lower
     * one saves nothing. Splash images go into slots 1 to 4 only.
     */
    private void PassAllGame() {
        if (Difficulty == DifficultyMax) {
            DifficultyMax++;
            GameData.newGameSave();
        }
        ResetImage(true);
        for (int i = 1; i <= 4; i++) {
            s_imgTitle[i] = DAET.LoadImage("/UI/splash" + i + ".png");
        }
        GAME_OLD_STATE = 5;
        s_iMenuItem = 1;
    }

    /**
     * Updates run first (buffs, scripts, actors), then the map, effects and actors are drawn; the
     * HUD and win check run only in state 7.
     */
    private void playGame() {
        wlbHeroPop.BuffTime();
        ScriptControl.ScriptAtion();
        gs.actionActor(true);
        MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
        DrawSuperKill();
        UM.flashScreen1();
        UM.flashScreen3();
        guang2(g2);
        gs.showActor();
        if (MainState == 7) {
            showLvUp();
            DrawMoneyWord();
            DrawLoot();
            DrawHeroWord();
            PAINT.Shadow(g2);
            wlbTask.DarwTaskFinish(g2, 0, height / 3, 0);
            JuQing();
            KeyHelp();
            showTaskhelp();
            showGogo();
            renderSuper();
            showBroadcast(0, 50);
            ScriptControl.initScript();
            drawDieCount(g2, width / 2, 50);
            Actor HeroA = act[HeroPoint];
            // A hero in state 0 whose y reaches 0 wins the stage; the level runs toward y = 0, as
            // the distance bar also assumes.
            if (HeroA.getYpos() <= 0 && HeroA.ActorState == 0) {
                GotoWin();
            }
        }
    }

    // Rebuilds the sorted lists of healing (18) and mana (19) potions in the bag and their total counts
    public static void initTakeMedicine() {
        // Clearing the array first makes the null check pass, so both lists are always rebuilt
        // from the bag.
        DRUGNUM = null;
        int i;
        if (DRUGNUM == null) {
            // The result holds bag slots; counts are summed from the slots, then each entry is
            // replaced by its item ID in place.
            DRUGNUM = wlbBAG.getResProp(18, 1);
            if (DRUGNUM != null) {
                for (i = 0; i < DRUGNUM.length; i++) {
                    NUMQQQ = 0;
                }
                for (i = 0; i < DRUGNUM.length; i++) {
                    NUMQQQ += wlbBAG.getBAG_NUM(DRUGNUM[i]);
                    DRUGNUM[i] = wlbBAG.getBAG_ID(DRUGNUM[i]);
                }
                // Ascending sort by item ID, so USEMedicine always tries the lowest ID first.
                for (i = 1; i < DRUGNUM.length; i++) {
                    for (int j = 0; j < i; j++) {
                        if (DRUGNUM[j] > DRUGNUM[i]) {
                            int wlbTemp = DRUGNUM[i];
                            DRUGNUM[i] = DRUGNUM[j];
                            DRUGNUM[j] = wlbTemp;
                        }
                    }
                }
            } else {
                // No healing potions leaves DRUGNUM null and the total at 0.
                NUMQQQ = 0;
            }
        }
        LanDRUGNUM = null;
        if (LanDRUGNUM == null) {
            LanDRUGNUM = wlbBAG.getResProp(19, 1);
            if (LanDRUGNUM != null) {
                for (i = 0; i < LanDRUGNUM.length; i++) {
                    Lan_NUMQQQ = 0;
                }
                for (i = 0; i < LanDRUGNUM.length; i++) {
                    Lan_NUMQQQ += wlbBAG.getBAG_NUM(LanDRUGNUM[i]);
                    LanDRUGNUM[i] = wlbBAG.getBAG_ID(LanDRUGNUM[i]);
                }
                for (i = 1; i < LanDRUGNUM.length; i++) {
                    for (int j = 0; j < i; j++) {
                        if (LanDRUGNUM[j] > LanDRUGNUM[i]) {
                            int wlbTemp = LanDRUGNUM[i];
                            LanDRUGNUM[i] = LanDRUGNUM[j];
                            LanDRUGNUM[j] = wlbTemp;
                        }
                    }
                }
                return;
            }
            // Reached only when there are no mana potions.
            Lan_NUMQQQ = 0;
        }
    }

    // isWlb: manual use when HP is not full; otherwise automatic use below half HP
    public static boolean USEMedicine(boolean isWlb) {
        boolean used = true;
        if (isWlb) {
            if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0)) {
                if (DRUGNUM != null) {
                    for (int i = 0; i < DRUGNUM.length; i++) {
                        // A result of 1 counts as refused: the icon starts blinking and the next
                        // ID is tried. Any other result counts as used.
                        if (wlbBAG.Res_Use(DRUGNUM[i]) != 1) {
                            addWord(new StringBuilder("\u4f7f\u7528").append(wlbproperty.getResName(DRUGNUM[i])).toString(), 65322);
                            // Counts changed, so both lists and totals are rebuilt.
                            initTakeMedicine();
                            Yao_Count = 30;
                            return used;
                        }
                        if (!IsYaoBlink) {
                            IsYaoBlink = true;
                            YaoBlinkIndex = 8;
                        }
                    }
                }
            } else if (isWlb) {
                addBroadcast("\u751f\u547d\u5df2\u6ee1", 1, 9);
            }
        } else if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0) / 2 && DRUGNUM != null) {
            int i = 0;
            while (i < DRUGNUM.length) {
                if (wlbBAG.Res_Use(DRUGNUM[i]) == 1) {
                    if (!IsYaoBlink) {
                        IsYaoBlink = true;
                        YaoBlinkIndex = 8;
                    }
                    i++;
                } else {
                    addWord(new StringBuilder("\u4f7f\u7528").append(wlbproperty.getResName(DRUGNUM[i])).toString(), 65322);
                    DRUGNUM = null;
                    if (DRUGNUM == null) {
                        initTakeMedicine();
                    }
                    Yao_Count = 30;
                    return used;
                }
            }
        }
        return false;
    }

    public static void AutomaticTakeMedicine() {
    }

    /**
     * Switching direction mid-slide mirrors H_Index so the bars move on from their current height:
     * H_MAX 60, opened to 20, closing resumes at 40 (bar 60 - 40 = 20). A finished slide restarts
     * at 0.
     */
    public static void setJuQing(boolean IS) {
        boolean IswlbTemp = JuQing_switch;
        JuQing_switch = IS;
        Is_SpreadOver = false;
        if (H_Index < H_MAX) {
            if (JuQing_switch) {
                if (!IswlbTemp) {
                    H_Index = H_MAX - H_Index;
                }
            } else if (IswlbTemp) {
                H_Index = H_MAX - H_Index;
            }
        } else {
            H_Index = 0;
        }
    }

    public static boolean get_JuQing_switch() {
        return JuQing_switch;
    }

    public static boolean getIs_SpreadOver() {
        return Is_SpreadOver;
    }

    // Draws the black story bars at the top and bottom, sliding them in or out
    public void JuQing() {
        // Draws while sliding, or while the bars are held on; once closed and settled, nothing is
        // drawn. The clip reaches 20 px past both sides.
        if (!getIs_SpreadOver() || get_JuQing_switch()) {
            g2.setClip(-20, 0, width + 40, height);
            g2.setColor(0);
            if (get_JuQing_switch()) {
                g2.fillRect(-20, 0, width + 40, H_Index);
                g2.fillRect(-20, height - H_Index, width + 40, H_Index);
            } else {
                g2.fillRect(-20, 0, width + 20, H_MAX - H_Index);
                g2.fillRect(-20, height - (H_MAX - H_Index), width + 40, H_MAX - H_Index);
            }
            if (!getIs_SpreadOver()) {
                // 5 px per frame, clamped to H_MAX once passed, which ends the slide.
                H_Index += 5;
                if (H_Index > H_MAX) {
                    Is_SpreadOver = true;
                    H_Index = H_MAX;
                }
            }
        }
    }

    public void gotoPause() {
        MainState = 9;
        s_iMenuItem = IsMess ? 0 : 1;
        s_iMainCounter = 0;
        ResetImage(false);
    }

    public static void setSelect(String str) {
        IsSelect = true;
        TextUtil.releasePrintText(true);
        StrSelect = str;
    }

    public static void EmptySelect() {
        IsSelect = false;
        Select = 0;
        TextUtil.releasePrintText(true);
        StrSelect = null;
    }

    @Override
    public void GameMain() {
        if (IsGameOver) {
            drawDieCount(g2, width / 2, 50);
        } else if (s_bAllClear) {
            PassAllGame();
        } else if (IsSelect) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            JuQing();
            // Select stays 0 until answered; 1 runs the script in column 2, 2 the one in column 3.
            Select = UM.renderYesNO(StrSelect, "\u662f", "\u5426");
            if (Select != 0) {
                // A negative ScriptDateID means no script waits on the answer, so the dialog just
                // closes.
                if (ScriptDateID >= 0) {
                    if (Select == 1) {
                        int ID = ScriptDateID;
                        ScriptDate[ID][7] = 99;
                        ScriptControl.setInitScript(ScriptDate[ID][2], true);
                        EmptySelect();
                        ScriptDateID = -1;
                        IsSelect = false;
                    } else if (Select == 2) {
                        int ID = ScriptDateID;
                        ScriptDate[ID][7] = 99;
                        ScriptControl.setInitScript(ScriptDate[ID][3], true);
                        EmptySelect();
                        ScriptDateID = -1;
                    }
                }
                // Any answer closes the dialog, with or without a script.
                IsSelect = false;
            }
        } else if (shadowType) {
            switch (shadType) {
                // Case 0 waits until the shadow effect reports done before resuming the script;
                // case 1 resumes at once.
                case 0:
                    if (PAINT.Shadow(g2, true, 2, 1)) {
                        shadowType = false;
                        ScriptControl.ScriptAtion();
                    }
                    break;
                case 1:
                    shadowType = false;
                    ScriptControl.ScriptAtion();
                    break;
                default:
                    break;
            }
            JuQing();
            ScriptControl.ScriptShow(g2);
        } else if (HelpMessge) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            ScriptControl.ScriptShow(g2);
            JuQing();
            renderDalog();
        } else if (fadeinORfadeout) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            JuQing();
            boolean iS = TextUtil.DrawString(g2, " ", 5, height / 2 - 64, width - 10, 128, 0, 16777215);
            if (iS) {
                fadeinORfadeout = false;
            }
        } else if (GaveResAbout) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            ScriptControl.ScriptShow(g2);
            JuQing();
            GaveRes();
        } else if (KeyHelp1) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            JuQing();
            SkillIcon(0, height);
            KeyHelp();
            ScriptControl.ScriptShow(g2);
        } else {
            playGame();
            int i = GameData.DoorTime;
        }
    }

    public static void setSuperKill() {
        // Positions are fixed point with 8 fraction bits: Xpos 25600 is pixel 100.
        SuperKill_X = act[HeroPoint].Xpos >> 8;
        SuperKill_Y = act[HeroPoint].Ypos >> 8;
        ActR = 40;
        wlbACT = 0;
        IsDrawSuperKill = true;
    }

    // Expanding elliptical rings around the hero's position when the super kill fires
    public void DrawSuperKill() {
        if (IsDrawSuperKill) {
            int X = SuperKill_X;
            int Y = SuperKill_Y;
            g2.setClip(0, 0, width, height);
            color = 13828095;
            g2.setColor(color);
            g2.drawArc((X - (ActR / 2)) - GameScreen.CameraX, ((Y - ((ActR / 4) / 2)) - GameScreen.CameraY) + 3, ActR, ActR / 4, 0, 360);
            color = 7403517;
            g2.setColor(color);
            g2.drawArc((X - ((ActR - 5) / 2)) - GameScreen.CameraX, ((Y - (((ActR - 5) / 4) / 2)) - GameScreen.CameraY) + 3, ActR - 5, (ActR - 5) / 4, 0, 360);
            color = 951286;
            g2.setColor(color);
            g2.drawArc((X - ((ActR - 10) / 2)) - GameScreen.CameraX, ((Y - (((ActR - 10) / 4) / 2)) - GameScreen.CameraY) + 3, ActR - 10, (ActR - 10) / 4, 0, 360);
            // Growth speeds up: r is drawn at 40, 50, 70, 100, 140 and 190, then reaches 250,
            // passes 200 and stops after six frames.
            ActR += wlbACT + 10;
            wlbACT += 10;
            if (ActR > 200) {
                ActR = 0;
                wlbACT = 0;
                IsDrawSuperKill = false;
            }
        }
    }

    public void renderSuper() {
        // The HUD is hidden during a black screen or a script action.
        if (!MAP.BlackScreen && !ScriptAction) {
            showCool();
            DoorBar();
            SecondMenuForm();
            HeroHeadP(0, 0);
            AutomaticTakeMedicine();
            SkillIcon(0, height - 50);
            MenuWoid();
        }
    }

    public void LoadRenderSuper() {
        int NUM = 1;
        imgRenderSuper = new Image[NUM];
        for (int i = 0; i < imgRenderSuper.length; i++) {
            imgRenderSuper[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/ui").append(i).append(".png").toString());
        }
        LoadHeroHead();
        LoadSkillIcon();
        LoadEnemyHead();
        LoadimgMenuWoid();
    }

    public void removeRenderSuper() {
        imgRenderSuper = null;
        removeHeroHead();
        removeSkillIcon();
        removeEnemyHead();
        removeimgMenuWoid();
    }

    public void LoadHeroHead() {
        int NUM = 4;
        imgHeroHead = new Image[NUM];
        for (int i = 0; i < imgHeroHead.length; i++) {
            imgHeroHead[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/HeroHead/ui").append(i).append(".png").toString());
        }
    }

    public static void LoadSkillIcon() {
        int NUM = 2;
        imgSkillIcon = new Image[NUM];
        for (int i = 0; i < imgSkillIcon.length; i++) {
            imgSkillIcon[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/skill/ui").append(i).append(".png").toString());
        }
    }

    public void LoadEnemyHead() {
        int NUM = 2;
        imgEnemyHead = new Image[NUM];
        for (int i = 0; i < imgEnemyHead.length; i++) {
            imgEnemyHead[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/Enemy/ui").append(i).append(".png").toString());
        }
    }

    public static void LoadimgMenuWoid() {
        // MenuWoid indexes slots 0 to 10, so this array must hold 11 images and be loaded before
        // MenuWoid runs.
        int NUM = 11;
        imgMenuWoid = new Image[NUM];
        for (int i = 0; i < imgMenuWoid.length; i++) {
            imgMenuWoid[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/menu/ui").append(i).append(".png").toString());
        }
    }

    public void removeHeroHead() {
        imgHeroHead = null;
    }

    public void removeSkillIcon() {
        imgSkillIcon = null;
    }

    public void removeEnemyHead() {
        imgEnemyHead = null;
    }

    public void removeimgMenuWoid() {
        imgMenuWoid = null;
    }

    public static void MenuWoid() {
        // The HUD is hidden while help, a reward or game over is showing.
        if (!HelpMessge && !GaveResAbout && !s_bGameOver) {
            DarwLR(1, 3);
            wlbPaint.drawRegionFull(g2, imgMenuWoid[2], width / 2, 0, 0, 17);
            wlbPaint.drawNum_16(g2, imgMenuWoid[3], getPoints(), width / 2, (imgMenuWoid[2].getHeight() / 2) - 5, 3);
            wlbPaint.drawImageFull(g2, imgMenuWoid[9], width / 2, height, 33);
            Actor HeroA = act[HeroPoint];
            // Progress marker along the distance bar
            wlbPaint.drawImageFull(g2, imgMenuWoid[10], ((width / 2) - (imgMenuWoid[9].getWidth() / 2)) + 3 + (((imgMenuWoid[9].getWidth() - 6) * (Distance_Max - (HeroA.getYpos() >> 8))) / Distance_Max), (height - imgMenuWoid[9].getHeight()) - 2, 33);
            if (HeroA.IsMan) {
                // HongPingIndex cycles 0, 1, 2, 3, 4, 3, 2 and back to 0, so the value passed here
                // pulses between 90 and 210.
                wlbPaint.drawImage(g2, imgMenuWoid[0], -40, -40, (HongPingIndex * 30) + 90, 2, 20);
                wlbPaint.drawImage(g2, imgMenuWoid[0], width + 30, -60, (HongPingIndex * 30) + 90, 3, 24);
                wlbPaint.drawImage(g2, imgMenuWoid[0], -30, height + 20, (HongPingIndex * 30) + 90, 0, 36);
                wlbPaint.drawImage(g2, imgMenuWoid[0], width, height, (HongPingIndex * 30) + 90, 1, 40);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[5], width, 8, 0, 24);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[6], width, 50, 0, 24);
                // Clipped width is proportional: 30 of 60 on a 100 px bar shows 50 px. ManIndexMAX
                // must be nonzero.
                wlbPaint.drawClipImage(g2, imgMenuWoid[8], width - 10, 59, 0, 0, (HeroA.ManIndex * imgMenuWoid[8].getWidth()) / HeroA.ManIndexMAX, imgMenuWoid[8].getHeight(), 24);
                if (!HongPing) {
                    HongPingIndex++;
                    if (HongPingIndex > 3) {
                        HongPing = true;
                    }
                } else {
                    HongPingIndex--;
                    if (HongPingIndex <= 1) {
                        HongPingIndex = 0;
                        HongPing = false;
                    }
                }
            }
            if (HeroA.HeroShuangBei) {
                wlbPaint.drawRegionFull(g2, imgMenuWoid[4], 0, 8, 0, 20);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[6], 0, 50, 0, 20);
                // Same proportional clip for ShuangBeiTime; ShuangBeiTime_Max must be nonzero.
                wlbPaint.drawClipImage(g2, imgMenuWoid[7], 10, 59, 0, 0, (imgMenuWoid[7].getWidth() * HeroA.ShuangBeiTime) / HeroA.ShuangBeiTime_Max, imgMenuWoid[7].getHeight(), 20);
                Act_ShuangBei_L.renderActor1(90, height / 4);
                Act_ShuangBei_R.renderActor1(width - 90, height / 4);
            }
        }
    }
}
