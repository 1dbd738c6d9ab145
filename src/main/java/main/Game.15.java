package main;
import android.api.lcdui.Image;

import king86.Common;
import king86.Control;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbShop;
import wlb.wlbTask;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control{
	public static Image[] imgRenderSuper;//渲染特效
	public static int SelectItem,Skill_Index,MaxNum;
	static ActorHero aboutHero,aboutHero_weapon;
	static int color;
	static int[] ButtonStrIndex;
	public static int[][] Wordclip_Data;
	
	public void HeroProperty() {
		if(Shop_Break(5, "积分上传", "返回"))
			return;
		int[] Shop_XYWH=Shop_XYWH();
		int X=Shop_XYWH[0];
		int Y=Shop_XYWH[1];
		int W=Shop_XYWH[2];
		int H=Shop_XYWH[3];
		
		wlbPaint.fillColorRect(g2, X+20, Y+32, W-40, 60, 0x93603a);
		// The weapon sprite copies the hero's position, facing and state, and its frame is
		// recomputed here every call. Only the hero is advanced by nextFrame, so the two stay in
		// step.
		aboutHero_weapon.Virtue[0]=aboutHero.Virtue[0];
		aboutHero_weapon.Virtue[3]=aboutHero.Virtue[3];
		aboutHero_weapon.Xpos=aboutHero.Xpos;
		aboutHero_weapon.Ypos=aboutHero.Ypos;
		aboutHero_weapon.ActorState=aboutHero.ActorState;
		aboutHero_weapon.ActorStateCode=aboutHero.ActorStateCode;
		aboutHero_weapon.m_iFrame=aboutHero_weapon.anim.getAnimFrame(aboutHero_weapon.ActorState, aboutHero_weapon.ActorStateCode);
		
		aboutHero.anim.renderSprite(W/2+X, Y+90-5, aboutHero.Virtue[0], aboutHero.Virtue[1], aboutHero.m_iFrame);
		// Drawn after the body at the same point so the weapon appears on top.
		aboutHero_weapon.anim.renderSprite(W/2+X, Y+90-5, aboutHero_weapon.Virtue[0], aboutHero_weapon.Virtue[1], aboutHero_weapon.m_iFrame);
		aboutHero.nextFrame(false);
		
		int WW=0;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[4],W/2+X+WW, Y+H-25, W-18, H-42-50-23-5+10,0x21);
		// ID 0 with no bag item shows every attribute with no comparison.
		ShowHeroPop(wlbShop.ImageShop[7], imgRenderSuper[0], 0, W/2+X+WW, Y+H-25-10, W-18-16, H-42-50-23-5-20+10,0x21);
		Shop_decorate();
		
		if(DO_KEY(0x10000))
			gotoSecondMenu();
		else DO_KEY(0x8000);
	}
	static int ShowHeroPopIndex;
	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image imgBox,Image ImgWord,Image imgNum,int ID,int x,int y,int w,int h,int anchor) {
		if(imgBox==null)
			ShowHeroPop(ImgWord,imgNum,ID,x, y, w, h, anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, ID, x, y, w, h, anchor);
			// The content is inset 10 on each side inside the box that was just drawn.
			ShowHeroPop(ImgWord,imgNum,ID,x, y-10, w-20, h-20, anchor);
		}
	}

	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image imgBox,Image ImgWord,Image imgNum,int ID,int Bag_ID,int x,int y,int w,int h,int anchor) {
		if(imgBox==null)
			ShowHeroPop(ImgWord,imgNum,ID,Bag_ID,x, y, w, h, anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, x, y, w, h, anchor);
			ShowHeroPop(ImgWord,imgNum,ID,Bag_ID,x, y-10, w-20, h-20, anchor);
		}
	}
	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image ImgWord,Image imgNum,int ID,int x,int y,int w,int h,int anchor) {
		ShowHeroPop(ImgWord, imgNum, ID, -1, x, y, w, h, anchor);
	}
	/**
	 * 显示英雄属性
	 * @param ID1 0:全部属性 1:不含等级和经验
	 * @param Bag_ID 小于0时只显示当前属性，否则显示与该背包物品的对比
	 */
	public static void ShowHeroPop(Image ImgWord,Image imgNum,int ID1,int Bag_ID,int x,int y,int w,int h,int anchor) {
		// This turns the anchor into a top-left corner. The values combine the MIDP Graphics
		// anchor flags, for example 3 = HCENTER|VCENTER and 33 = HCENTER|BOTTOM. Any anchor not
		// listed leaves x and y unchanged.
		switch (anchor) {
		case 3: y -= h/2; x -= w/2;		break;
		case 6: y -= h/2;		break;
		case 10: x -= w; y -= h/2;		break;
		case 17: x -= w/2;		break;
		case 24: x -= w;		break;
		case 33: x -= w/2; y -= h;		break;
		case 36: y -= h;		break;
		case 40: x -= w; y -= h;		break;
		}
		final int Y_H=1;
		// Each ID row pairs one to one with a wlb_NUM row, and every inner entry indexes
		// Wordclip_Data. Entry [3] of that data is the row height and [2] is the offset of the
		// number from its label. ID1 must be 0 or 1.
		final int[][] ID=ID1==0?
				new int[][]{{0},{1},{2,3},{4,5},{6},{7},{8}}
				:ID1==1?
						new int[][]{{2,3},{4,5},{6},{7},{8}}
						:new int[1][];
		// An entry of length 1 is a single number. An entry of length 3 is {left, mark passed to
		// drawKey, right}: current/max when Bag_ID<0, and current against the bag item otherwise.
		int[][][] wlb_NUM=ID1==0?
				Bag_ID<0?
						new int[][][]{
										{{wlbHeroPop.getHeroLV(0)}},//0:等级
										{{wlbHeroPop.getHeroEXing(0),13,wlbHeroPop.getLvUpEx(0)}},//1:经验
										{{wlbHeroPop.getAttack(0)},{wlbHeroPop.getMaxSubAttack(0)}},//2:攻击力//3:防御力
										{{wlbHeroPop.getMiss(0)},{wlbHeroPop.getDoubleAttack(0)}},//4:miss//5:暴击
										{{wlbHeroPop.getHeroHPing(0),13,wlbHeroPop.getMaxHP(0)}},//6:生命值
										{{wlbHeroPop.getHeroMPing(0),13,wlbHeroPop.getMaxMP(0)}},//7:魔法值
										{{wlbHeroPop.getHeroGrade(0)}},//8:属性
										}:
											new int[][][]{
															{{wlbHeroPop.getHeroLV(0)}},//0:等级
															{{wlbHeroPop.getLvUpEx(0)}},//1:经验
															{{wlbHeroPop.getAttack(0),DX(wlbHeroPop.getAttack(0),wlbHeroPop.getAttack(0, Bag_ID))+14,wlbHeroPop.getAttack(0, Bag_ID)},{wlbHeroPop.getMaxSubAttack(0),DX(wlbHeroPop.getMaxSubAttack(0),wlbHeroPop.getMaxSubAttack(0, Bag_ID))+14,wlbHeroPop.getMaxSubAttack(0, Bag_ID)}},//2:攻击力//3:防御力
															{{wlbHeroPop.getMiss(0),DX(wlbHeroPop.getMiss(0),wlbHeroPop.getMiss(0, Bag_ID))+14,wlbHeroPop.getMiss(0, Bag_ID)},{wlbHeroPop.getDoubleAttack(0),DX(wlbHeroPop.getDoubleAttack(0),wlbHeroPop.getDoubleAttack(0, Bag_ID))+14,wlbHeroPop.getDoubleAttack(0, Bag_ID)}},//4:miss//5:暴击
															{{wlbHeroPop.getMaxHP(0),DX(wlbHeroPop.getMaxHP(0),wlbHeroPop.getMaxHP(0, Bag_ID))+14,wlbHeroPop.getMaxHP(0, Bag_ID)}},//6:生命值
															{{wlbHeroPop.getMaxMP(0),DX(wlbHeroPop.getMaxMP(0),wlbHeroPop.getMaxMP(0, Bag_ID))+14,wlbHeroPop.getMaxMP(0, Bag_ID)}},//7:魔法值
															{{wlbHeroPop.getHeroGrade(0),DX(wlbHeroPop.getHeroGrade(0),wlbHeroPop.getHeroGrade(0, Bag_ID))+14,wlbHeroPop.getHeroGrade(0, Bag_ID)}},//8:属性
															}
						:
					ID1==1?
							Bag_ID<0?
									new int[][][]{
													{{wlbHeroPop.getAttack(0)},{wlbHeroPop.getMaxSubAttack(0)}},//2:攻击力//3:防御力
													{{wlbHeroPop.getMiss(0)},{wlbHeroPop.getDoubleAttack(0)}},//4:miss//5:暴击
													{{wlbHeroPop.getHeroHPing(0),13,wlbHeroPop.getMaxHP(0)}},//6:生命值
													{{wlbHeroPop.getHeroMPing(0),13,wlbHeroPop.getMaxMP(0)}},//7:魔法值
													{{wlbHeroPop.getHeroGrade(0)}},//8:属性
													}:
														new int[][][]{
																		{{wlbHeroPop.getAttack(0),DX(wlbHeroPop.getAttack(0),wlbHeroPop.getAttack(0, Bag_ID))+14,wlbHeroPop.getAttack(0, Bag_ID)},{wlbHeroPop.getMaxSubAttack(0),DX(wlbHeroPop.getMaxSubAttack(0),wlbHeroPop.getMaxSubAttack(0, Bag_ID))+14,wlbHeroPop.getMaxSubAttack(0, Bag_ID)}},//2:攻击力//3:防御力
																		{{wlbHeroPop.getMiss(0),DX(wlbHeroPop.getMiss(0),wlbHeroPop.getMiss(0, Bag_ID))+14,wlbHeroPop.getMiss(0, Bag_ID)},{wlbHeroPop.getDoubleAttack(0),DX(wlbHeroPop.getDoubleAttack(0),wlbHeroPop.getDoubleAttack(0, Bag_ID))+14,wlbHeroPop.getDoubleAttack(0, Bag_ID)}},//4:miss//5:暴击
																		{{wlbHeroPop.getMaxHP(0),DX(wlbHeroPop.getMaxHP(0),wlbHeroPop.getMaxHP(0, Bag_ID))+14,wlbHeroPop.getMaxHP(0, Bag_ID)}},//6:生命值
																		{{wlbHeroPop.getMaxMP(0),DX(wlbHeroPop.getMaxMP(0),wlbHeroPop.getMaxMP(0, Bag_ID))+14,wlbHeroPop.getMaxMP(0, Bag_ID)}},//7:魔法值
																		{{wlbHeroPop.getHeroGrade(0),DX(wlbHeroPop.getHeroGrade(0),wlbHeroPop.getHeroGrade(0, Bag_ID))+14,wlbHeroPop.getHeroGrade(0, Bag_ID)}},//8:属性
																		}
									:new int[1][][];
									
		//内容超出高度时循环滚动
		int H=(Wordclip_Data[0][3]+Y_H)*(wlb_NUM.length-1);
		// Scrolling only starts when the rows overflow the box. H is one row height times one less
		// than the row count. While H>h the offset counts down by one per call from 0 and resets
		// below -2H, so the content moves from H below its rest position to H above it. Example:
		// row height 20 and 7 rows give H=126, so the offset resets after 252 calls. Otherwise the
		// offset is pinned at -H, and the +H in the row position cancels it.
		if (H>h)
			if ((ShowHeroPopIndex-=1)<-H*2) {
				ShowHeroPopIndex=0;
			}else;
		else ShowHeroPopIndex=-H;

		for (int i = 0; i < wlb_NUM.length; i++) {
			for (int j = 0; j < wlb_NUM[i].length; j++) {
				int  Y=ShowHeroPopIndex+y+Wordclip_Data[ID[i][j]][3]/2+(Wordclip_Data[ID[i][j]][3]+Y_H)*i;
				Y+=H;
				// Both bounds are strict, so a row whose centre lies exactly on the top or bottom
				// edge is skipped.
				if (Y>y &&Y<y+h) {
					if (wlb_NUM[i][j].length==1) {
						// Rows with two entries split w into equal columns, and column j starts at
						// w/2*j.
						wlbPaint.drawClipImage(g2, ImgWord,x+w/wlb_NUM[i].length*j, Y, Wordclip_Data[ID[i][j]], 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][0],Wordclip_Data[ID[i][j]][2]+x+w/wlb_NUM[i].length*j, Y, 6);
					}else{
						wlbPaint.drawClipImage(g2, ImgWord,x+w/wlb_NUM[i].length*j, Y, Wordclip_Data[ID[i][j]], 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][0],Wordclip_Data[ID[i][j]][2]+x+w/wlb_NUM[i].length*j, Y, 6);
						// The digit strip is treated as 16 equal glyphs, so one glyph is
						// imgNum.getWidth()/16. Example: a 160-wide strip and a first value of 123
						// put the middle mark 30 past the label offset and the second number 40
						// past it.
						wlbPaint.drawKey(g2, imgNum, wlb_NUM[i][j][1], Wordclip_Data[ID[i][j]][2]+x+wlbPaint.getNnmLength(wlb_NUM[i][j][0])*imgNum.getWidth()/16+w/wlb_NUM[i].length*j, Y, 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][2],Wordclip_Data[ID[i][j]][2]+x+(wlbPaint.getNnmLength(wlb_NUM[i][j][0])+1)*imgNum.getWidth()/16+w/wlb_NUM[i].length*j, Y, 6);
					}
				}
			}
		}
	}

	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(Image imgBox,int Bag_ID,int x,int y,int w,int h,boolean is,int anchor) {
		ShowResPop(true,imgBox, Bag_ID, x, y, w, h, is,anchor);
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(boolean isBagOrRes,Image imgBox,int Bag_ID,int x,int y,int w,int h,boolean is,int anchor) {
		if(imgBox==null)
			ShowResPop(isBagOrRes,Bag_ID, x, y, w, h,anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, x, y, w, h, anchor);
			// When is is false, only the box is drawn.
			if (is)
				ShowResPop(isBagOrRes,Bag_ID, x, y-10, w-20, h-20, anchor);
		}
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(int Bag_ID,int x,int y,int w,int h,int anchor) {
		ShowResPop(true, Bag_ID, x, y, w, h, anchor);
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(boolean isBagOrRes,int Bag_ID,int x,int y,int w,int h,int anchor) {
		String str;
		if (Bag_ID>=0) {
			// When isBagOrRes is true, Bag_ID is a bag slot resolved through wlbBAG. Otherwise it
			// is used directly as the resource ID.
			if(isBagOrRes)
				str=wlbproperty.getResProperty(wlbBAG.getBAG_ID(Bag_ID), 1, true, false);
			else{
				int ID=Bag_ID;
				StringBuffer str1=new StringBuffer();
				str1.append(wlbproperty.getResStrQualityRGB(0)).append(wlbproperty.getResName(ID)).append("：^\n");
				// The level requirement is printed in red, closed by ^, when the hero's level is
				// below it.
				if (wlbHeroPop.heroLV[0]<wlbproperty.getResRequire(ID)[0]) {
					str1.append("0xff0000");
				}
				str1.append("使用等级:").append(wlbproperty.getResRequire(ID)[0]).append("^");
				str1.append("\n");
				if (wlbproperty.getResPrice(ID)>0)
					str1.append("单价:").append(wlbproperty.getResPrice(ID));
				str=str1.toString();
			}
		}else
			str="无信息";

		wlbPaint.setClip(g2, x, y, w, h, anchor);
		int[] Revise=wlbPaint.anchorRevise(w, h, anchor);
		TextUtil.drawPrint(g2, str,0xffffff,x+Revise[0],y+Revise[1],w,h);
		if(!TextUtil.IsOnePrint()&&TextUtil.isPrintOver())
			if(Common.SleepTime(13))
				if(!TextUtil.isNextPrint())
					TextUtil.releasePrintText(false);
	}
	
	/**
	 * 任务
	 */
	public static void ShowTask() {
		if(Shop_Break(6, null,"返回"))
			return;
		
		int[] Shop_XYWH=Shop_XYWH();
		int X=Shop_XYWH[0];
		int Y=Shop_XYWH[1];
		int W=Shop_XYWH[2];
		int H=Shop_XYWH[3];
		
		//上方任务列表方框的高度
		final int Box1_H=65;
		final int option_H=Graphics_B.getFontHeight()+4;
		//项间隔
		final int Y_H=3;
		// Example: a font height of 14 gives rows of 21 and room for 2 of them in the 56-pixel
		// list. ButtonStrIndex is sized from the first value computed here.
		final int MaxNum=56/(option_H+Y_H);
		if(Game.ButtonStrIndex==null)
			Game.ButtonStrIndex=new int[MaxNum];

		wlbPaint.fillColorRect(g2, X+20, Y+32, W-40, Box1_H, 0x93603a);
		//任务列表
		for (int i = 0; i < MaxNum; i++) {
			int B_Y;
			// The rows are centred on Y+64. An even count adds half a row because each row is
			// drawn vertically centred.
			if (MaxNum%2==0) {
				B_Y=Y+32+32-MaxNum/2*(option_H+Y_H)+(option_H+Y_H)/2+(option_H+Y_H)*i;
			}else{
				B_Y=Y+32+32-MaxNum/2*(option_H+Y_H)+(option_H+Y_H)*i;
			}
			wlbPaint.fillColorRect(g2, X+25, B_Y, W-60, option_H,
					(Game.Skill_Index+Game.SelectItem)==i?0x3e2520:0x563a2d, 6);
			
			wlbPaint.setClip(g2, X+25+3, B_Y, W-60-6, option_H, 6);
			
			String str;
			int color;
			if(i<wlbTask.getwlb_Task_MAX()){
				str=wlbTask.getTaskName(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(i)))
				+(wlbTask.getIsAllTaskFinish((byte) wlbTask.getwlb_Task_ID(i))?"<完成>":"");
				color=0xffff;
			}else{
				str="无任务";
				color=0xff0000;
			}
			//名称过长时滚动显示
			if (Graphics_B.getstringWidth(str)>(W-60)-6) {
				// Names wider than the row start at the right edge and move left by one per frame.
				// They restart once they have passed the row width plus their own width.
				wlbPaint.drawStringEffectShadow(g2, str, X+25+(W-60)+Game.ButtonStrIndex[i], B_Y, color, 0, 6);
				
				Game.ButtonStrIndex[i]-=1;
				if (Game.ButtonStrIndex[i]<-(Graphics_B.getstringWidth(str)+(W-60)-6)) {
					Game.ButtonStrIndex[i]=0;
				}
			}else{
				wlbPaint.drawStringEffectShadow(g2, str, X+25+(W-60)/2+Game.ButtonStrIndex[i], B_Y, color, 0, 3);
			}
		}
		ScrollBar(g2, X+20+(W-40)-8, Y+32+5,  55, wlbTask.getwlb_Task_MAX(), 3,SelectItem,Skill_Index+SelectItem);
		
		int WW=0;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[4],W/2+X+WW, Y+H-25, W-36, H-55-Box1_H-23-5+20,33);
		Shop_decorate();
		
		//显示介绍
		if((0+Skill_Index+SelectItem)<wlbTask.getwlb_Task_MAX())
		{
			wlbPaint.setClip(g2, W/2+X+WW-(W-36)/2+5,Y+H-25-(H-32-Box1_H-23-5)+5, W-36-10, H-32-Box1_H-23-5-10+20, 0);
			TextUtil.drawPrint(g2,
					(wlbTask.TaskAbout(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(0+Skill_Index+SelectItem)))
					+(wlbTask.TaskReward(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(0+Skill_Index+SelectItem))))), 0xffffff,W/2+X+WW-(W-36)/2+8,Y+H-25-(H-32-Box1_H-23-5)+8,W-36-16,H-55-Box1_H-23-5-16+20);
			
			if(!TextUtil.IsOnePrint()&&TextUtil.isPrintOver())
				if(Common.SleepTime(13))
					if(!TextUtil.isNextPrint())
						TextUtil.releasePrintText(false);
		}
		
		if(DO_KEY(0x10000))
			gotoSecondMenu();
		else if(DO_KEY(0x404))
		{
			// SelectItem is the row within the visible window and Skill_Index is where the window
			// starts. Moving past the top shifts the window back, never below 0.
			SelectItem-=1;
			if(SelectItem<0){
				SelectItem=0;
				Skill_Index-=1;
				if(Skill_Index<=0)
					Skill_Index=0;
			}
			// Released so the description is printed again for the newly selected task.
			TextUtil.releasePrintText(false);
		}
		else if(DO_KEY(0x900))
		{
			SelectItem+=1;
			if(SelectItem>=MaxNum){
				SelectItem=MaxNum-1;
				Skill_Index+=1;
				// The window start is capped at total minus MaxNum, then floored at 0 for lists
				// shorter than the window.
				if(Skill_Index>=wlbTask.getwlb_Task_MAX()-MaxNum)
					Skill_Index=wlbTask.getwlb_Task_MAX()-MaxNum;
				if(Skill_Index<0)
					Skill_Index=0;
			}
			TextUtil.releasePrintText(false);
		}
	}
}
