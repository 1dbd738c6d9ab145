package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.community.A5AchievementData;
import java.util.Vector;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.SOUND;

import wlb.Bag.wlbBAG;
import wlb.wlbPaint;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

/**
 * Game-state screens for achievements, the pre-gate countdown, teaching pages and insets; each
 * screen is entered by setting MainState and left by restoring or replacing it.
 */
public class Game extends Variable implements Control {
	
	static int Achieve_NUM;

	/**
	 * Remembers the current screen so closing the list can return to it, then rechecks every
	 * locked achievement before the unlocked ones are counted.
	 */
	public static void gotoAchieve() {
		OldMainState = MainState;
		MainState = 37;
		LoadAchieve();
		for (int i = 0; i < Achieve_Date.length; i++) {
			if (Achieve_Date[i][3] == 0) {
				AchieveActivate(i);
			}
		}
		// Statuses 1 and 2 both count, so Achieve_NUM drives the progress bar and counter
		// regardless of whether the player has seen the unlock.
		int num = 0;
		for (int i = 0; i < Achieve_Date.length; i++) {
			if ((Achieve_Date[i][3] == 2) || (Achieve_Date[i][3] == 1)) {
				num++;
			}
		}
		Achieve_NUM = num;
	}

	/**
	 * Runs after each single unlock, so the count already includes it; each flag in Achieve_YD
	 * makes its tier open only once, even on later calls.
	 */
	public static void Achieve_YD() {
		int TJ = 0;
		for (int i = 0; i < Achieve_Date.length; i++) {
			if (Achieve_Date[i][3] > 0) {
				TJ++;
			}
		}
		if ((!Achieve_YD[0]) && (TJ >= 4)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3336"));
			}
			Achieve_YD[0] = true;
		}
		if ((!Achieve_YD[1]) && (TJ >= 8)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3337"));
			}
			Achieve_YD[1] = true;
		}
		if ((!Achieve_YD[2]) && (TJ >= 12)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3338"));
			}
			Achieve_YD[2] = true;
		}
		if ((!Achieve_YD[3]) && (TJ >= 16)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3339"));
			}
			Achieve_YD[3] = true;
		}
		if ((!Achieve_YD[4]) && (TJ >= 21)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3340"));
			}
			Achieve_YD[4] = true;
		}
	}

	public static void Achieve_YD(int i) {
	}

	/**
	 * Sets status 1 only when the achievement's condition holds; a case whose condition fails
	 * leaves the status untouched so it can be checked again later.
	 */
	public static void AchieveActivate(int i) {
		boolean ok = false;
		switch (i) {
		case 0:
			if (Achieve_TJ[0] >= 1) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 1:
			if (Achieve_TJ[0] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 2:
			if (Achieve_TJ[0] >= 20) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 3:
			if (Achieve_TJ[0] >= 35) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 4:
			if (Achieve_TJ[1] >= 2) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 5:
			if (Achieve_TJ[1] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
				Achieve_YD(0);
			}
			break;
		case 6:
			if (Achieve_TJ[1] >= 20) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 7:
			// every little gate must have a rating of at least 3
			ok = true;
			for (int lg_i = 0; lg_i < LittleGate_Data.length; lg_i++) {
				for (int lg_j = 0; lg_j < LittleGate_Data[lg_i].length; lg_j++) {
					if (LittleGate_Data[lg_i][lg_j][1] < 3) {
						ok = false;
						break;
					}
				}
			}
			if (ok) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 8:
			if (Achieve_TJ[2] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 9:
			if (Achieve_TJ[3] >= 200) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 10:
			if (Achieve_TJ[4] >= 200) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 11:
			if (Achieve_TJ[5] >= 300) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 12:
			if (Achieve_TJ[6] >= 400) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 13:
			if (Achieve_TJ[7] >= 500) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 14:
			if (Achieve_TJ[8] >= 500) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 15:
			// Needs all seven counters 2..8 at 600 or more at the same time, not just their sum.
			if (Achieve_TJ[2] >= 600
					&& Achieve_TJ[3] >= 600
					&& Achieve_TJ[4] >= 600
					&& Achieve_TJ[5] >= 600
					&& Achieve_TJ[6] >= 600
					&& Achieve_TJ[7] >= 600
					&& Achieve_TJ[8] >= 600) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 16:
			if (Achieve_TJ[9] >= 5) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 17:
			if (Achieve_TJ[9] >= 15) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 18:
			if (Achieve_TJ[9] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 19:
			if (Achieve_TJ[9] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 20:
			if (Achieve_TJ[10] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 21:
			if (Achieve_TJ[10] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 22:
			if (Achieve_TJ[10] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 23:
			if (Achieve_TJ[10] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 24:
			if (Achieve_TJ[11] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 25:
			if (Achieve_TJ[11] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 26:
			if (Achieve_TJ[11] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 27:
			if (Achieve_TJ[11] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 28:
			if (wlbBAG.getMoney() >= 30000) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 29:
			if (Achieve_TJ[12] >= 1) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 30:
			if (Achieve_TJ[12] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 31:
			if (Achieve_TJ[12] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 32:
			if (Achieve_TJ[12] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;

		}
	}

	static Image[] imgAchieve;

	static Image[] imgAchieve_icon;

	static Image[] imgAchieve_word;

	/**
	 * The 33 word images match achievements 0..32; icon 15 is the locked icon used by drawAchieve.
	 */
	public static void LoadAchieve() {
		imgAchieve = new Image[7];
		for (int i = 0; i < imgAchieve.length; i++) {
			imgAchieve[i] = DAET.LoadImage("/UI/AchieveUI/ui" + i + ".png");
		}
		imgAchieve_icon = new Image[16];
		for (int i = 0; i < imgAchieve_icon.length; i++) {
			imgAchieve_icon[i] = DAET
					.LoadImage("/UI/AchieveUI/icon/" + i + ".png");
		}
		imgAchieve_word = new Image[33];
		for (int i = 0; i < imgAchieve_word.length; i++) {
			imgAchieve_word[i] = DAET
					.LoadImage("/UI/AchieveUI/word/" + i + ".png");
		}
		// The check comes after the add, so rows at Y 284, 377, 470, 563 and 656 are created,
		// which is five entries, the last one past 622.
		for (int i = 0;; i++) {
			addshowAchieve(i, i * 93 + 284);
			if (i * 93 + 284 >= 622) {
				break;
			}
		}
	}

	public static void removeAchieve() {
		imgAchieve = null;
		imgAchieve_icon = null;
		imgAchieve_word = null;
		removeAllshowAchieve();
	}

	public static int[] Achieve_TJ;

	/**
	 * Per achievement: [0] icon index, [1] word image index, [3] status (0 locked, 1 newly
	 * unlocked, 2 unlocked and already seen).
	 */
	static int[][] Achieve_Date;

	static int Achieve_Y,
			AchievementMovingY, AchievementTouchY;

	static Vector V_showAchieve;

	public static void removeAllshowAchieve() {
		V_showAchieve.removeAllElements();
	}

	public static void removeshowAchieve(int num) {
		V_showAchieve.removeElementAt(num);
	}

	public static void addshowAchieve(int num, int index, int Y) {
		Game.showAchieve temp = Demo.game.new showAchieve(num, 0, Y);
		V_showAchieve.insertElementAt(temp, index);
	}

	public static void addshowAchieve(int num, int Y) {
		Game.showAchieve temp = Demo.game.new showAchieve(num, 0, Y);
		V_showAchieve.addElement(temp);
	}

	public static Game.showAchieve getAchieve(int num) {
		Game.showAchieve temp = (Game.showAchieve) V_showAchieve
				.elementAt(num);
		return temp;
	}

	public static void drawAchieve(int i, int Y) {
		Graphics_B.drawImage(g2, imgAchieve[2], width / 2 + 15, Y, 3);
		Graphics_B.drawImage(g2, imgAchieve_word[Achieve_Date[i][1]],
				width / 2 + 15, Y, 3);
		// Status 1 gets the extra overlay imgAchieve[6] on top of its icon; status 2 shows the
		// icon alone.
		if (Achieve_Date[i][3] == 0) {
			Graphics_B.drawImage(g2, imgAchieve_icon[15],
					width / 2 - 170 + 15, Y, 3);
		} else if (Achieve_Date[i][3] == 1) {
			Graphics_B.drawImage(g2,
					imgAchieve_icon[Achieve_Date[i][0]], width / 2 - 170 + 15,
					Y, 3);
			Graphics_B.drawImage(g2, imgAchieve[6],
					width / 2 - 170 + 15, Y, 3);
		} else {
			Graphics_B.drawImage(g2,
					imgAchieve_icon[Achieve_Date[i][0]], width / 2 - 170 + 15,
					Y, 3);
		}
	}

	public static void DrawAchieve() {
		int AVlen = Game.Achieve_Date.length;
		// Returning early on an empty table also keeps the AVlen divisions below from dividing by
		// zero.
		if (AVlen <= 0) {
			return;
		}
		int ww, wh;
		ww = 480;
		wh = 490;

		int iconX = 0;

		iconX += AchievementTouchY;
		iconX += AchievementMovingY;

		int ALen = ww;
		int AHeight = 93;
		// ALen equals ww, so ALine is 1 and each achievement takes one 93-pixel row.
		int ALine = ww / ALen;
		int AColumn = wh / AHeight;

		wlbPaint.drawImageFull(g2, imgAchieve[0], width / 2, height / 2, 3);
		// Multiplying before dividing keeps the bar from truncating to zero; with a 200-pixel
		// image and 11 of 33 unlocked, the width is 66.
		wlbPaint.drawClipImage(g2, imgAchieve[4], 14, 156, 0, 0,
				(imgAchieve[4].getWidth() * Achieve_NUM / AVlen),
				imgAchieve[4].getHeight(), 0);
		wlbPaint.drawKey(g2, imgAchieve[5], 11, 150, 172, 3);
		wlbPaint.drawNum_16(g2, imgAchieve[5], Achieve_NUM, 140, 172, 10);
		wlbPaint.drawNum_16(g2, imgAchieve[5], Game.Achieve_Date.length, 160,
				172, 6);

		Graphics_B.setClip(g2, 0, Achieve_Y + 30, width, 430);
		for (int i = 0; i < Achieve_Date.length; i++) {
			drawAchieve(i, Achieve_Y + 70 + iconX + i / ALine * AHeight);
		}
		wlbPaint.drawImageFull(g2, imgAchieve[1], width / 2 + 200, height / 2
				+ 70, 3);

		DarwLR(-1, 2);

		// Total list height; with 33 rows that is 33 * 93 = 3069.
		int epsnum = AVlen / ALine
				+ ((AVlen % ALine) > 0 ? 1 : 0);
		epsnum *= AHeight;
		int tiaoh = 240100 / epsnum;

		// While the finger is down the drag only lives in AchievementMovingY; on release it and
		// the decayed fling speed (moveVBit percent per frame) are folded into AchievementTouchY.
		AchievementMovingY = moveY;
		if (MoveTouchEnd) {
			if (moveVY != 0) {
				moveVY = moveVY * moveVBit / 100;
			}
			AchievementTouchY += moveY;
			AchievementTouchY += moveVY;
			AchievementMovingY = 0;
			moveY = 0;
		}
		// A list shorter than the 490 view cannot scroll, so both offsets reset.
		if (wh > epsnum) {
			AchievementTouchY = 0;
			AchievementMovingY = 0;
			return;
		} else {
			// Keeps the combined offset between 430 - epsnum and 0, for example -2639 to 0 for
			// 3069 pixels, so the list never scrolls past either end of the 430-pixel clip.
			if (AchievementTouchY + AchievementMovingY < 430 - epsnum) {
				AchievementTouchY = 430 - epsnum - AchievementMovingY;
			}
			if (AchievementTouchY + AchievementMovingY > 0) {
				AchievementTouchY = 0 - AchievementMovingY;
			}
		}
		if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			removeAchieve();
			// Leaving the screen is what turns "new" into "seen", so the overlay is shown only on
			// the first visit after an unlock.
			for (int i = 0; i < Achieve_Date.length; i++) {
				if (Achieve_Date[i][3] == 1) {
					Achieve_Date[i][3] = 2;
				}
			}
			wav[10].playWAV(false);
			MainState = OldMainState;
		}
	}

	static int OldMainState;

	public static int GateMenu_Index;

	static headActor ActorGo321;

	/**
	 * Gates 101 and 102 show teaching pages first; teaching itself ends by calling gotoGo321.
	 */
	public void gotoGo321(boolean isTeaching) {
		if ((gate == 101) || (gate == 102))
			gotoTeaching();
		else
			gotoGo321();
	}

	public static void gotoGo321() {
		MainState = 35;
		ActorGo321 = null;
		ActorGo321 = new headActor();
		ActorGo321.initProperty(44, 0, false, width / 2, height / 2);
		ActorGo321.gotoState(0, true);
	}

	public void Go321() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderSuper();
		ActorGo321.renderActor1(width / 2, height / 2);
		// State 0 is switched to 1 on the first frame; the game screen (state 7) starts only after
		// state 1's animation ends.
		if (ActorGo321.ActorState == 0) {
			ActorGo321.gotoState(1, true);
		} else if (ActorGo321.ActorState == 1) {
			if (ActorGo321.checkAnimEnd() == true) {
				MainState = 7;
				ActorGo321 = null;
			}
		}
	}

	int[][] InsetXY;
	public int[][] Teaching_XY;
	Image[] imgInset;
	public Image[] imgTeaching;
	int MoveIndex;

	public int TeachingState = 0;

	int[][][] initInsetImg_Date;

	public void gotoTeaching() {
		MainState = 38;
		loadTeaching();
	}

	public void loadTeaching() {
		MoveIndex = 0;
		TeachingState = 0;
		if (gate == 101) {
			imgTeaching = new Image[2];
			for (int i = 0; i < imgTeaching.length; i++) {
				imgTeaching[i] = DAET.LoadImage("/teaching/" + i
						+ ".png");
			}
			// Each page starts at minus half its width, so with centred drawing it begins fully
			// off the left edge.
			int[][] Teaching_XYtemp = {
					{ -imgTeaching[0].getWidth() / 2, height / 2 },
					{ -imgTeaching[1].getWidth() / 2, height / 2 } };
			Teaching_XY = Teaching_XYtemp;
		} else if (gate == 102) {
			imgTeaching = new Image[1];
			imgTeaching[0] = DAET.LoadImage("/teaching/2.png");
			int[][] Teaching_XYtemp = { { -imgTeaching[0].getWidth() / 2,
					height / 2 } };
			Teaching_XY = Teaching_XYtemp;
		}
	}

	public void removeTeaching() {
		imgTeaching = null;
		Teaching_XY = null;
		MoveIndex = 0;
	}

	/**
	 * Each page slides in by 60 pixels a frame to the centre, waits for a tap anywhere, then
	 * slides out until fully off the right edge.
	 */
	public void teaching() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderSuper();
		g2.setClip(0, 0, width, height);
		// Dims the running game view with half-transparent black behind the page.
		PAINT.ARGBfillRect(g2, 0, 0, width, height, 0x7f000000);
		wlbPaint.drawImageFull(g2, imgTeaching[TeachingState],
				Teaching_XY[TeachingState][0], Teaching_XY[TeachingState][1],
				3);
		if (MoveIndex == 0) {
			Teaching_XY[TeachingState][0] += 60;
			if (Teaching_XY[TeachingState][0] >= width / 2) {
				Teaching_XY[TeachingState][0] = width / 2;
				MoveIndex = 1;
			}
		} else if (MoveIndex == 1) {
			if (wlbTouch.IsReleased(0, 0, width, height, 0)) {
				MoveIndex = 2;
			}
		} else if (MoveIndex == 2) {
			Teaching_XY[TeachingState][0] += 60;
			if (Teaching_XY[TeachingState][0] >= width
					+ imgTeaching[TeachingState].getWidth() / 2) {
				Teaching_XY[TeachingState][0] = width
						+ imgTeaching[TeachingState].getWidth() / 2;
				MoveIndex = 0;
				TeachingState++;
				// After the last page the images are dropped and the countdown starts; the
				// positions were changed in place, so loadTeaching must run again to replay.
				if (Teaching_XY.length <= TeachingState) {
					TeachingState = 0;
					removeTeaching();
					gotoGo321();
					wav[10].playWAV(false);
				}
			}
		}
		DarwLR(-1, 13);
	}

	public void gotoinset() {// 场景讲解
		MainState = 39;
		loadinset();
	}

	/**
	 * Image count and positions both come from the row for GateMenu_Index, and InsetXY refers to
	 * that same row.
	 */
	public void loadinset() {
		imgInset = new Image[initInsetImg_Date[GateMenu_Index].length];
		for (int i = 0; i < imgInset.length; i++) {
			imgInset[i] = DAET.LoadImage("/inset/" + GateMenu_Index
					+ "_" + i + ".png");
		}
		InsetXY = initInsetImg_Date[GateMenu_Index];
	}

	public void removeinset() {
		GameData.saveinset();
		imgInset = null;
		InsetXY = null;
	}

	public static short[][][] LittleGate_Data;

	static boolean[] Achieve_YD;

	public static int moveY;

	public static int moveVY;

	public static int moveVBit;

	public static boolean MoveTouchEnd;

	public static SOUND[] wav;

	public static GameScreen gs;

	public static int width, height;

}
