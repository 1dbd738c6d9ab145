package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.SOUND;
import king86.SoundEffect;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {
	public static GameScreen gs;

	public static SOUND sound;//声音类
	public static SOUND[] wav;	// 音效
	public static SoundEffect Sound_Effect;// 音效类,

	public static UsedMethods UM;

	static Image s_imgkeyhelp;
	static headActor act_KeyHelp;
	
	static Image[] s_imgTitle;


	public static int wav_Max;


	public static int width;
	public static int height;

	public static other Other;

	public static MessBuy Buy;
	public static int DieCount = 0;
	public static int DieCountMAX = 0;
	public static boolean IsDieCount = false;

	// The countdown runs in frames, 20 per second
	public static void setDieTime(int sec) {
		Dieindex = 20 * sec;
	}

	/**
	 * Counted down once per drawDieCount call and shown as Dieindex / 20 seconds, so
	 * setDieTime(30) gives 600, which reads 30 s and then 29 s after one frame.
	 */
	static int Dieindex = 0;

	public static int GameLayerIndex = 0;
	public static int GateMenu_Index = 0;

	public static int ShowEquip_BAG_ID;
	static int lookPop_Y = 0;
	public static boolean IsEquipShow = false;
	static headActor EquipShow = null;

	static Image img_LittleGateMenuBack;
	static Image[] img_LittleGateMenu;
	public static headActor GateMenuHero;
	public static headActor GateMenuDaoGuang;
	public static headActor GateMenuGuangQuan;
	public static headActor GateMenuJianBian;
	public static headActor[] GateMenu;
	static Image[] img_LittleGateMenuUI;
	public static headActor LittleGateGuanQuan;
	static headActor[] LittleGate_XingXing_Liang;
	static Image Imgload;

	static int ScriptPiont = 0;

	static headActor Act_ShuangBei_L = null;
	static headActor Act_ShuangBei_R = null;

	static int degree_offset;

	int wlb_SPSinxdex = 0;
	int wlb_SPS = 0;
	long wlb_SPSS = 0;
	int loadingTextSel = 0;

	// Start data of the inset images, one table per layout
	int[][][] initInsetImg_Date = {
			{ { 0, 50, 24, 0 }, { width, 50, 20, 0 }, { 0, 257, 24, 0 }, { 0, 474, 24, 0 }, { width, 257, 20, 0 } },
			{ { 0, 0, 24, 0 }, { width, 124, 20, 0 }, { width, 35, 20, 0 }, { width, 334, 20, 0 }, { 0, height, 40, 0 } },
			{ { 0, 40, 24, 0 }, { width / 2, -214, 17, 0 }, { width, 40, 20, 0 }, { width, 230, 20, 0 },
					{ 0, height - 110 + 40, 40, 0 } },
			{ { 0, 0, 24, 0 }, { width, 0, 20, 0 }, { 0, 185, 24, 0 }, { width, 185, 20, 0 }, { 0, 375, 24, 0 },
					{ width, 566, 20, 0 } } };
	int MoveIndex = 0;
	// Target data of the inset images, one table per layout
	int[][][] goalInsetImg_Date = {
			{ { 322, 50, 30, 20 }, { width - 154, 50, 30, 20 }, { 196, 257, 30, 20 }, { 196, 474, 30, 20 },
					{ width - 285, 257, 30, 100 } },
			{ { 480, 0, 40, 20 }, { 0, 124, 60, 20 }, { width - 235, 35, 40, 20 }, { width - 322, 334, 40, 20 },
					{ 480, height, 40, 100 } },
			{ { 152, 40, 40, 20 }, { width / 2, 40, 60, 20 }, { width - 152, 40, 40, 20 }, { width - 466, 230, 60, 20 },
					{ 466, height - 110 + 40, 60, 100 } },
			{ { 240, 0, 40, 20 }, { width - 236, 0, 60, 20 }, { 241, 185, 40, 20 }, { width - 237, 185, 40, 20 },
					{ 480, 375, 40, 20 }, { 0, 566, 40, 200 } } };
	int Exit_Oid = 0;
	boolean IsOneOccupation = false;
	int wlbX = 60;
	int wlbY = 0;
	int[][] ct = null;
	int[] ct1 = { 0, 1, 2 };
	boolean IsZ = false;
	int aaaa = 0;
	boolean IsX = false;
	int selGame = 0;
	String[] upGame = { "\u7cbe\u54c1\u6e38\u620f\u63a8\u8350", "\u300a\u5c11\u6797II\u300b",
			"\u300a\u60c5\u5251\u5929\u6daf\u300b" };
	int RMNPoint = 0;
	int JiNengIndex = 0;
	boolean IsSecondMenu_OK = false;
	boolean IsBuydrugstore = true;
	boolean IsVerify = false;
	int CaoZuoIndex = 0;
	int SJ_Time = 0;
	boolean IsVerifytemp = true;
	/**
	 * Computed once when the object is built, from the height at that moment; with height 480 it
	 * is 136 + 70 + 10 + 208 - 200 = 224.
	 */
	int WordY = ((height - 208) >> 1) + 70 + 10 + 208 - 200;
	private int RML_sPoint = 0;
	int rightMenuIndex = 0;
	int rightMenuIndex1 = 0;
	int rightMenuIndex3 = 0;
	boolean ReadOpen = false;
	int ccccc = 10;
	int s_iMAIN_COUNTER = 0;
	int showGateTimer = 0;
	int GateLine_W = 0;
	int GateStr_H = 0;
	int keyhelpFrame = 0;
	int HP_w = 0;
	int MP_w = 0;
	public boolean IsPress = false;
	int key_jineng = 0;
	byte MenuState = 0;
	int menuFrame = 0;
	boolean[] Ismenu = { true, true, true, true, true, true, true, true, true, true };
	int MenuItem_wlb = 0;
	public int Menu_Key = 0;
	int Menu_Key_X = 0;
	int EX = 0;
	boolean headID = false;
	boolean IsFlipH = false;
	byte Headsite = 0;

	public class GateMenu {
		int GateMenu_X = 0;
		int GateMenu_Y = 0;
		int GateMenu_Gate = 0;

		public GateMenu(int X, int Y, int Gate) {
			GateMenu_X = X;
			GateMenu_Y = Y;
			GateMenu_Gate = Gate;
		}
	}

	public void drawEquipShow(Graphics g) {
		if (IsEquipShow) {
			g.setClip(0, 0, width, height);
			wlbScreenEffect.fillRect(g, 0, 0, width, height, 0x88000000);
			// The first shown frame only creates the actor; it starts drawing from the next frame.
			if (EquipShow == null) {
				EquipShow = new headActor();
				EquipShow.initProperty(67, 0);
			} else {
				EquipShow.renderActor1(width / 2 + 40, 130);
				if (EquipShow.ActorState == 1 && EquipShow.checkAnimEnd()) {
					EquipShow.gotoState(0, true);
				}
				int W = width - 100;
				int H = 100;
				g.setColor(0);
				// The text clip spans y 155 to 245, so restarting at lookPop_Y = -100 puts the
				// text at y 255, just below the box.
				g.setClip(85, 155, W - 12, 90);
				int[] WH = TextUtil.drawPrint(g, wlbBAG.getResProp(ShowEquip_BAG_ID), 0xffffff, 85, 155 - lookPop_Y,
						W - 12, -1);
				TextUtil.breakPrint();
				g.setClip(0, 0, width, height);
				g.setColor(0);
				Graphics_B.drawString(g, "返回", width, height, 40);
				g.setColor(0xffffff);
				Graphics_B.drawString(g, "返回", width - 1, height - 1, 40);
				// Scroll the description text, restarting from below once it has passed
				lookPop_Y += 5;
				if (lookPop_Y > WH[2]) {
					lookPop_Y = -H;
				}
				if (keyFire(false)) {
					// This adds to the 5 above, so holding fire scrolls 15 per frame.
					lookPop_Y += 10;
				} else if (DO_KEY(65536) || wlbTouch.IsReleased(width - 100, height - 60, 100, 60)) {
					// Field 7 of the current script entry is set to 99 before the panel is
					// released.
					ScriptDate[ScriptPiont][7] = 99;
					removeEquipShow();
				}
			}
		}
	}

	public void drawDieCount(Graphics g, int X, int Y) {
		if (IsDieCount && !ScriptAction) {
			int textWidth = Graphics_B.getstringWidth("还需要击中" + (DieCountMAX - DieCount) + "支箭");
			// The box is the text width plus 12 wide and two font lines plus 12 high, centred on
			// X.
			int boxX = X - (textWidth + 10) / 2 - 1;
			int boxY = Y - 4 - 1;
			int W = textWidth + 10 + 2;
			int H = Graphics_B.getFontHeight() + 8 + 2 + Graphics_B.getFontHeight() + 2;
			g.setClip(boxX, boxY, W, H);
			g.setColor(0x258EA8);
			g.fillRect(boxX, boxY, W, H);
			g.setColor(0);
			g.fillRect(boxX - 1, boxY + 1, W - 2, H - 2);
			g.setColor(0xffffff);
			Graphics_B.drawString(g, "还需要击中" + (DieCountMAX - DieCount) + "支箭", W / 2 + boxX, boxY + 4, 17);
			Graphics_B.drawString(g, "剩下时间" + Dieindex / 20 + "秒", W / 2 + boxX,
					Graphics_B.getFontHeight() + boxY + 2 + 4, 17);
			// Clamped at zero so the shown time never goes negative; the check below then fires on
			// this same frame.
			Dieindex--;
			if (Dieindex < 0) {
				Dieindex = 0;
			}
			// Time is up: every marked role and enemy dies and script 95 runs
			if (Dieindex <= 0) {
				int j;
				// Role and enemy slots run from start up to but not including end, and only actors
				// with Virtue[3] set are killed.
				for (j = ScriptControl.role_Start; j < ScriptControl.role_End; j++) {
					Actor actor = act[j];
					if (actor.Virtue[3]) {
						actor.setDie();
					}
				}
				for (j = ScriptControl.enemyAP_Start; j < ScriptControl.enemyAP_End; j++) {
					Actor actor = act[j];
					if (actor.Virtue[3]) {
						actor.setDie();
					}
				}
				ScriptControl.setScript(95, false);
				ScriptControl.setTempScript(95);
				DieCount = 0;
				// Clearing the flag stops the countdown box from being drawn again until it is
				// re-armed.
				IsDieCount = false;
				return;
			}
		}
	}

	/**
	 * Depends on GateMenu_Index; index 0 loads m1_bk.png and 0_0.png.
	 */
	static void initLittleGateMenu() {
		img_LittleGateMenuUI = null;
		img_LittleGateMenuUI = new Image[5];
		for (int i = 0; i < img_LittleGateMenuUI.length; i++) {
			if (img_LittleGateMenuUI[i] == null) {
				img_LittleGateMenuUI[i] = DAET.LoadImage("/UI/LittleGateMenuUI/ui" + i + ".png");
			}
		}
		img_LittleGateMenuBack = DAET.LoadImage("/UI/LittleGateMenuUI/m" + (GateMenu_Index + 1) + "_bk.png");
		img_LittleGateMenu = new Image[6];
		img_LittleGateMenu[0] = DAET.LoadImage("/UI/LittleGateMenuUI/" + GateMenu_Index + "_0.png");
		img_LittleGateMenu[1] = DAET.LoadImage("/UI/LittleGateMenuUI/0_1.png");
		img_LittleGateMenu[2] = DAET.LoadImage("/UI/LittleGateMenuUI/0_2.png");
		img_LittleGateMenu[3] = DAET.LoadImage("/UI/LittleGateMenuUI/0_3.png");
		img_LittleGateMenu[4] = DAET.LoadImage("/UI/LittleGateMenuUI/0_4.png");
		img_LittleGateMenu[5] = DAET.LoadImage("/UI/LittleGateMenuUI/ui9.png");
	}

	static void RemoveLittleGateMenuImage() {
		img_LittleGateMenuUI = null;
		img_LittleGateMenuBack = null;
		img_LittleGateMenu = null;
		LittleGate_XingXing_Liang = null;
		GateMenuJianBian = null;
		LittleGateGuanQuan = null;
	}

	static Image[] img_MenuGateUI;

	static void initGateMenuImage() {
		// This resets the chosen gate, so the little gate menu must be built after the index is
		// picked again.
		GateMenu_Index = 0;
		img_MenuGateUI = null;
		img_MenuGateUI = new Image[2];
		for (int i = 0; i < img_MenuGateUI.length; i++) {
			if (img_MenuGateUI[i] == null) {
				img_MenuGateUI[i] = DAET.LoadImage("/UI/GateMenuUI/ui" + i + ".png");
			}
		}
	}

	static void RemoveGateMenuImage() {
		img_MenuGateUI = null;
		GateMenu = null;
		GateMenuDaoGuang = null;
		GateMenuGuangQuan = null;
		GateMenuHero = null;
	}

	static Image[] img_hitnum;

	static void initRightMenuImage() {

	}

	public static Image[] ImgJineng_UI;
	public static Image[] ImageRelease_UI;
	static int Jineng_UI_NUM;

	/**
	 * Jineng_UI_NUM must be set, and img_hitnum must hold at least two slots, before this runs.
	 */
	public static void initImage(int MP) {
		ImgJineng_UI = new Image[Jineng_UI_NUM];
		ImageRelease_UI = new Image[Jineng_UI_NUM];

		for (int i = 0; i < ImgJineng_UI.length; i++) {
			if (ImgJineng_UI[i] == null) {
				ImgJineng_UI[i] = DAET.LoadImage("/Point/jn" + i + ".png");
			}
			if (ImageRelease_UI[i] == null) {
				ImageRelease_UI[i] = DAET.LoadImage("/PointRelease/r" + i + ".png");
			}
		}

		if (img_hitnum[0] == null) {
			img_hitnum[0] = DAET.LoadImage("/UI/hitnum1.png");
		}
		if (img_hitnum[1] == null) {
			img_hitnum[1] = DAET.LoadImage("/UI/hitnum2.png");
		}

		initImageActor();
	}

	static void initImageActor() {

		// Each script record is ScriptDateLen long and starts with an animation index; IsOpen
		// stops an animation from being loaded twice.
		for (int i = 0; i < s_byScript.length; i += ScriptDateLen) {
			if (ActorData.anim[s_byScript[i]] != null) {
				if (!ActorData.anim[s_byScript[i]].IsOpen) {
					ActorData.anim[s_byScript[i]].initPic();
				}
			}
//			载入所有脚步用到的动画文件

		}

	}

	public static void ResetImage(boolean All) {
		Act_ShuangBei_L = null;
		Act_ShuangBei_R = null;
		RemoveGateMenuImage();
		for (int i = 0; i < img_hitnum.length; i++) {
			img_hitnum[i] = null;
		}
		for (int i = 0; i < s_imgTitle.length; i++) {
			s_imgTitle[i] = null;
		}
		RemoveCover();
		s_imgkeyhelp = null;
		act_KeyHelp = null;
		// With All set, the screen releases its resources; otherwise only the animation data is
		// dropped.
		if (All) {
			gs.releaseResource();
		} else {
			for (int i = 0; i < ActorData.anim.length; i++) {
				if (ActorData.anim[i] != null) {
					ActorData.anim[i].RemoveAnimData();
				}
			}
		}
		MAP.ClearMapImage();

		// Run after all the references above are cleared, so the released images can be reclaimed.
		java.lang.System.gc();
	}

	public Game() {
		Buy = new MessBuy();
		Other = new other();
		gs = new GameScreen();

		UM = new UsedMethods();
		Buy.loadBuyDate();

		sound = new SOUND(Demo.Midlet);
		// wav_Max must be set before construction; one SOUND is made per slot.
		wav = new SOUND[wav_Max];

		Sound_Effect = new SoundEffect(Demo.Midlet);
		initSoundEffect();

		for (int i = 0; i < wav.length; i++) {
			wav[i] = new SOUND(Demo.Midlet, i);

		}
		initLOGO();
	}

	public void TiaoShi(Graphics g) {
		// Counts calls and publishes the count once a second of wall time has passed.
		wlb_SPSinxdex++;
		if (System.currentTimeMillis() - wlb_SPSS >= 1000) {
			wlb_SPS = wlb_SPSinxdex;
			wlb_SPSinxdex = 0;
			wlb_SPSS = System.currentTimeMillis();
		}

		Runtime runtime = Runtime.getRuntime();
		String totalMem = "游戏内存:" + Long.toString(runtime.totalMemory() / 1024) + "KB";
		String freeMem = "使用内存:" + Long.toString(runtime.totalMemory() / 1024 - runtime.freeMemory() / 1024) + "KB";
		// Used KB over one percent of the total; with 8192 KB in total and 2048 KB free this gives
		// 6144 / 81 = 75%.
		String RunMenu = "内存使用率:" + Long
				.toString((runtime.totalMemory() / 1024 - runtime.freeMemory() / 1024) / (runtime.totalMemory() / 1024 / 100)) + "%";

		String FPS = "帧速:" + wlb_SPS;

		g.setColor(0xff0000);
		g.setClip(0, 0, width, height);
		g.drawString(totalMem, 0, 0, 0);
		g.drawString(freeMem, 0, Graphics_B.getFontHeight(), 0);
		g.drawString(RunMenu, 0, Graphics_B.getFontHeight() * 2, 0);
		g.drawString(FPS, 0, Graphics_B.getFontHeight() * 3, 0);

	}

	public static int getGameLayerIndex() {
		return GameLayerIndex;
	}

	public void paint(Graphics g) {
		UsedMethods.Translate(g);
		// Grows by 10 on every frame.
		degree_offset = degree_offset + 10;
		// Reset every frame before the game draws.
		GameLayerIndex = 0;
		inGame(g);
	}

	public void InitTips() {
		// Characters per line are the width in font widths less one; width 480 with 16-pixel
		// glyphs gives 29.
		String[] loadingS = TextUtil.splitString(Text.loadinghelp()[loadingTextSel], width / Graphics_B.getFontWidth() - 1);
		// One extra line is kept for the heading, and 20 pixels of padding.
		int tishiH = (loadingS.length + 1) * Graphics_B.getFont_Height() + 20;
		// The box is centred vertically and then raised by 10.
		int tishiY = (height - tishiH) >> 1;
		tishiY -= 10;
		if (Imgload == null) {
			Imgload = DAET.LoadImage("/UI/load.png");
		}
		wlbPaint.TextBox(g2, Imgload, width / 2, tishiY, width, tishiH, 17);
		TextUtil.renderText(g2, "小提示：", -1, tishiY + 10, 0xEDFFA4, 0x611700, 20);
		for (int i = 0; i < loadingS.length; i++) {
			TextUtil.renderText(g2, loadingS[i], -1, tishiY + 10 + Graphics_B.getFont_Height() + 1 + i * Graphics_B.getFont_Height(),
					0xE8D75F, 0x46314F, 20);
		}
	}
}
