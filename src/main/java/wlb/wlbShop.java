/*
 * Runs the in-game shops. A table of shop rows is tied to map actors by actor type, and OnShop
 * waits for the hero to touch one of those actors and press fire. gotoShop then sets
 * Game.MainState to 14 and picks a screen by shop kind, and GameShop redraws the map and actors
 * and dispatches on ShopState to that screen. The drug store, the item shop ResShop and the
 * immediate heal and exchange actions leave through DeleteShopData with Game.MainState set back to
 * 7. Progress lives in shared static fields such as SelectItem, Number, BuyState, IDaa and
 * Game.BuyState, which DeleteShopData resets. The rest supplies drawing helpers, a scrolling
 * item-detail popup, a pop-up choice list, and saving and loading of the shop table in a
 * RecordStore.
 */
package wlb;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import android.api.rms.RecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import king86.Common;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.TextUtil;

import main.Actor;
import main.Game;
import main.GameCanvas;
import main.GameData;
import main.GameScreen;
import main.ScriptControl;

import wlb.Bag.wlbBAG;

import cyvedor.Graphics_B;

/**
 * Nearly everything is static. Instances exist only to build the inner wlb_Actor objects and to
 * own the per-instance tables GameShopResBag_ID and GameShopSkill.
 */
public class wlbShop {
	/**
	 * Item IDs listed by ResShop. It is filled lazily from ResShop_Res and set back to null after
	 * each purchase attempt, so the next pass rebuilds it.
	 */
	static int[] HEROBAG_EQUIP;
	/**
	 * One row of 8 ints per shop. Column 0 is the actor type matched in initV_Actor and column 1
	 * is the shop kind passed to gotoShop. Column 2 is the UI id and column 4 is the open flag,
	 * where 0 lets the hero in. Columns 5, 6 and 7 are the dialogs played on entering, on leaving
	 * and on refusal, and -1 means no dialog. It starts as an empty array rather than null;
	 * LoadShop can leave it null.
	 */
	private static int[][] GameShop = new int[0][];
	/**
	 * Resource ID lists, one row per shop index, read by getShopRes, getShopRes_ID and BuyRes.
	 */
	private static int[][] GameShopRes = { { 0, 1, 2, 3, 5, 6, 7, 8, 9, 11,
			12, 13, 14, 15, 16 } };
	/**
	 * Position in V_Actor of the shop actor the hero is touching, or -1 while none is touched;
	 * OnShop sets and clears it.
	 */
	public static int ID_V = -1;
	public static int Shop_ActorID = -1;
	/**
	 * Shop screen chosen by GameShop: 1 to 5 select a screen and 0 means no shop is open.
	 */
	public static int ShopState = 0;
	/**
	 * Row of GameShop for the open shop. DeleteShopData reads it to play the leaving dialog before
	 * it resets the row to 0.
	 */
	public static int Shop_ID = 0;
	/**
	 * Holds wlb_Actor pairs that map an actor index in Game.act to a row of GameShop. initV_Actor
	 * rebuilds it.
	 */
	public static Vector V_Actor = new Vector(1, 1);
	static byte ShopStateOld = 0;
	static boolean DrawMap = true;
	/**
	 * Slot count of ImageShop. Every number in ShopData must stay below it; the largest listed is
	 * 19.
	 */
	public static final int ShopImg_NUM = 26;
	/**
	 * For each image set, the UI image numbers to load. Each number is both the file-name suffix
	 * and the slot in ImageShop, so unlisted slots stay null. Set 0, for example, loads ui16.png
	 * into ImageShop[16].
	 */
	public static int[][] ShopData = { { 0, 1, 2, 3, 4, 5, 6, 11, 12, 13, 14, 16 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 },
			{ 0, 1, 2, 3, 4, 5, 6, 17, 18, 19 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 },
			{ 0, 1, 2, 3, 4, 5, 6, 7 }, { 0, 1, 2, 3, 4, 5, 6 },
			{ 0, 1, 2, 3, 4, 5, 6 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 } };
	public static Image[] ImageShop;
	/**
	 * Unlike ShopData, these images go into consecutive slots 0..n-1 of ImageMenuShop.
	 */
	public static int[][] ShopMenuData = { { 1, 3, 4, 6 } };
	public static Image[] ImageMenuShop;
	public static int BoxW = 0;
	public static int BoxH = 0;
	public static int index = 0;
	/**
	 * DrugStore sub-state: 0 while choosing quantities, 1 while the shortage prompt is shown, 2
	 * while purchases are handed out row by row.
	 */
	public static int BuyState = 0;
	/**
	 * Highlighted drug row, 0 to 2. gotoShop also adds it to Skill_Index to index Res.
	 */
	public static int SelectItem = 0;
	/**
	 * Quantity chosen for each of the three drug rows, kept between 0 and 99.
	 */
	public static int[] Number = new int[3];
	public static int menuFrame = 0;
	/**
	 * Row being handed out while DrugStore is in BuyState 2.
	 */
	static int IDaa = 0;
	static int wlbIndex = 0;
	static int ResBagMenuW = 0;
	static int ResBagMenuH = 0;
	/**
	 * Cycles 0,1,2,3 on each DrugStore pass and pushes the selected row's arrows outward by that
	 * many pixels.
	 */
	static int JianTouIndex = 0;
	static boolean IsJianTou = false;
	static int SJ_Time = 0;
	static int BagMenuX_Index = 0;
	static int BagMenuY_Index = 0;
	static int BagMenuBar_index = 0;
	static int ZhuangBeiIndex = 0;
	public static boolean IS拍卖 = true;
	public static int[][] 拍卖;
	static boolean IsSecondMenu = false;
	/**
	 * Bag slot holding item 51, found by initFM_S. It stays 0 when no slot holds that item.
	 */
	public static int FM_S_BAGID = 0;
	static int Skill_Index = 0;
	/**
	 * Held count of one resource, set by initDH_RES_NUM and never below 0.
	 */
	static int DH_RES_NUM = 0;

	/**
	 * This is a non-static inner class, so every instance needs an enclosing wlbShop; addwlb_Actor
	 * creates a throwaway one for that purpose.
	 */
	public class wlb_Actor {
		int ActorID = 0;
		int ShopID = 0;

		public wlb_Actor(int task_ID, int ID) {
			ActorID = task_ID;
			ShopID = ID;
		}

	}

	public static void removeAllwlb_Actor() {
		V_Actor.removeAllElements();
	}

	/**
	 * Removes by position, so later entries shift down one and a stored ID_V that pointed past
	 * this entry now points to a different actor.
	 */
	public static void removewlb_Actor(int ID) {
		V_Actor.removeElementAt(ID);
	}

	public static void addwlb_Actor(int ActorID, int ShopID) {
		wlbShop shop = new wlbShop();
		wlb_Actor temp = shop.new wlb_Actor(ActorID, ShopID);
		V_Actor.addElement(temp);
	}

	public static int getwlb_Actor_Max() {
		return V_Actor.size();
	}

	/**
	 * The task argument is a position in V_Actor, and the result is an index into Game.act.
	 */
	public static int getwlb_Actor_ID(int task) {
		return ((wlb_Actor) V_Actor.elementAt(task)).ActorID;
	}

	public static int getwlb_Shop_ID(int task) {
		return ((wlb_Actor) V_Actor.elementAt(task)).ShopID;
	}

	/**
	 * For each shop row i, scans actors from ScriptControl.heroAP_End up to but not including
	 * GameScreen.s_iLevel and records every actor whose ActorType equals column 0 of the row. A
	 * row can match several actors, and an actor can appear under several rows. Entries end up
	 * ordered by shop row, then by actor index.
	 */
	public static void initV_Actor() {
		removeAllwlb_Actor();
		if (GameShop != null) {
			for (int i = 0; i < GameShop.length; i++) {
				for (int j = ScriptControl.heroAP_End; j < GameScreen.s_iLevel; j++) {
					Actor a = (Actor) Game.act[j];
					if (a.ActorType == GameShop[i][0]) {
						addwlb_Actor(j, i);
					}
				}
			}
		}
	}

	/**
	 * Writes the open flag in column 4, where 0 means enterable. OnShop overwrites this flag for
	 * shop kinds 5 and 2 each time the hero tries to enter.
	 */
	public static void buttonShop(int Shop, int ON) {
		GameShop[Shop][4] = ON;
	}

