package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import king86.Common;
import king86.Control;
import king86.DAET;
import king86.PAINT;
import king86.TextUtil;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScript;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control
{

	public static UsedMethods UM = null;

	public static Image[] imgWorldMap;

	public static boolean IsHero[];// 【未开启，已开启】

	public static int width, height;
	public static int OccupationIndex;

	static boolean IsShowMapMessage;
	static int MapMessageW;
	static boolean GaveResAbout;

	boolean IsOneOccupation;
	int ct[][];
	int ct1[];// 框的排序
	boolean IsZ;
	int aaaa;
	boolean IsX;
	int selGame;
	String upGame[];
	boolean ReadOpen;
	int menuFrame;

	public void Occupation()
	{

		int W = 176;
		int H = 208;

		if (width > W && height > H)
		{

			W = 176;
			H = 208;
		}
		else
		{
			W = width;
			H = height;
		}

		// The panel is 176x208, centred, and used only when the screen is larger in both
		// directions. Otherwise it fills the whole screen and X and Y are 0.
		int X = width - W >> 1;
		int Y = height - H >> 1;

		// 每个框：x, y, 宽, 高, x步长, y步长
		int XY_MAX[][] = new int[3][];
		XY_MAX[0] = new int[] { W / 2 + X - 30, Y, 60, 60, 0, 0 };
		XY_MAX[1] = new int[] { W / 2 + X - 25 - 44, Y - 25, 44, 44, 0, 0 };
		XY_MAX[2] = new int[] { W / 2 + X + 25, Y - 25, 44, 44, 0, 0 };

		// ct takes the first frame's targets only once and then keeps its animated positions
		// across frames. XY_MAX is rebuilt every frame as the fixed targets.
		if (ct == null)
		{
			ct = XY_MAX;
		}

		g2.setClip(0, 0, width, height);// 还原剪切范围
		g2.setColor(0);
		g2.fillRect(0, 0, width, height);
		PAINT.DrawBox(g2, X - 2, Y + 30 - 2, W + 4, H - 30 + 4, 0x17aa6);
		// 背景内框
		PAINT.DrawBox(g2, X, Y + 30, W, H - 30, 0xfcf3ea);

		// Sorts ct1 by box y, smallest first, so the raised rear boxes are drawn before the front
		// box, which ends up on top. ct1 entries index ct and titles, so they must stay within
		// 0..2.
		for (int i = 1; i < ct1.length; i++)
		{
			for (int j = 0; j < i; j++)
			{
				if (ct[ct1[i]][1] < ct[ct1[j]][1])// 框的排序
				{
					int wlb = ct1[i];
					ct1[i] = ct1[j];
					ct1[j] = wlb;
				}
			}
		}

		int num = 5;

		for (int i = 0; i < ct1.length; i++)
		{

			// Box k heads for slot (OccupationIndex + k) % 3 in XY_MAX. Each step is clamped to
			// the target so the box stops exactly there instead of overshooting.
			if (ct[ct1[i]][0] < XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
			{
				ct[ct1[i]][0] += ct[ct1[i]][4];
				if (ct[ct1[i]][0] >= XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
				{
					ct[ct1[i]][0] = XY_MAX[(OccupationIndex + ct1[i]) % 3][0];
					IsZ = false;
				}

			}
			else if (ct[ct1[i]][0] > XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
			{
				ct[ct1[i]][0] -= ct[ct1[i]][4];
				if (ct[ct1[i]][0] <= XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
				{
					ct[ct1[i]][0] = XY_MAX[(OccupationIndex + ct1[i]) % 3][0];
					IsZ = false;
				}
			}

			if (ct[ct1[i]][1] < XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
			{
				ct[ct1[i]][1] += ct[ct1[i]][5];
				if (ct[ct1[i]][1] >= XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
				{
					ct[ct1[i]][1] = XY_MAX[(OccupationIndex + ct1[i]) % 3][1];
					IsZ = false;
				}
			}
			else if (ct[ct1[i]][1] > XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
			{
				ct[ct1[i]][1] -= ct[ct1[i]][5];
				if (ct[ct1[i]][1] <= XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
				{
					ct[ct1[i]][1] = XY_MAX[(OccupationIndex + ct1[i]) % 3][1];
					IsZ = false;
				}
			}

			// Box size shrinks with height above the front slot. The front box at Y stays 60. A
			// box at Y - 25 gets 60 - 25 / 2 = 48, so the rear boxes look farther away.
			ct[ct1[i]][2] = 60 - (XY_MAX[0][1] - ct[ct1[i]][1]) / 2;
			ct[ct1[i]][3] = 60 - (XY_MAX[0][1] - ct[ct1[i]][1]) / 2;

			PAINT.DrawBox(g2, ct[ct1[i]][0] - 2, ct[ct1[i]][1] - 2,
			        ct[ct1[i]][2] + 4, ct[ct1[i]][3] + 4, 0x284c);
			PAINT.DrawBox(g2, ct[ct1[i]][0], ct[ct1[i]][1], ct[ct1[i]][2],
			        ct[ct1[i]][3], 0x138dc6);
			String[] titles = { "圣力", "风暴", "灵能" };
			String[] subtitles = { "驱魔使", "阴阳师", "除妖师" };

			TextUtil.renderText(g2, titles[ct1[i]], ct[ct1[i]][0] + ct[ct1[i]][2] / 2,
			        ct[ct1[i]][1] + ct[ct1[i]][3] / 2 - 1, 0xffffff, 0x62d5f0, 33);
			TextUtil.renderText(g2, subtitles[ct1[i]], ct[ct1[i]][0] + ct[ct1[i]][2] / 2,
			        ct[ct1[i]][1] + ct[ct1[i]][3] / 2 + 1, 0xffffff, 0x62d5f0, 17);

		}
		menuFrame++;
		// menuFrame runs 0..11, so menuFrame / 3 % 3 gives 0,1,2,0. The arrows wobble outward by
		// up to 2 pixels.
		menuFrame %= 12;
		// 翻页提示
		TextUtil.renderText(g2, "<<", W / 2 + X - 35 - menuFrame / 3 % 3, Y + 10 + 15, 0x621295, 0x00dcf7, 24);
		TextUtil.renderText(g2, ">>", W / 2 + X + 35 + menuFrame / 3 % 3, Y + 10 + 15, 0x621295, 0x00dcf7, 20);

		String wlbstr1[] = {
		        // 内容
		        "0x0000ff" + "<圣力驱魔使>^" + "\n0xFF0000" + "未开启^" + "\n" + "元力：升级+25生命" + "\n" + "金刚：升级+1抵抗" + "\n" + "圣盾：每秒恢复1%魔力"
		                + "\n" + "0xff0000" + "绝地风暴：被攻击时13%几率不受伤害并用驱魔掌反击敌人。^" + "\n" + "评价：综合素质较高的战士类驱魔使，特点是生命较高。",
		        "0x0000ff" + "<圣力驱魔使>^" + "\n" + "元力：升级+25生命" + "\n" + "金刚：升级+1抵抗" + "\n" + "圣盾：每秒恢复1%魔力" + "\n"
		                + "0xff0000" + "绝地风暴：被攻击时13%几率不受伤害并用驱魔掌反击敌人。^" + "\n" + "评价：综合素质较高的战士类驱魔使，特点是生命较高。",
		        "0x0000ff" + "<灵能除妖师>^" + "\n" + "0xFF0000" + "未开启^" + "\n" + "灵能：升级+15生命" + "\n" + "充沛：每秒恢复2%魔力" + "\n"
		                + "0xff0000" + "麻痹：所有伤害都有3%的几率让敌人晕厥。^" + "\n" + "评价：虽然生命较低，但源源不断的魔力是释放大量技能的基础，具有强大控制力的职业。" + "\n"
		                + "使用需求：需要圣力驱魔使40级之后即可开启。",
		        "0x0000ff" + "<灵能除妖师>^" + "\n" + "灵能：升级+15生命" + "\n" + "充沛：每秒恢复2%魔力" + "\n" + "0xff0000"
		                + "麻痹：所有伤害都有3%的几率让敌人晕厥。^" + "\n" + "评价：虽然生命较低，但源源不断的魔力是释放大量技能的基础，具有强大控制力的职业。",
		        "0x0000ff" + "<风暴阴阳师>^" + "\n" + "0xFF0000" + "未开启^" + "\n" + "生命：升级+22点生命" + "\n" + "发挥：升级+1幸运" + "\n"
		                + "圣盾：每秒恢复1%魔力。" + "\n" + "0xff0000" + "风暴使者：所有技能没有冷却时间。^" + "\n" + "评价：风暴驱魔师是神秘的职业，因为极少有人掌握它们。" + "\n"
		                + "使用需求：需要游戏通关即可开启。",
		        "0x0000ff" + "<风暴阴阳师>^" + "\n" + "生命：升级+22点生命" + "\n" + "发挥：升级+1幸运" + "\n" + "圣盾：每秒恢复1%魔力。" + "\n"
		                + "0xff0000" + "风暴使者：所有技能没有冷却时间。^" + "\n" + "评价：风暴驱魔师是神秘的职业，因为极少有人掌握它们。" };
		int wlb = 0;
		if (!IsHero[OccupationIndex])
		{
			wlb = 0;
		}
		else
		{
			wlb = 1;
		}
		int WLBH = 0;
		g2.setClip(X + 10, Y + 70, W, H - 70 - 30);
		// Even entries are the locked text and odd entries the unlocked text, picked by
		// OccupationIndex * 2 + wlb.
		int wlbWH[] = TextUtil.drawPrint(g2, wlbstr1[OccupationIndex * 2 + wlb], 0x8f2e38, X + 20, Y + 70 + WLBH + aaaa,
		        W - 20 - 20, H + 300 - 70 - 30);
		TextUtil.renderSelection(g2, "确定", "返回");
		WLBH = wlbWH[1];
		// Scrolls only when the text is taller than the visible area less 20, which is 88 for H =
		// 208. Once the text has scrolled past its own height, it restarts from the bottom of the
		// area.
		if (WLBH >= H - 70 - 30 - 20)
		{
			aaaa--;
			// 滚动结束
			if (aaaa < -WLBH)
			{
				aaaa = H - 70 - 30;
				IsX = false;
			}
		}

		// While either popup is shown, only its dismiss key is read. Rotation and confirm are
		// ignored.
		if (IsOneOccupation)
		{
			PAINT.renderBox(g2, W / 2 + X - 64, H / 2 + Y - 20, 128, 40, 0x1b221f,
			        0xdbf9ec);// 框

			PAINT.renderBox(g2, W / 2 + X - 64 + 3, H / 2 + Y - 20 + 3,
			        122, 34, 0xdbf9ec, 0x73afa4);// 内框
			g2.setColor(0);
			Graphics_B.drawString(g2, "请选择职业", W / 2 + X + 1, H / 2 + Y + 1 + 10, 33);
			g2.setColor(0xffffff);
			Graphics_B.drawString(g2, "请选择职业", W / 2 + X, H / 2 + Y + 10, 33);
			if (DO_KEY(114720))
			{
				IsOneOccupation = false;
			}

		}
		else if (GaveResAbout)
		{

			PAINT.renderBox(g2, W / 2 + X - 64, H / 2 + Y - 20, 128, 40, 0x1b221f,
			        0xdbf9ec);// 框

			PAINT
			        .renderBox(g2, W / 2 + X - 64 + 3, H / 2 + Y - 20 + 3,
			                122, 34, 0xdbf9ec, 0x73afa4);// 内框

			g2.setColor(0);
			Graphics_B.drawString(g2, "未开启", W / 2 + X + 1, H / 2 + Y + 1 + 10, 33);
			g2.setColor(0xffffff);
			Graphics_B.drawString(g2, "未开启", W / 2 + X, H / 2 + Y + 10, 33);

			if (DO_KEY(114720))
			{
				GaveResAbout = false;
			}

		}
		else
		{

			// Switching returns at once after resetting the scroll to 20 and releasing the
			// laid-out text, so the new description is laid out next frame.
			if (DO_KEY(4112))
			{
				OccupationIndex--;
				IsZ = true;

				IsX = true;
				aaaa = 20;
				if (OccupationIndex < 0)
				{
					OccupationIndex = 2;
				}

				for (int i = 0; i < ct1.length; i++)
				{
					// Step = |distance| / num, so the move takes about 5 frames. A y distance of
					// 25 moves 5 per frame.
					ct[ct1[i]][4] = Math
					        .abs((XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][0] - ct[ct1[i]][0])
					                / num);
					ct[ct1[i]][5] = Math
					        .abs((XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][1] - ct[ct1[i]][1])
					                / num);

				}

				TextUtil.releasePrintText(true);
				return;
			}
			else if (DO_KEY(8256))
			{

				IsZ = true;

				IsX = true;
				aaaa = 20;

				OccupationIndex++;
				if (OccupationIndex > 2)
				{
					OccupationIndex = 0;
				}

				for (int i = 0; i < ct1.length; i++)
				{
					ct[ct1[i]][4] = Math.abs(
					        (XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][0] - ct[ct1[i]][0])
					                / num);
					ct[ct1[i]][5] = Math.abs(
					        (XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][1] - ct[ct1[i]][1])
					                / num);

				}

				TextUtil.releasePrintText(true);
				return;

			}
			else if (DO_KEY(49184))
			{

				// Only an unlocked occupation starts a new game. A locked one raises the "未开启"
				// popup.
				if (IsHero[OccupationIndex])
				{
					TextUtil.releasePrintText(true);
					removeOccupation();

					stataNewGame();
				}
				else
				{
					GaveResAbout = true;
				}
			}
			else if (DO_KEY(65536))
			{
				TextUtil.releasePrintText(true);
				for (int i = 0; i < GameData.isGameSave.length; i++)
				{
					GameData.isGameSave(i);
				}

				ReadOpen = true;

				MainState = 18;
				removeOccupation();
				return;
			}

		}

	}

	public void GameUp()
	{
		PAINT.clearRect(g2, 0);
		PAINT.clip(g2, 0, 0, width, height);
		PAINT.clearRect(g2, 0x21e33);
		// 温馨提示
		UM.renderAutoDalog("温馨提示：免费下载（不含通信费），游戏过程中会收取部分功能费，具体资费游戏中会提示确认！", width, 120,
		        height - 120 - 20);
		TextUtil.renderSelection(g2, "立即下载", "返回菜单");
		if (DO_KEY(49184))
		{
			try
			{
				switch (selGame)
				{

					default:
						break;
				}
			} catch (Exception e)
			{
			}
		}
		if (DO_KEY(65536))
		{
			TextUtil.releasePrintText(false);
			MainState = 5;
		}
		else if (DO_KEY(5140))
		{
			selGame--;
			if (selGame < 0)
			{
				// selGame wraps over the entries 0..upGame.length - 2.
				selGame = upGame.length - 2;
			}
		}
		else if (DO_KEY(10560))
		{
			selGame++;
			if (selGame > upGame.length - 2)
			{
				selGame = 0;
			}
		}
	}

	public void ReturnWorldMap(int gate)
	{
		// 进入地图界面
		MainState = 19;
		imgWorldMap = new Image[1];
		imgWorldMap[0] = DAET.LoadImage("/UI/GameMenuUI/ui15.png");
	}

	public void ResetWorldMap()
	{
		imgWorldMap = null;
	}

	public static void showMapMessage(int X, int Y, int gate, int state)
	{

		if (IsShowMapMessage)
		{
			boolean IsKaiQi = false;
			String strTemp = "未开启";
			// Both state 1 and state 2 count as opened.
			if (state == 1 || state == 2)
			{
				strTemp = "已开启";
				IsKaiQi = true;
			}
			int MapLv1 = wlbScript.getMapLV_1(gate);
			int MapLv2 = wlbScript.getMapLV_2(gate);

			// gate holds the group in its hundreds and a 1-based entry below 100. For example, 203
			// reads group 2, entry index 2.
			String strtemp1 = wlbScript.MapName()[gate / 100][gate % 100 - 1] + "(" + strTemp + ")";
			String strtemp2 = "建议等级:" + MapLv1 + "-" + MapLv2;

			int aa1 = Graphics_B.getstringWidth(strtemp1);
			if (aa1 < Graphics_B.getstringWidth(strtemp2))
			{
				aa1 = Graphics_B.getstringWidth(strtemp2);
			}

			int W = aa1 + 40 + 10;
			int H = Graphics_B.getFont_Height() * 2 + 10 + 10 + 20;
			// The box widens by 20 per call up to W. It resets to 30 while hidden, so it grows
			// open each time it is shown.
			if (MapMessageW < W)
			{
				MapMessageW += 20;
				if (MapMessageW >= W)
				{
					MapMessageW = W;

				}
			}
			int Colortemp[] = { 0xa7a7a7, 0xffffff, 0x00ff1e, 0xf6ff00, 0xff0000 };
			int ColorType = 0;
			int LV_1 = 5;
			// Colour by hero level against the suggested range. Grey means above max + 5, white
			// above max, green within range, yellow at least max - 5, and red otherwise.
			if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate) + LV_1)
			{
				ColorType = 0;
			}
			else if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate))
			{
				ColorType = 1;
			}
			else if (wlbHeroPop.heroLV[0] >= wlbScript.getMapLV_1(gate))
			{
				ColorType = 2;
			}
			else if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate) - LV_1 - 1)
			{
				ColorType = 3;
			}
			else
			{
				ColorType = 4;
			}

			// The box sits above the point when there is room (Y > 90) and below it otherwise. X
			// is clamped so the box stays on screen.
			int i1 = Y > 90 ? Y - 90 : Y + 20;
			X = X < MapMessageW / 2 ? MapMessageW / 2 : X > width - MapMessageW / 2 ? width - MapMessageW / 2 : X;
			// 信息框
			Common.TextBox(g2, imgWorldMap[0], X - MapMessageW / 2, i1, MapMessageW, H, 0xeddab4, 4);

			// 设置剪切(关卡名)
			wlbPaint.setClip(g2, X, i1 + H / 2, MapMessageW - 8, H, 3);
			// With both levels 0, only the name is drawn, centred.
			if (MapLv1 == 0 && MapLv2 == 0)
			{
				wlbPaint.drawStringEffectShadow(g2, strtemp1, X, i1 + H / 2, IsKaiQi ? 0x50dd14 : 0xff0600, 0, 3);
			}
			else
			{
				wlbPaint.drawStringEffectShadow(g2, strtemp1, X, H / 2 + i1 - 1, IsKaiQi ? 0x50dd14 : 0xff0600, 0, 33);
				wlbPaint.drawStringEffectShadow(g2, strtemp2, X, H / 2 + i1 + 1, Colortemp[ColorType], 0, 17);
			}
		}
		else
		{
			MapMessageW = 30;
		}
	}

}
