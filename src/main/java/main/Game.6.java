package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;
import java.util.Vector;
import king86.Control;
import king86.SOUND;
import wlb.wlbFlutterEffect;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbTouch;

/**
 * Drives the gate menu (four gates) and the little-gate menu (a 3x3 grid per gate), with progress
 * kept in LittleGate_Data.
 */
public class Game extends Variable implements Control {
	public static headActor[] GateMenu;
	public static headActor GateMenuDaoGuang;
	public static headActor GateMenuGuangQuan;
	public static headActor GateMenuHero;
	public static headActor GateMenuJianBian;

	// [gate][littleGate][0]: 1 when unlocked, [gate][littleGate][1]: stars earned
	public static short[][][] LittleGate_Data;
	public static short[][][] LittleGate_Data_Temp;
	// [gate][littleGate]: point thresholds
	public static short[][][] Point_Data;

	static Image[] img_LittleGateMenu;
	static Image img_LittleGateMenuBack;
	static Image[] img_MenuGateUI;
	public static SOUND[] wav;
	public static int Points;
	
	public static int width ;
	public static int height ;
	public static boolean IsPassABarrier;
	public static boolean IsPassABarrier1;
	public static boolean IsPassABarrier2;
	public static int LittleGate_index;
	public static boolean IsNextGate;//进入下一关卡


	public static int GateMenu_Index;
	static Vector  V_GateMenu;
	public static int GateMenu_XY_TOP[][];
	static int GateMenuY_index;
	static int GateMenuY_SP;
	static boolean ISGateMenuY;
	static boolean[] IsGateMenu;
	static boolean IsGotoLittleGate;

	
	static boolean[] Isinset;

	int LittleGateLock1_X = 0;
	int LittleGateLock1_Y = 0;
	int LittleGateLock2_X = 0;
	int LittleGateLock2_Y = 0;
	int LittleGateLock_X = 0;
	int LittleGateLock_Y = 0;
	int LittleGateDao_X = 0;
	int LittleGateDao_Y = 0;
	int Shou_index = 0;
    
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
	public static void OpenGate(int Gate, int LittleGate){
			LittleGate_Data[Gate][LittleGate][0]=1;
	}
	/**
	 * Stars only ever rise. A lower Point leaves the stored value as it is, and the value is
	 * narrowed to short.
	 */
	public static void setXingXing(int Gate, int LittleGate, int Point){
		if (LittleGate_Data[Gate][LittleGate][1]<Point) {
			LittleGate_Data[Gate][LittleGate][1]=(short)Point;
		}
	}
	public static void LoadLittleGate_Data() {
		if (LittleGate_Data == null) {
			LittleGate_Data = null;
			// Default layout is 4 gates by 9 little gates, with only the first little gate
			// unlocked before the saved data is loaded.
			short[][][] LittleGate_Data_temp = new short[4][9][2];
			LittleGate_Data_temp[0][0][0] = 1;
			LittleGate_Data = LittleGate_Data_temp;
			GameData.loadLittleGate();
		} else {
			GameData.loadLittleGate();
		}
		// Deep copy, so later writes to LittleGate_Data do not reach this snapshot. LittleGateMenu
		// compares the two to play the unlock and star animations.
		LittleGate_Data_Temp = new short[LittleGate_Data.length][][];
		for (int i = 0; i < LittleGate_Data_Temp.length; i++) {
			LittleGate_Data_Temp[i] = new short[LittleGate_Data[i].length][];
			for (int j = 0; j < LittleGate_Data_Temp[i].length; j++) {
				LittleGate_Data_Temp[i][j] = new short[LittleGate_Data[i][j].length];
				for (int k = 0; k < LittleGate_Data_Temp[i][j].length; k++) {
					LittleGate_Data_Temp[i][j][k] = LittleGate_Data[i][j][k];
				}
			}
		}
		IsNextGate = false;
		// Each row holds three ascending thresholds, always starting at 0, indexed
		// [gate][littleGate].
		Point_Data = new short[][][] {
			{ {0, 1, 2}, {0, 1, 2}, {0, 90, 110}, {0, 110, 150},
			  {0, 150, 180}, {0, 170, 200}, {0, 200, 220}, {0, 230, 270},
			  {0, 260, 300}, },
			{ {0, 220, 250}, {0, 220, 270}, {0, 220, 300}, {0, 220, 320},
			  {0, 220, 350}, {0, 220, 350}, {0, 220, 370}, {0, 220, 380},
			  {0, 220, 385}, },
			{ {0, 220, 230}, {0, 230, 250}, {0, 240, 270}, {0, 240, 270},
			  {0, 250, 280}, {0, 260, 290}, {0, 270, 290}, {0, 280, 300},
			  {0, 350, 370}, },
			{ {0, 290, 300}, {0, 280, 290}, {0, 300, 330}, {0, 340, 360},
			  {0, 350, 360}, {0, 360, 380}, {0, 370, 380}, {0, 380, 390},
			  {0, 390, 410}, },
		};
	}
	public static void SaveLittleGate_Data() {
		GameData.saveLittleGate();
	}

