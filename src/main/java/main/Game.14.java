package main;

import king86.Common;
import king86.Control;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbShop;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {

	public static int[] HEROBAG_EQUIP;
	public static UsedMethods UM;

	static ActorHero aboutHero;
	static ActorHero aboutHero_weapon;
	
	public static int width, height;
	
	static int RightMenuForm_State;
	static int RightMenuBottomPointer;
	static int ShopState_Temp;

	public static int BuyState;
	public static int FM_S_BAGID;
	static int ResBagMenuW, ResBagMenuH;

	static int selectEquipIndex;
	static int SelectEquipY;

	int wlbX;
	int wlbY;

	public static void ShowEquipment1() {
		if (!Shop_Break(9, "确定", "返回")) {
			int X, Y, W, H;
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3];
			// The list is rebuilt lazily. Setting it to null after a use or sale forces a fresh
			// read next frame.
			if (HEROBAG_EQUIP == null) {
				HEROBAG_EQUIP = wlbBAG.getResProp(0, 1);
			}
			int[] EquipmentBox_XY = ShowEquipmentBox(HEROBAG_EQUIP, X + 20, Y
					+ 32, 135, 53, BuyState == 1);
			int ID = -1;
			if (BuyState == 1 && HEROBAG_EQUIP != null) {
				// The selection index can point past a list that has shrunk. It then shows no item
				// details.
				if (EquipmentBox_XY[0] < HEROBAG_EQUIP.length) {
					ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
				} else {
					ID = -1;
				}
			}
			ShowResPop(wlbShop.ImageShop[4], ID, W / 2 + X, Y + H - 25, W - 36,
					H - 32 - 50 - 23 - 5 - 20 + 20, BuyState != 5, 33);
			Shop_decorate();
			int choice;
			switch (BuyState) {
			// State 0 is entered only transiently and becomes browsing in the same frame. Key
			// 65536 leaves for the second menu.
			case 0:
				BuyState = 1;
				if (DO_KEY(65536)) {
					gotoSecondMenu();
				}
				TextUtil.releasePrintText(false);
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(false);
				break;
			case 3:
				if (EquipmentBox_XY[1] != 1) {
					String[] str1 = new String[2];
					str1[0] = "使用";
					str1[1] = "出售";
					choice = selectEquip(str1, EquipmentBox_XY[2],
							EquipmentBox_XY[3]);
					if (choice == 0) {
						// Results 1 and 2 keep the action menu open. Every unlisted result falls
						// back to the "cannot use" prompt.
						choice = wlbBAG.ResUse(HEROBAG_EQUIP[EquipmentBox_XY[0]]);
						if (choice == 0) {
							BuyState = 10;
							HEROBAG_EQUIP = null;
							TextUtil.releasePrintText(false);
						} else if (choice == 1 || choice == 2) {
							// these results leave the state unchanged
						} else if (choice == 3) {
							BuyState = 7;
							TextUtil.releasePrintText(false);
						} else if (choice == 4) {
							BuyState = 8;
							TextUtil.releasePrintText(false);
						} else if (choice == 5) {
							BuyState = 9;
							TextUtil.releasePrintText(false);
						} else if (choice == 6) {
							BuyState = 6;
							TextUtil.releasePrintText(false);
						} else {
							BuyState = 6;
							TextUtil.releasePrintText(false);
						}

					} else if (choice == 1) {
						BuyState = 5;
						TextUtil.releasePrintText(false);
					} else if (choice == 2) {
						BuyState = 4;
						TextUtil.releasePrintText(false);
					} else if (choice == -2) {
						selectEquipIndex = 0;
						SelectEquipY = 0;
						BuyState = 1;
						TextUtil.releasePrintText(false);
					}
				}
				break;
			case 4:
				int boxX = EquipmentBox_XY[2], boxY = EquipmentBox_XY[3];
				boolean lookDone = lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], boxX,
						boxY, 8, 8);
				if (lookDone) {
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
				break;
			case 5:
				choice = UM
						.renderYesNO(
								"出售可获得"
										+ wlbproperty.getResSellPrice(wlbBAG
												.getBAG_ID(HEROBAG_EQUIP[EquipmentBox_XY[0]]))
										+ "个金币", "是", "否");
				switch (choice) {
				case 1:
					wlbBAG.ResSell(HEROBAG_EQUIP[EquipmentBox_XY[0]], 1);
					HEROBAG_EQUIP = null;
					TextUtil.releasePrintText(true);
					BuyState = 1;
					break;
				case 2:
					BuyState = 1;
					TextUtil.releasePrintText(true);
					break;
				}
				break;
			case 6:
				boolean unusable = ShowPromptBox("不可使用", 0xff0000);
				if (unusable) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 7:
				boolean hpFull = ShowPromptBox("你的血已满", 0xff0000);
				if (hpFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 8:
				boolean mpFull = ShowPromptBox("你的蓝已满", 0xff0000);
				if (mpFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 9:
				boolean statusFull = ShowPromptBox("你的状态已满", 0xff0000);
				if (statusFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 10:
				boolean useSuccess = ShowPromptBox("使用成功", 0x1DA70F);
				if (useSuccess) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			}
		}
	}

	public static void initFM_S() {
		// The value stays -1 when no bag slot holds resource 49.
		FM_S_BAGID = -1;
		int bagMax = wlbBAG.getHEROBAG_MAX();
		for (int i = 0; i < bagMax; i++) {
			if (wlbBAG.getBAG_ID(i) == 49) {
				FM_S_BAGID = i;
				break;
			}
		}
	}

	public static void ShowFM() {
		if (!Shop_Break(2, "确定", "返回")) {
			int X, Y, W, H;
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3];
			if (HEROBAG_EQUIP == null) {
				HEROBAG_EQUIP = wlbBAG.getResProp(0, 2);
			}
			int[] EquipmentBox_XY = ShowEquipmentBox(HEROBAG_EQUIP, X + 20, Y
					+ 32, 135, 55, BuyState == 1);
			int ID = -1;
			if (BuyState == 1 && HEROBAG_EQUIP != null) {
				if (EquipmentBox_XY[0] < HEROBAG_EQUIP.length) {
					ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
				} else {
					ID = -1;
				}
			}
			// The cached slot is rechecked every frame, since using or selling can move or empty
			// it.
			if (wlbBAG.getBAG_ID(FM_S_BAGID) != 49) {
				FM_S_BAGID = -1;
			}
			int FM_S_NUM;
			if (FM_S_BAGID != -1) {
				FM_S_NUM = wlbBAG.getBAG_NUM(FM_S_BAGID);
			} else {
				FM_S_NUM = 0;
			}
			String str = wlbproperty.getResName(49) + " X "
					+ FM_S_NUM;
			wlbPaint.setClip(g2, W / 2 + X - 1, Y + 32 + 55 - 1,
					Graphics_B.getstringWidth(str) + 2,
					Graphics_B.getFontHeight() + 2, 17);
			wlbPaint.drawStringEffectShadow(g2, str, X + W / 2, Y + 32 + 55,
					0xFFFFFF, 0, 17);
			ShowResPop(wlbShop.ImageShop[4], ID, X + W / 2, Y + H - 25, W - 36,
					H - 32 - 50 - 23 - 5 - 20 + 20 - 20,
					BuyState != 5 && BuyState != 4, 33);
			Shop_decorate();
			int choice;
			switch (BuyState) {
			case 0:
				BuyState = 1;
				if (DO_KEY(65536)) {
					gotoSecondMenu();
				}
				TextUtil.releasePrintText(false);
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(false);
				break;
			case 3:
				if (EquipmentBox_XY[1] != 1) {
					String[] str1 = new String[2];
					str1[0] = "附魔";
					str1[1] = "查看";
					choice = selectEquip(str1, EquipmentBox_XY[2],
							EquipmentBox_XY[3]);
					if (choice == 0) {
						BuyState = 5;
						TextUtil.releasePrintText(false);
					} else if (choice == 1) {
						BuyState = 4;
						TextUtil.releasePrintText(false);
					} else if (choice == -2) {
						TextUtil.releasePrintText(false);
					}
				}
				break;
			case 4:
				int boxX = EquipmentBox_XY[2], boxY = EquipmentBox_XY[3];
				boolean lookDone = lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], boxX,
						boxY, 8, 8);
				if (lookDone) {
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
				break;
			case 5:
				choice = UM.renderYesNO(
						"附魔需要\"" + wlbproperty.getResName(49)
								+ "\"是否附魔", "是", "否");
				switch (choice) {
				case 1:

					// 附魔
					if (FM_S_NUM <= 0) {
						BuyState = 7;
						break;
					}
					// 随机附魔属性
					int ID1 = -1;
					// Rolls chain onto one added-property id. The first success returns a new id,
					// and later rolls pass that id in so all bonuses land on the same record.
					if (Common.getGoodLuck(50)) {
						ID1 = wlbBAG.setAddProp_ADD(
								ID1,
								1,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) * 100
										/ 20 + 1));
					}
					// The id of the first success is kept, so a later roll never replaces ID1.
					if (Common.getGoodLuck(70)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								2,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) * 100
										/ 20 + 10));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(30)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								3,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 6 + 2));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(20)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								6,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 5 + 2));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(20)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								4,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 5 + 1));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(5)) {
						int i;
						// The item's first requirement is capped at 20 before the +1, so this
						// roll's bound never exceeds 21.
						if (wlbproperty
								.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0] >= 20) {
							i = 20;
						} else {
							i = wlbproperty
									.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0];
						}
						i += 1;
						int idTemp = wlbBAG.setAddProp_ADD(ID1,
								11, Common.getRandom(i));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					int addition;
					// Quality and the added property are written only if at least one roll
					// succeeded.
					if ((addition = ID1) >= 0) {
						// 品质算法
						int score = wlbBAG.getResHP(addition) / 15
								+ wlbBAG.getResMP(addition) / 10
								+ wlbBAG.getResAP(addition) * 3
								+ wlbBAG.getResDodge(addition) * 2
								+ wlbBAG.getResDEF(addition) * 4
								+ wlbBAG.getResCritical(addition) * 8;
						// Division comes before the multiply. Score 30 with a first requirement of
						// 10 gives 30 / 10 * 2 + 1 = 7, which is quality 4. The first requirement
						// value must be non-zero.
						int rankID = score
								/ wlbproperty
										.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0] * 2 + 1;
						int AddQuality;
						switch (rankID) {
						case 0:
						case 1:
						case 2:
							AddQuality = 1;
							break;
						case 3:
						case 4:
							AddQuality = 2;
							break;
						case 5:
							AddQuality = 3;
							break;
						default:
							AddQuality = 4;
							break;
						}
						wlbBAG.setBAGRes(HEROBAG_EQUIP[EquipmentBox_XY[0]],
								5, addition);
						wlbBAG.setBAGRes(HEROBAG_EQUIP[EquipmentBox_XY[0]],
								4, AddQuality);
						wlbBAG.RemoveNullAddProp();
					}
					// The material is consumed even when no roll succeeded. initFM_S then rescans,
					// because the slot may be empty or moved.
					wlbBAG.setHEROBAG_RES_ADD(FM_S_BAGID, -1);
					initFM_S();
					BuyState = 6;
					break;
				case 2:
					BuyState = 1;
					TextUtil.releasePrintText(true);
					break;
				}
				break;
			case 6:
				// After a success the menu returns to the second menu with fixed pointer and shop
				// states.
				boolean enchantDone = ShowPromptBox("附魔成功", 0xff0000);
				if (enchantDone) {
					gotoSecondMenu();
					RightMenuBottomPointer = 0;
					RightMenuForm_State = 4;
					ShopState_Temp = 2;
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 7:
				boolean materialLacking = ShowPromptBox("材料不足", 0xff0000);
				if (materialLacking) {
					// A shortage shows two prompts in turn, the second saying where the material
					// drops.
					BuyState = 8;
					TextUtil.releasePrintText(true);
				}
				break;
			case 8:
				boolean spiderHint = ShowPromptBox(wlbproperty
						.getResName(49) + "可以在野外大蜘蛛身上获得", 0xff0000);
				if (spiderHint) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			}
		}
	}

	/**
	 * This only drops the preview actors. initProperty rebuilds them.
	 */
	public void restoreProperty() {
		aboutHero = null;
		aboutHero_weapon = null;
	}

	public static void initProperty() {
		aboutHero = new ActorHero();
		aboutHero.initData();
		aboutHero.initProperty(0);
		aboutHero.anim.initPic();
		aboutHero.gotoState(0, false);
		aboutHero.IsKaiQi = false;
		aboutHero_weapon = new ActorHero();
		aboutHero_weapon.initData();
		// The weapon actor takes the equipped item's actor id, or 3 when nothing is equipped.
		if (wlbHeroPop.getIsequip(0)) {
			aboutHero_weapon
					.initProperty((byte) wlbproperty
							.getResActor_ID(wlbHeroPop.heroEquip[0][0]));
		} else {
			aboutHero_weapon
					.initProperty(3);
			aboutHero_weapon.anim.initPic();
		}
	}

	public static int[] Shop_XYWH() {
		int[] Shop_XYWH = new int[4];
		// Both sides must exceed the cap. If only one does, the box takes the whole screen in both
		// directions.
		if (width > 176 && height > 208) {
			Shop_XYWH[2] = 176;// 中介框宽度
			Shop_XYWH[3] = 208;// 中介框高度
		} else {
			Shop_XYWH[2] = width;// 中介框宽度
			Shop_XYWH[3] = height;// 中介框高度
		}
		// Subtraction binds tighter than the shift, so this is (width - W) / 2. A 240x320 screen
		// gives X = 32 and Y = (320 - 208) / 2 = 56.
		Shop_XYWH[0] = width - Shop_XYWH[2] >> 1;// Ｘ
		Shop_XYWH[1] = height - Shop_XYWH[3] >> 1;// Ｙ
		return Shop_XYWH;
	}

	public static void Shop_decorate() {

	}

	public static boolean Shop_Break(int Shop_ID, String str_L, String str_R) {
		return Shop_Break(Shop_ID, str_L, str_R, false);
	}

	public static boolean Shop_Break(int Shop_ID, String str_L, String str_R,
			boolean IsFull) {
		int sign = 15;
		int X, Y, W, H;
		if (IsFull) {
			X = 0;
			Y = 0;
			W = width;
			H = height - sign;
		} else {
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3] - sign;
		}
		int ButtonL_W;
		int Button_H;
		int i;
		// The width is set to full before drawing each frame.
		ResBagMenuW = W;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[0], W / 2 + X,
				Y + sign, ResBagMenuW, ResBagMenuH,
				17);
		if (str_L != null) {
			ButtonL_W = Graphics_B.getstringWidth(str_L) + 16;
		} else {
			// A null label still reserves a button width so the layout stays fixed.
			ButtonL_W = Graphics_B.getstringWidth("俩字16");
		}
		if (str_R != null) {
			i = Graphics_B.getstringWidth(str_R) + 16;
		} else {
			i = Graphics_B.getstringWidth("俩字16");
		}
		Button_H = Graphics_B.getFontHeight() + 4;
		String strmoney = "金:" + wlbBAG.getMoney();
		// The money text is clipped and centred in the gap between the two buttons.
		wlbPaint.setClip(g2, X + ButtonL_W + (W - ButtonL_W - i) / 2, ResBagMenuH + Y
				- 2 - 1 + sign, W - ButtonL_W - i, Graphics_B.getFontHeight()
				+ 2, 33);
		wlbPaint.drawStringEffectShadow(g2, strmoney,
				(W - ButtonL_W - i) / 2 + (X + ButtonL_W), ResBagMenuH + Y - 2
						+ sign, 0xFFFFCD, 0, 33);
		DrawButton3(g2, str_L, X, ResBagMenuH + Y + sign - Button_H,
				ButtonL_W, Button_H, false);
		DrawButton3(g2, str_R, ResBagMenuW + X - i, ResBagMenuH + Y + sign - Button_H, i,
				Button_H, false);
		wlbPaint.drawClipImage(g2, wlbShop.ImageShop[1], W
				/ 2 + X, Y, 0, 0, wlbShop.ImageShop[1].getWidth(),
				wlbShop.ImageShop[1].getHeight(), 24);
		wlbPaint.drawClipRegion(g2, wlbShop.ImageShop[1], W
				/ 2 + X, Y, 0, 0, wlbShop.ImageShop[1].getWidth(),
				wlbShop.ImageShop[1].getHeight(),
				1, 20);
		// The strip image is split into ShopData.length equal rows and Shop_ID picks one. A height
		// of 300 with 10 entries and ID 2 draws rows 60 to 90.
		wlbPaint.drawClipRegion(g2, wlbShop.ImageShop[2], W / 2
				+ X, Y + 15, 0, wlbShop.ImageShop[2].getHeight()
				/ wlbShop.ShopData.length * Shop_ID,
				wlbShop.ImageShop[2].getWidth(),
				wlbShop.ImageShop[2].getHeight() / wlbShop.ShopData.length,
				0, 3);
		boolean Isbreak = false;
		// The panel opens by growing 60 pixels per call and returns true until it reaches H, so
		// callers draw nothing else meanwhile. With a 208-high box H is 193: 0 goes to 60, 120,
		// 180, 193 over four calls.
		if (ResBagMenuH < H) {
			ResBagMenuH += 60;
			if (ResBagMenuH > H) {
				ResBagMenuH = H;
			}
			Isbreak = true;
		}
		if (ResBagMenuW < W) {
			ResBagMenuW += 50;
			if (ResBagMenuW > W) {
				ResBagMenuW = W;
			}
			Isbreak = true;
		}
		return Isbreak;
	}
}
