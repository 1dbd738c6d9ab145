package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;
import king86.Control;
import king86.DAET;
import king86.PAINT;
import king86.SOUND;
import king86.TextUtil;
import wlb.wlbFlutterEffect;
import wlb.wlbPaint;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {
	int s_iMAIN_COUNTER;
	static Image imgInstallback, s_imgkeyhelp, s_imgRed;
	static int s_iMenuState = 0;
	static int save_taskhelpY;

	static boolean GaveResAbout;
	
	static headActor[] LeftMenuAct;
	static Image[] img_LeftMenu;
	static headActor Act_DaoGuang, Act_DianJiJinRu;
	static headActor act_KeyHelp;
	/**
	 * COVER_Index,滑动封面渐变处理
	 */
	static int COVER_Index, COVER_Index1;

	static int MenuItem;
	static int OldMainState;

	private static boolean KeyHelp;

	static boolean KeyHelp1;// 有新手提示

	
	static int[] keyhelpNumber;
	static int SpriteKEY_ID = 0;
	
	public static boolean IsHelpNum;// 重头开始游戏提示
	
	static long m_lOldKey_Time, m_lNewKey_Time;

	int keyhelpFrame = 0;
	static Image[] s_imgTitle;

	public static Image[] ImgJineng_UI;
	
	static int[][] Taskhelp_Date;
	static String[] Taskhelp;
	public static SOUND[] wav;
	public static int width, height;

	public void KeyHelp()// 新手提示
	{
		if (KeyHelp) {
			// Positions are fixed point with 8 fractional bits, then made camera-relative. For
			// example, getXpos 25600 gives 100 px before the camera offset.
			int A_X = (GameScreen.act[SpriteKEY_ID].getXpos() >> 8) - GameScreen.CameraX;
			int A_Y = (GameScreen.act[SpriteKEY_ID].getYZpos() >> 8) - GameScreen.CameraY;
			int m=0;
			// 新手提示面板
			for (m = 0; m < keyhelpNumber.length; m++) {
				// The panel is drawn only for the hero sprite. Steps 9 and 10 place it at the
				// bottom of the screen, and all other steps place it near the top.
				if (keyhelpNumber[m] > 0 && SpriteKEY_ID == HeroPoint) {
					if (act_KeyHelp != null && act_KeyHelp.Virtue[3]) {
						if (keyhelpNumber[m] == 9)
							act_KeyHelp.renderActor1(width / 2 - 25, height + 5);
						else if (keyhelpNumber[m] == 10)
							act_KeyHelp.renderActor1(width / 2 + 90, height + 5);
						else
							act_KeyHelp.renderActor1(width / 2, height / 2 - 250);
					}
				}
			}
			// 指引数字
			for (m = 0; m < keyhelpNumber.length; m++) {
				if (keyhelpNumber[m] > 0) {
					if (SpriteKEY_ID == HeroPoint) {
						int helpNumber = keyhelpNumber[m];
						int _Y = A_Y - 70;
					} else {
						int _Y = A_Y - 48;
					}
				}
			}

			// 检测指令输入
			if (KeyHelp1 || IsHelpNum) {
				boolean v_bHelp = true;
				// 新手提示
				for (int i = 0; i < keyhelpNumber.length; i++) {
					if (keyhelpNumber[i] > 0) {
						if (i>0) {
							m_lNewKey_Time = System.currentTimeMillis();
							// The first step has no time limit. Each later step must follow within
							// 400 ms of the previous one, or every completed step is set back to
							// pending and entry restarts from step 0.
							if (m_lNewKey_Time - m_lOldKey_Time > 400) {
								m_lOldKey_Time = m_lNewKey_Time;
								for (int j = 0; j < i; j++) {
									keyhelpNumber[j] = Math.abs(keyhelpNumber[j]);
								}
								v_bHelp = false;
								break;
							}
						}
						switch (keyhelpNumber[i]) {
						case 1: {
							if (keyUp(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 2: {
							if (keyLeft(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 3: {
							if (keyDown(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 4: {
							if (keyRight(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}// 不跳出
						case 5: {
							if (keyFire(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 6: {
							if (key_7(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 7: {
							if (key_9(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						} // 不跳出
						case 8: {
							if (key_0(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 9: {
							if (key_star(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 10: {
							if (key_well(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 11: {
							if (key_1(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 12: {
							if (key_3(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						default:
							break;
						}
						v_bHelp = false;
						break;
					}
				}

				// No step is left pending, so the whole sequence was entered and the help is
				// advanced for this sprite.
				if (v_bHelp) {
					if (IsHelpNum) {
						setKeyHelpNumber(-1, SpriteKEY_ID);
					} else {
						setKeyHelpNumber1(-1, SpriteKEY_ID, 0);

					}

				}

			}
			keyhelpFrame++;// 时间
		}

	}

	/**
	 * Returns true only once every step of the key sequence has been entered. It shares the step
	 * and timeout rules of KeyHelp.
	 */
	public static boolean key() {
		if (keyhelpNumber != null) {
			boolean v_bHelp = true;
			for (int i = 0; i < keyhelpNumber.length; i++) {
				if (keyhelpNumber[i] > 0) {
					if (i>0) {
						m_lNewKey_Time = System.currentTimeMillis();
						if (m_lNewKey_Time - m_lOldKey_Time > 400) {
							m_lOldKey_Time = m_lNewKey_Time;
							for (int j = 0; j < i; j++) {
								keyhelpNumber[j] = Math.abs(keyhelpNumber[j]);
							}
							return false;
						}
					}
					// Only the first pending entry is checked each frame, so steps must be entered
					// in order. Case 4 falls into case 5 and case 7 into case 8, so the later key
					// also completes those steps.
					switch (keyhelpNumber[i]) {
					case 1: {
						if (keyUp(true)) {
							// Negating marks the step done but keeps its key code for a later
							// reset, for example 3 becomes -3.
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							// Both timestamps restart here, so the 400 ms window for the next step
							// counts from this press.
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 2: {
						if (keyLeft(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 3: {
						if (keyDown(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 4: {
						if (keyRight(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}// 不跳出
					case 5: {
						if (keyFire(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 6: {
						if (key_7(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 7: {
						if (key_9(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					} // 不跳出
					case 8: {
						if (key_0(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 9: {
						if (key_star(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 10: {
						if (key_well(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 11: {
						if (key_1(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 12: {
						if (key_3(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					default:
						break;
					}
					return false;
				}

			}
			// Reached only when no entry is positive, so a zero or all-negative array counts as
			// fully entered. A null array returns false.
			return v_bHelp;
		}

		return false;

	}

	public void showkeyhelpnumber(int x, int y, int FrameIndex)// 小数字
	{
		// The sheet holds 12x12 cells; this row gives the small digits, so frame 3 reads from
		// x=36.
		wlbPaint.drawClipImage(g2, s_imgkeyhelp, x, y, FrameIndex * 12, 0, 12, 12, 3);
	}

	public void showkeyhelpnumber2(int x, int y, int FrameIndex)// 大数字
	{
		// Same cells in the second row, which gives the large digits.
		wlbPaint.drawClipImage(g2, s_imgkeyhelp, x, y, FrameIndex * 12, 12, 12, 12, 3);
	}

	private void showTaskhelp() {
		if (Taskhelp != null) {
			g2.setFont(Graphics_B.getFont());
			PAINT.clip(g2);
			for (int i = 0; i < Taskhelp_Date.length; i++) {
				if (Taskhelp_Date[i][0] == 1) {
					wlbPaint.drawStringEffectShadow(g2, Taskhelp[i], width, Taskhelp_Date[i][1],
							Taskhelp_Date[i][2], 0, 40);
					// Lines rise 2 px per frame and are freed above height-50. A line starting at
					// height lasts about 25 frames.
					Taskhelp_Date[i][1] -= 2;
					if (Taskhelp_Date[i][1] < height - 50)
						Taskhelp_Date[i][0] = 0;
				}
			}

		}
	}

	public static void setTaskhelp(String ss, int Color) {
		// Each row holds an active flag, a y position and a colour. If every row is active the
		// message is dropped.
		for (int i = 0; i < Taskhelp_Date.length; i++) {
			if (Taskhelp_Date[i][0] == 0) {
				Taskhelp[i] = ss;
				Taskhelp_Date[i][0] = 1;
				Taskhelp_Date[i][1] = height;
				Taskhelp_Date[i][2] = Color;
				// 与上一条提示保持间距
				if ((height - Taskhelp_Date[save_taskhelpY][1]) <= 20) {
					Taskhelp_Date[i][1] = height + 20 - (height - Taskhelp_Date[save_taskhelpY][1]);
				}
				// Remembers the newest line so the next call can space itself from it.
				save_taskhelpY = i;
				break;
			}
		}
	}

	public static void setTaskhelp(String ss) {
		setTaskhelp(ss, 0x00ffffff);
	}

	public void showCool() {
		if (!HelpMessge && !GaveResAbout) {
			// 脚本时不显示
			if (!ScriptAction) {
				// 游戏中
				if (MainState == 7) {
					//左右开始菜单
					if (wlbTouch.IsReleased(width, height, 120, 120, 10)) {
							MenuItem = 0;
							gotoLeftMenu();
					} else if (wlbTouch.IsReleased(0, height, 120, 120, 6)) {
						MenuItem =0;
						gotoRightMenu();
					}else{
						DO_KEY(262144);
					}
				}			
			}
		}
	}

	public boolean IsPress;
	int key_jineng;
	
	public void JiNeng_UI1()// 技能UI
	{
		int A_X = 0, A_Y = 0;
		PAINT.drawPicFull(g2,
				IsPress == true ? ImgJineng_UI[7] : ImgJineng_UI[0],
				 width + A_X -100,  height + A_Y -150);
		
		// A key code is set only while the key delay has run out. Holding the button keeps it
		// pressed.
		if (wlbTouch.IsPressed(width + A_X - 70, height + A_Y -150, ImgJineng_UI[0].getWidth(),
				ImgJineng_UI[0].getHeight())) {
			IsPress = true;
			if (s_iKeyDelay <= 0) {
				key_jineng=-5;
				int x_b = Demo.game.getKeyCoder(key_jineng);
				s_iKeyCode = x_b;
			}
		} else if (wlbTouch.IsReleased(0, 0,  width, height)) {
			IsPress = false;
			int x_b = Demo.game.getKeyCoder(key_jineng);
			key_jineng=0;
				if ((s_iKeyBuffer & x_b) != 0)
					s_iKeyCode &= ~x_b;
				else
					s_iKeyReleased |= x_b;
		}
	}
	
	// 各版LOGO
	@Override
	public void LOGO() {
		// Logo types 2 and 3 share one screen.
		switch (wlbLogo) {
		case 0:
			WLB_LOGO();
			break;
		case 1:
			GJ_LOGO();
			break;

		case 2:
		case 3:	
			TX_LOGO();
			break;

		case 4:
			eGame_LOGO();
			break;
		default:
			break;
		}
		// Runs every frame, whichever logo is shown.
		wlbFlutterEffect.InitFeather(0);

	}

	// logo
	public void WLB_LOGO() {
		s_iMainCounter++;
		// Fills the screen white for 20 frames, then moves to state 8.
		if (s_iMainCounter < 20) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);
		} else {
			MainState = 8;
			s_iMainCounter = 0;
			s_iMenuState = 0;
		}
	}
	public void GJ_LOGO() {
		switch (s_iMAIN_COUNTER)
		{
		case 0:
			g2.setColor(0);
			g2.fillRect(0, 0, width, height);
			TextUtil.renderText(g2, "关闭音乐游戏更加流畅",-1, height-(Graphics_B.getFont_Height()+2)*3, 0xffe45f, 0x000000, 20);
			TextUtil.renderText(g2, "是否开启音乐？",-1, height-(Graphics_B.getFont_Height()+2)*2, 0xffe45f, 0x000000, 20);
			TextUtil.renderSelection(g2, "是", "否");
			// The first flag turns sound on and the second turns it off. Either one moves the
			// counter to 1.
			if ((s_iKeyUsed & 0x8000) != 0)
			{
				s_bIsSound = true;
				s_iMAIN_COUNTER=1;
			}else if ((s_iKeyUsed & 0x10000) != 0)
			{
				s_bIsSound = false;
				s_iMAIN_COUNTER=1;
			}
			break;
		// Once a choice is made the counter is 1, where nothing is drawn. The timed logo in the
		// default branch runs only for other counter values.
		case 1:
			break;
		default:
			s_iMainCounter++;
			if (s_iMainCounter < 20) {
				g2.setColor(0xffffff);
				g2.fillRect(0, 0, width, height);
			} else if (s_iMainCounter < 40) {
				g2.setColor(0xffffff);
				g2.fillRect(0, 0, width, height);
				if(s_imgRed!=null)//画LOGO
					g2.drawImage(s_imgRed, width>>1, height>>1, 3);

			} else {
				MainState = 6;	
				s_iMainCounter = 0;
				s_iMenuState = 0;
			}
			break;
		}
	}

	public void TX_LOGO() {
		MainState = 8;
		MainState = 6;
		// This logo skips the sound prompt and always starts muted.
		s_bIsSound=false;
		s_iMAIN_COUNTER=0;
		initLiad();// 加载进度
		s_iMainCounter = 0;
		s_iMenuState = 0;
	}

	public void eGame_LOGO() {
		s_iMainCounter++;
		if (s_iMainCounter < 20) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);
		} else if (s_iMainCounter < 40) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);

		} else {
			MainState = 8;
			s_iMainCounter = 0;
			s_iMenuState = 0;
		}
	}
	// 绘换面板图组
	public static void DrawInstall() {
		int MenuW, MenuH;
		//设置面板大小
		if(width>176&&height>208) {
			MenuW=176;
			MenuH=208;
		}else {
			MenuW=width;
			MenuH=height;
		}
		
		int menuX = (width - MenuW) >>1;
		int menuY = (height - MenuH)>>1;
		wlbPaint.drawImageFull(g2, imgInstallback, 0, 0, 0);
		int misik;
		LeftMenuAct[0].renderActor1(width/2,height/2-103);//外框
		wlbPaint.drawImageFull(g2, img_LeftMenu[0], width/2, height/2, 17);//问号
		//三个
		LeftMenuAct[1].renderActor1(width/2-120,height/2+67);
		LeftMenuAct[2].renderActor1(width/2,height/2+67);
		LeftMenuAct[3].renderActor1(width/2+120,height/2+67);
		// Only one tap is handled per frame because of the else-if chain.
		if(wlbTouch.IsReleased(width/2-120, height/2+67, 75, 75, 3)) {
			getInfo(0);
			wav[10].playWAV(false);
		}else if(wlbTouch.IsReleased(width/2, height/2+67, 75, 75, 3)) {
			s_bIsSound = !s_bIsSound;//取反
			wav[10].playWAV(false);
			PlaySound(0);
			// State 6 shows sound on and 10 shows sound off, matching LoadInstall.
			if(s_bIsSound) {
				misik=6;
			}else {
				misik=10;
			}
			LeftMenuAct[2].gotoState(misik,true);
		}else if(wlbTouch.IsReleased(width/2+120, height/2+67, 75, 75, 3)) {
			getInfo(1);
			wav[10].playWAV(false);
		}else if(wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			// The panel assets are freed here, so LoadInstall must run again before DrawInstall is
			// drawn next.
			MainState=5;
			RemoveInstall();
			wav[10].playWAV(false);
		}
		DarwLR(-1, 2);
	}
	// 初始化界面素材
	public void initCover() {
		s_imgTitle[0] = DAET.LoadImage("/UI/splash1.png");
		s_imgTitle[1] = DAET.LoadImage("/UI/splash2.png");
		s_imgTitle[2] = DAET.LoadImage("/UI/splash3.png");
		s_imgTitle[3] = DAET.LoadImage("/UI/splash4.png");
		s_imgTitle[5] = DAET.LoadImage("/UI/splash7.png");
		s_imgTitle[6] = DAET.LoadImage("/UI/splash8.png");
		s_imgTitle[7] = DAET.LoadImage("/UI/splash9.png");

		// 封面滑出动画
		COVER_Index = 0;
		// Starts one screen width across for the slide-in.
		COVER_Index1 = width;

		// 封面点动光
		Act_DaoGuang = new headActor();
		Act_DaoGuang.initProperty(41, 5);
		// 点击进入
		Act_DianJiJinRu = new headActor();
		Act_DianJiJinRu.initProperty(41, 2);
	}

	/**
	 * Clears slots 0 to 8, so s_imgTitle needs at least nine entries.
	 */
	public static void RemoveCover() {
		s_imgTitle[1] = null;
		s_imgTitle[0] = null;
		s_imgTitle[2] = null;
		s_imgTitle[3] = null;
		s_imgTitle[4] = null;
		s_imgTitle[5] = null;
		s_imgTitle[6] = null;
		s_imgTitle[7] = null;
		s_imgTitle[8] = null;
		COVER_Index = 0;
		COVER_Index1 = 0;
	}

	static void GameUrl() {
		Demo.m_midlet.platformRequest("http://wapgame.189.cn");
	}
	// 初始化面板组
	public static void LoadInstall(){
		imgInstallback = DAET.LoadImage("/UI/GateMenuUI/ui0.png");
		img_LeftMenu = new Image[1];//问号
		for (int j = 0; j < img_LeftMenu.length; j++) 
			img_LeftMenu[j] = (DAET.LoadImage("/UI/LeftMenu/ui" + j + ".png"));
		
		LeftMenuAct = new headActor[4];
		LeftMenuAct[0]=new headActor();
		LeftMenuAct[0].initProperty( 42, 1,false,width/2, height/2);
		LeftMenuAct[0].gotoState(0, true);
		LeftMenuAct[1]=new headActor();
		LeftMenuAct[1].initProperty( 40, 0,false,width/2, height/2);
		LeftMenuAct[2]=new headActor();
		LeftMenuAct[2].initProperty( 2, 0,false,width/2, height/2);
		LeftMenuAct[3]=new headActor();
		LeftMenuAct[3].initProperty( 40, 0,false,width/2, height/2);
	
		LeftMenuAct[1].gotoState(7, true);
		int misik;
		// The sound button's starting state must match the one DrawInstall sets when toggling.
		if(s_bIsSound) {
			misik=6;
		}else {
			misik=10;
		}
		LeftMenuAct[2].ChangeToActor(40, misik);
		LeftMenuAct[3].gotoState(8, true);
	}
	public static void RemoveInstall(){
		imgInstallback = null;
		img_LeftMenu = null;
		LeftMenuAct=null;
	}
	public static void gotoInstall(){
		// The current state is kept before switching to 36. The assets load after the state change
		// and before the first DrawInstall, which dereferences LeftMenuAct.
		OldMainState = MainState;
		MainState=36;
		LoadInstall();
	}
	
}