	/**
	 * Runs once per frame. After the screen effect ends, it returns to the gate menu, or moves on
	 * to the next gate if a pass flag is still set.
	 */
	public void LittleGateMenu() {
		if (wlbScreenEffect.getIsScreenEffectOver()) {
			wlbPaint.clearRect(g2, 0);
			if (!IsPassABarrier && !IsPassABarrier1 && !IsPassABarrier2) {
				GotoGateMenu();
			} else {
				RemoveLittleGateMenuImage();
				GateMenu_Index++;
				LittleGate_index = 0;
				if (LittleGate_index >= 8 && GateMenu_Index >= 3) {
					LittleGate_index = 8;
					IsPassABarrier = false;
				}
				GotoLittleGateMenu();
			}
			return;
		}
		wlbPaint.drawImageFull(g2, img_LittleGateMenuBack, 0, 0, 0);
		wlbPaint.drawImageFull(g2, img_LittleGateMenu[0], 0, 0, 0);
		int H = 3, YY = 160, wwwww = 150, hhhhh = 190;
		// The button for index j*3+i sits at x = width/2 + (i-1)*150, y = 160 + j*190. For
		// example, index 5 gives row 1, column 2: width/2+150, 350.
		for (int j = 0; j < H; j++) {
			DrawGatebutton(j*3+0, width/2-wwwww, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+0][1],
					LittleGate_Data[GateMenu_Index][j*3+0][0] != 0);
			DrawGatebutton(j*3+1, width/2, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+1][1],
					LittleGate_Data[GateMenu_Index][j*3+1][0] != 0);
			DrawGatebutton(j*3+2, width/2+wwwww, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+2][1],
					LittleGate_Data[GateMenu_Index][j*3+2][0] != 0);
		}
		if (IsPassABarrier2) {
			IsPassABarrier2 = false;
		}
		DarwLR(1, 2);
		Shou_index++;
		if (Shou_index > 2) Shou_index = 0;

		// Input is ignored while a screen transition runs.
		if (wlbScreenEffect.IsScreenEffect()) {
			return;
		}
		// Plays one star animation, then bumps the snapshot by one star so it catches up with the
		// saved data. If the last little gate is already unlocked with a star, the flag clears at
		// once.
		if (IsPassABarrier) {
			if (LittleGate_Data[GateMenu_Index][8][0] != 0 && LittleGate_Data[GateMenu_Index][8][1] >= 1) {
				IsPassABarrier = false;
				return;
			}
			GateMenuJianBian.Virtue[3] = true;
			if (GateMenuJianBian.checkAnimEnd()) {
				GateMenuJianBian.Virtue[3] = false;
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][1]++;
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] = LittleGate_Data[GateMenu_Index][LittleGate_index][0];
				IsPassABarrier = false;
			}
			return;
		}
		if (IsPassABarrier1) {
			// Unlock animation plays only when the snapshot is still locked but the data is
			// unlocked. The next frame finds the two equal and clears the flag.
			if (LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] < LittleGate_Data[GateMenu_Index][LittleGate_index][0]) {
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] = LittleGate_Data[GateMenu_Index][LittleGate_index][0];
				LittleGateLock_X = 10;
				LittleGateLock_Y = -10;
				if (LittleGate_index % 3 == 0) {
					LittleGateLock1_X = width/2-wwwww;
					LittleGateLock2_X = width/2-wwwww;
					LittleGateDao_X = width/2-wwwww;
				} else if (LittleGate_index % 3 == 1) {
					LittleGateLock1_X = width/2;
					LittleGateLock2_X = width/2;
					LittleGateDao_X = width/2;
				} else if (LittleGate_index % 3 == 2) {
					LittleGateLock1_X = width/2+wwwww;
					LittleGateLock2_X = width/2+wwwww;
					LittleGateDao_X = width/2+wwwww;
				}
				// Row is LittleGate_index/3. For example, index 7 gives y = 160+2*190 = 540, with
				// the two lock layers and the blade 5 and 15 pixels lower.
				LittleGateLock1_Y = LittleGate_index/3*hhhhh+YY;
				LittleGateLock2_Y = LittleGate_index/3*hhhhh+YY+5;
				LittleGateDao_Y = LittleGate_index/3*hhhhh+YY+15;
				return;
			}
			IsPassABarrier1 = false;
			return;
		}
		if (IsPassABarrier2) {
			IsPassABarrier2 = false;
			return;
		}
		for (int j = 0; j < H; j++) {
			for (int i = 0; i < 3; i++) {
				// Touch boxes are 140x140 at the same centres as the drawn buttons.
				if (wlbTouch.IsReleased(width/2-wwwww+i*wwwww, j*hhhhh+YY, 140, 140, 17)) {
					wav[10].playWAV(false);
					LittleGate_index = j*3+i;
					// Locked buttons only play the click sound.
					if (LittleGate_Data[GateMenu_Index][LittleGate_index][0] == 1) {
						// Without GameData.OpenGate, the third little gate of gate 0 shows the
						// purchase message. Once that little gate is unlocked, every button does.
						if (!GameData.OpenGate && GateMenu_Index == 0 && LittleGate_index == 2) {
							wlbMessBuy.setMessageBuy(0);
						} else if (!GameData.OpenGate && LittleGate_Data[0][2][0] != 0) {
							wlbMessBuy.setMessageBuy(0);
						} else {
							// Level id is 1-based gate*100 + little gate. Gate index 1 with little
							// index 3 gives 204.
							int lv = (GateMenu_Index+1)*100 + (LittleGate_index+1);
							RemoveLittleGateMenuImage();
							Points = 0;
							ScriptControl.setGoMap(lv, 0, 0, 0);
							wlbHeroPop.InitHeroskill_BAG();
						}
					}
					break;
				}
			}
		}
		if (wlbTouch.IsReleased(0, height, 140, 140, 36)) {
			gotoRightMenu();
			wav[10].playWAV(false);
			return;
		}
		if (wlbTouch.IsReleased(width, height, 140, 140, 40)) {
			// Closing the screen leads back through the branch at the top once the effect ends.
			wlbScreenEffect.setScreenClose();
			wav[10].playWAV(false);
		}
	}

	public void removeGateMenu() {
		removeAllGateMenu();
		GateMenu = null;
		GateMenuDaoGuang = null;
		GateMenuHero = null;
		GateMenuGuangQuan = null;
		img_MenuGateUI = null;
	}
	public static void GotoGateMenu() {
		RemoveCover();
		RemoveLittleGateMenuImage();
		IsGotoLittleGate = false;

		// The gate list is built once, from rows 0-3 of GateMenu_XY_TOP, and then reused.
		if (getGateMenuMax() == 0) {
			removeAllGateMenu();
			addGateMenu(GateMenu_XY_TOP[0][0], GateMenu_XY_TOP[0][1], GateMenu_XY_TOP[0][2]);
			addGateMenu(GateMenu_XY_TOP[1][0], GateMenu_XY_TOP[1][1], GateMenu_XY_TOP[1][2]);
			addGateMenu(GateMenu_XY_TOP[2][0], GateMenu_XY_TOP[2][1], GateMenu_XY_TOP[2][2]);
			addGateMenu(GateMenu_XY_TOP[3][0], GateMenu_XY_TOP[3][1], GateMenu_XY_TOP[3][2]);
		}

		
		GateMenu = null;
		GateMenu = new headActor[4];
		// A gate is selectable when any of its little gates is unlocked. IsGateMenu needs at least
		// LittleGate_Data.length entries.
		for (int i = 0; i < LittleGate_Data.length; i++) {
			IsGateMenu[i] = false;
			for (int j = 0; j < LittleGate_Data[i].length; j++) {
				if (LittleGate_Data[i][j][0] == 1) {
					IsGateMenu[i] = true;
					break;
				} 
			}
		}
		for (int i = 0; i < GateMenu.length; i++){
			GateMenu[i] = new headActor();
			// Actor states per gate i: i is normal, i+4 pressed, i+8 selected, i+12 locked.
			GateMenu[i].initProperty(29, i, false, width/2, height/2);
			if (IsGateMenu[i]) {
				GateMenu[i].gotoState(i, true);
			}else
				GateMenu[i].gotoState(i+12, true);
			GateMenu[i].Virtue[3] = true;
		}
		GateMenuDaoGuang = new headActor();
		GateMenuDaoGuang.initProperty(4, 0, false, width/2, height/2);
		GateMenuDaoGuang.gotoState(1, true);
		GateMenuDaoGuang.Virtue[3] = false;
		GateMenuHero = new headActor();
		GateMenuHero.initProperty(42, 0, false, width/2, height/2);
		GateMenuHero.gotoState(1, true);
		GateMenuHero.Virtue[3] = true;

		GateMenuGuangQuan = new headActor();
		GateMenuGuangQuan.initProperty(29, 17, false, width / 2, height / 2);
		GateMenuGuangQuan.gotoState(17, true);


		GateMenuGuangQuan.Virtue[3] = true;
		
		initGateMenuImage();
		
		MainState = 29;
		GateMenuY_index = -240;
		GateMenuY_SP = 50;
		wlbFlutterEffect.InitFeather(0);
		
	}
	public static void removeAllGateMenu() {
		V_GateMenu.removeAllElements();
	}
	public static void addGateMenu(int X, int Y, int Gate) {
		// The inner class needs an enclosing instance, so Demo.game must be set before this is
		// called.
		GateMenu temp = Demo.game.new GateMenu(X, Y, Gate);
		V_GateMenu.addElement(temp);
	}
	public static GateMenu getGateMenu(int V_GateMenu_ID) {
		return (GateMenu) V_GateMenu.elementAt(V_GateMenu_ID);
	}
	public static void setGateMenu_X(int V_GateMenu_ID, int X) {
		getGateMenu(V_GateMenu_ID).GateMenu_X = X;
	}
	public static void setGateMenu_Y(int V_GateMenu_ID, int Y) {
		getGateMenu(V_GateMenu_ID).GateMenu_Y = Y;
	}
	public static void setGateMenu_Gate(int V_GateMenu_ID, int Gate) {
		getGateMenu(V_GateMenu_ID).GateMenu_Gate = Gate;
	}
	public static int getGateMenuMax() {
		return V_GateMenu.size() ;
	}
	public void GateMenu() {
		// GateMenuY_index swings around 0, and the speed is divided by 3 at each crossing: 50, 16,
		// 5, 1, then 0, after which it stops moving.
		if (ISGateMenuY) {
			GateMenuY_index+=GateMenuY_SP;
			if (GateMenuY_index >0) {
				ISGateMenuY = false;
				GateMenuY_SP/=3;
			}
		} else {
			GateMenuY_index-=GateMenuY_SP;
			if (GateMenuY_index<0) {
				GateMenuY_SP/=3;
				ISGateMenuY = true;
			}
		}
		wlbPaint.drawImageFull(g2, img_MenuGateUI[0], 0, 0,0);
		int X = width/2, Y = 90, H = 105;
		// Ends as the last selectable gate, where the glow ring is drawn.
		int wlb1 = 0;
		for (int i = 0; i < GateMenu.length; i++) {
			GateMenu[i].renderActor1(X, i*H+Y);
			if (IsGateMenu[i]) {
				wlb1 = i;
			}
		}
		if (GateMenuDaoGuang.Virtue[3]) {
			GateMenuDaoGuang.renderActor1(X, GateMenu_Index*H+Y);
		}
		if (GateMenuGuangQuan.Virtue[3]) {
			GateMenuGuangQuan.renderActor1(X, wlb1*H+Y);
		}
		GateMenuHero.renderActor1(X+100, height-200);
		if (!IsGotoLittleGate) {
			for (int i = 0; i < GateMenu.length; i++) {
				if (IsGateMenu[i]) {
					// The hit row spans the full width, H tall, starting 52 above the row centre.
					if (wlbTouch.IsReleased(0, i*H+Y-52, width, H)) {
						wav[19].playWAV(false);
						GateMenu_Index = i;
						GateMenu[i].gotoState(i+8, false);
						IsGotoLittleGate = true;
						GateMenuDaoGuang.Virtue[3] = true;
						GateMenuGuangQuan.Virtue[3] = false;
						break;
					}
					else if (wlbTouch.IsPressed(0, i*H+Y-52, width, H)) {
						GateMenu_Index = i;
						if (GateMenu[i].ActorState != i+4) {
							GateMenu[i].gotoState(i+4, false);
						}
					} 
					else {
						if (GateMenu[i].ActorState != i) {
							GateMenu[i].gotoState(i, false);
						}
					}
				} else {
					if (GateMenu[i].ActorState != i+12) {
						GateMenu[i].gotoState(i+12, false);
					}
				}
			}

		}else {
			if (GateMenuDaoGuang.checkAnimEnd()) {
				GateMenuDaoGuang.Virtue[3] = false;
			}
			// After the selected animation ends, Isinset decides whether gotoinset runs before the
			// little-gate menu.
			if (GateMenu[GateMenu_Index].checkAnimEnd()) {
				if (!Isinset[GateMenu_Index]) {
					removeGateMenu();
					
					gotoinset();
				} else {
					removeGateMenu();
					GotoLittleGateMenu();
				}
			}
		}
		
		Shou_index++;
		if (Shou_index > 2) Shou_index = 0;

		wlbFlutterEffect.drawFeather();
		if (wlbTouch.IsReleased(width/2, height, 100, 100, 33)) {
			gotoAchieve();
			wav[10].playWAV(false);
		}
		else if (wlbTouch.IsReleased(0,height, 100, 100, 36)) {
			gotoRightMenu();
			wav[10].playWAV(false);
		} else if (wlbTouch.IsReleased(width,height, 100, 100, 40)) {
			removeGateMenu();
			returnMenu();
			wav[10].playWAV(false);
		}
		DarwLR(1, 14, 2);
	}
	public static void DarwLR(int Left,int Right) {
		// Passes -1 as the middle argument.
		DarwLR(Left, -1,Right);
	}
}
