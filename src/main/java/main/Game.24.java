package main;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.SOUND;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbTouch;

public class Game extends Variable implements Control {

	public static SOUND[] wav;
	public static int width, height;
	static int SecondMenuItem, MenuItem;
	static int[] RightMenuUI_NUM;
	static Image[] img_LeftMenu, img_LeftMenuUI;
	static Image img_RightMenu[], img_Right_B;
	static Image[] img_RightMenuUI;
	static Image img_RightMenuUI_Back, img_Icon[][];
	static Image img_YIGouMai;
	static headActor[] LeftMenuAct;
	static headActor[] RightMenu;
	static Image imgExit;
	static int OldMainState;
	public static int RightMenuState;
	static boolean isMoneyNot;
	static int Moneytime;

	/**
	 * 游戏开始，主菜单，游戏说明和音乐开关
	 */
	public static void LeftMenu() {
		int MenuW, MenuH;
		// The menu area is capped at 176 by 208 and uses the full screen when the screen is
		// smaller.
		if (width > 176 && height > 208) {
			MenuW = 176;
			MenuH = 208;
		} else {
			MenuW = width;
			MenuH = height;
		}
		int menuX, menuY;
		menuX = (width - MenuW) >> 1;
		menuY = (height - MenuH) >> 1;

		MAP.SHOW_MAP(CameraX, CameraY, g2);

		// In the confirm state only the exit image is drawn, in place of the three buttons.
		if (MenuItem == 2) {
			wlbPaint.drawImageFull(g2, imgExit, width / 2, height / 2, 3);
		} else {
			LeftMenuAct[0].renderActor1(width / 2, height / 2 - 103);
			wlbPaint.drawImageFull(g2, img_LeftMenu[0], width / 2,
					height / 2, 17);
			LeftMenuAct[1].renderActor1(width / 2 - 120, height / 2 + 67);
			LeftMenuAct[2].renderActor1(width / 2, height / 2 + 67);
			LeftMenuAct[3].renderActor1(width / 2 + 120, height / 2 + 67);
		}
		switch (MenuItem) {
		case 0:

			// 开始游戏
			if (wlbTouch.IsReleased(width / 2 - 120, height / 2 + 67, 75, 75,
					3)) {

				A5Lib.A5Community.clearChallengeState();

				// When leaving needs confirmation, the exit image is loaded on first use and
				// MenuItem 2 waits for the player's choice. RemoveLeftMenu frees that image again.
				if (A5Lib.A5Menu.isBackToMainMenuNeedsConfirm()) {
					if (imgExit == null)
						imgExit = DAET.LoadImage("/reten.png");
					MenuItem = 2;
				} else {
					RemoveLeftMenu();
					GotoLittleGateMenu();
					wav[10].playWAV(false);
				}
			} else if (wlbTouch
					.IsReleased(width / 2, height / 2 + 67, 75, 75, 3)) {
				gotoAchieve();
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 120, height / 2 + 67,
					75, 75, 3)) {
				MenuItem = 1;
				LeftMenuAct[1].gotoState(7, true);
				// The sound button shows state 6 when sound is on and 10 when off. The toggle
				// below uses the same mapping.
				int misik = s_bIsSound ? 6 : 10;
				LeftMenuAct[2].ChangeToActor(40, misik);
				LeftMenuAct[3].gotoState(8, true);
				wav[10].playWAV(false);
			}
			// 返回游戏
			else if (wlbTouch.IsReleased(width, height, 110, 100, 40)) {
				RemoveLeftMenu();
				gotoGo321();
				PlaySound(1);
				wav[10].playWAV(false);
			}

			DarwLR(-1, 4);
			break;
		case 1:
			// 游戏帮助
			if (wlbTouch
					.IsReleased(width / 2 - 120, height / 2 + 67, 75, 75, 3)) {
				getInfo(0);
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2, height / 2 + 67, 75, 75,
					3)) {
				s_bIsSound = !s_bIsSound;
				PlaySound(0);
				int misik = s_bIsSound ? 6 : 10;
				LeftMenuAct[2].gotoState(misik, true);
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 120, height / 2 + 67,
					75, 75, 3)) {
				getInfo(1);
				wav[10].playWAV(false);
			}
			// 返回主菜单
			else if (wlbTouch.IsReleased(width, height, 110, 100, 40)) {
				wav[10].playWAV(false);
				LeftMenuAct[1].gotoState(12, true);
				LeftMenuAct[2].ChangeToActor(2, 0);
				LeftMenuAct[3].gotoState(5, true);
				MenuItem = 0;

			}

			DarwLR(-1, 2);
			break;
		case 2:
			// 进入
			if (wlbTouch
					.IsReleased(width / 2 - 125, height / 2 + 26, 80, 80, 3)) {
				RemoveLeftMenu();
				GotoLittleGateMenu();
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 125, height / 2 + 26,
					80, 80, 3)) {
				MenuItem = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 移除左侧菜单图片，恢复相应数据
	 */
	public static void RemoveLeftMenu() {
		img_LeftMenu = null;

		img_LeftMenuUI = null;

		SecondMenuItem = 0;
		MenuItem = 0;

		imgExit = null;
	}

	public static void ShowShop(int X, int Y, int W, int H) {
		int RextW = 106;
		int RectH = 45;
		int WorldW = img_LeftMenuUI[5].getWidth();
		// The label sheet holds 4 strips stacked vertically. Row i draws strip i.
		int WorldH = img_LeftMenuUI[5].getHeight() / 4;
		// Subtraction binds tighter than >>, so this is (RextW - WorldW) / 2. A label 80 wide sits
		// 13 pixels in from the box edge.
		int WorldX = RextW - WorldW >> 1;
		int WorldY = RectH - WorldH >> 1;
		for (int i = 0; i < 3; i++) {
			// Rows are 45 high and 49 apart, centred as a column 147 tall.
			wlbPaint.TextBox(g2, img_LeftMenu[2], X + (W - RextW >> 1), Y
					+ (H - 147 >> 1) + i * 49, RextW, RectH, 0);
			wlbPaint.drawClipImage(g2, img_LeftMenuUI[5], X + (W - RextW >> 1)
					+ WorldX, Y + (H - 147 >> 1) + i * 49 + WorldY, 0, i
					* WorldH, WorldW, WorldH, 0);
			if (SecondMenuItem == i) {
				wlbPaint.drawClipImage(g2, img_LeftMenuUI[6], X
						+ (W - RextW >> 1) + WorldX, Y + (H - 147 >> 1) + i
						* 49 + WorldY, 0, SecondMenuItem * WorldH, WorldW,
						WorldH, 0);
				wlbPaint.drawImageFull(g2, img_LeftMenuUI[0],
						X + (W - RextW >> 1) + RextW,
						Y + (H - 147 >> 1) + SecondMenuItem * 49 + RectH - 10,
						24);
			}
		}
	}

	/**
	 * 商店菜单的触摸与按键处理
	 */
	public static void ShopPressed() {

		int MenuX, MenuY, MenuW, MenuH;
		if (width > 176 && height > 208) {
			MenuW = 176;
			MenuH = 208;
		} else {
			MenuW = width;
			MenuH = height;
		}
		MenuX = (width - MenuW) >> 1;
		MenuY = (height - MenuH) >> 1;

		int RextW = 106;
		int RectH = 35;
		// 移动光标
		for (int i = 0; i < 3; i++) {
			if (wlbTouch.IsReleased(MenuX + ((MenuW - RextW) >> 1), MenuY
					+ ((MenuH - 117) >> 1) + i * 39, RextW, RectH)) {
				// A first tap selects a row and a second tap on the same row activates it. Only
				// row 2 acts, returning to MenuItem 1. The break stops at the first row that was
				// hit.
				if (SecondMenuItem == i) {
					switch (SecondMenuItem) {
					// 返回上层
					case 2:
						MenuItem = 1;
						SecondMenuItem = 0;
						break;
					}
				} else {
					SecondMenuItem = i;
				}
				break;
			}

		}
		// The keys move the cursor through 0 to 3, wrapping at both ends. Confirming at position 3
		// goes back up a level.
		if (DO_KEY(1028)) {
			if (SecondMenuItem > 0) {
				SecondMenuItem--;
			} else {
				SecondMenuItem = 3;
			}
			wav[10].playWAV(false);
		} else if (DO_KEY(2304)) {

			if (SecondMenuItem < 3) {
				SecondMenuItem++;
			} else {
				SecondMenuItem = 0;
			}
			wav[10].playWAV(false);
		} else if (DO_KEY(49184)) {

			switch (SecondMenuItem) {
			// 返回上层
			case 3:
				MenuItem = 1;
				SecondMenuItem = 0;
				break;
			}
		} else if (DO_KEY(65536)) {
			RemoveLeftMenu();
			MainState = 7;
		}
	}

	// 进入游戏右侧菜单
	public static void gotoRightMenu() {
		// The caller's state is kept so that closing the menu can return to it.
		OldMainState = MainState;
		MainState = 34;
		RightMenuState = 0;
		LoadRightMenu();
		PlaySound(0);

	}

	/** 载入右菜单UI */
	public static void LoadRightMenu_UI(int menu) {
		// 第三页与第二页共用界面图片
		int ID = menu;
		// The third page reuses the second page's interface images, so RightMenuUI_NUM is only
		// ever read at index 0 or 1.
		if (ID == 2)
			ID = 1;
		img_RightMenuUI = new Image[RightMenuUI_NUM[ID]];
		img_RightMenuUI_Back = null;
		for (int i = 0; i < img_RightMenuUI.length; i++) {
			img_RightMenuUI[i] = DAET.LoadImage("/UI/RightMenu/menu"
					+ (ID + 1) + "/ui" + i + ".png");
		}
		if (ID != 0) {
			img_RightMenuUI_Back = DAET.LoadImage("/UI/ui0.png");
			// Icon rows per page come from {0, 2, 3}, indexed by menu rather than ID. So page 1
			// gets 2 icons and page 2 gets 3, read from the page's own folder, while the ui images
			// above come from the shared folder. For menu 2: ui from "menu2/", icons from
			// "menu3/ui0_i.png" and so on.
			img_Icon = new Image[new int[] { 0, 2, 3 }[menu]][];
			for (int i = 0; i < img_Icon.length; i++) {
				img_Icon[i] = new Image[3];
				img_Icon[i][0] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui0_"
								+ i + ".png");
				img_Icon[i][1] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui1_"
								+ i + ".png");
				img_Icon[i][2] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui2_"
								+ i + ".png");
			}
		}
		if (menu == 0) {
			img_YIGouMai = DAET.LoadImage("/UI/RightMenu/menu1/ui15.png");
		}
		if (menu == 1) {
			LoadSkillIcon();
		}
		// The cursor must restart at 0 because it indexes img_Icon and the price table. A value
		// left over from the 3-icon page would overrun page 1, which has 2 icons and 2 prices.
		SecondMenuItem = 0;
	}

	// 载入右侧菜单资源
	public static void LoadRightMenu() {
		img_RightMenu = new Image[14];
		for (int i = 0; i < img_RightMenu.length; i++) {
			img_RightMenu[i] = DAET.LoadImage("/UI/RightMenu/ui" + (i) + ".png");
		}
		LoadRightMenu_UI(0);
		img_Right_B = DAET.LoadImage("/UI/ui0.png");
		RightMenu_M = new Image[2];
		RightMenu_M[0] = DAET.LoadImage("/UI/GameUI/menu/ui2.png");
		RightMenu_M[1] = DAET.LoadImage("/UI/GameUI/menu/ui3.png");

		RightMenu = new headActor[3];
		RightMenu[0] = new headActor();
		RightMenu[0].initProperty(47, 1, false, width / 2, height / 2);
		RightMenu[0].gotoState(1, true);
		RightMenu[1] = new headActor();
		RightMenu[1].initProperty(41, 0, false, width / 2, height / 2);
		RightMenu[1].gotoState(1, true);
		RightMenu[2] = new headActor();
		RightMenu[2].initProperty(41, 0, false, width / 2, height / 2);
		RightMenu[2].gotoState(1, true);
		// JiNengNum exists only while the right menu is loaded. RemoveRightMenu clears it.
		JiNengNum = new int[2];
	}

	static int JiNengNum[];

	public static void RemoveRightMenu_UI() {
		img_RightMenuUI = null;
		img_RightMenuUI_Back = null;
		img_Icon = null;
		img_YIGouMai = null;
	}

	/**
	 * 释放右侧菜单
	 */
	public static void RemoveRightMenu() {
		RemoveRightMenu_UI();
		img_RightMenu = null;
		img_Right_B = null;
		img_RightMenuUI = null;
		SecondMenuItem = 0;
		MenuItem = 0;
		JiNengNum = null;
		img_Icon = null;
		RightMenu = null;
		RightMenu_M = null;
		RightMenuState = 0;

	}

	static Image[] RightMenu_M;

	public static void RightMenu() {
		// 画背景框
		wlbPaint.drawImageFull(g2, img_RightMenu[0], width / 2, 0, 17);
		wlbPaint.drawRegionFull(g2, RightMenu_M[0], width, 0, 0, 24);
		wlbPaint.drawNum_16(g2, RightMenu_M[1], wlbBAG.getMoney(), width
				- RightMenu_M[0].getWidth() / 2 + 15, RightMenu_M[0]
				.getHeight() / 2 - 5, 3);

		for (int i = 0; i < 3; i++) {
			if (RightMenuState == i) {
				// 选中的标签
				wlbPaint.drawImageFull(g2, img_RightMenu[1], i * 100 + 70, 120,
						3);
				// 画标题
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 4], i * 100 + 70,
						120, 3);

			} else if (wlbTouch.IsPressed(i * 90 + 70, 120, 100, 132, 3)) {
				wlbPaint.drawImageFull(g2, img_RightMenu[3], i * 100 + 70, 120,
						3);
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 10], i * 100 + 70,
						120, 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenu[2], i * 100 + 70, 120,
						3);
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 7], i * 100 + 70,
						120, 3);
				if (wlbTouch.IsReleased(i * 90 + 70, 120, 100, 140, 3)) {
					RightMenuState = i;
					// The old page's images are freed before the new page loads. The money warning
					// is cleared so it does not carry over to another tab.
					RemoveRightMenu_UI();
					LoadRightMenu_UI(RightMenuState);
					wav[10].playWAV(false);
					isMoneyNot = false;
				}
			}
		}
		switch (RightMenuState) {
		case 0:
			RightMenu0();
			break;
		case 1:
			RightMenu1();
			break;
		case 2:
			RightMenu2();
			break;
		}
		if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			// After this call every right-menu array is null, so RightMenu() must not run again
			// until LoadRightMenu reloads them.
			RemoveRightMenu();
			wav[10].playWAV(false);
			// Returning to state 7 goes through gotoGo321 with PlaySound(1). Any other saved state
			// is restored directly.
			if (OldMainState == 7) {
				gotoGo321();
				PlaySound(1);
			} else {
				MainState = OldMainState;
				PlaySound(0);
			}
		}
		DarwLR(-1, 2);
	}

	public static void RightMenu0() {
		int[][] RightMenu0 = { { 200, 273 }, { 280, 453 }, { 200, 633 } };
		for (int i = 0; i < 3; i++) {
			// 画框
			if (wlbTouch.IsPressed(RightMenu0[i][0], RightMenu0[i][1], 380,
					187, 3)) {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[1], RightMenu0[i][0],
						RightMenu0[i][1], 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[0], RightMenu0[i][0],
						RightMenu0[i][1], 3);
			}
			// 画背景
			wlbPaint.drawImageFull(g2, img_RightMenuUI[2], RightMenu0[i][0]
					- 60, RightMenu0[i][1], 3);
			if (i != 0) {
				// Actors 1 and 2 are drawn under the selling point. Actor 0 is drawn over it,
				// further down, and only while unbought.
				RightMenu[i]
						.renderActor1(RightMenu0[i][0] - 60, RightMenu0[i][1]);
			}
			// 画卖点
			if (i == 0 && wlbMessBuy.IsDao) {
				wlbPaint.drawImageFull(g2, img_YIGouMai,
						RightMenu0[i][0] - 60, RightMenu0[i][1], 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[i + 3],
						RightMenu0[i][0] - 60, RightMenu0[i][1], 3);
			}
			if (i == 0 && !wlbMessBuy.IsDao) {
				RightMenu[i]
						.renderActor1(RightMenu0[i][0] - 60, RightMenu0[i][1]);
			}
			// 画价格
			wlbPaint.drawImageFull(g2, img_RightMenuUI[i + 6],
					RightMenu0[i][0] + 90, RightMenu0[i][1], 3);
			// 购买状态
			if (i == 0 && wlbMessBuy.IsDao) {
				if (wlbTouch.IsReleased(RightMenu0[i][0], RightMenu0[i][1],
						380, 187, 3)) {
					wav[10].playWAV(false);
				}
			} else if (wlbTouch.IsReleased(RightMenu0[i][0], RightMenu0[i][1],
					380, 187, 3)) {
				// Offers 0, 1 and 2 open purchase messages 2, 3 and 4.
				wlbMessBuy.setMessageBuy(i + 2);
				wav[10].playWAV(false);
			}
		}

	}

	public static void RightMenu1() {
		// Prices are indexed by SecondMenuItem, so this page's img_Icon must have no more than 2
		// rows.
		int money[] = { 300, 200 };
		wlbPaint.drawImageFull(g2, img_RightMenuUI_Back, width / 2, height / 2,
				3);
		RightMenu[2].renderActor1(width / 2, height / 2 - 80);
		wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][0], width / 2,
				height / 2 - 90, 3);
		wlbPaint.drawImageFull(g2, img_RightMenuUI[3], width / 2 - 50, height
				/ 2 + 5, 10);
		wlbPaint.drawNum_16(g2, img_RightMenuUI[4], money[SecondMenuItem],
				width / 2 - 50, height / 2 + 5, 6);

		// 画左
		if (wlbTouch.IsPressed(width / 2 - 130, height / 2 - 15, 90, 90, 10)
				&& !isMoneyNot) {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 - 130,
					height / 2 - 15, 1, 10);
		} else {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 - 130,
					height / 2 - 15, 1, 10);
		}

		// 画右
		if (wlbTouch.IsPressed(width / 2 + 130, height / 2 - 15, 90, 90, 6)
				&& !isMoneyNot) {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 + 130,
					height / 2 - 15, 0, 6);
		} else {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 + 130,
					height / 2 - 15, 0, 6);
		}

		// 点
		if (wlbTouch.IsPressed(width / 2, height / 2 + 210, 210, 90, 3)
				&& !isMoneyNot) {
			wlbPaint.drawImageFull(g2, img_RightMenuUI[6], width / 2, height
					/ 2 + 210, 3);
		} else {
			wlbPaint.drawImageFull(g2, img_RightMenuUI[5], width / 2, height
					/ 2 + 210, 3);
		}
		wlbPaint.drawImageFull(g2, img_RightMenuUI[2], width / 2, height / 2
				+ 80, 3);
		wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][1], width / 2,
				height / 2 + 80, 3);
		SkillIcon(0, height, RightMenu_M[1]);
		// 钱不够
		if (isMoneyNot) {
			wlbPaint.drawImageFull(g2, img_RightMenu[13], width / 2, height
					/ 2, 3);
			if (Moneytime > 10) {
				isMoneyNot = false;
				wav[10].playWAV(false);
			}
			Moneytime++;
		}

		// 选择左
		else if (wlbTouch.IsReleased(width / 2 - 130, height / 2 - 20,
				img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 3)) {

			// Left and right wrap across the icon count. On a 3-icon page, left from 0 goes to 2.
			if (SecondMenuItem > 0) {
				SecondMenuItem--;
			} else {
				SecondMenuItem = img_Icon.length - 1;
			}
			wav[10].playWAV(false);
		}
		// 选择右
		else if (wlbTouch.IsReleased(width / 2 + 130, height / 2 - 20,
				img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 6)) {
			if (SecondMenuItem < img_Icon.length - 1) {
				SecondMenuItem++;
			} else {
				SecondMenuItem = 0;
			}
			wav[10].playWAV(false);
		}
		// 点
		else if (wlbTouch.IsReleased(width / 2, height / 2 + 210,
				img_RightMenu[3].getWidth(), img_RightMenu[3].getHeight(), 3)) {
			// MenuItem becomes 1 on every buy tap, whether or not the purchase succeeds.
			MenuItem = 1;
			// 判断钱够得够购买
			if (wlbBAG.isMoney(money[SecondMenuItem])) {
				// Money is taken before the skill count rises, and the game is saved only after
				// both changes, so the stored data holds the finished purchase.
				wlbBAG.SubMoney(money[SecondMenuItem]);
				wav[17].playWAV(false);
				switch (SecondMenuItem) {
				case 0:
					// Item 0 and item 1 each add one to the skill slot with the same index.
					wlbHeroPop.setSkillNum(0, wlbHeroPop.getSkillNum(0) + 1);
					GameData.saveGame(0);
					break;
				case 1:
					wlbHeroPop.setSkillNum(1, wlbHeroPop.getSkillNum(1) + 1);
					GameData.saveGame(0);
					break;

				}

			} else {
				wav[10].playWAV(false);
				isMoneyNot = true;
				Moneytime = 0;
			}
		}
	}

}