	/**
	 * Setting Game.MainState to 14 switches the game into shop mode. Each kind loads its own image
	 * set, and kinds outside 1 to 5 load nothing. Kind 5 reads Res[Skill_Index + SelectItem], so
	 * that sum must stay within the 15 rows of Res.
	 */
	private static void gotoShop(int Shop) {
		Game.MainState = 14;
		ShopState = Shop;
		DrawMap = true;
		switch (ShopState) {
		case 1:// 药店
			IsLoadShopImage(0);
			break;
		case 2:// 充值
			IsLoadShopImage(1);
			break;
		case 3:// 翻牌
			IsLoadShopImage(2);
			Game.initFM_S();
			break;
		case 4:// 卖物品
			IsLoadShopImage(8);
			break;
		case 5:// 治疗所
			initDH_RES_NUM(Res[Skill_Index + SelectItem][0]);
			IsLoadShopImage(6);
			break;
		}
	}

	public static void DeleteShopData() {
		// The leaving dialog is looked up before Shop_ID is reset below; swapping these steps
		// would play row 0's dialog instead.
		if (GameShop[Shop_ID][6] != -1) {
			Game.setDalog(GameShop[Shop_ID][6], 0);
		}
		BagMenuX_Index = 0;
		BagMenuY_Index = 0;
		BagMenuBar_index = 0;
		Skill_Index = 0;
		Shop_ID = 0;
		ShopState = 0;
		ImageShop = null;
		BoxW = 0;
		BoxH = 0;
		SelectItem = 0;
		// BoxH was just set to 0, so index becomes 0 - 115 - 40 = -155.
		index = BoxH - 115 - 40;
		BuyState = 0;
		Game.BuyState = BuyState;
		for (int i = 0; i < Number.length; i++) {
			Number[i] = 0;
		}
		ShopStateOld = 0;
		DrawMap = true;
	}

