package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.userrecord.A5UserRecordData;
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
import wlb.wlbTask;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control{

	public static headActor FanKui,  Left_Menu, Right_Menu, Zhong_Menu;
	public static int ShopState;
	public static UsedMethods UM;
	public static GameScreen gs;
	static int s_iMenuState;
	static Image s_imgRed;
	public static SOUND sound;
	public static int Points, width, height;
	static Image[] s_imgTitle;
	public static int Difficulty, DifficultyMax;
	static int saveItem, FanKui_X, FanKui_Y;
	Image imgLoading, imgLoading1;
	int pass;
	public int s_iLoad;
	int RMNPoint;
	private int RML_sPoint;
	boolean ReadOpen;
	int s_iMAIN_COUNTER;
	byte MenuState;

	@Override
	public void Record() {
		PAINT.clearRect(g2, 0);
		COVER();
		TextUtil.renderSelection(g2, "确定", "返回");
		int wlbW = 176;
		// Each slot is a quarter of the screen minus 10 pixels, starting an eighth of the way
		// down. With height 320: wlbH is 70 and the boxes start at y 40, 120 and 200.
		int wlbH = height / 4 - 10;
		for (int i = 0; i < 3; i++) {
			String[] wlbStr = new String[3];
			wlbStr[0] = GameData.LabelHeroLv[i][0] + "级";
			wlbStr[1] = "战斗评分" + GameData.HeroGrade[i];
			// Minutes below 10 get a leading zero, so 1 hour 5 minutes shows as "1:05".
			wlbStr[2] = GameData.GameHOUR[i] + ":" + (GameData.GameMINUTE[i] < 10 ? "0" : "") + GameData.GameMINUTE[i];
			if (i != saveItem) {
				g2.setColor(0x000000);
				PAINT.ARGBfillRect(g2, (width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH, 0x7f000000);
			} else {
				g2.setColor(0x000000);
				PAINT.ARGBfillRect(g2, (width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH, 0x7fffffff);
			}
			String[] ss = { "圣力驱魔使", "灵能除妖师", "风暴阴阳师" };
			if (saveItem == i) {
				g2.setColor(0xffffff);
				g2.drawRect((width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH);
				if (GameData.isGameSave[i] == true) {
					for (int j = 0; j < wlbStr.length; j++) {
						// A line is drawn only if it fits inside the box, so short screens drop
						// the lower lines.
						if (wlbH > (Graphics_B.getFont_Height() * (j + 1) + 2)) {
							TextUtil.renderText(g2, wlbStr[j], ((width - wlbW) >> 1) + 2, height / 4 / 2 + 2 + (height * i / 4) + Graphics_B.getFont_Height() * j, 0, 0xbcbcbc, 20);
						}
					}
				} else {
					TextUtil.renderText(g2, "无存档记录", -1, (height / 4 / 2) + ((wlbH - Graphics_B.getFont_Height()) >> 1) + (height * i / 4), 0, 0xbcbcbc, 20);
				}
			} else {
				g2.setColor(0x000000);
				g2.drawRect((width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH);
				if (GameData.isGameSave[i] == true) {
					for (int j = 0; j < wlbStr.length; j++) {
						if (wlbH > (Graphics_B.getFont_Height() * (j + 1) + 2)) {
							TextUtil.renderText(g2, wlbStr[j], ((width - wlbW) >> 1) + 2, height / 4 / 2 + 2 + (height * i / 4) + Graphics_B.getFont_Height() * j, 0xedffa4, 0x734200, 20);
						}
					}
				} else {
					TextUtil.renderText(g2, "无存档记录", -1, (height / 4 / 2) + ((wlbH - Graphics_B.getFont_Height()) >> 1) + (height * i / 4), 0xedffa4, 0x734200, 20);
				}
			}
		}
		TextUtil.renderSelection(g2, "确定", "返回");
		int YN;
		switch (s_iMenuState) {
			case 0:// 选择
				for (int i = 0; i < 3; i++) {
					// Tapping an unselected slot only selects it. Tapping the selected slot acts
					// like the confirm key. The break stops at the first hit box.
					if (wlbTouch.IsReleased((width - wlbW) >> 1, (height / 4 / 2) + (height * i / 4), wlbW, wlbH)) {
						if (saveItem != i) {
							saveItem = i;
						} else {
							// With ReadOpen set, a saved slot offers read or delete and an empty
							// slot offers a new game. Otherwise a saved slot offers save or read
							// and an empty slot offers saving.
							if (GameData.isGameSave[saveItem]) {
								TextUtil.releasePrintText(false);
								if (ReadOpen) {
									s_iMenuState = 5;// 选择读取与删除
								} else {
									s_iMenuState = 1;// 选择保存与读取
								}
							} else {
								if (ReadOpen) {
									s_iMenuState = 6;
								} else {
									s_iMenuState = 7;
								}
							}
						}
						break;
					}
				}
				if (DO_KEY(49184)) {
					if (GameData.isGameSave[saveItem]) {
						TextUtil.releasePrintText(false);
						if (ReadOpen) {
							s_iMenuState = 5;// 选择读取与删除
						} else {
							s_iMenuState = 1;// 选择保存与读取
						}
					} else {
						if (ReadOpen) {
							s_iMenuState = 6;
						} else {
							s_iMenuState = 7;
						}
					}
				}else if (DO_KEY(65536)) {//取消（清屏)
					// Cancelling from state 18 while reading returns to state 5. Otherwise the
					// cover is removed. ReadOpen is cleared either way.
					if (MainState==18) {
						if (ReadOpen) {
							MainState = 5;
						}else {
							RemoveCover();
							TextUtil.releasePrintText(false);
              ShopState = 0;
						}
					} else {
              ShopState = 0;
					}
					ReadOpen = false;
				}
				// The cursor wraps around the three slots in both directions.
				if (DO_KEY(5140)) {
					saveItem--;
					if (saveItem < 0) {
						saveItem = 2;
					}
				}
				else if (DO_KEY(10560)) {
					saveItem++;
					if (saveItem > 2) {
						saveItem = 0;
					}
				}
				break;
			case 1: // 选择保存与读取
				// Here 2 goes to reading (state 2) and 1 goes to overwriting (state 4), the
				// reverse of the label order.
				YN = UM.renderSelect("存储", "读取");
				if (YN == 2) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 2;
				} else if (YN == 1) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 4;
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 2: // 读取
				YN = UM.renderYesNO("读取此存档记录？", "确定", "取消");
				if (YN == 1) {
					// 游戏读取 //
					if (MainState == 17) {
						ShopState = 0;
						RML_sPoint = 0;
						RMNPoint = 0;
            TextUtil.ResetRenderbox();
					}
					// The state is reset before loading, so the slot's data overwrites the fresh
					// state rather than the other way round.
					newGame(false);
					GameData.loadGame(saveItem);
					TextUtil.releasePrintText(false);
					// 把存档时与当前步骤相关的数据全部刷新回来 //
					MainState = 2;
					s_iMenuState = 0;
					ReadOpen = false;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 3:// 删除
				YN = UM.renderYesNO("删除此存档记录？", "确定", "取消");
				if (YN == 1) {
					// This only clears the in-memory flag. Nothing is written to storage here.
					GameData.isGameSave[saveItem] = false;
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 4://存储
				YN = UM.renderYesNO("覆盖此存档记录？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					GameData.saveGame(saveItem);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 5:// 读取与删除
				YN = UM.renderSelect("读取", "删除");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 2;
				} else if (YN == 2) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 3;
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 6:
				YN = UM.renderYesNO("开始新的游戏？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(true);
					removeOccupation();
					stataNewGame();
					wlbScreenEffect.setScreenClose();
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 7:
				YN = UM.renderYesNO("保存游戏记录？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					GameData.saveGame(saveItem);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 8:
				YN = UM.renderSelect("难度选择", "普通", "地狱", "天尊", DifficultyMax);
				if (YN == 1) {
					// Selection 1 to 3 maps to Difficulty 0 to 2. DifficultyMax is passed to the
					// selector.
					Difficulty = YN - 1;
					stataNewGame();
				} else if (YN == 2) {
					Difficulty = YN - 1;
					stataNewGame();
				} else if (YN == 3) {
					Difficulty = YN - 1;
					stataNewGame();
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
		}
	}

	public void stataNewGame() {
		// Coming from state 17, the shop and its counters are reset before the new game starts.
		if (MainState == 17) {
			ShopState = 0;
			RML_sPoint = 0;
			RMNPoint = 0;
      TextUtil.ResetRenderbox();
		}
		newGame(true);
		TextUtil.releasePrintText(false);
		gate = 101;
		ScriptControl.px = MAP.Wall_W;
		ScriptControl.py = 424;
		InitSkill_Box();
		ScriptControl.IsOn = true;
		MainState = 2;// 对话剧情 //
		s_iMenuState = 0;
		ReadOpen = false;
	}

	@Override
	public void Option() {
		switch (s_iMAIN_COUNTER) {
			case 0:
				initCover();
				s_iMAIN_COUNTER++;
				break;
			case 1:
				wlbPaint.clearRect(g2, 0);
				g2.drawImage(s_imgTitle[1], 0, 0, 20);
				TextUtil.renderText(g2, "关闭音乐游戏更加流畅", -1, height - Graphics_B.getFont_Height() - 60, 0xffe45f, 0, 20);
				TextUtil.renderText(g2, "是否开启音乐？", -1, height - 53 + ((26 - Graphics_B.getFont_Height()) >> 1), 0xffe45f, 0, 20);
				TextUtil.renderSelection(g2, "是", "否");
				wlbFlutterEffect.drawFeather();
				
        // Bit 0x8000 is the left soft key ("是") and 0x10000 the right ("否"). Both choices reset
        // the counter, so the next call to Option rebuilds the cover.
        if ((s_iKeyUsed & 0x8000) != 0) {
					MainState = 6;
					PlaySound(0);
					s_bIsSound = true;
					s_iMAIN_COUNTER = 0;
				} else if ((s_iKeyUsed & 0x10000) != 0) {
					MainState = 6;
					s_bIsSound = false;
					s_iMAIN_COUNTER = 0;
				}
				break;
			default:
				break;
		}
	}

	public static void renderText(Graphics g, String s, int x, int y, int color, int shadow, int anchor) {
		// An x of -1 centres the string horizontally.
		if (x == -1) {
			x = (width - Graphics_B.getstringWidth(s)) / 2;
		}
		g.setFont(Graphics_B.getFont());
		// The clip is reset to the full screen so that earlier clipped drawing cannot cut off the
		// text.
		g.setClip(0, 0, width, height);
		// 阴影代表-1，则不画阴影 //
		if (shadow >= 0) {
			g.setColor(shadow);
			Graphics_B.drawString(g, s, x + 1, y, anchor);
			Graphics_B.drawString(g, s, x - 1, y, anchor);
			Graphics_B.drawString(g, s, x, y + 1, anchor);
			Graphics_B.drawString(g, s, x, y - 1, anchor);
		}
		g.setColor(color);
		Graphics_B.drawString(g, s, x, y, anchor);
	}

	public static void gotoGameOver() {
		MainState = 25;
		sound.Stop();
		ResetImage(false);
	}

	public void GameOver() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderText(g2, "游戏失败", -1, (height >> 1), 0x000000, 0xffffff, 20);
		renderSuper();
		TextUtil.renderSelection(g2, "退出", "继续游戏");
		if (DO_KEY(65536)) // RIGHT SOFT
		{
			pass = -1;
			// Continuing reloads the current slot when it holds a save. Otherwise it starts a
			// fresh game and refills hero 0's HP and MP.
			if (GameData.isGameSave(saveItem)) {
				newGame(false);
				GameData.loadGame(saveItem);
				MainState = 2;
			} else {
				newGame(true);
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0));
				wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0));
				MainState = 2;// 对话剧情 //
			}
		} else if (DO_KEY(32768)) // LEFT SOFT
		{
			returnMenu();
		}
	}

	@Override
	public void PauseGame() {
		String[] m_strSubMenu = { "开启宝箱","继续游戏", "QQ社区", "声音", "游戏帮助", "返回主菜单" };
		m_strSubMenu[3] = s_bIsSound ? "声音：开" : "声音：关";
		boolean[] isMenu ={ true, true, true, true, true, true};
		isMenu[2] = false;// 为true开启QQ //
		if (!IsMess) {
			isMenu[0] = false;
		}
		int temp = 0;
		for (int i = 0; i < isMenu.length; i++) {
			if (isMenu[i] == true) {
				temp++;
			}
		}
		String[] str = new String[temp];
		temp = 0;
		for (int i = 0; i < m_strSubMenu.length; i++) {
			if (isMenu[i] == true) {
				str[temp] = m_strSubMenu[i];
				temp++;
			}
		}
		// s_iMenuItem indexes the full six-entry list, but the menu shows only the enabled
		// entries. Each hidden entry before the cursor shifts it up by one. For example, item 3
		// with entries 0 and 2 hidden becomes 1.
		int s_iMenuItemTemp = s_iMenuItem;
		for (int i = 0; i < s_iMenuItem; i++) {
			if (isMenu[i] == false) {
				s_iMenuItemTemp--;
			}
		}
		showOneMenu(str, s_iMenuItemTemp, true, true);
		// This gets the full list and the flags rather than the filtered array, so it can map the
		// choice back.
		eventID(m_strSubMenu, isMenu);

	}

	private void releaedLoGo() {
		// The reference is dropped so the logo image can be collected.
		s_imgRed = null;
		System.gc();
	}


	public void initLiad() {
		imgLoading = DAET.LoadImage("/UI/Loading.png");
		imgLoading1 = DAET.LoadImage("/UI/Loading1.png");
	}
	
	/**
	 * The position is stored even when the actor does not exist yet. Playback restarts from state
	 * 0.
	 */
	public static void setFanKui(int X,int Y) {
		FanKui_X = X;
		FanKui_Y = Y;
		if (FanKui != null) {
			FanKui.Virtue[3] = true;
			FanKui.gotoState(0, false);
		}
	}
	public void FanKui() {
		// The actor hides itself once its animation ends.
		if (FanKui!=null&&FanKui.Virtue[3]) {
			FanKui.renderActor1(FanKui_X, FanKui_Y);
			if (FanKui.checkAnimEnd()) {
				FanKui.Virtue[3] = false;
			}
		}
	}

	@Override
	public void Loading() {
		PAINT.clearRect(g2, 0);
		wlbPaint.drawImageFull(g2, imgLoading, width / 2, height / 2, 33);
		// The bar's clip width grows with the counter. For example, a 3-pixel-wide bar image at
		// s_iLoad 40 gives a 120-pixel clip.
		int i1 = 0 + imgLoading1.getWidth() * s_iLoad;
		wlbPaint.drawClipImage(g2, imgLoading1, width / 2 - imgLoading1.getWidth() / 2, height / 2 - 3, 0, 0, i1, imgLoading1.getHeight(), 36);
		switch (s_iLoad) {
			case 10:
				// The feedback actor is only created here. setFanKui and FanKui() check for null,
				// so calls made before this frame do nothing.
				FanKui = new headActor();
				FanKui.initProperty(41, 0, false, width / 2, height / 2);
				FanKui.gotoState(0, true);
				FanKui.Virtue[3] = true;
				Left_Menu = new headActor();
				Left_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Left_Menu.gotoState(0, true);
				Right_Menu = new headActor();
				Right_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Right_Menu.gotoState(0, true);
				Zhong_Menu = new headActor();
				Zhong_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Zhong_Menu.gotoState(0, true);
			{
				GameData.loadinset();
				GameData.loadAchieve();
				GameData.loadPointsTop();
				GameData.loadGame(0);
				A5Lib.A5Community.downloadData(new A5UserRecordCB() {// 下载用户记录
					@Override
					public void onError(String error) {

					}

					@Override
					public void onFinished(A5UserRecordData data) {
						System.out.println("当前最好成绩:" + data.getData(String.valueOf(Game.Points)));
					}

				}, String.valueOf(Game.Points));
			}
				LoadLittleGate_Data();
				InitSkill_Box();
				initCover();
				releaedLoGo();
				GameData.LoadOccupation();
				GameData.newGameLoad();
				wlbTask.HasAcceptedTask();
				break;
			case 80:
				MAP.NewMapBufferImage_KMK();
				break;
			case 90:
				Text.LoadAllText();
				break;
			case 100:
				s_iLoad = 0;
				s_iMainCounter = 1;
				MenuState = 0;
				imgLoading = null;
				imgLoading1 = null;
				s_bIsSound=A5Lib.A5Menu.isStartGameNeedsMusic();
				PlaySound(0);
				returnMenu();
				break;
		}
		wlbFlutterEffect.drawFeather();
		// Every frame advances the counter by 10, so each case below runs once per pass: 10 on the
		// second frame, then 80, 90 and 100. Case 100 resets it to 0, and this line then leaves it
		// at 10.
		s_iLoad += 10;
	}
  
}
