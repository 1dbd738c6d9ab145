package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.SOUND;
import king86.TextUtil;
import wlb.wlbFlutterEffect;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbShop;
import wlb.wlbTask;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {

	static Actor[] ActCG;
	public static boolean IsPlay = false;
	public static int Points;
	public static int width;
	public static int height;
	static int CGindex = 0;
	public static int GateMenu_Index = 0;
	public static GameScreen gs;
	public static headActor[] GateMenu;
	public static headActor FanKui;
	static boolean DrawMap;
	static Image imgExit;
	int[][] InsetXY;
	Image[] imgInset;
	int[][][] goalInsetImg_Date;
	int[][][] initInsetImg_Date;
	int MoveIndex = 0;
	static boolean[] Isinset;
	public static SOUND[] wav;

	static headActor[] RightMenu;
	public static int RightMenuState = 0;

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

	/**
	 * Plays the entrance animation for the images of gate GateMenu_Index, one image at a time
	 * (MoveIndex): first x slides to its goal, then y, then field 3 counts up by 1 per frame. A
	 * release anywhere on the screen skips the rest, and finishing the last image has the same
	 * result.
	 */
	public void inset() {
		wlbPaint.clearRect(g2, 0);
		for (int i = 0; i < imgInset.length; i++)
			wlbPaint.drawImageFull(g2, imgInset[i], InsetXY[i][0],
					InsetXY[i][1], InsetXY[i][2]);
		DarwLR(-1, 13);
		// Field 2 of the goal data is the step per frame. Overshoot is clamped to the goal, so x =
		// 0 with goal 100 and step 30 goes 30, 60, 90, 100.
		if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] != InsetXY[MoveIndex][0]) {
			if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] > InsetXY[MoveIndex][0]) {
				InsetXY[MoveIndex][0] += goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] < InsetXY[MoveIndex][0]) {
					InsetXY[MoveIndex][0] = goalInsetImg_Date[GateMenu_Index][MoveIndex][0];
				}
			} else {
				InsetXY[MoveIndex][0] -= goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] > InsetXY[MoveIndex][0]) {
					InsetXY[MoveIndex][0] = goalInsetImg_Date[GateMenu_Index][MoveIndex][0];
				}
			}
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				// Where each gate leads once its inset is done: 0 starts map 101 with Points
				// reset, 1 opens the More screen, and any other index opens the little gate menu.
				// Isinset is set first so this gate is marked as shown.
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] != initInsetImg_Date[GateMenu_Index][MoveIndex][1]) {
			if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] > InsetXY[MoveIndex][1]) {
				InsetXY[MoveIndex][1] += goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] < InsetXY[MoveIndex][1]) {
					InsetXY[MoveIndex][1] = goalInsetImg_Date[GateMenu_Index][MoveIndex][1];
				}
			} else {
				InsetXY[MoveIndex][1] -= goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] > InsetXY[MoveIndex][1]) {
					InsetXY[MoveIndex][1] = goalInsetImg_Date[GateMenu_Index][MoveIndex][1];
				}
			}
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else if (goalInsetImg_Date[GateMenu_Index][MoveIndex][3] > InsetXY[MoveIndex][3]) {
			InsetXY[MoveIndex][3] = InsetXY[MoveIndex][3] + 1;
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				
				switch (GateMenu_Index) {
				case 0:	
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else {
			// Only advances when the current image has reached every goal. Passing the last image
			// ends the sequence as if skipped.
			MoveIndex++;
			if (InsetXY.length <= MoveIndex) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		}
		switch (GateMenu_Index) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		case 3:

			break;
		case 4:

			break;
		case 5:

			break;
		case 6:

			break;
		case 7:

			break;
		case 8:

			break;
		case 9:

			break;
		}
	}

	public void gotoExit() {
		// Does nothing while already on the exit screen or during a purchase, so Exit_Oid always
		// holds the state to return to.
		if (MainState != 40 && !MessBuy.IsBuy()) {
			Exit_Oid = MainState;
			MainState = 40;
			imgExit = DAET.LoadImage("/exit.png");
			PlaySound(0);
		}
	}

	public void removeExit() {
		imgExit = null;
	}

	public void CloseGame() {
		wav[10].playWAV(false);
		removeExit();
		Demo.Midlet.destroyApp(true);
	}

	public void drawExit() {
		// Reloads the image if removeExit has already run, so this screen can be drawn without
		// gotoExit.
		if (imgExit == null)
			imgExit = DAET.LoadImage("/exit.png");
		wlbPaint.drawImageFull(g2, imgExit, 0, 0, 0);

		// Two 88x88 touch areas: the first exits the game, the second resumes.
		if (wlbTouch.IsReleased(103, 491, 88, 88)) {
			A5Lib.A5Menu.exitGame();
		} else if (wlbTouch.IsReleased(286, 491, 88, 88)) {
			removeExit();
			wav[10].playWAV(false);
			// States 7, 35 and 38 resume through Go321 instead of jumping straight back. Every
			// other state is restored directly.
			if(Exit_Oid == 7||Exit_Oid == 35||Exit_Oid == 38){
				gotoGo321();
				PlaySound(1);
			}else{
				MainState = Exit_Oid;
			}
		}
	}

	Image imgMore;

	public void gotoMore() {
		LoadMore();
		MainState = 41;
	}

	public void LoadMore() {
		imgMore = DAET.LoadImage("/ui0.png");

	}

	public void RemoveMore() {
		imgMore = null;
	}

	public void DrawMore(Graphics g) {
		wlbPaint.drawImageFull(g, imgMore, 0, 0, 0);
		DarwLR(-1, 13);
		// RightMenuState must be set before LoadRightMenu_UI, which takes it as its argument. The
		// old UI is removed first.
		if (wlbTouch.IsReleased(width, height, 110, 110, 40)) {
			RemoveMore();
			GotoLittleGateMenu();
			gotoRightMenu();
			RightMenuState = 2;
			RemoveRightMenu_UI();
			LoadRightMenu_UI(RightMenuState);
		}
	}
	//***************************************************************************************

	private void inGame(Graphics g) {
		IsPlay = false;
		PAINT.clip(g2, 0, 0, width, height);
		g2.setFont(Graphics_B.getFont());
		try {
			// During a purchase nothing is drawn and any released key is dropped each frame, so
			// taps do not carry over once it ends.
			if (MessBuy.Buying()) {
				if (s_iKeyReleased != 0) {
					s_iKeyCode = 0;
				}
				s_iKeyReleased = 0;
			} else {
				DrawMap = true;
				switch (MainState) {

				case 1:
					LOGO();
					break;
				case 2:
					InitNewGate();
					break;
				case 4:
					GameCG();
					break;
				case 5:
					Menu();
					break;
				case 6:
					Loading();
					break;
				case 7:
					GameMain();
					break;
				case 8:
					Option();
					break;
				case 9:
					PauseGame();
					break;
				case 11:
					About();
					break;
				case 13:
					wlbTask.GameTask();
					break;
				case 14:
					if (HelpMessge) {
						MAP.SHOW_MAP(CameraX, CameraY, g2);
						gs.showActor();
						PAINT.Shadow(g2);
						ScriptControl.ScriptShow(g2);
						JuQing();
						renderDalog();
					} else {
						wlbShop.GameShop();
					}
					break;
				case 16:
					Graphics_B.setClip(g2, 0, 0, width, height);
					Graphics_B.drawRect(g2, 0, 0, width, height);
					// preamble returns true once the text has finished. Menu state 5 goes back
					// through returnMenu rather than a plain state change.
					if (TextUtil.preamble(g2)) {
						if (GAME_OLD_STATE == 5)
							returnMenu();
						else
							MainState = GAME_OLD_STATE;
					} else {
						if (DO_KEY(65536)) {
							TextUtil.EndPreamble();
						}
					}
					break;
				case 17:
					SecondMenu();
					break;
				case 18:
					Record();
					break;
				case 19:
					WorldMap();
					break;
				case 21:
					MoreGame();
					break;
				case 22:
					exit();
					break;

				case 23:
					RTMENU();
					break;
				case 25:
					GameOver();
					break;
				case 26:
					Occupation();
					break;
				case 27:
					QQ_D608GAMECORE();
					break;
				case 28:
					EgameExit();
					break;
				case 29:
					GateMenu();
					break;
				case 30:
					LittleGateMenu();
					break;
				case 31:
					Win();
					break;
				case 32:
					Die();
					break;
				case 33:
					LeftMenu();
					break;
				case 34:
					RightMenu();
					break;
				case 35:
					Go321();
					break;
				case 36:
					DrawInstall();
					break;
				case 37:
					DrawAchieve();
					break;
				case 38:
					teaching();
					break;
				case 39:
					inset();
					break;
				case 40:
					drawExit();
					break;
				case 41:
					DrawMore(g);
					break;
				}
				FanKui();

				wlbScreenEffect.drawEffect(g2);

				// The key code is kept while the key is held and cleared only in the frame it is
				// released.
				if (s_iKeyReleased != 0) {
					s_iKeyCode = 0;
				}
				s_iKeyReleased = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void restoreGameCG() {
		ActCG = null;
	}

	public static void exit1() {
		Demo.Midlet.destroyApp(true);
	}

	public static void initGameCG() {
		ActCG = new Actor[1];
		ActCG[0] = new ActorHero();
		ActCG[0].initData();
		ActCG[0].initProperty(61);
		ActCG[0].anim.initPic();
		ActCG[0].gotoState(0, false);
	}

	public static void DrawCG() {
		wlbPaint.fillColorRect(g2, 0, 0, width, height, 0);
		// Draws the sprite centred on the screen.
		ActCG[0].anim.renderSprite(width / 2, height / 2, ActCG[0].Virtue[0],
				ActCG[0].Virtue[1], ActCG[0].m_iFrame);

		ActCG[0].nextFrame(false);
		if (ActCG[0].checkAnimEnd()) {
			CGindex = 2;
		}
	}

	public void GameCG() {
		// The intro runs one step per frame: 0 builds the actor and 1 plays it until its animation
		// ends. Steps 2 to 4 flash white, red and black for one frame each, then 5 frees the actor
		// and returns to the menu. CGindex is reset to 0 so the intro can run again.
		switch (CGindex) {
		case 0:
			initGameCG();
			CGindex = 1;
			break;
		case 1:
			DrawCG();
			break;
		case 2:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0xffffff);
			CGindex = 3;
			break;
		case 3:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0xff0000);
			CGindex = 4;

			break;
		case 4:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0x000000);
			CGindex = 5;

			break;
		case 5:
			restoreGameCG();
			CGindex = 0;
			returnMenu();
			break;
		}
		wlbFlutterEffect.drawFeather();
	}

	// **********************************************************************************************

	Image[] imgOccupation;
	int aaaa;
	int Exit_Oid;

	public void gotoOccupation() {
		wlbScreenEffect.setScreenOpen();
		TextUtil.releasePrintText(true);
		MainState = 26;
		aaaa = 20;
		IsOneOccupation = true;
	}

	public void removeOccupation() {
		imgOccupation = null;
	}

	boolean IsOneOccupation = false;
}