	/**
	 * The 176 by 208 area is centred on screen; a width of 240 gives X = (240 - 176) >> 1 = 32.
	 * The map and actors are drawn first so the shop UI lands on top. Only AH receives X and Y.
	 */
	public static void GameShop() {
		int X = (Game.width - 176) >> 1;
		int Y = (Game.height - 208) >> 1;
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, Game.g2);
		Game.gs.showActor();
		switch (ShopState) {
		case 1:// 药店
			DrugStore();
			break;
		case 2:// 充值
			AH(X, Y);
			break;
		case 3:// 翻牌
			DH();
			break;
		case 4:// 卖物品
			ResShop();
			break;
		case 5:// 治疗所
			HF();
			break;
		}
	}

	/**
	 * Always returns true, even after a load error. Each call replaces ImageShop with a fresh
	 * 26-slot array, dropping earlier images. An exception stops the loop, so later slots of the
	 * set stay null.
	 */
	public static boolean IsLoadShopImage(int ImageID) {
		Game.BuyState = 0;
		ImageShop = null;
		ImageShop = new Image[ShopImg_NUM];
		try {
			if (ImageShop != null) {
				for (int i = 0; i < ShopData[ImageID].length; i++) {
					ImageShop[ShopData[ImageID][i]] = DAET.LoadImage("/UI/GameMenuUI/ui" + ShopData[ImageID][i] + ".png");
				}
				return true;

			}
		} catch (Exception e) {
			System.out.println("Loading Error!!!");
		}
		return true;
	}

	/**
	 * Loads only while ImageMenuShop is null, so a later call with another ImageID keeps the first
	 * set. Always returns true.
	 */
	public static boolean IsLoadMenuShopImage(int ImageID) {
		try {
			if (ImageMenuShop == null) {
				ImageMenuShop = new Image[ShopMenuData[ImageID].length];
				for (int i = 0; i < ShopMenuData[ImageID].length; i++) {
					ImageMenuShop[i] = DAET.LoadImage("/UI/GameMenuUI/ui" + ShopMenuData[ImageID][i] + ".png");
				}
				return true;

			}
		} catch (Exception e) {
			System.out.println("Loading Error!!!");
		}
		return true;
	}



	/**
	 * Heals hero 0 by its maximum HP, then tears down all shop state and returns to Game.MainState
	 * 7 in the same pass. Nothing is drawn.
	 */
	public static void HF() {
		wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0));
		DeleteShopData();
		TextUtil.releasePrintText(false);
		拍卖 = null;
		IsSecondMenu = false;
		ScrollBarIndex = 0;
		BuyState = 0;
		ImageShop = null;
		ShopState = 0;
		ResBagMenuH = 0;
		ResBagMenuW = 0;
		Game.MainState = 7;
	}

	/**
	 * Sells resources 46, 47 and 48, one per row. The screen draws and reacts only while
	 * Game.Shop_Break(0, ...) returns false.
	 */
	public static void DrugStore() {

		if (!Game.Shop_Break(0, "购买", "返回")) {
			int Res_ID = 46;
			int[] Shop_XYWH = Game.Shop_XYWH();
			int X = Shop_XYWH[0];
			int Y = Shop_XYWH[1];
			int W = Shop_XYWH[2];
			int H = Shop_XYWH[3];
			int Box1_H = 120;
			if (JianTouIndex < 3) {
				JianTouIndex++;
			} else {
				JianTouIndex = 0;
			}
			wlbPaint.fillColorRect(Game.g2, X + 20, Y + 32, W - 40, Box1_H,
					0x93603a);
			// Rows sit 33 pixels apart, with row r centred vertically near Y + 58 + r*33.
			for (int row = 0; row < 3; row++) {
				wlbPaint.drawImageFull(Game.g2, ImageShop[16], // image
						X + 23, // x
						Y + 32 + 10 + row * 33 + 16, // y
						6);
				wlbPaint.drawImageFull(Game.g2, ImageShop[11 + row],
						X + 23 + ImageShop[16].getWidth() / 2, Y + 32 + 10
								+ row * 33 + 16 - 3, 3);
				wlbPaint.drawNum_16(Game.g2, // 绘图对象
						Game.imgRenderSuper[0], // 数字字体图片
						wlbproperty.getResPrice(46 + row), // 显示的数字
						X + 23 + ImageShop[16].getWidth() - 2, // x
						Y + 32 + 10 + row * 33 + 16 + ImageShop[16].getHeight()
								/ 2 - 2, // y
						40);// right右边对齐，bottom下边对齐
				// X1 and X2 lie 20 pixels left and right of the quantity box centre; the arrow
				// images are drawn there.
				int X1 = ((W - 40) / 2 + X + 20 + ImageShop[16].getWidth() / 2)
						- (20);
				int X2 = (W - 40) / 2 + X + 20 + ImageShop[16].getWidth() / 2
						+ 20;
				wlbPaint.fillColorRect(Game.g2, (W - 40) / 2 + X + 20
						+ ImageShop[16].getWidth() / 2, Y + 32 + 10 + row * 33
						+ 16, X2 - X1, 15, 0x563a2d, 3);

				wlbPaint.drawNum_16(Game.g2, // 绘图对象
						Game.imgRenderSuper[0], // 数字字体图片
						Number[row], // 显示的数字
						(W - 40) / 2 + X + 20 + ImageShop[16].getWidth() / 2,
						Y + 32 + 10 + row * 33 + 16, 3);
				if (SelectItem == row) {
					X1 = X1 - JianTouIndex;
					X2 = X2 + JianTouIndex;
				}
				wlbPaint.drawImageFull(Game.g2, ImageShop[14], X1, Y + 32 + 10
						+ row * 33 + 16, 10);

				wlbPaint.drawRegionFull(Game.g2, ImageShop[14], X2, Y + 32 + 10
						+ row * 33 + 16, 1,
						6);
			}
			// Total cost of all three rows, recomputed each pass. For example, quantities {2, 1,
			// 0} cost 2*price(46) + price(47).
			int TempMoney = Number[0] * wlbproperty.getResPrice(46) + Number[1]
					* wlbproperty.getResPrice(47) + Number[2]
					* wlbproperty.getResPrice(48);
			wlbPaint.setClip(Game.g2, X + W / 2, Y + 32 + Box1_H + 2,
					Graphics_B.getstringWidth("共" + TempMoney + "金币") + 2,
					Graphics_B.getFontHeight() + 2, 17);
			wlbPaint.drawStringEffectShadow(Game.g2, "共" + TempMoney + "金币", X
					+ W / 2, Y + 32 + Box1_H + 2, 0x36cb19, 0,
					17);

			// Up/down changes the row, left/right changes the quantity, 49184 starts handing out,
			// and 65536 leaves.
			switch (BuyState) {
			case 0:

				// 上下改变选项
				if (Game.DO_KEY(1028)) {
					SelectItem -= 1;
					if (SelectItem < 0) {
						SelectItem = 2;
					}
					// Changing rows resets index and frees cached print text so the next row's
					// text is laid out again.
					index = BoxH - 115 - 40;
					TextUtil.releasePrintText(false);
				}
				else if (Game.DO_KEY(2304)) {
					SelectItem += 1;
					if (SelectItem > 2) {
						SelectItem = 0;
					}
					index = BoxH - 115 - 40;
					TextUtil.releasePrintText(false);
				}

				// 左右改变数量
				else if ((Game.keyLeft(false)) && (GameCanvas.IsLTai == false)) {
					if ((wlbIndex > 0) && (wlbIndex < 10)) {
						wlbIndex++;
					} else {
						// Lowering a quantity stops at 0.
						Number[SelectItem] -= 1;
						if (wlbIndex < 1) {
							wlbIndex = 1;
						}
						if (Number[SelectItem] <= 0) {
							Number[SelectItem] = 0;
						}
					}
				}
				else if ((Game.keyRight(false)) && (GameCanvas.IsRTai == false)) {
					if ((wlbIndex > 0) && (wlbIndex < 10)) {
						wlbIndex++;
					} else {
						Number[SelectItem] += 1;
						if (wlbIndex < 1) {
							wlbIndex = 1;
						}
						// TempMoney was computed before this increment, so adding one unit price
						// gives the new total. With money 100, a total of 90 and a price of 20,
						// the total would be 110, which is more than 100. The increment is then
						// undone and the shortage prompt opens.
						if (TempMoney + wlbproperty.getResPrice(Res_ID + SelectItem) > wlbBAG.getMoney()) {
							Number[SelectItem] = Number[SelectItem] - 1;
							BuyState = 1;
							wlbIndex = 0;
						}
						// Quantities are capped at 99 per row.
						if (Number[SelectItem] > 99) {
							Number[SelectItem] = 99;
						}
					}
				} else if (Game.DO_KEY(49184)) {
					BuyState = 2;
				}
				// This check sits outside the else-if chain, so the exit key works in the same
				// pass as any other key.
				if (Game.DO_KEY(65536)) {
					IDaa = 0;
					Game.MainState = 7;
					DeleteShopData();
					TextUtil.releasePrintText(false);
					return;
				}
				wlbIndex = 0;

				break;
			case 1:
				boolean ISwlb = Game.ShowPromptBox("金币不足", 0xff0000);
				if (ISwlb) {
					BuyState = 0;
				}
				break;
			// Walks IDaa over rows 0 to 2, skipping one empty row per pass. For a non-empty row,
			// money is charged and the items are added only after the prompt is acknowledged; then
			// that row's quantity is cleared. After row 2, or once IDaa reaches 3, the screen
			// returns to choosing.
			case 2:
				if (IDaa < 3) {
					if (Number[IDaa] > 0) {
						String DrugName = "获得"
								+ Number[IDaa]
								+ "个"
								+ wlbproperty.getResName(IDaa
										+ Res_ID);
						boolean ISwlb1 = Game.ShowPromptBox(DrugName, 0xff0000);
						if (ISwlb1) {
							wlbBAG.SubMoney(Number[IDaa]
									* wlbproperty.getResPrice(IDaa
											+ Res_ID));
							wlbBAG.setHEROBAG_ADD(IDaa + Res_ID,
									wlbproperty.getResLV(IDaa
											+ Res_ID), wlbproperty.getResTime(IDaa
											+ Res_ID), Number[IDaa]);
							TextUtil.releasePrintText(false);
							if (IDaa < 2) {
								Number[IDaa] = 0;
								IDaa++;
							} else {
								Number[IDaa] = 0;
								BuyState = 0;
								IDaa = 0;
							}
						}
					} else {
						IDaa++;
					}
				} else {
					BuyState = 0;
					IDaa = 0;
				}
				break;
			}
		}
	}

	/**
	 * Returns a new array of IDs 0 to 29 on every call.
	 */
	public static int[] ResShop_Res() {// 卖装备ID
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
				16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 };
	}

	/**
	 * Drives its screen through Game.BuyState rather than the local BuyState. 1 is browsing, 3 is
	 * the buy/view menu, 4 is the detail popup, 5 is the confirm box, 6 is the shortage prompt and
	 * 8 is the success prompt; 0 and 2 fall straight back to 1. Element 0 of the ShowEquipmentBox
	 * result is the list position, and elements 2 and 3 place the menus.
	 */
	public static void ResShop() {
		if (!Game.Shop_Break(8, "确定", "返回")) {
			int[] Shop_XYWH = Game.Shop_XYWH();
			int X = Shop_XYWH[0];
			int Y = Shop_XYWH[1];
			int W = Shop_XYWH[2];
			int H = Shop_XYWH[3];

			if (HEROBAG_EQUIP == null) {
				HEROBAG_EQUIP = wlbShop.ResShop_Res();
			}
			int[] EquipmentBox_XY = Game.ShowEquipmentBox(false, HEROBAG_EQUIP,
					X + 20, Y + 32, 135, 55, (Game.BuyState == 1));
			int ID = -1;
			// ID stays -1 in state 5 and when the position is past the end of the list, and
			// ShowResPop then receives -1.
			if (Game.BuyState != 5) {
				if (HEROBAG_EQUIP != null) {
					if (EquipmentBox_XY[0] < HEROBAG_EQUIP.length) {
						ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
					} else {
						ID = -1;
					}
				}
			}
			Game.ShowResPop(false, wlbShop.ImageShop[4], ID, W / 2 + X, Y + H
					- 25, W - 16 - 20, H - 32 - 50 - 23 - 5 - 20 + 20,
					(Game.BuyState != 5)
							&& (Game.BuyState != 4),
					33);// 述详文字textBox
			Game.Shop_decorate();
			switch (Game.BuyState) {
			case 0:
				// State 0 is forced to browsing each pass. The exit key below still runs in this
				// pass and resets everything.
				Game.BuyState = 1;
				if (Game.DO_KEY(65536)) {
					IDaa = 0;
					Game.BuyState = 0;
					Game.MainState = 7;
					DeleteShopData();
					TextUtil.releasePrintText(false);
				}
				TextUtil.releasePrintText(false);
				break;
			case 2:
				Game.BuyState = 1;
				TextUtil.releasePrintText(false);
				break;
			case 3:
				if (EquipmentBox_XY[1] != 1) {
					{
						// A result of 0 goes to confirm and 1 goes to view. -2 returns to browsing
						// and resets the menu animation. Any other result keeps the menu open.
						int temp2 = Game.selectEquip(new String[] { "购买",
								"查看" }, EquipmentBox_XY[2],
								EquipmentBox_XY[3]);
						if (temp2 == 0) {
							Game.BuyState = 5;
							TextUtil.releasePrintText(false);
						} else if (temp2 == 1) {
							Game.BuyState = 4;
							TextUtil.releasePrintText(false);
						} else if (temp2 == -2) {
							selectEquipIndex = 0;
							SelectEquipY = 0;
							Game.BuyState = 1;
							TextUtil.releasePrintText(false);
						}
					}
				}
				break;
			case 4:
				int wlbX = EquipmentBox_XY[2];
				int wlbY = EquipmentBox_XY[3];
				// The popup is given -1 as the bag slot and ID as the item, and it returns true
				// once closed.
				boolean Iswlb1 = lookPop(Game.g2, -1, wlbX, wlbY, 8,
						8, ID, -1, -1, -1);
				if (Iswlb1) {
					selectEquipIndex = 0;
					SelectEquipY = 0;
					Game.BuyState = 1;
					TextUtil.releasePrintText(false);
				}
				break;
			case 5:
				// A result of 1 is the first button and 2 is the second; any other value keeps the
				// box open.
				int wlb1 = Game.UM.renderYesNO("是否购买"
						+ wlbproperty.getResName(HEROBAG_EQUIP[EquipmentBox_XY[0]]),// 提示信息
						"是", "否");
				switch (wlb1) {
				case 1:
					// 判断金额是否充足
					if (getIsCanBuy(wlbproperty
							.getResPrice(HEROBAG_EQUIP[EquipmentBox_XY[0]]))) {
						wlbBAG.SubMoney(wlbproperty
								.getResPrice(HEROBAG_EQUIP[EquipmentBox_XY[0]]));
						wlbBAG.setHEROBAG_ADD(
								HEROBAG_EQUIP[EquipmentBox_XY[0]], wlbproperty
										.getResLV(HEROBAG_EQUIP[EquipmentBox_XY[0]]),
										wlbproperty.getResTime(HEROBAG_EQUIP[EquipmentBox_XY[0]]), 1);
						Game.BuyState = 8;
						TextUtil.releasePrintText(false);
					} else {
						Game.BuyState = 6;
						TextUtil.releasePrintText(false);
					}
					// Cleared after either outcome so the list is rebuilt from ResShop_Res next
					// pass.
					HEROBAG_EQUIP = null;
					TextUtil.releasePrintText(true);
					break;
				case 2:
					Game.BuyState = 1;
					// 返回上一选项
					TextUtil.releasePrintText(true);
					break;
				}
				break;
			case 6:
				boolean isNotEnoughOk = Game.ShowPromptBox("金币不足",
						0xff0000);
				if (isNotEnoughOk) {
					Game.BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 8:
				boolean isSuccessOk = Game.ShowPromptBox("购买成功",
						0x21ab0e);
				if (isSuccessOk) {
					Game.BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			}
		}
	}

	/**
	 * Calls wlbBAG.setMoney(2000) and subtracts 5 from the bag slot found by initFM_S, then closes
	 * the shop. OnShop opens kind 2 only when that slot holds item 51 with at least 5 units.
	 */
	public static void AH(int x, int y) {
		wlbBAG.setMoney(2000);
		wlbBAG.setHEROBAG_RES_ADD(FM_S_BAGID, -5);

		DeleteShopData();
		TextUtil.releasePrintText(false);
		拍卖 = null;
		IsSecondMenu = false;
		ScrollBarIndex = 0;
		BuyState = 0;
		ImageShop = null;
		ShopState = 0;
		ResBagMenuH = 0;
		ResBagMenuW = 0;
		Game.MainState = 7;
	}

	/**
	 * Linear scan for the first bag slot holding item 51. If none is found, FM_S_BAGID stays 0, so
	 * callers must check the slot's item again, as OnShop does.
	 */
	public static void initFM_S() {
		FM_S_BAGID = 0;
		int Chang = wlbBAG.getHEROBAG_MAX();
		for (int i = 0; i < Chang; i++) {
			if (wlbBAG.getBAG_ID(i) == 51) {
				FM_S_BAGID = i;
				break;
			}
		}
	}

	public static void DH() {
		Game.ShowFM();
	}

	public static void initDH_RES_NUM(int Res_ID) {
		// A slot result of 0 or less gives a count of 0, and a negative stored count is also
		// clamped to 0.
		int wlb1 = wlbBAG.getResBAG_ID(Res_ID);
		if (wlb1 > 0) {
			DH_RES_NUM = wlbBAG.getBAG_NUM(wlb1);
		} else {
			DH_RES_NUM = 0;
		}
		if (DH_RES_NUM < 0) {
			DH_RES_NUM = 0;
		}
	}

	/**
	 * Works in two phases across calls. With ID_V at -1, it finds the first shop actor whose green
	 * box collides, stores it and returns false. On later calls it checks that the same actor
	 * still collides, clearing ID_V if not, shows help 5 and reacts to fire. It returns true only
	 * for that fire press, and does nothing while Game.getIsKeyHelp() is true.
	 */
	public static boolean OnShop() {
		boolean result = false;
		if (Game.getIsKeyHelp() == false) {
			if (ID_V == -1) {
				if (Game.IsHelpNum == false) {
					Game.setKeyHelpNumber(-1, -1);
				}
				for (int j = 0; j < wlbShop.getwlb_Actor_Max(); j++) {
					Actor a = (Actor) Game.act[wlbShop.getwlb_Actor_ID(j)];
					if (a.GreenBoxCollide()) {
						ID_V = j;
						break;
					}
				}
				return result;
			} else {
				int[] Shop = wlbShop.getShop(wlbShop
						.getwlb_Shop_ID(ID_V));
				Actor a = (Actor) Game.act[wlbShop.getwlb_Actor_ID(ID_V)];
				if (a.GreenBoxCollide()) {
					Game.setKeyHelpNumber(5, -1);

					if (Game.keyFire(true)) {

						Graphics_B
								.System_out_println("------------------------------进入商店------------------------------------");
						for (int i = 0; i < wlbShop.getwlb_Actor_Max(); i++) {
							System.out.println("ID = " + i);
							System.out
									.println("wlb_ID = "
											+ wlbShop
													.getwlb_Actor_ID(i));
							Actor a1 = (Actor) Game.act[wlbShop
									.getwlb_Actor_ID(i)];
							System.out.println("Type = " + a1.ActorType);
							System.out.println("state = " + a1.ActorState);
						}
						System.out.println("ID_V = " + ID_V);
						System.out
								.println("getwlb_Actor_ID(ID_V) = "
										+ wlbShop
												.getwlb_Actor_ID(ID_V));

						Graphics_B
								.System_out_println("------------------------------进入商店结束------------------------------------");
						// Kind 5 is refused while the hero's HP is already at its maximum. Kind 2
						// opens only when the item-51 slot holds at least 5 units.
						if (Shop[1] == 5) {
							if (wlbHeroPop.getHeroHPing(0) >= wlbHeroPop
									.getMaxHP(0)) {
								Shop[4] = 1;
							} else {
								Shop[4] = 0;
							}
						} else if (Shop[1] == 2) {
							initFM_S();
							if (FM_S_BAGID > -1) {
								if ((wlbBAG.getBAG_ID(FM_S_BAGID) == 51)
										&& (wlbBAG.getBAG_NUM(FM_S_BAGID) >= 5)) {
									Shop[4] = 0;
								} else {
									Shop[4] = 1;
								}
							} else {
								Shop[4] = 1;
							}
						}

						// Shop_ID is set before gotoShop so that DeleteShopData later plays the
						// leaving dialog of this row. A closed shop plays its refusal dialog from
						// column 7 instead.
						if (Shop[4] == 0) {
							if (Shop[5] != -1) {
								Game.setDalog(Shop[5], 0);
							}
							Shop_ID = wlbShop.getwlb_Shop_ID(ID_V);
							gotoShop(Shop[1]);

						} else {
							if (Shop[7] != -1) {
								Game.setDalog(Shop[7], 0);
							}
						}
						return true;
					}
				} else {
					ID_V = -1;
				}
			}
		}
		return result;
	}

	/**
	 * Checks the list position, then that money covers NUM units. It then charges price*NUM and
	 * adds NUM units of that resource. Returns true only when the purchase went through.
	 */
	public static boolean BuyRes(int Shop, int ShopRes_ID, int NUM) {
		boolean bought = false;
		if (getIsCanBuy(Shop, ShopRes_ID)) {
			if (getIsCanBuy(Shop, ShopRes_ID, (wlbproperty
					.getResPrice(wlbShop
							.getShopRes(Shop)[ShopRes_ID])), NUM)) {
				wlbBAG.SubMoney((wlbproperty
						.getResPrice(wlbShop
								.getShopRes(Shop)[ShopRes_ID]))
						* NUM);
				wlbBAG.setHEROBAG_ADD(wlbShop
						.getShopRes(Shop)[ShopRes_ID], wlbproperty
						.getResLV(wlbShop
								.getShopRes(Shop)[ShopRes_ID]), wlbproperty
						.getResTime(wlbShop
								.getShopRes(Shop)[ShopRes_ID]), NUM);
				return bought = true;
			}
		}
		return bought;
	}

	/**
	 * Equal money passes: with 50 gold, a price of 50 can be bought.
	 */
	public static boolean getIsCanBuy(int price) {
		return wlbBAG.getMoney() >= price ? true : false;
	}

	public static boolean getIsCanBuy(int Shop, int ID) {
		return ID < wlbShop.getShopRes(Shop).length ? true
				: false;
	}

	/**
	 * Money must cover the whole batch; a price of 30 with NUM 4 needs at least 120.
	 */
	public static boolean getIsCanBuy(int Shop, int ID, int price, int NUM) {
		return (wlbBAG.getMoney() >= price * NUM)
				&& (ID <= wlbShop.getShopRes(Shop).length) ? true : false;
	}

	public static int[] getShopRes(int Shop) {
		return Shop > GameShopRes.length ? null : GameShopRes[Shop];
	}

	/**
	 * Returns -1 when ID lies past the end of the shop's list.
	 */
	public static int getShopRes_ID(int Shop, int ID) {
		return Shop > GameShopRes.length ? -1
				: ID >= GameShopRes[Shop].length ? -1
						: GameShopRes[Shop][ID];
	}

	public static int getShopResMAX(int Shop) {
		return GameShopRes[Shop].length;
	}

	// 升级
	public void upSkillLV(int ID) {

	}

	public void upResLV(int ID) {

	}

	public void upResBagLV(int ID) {
		// Passes 1 to setHEROBAG_EQUIP_LvUp for the bag slot stored at position ID of the list
		// built by getResBagLv_ID. Does nothing when no slot has been collected.
		if (GameShopResBag_ID != null) {
			wlbBAG.setHEROBAG_EQUIP_LvUp(GameShopResBag_ID[ID], 1);
		}

	}

	public static int[] getShop(int Shop) {
		return GameShop[Shop];
	}

	public static int getShopMax() {
		return GameShop.length;
	}

	int[] GameShopResBag_ID;

	// 赋值:种类（-1为全部），位置（-1为全部）
	public void getResBagLv_ID(int Sort, int Place) {
		// Matching bag slot positions are appended to GameShopResBag_ID. Earlier entries are kept,
		// so calling this again adds the same slots again.
		if (wlbBAG.getHEROBAG_MAX()!= 0) {
			for (int i = 0; i < wlbBAG.getHEROBAG_MAX(); i++) {
				if ((((wlbproperty.getResSort(wlbBAG.getBAG_ID(i)) == Sort) || (Sort == -1)) && ((wlbproperty
						.getResPlace(wlbBAG.getBAG_ID(i)) == Place) || (Place == -1)))) {
					addShopResBag_ID(i);
				}
			}
		}
	}

	public void addShopResBag_ID(int Bag_ID) {
		// Grows by exactly one element per call, copying the whole array each time.
		if (GameShopResBag_ID == null) {
			GameShopResBag_ID = new int[1];
			GameShopResBag_ID[0] = Bag_ID;
		} else {
			int[] ShopResBag_IDtemp = new int[GameShopResBag_ID.length + 1];
			System.arraycopy(GameShopResBag_ID, 0, ShopResBag_IDtemp, 0,
					GameShopResBag_ID.length);
			ShopResBag_IDtemp[GameShopResBag_ID.length] = Bag_ID;
			GameShopResBag_ID = ShopResBag_IDtemp;
		}
	}

	// 设置商店
	public void addShop(int ActorID, int ShopID, int ShopUiID) {
		// New rows get -1 in the three dialog columns and 0 in columns 3 and 4, so a newly added
		// shop starts open. Growing copies row references into the larger table.
		if (GameShop == null) {
			GameShop = new int[1][8];
			GameShop[0][0] = ActorID;
			GameShop[0][1] = ShopID;
			GameShop[0][2] = ShopUiID;
			GameShop[0][5] = GameShop[0][6] = GameShop[0][7] = -1;
		} else {
			int[][] GameShoptemp = new int[(GameShop.length + 1)][8];
			System.arraycopy(GameShop, 0, GameShoptemp, 0, GameShop.length);
			GameShoptemp[GameShop.length][0] = ActorID;
			GameShoptemp[GameShop.length][1] = ShopID;
			GameShoptemp[GameShop.length][2] = ShopUiID;
			GameShoptemp[GameShop.length][5] = GameShoptemp[GameShop.length][6] = GameShoptemp[GameShop.length][7] = -1;
			GameShop = GameShoptemp;
		}
	}

	public void addShopRes(int ShopID, int ResID) {
		// When the table is missing, a one-row table is created and ShopID is forced to 0.
		// Otherwise ShopID must already index an existing row.
		if (GameShopRes == null) {
			GameShopRes = new int[1][];
			ShopID = 0;
		}
		if (GameShopRes[ShopID] == null) {
			GameShopRes[ShopID] = new int[1];
			GameShopRes[ShopID][0] = ResID;
		} else {
			int[] GameShopRestemp = new int[GameShopRes[ShopID].length + 1];
			System.arraycopy(GameShopRes[ShopID], 0, GameShopRestemp, 0,
					GameShopRes[ShopID].length);
			GameShopRestemp[GameShopRes[ShopID].length] = ResID;

			GameShopRes[ShopID] = GameShopRestemp;
		}
	}

	int[][] GameShopSkill;

	public void addShopSkill(int ShopID, int ResID) {
		// Same growth scheme as addShopRes: a missing table becomes a single row 0, and each call
		// adds one element by copying.
		if (GameShopSkill == null) {
			GameShopSkill = new int[1][];
			ShopID = 0;
		}
		if (GameShopSkill[ShopID] == null) {
			GameShopSkill[ShopID] = new int[1];
			GameShopSkill[ShopID][0] = ResID;
		} else {
			int[] GameShopSkilltemp = new int[GameShopSkill[ShopID].length + 1];
			System.arraycopy(GameShopSkill[ShopID], 0, GameShopSkilltemp, 0,
					GameShopSkill[ShopID].length);
			GameShopSkilltemp[GameShopSkill[ShopID].length] = ResID;
			GameShopSkill[ShopID] = GameShopSkilltemp;
		}
	}

	/**
	 * 15 rows of 4 ints. This class reads only column 0, in gotoShop.
	 */
	static int[][] Res = new int[][] { { 61, 20, 500, 0 },
			{ 62, 20, 0, 150 },
			{ 63, 20, 500, 0 },
			{ 64, 20, 0, 150 },
			{ 65, 20, 500, 0 },
			{ 66, 20, 0, 150 },
			{ 67, 20, 500, 0 },
			{ 68, 20, 0, 150 },
			{ 69, 20, 500, 0 },
			{ 70, 20, 0, 150 },
			{ 71, 1, 3000, 0 },
			{ 72, 1, 0, 500 },
			{ 73, 1, 5000, 0 },
			{ 74, 1, 4000, 0 },
			{ 75, 1, 7000, 0 },
	};

	/**
	 * Animates short dashes around a rectangle using the XY table, where each 4-int entry is
	 * state, side, x offset and y offset. Side 0 runs up the left edge, 3 right along the top, 1
	 * down the right edge and 2 left along the bottom. States 0 and 1 move by SP each call, and
	 * state 2 is idle.
	 */
	public static void selectBox(Graphics g, int X, int Y, int W, int H,
			int SP, int Color) {// 选择框
		g.setColor(Color);
		g.setClip(X, Y, W + 1, H + 1);
		int LineLenth = 3;
		int NUM = 4;
		for (int i = 0; i < XY.length / NUM; i++) {
			if (XY[(i * NUM) + 0] < 2) {
				switch (XY[(i * NUM) + 1]) {
				case 0:
					XY[(i * NUM) + 3] += SP;
					// When a state-0 dash first passes the end of its side, it wakes the first
					// idle entry on the next side clockwise, then becomes state 1. Once it is
					// LineLenth past the end it turns idle. With H 30 and SP 4, it wakes the next
					// dash at 32 and goes idle at 36, since 36 is at least 33.
					if (XY[(i * NUM) + 3] > H) {
						if (XY[(i * NUM) + 0] == 0) {
							for (int j = 0; j < XY.length / NUM; j++) {
								if (XY[(j * NUM) + 0] >= 2) {
									XY[(j * NUM) + 0] = 0;
									XY[(j * NUM) + 1] = 3;
									XY[(j * NUM) + 2] = 0;
									XY[(j * NUM) + 3] = 0;
									break;
								}
							}
						}
						XY[(i * NUM) + 0] = 1;
						if (XY[(i * NUM) + 3] >= H + LineLenth) {
							XY[(i * NUM) + 0] = 2;
						}
					}
					g.drawLine(X + XY[(i * NUM) + 2], (Y + H)
							- XY[(i * NUM) + 3], X + XY[(i * NUM) + 2], (Y + H)
							- XY[(i * NUM) + 3] + LineLenth);
					break;
				case 1:
					XY[(i * NUM) + 3] += SP;
					if (XY[(i * NUM) + 3] > H) {
						if (XY[(i * NUM) + 0] == 0) {
							for (int j = 0; j < XY.length / NUM; j++) {
								if (XY[(j * NUM) + 0] >= 2) {
									XY[(j * NUM) + 0] = 0;
									XY[(j * NUM) + 1] = 2;
									XY[(j * NUM) + 2] = 0;
									XY[(j * NUM) + 3] = 0;
									break;
								}
							}
						}
						XY[(i * NUM) + 0] = 1;
						if (XY[(i * NUM) + 3] >= H + LineLenth) {
							XY[(i * NUM) + 0] = 2;
						}
					}
					g.drawLine(X + W + XY[(i * NUM) + 2], Y
							+ XY[(i * NUM) + 3], X + W + XY[(i * NUM) + 2], Y
							+ XY[(i * NUM) + 3] - LineLenth);
					break;
				case 2:
					XY[(i * NUM) + 2] += SP;
					if (XY[(i * NUM) + 2] > W) {
						if (XY[(i * NUM) + 0] == 0) {
							for (int j = 0; j < XY.length / NUM; j++) {
								if (XY[(j * NUM) + 0] >= 2) {
									XY[(j * NUM) + 0] = 0;
									XY[(j * NUM) + 1] = 0;
									XY[(j * NUM) + 2] = 0;
									XY[(j * NUM) + 3] = 0;
									break;
								}
							}
						}
						XY[(i * NUM) + 0] = 1;
						if (XY[(i * NUM) + 2] >= W + LineLenth) {
							XY[(i * NUM) + 0] = 2;
						}
					}
					g.drawLine(X + W - XY[(i * NUM) + 2], Y + H
							+ XY[(i * NUM) + 3], X + W - XY[(i * NUM) + 2]
							+ LineLenth, Y + H + XY[(i * NUM) + 3]);
					break;
				case 3:
					XY[(i * NUM) + 2] += SP;
					if (XY[(i * NUM) + 2] > W) {
						if (XY[(i * NUM) + 0] == 0) {
							for (int j = 0; j < XY.length / NUM; j++) {
								if (XY[(j * NUM) + 0] >= 2) {
									XY[(j * NUM) + 0] = 0;
									XY[(j * NUM) + 1] = 1;
									XY[(j * NUM) + 2] = 0;
									XY[(j * NUM) + 3] = 0;
									break;
								}
							}
						}
						XY[(i * NUM) + 0] = 1;
						if (XY[(i * NUM) + 2] >= W + LineLenth) {
							XY[(i * NUM) + 0] = 2;
						}
					}
					g.drawLine(X + XY[(i * NUM) + 2], Y + XY[(i * NUM) + 3], X
							+ XY[(i * NUM) + 2] - LineLenth, Y
							+ XY[(i * NUM) + 3]);
					break;
				}
			}
		}
	}

	/**
	 * Splits img into three equal-width columns: left cap, tile and right cap. With a 30-pixel
	 * image and W 60, five 10-pixel tiles fill X+10 onward. The caps then go at X and X+50, and
	 * the right cap overwrites the last tile. Each column shows by drawing the whole image under a
	 * clip of one third.
	 */
	public static void TextBox(Graphics g, Image img, int X, int Y, int W) {
		for (int i = 0; i < ((W / (img.getWidth() / 3)) - 2) + 1; i++) {
			g.setClip(X + (img.getWidth() / 3) + ((img.getWidth() * i) / 3),
					Y, img.getWidth() / 3, img.getHeight());
			g.drawImage(img,
					((X + (img.getWidth() / 3)) - (img.getWidth() / 3))
							+ ((img.getWidth() * i) / 3), Y, 0);
		}
		g.setClip(X, Y, img.getWidth() / 3, img.getHeight());
		g.drawImage(img, X, Y, 0);
		g.setClip((X + W) - (img.getWidth() / 3), Y, img.getWidth() / 3,
				img.getHeight());
		g.drawImage(img, (X + W) - ((img.getWidth() / 3) + (img.getWidth() / 3)
				* 2), Y, 0);
	}

	/**
	 * Scroll offset in pixels of the popup text, reset by RemoveLookPop.
	 */
	static int lookPop_Y = 0;

	/**
	 * Clears the sizes and the IsLookPop flag so the next lookPop call measures its text again.
	 */
	public static void RemoveLookPop() {
		lookPop_Y = 0;
		lookPopW = 0;
		lookPopH = 0;
		lookPopW_MAX = 0;
		lookPopH_MAX = 0;
		IsLookPop = false;
		TextUtil.releasePrintText(false);
	}

	public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X,
			int gap_Y) {
		// Takes a bag slot and fetches that slot's item ID and addition for the full overload.
		return lookPop(g, ID, X, Y, gap_X, gap_Y, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID), -1, -1);
	}

	static int lookPopW = 0;
	static int lookPopH = 0;
	static int lookPopW_MAX = 0;
	static int lookPopH_MAX = 0;
	static boolean IsLookPop = false;

	public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X,
			int gap_Y, int Bag_ID,int addition,int QualityID,int money) {
		// Measured once per popup; IsLookPop keeps later calls from measuring again. The size is
		// the text size plus 12, and if it is more than half the screen it becomes half the screen
		// less the gap. With a screen width of 240 and text 150 wide, 162 exceeds 120, giving 120
		// - gap_X.
		if (!IsLookPop) {
			// measure the text once with an empty clip to size the popup
			g.setClip(0, 0, 0, 0);
			int[] WH;
			if(QualityID == -1)
				WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(
					Bag_ID, 1, true, true,addition,ID), 0xffffff, X + 5,
					Y + 5 - lookPop_Y, Game.width / 2 - 12, -1);
			else
				WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(
					Bag_ID, 1, true, true,addition,QualityID,money,false), 0xffffff, X + 5,
					Y + 5 - lookPop_Y, Game.width / 2 - 12, -1);
			IsLookPop = true;
			lookPopW_MAX = WH[0] + 12;
			lookPopH_MAX = WH[1] + 12;

			if (lookPopW_MAX > Game.width / 2) {
				lookPopW_MAX = (Game.width / 2) - gap_X;
			}
			if (lookPopH_MAX > Game.height / 2) {
				lookPopH_MAX = (Game.height / 2) - gap_Y;
			}
		}
		// DIR bit 1 means the popup was moved left of X and bit 2 means it was moved above Y, so
		// that it stays on screen. The drawing overload grows it toward the opposite corner.
		int DIR = 0;
		if ((lookPopW_MAX + X) > Game.width) {
			X -= (lookPopW_MAX + gap_X);
			DIR++;
		}
		if ((lookPopH_MAX + Y) > Game.height) {
			Y -= (lookPopH_MAX + gap_Y);
			DIR += 2;
		}
		return lookPop(g, ID, X, Y, lookPopW_MAX, lookPopH_MAX, Bag_ID,addition,QualityID,money, DIR);

	}

	public static boolean lookPop(Graphics g, int ID, int X, int Y, int W,
			int H, int DIR) {
		return lookPop(g, ID, X, Y, W, H, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID),-1,-1, DIR);
	}

	public static boolean lookPop(Graphics g, int ID, int X1, int Y1, int W,
			int H, int Bag_ID,int addition,int QualityID,int money, int DIR) {
		int X = X1;
		int Y = Y1;
		// Width and height grow by 90 and 110 per call up to the target size, so the popup opens
		// over several calls.
		if (lookPopW < W) {
			lookPopW += 90;
			if (lookPopW > W) {
				lookPopW = W;
			}
		}
		if (lookPopH < H) {
			lookPopH += 110;
			if (lookPopH > H) {
				lookPopH = H;
			}
		}
		// DIR picks the fixed corner: 0 grows right and down, 1 keeps the right edge at X1+W, 2
		// keeps the bottom at Y1+H, and 3 keeps both.
		switch (DIR) {
		case 0:
			X = X1;
			Y = Y1;
			break;
		case 1:
			X = X1 + W - lookPopW;
			Y = Y1;
			break;
		case 2:
			X = X1;
			Y = Y1 + H - lookPopH;
			break;
		case 3:
			X = X1 + W - lookPopW;
			Y = Y1 + H - lookPopH;
			break;
		}

		g.setClip(X, Y, lookPopW, lookPopH);
		g.setColor(0xACACAC);
		g.fillRect(X, Y, lookPopW, lookPopH);
		g.setColor(0x000000);
		g.fillRect(X + 1, Y + 1, lookPopW - 2, lookPopH - 2);
		
		g.setClip(X + 5, Y + 5, lookPopW - 12, lookPopH - 10);
		int WH[] ;
			if(QualityID == -1)
				WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(
					Bag_ID, 1, true, true,addition,ID), 0xffffff, X + 5,
					Y + 5 - lookPop_Y, W - 12, -1);
			else
				WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(
					Bag_ID, 1, true, true,addition,QualityID,money,false), 0xffffff, X + 5,
					Y + 5 - lookPop_Y, W - 12, -1);

		TextUtil.breakPrint();
		// WH[2] is used as the content height. The thumb sits at lookPop_Y*(view)/WH[2] with
		// length view*view/WH[2]; a view of 90, content of 180 and offset 40 give position 20 and
		// length 45.
		lookPopBar(g, lookPopW+X-3, Y + 5, lookPopH - 10, WH[2], lookPop_Y);
		int ScrollBarIndex = lookPop_Y * (lookPopH - 10) / WH[2];
		int BarH = (lookPopH - 10) * (lookPopH - 10) / WH[2];
		// A touch released on the thumb itself is ignored. Up or a tap above the thumb scrolls up
		// 5 pixels, stopping at 0. Down or a tap below it scrolls down 5, only when the content is
		// taller than H-10, stopping at the end. The close keys, or a tap on the popup away from
		// its rightmost 40 pixels, close it and return true.
		if (!wlbTouch.IsReleased(lookPopW+X-3-10, Y + 5+ScrollBarIndex, 20, BarH)) {
			if ((Game.DO_KEY(1028))
					|| (wlbTouch.IsReleased(lookPopW+X-3-20, Y + 5, 40,
							ScrollBarIndex))) {
				lookPop_Y -= 5;
				if (lookPop_Y < 0) {
					lookPop_Y = 0;
				}
			} else if ((Game.DO_KEY(2304))
					|| (wlbTouch.IsReleased(lookPopW+X-3-20, Y + 5
							+ ScrollBarIndex + BarH, 40, (lookPopH - 10)
							- (BarH + ScrollBarIndex)))) {
				if (WH[2] > H - 10) {
					lookPop_Y += 5;
					if (lookPop_Y > WH[2] - (H - 10)) {
						lookPop_Y = WH[2] - (H - 10);
					}
				}
			} else if (Game.DO_KEY(16416)||Game.DO_KEY(65536)||wlbTouch.IsReleased(X, Y, lookPopW-40, lookPopH)) {
				RemoveLookPop();
				return true;
			}
		}
		return false;

	}

	public static void lookPopBar(Graphics g, int X, int Y, int H, int H1,
			int Index) {
		// A 1-pixel red thumb. Its length is 0, so nothing shows, when the view height H is at
		// least the content height H1.
		int BarH = H * H / H1;
		if (H >= H1) {
			BarH = 0;
		}
		int ScrollBarIndex = Index * H / H1;
		g.setColor(0xff0000);
		g.setClip(X, Y + ScrollBarIndex, 1, BarH);
		g.fillRect(X, Y + ScrollBarIndex, 1, BarH);
	}

	static int rightMenuIndex = 0;
	static int rightMenuIndex1 = 0;
	static int rightMenuIndex2 = 0;
	static int rightMenuIndex3 = 0;
	/**
	 * Highlighted row of selectEquip. SelectEquipY is the row spacing, which grows by 10 per call
	 * up to the row image height so the list unrolls.
	 */
	static int selectEquipIndex = 0;
	static int SelectEquipY = 0;

	/**
	 * Moves left or up to stay on screen, then draws each row with TextBox, using Img1 for the
	 * highlighted row. The label is frame jj[i] of ImgZi cut into NUM stacked frames; a height of
	 * 60 with NUM 4 gives 15-pixel frames, and frame 2 starts at 30. Returns the chosen row and
	 * resets the menu, or -1 while still open.
	 */
	public static int selectEquip(Image Img1, Image Img2, Image ImgZi, int NUM,
			int[] jj, int X, int Y) {
		if ((ImgZi.getWidth() + X + 20) > Game.width) {

			X -= (ImgZi.getWidth() + 20);

		}
		if (((jj.length * Img1.getHeight()) + Y) > Game.height) {
			Y -= (jj.length * Img1.getHeight());

		}
		int ImgHMAX = Img1.getHeight();
		if (SelectEquipY < ImgHMAX) {
			SelectEquipY += 10;
			if (SelectEquipY > ImgHMAX) {
				SelectEquipY = ImgHMAX;
			}
		}
		for (int i = 0; i < jj.length; i++) {
			TextBox(Game.g2,
					(i == wlbShop.selectEquipIndex ? Img1 : Img2), X, i
							* SelectEquipY + Y, ImgZi.getWidth() + 20);
			PAINT.drawPic(Game.g2, ImgZi, X + 10, i * SelectEquipY
					+ (Y + 6), ImgZi.getWidth(), ImgZi.getHeight() / NUM, 0,
					jj[i] * ImgZi.getHeight() / NUM);
		}

		for (int i = 0; i < jj.length; i++) {
			if (wlbTouch.IsReleased(X, i * SelectEquipY + Y, ImgZi.getWidth()
					+ 20, Img1.getHeight())) {
				// The first tap on a row only highlights it, and a second tap on the same row
				// confirms it.
				if (wlbShop.selectEquipIndex == i) {
					int selectEquipIndex1 = wlbShop.selectEquipIndex;
					wlbShop.selectEquipIndex = 0;
					SelectEquipY = 0;
					return selectEquipIndex1;
				} else {
					wlbShop.selectEquipIndex = i;
					TextUtil.releasePrintText(false);
				}
				break;
			}
		}
		if (Game.DO_KEY(1028)) {
			wlbShop.selectEquipIndex--;
			if (wlbShop.selectEquipIndex < 0) {
				wlbShop.selectEquipIndex = jj.length - 1;
			}
		} else if (Game.DO_KEY(2304)) {
			wlbShop.selectEquipIndex++;
			if (wlbShop.selectEquipIndex >= jj.length) {
				wlbShop.selectEquipIndex = 0;
			}
		} else if (Game.DO_KEY(49184)) {
			int selectEquipIndex1 = wlbShop.selectEquipIndex;
			wlbShop.selectEquipIndex = 0;
			SelectEquipY = 0;
			return selectEquipIndex1;
		}

		return -1;
	}

	/**
	 * Returned by Verify. Only this declaration assigns it.
	 */
	static boolean IsVerifytemp = true;

	/**
	 * Draws a two-button confirm box and reads no input. The box height is
	 * lines*(fontHeight+2)+20, so 3 lines at font height 12 give 62, centred vertically in H. Both
	 * buttons are sized from the width of menu[1].
	 */
	public static boolean Verify(Image Imgback
			, Image Imgback1, Image Image1, Image Image2, String text, int X,
			int Y, int W, int H) {// 确定框
		String menu[] = { "确定", "返回" };
		String[] strtemp = TextUtil.splitString(text, Graphics_B.getFont(), W
				- 30 - 10);
		int HHH = (strtemp.length * (Graphics_B.getFont_Height() + 2) + 20);
		Common.TextBox(Game.g2, Imgback, X, Y + H / 2 - HHH / 2, W, HHH);
		Common.TextBox(Game.g2, Imgback1, X + 15, Y + H / 2
				- HHH / 2 + 8, W - 30, HHH - 16);

		for (int i = 0; i < strtemp.length; i++) {
			Game.g2.setColor(0x8f2e38);
			Graphics_B.drawString(Game.g2, strtemp[i], X
					+ 15
					+ 5, Y
					+ H / 2
					- HHH / 2
					+ 10
					+ (Graphics_B.getFont_Height() + 2) * (i),
					0);
		}

		Common.TextBox(Game.g2, Image2, X, Y + H / 2 + HHH
				/ 2 - (Graphics_B.getFont_Height() + 8) / 2, Graphics_B
				.getstringWidth(menu[1]) + 20, Graphics_B.getFont_Height() + 8);
		Common.TextBox(Game.g2, Image2, X + W
				- (Graphics_B.getstringWidth(menu[1]) + 20), Y + H / 2 + HHH
				/ 2 - (Graphics_B.getFont_Height() + 8) / 2, Graphics_B
				.getstringWidth(menu[1]) + 20, Graphics_B.getFont_Height() + 8);

		TextUtil.renderText(Game.g2, menu[0]
				,X + 10, Y + H / 2 + HHH/ 2 - (Graphics_B.getFont_Height() + 8)/ 2 + 4
				, 0xffffff, 0,20);
		TextUtil.renderText(Game.g2, menu[1], X + W
				- (Graphics_B.getstringWidth(menu[1]) + 10), Y + H / 2 + HHH
				/ 2 - (Graphics_B.getFont_Height() + 8) / 2 + 4,
				0xffffff, 0,20);

		return IsVerifytemp;
	}

	/**
	 * Draws the first third of img at each end and tiles the middle third inward from both ends.
	 * The thumb height is the track divided by NUM-H_NUM+1, at least 1. With H 100, a 30-pixel
	 * image, NUM 10 and H_NUM 5, the track is 80 and the thumb is 13. With index 7 and Y_index 4,
	 * the thumb is drawn at Y+10+39.
	 */
	public void ScrollBar(Graphics g, Image img, int X, int Y, int H, int NUM,
			int H_NUM, int Y_index, int index) {
		// 绘制滚动条头
		g.setClip(X, Y, img.getWidth(), img.getHeight() / 3);
		g.drawImage(img, X, Y, 0);
		for (int i = 0; i < (H / 2 - img.getHeight() / 3) / (img.getHeight() / 3) + 1; i++) {
			// 绘制滚动条中间
			g.setClip(X, (i + 1) * (img.getHeight() / 3) + Y, img.getWidth(),
					img.getHeight() / 3);
			g.drawImage(img, X, -img.getHeight() / 3
					+ ((i + 1) * (img.getHeight() / 3)) + Y, 0);
			// 绘制滚动条尾
			g.setClip(X, Y + H - (i + 2) * (img.getHeight() / 3), img.getWidth(),
					img.getHeight() / 3);
			g.drawImage(img, X, Y + H - img.getHeight() / 3 - (i + 2)
					* (img.getHeight() / 3), 0);
		}
		g.setClip(X, Y + H - img.getHeight() / 3, img.getWidth(), img
				.getHeight() / 3);
		g.drawImage(img, X, Y + H - img.getHeight() / 3, 0);
		int H1 = (H - img.getHeight() / 3 * 2)	/ (NUM - H_NUM <= 0 ? 1:NUM - H_NUM+1);
		if (H1 < 1) {
			H1 = 1;
		}
		int i;
		if (index - Y_index <= 0) {
			i = 0;
		} else {
			i = index - Y_index;
		}
		g.setColor(0x14998c);
		g.setClip(X, img.getHeight() / 3 + Y + i * H1, img.getWidth(), H1);
		g.fillRect(X, img.getHeight() / 3 + Y + i * H1, img.getWidth(),	H1);
	}

	/**
	 * A 5-pixel bar whose thumb height is (H-2)/(NUM-H_NUM+1), at least 1; H 62 with NUM 8 and
	 * H_NUM 3 gives 60/6 = 10. The thumb moves one step per index past Y_index.
	 */
	public static void ScrollBar(Graphics g, int X, int Y, int H, int NUM,
			int H_NUM, int Y_index, int index) {
		g.setClip(X, Y, 5, H);
		g.setColor(0x230b03);
		g.fillRect(X, Y, 5, H);
		g.setColor(0x6C2B07);
		g.fillRect(X + 1, Y + 1, 3, H - 2);

		int H1 = (H - 2) / (NUM - H_NUM <= 0 ? 1 : NUM - H_NUM + 1);
		if (H1 < 1) {
			H1 = 1;
		}
		int i;
		if (index - Y_index <= 0) {
			i = 0;
		} else {
			i = index - Y_index;
		}
		g.setColor(0x1c6e57);
		g.setClip((X) + 1, (i) * H1 + Y + 1, 3, H1);
		g.fillRect((X) + 1, (i) * H1 + Y + 1, 3, H1);
		g.setColor(0x3ce3e5);
		g.setClip((X) + 2, (i) * H1 + Y + 1 + 1, 1,
				H1 - 2);
		g.fillRect((X) + 2, (i) * H1 + Y + 1 + 1, 1,
				H1 - 2);
	}

	/**
	 * Three-way compare: 2 when first is larger, 0 when smaller, 1 when equal.
	 */
	public static int DX(int first, int second) {
		int result;
		if (first > second) {
			result = 2;
		} else {
			if (first < second) {
				result = 0;
			} else {
				result = 1;
			}
		}
		return result;
	}

	/**
	 * Cuts a 7 by 6 pixel cell from Img at row Type*6, with frames stacked vertically.
	 */
	public static void BiaoJi(Graphics g, Image Img, int Type, int X, int Y) {
		PAINT.drawPic(Game.g2, Img, X, Y, 7, 6, 0, Type * 6);
	}

	// stores the shop table as length-prefixed rows of ints
	public static void saveShop(int ID) {
		// Layout is a short row count, then for each row an int length followed by its ints; a
		// null row is written with length 0. The record store is named from GameData.SaveName plus
		// "_Shop" and ID. Record 1 is overwritten when any record exists, otherwise one is added.
		// Errors are ignored.
		byte[] data = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar now = Calendar.getInstance();
			now.setTime(currentTime);
			if (GameShop != null) {
				dos.writeShort(GameShop.length);
				for (int i = 0; i < GameShop.length; i++) {
					if (GameShop[i] != null) {
						dos.writeInt(GameShop[i].length);
						for (int j = 0; j < GameShop[i].length; j++) {
							dos.writeInt(GameShop[i][j]);
						}
					} else {
						dos.writeInt(0);
					}
				}
			} else {
				dos.writeShort(0);
			}
			data = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (Exception e) {
		}
		try {
			RecordStore rs = RecordStore.openRecordStore(GameData.SaveName
					+ "_Shop" + ID, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the layout written by saveShop from record 1. A count of 0 leaves GameShop null, and
	 * rows stored with length 0 stay null. rs is set to null after closing so the later check does
	 * not close the store twice. Errors are printed and the table keeps whatever was read so far.
	 */
	public static void LoadShop(int ID) {
		try {
			RecordStore rs = RecordStore.openRecordStore(GameData.SaveName
					+ "_Shop" + ID, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				GameShop = null;
				int shopCount = dis.readShort();
				if (shopCount > 0) {
					GameShop = new int[shopCount][];
					for (int i = 0; i < shopCount; i++) {
						int rowLength = dis.readInt();
						if (rowLength > 0) {
							GameShop[i] = new int[rowLength];
							for (int j = 0; j < rowLength; j++) {
								GameShop[i][j] = dis.readInt();
							}
						}
					}
				}
				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}
			if (rs != null) {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Static scroll index reset by HF and AH. lookPop uses a local of the same name instead.
	 */
	static byte ScrollBarIndex = 0;

	/**
	 * Eight 4-int entries for selectBox: dashes in state 0 on sides 0 to 3 alternate with idle
	 * entries in state 2 that the moving dashes reuse.
	 */
	static int XY[] = new int[] { 0, 0, 0, 0,
			2, 0, 0, 0,
			0, 1, 0, 0,
			2, 0, 0, 0,
			0, 2, 0, 0,
			2, 0, 0, 0,
			0, 3, 0, 0,
			2, 0, 0, 0,
	};
}
