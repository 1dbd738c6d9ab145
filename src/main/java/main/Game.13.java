package main;
import android.api.lcdui.Image;
import king86.Control;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbShop;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control {

	public static UsedMethods UM;
	public static Image[] imgRenderSuper;

	public static int width;
	public static int height;

	public static int BuyState;// 状态标记0代表装备信息1代表背包信息2弹出框整备卸下3弹出框撤售查看

	static byte ScrollBarIndex;// Bar位置标记

	// ----------------------------------------------------------------
	// 整备整装备弹出框左右标记
	static int ZhuangBeiIndex;
	// 整备整装备界面背包左右上下标记
	static int BagMenuX_Index, BagMenuY_Index,
			BagMenuBar_index;
	// 箭头移动数
	static int JianTouIndex;
	// 箭头移动标记
	static boolean IsJianTou;
	static int selectEquipIndex;
	static int SelectEquipY;
	public static int[] HEROBAG_EQUIP;

	int wlbX;
	int wlbY;

	// 显示选择装备页面
	public static int[] ShowEquipmentBox(boolean IsResORBag,
			int[] HEROBAG_EQUIP, int X, int Y, int W, int H, boolean Is) {

		int space_between = 3;
		int Icon_W = 16;
		int W_NUM, H_NUM, WW, HH, BAG_NUM, X_Stater, Y_Stater;
		// 显示多少列
		W_NUM = ((W - 15) - 10) / 21;
		// 多少行
		H_NUM = (H - 10) / 21;
		// With 5 columns and 2 rows the grid spans 108 x 45 px, and X_Stater=(120-108)/2=6,
		// Y_Stater=(53-45)/2=4 centre it.
		WW = W_NUM * 21 + space_between;
		HH = H_NUM * 21 + space_between;
		X_Stater = ((W - 15) - WW) / 2;// 偏移
		Y_Stater = (H - HH) / 2;// 偏移
		// Rows needed, rounded up: 11 items in 5 columns take 3 rows.
		BAG_NUM = (HEROBAG_EQUIP == null ? 0
				: (HEROBAG_EQUIP.length / W_NUM + (HEROBAG_EQUIP.length
						% W_NUM == 0 ? 0 : 1)));// 需要显示的行数

		// -------------------Bar操作
		if (BagMenuBar_index >= BAG_NUM - H_NUM) {
			BagMenuBar_index = (BAG_NUM - H_NUM);
		}

		if (BagMenuBar_index < 0) {
			BagMenuBar_index = 0;
		}

		// Bar坐标
		int Bag_index = BagMenuY_Index + BagMenuBar_index;
		// 把位置数字转换为物品下标
		int i, j, Bag_ID = BagMenuY_Index
				* W_NUM
				+ BagMenuX_Index
				+ BagMenuBar_index * W_NUM;

		// 弹框
		wlbPaint.fillColorRect(g2, X, Y, W, H, 0x93603a);
		// ----------------------------------
		// Bar条
		ScrollBar(g2, X + W - 13, Y + Y_Stater, H - Y_Stater * 2, BAG_NUM,
				H_NUM, BagMenuY_Index, Bag_index);
		// ----------------------------------

		// 整备装备背景
		for (i = 0; i < W_NUM; i++) {
			for (j = 0; j < H_NUM; j++) {

				int Box_X = X + WW / W_NUM * i + WW / W_NUM / 2;
				int Box_Y = Y + HH / H_NUM * j + HH / H_NUM / 2;

				wlbPaint.fillColorRect(g2, X_Stater + Box_X, Y_Stater + Box_Y,
						18, 18, 0x3a0d09, 3);
				wlbPaint.DrawClipColorRect(g2, X_Stater + Box_X, Y_Stater + Box_Y,
						18, 18, 0xe4cac0, 0, 3);
			}
		}

		// 物品图标
		if (HEROBAG_EQUIP != null) {
			int NUM = 0;
			for (i = 0; i < HEROBAG_EQUIP.length; i++) {
				// 从Bar所在行开始显示
				if (i >= BagMenuBar_index * W_NUM) {
					int ID = i;
					int X2 = NUM % W_NUM;
					int Y2 = NUM / W_NUM;

					int BAG_ID = 0;
					wlbproperty.getResIcon(BAG_ID);
					// 每个 Box 是一块小区域，WW / W_NUM 就是每个 box 的大小。
					int Box_X = X + WW / W_NUM * X2 + WW / W_NUM / 2;
					int Box_Y = Y + HH / H_NUM * Y2 + HH / H_NUM / 2;

					int Color;
					// Bag entries are packed values read through wlbBAG. Otherwise the entries are
					// plain ids, drawn with no quality colour.
					if (IsResORBag) {
						BAG_ID = wlbBAG.getBAG_ID(HEROBAG_EQUIP[ID]);
						Color = wlbproperty.getResQualityRGB(wlbBAG
								.getBAG_Quality(HEROBAG_EQUIP[ID]));
					} else {
						BAG_ID = HEROBAG_EQUIP[ID];
						Color = 0;
					}
					// 品质底色
					wlbPaint.fillColorRect(g2, Box_X + X_Stater, Box_Y + Y_Stater,
							Icon_W, Icon_W, Color, 3);
					// 居中方式绘制
					wlbproperty.DrawIcon(g2, wlbShop.ImageShop[8], Box_X
							+ X_Stater, Box_Y + Y_Stater, BAG_ID, 3);
					// 数量大于1时显示数量
					if (IsResORBag && wlbBAG.getBAG_NUM(HEROBAG_EQUIP[ID]) > 1) {
						wlbPaint.drawNum(g2, imgRenderSuper[0],
								wlbBAG.getBAG_NUM(HEROBAG_EQUIP[ID]), Box_X
										+ X_Stater + 8, Box_Y + Y_Stater + 8, 7,
								imgRenderSuper[0].getHeight(), 40);
					}
					NUM++;
					if (NUM >= W_NUM * H_NUM) {
						break;
					}
				}
			}
		}

		int moved = 0;
		// 光标以及操作
		if (Is) {
			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[10], X + X_Stater + 18 + BagMenuX_Index
					* 21 + JianTouIndex,
					Y + Y_Stater + 18 + BagMenuY_Index * 21 + JianTouIndex, 0,
					0, 12, 8, 3);
			// After its first call the arrow offset swings between 0 and 3, one step per call, and
			// the slot row shares it.
			if (IsJianTou) {
				JianTouIndex++;
				if (JianTouIndex > 2) {
					IsJianTou = false;
				}
			} else {
				JianTouIndex--;
				if (JianTouIndex <= 0) {
					IsJianTou = true;
				}
			}
			// 操作
			if (DO_KEY(1028)) {
				BagMenuY_Index--;
				if (BagMenuY_Index < 0) {
					BagMenuY_Index = 0;
					BagMenuBar_index--;
					if (BagMenuBar_index < 0) {
						BagMenuBar_index = 0;
					}
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(2304)) {
				BagMenuY_Index++;
				if (BagMenuY_Index >= H_NUM) {
					BagMenuY_Index = H_NUM - 1;
					BagMenuBar_index++;
					if (BagMenuBar_index >= BAG_NUM - H_NUM) {
						BagMenuBar_index = BAG_NUM - H_NUM;
						TextUtil.releasePrintText(false);
						BuyState = ScrollBarIndex = 0;
					} else if (BagMenuBar_index < 0) {
						BagMenuBar_index = 0;
					}
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(4112)) {
				BagMenuX_Index--;
				if (BagMenuX_Index < 0) {
					// Left and right wrap within the row, even onto cells with no item.
					BagMenuX_Index = W_NUM - 1;
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(8256)) {
				BagMenuX_Index++;
				if (BagMenuX_Index >= W_NUM) {
					BagMenuX_Index = 0;
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			} else if (DO_KEY(65536)) {

				TextUtil.releasePrintText(false);
				BuyState = ScrollBarIndex = 0;
				moved = 1;
			} else if (DO_KEY(16416) || DO_KEY(32768)) {
				// 选择物品确定
				if (IsResORBag) {//选取真正的背包
					// moved is set for any confirm on a loaded list. State 3 is entered only for a
					// cell holding an id other than -1.
					if (HEROBAG_EQUIP != null) {
						if (Bag_ID < HEROBAG_EQUIP.length
								&& wlbBAG.getBAG_ID(HEROBAG_EQUIP[Bag_ID]) != -1) {
							BuyState = 3;// 进入整备装备界面
						}
						moved = 1;
					}
				} else {
					if (HEROBAG_EQUIP != null) {
						if (Bag_ID < HEROBAG_EQUIP.length
								&& HEROBAG_EQUIP[Bag_ID] != -1) {
							BuyState = 3;// 进入整备装备界面
						}
						moved = 1;
					}
				}

			}
		}

		// 代表光标现在在第几个
		Bag_ID = (BagMenuY_Index * W_NUM + BagMenuX_Index
				+ BagMenuBar_index * W_NUM);

		// Returns the item index, 1 when a key was taken, and the arrow's resting point without
		// the bob, which anchors the action menu.
		return new int[] {
		// 指针位置
				Bag_ID,
				// 返回标记
				moved,
				// 背包本身坐标
				X + X_Stater + 18 + BagMenuX_Index * 21,
				Y + Y_Stater + 18 + BagMenuY_Index * 21 };
	}

	// 显示各部位已装备的物品
	public static int[] ShowEquipPropBox(int X, int Y, int anchor, boolean Is) {

		int WW = 0;
		int i;
		int Box_W = 0, Box_H = 0, BAG_ID;
		Box_W = wlbShop.ImageShop[9].getWidth() / 4;
		Box_H = wlbShop.ImageShop[9].getHeight();

		// Anchor 17 centres the row on X. With WW 0 and four slots 24 px wide, X moves left by 48.
		switch (anchor) {
		case 17:
			X -= ((wlbHeroPop.getequipProp_TypeNum() * (Box_W + WW) + WW) / 2);
			break;
		}

		for (i = 0; i < wlbHeroPop.getequipProp_TypeNum(); i++) {
			BAG_ID = wlbHeroPop.getequipProp_ID(i);

			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[9], (Box_W + WW) * i + X, Y,
					i * (Box_W + WW), 0, Box_W, Box_H, 0);
			if (wlbHeroPop.getIsequip(i)) {
				int Color = wlbproperty.getResQualityRGB(wlbHeroPop.getequipProp_Quality(i));

				wlbPaint.fillColorRect(g2, (Box_W + WW) * i + X + Box_W / 2,
						Y + Box_H / 2, wlbproperty.getResIcon_W(),
						wlbproperty.getResIcon_H(), Color, 3);
			}
			wlbproperty.DrawIcon(g2, wlbShop.ImageShop[8], (Box_W + WW) * i + X + Box_W / 2, Box_H
					/ 2 + Y, BAG_ID, 3);
		}

		// 代表光标是否选择
		int Is_Select = 0;
		if (Is) {
			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[10], ZhuangBeiIndex * Box_W + X
					+ JianTouIndex + Box_W, JianTouIndex + Y + Box_H, 0, 0, 12,
					8, 40);

			if (IsJianTou) {
				JianTouIndex++;
				if (JianTouIndex > 2) {
					IsJianTou = false;
				}
			} else {
				JianTouIndex--;
				if (JianTouIndex <= 0) {
					IsJianTou = true;
				}
			}
			// 操作

			if (DO_KEY(4112)) {
				// Clearing the list makes ShowEquipment load the items for the newly selected
				// slot.
				HEROBAG_EQUIP = null;
				ZhuangBeiIndex--;
				if (ZhuangBeiIndex < 0) {
					ZhuangBeiIndex = wlbHeroPop.getequipProp_TypeNum() - 1;
				}
				TextUtil.releasePrintText(false);
			} else if (DO_KEY(8256)) {
				HEROBAG_EQUIP = null;
				ZhuangBeiIndex++;
				if (ZhuangBeiIndex >= wlbHeroPop.getequipProp_TypeNum()) {
					ZhuangBeiIndex = 0;
				}
				TextUtil.releasePrintText(false);
			} else if (DO_KEY(1028)) {
				// 勾选状态
				BuyState = 1;
				BagMenuY_Index = 0;
				HEROBAG_EQUIP = null;
			} else if (DO_KEY(65536)) {
				gotoSecondMenu();
			} else if (DO_KEY(16416) || DO_KEY(32768)) {
				// 勾选状态
				BuyState = 2;
				Is_Select = 1;
			}
		}
		// Returns the slot index, 1 when confirm opened the action menu, and the menu anchor just
		// past the slot.
		return new int[] {
				// 光标数
				ZhuangBeiIndex,
				// 标记值
				Is_Select,
				// 弹框坐标
				ZhuangBeiIndex * Box_W + X + Box_W, Y + Box_H };
	}

	// 显示提示框
	public static boolean ShowPromptBox(String str, int Color) {

		boolean pressed = false;
		// 弹框
		wlbPaint.fillColorRect(g2, width / 2, height / 2,
				Graphics_B.getstringWidth(str) + 20, Graphics_B.getFontHeight() + 20,
				0x1b221f, 3);
		wlbPaint.fillColorRect(g2, width / 2, height / 2,
				Graphics_B.getstringWidth(str) + 14, Graphics_B.getFontHeight() + 14,
				0xdbf9ec, 3);

		wlbPaint.drawStringEffectShadow(g2, str, width / 2,
				height / 2,
				Color, 0, 3);

		if (DO_KEY(16416) || DO_KEY(32768)) {
			pressed = true;
		}

		return pressed;
	}

	// 整备整列表
	public static void ShowEquipment() {
		if (Shop_Break(4, "确定", "返回")) {
			return;
		}
		int[] Shop_XYWH = Shop_XYWH();
		int X = Shop_XYWH[0];
		int Y = Shop_XYWH[1];
		int W = Shop_XYWH[2];
		int H = Shop_XYWH[3];

		
		//若背包为空则获取装备背包
		if(HEROBAG_EQUIP == null){
			HEROBAG_EQUIP=wlbBAG.getResProp(wlbBAG.getResProp(14, ZhuangBeiIndex), 0, 2);
		}
		int[] EquipmentBox_XY=ShowEquipmentBox(HEROBAG_EQUIP, X + 20,
				Y + 32, 135, 53, BuyState==1);

		int ID=-1;
		// The cursor can rest on an empty cell, and there the hero preview gets -1.
		if (BuyState == 1&&HEROBAG_EQUIP!=null) {
			if(EquipmentBox_XY[0]<HEROBAG_EQUIP.length){
				ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
			}
		}
		ShowHeroPop(wlbShop.ImageShop[4], wlbShop.ImageShop[7], imgRenderSuper[0], 1, ID, W
				/ 2 + X, Y + H - 25, W - 12, H - 55 - 50 - 23 - 5 + 8,
				33);

		int[] EquipPropBox_XY = ShowEquipPropBox(X+W/2, Y+30+50,
				17, BuyState == 0&&EquipmentBox_XY[1]!=1);
		Shop_decorate();

		switch (BuyState) {
		case 0:
			break;
		case 7:
			{
				//查看已装备物品
				int X2=EquipPropBox_XY[2];
				int Y2=EquipPropBox_XY[3];

				boolean Is=lookEquipPop(g2, ZhuangBeiIndex, X2, Y2, 8, 8);
				if(Is){
					selectEquipIndex =0;
					SelectEquipY=0;
					BuyState =2;
					TextUtil.releasePrintText(false);
				}
			}
			break;
		case 1:
			break;
		case 2:
			// Skips the action menu in the frame whose confirm key opened it.
			if(EquipPropBox_XY[1]==1){
				break;
			}
			String[] ss  = new String[] { "更换", "卸下","查看" };
			if(!wlbHeroPop.getIsequip(ZhuangBeiIndex)){
				ss = new String[] { "更换"};
			}
			int temp1=selectEquip(ss, EquipPropBox_XY[2], EquipPropBox_XY[3]);
			if(temp1==0){
				  BuyState = 1;
				  HEROBAG_EQUIP = null;
			}else if(temp1==1){
				//卸下
				wlbHeroPop.Removeequip(ZhuangBeiIndex);
				  BuyState = 0;
				HEROBAG_EQUIP = null;
			}else if(temp1==2){
				BuyState = 7;
				  HEROBAG_EQUIP = null;
			}else if(temp1==-2){
				TextUtil.releasePrintText(false);
				// 各级页面的坐标归0
				selectEquipIndex = SelectEquipY =
				BagMenuX_Index = BagMenuY_Index = BagMenuBar_index = ScrollBarIndex = 0;
				BuyState = 0;
				HEROBAG_EQUIP = null;
			}
			break;
		case 3:
			//整备整备背包
			{
				if(EquipmentBox_XY[1]==1){
					break;
				}
			
				String[] str = new String[]{"装备","出售","查看"};
				// State 3 is entered only with an in-range item. The list and cursor stay
				// unchanged through states 3 to 5, so this index stays valid there.
				int temp=selectEquip(str, EquipmentBox_XY[2], EquipmentBox_XY[3]);
				if(temp==0){
					// 判断装备使用条件
					if (wlbBAG.ResUse(HEROBAG_EQUIP[EquipmentBox_XY[0]]) == 0) {
						BuyState = 1;
						HEROBAG_EQUIP = null;
					} else {
						BuyState = 6;
					}
				}else if(temp==1){
					//出售
					BuyState = 5;
				}else if(temp==2){
					//查看
					BuyState = 4;
				}else if(temp==-2){	
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
			}
			break;
		case 4:
			{
				//查看背包物品
				int X2=EquipmentBox_XY[2];
				int Y2=EquipmentBox_XY[3];
				
				boolean Is=lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], X2, Y2, 8, 8);
				if(Is){
						selectEquipIndex =0;
						SelectEquipY=0;
						BuyState =1;
						TextUtil.releasePrintText(false);
				}
			}
			break;
		case 5:
			//是否出售
			int wlb1=UM.renderYesNO("出售可获得"+
					wlbproperty.getResSellPrice(wlbBAG.getBAG_ID(HEROBAG_EQUIP[EquipmentBox_XY[0]]))+"个金币", "是", "否");
			// 1 sells one unit and reloads the list, 2 backs out, and any other value keeps the
			// dialog in state 5.
			switch(wlb1){
			case 1:
				wlbBAG.ResSell(HEROBAG_EQUIP[EquipmentBox_XY[0]], 1);
				HEROBAG_EQUIP=null;
				TextUtil.releasePrintText(true);
				BuyState = 1;
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(true);
				break;
			default :
				break;
			}
			break;
		case 6:
			//装备条件不足
			{
				boolean ISwlb=ShowPromptBox("等级不足", 0xff0000);
				if(ISwlb){
					BuyState = 1;
				}
			}
			break;
		default:
			break;
		}
	}

}
