/*
 * Runs the in-game purchase flow. setMessageBuy stores the pending offer id in MessDalogID and
 * passes a mapped code to MessBuy. Send_OK then grants the matching reward, and EXIT handles the
 * decline; both switch on that stored id, as do the text getters, so setMessageBuy must run first.
 * drawMenu is polled each frame. While the SMS shop flag is set, it paints the shop menu and reads
 * its keys. Otherwise, in main state 7, it applies bought effects and either tops up low HP or
 * offers the revive once.
 */
package main;

import android.TYRZQSG.Demo;

import king86.Common;
import king86.MAP;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class wlbMessBuy {// 游戏购买模块
	public static headActor actDao;

	/**
	 * Offer id set only by setMessageBuy; it picks the entry of each message array and the branch
	 * in Send_OK and EXIT.
	 */
	static int MessDalogID = 0;
	/**
	 * Cursor into the shop menu; drawMenu wraps it at both ends and resets it to 0 when the shop
	 * closes.
	 */
	static int s_iMenuItem = 0;
	static int FuHuoNum = 0;
	/**
	 * Counted down by one on each drawMenu pass in main state 7 and clamped at zero; HP is
	 * refilled while it is positive or IsInvincible is set.
	 */
	static int Invincible_Time = 0;
	static boolean IsInvincible = false;
	static boolean infinite_MP = false;
	static boolean Is_Automatic_pickup = false;
	public static int Double_Ex = 0;
	public static int Double_Money = 0;

	public static boolean IsDao = false;
	public static int DaoIndex = 0;
	public static boolean IsDaotemp = false;

	public static boolean IsMess = true;// 设置游戏的购买是否开启
	public static boolean IsSMS_shop = false;
	public static boolean IsChengGong = false;

	public static String getMessage() {
		String MessageDalog[] = { "经典不容错过，享受无穷快乐。", "原地复活并本小关激活隐藏必杀-真疾风突进。", "终极武器名刀不知火，拥有炫酷外形并每关可摧毁8次炸弹。",
				"一直太刀20个", "云隐之术20个", };
		return MessageDalog[MessDalogID];
	}

	public static String getUCMessage() {
		String MessageDalog[] = { "水果忍者大跳跃，在畅快淋漓的跑酷中感受忍者和水果的激情碰撞吧！", "", "", "", "", "", };
		return MessageDalog[MessDalogID];
	}

	public static String getUCMessage1() {
		String MessageDalog[] = { "", "即可原地复活并且释放一次大范围攻击！", "名刀不知火！", "即可获得18888金币。",
				"即可两种主动技能各50个", };
		return MessageDalog[MessDalogID];
	}

	/**
	 * Maps an offer id to the code handed to MessBuy; slot 0 stays at the array default of 0, so
	 * for example offer 1 sends 2 and offer 4 sends 3.
	 */
	public static int[] Mess_ID() {
		int Mess_ID[] = new int[5];
		Mess_ID[1] = 2;
		Mess_ID[2] = 4;
		Mess_ID[3] = 1;
		Mess_ID[4] = 3;
		return Mess_ID;
	}

	public static void setSMS_shop(boolean Is) {
		IsSMS_shop = Is;
	}

	public static boolean GetSMS_shop() {
		return IsSMS_shop;
	}

	/**
	 * Does nothing while purchases are switched off, so MessDalogID keeps its previous value.
	 */
	public static void setMessageBuy(int ID) {
		if (IsMess) {
			MessDalogID = ID;
			MessBuy.setMessageBuy(Mess_ID()[ID]);
		}
	}

	static int[] buylike = { 1, -1, 1, -1, -1 };

	/**
	 * Returns true when the frame was taken by the shop screen or by opening the revive offer,
	 * false otherwise.
	 */
	public static boolean drawMenu() {
		if (!IsMess) {
			return false;
		}
		// Variable.IsMess copies the purchase switch only once GameData.OpenGate is set, and stays
		// false before that.
		if (GameData.OpenGate) {
			Variable.IsMess = IsMess;
		} else {
			Variable.IsMess = false;
		}
		if (GetSMS_shop()) {
			PAINT.clearRect(Game.g2, 536648);
			String Menustr = "商城";
			int[][] wlbHead = { { 25, 7 }, { 1, 1 }, { 6, 3 }, { 1, 1 } };
			int[][] wlb_Menu = { { 6, 15 }, { 1, 1 }, { 6, 6 }, { 1, 1 } };

			// The four body rectangles are nested frames: each one is inset by its wlb_Menu row's
			// x on both sides and moved down by its y, so the widths are Game.width minus 12, 14,
			// 26 and 28.
			wlbPaint.fillColorRect(Game.g2, Game.width / 2, Graphics_B.getFontHeight() + wlbHead[0][1] * 2
					- wlb_Menu[0][1], Game.width - wlb_Menu[0][0] * 2, Game.height
					- (Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1]), 0xFFFFFF & 0x00000000, 17);

			wlbPaint.fillColorRect(Game.g2, Game.width / 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1] + wlb_Menu[1][1],
					Game.width - wlb_Menu[0][0] * 2 - wlb_Menu[1][0] * 2, Game.height
							- (Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1]) - wlb_Menu[1][1] * 2,
					0xFFFFFF & 0x00228be6, 17);

			wlbPaint.fillColorRect(
					Game.g2,
					Game.width / 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1] + wlb_Menu[1][1] + wlb_Menu[2][1],
					Game.width - wlb_Menu[0][0] * 2 - wlb_Menu[1][0] * 2 - wlb_Menu[2][0] * 2,
					Game.height - (Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1]) - wlb_Menu[1][1] * 2
							- wlb_Menu[2][1] * 2, 0xFFFFFF & 0x00bf4f12, 17);

			wlbPaint.fillColorRect(
					Game.g2,
					Game.width / 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1] + wlb_Menu[1][1] + wlb_Menu[2][1]
							+ wlb_Menu[3][1],
					Game.width - wlb_Menu[0][0] * 2 - wlb_Menu[1][0] * 2 - wlb_Menu[2][0] * 2 - wlb_Menu[3][0] * 2,
					Game.height - (Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlb_Menu[0][1]) - wlb_Menu[1][1] * 2
							- wlb_Menu[2][1] * 2 - wlb_Menu[3][1] * 2, 0xFFFFFF & 0x00faebdc, 17);

			// The title badge is sized from the text width plus twice wlbHead[0][0], and each
			// inner layer shrinks by its own wlbHead row in the same nested way.
			wlbPaint.fillColorRect(Game.g2, Game.width / 2, 0, Graphics_B.getstringWidth(Menustr) + wlbHead[0][0] * 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2, 0xFFFFFF & 0x00000000, 17);

			wlbPaint.fillColorRect(Game.g2, Game.width / 2, wlbHead[1][1] + 0, Graphics_B.getstringWidth(Menustr)
					+ wlbHead[0][0] * 2 - wlbHead[1][0] * 2, Graphics_B.getFontHeight() + wlbHead[0][1] * 2
					- wlbHead[1][0] * 2, 0xFFFFFF & 0x00228be6, 17);

			wlbPaint.fillColorRect(
					Game.g2,
					Game.width / 2,
					wlbHead[1][1] + 0 + wlbHead[2][1],
					Graphics_B.getstringWidth(Menustr) + wlbHead[0][0] * 2 - wlbHead[1][0] * 2 - wlbHead[2][0] * 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlbHead[1][1] * 2 - wlbHead[2][1] * 2,
					0xFFFFFF & 0x00d0bcd9, 17);

			wlbPaint.fillColorRect(
					Game.g2,
					Game.width / 2,
					wlbHead[1][1] + 0 + wlbHead[2][1] + wlbHead[3][1],
					Graphics_B.getstringWidth(Menustr) + wlbHead[0][0] * 2 - wlbHead[1][0] * 2 - wlbHead[2][0] * 2
							- wlbHead[3][0] * 2,
					Graphics_B.getFontHeight() + wlbHead[0][1] * 2 - wlbHead[1][1] * 2 - wlbHead[2][1] * 2
							- wlbHead[3][1] * 2, 0xFFFFFF & 0x00653f6d, 17);

			wlbPaint.drawStringEffectShadow(Game.g2, Menustr, Game.width / 2, 6, 0x00f8f8f8, 0xFFFFFF & 0x00060606, 17);
			String strMenu[] = { "购买金币", "优惠大礼包", "无限魔力", "极品套装", "双倍经验金钱" };
			Demo.game.showOneMenu(strMenu, s_iMenuItem, true, true);
			wlbPaint.fillColorRect(Game.g2, 0, Game.height - Graphics_B.getFontHeight() - 6,
					Graphics_B.getstringWidth("确定") + 14, Graphics_B.getFontHeight() + 6, 0xFFFFFF & 0x00000000, 20);
			wlbPaint.fillColorRect(Game.g2, Game.width, Game.height - Graphics_B.getFontHeight() - 6,
					Graphics_B.getstringWidth("返回") + 14, Graphics_B.getFontHeight() + 6, 0xFFFFFF & 0x00000000, 24);
			TextUtil.renderSelection(Game.g2, "确定", "返回");

			// Only one key is handled per frame, and the first match wins; this branch closes the
			// shop and resets the menu, text box and cursor so the next opening starts clean.
			if (Game.DO_KEY(65536)) {
				Game.ResetrightMenu(0);
				Demo.game.RMNPoint = 0;
				TextUtil.ResetRenderbox();
				TextUtil.releasePrintText(false);
				s_iMenuItem = 0;
				setSMS_shop(false);
			} else if (Game.DO_KEY(49184)) {
				// Menu items map to offer ids starting at 2, so item 0 opens offer 2 and item 2
				// opens offer 4.
				setMessageBuy(s_iMenuItem + 2);
			} else if (Game.DO_KEY(5140)) {
				s_iMenuItem--;
				if (s_iMenuItem < 0)
					s_iMenuItem = strMenu.length - 1;
			} else if (Game.DO_KEY(10560)) {
				s_iMenuItem++;
				if (s_iMenuItem > strMenu.length - 1)
					s_iMenuItem = 0;
			}
			return true;
		}
		if (Game.MainState != 7)
			return false;
		if (Invincible_Time > 0 || IsInvincible) {
			Invincible_Time--;
			if (Invincible_Time < 0) {
				Invincible_Time = 0;
			}
			// HP is refilled by adding a full maximum whenever it is below max, and MP is refilled
			// the same way when infinite_MP is set.
			if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0)) {
				wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0));
			}
		}
		if (infinite_MP) {
			if (wlbHeroPop.getHeroMPing(0) < wlbHeroPop.getMaxMP(0)) {
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0));
			}
		}
		if (!GameData.OpenGate) {
			// When HP drops under a quarter of max, the hero loses a full max and then regains a
			// quarter; for example, with max 400 and HP 90, that is minus 400 and plus 100.
			if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0) / 4) {
				wlbHeroPop.SubHP(0, wlbHeroPop.getMaxHP(0));
				wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0) / 4);
			}
		} else if (ActorHero.isResrelive == false) {
			setMessageBuy(1);
			ActorHero.isResrelive = true;
			return true;
		}
		return false;
	}

	/**
	 * The reward is chosen by the stored MessDalogID, not by arg.
	 */
	public static void Send_OK(int arg) {
		switch (MessDalogID) {
		case 0:
			GameData.OpenGate = true;
			// The level code packs the gate and sub-gate as gate times 100 plus sub-gate, both
			// counted from 1; gate index 1 and sub-gate index 2 give 203.
			int lv = (Game.GateMenu_Index + 1) * 100 + (Game.LittleGate_index + 1);
			Game.RemoveLittleGateMenuImage();
			Game.Points = 0;

			if (Game.MainState != 31) {
				ScriptControl.setGoMap(lv, 0, 0, 0);
			}
			wlbHeroPop.InitHeroskill_BAG();
			break;
		case 1:
			Actor HeroA = Game.act[Game.HeroPoint];
			HeroA.ChangeToActor(39, 2);
			// Positions are shifted left by 8 into fixed point; the minus binds to MAP.Y_SP before
			// the multiply and shift, so the offset points upward by two map steps.
			HeroA.Yoffset = -MAP.Y_SP * 2 << 8;
			HeroA.Xpos = Game.width / 2 << 8;
			HeroA.BaoHu();
			break;
		case 2:
			IsDao = true;
			break;
		case 3:
			wlbHeroPop.setSkillNum(0, wlbHeroPop.getSkillNum(0) + 20);
			wlbHeroPop.saveSkill(Game.saveItem);
			break;
		case 4:
			wlbHeroPop.setSkillNum(1, wlbHeroPop.getSkillNum(1) + 20);
			wlbHeroPop.saveSkill(Game.saveItem);
			TextUtil.releasePrintText(true);
			break;
		case 5:
			// For each of the four equipment places, this keeps the highest item requirement level
			// that does not exceed the hero's level. It collects every item at that level, builds
			// an attribute set scaled by that level, and adds one of those items at random. With
			// LV 9, the attributes are 72, 45, 4, 5, 1 and 9.
			for (int i = 0; i < 4; i++) {
				int[] wlb1 = null;
				int LV = -1;
				int ID = 0;
				// 找出该部位不超过英雄等级的最高需求等级
				for (ID = 0; ID < wlbproperty.getResMaxNum(); ID++) {
					if (wlbproperty.getResPlace(ID) == i) {
						if (LV < wlbproperty.getResRequire(ID)[0]
								&& wlbproperty.getResRequire(ID)[0] <= wlbHeroPop.getHeroLV(0))
							LV = wlbproperty.getResRequire(ID)[0];
					}
				}
				// 收集该部位该等级的所有装备
				for (ID = 0; ID < wlbproperty.getResMaxNum(); ID++) {
					if (wlbproperty.getResPlace(ID) == i) {
						if (LV == wlbproperty.getResRequire(ID)[0]) {
							if (wlb1 == null) {
								wlb1 = new int[] { ID };
							} else {
								int[] wlbTemp = new int[wlb1.length + 1];
								System.arraycopy(wlb1, 0, wlbTemp, 0, wlb1.length);
								wlbTemp[(wlbTemp.length - 1)] = ID;

								wlb1 = wlbTemp;
							}
						}
					}
				}
				int Iii = wlbBAG.setAddProp_ADD(1, LV * 8);
				wlbBAG.setAddProp_ADD(Iii, 2, LV * 5);
				wlbBAG.setAddProp_ADD(Iii, 3, LV / 3 + 1);
				wlbBAG.setAddProp_ADD(Iii, 4, LV / 2 + 1);
				wlbBAG.setAddProp_ADD(Iii, 5, 1);
				wlbBAG.setAddProp_ADD(Iii, 6, LV * 1);
				wlbBAG.setHEROBAG_ADD(1000, wlb1[Common.getRandom(wlb1.length)], 1, 0, 1, -1, Iii);
			}
			// The bag is saved once, after all four items have been added.
			wlbBAG.saveBAG(Game.saveItem);
			break;
		case 6:
			Double_Ex = 1;
			Double_Money = 1;
			Is_Automatic_pickup = true;
			break;

		default:
			break;
		}
	}

	public static void EXIT(int DalogID) {
		TextUtil.releasePrintText(false);
		// Only offer 0 leads anywhere on decline, back to the sub-gate menu; the other offers just
		// close the text.
		switch (MessDalogID) {
		case 0:
			Game.GotoLittleGateMenu();
			break;
		default:
			break;
		}
	}

}
