package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import java.lang.reflect.Array;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.TextUtil;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {
	public static UsedMethods UM;
	public static GameScreen gs;
	// 每条广播: [0]播放次数(-1循环,0播完移除) [1]滚动速度
	public static int[][] Broadcast;
	public static String[] StrBroadcast;
    public static int ShopState;
	public static int[] HEROBAG_EQUIP;

    static Image imgHint;

    public static void renderHint(int ss, int w, int h, int y) {
        if (imgHint == null) {
            imgHint = DAET.LoadImage("/UI/Hint.png");
        }

        int panelW = imgHint.getWidth() - 10;
        int height = imgHint.getHeight();

        // The local height is the image height and shadows the static field, so screen height
        // needs Game.height. The panel sits 8 px above the bottom.
        int panelY = Game.height - height / 2 - 8 ;

        // 绘制面板背景
        wlbPaint.drawImageFull(g2, imgHint, width / 2, panelY, 3);

        // Text box height is rounded down to whole lines: a 100 px image with a 20 px font gives
        // 94/20*20 = 80.
        TextUtil.drawPrint(g2, GaveRes[ss], 0xFFFFFF, (width - (panelW - 2 - Graphics_B.getFontWidth()) + 4) >> 1,
                panelY - Graphics_B.getFont_Height(), panelW - Graphics_B.getFontWidth(),
                (height - 6) / Graphics_B.getFont_Height() * Graphics_B.getFont_Height());

        // 退出逻辑
        if (DO_KEY(49184) || wlbTouch.IsReleased(0, 0, width, Game.height)) {
            // Dismissing drops the text and image so the next hint reloads them. A running script
            // entry gets field 7 set to 99 and ScriptDateID is released.
            TextUtil.releasePrintText(false);
            GaveRes[ss] = null;
            imgHint = null;
            if (ScriptAction && ScriptDateID >= 0) {
                ScriptDate[ScriptDateID][7] = 99;
                ScriptDateID = -1;
            }
        }
    }

    static Image setStory;
    static boolean GaveResAbout;

    /**
	 * 帮助界面
	 */
	public static void GaveRes() {
		// setStory must already be loaded by setGaveRes. WorldMap calls this only while
		// GaveResAbout is true.
		wlbPaint.drawImageFull(g2, setStory, width / 2, height, 33);
		if (DO_KEY(49184) || wlbTouch.IsReleased(0,0,width,height)) {
			TextUtil.releasePrintText(false);
			imgHint=null;
			setStory = null;
			if(ScriptAction && ScriptDateID >= 0){
				ScriptDate[ScriptDateID][7] = 99;
				ScriptDateID=-1;
			}
			GaveResAbout = false;
		}
	}
	/**
	 * 显示帮助图片
	 */
	public static void setGaveRes(int s) {
		setStory = DAET.LoadImage("/storyAbout_data/"+s+".png");
		GaveResAbout = true;
	}
	static String[] GaveRes;
	static boolean  DrawMap;
	public static int DieCount;
	
	public static int width;

	public static int height;

	public static int ScriptDateID;

	public static int SelectItem;

	public static void addBroadcast(String str,int IsOne) {
		addBroadcast(str,IsOne,6);
	}

	public static void addBroadcast(String str,int IsOne,int SP) {
		if(StrBroadcast!=null){
		for(int i=0;i<StrBroadcast.length;i++){
		// Duplicates are found by reference, so only the same String instance is skipped. An equal
		// string built elsewhere is queued again.
		if(StrBroadcast[i]==str){
			return;
		}
		}
		}
		IsBroadcast1 = true;
		String StrBroadcastTemp[];
		int BroadcastTemp[][];
		if (StrBroadcast != null) {
			StrBroadcastTemp = new String[StrBroadcast.length + 1];
			for (int i = 0; i < StrBroadcast.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i];
			}
			StrBroadcast = null;
			StrBroadcastTemp[StrBroadcastTemp.length - 1] = str;
			StrBroadcast = StrBroadcastTemp;
		} else {
			StrBroadcastTemp = new String[] { str };
			StrBroadcast = StrBroadcastTemp;
		}
		if (Broadcast != null) {
			// Rows have BroadcastNum columns and columns 0 and 1 are written, so BroadcastNum must
			// be at least 2. StrBroadcast and Broadcast grow together and stay index-aligned.
			int[] dims = new int[2];
			dims[0] = Broadcast.length + 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) java.lang.reflect.Array
					.newInstance(int.class, dims);
			for (int i = 0; i < Broadcast.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i][j];
				}
			}
			Broadcast = null;
			BroadcastTemp[BroadcastTemp.length - 1][0] = IsOne;
			BroadcastTemp[BroadcastTemp.length - 1][1] = SP;
			Broadcast = BroadcastTemp;
		} else {
			int[] dims = new int[2];
			dims[0] = 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) java.lang.reflect.Array
					.newInstance(int.class, dims);
			BroadcastTemp[0][0] = IsOne;
			BroadcastTemp[0][1] = SP;
			Broadcast = BroadcastTemp;
		}
	}

	/**
	 * 清除所有广播
	 */
	public static void RemoveBroadcast() {
		StrBroadcast = null;
		Broadcast = null;
		BroadcastIndex = 0;
		BroadcastType  = 0;
		Broadcasttime=0;
	}

	/**
	 * StrBroadcast and Broadcast must be non-null. Both lose entry ID and later entries shift
	 * down: removing 1 from [a,b,c] gives [a,c]. Playback then restarts at the first entry with a
	 * fresh scroll-in.
	 */
	public static void RemoveBroadcast(int ID) {
		if (StrBroadcast.length != 1) {
			int i = 0;
			String StrBroadcastTemp[] = new String[StrBroadcast.length - 1];
			for (i = 0; i < ID && i < StrBroadcast.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i];
			}
			for (i = ID; i < StrBroadcastTemp.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i + 1];
			}
			StrBroadcast = StrBroadcastTemp;
			int BroadcastTemp[][];
			int[] dims = new int[2];
			dims[0] = Broadcast.length - 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) Array.newInstance(int.class, dims);
			for (i = 0; i < ID && i < Broadcast.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i][j];
				}
			}
			for (i = ID; i < BroadcastTemp.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i + 1][j];
				}
			}
			Broadcast = BroadcastTemp;
			BroadcastIndex = 0;
			BroadcastType  = 0;
			Broadcasttime=0;
		} else {
			RemoveBroadcast();
		}
	}

	public static int BroadcastIndex;// 播放第几条广播

	public static boolean IsBroadcast1;

	public static boolean IsBroadcast;

	public static int BroadcastX;

	public static int BroadcastY;

	public static int BroadcastXMax;

	public static int BroadcastYMax;

	public static int BroadcastH;

	public static int BroadcastStr_X;

	public static int BroadcastType;// 播放广播几时停止移动显示

                        // 0为滚动上来。1为停止移动2为滚动下去
	public static int Broadcasttime;// 广播移动停止的时间

	public static int BroadcastNum;

	public static void showBroadcast(int X, int Y) {
		if (IsBroadcast1) {
			// A new X or Y ends the current pass. The next frame stores the new position and
			// restarts the text from the right edge.
			if (BroadcastXMax != X || BroadcastYMax != Y) {
				IsBroadcast = false;
			}
			int b_H = Graphics_B.getFontHeight() + 8;
			int g_W = width;
			// This keeps the bar vertically centred on its final slot while its height grows or
			// shrinks by 4 px per frame.
			BroadcastY = BroadcastYMax + (b_H - BroadcastH) / 2;
			BroadcastX = BroadcastXMax;
			if (IsBroadcast) {
				if (StrBroadcast == null) {
					IsBroadcast = false;
					BroadcastStr_X = 0;
					BroadcastIndex = 0;
				}

				else {
					if (BroadcastH < b_H) {
						BroadcastH += 4;
						if (BroadcastH > b_H) {
							BroadcastH = b_H;
						}
					}

					else {
						// Clamp the index, since entries may have been removed after it was set.
						if (BroadcastIndex > StrBroadcast.length - 1) {
							BroadcastIndex = StrBroadcast.length - 1;
						}
						// 处理滚动
						if (BroadcastType == 0) {
							// In scroll-in the text moves 20 px per frame until its left edge is
							// 25 px from the bar's left (Str_X = g_W - 25, e.g. 455 when g_W is
							// 480), then it holds.
							BroadcastStr_X += 20;
							if (BroadcastStr_X > g_W - 25) {
								BroadcastStr_X = g_W - 25;
								BroadcastType = 1;
							}
						} else if (BroadcastType == 1){
							// The hold lasts 21 frames. Scroll-out then moves by the entry's own
							// speed from column 1.
							Broadcasttime++;
							if (Broadcasttime > 20) {
								Broadcasttime = 0;
								BroadcastType = 2;
							}
						} else
							BroadcastStr_X += Broadcast[BroadcastIndex][1];
						// 播放完毕时的动作，弹出广播队列
						if (BroadcastStr_X > g_W
								+ Graphics_B
										.getstringWidth(StrBroadcast[BroadcastIndex])) {
							// This runs once the text has moved fully past the left edge. It is
							// drawn at XMax + g_W - Str_X, so it is gone when Str_X exceeds g_W
							// plus its width. Column 0 then decides: -1 repeats forever, 0 removes
							// the entry, and a positive count is decremented while the entry
							// stays.
							if (Broadcast != null) {
								if (BroadcastIndex > Broadcast.length - 1) {
									BroadcastIndex = Broadcast.length - 1;
								}
								if (Broadcast[BroadcastIndex][0] == -1) {
									BroadcastIndex++;
									BroadcastType = 0;
								} else if (Broadcast[BroadcastIndex][0] == 0) {
									RemoveBroadcast(BroadcastIndex);
								} else if (Broadcast[BroadcastIndex][0] > 0) {
									Broadcast[BroadcastIndex][0]--;
									BroadcastIndex++;
									BroadcastType = 0;
								}
							}
							BroadcastStr_X = 0;
							if (StrBroadcast != null) {
								if (BroadcastIndex >= StrBroadcast.length)
									BroadcastIndex = 0;
							} else
								BroadcastIndex = 0;
							// Ending the pass makes the next frame restart the text for the
							// current index, or collapse the bar if the queue is now empty.
							IsBroadcast = false;
						}
					}
				}
			} else {
				if (BroadcastH > 0) {
					if (StrBroadcast != null) {
						BroadcastXMax = X;
						BroadcastYMax = Y;
						if (StrBroadcast != null) {
							IsBroadcast = true;
							BroadcastStr_X = 0;
						}
					} else {
						// With the queue empty the bar shrinks 4 px per frame. At 0, IsBroadcast1
						// is cleared and nothing is drawn until addBroadcast sets it again.
						BroadcastH -= 4;
						if (BroadcastH < 0) {
							BroadcastH = 0;
							IsBroadcast1 = false;
						}
					}
				} else {
					BroadcastXMax = X;
					BroadcastYMax = Y;
					if (StrBroadcast != null) {
						IsBroadcast = true;
						BroadcastStr_X = 0;
					}
				}
			}
			// The clip keeps the text inside the bar. The black fill, inset by 1 px, leaves a blue
			// line at the top and bottom.
			g2.setClip(BroadcastX,BroadcastY,g_W,BroadcastH);
			g2.setColor(0x009cff);
			g2.fillRect(BroadcastX,BroadcastY,g_W,BroadcastH);
			g2.setColor(0x000000);
			g2.fillRect(BroadcastX,BroadcastY+1,g_W,BroadcastH-2);
			g2.setColor(0xffffff);
			if (StrBroadcast != null) {
				Graphics_B.drawString(g2, StrBroadcast[BroadcastIndex], BroadcastXMax+ g_W - BroadcastStr_X, BroadcastYMax + 4,20);
			}

		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int Gate, boolean DIR, int X, int Y) {
		wlbScript.set_NextLevel_Gate(gate, ID, Gate, DIR ? 1 : 0, X, Y);
		// The stored level data is always updated. The live door actor at Door_Start + ID changes
		// only when gate is the loaded level.
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].ActorLv = Gate;
			act[ScriptControl.Door_Start + ID].Special[0] = X;
			act[ScriptControl.Door_Start + ID].Special[1] = Y;
			act[ScriptControl.Door_Start + ID].DieCount = DIR ? 1 : 0;
		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int X, int Y) {
		wlbScript.set_NextLevel_Gate(gate, ID, -1, -1, X, Y);
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].Special[0] = X;
			act[ScriptControl.Door_Start + ID].Special[1] = Y;
		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int Gate, boolean DIR) {
		wlbScript.set_NextLevel_Gate(gate, ID, Gate, DIR ? 1 : 0, -1, -1);
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].ActorLv = Gate;
			act[ScriptControl.Door_Start + ID].DieCount = DIR ? 1 : 0;
		}
	}

	public static void set_NextLevel_coordinate(int gate, int ID, int X, int Y) {
		wlbScript.set_NextLevel_coordinate(gate, ID, X, Y);
		if (gate == Game.gate) {
			// Actor positions keep 8 fractional bits, so coordinate 100 becomes 25600.
			act[ScriptControl.Door_Start + ID].Xpos = X << 8;
			act[ScriptControl.Door_Start + ID].Ypos = Y << 8;
		}
	}

	public static void set_NextLevel_KG(int gate, int ID, int KaiGuan) {
		wlbScript.set_NextLevel_KG(gate, ID, KaiGuan);
		if (gate == Game.gate) {
			int i = ID + ScriptControl.Door_Start;
			// The switch state goes into initBeginX in the same shifted form. Only state 1 adds
			// the marker copy.
			act[i].initBeginX = KaiGuan << 8;
			act[i].gotoState(KaiGuan, true);
			setTanHao(KaiGuan, i);
		}
	}

	public static void initTanHao(int gate) {
		if (wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]) != null) {
			// Each door's record is ScriptDateLen ints long. Record i belongs to door actor
			// Door_Start + i.
			for (int i = 0; i < wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]).length / ScriptDateLen; i++) {
				// 第9项为1表示开关已打开
				if (wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1])[ScriptDateLen * i + 9] == 1) {
					setTanHao(1, ScriptControl.Door_Start + i);
				}
			}
		}
	}

	public static void setTanHao(int KaiGuan, int ID) {
		if (KaiGuan == 1) {
			act[ID].CreatActorCopy(act[ID].myID, true, 53, 4, 100, false, 0, 1);
		}
	}

	static int MapMessageX_MAX;

	static int MapMessageY_MAX;

	static int MapMessageGate;

	static int MapMessage;

	static boolean IsShowMapMessage;

	static int MapMessageW;

	public static String StrSelect;

	private void WorldMap() {
		IsShowMapMessage = false;
		wlbHeroPop.BuffTime();
		int MapBroadcastY = height - 50;
        int minBroadcastY = 25;
		ScriptControl.ScriptAtion();
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		UM.flashScreen1();
					if (GameData.IsDrawSatrt) {
                                                g2.setClip(0,0,width,height);
						PAINT.DrawBox(g2, 475 - GameScreen.CameraX,
								43 - GameScreen.CameraY, 134, 28, 0);
						PAINT.DrawBox(g2,
								477 - GameScreen.CameraX, 45 - GameScreen.CameraY, 130, 24, 0xEDEBCE);
						TextUtil.renderText(g2, "从这里开始！", 482 - GameScreen.CameraX,
								47 - GameScreen.CameraY, 0,
								0xffffff,0);
					}

		gs.showActor();
		SecondMenuForm();
		MenuWoid();
                SkillIcon(0,height);
			JuQing();
		// Only one modal state is handled per frame, in this priority order. Actors act, and
		// broadcasts and keys are handled, only when none of them is open.
		if (HelpMessge) {
			ScriptControl.ScriptShow(g2);
			renderDalog();
                }else if(GaveResAbout) {
				ScriptControl.ScriptShow(g2);
				GaveRes();
			}
                else if (IsSelect) {
			Select = UM.renderYesNO(StrSelect,"\u662F","\u5426");
			if (Select != 0) {
				IsSelect = false;
			}
		}
             else{
			gs.actionActor(true);
                // At the lowest camera position the bar moves from height - 50 up to y 25.
                if(GameScreen.CameraY>=GameScreen.MaxCameraY){
                    MapBroadcastY = minBroadcastY;
                }
                showBroadcast(0, MapBroadcastY);
				showMapMessage(MapMessageX_MAX - GameScreen.CameraX, MapMessageY_MAX
					- GameScreen.CameraY, MapMessageGate, MapMessage);
			ScriptControl.initScript();

			if (DO_KEY(65536)) {

				gotoSecondMenu();
				MapMessageW = 30;
			}
                        else if(DO_KEY(32768)){
                              switch (wlbLogo) {
			      case  1:
			      case  2:
			      case  3:
			      case  4:
				  wlbMessBuy.setSMS_shop(true);
				  return;
			      }
                        }
		}
	}
	
	static int ShowHeroPopIndex;

	static int ResBagMenuW;
	static int ResBagMenuH;
	public static boolean IsSelect;
	public static int Select;
	
	public static void gotoSecondMenu() {
		gotoSecondMenu(0);
	}
	
	public void leave_SecondMenu() {
		RightMenuForm_State = 3;
	}
	
	/**
	 * 调用次菜单
	 * 
	 * @param ShopState_
	 *            0普通1技能
	 */
	public static void gotoSecondMenu(int ShopState_) {
		RemoveCover();
		initRightMenuImage();
		ResetrihtMenuImg();
		MainState = 17;
		ShopState = ShopState_;
		DeleteMenuData();
		switch (ShopState) {
		case 0:
			Actor haero=act[HeroPoint];
			if(haero.ActorType==0){
			// A hero in state 1, 26 or 30 is stopped before the menu opens.
			if (haero.ActorState == 1
					|| haero.ActorState == 26
				|| haero.ActorState == 30) {
				haero.isRun = false;
				haero  . waitfor  (0);
				haero.ChangeToActor(0,0);
			}
			}
                        DrawMap = true;
			ShopState = 0;
			ResBagMenuW = 0;
			ResBagMenuH = 0;
			SelectItem = 0;
			RightMenuForm_State = 1;
			RightMenuBottomPointer = 0;
			// There is one width counter per bottom tab, and RightMenuForm_State_1 fills them in
			// turn.
			RightMenuBottomW_index = new int[StrRightMenuBottom().length];
			ShowHeroPopIndex = 0;
			HEROBAG_EQUIP=null;
			LoadrihtMenu(0);
                        wlbShop.IsLoadMenuShopImage(0);
			break;
                case 1:
                wlbShop.IsLoadShopImage(3);
                break;
       		case 2:
       		 wlbShop.IsLoadShopImage(4);
       		break;
       		case 3:
       		 wlbShop.IsLoadShopImage(9);
       		break;
       		case 4:
                 initProperty();
		  wlbShop.IsLoadShopImage(5);
		break;
      		case 5:
       		wlbShop.IsLoadShopImage(6);
       		break;
       		case 6:
                wlbShop.IsLoadShopImage(7);
         	break;
		}
	}
	
	
	
	
    @Override
	public void SecondMenu() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
                gs.showActor();

		DrawMap = false;
		// The map and actors are drawn under every panel. ShopState, set in gotoSecondMenu, picks
		// the panel.
		switch (ShopState) {
		case 0:
			SecondMenuForm();
			break;
		case 1:
			ShowSkillForm();
			break;
		case 2:
		       ShowEquipment();
			break;
                case 3:
                       ShowEquipment1();
                break;
		case 4:
			HeroProperty();
			break;
		case 5:
			ShowTask();
			break;
	        case 6:
			ShowSystem();
		}
	}
	static int RightMenu_H;
	/**
	 * 0无事件1打开2显示3退出
	 */
	static int RightMenuForm_State;
	static int[] RightMenuBottomW_index;

	static int RightMenuBottomPointer;

	public static String[] StrRightMenuBottom() {
		String[] StrRightMenuBottom = { "技能", "装备", "物品", "属性", "任务", "系统" };
		return StrRightMenuBottom;
	}

	public static void SecondMenuForm() {
	}

	public static void RightMenuForm_State_1(int Number, int RightMenuH_Max,
			int RightMenuBottom_W) {
		// Opening animation: the height grows 60 px per frame up to RightMenuH_Max. Then each tab
		// widens 35 px per frame (width 100: 35, 70, 100) before the pointer moves on. After all
		// six tabs, the state becomes 2.
		if (RightMenu_H < RightMenuH_Max) {
			RightMenu_H += 60;
			if (RightMenu_H > RightMenuH_Max) {
				RightMenu_H = RightMenuH_Max;
			}
		}

		else {
			if (RightMenuBottomW_index[RightMenuBottomPointer] < RightMenuBottom_W) {
				RightMenuBottomW_index[RightMenuBottomPointer] += 35;
				if (RightMenuBottomW_index[RightMenuBottomPointer] >= RightMenuBottom_W) {
					RightMenuBottomW_index[RightMenuBottomPointer] = RightMenuBottom_W;
					RightMenuBottomPointer++;
				}
			}
			if (RightMenuBottomPointer >= StrRightMenuBottom().length) {
				RightMenuForm_State = 2;

			}
		}
		
	}

	

	/**
	 * 绘制方形按钮
	 */
	
	public static void DrawButton1(Graphics g ,String str, int X, int Y, int W,
			int H, int Color1, int Color2, int Color3) {
		// Passing -1 for W or H sizes the button to its text: width + 12, height + 6.
		if (W == -1) {
			W = Graphics_B.getstringWidth(str) + 12;
		}
		if (H == -1) {
			H = Graphics_B.getFontHeight() + 6;
		}
		wlbPaint.fillColorRect(g, X, Y, W, H, 0x0);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, H - 2, 0x64768E);
		wlbPaint.fillColorRect(g, X + 2, Y + 2, W - 4, H - 4, 0x0);
		wlbPaint.fillColorRect(g, X + 3, Y + 3, W - 6, H - 6, Color2);
		wlbPaint.fillColorRect(g, X + 3, Y + H / 2, W - 6, H / 2 - 5, Color1);
		wlbPaint.fillColorRect(g, X + 6, Y + 3, W - 6 - 3, 1, 0xFFD3C5);
		wlbPaint.fillColorRect(g, X + 5, Y + 4, W - 6 - 2, 1, Color3);
		if (str != null) {
			wlbPaint.setClip(g2, W/2+X+3 , H/2 + Y,W-6, H, 3);
			wlbPaint.drawString(g2, str, X + W / 2, Y + H / 2, 0xffffff,3);

		}
	}
	
	public static void DrawButton3(Graphics g,String str, int X, int Y, int W,
			int H, int Color1, int Color2, int Color3) {
		wlbPaint.fillColorRect(g, X, Y, W, H, 0x0);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, H - 2, Color1);
		wlbPaint.fillColorRect(g, X + 1, Y + H / 2, W - 2, H / 2 - 1, Color2);
		wlbPaint.fillColorRect(g, X + 4, Y + H - 3, W - 8, 2, Color1);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, 1, Color3);
		if (str != null) {
			wlbPaint.setClip(g2, W/2+X+3 , H/2 + Y,W-6, H, 3);
			wlbPaint.drawString(g2, str, X + W / 2, Y + H / 2, 0xffffff,3);
		}
	}
	public static int getButton1_W(String str) {
		return Graphics_B.getstringWidth(str) + 10;
	}

	public static int getButton1_H() {
		return Graphics_B.getFontHeight() + 6;
	}
	public static void DrawButton1(Graphics g,String Str, int X, int Y, int W, int H,
			boolean Ispress_down) {
		if (!Ispress_down) {
			DrawButton1(g,Str, X, Y, W, H, 0x560B05, 0x853222, 0xAC7769);
            
            
		} else {
			DrawButton1(g,Str, X, Y, W, H, 0x130C4F, 0x3A2A7C, 0x7C6EA6);
		}
	}

}
