package main;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import king86.Common;
import king86.Control;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbShop;

import cyvedor.Graphics_B;

/**
 * Screen-level shop and menu state lives in static fields, so every method here reads and writes
 * shared state, not per-instance state.
 */
public class Game
extends
Variable
implements
Control
{
	public static int[] HEROBAG_EQUIP;
	public static int ShopState;
	public static int[][] Skill_Box;
	public static UsedMethods UM;
	public static Image imgMenuWoid[];
	public static Image[] imgRenderSuper;
	public static int height;
	public static int SelectItem;

	 public static void DrawButton2( Graphics g, String str, int X, int Y, int Width, int Height, boolean Ispress_down)
	  {
	                     // Both branches draw the same layout and differ only in the three colours
	                     // passed to DrawButton1.
	                     if (!Ispress_down)
	                     {
	                         // The button starts 10 px right of X and is 10 px narrower, so its
	                         // right edge stays at X+Width. The icon goes 5 px further in,
	                         // vertically centred on the button.
	                         DrawButton1(g, str, X + 10, Y, Width - 10, Height, 0x560B05, 0x853222, 0xAC7769);
	                         wlbPaint.drawImageFull(g2,imgMenuWoid[6], X +10+5, Height / 2+Y, 10);
	                     }
	                     else
	                     {
	                         DrawButton1(g, str, X + 10, Y, Width - 10, Height, 0x130C4F, 0x3A2A7C, 0x7C6EA6);
	                         wlbPaint.drawImageFull(g2,imgMenuWoid[6], X +10+5, Height / 2+Y, 10);
	                     }
	  }

	  public static void DrawButton3( Graphics g, String str, int X, int Y, int Width, int Height, boolean Ispress_down)
	  {
	                     if (!Ispress_down)
	                     {
	                         DrawButton3(g,str,X,Y,Width,Height, 0x691F14, 0x470C06, 0xA57D73);
	                     }
	                     else
	                     {
	                         DrawButton3(g,str,X,Y,Width,Height, 0x691F14, 0x470C06, 0xA57D73);
	                     }
	  }

	  static int RightMenuForm_State, RightMenuBottomPointer;
	  static int RightMenuBottomW_index[], RightMenu_H;

	public static void RightMenuForm_State_2(int MainForm_ButtonCount)
	{
		int wid=0;
		wid=wlbShop.ImageMenuShop[2].getHeight()+5;
		// Only one key is handled per call, tested in this order.
		if (DO_KEY(65536))
		{
			RightMenuForm_State = 3;
			RightMenuBottomPointer=0;
		}
		else if (DO_KEY(1028))
		{
			// Moving past the first item wraps to the last. With 4 buttons, 0 goes to 3.
			SelectItem--;
			if (SelectItem < 0)
			{
				SelectItem = MainForm_ButtonCount-1;
			}
		}
		else if (DO_KEY(2304))
		{
			SelectItem++;
			// Moving past the last item wraps to 0.
			if (SelectItem > (MainForm_ButtonCount-1))
			{
				SelectItem = 0;
			}
		}
		else if (DO_KEY(49184))
		{
			// The chosen menu is stored 1-based (item 0 becomes 1) for gotoSecondMenu in state 4.
			ShopState_Temp = SelectItem + 1;
			RightMenuBottomPointer=0;
			RightMenuForm_State=4;
		}
	}

	static int ShopState_Temp;

	static public void RightMenuForm_State_3(int MainForm_ButtonCount, int RightMenuHMAX, int RightMenuBottonW)
		{
            int j;
			// RightMenuBottomW_index must be non-null on entry, and this method nulls it at the
			// end.
			for (j = 0; j < RightMenuBottomW_index.length; j++)
			{
				RightMenuBottomW_index[j] = (0);
			}
			RightMenu_H = (0);
            DeleteMenuData();//清空菜单
            ShopState = (0);
			// Values of gate below 100 return to MainState 19, and everything else goes to 7.
			if (gate < 100 )
			{
				MainState = (19);
			}
			else
			{
				MainState = 7;
			}
			RightMenuForm_State = (0);
			RightMenuBottomPointer = (0);
            RightMenuBottomW_index = null;
		}

	public static void RightMenuForm_State_4(int MainForm_ButtonCount, int RightMenuHMAX, int RightMenuBottonW)
		{
			int j;
			// This needs RightMenuBottomW_index non-null, so it cannot run after
			// RightMenuForm_State_3 has cleared it.
			for (j = 0; j < RightMenuBottomW_index.length; j++)
			{
				RightMenuBottomW_index[j] = (0);
			}
			RightMenu_H = (0);
            gotoSecondMenu(ShopState_Temp);
		}

    public static int BoxW ;
    public static int BoxH ;
    public static int index;
    public static int BuyState = 0;
    static int MoveY,MoveH;

    //删除所有数据
    public static void DeleteShopData()
    {
        ShopState = 0;
        wlbShop.ImageShop = null;
        BagMenuX_Index = 0;
        BagMenuY_Index = 0;
        BagMenuBar_index = 0;
        Skill_Index = 0;
        BoxW = 0;
        BoxH = 0;
        SelectItem = 0;
        // BoxH is zeroed first, so index always becomes 0 - 115 - 40 = -155.
        index = BoxH - 115 - 40;
        BuyState = 0;
        DrawMap = true;
        ShopStateOld=0;
    }

    public static void DeleteMenuData()
    {
        MoveY=height;
        MoveH=208;
        wlbShop.ImageMenuShop = null;
        TextUtil.releasePrintText(false);
        SelectItem = 0;
        DrawMap = true;
        ShopStateOld=0;
    }

    public static void DrawArc(Graphics g2, int xRight_Up, int plusY, int i)
    {
        // Three discs share one centre, each 2 px smaller in diameter than the last. The first two
        // show as 1 px rings around the innermost fill.
        DrawArc(g2, xRight_Up, plusY, i, 0x152D4A);
        DrawArc(g2, xRight_Up, plusY, i-2, 0x4AB7F0);
        DrawArc(g2, xRight_Up, plusY, i-4, 0x0);
    }

    public static void DrawArc(Graphics g2, int xRight_Up, int plusY, int i, int color)
    {
        // The clip is reset to a square 2 px larger than the disc on every call, so a later draw
        // keeps whatever clip the last disc set.
        g2.setClip(xRight_Up-i/2, plusY-i/2, i + (2), i + (2));
        g2.setColor(color);
        g2.fillArc(xRight_Up-i/2, plusY-i/2, i,i,0,360);
    }

    public static int Skill_Index;
    static int Skill_Menu[];
    static int Skill_Lv[];
    static int Skill_X,Skill_Y;

    public static void ShowSkillForm()
    {
        // The form body is drawn and handled only while Shop_Break returns false.
        if(!Shop_Break(3,"\u786e\u5b9a","\u8fd4\u56de"))
        {
        int x,y,w,h;
        int[] data=Shop_XYWH();
        x=data[0];
        y=data[1];
        w=data[2];
        h=data[3];
        // The skill grid has 5 rows of 2 columns. Skill_Menu and Skill_Lv are indexed as
        // row*2+column and by row, so Skill_Menu needs at least 10 entries and Skill_Lv at least
        // 5.
        int YS=5;

        wlbPaint.drawClipImage(g2, wlbShop.ImageShop[17], (x+w/2)-35, (y+32+10),0,0, wlbShop.ImageShop[17].getWidth()/2,wlbShop.ImageShop[17].getHeight(),10);
        wlbPaint.drawClipImage(g2, wlbShop.ImageShop[17], (x+w/2)+35, (y+32+10),wlbShop.ImageShop[17].getWidth()/2,0, wlbShop.ImageShop[17].getWidth()/2,wlbShop.ImageShop[17].getHeight(),6);

        String str_Name="\u7b49\u7ea7\u9700\u6c42";
        wlbPaint.setClip(g2, (x+w/2),(y+32+10), (Graphics_B.getstringWidth(str_Name)+2),(Graphics_B.getFontHeight()+2),3);
        wlbPaint.drawStringEffectShadow(g2, str_Name, x+(w/2),(y+32+10), 0xffffff, 0x0, 3);
        for(int i=0;i<YS;i++)
        {
            // A row that has either column learned gets a background bar, and the learned column
            // gets a highlight.
            if((Skill_Menu[i*2]==1)||(Skill_Menu[i*2+1]==1))
            {
               wlbPaint.fillColorRect(g2, (x+w/2),(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 60, (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0x3E2520, 3);
               if(Skill_Menu[i*2]==1)
               {
                   wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2,(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS)+2), 0x93603A, 3);
               }
               else if(Skill_Menu[i*2+1]==1)
               {
                   wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(40+wlbShop.ImageShop[18].getWidth()/2),(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS)+2), 0x93603A, 3);
               }
            }

            // The cursor cell moves 40 px plus half the image width when Skill_X is 1, which
            // matches the right-column offset above.
            if(Skill_Y==i)
            {
              wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(Skill_X*40)+((Skill_X==0)?0:wlbShop.ImageShop[18].getWidth()/2), (y+32+10)+23+(Skill_Y*wlbShop.ImageShop[18].getHeight())/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0x93603A, 3);
              wlbPaint.DrawClipColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(Skill_X*40)+((Skill_X==0)?0:wlbShop.ImageShop[18].getWidth()/2), (y+32+10)+23+(Skill_Y*wlbShop.ImageShop[18].getHeight())/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0xffffff,0x0,3);
            }
        // Each cell is a horizontal slice of the image, height/5 tall at slice i. Image 18 is used
        // once the cell is learned and image 19 before that. Column 0 takes the left half and
        // column 1 the right half.
        if(Skill_Menu[i*2]==0)
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[19], (x+w/2)-20, (y+32+10)+23+(wlbShop.ImageShop[19].getHeight()*i)/YS, 0, (wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()/(YS)), 10);
        }
        else
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[18], (x+w/2)-20, (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 0, (wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()/(YS)), 10);
        }
        if(Skill_Menu[i*2+1]==0)
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[19], (x+w/2)+20, (y+32+10)+23+(wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()/(YS)), 6);
        }
        else
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[18], (x+w/2)+20, (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()/(YS)), 6);
        }
         wlbPaint.drawNum_16(g2, Game.imgRenderSuper[0], Skill_Lv[i], (x+w/2), (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 3);
       }

        // The message order must follow the Skill_Menu index (row*2+column), because it is read as
        // ShopMessage[Skill_X+Skill_Y*2].
        String ShopMessage[]={
         "\u4f60\u7684\u9632\u5fa1\u53cd\u51fb\u7684\u65f6\u95f4\u5224\u65ad\u548c\u4f24\u5bb3\u90fd\u589e\u52a0\u4e86\u4e00\u500d",
         "\u4f60\u7684\u6bcf\u70b9\u8fde\u51fb\u90fd\u4f1a\u589e\u52a02%\u7684\u4f24\u5bb3",
         "7\u952e\u53ef\u4ee5\u4f7f\u7528\u6cbb\u7597\u672f\u4e86",
         "7\u952e\u53ef\u4ee5\u4f7f\u7528\u51b2\u950b\u4e86",

         "\u589e\u52a0\u7b49\u7ea7X10\u7684\u751f\u547d\u4e0a\u9650",
         "\u589e\u52a015\u70b9\u66b4\u51fb\u7387",
         "9\u952e\u53ef\u4ee5\u4f7f\u7528\u514d\u7f6a",
         "9\u952e\u53ef\u4ee5\u4f7f\u7528\u843d\u96f7\u4e86\uff0c\u5168\u5c4f\u4f24\u5bb3",
         "\u4f60\u4f7f\u7528\u836f\u7269\u7684\u56de\u590d\u91cf\u589e\u52a0\u4e00\u500d",
         "\u51b2\u950b\u53d8\u5f97\u66f4\u52a0\u5f3a\u5927",
        };

        wlbPaint.TextBox(g2, wlbShop.ImageShop[4], (x+w/2),(y+h-23),(w-36),68,33);
        wlbPaint.setClip(g2, (x+w/2),(y+h-23),(w-36),68,33);
        // The description text is printed only in BuyState 0, the selection state. The prompt
        // states do not print it.
        if((BuyState!=1)&&(BuyState!=2)&&(BuyState!=3)&&(BuyState!=4)&&(BuyState!=5))
        {
        TextUtil.drawPrint(g2,ShopMessage[Skill_X+Skill_Y*2],0xffffff,(x+w/2)+10-(w-36)/2,(y+h-23)+10-(68),(w-36)-20,48);
         // Once the whole text has printed and Common.SleepTime(13) returns true, the print text
         // is released.
         if((TextUtil.IsOnePrint()==false)&&(TextUtil.isPrintOver())&&(Common.SleepTime(13))&&(TextUtil.isNextPrint()==false))
         {
           TextUtil.releasePrintText(false);
         }
        }

        switch(BuyState)
        //0选择技能,1等级不足,2更换技能,3已经学习,4学习技能,5金币不足
        {
            case 0:
                    if(DO_KEY(65536))
                    {
                        gotoSecondMenu();
                    }
                    else if(DO_KEY(4112))
                    {
                       Skill_X=0;
                       TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(8256))
                    {
                        Skill_X=1;
                        TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(1028))
                    {
                        Skill_Y--;
                        // Rows are clamped to 0..4 with no wrap, unlike the right menu.
                        if(Skill_Y<0) Skill_Y=0;
                        TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(2304))
                    {
                        TextUtil.releasePrintText(false);
                        Skill_Y++;
                        if(Skill_Y>4) Skill_Y=4;
                    }
                    else if(DO_KEY(49184))
                    {
                        // The row's level requirement is checked before anything else. Past that,
                        // an empty row goes to learning, the selected column already learned goes
                        // to state 3, and the other column learned goes to switching.
                        if(Skill_Lv[Skill_Y] > (wlbHeroPop.getHeroLV(0) ))
                             {
                              BuyState=1;
                              TextUtil.releasePrintText(false);
                             }else if((Skill_Menu[Skill_Y*2+0]==0)&&(Skill_Menu[Skill_Y*2+1]==0))
                                 {
                             BuyState=4;
                             TextUtil.releasePrintText(false);
                            }else if(Skill_Menu[Skill_Y*2+Skill_X]==1)
                            {
                              BuyState=3;
                              TextUtil.releasePrintText(false);
                            }else
                            {
                             BuyState=2;
                             TextUtil.releasePrintText(false);
                            }
                    }
                break;
            case 1:
                    if(ShowPromptBox("\u7b49\u7ea7\u4e0d\u8db3",0xff0000))
                    {
                      BuyState=0;
                      TextUtil.releasePrintText(false);
                    }
                    break;
            case 2:
                      // YS is reused here for the dialog result. The grid above has already used
                      // it as the row count 5. Any result other than 1 or 2 leaves BuyState
                      // unchanged, so the dialog is shown again on the next call.
                      YS=UM.renderYesNO("\u4e24\u8fb9\u6280\u80fd\u53ea\u80fd\u5b66\u4e60\u4e00\u4e2a,\u662f\u5426\u82b1\u8d39"+((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10)+"\u91d1\u5e01\u66f4\u6539\u6280\u80fd?","\u662f","\u5426");
                     switch(YS)
                    {
                        case 1:
                               int codeKEY;
                               // codeKEY is the column opposite the cursor. That column's effect
                               // is removed only if it was learned.
                               if(Skill_X==0) {codeKEY=1;} else {codeKEY=0;};
                               if(Skill_Menu[Skill_Y*2+codeKEY]==1)
                               {
                                switch (Skill_Y*2+codeKEY)
                               {
                                   case 0://防御反击伤害加成
                                       wlbHeroPop.Remove_ATT(0,5);
                                       break;
                                    case 1: //连击伤害加成
                                        wlbHeroPop.Remove_AP(0, 15);
                                        break;
                                    case 2://治疗的释放键
                                        Skill_Box[0][0]=4;
                                        wlbHeroPop.setSkillButton(4,false);
                                        wlbHeroPop.setSkill_Key(4,-1);
                                        break;
                                    case 3://冲锋的释放键
                                        Skill_Box[0][0]=7;
                                        wlbHeroPop.setSkillButton(7,false);
                                        wlbHeroPop.setSkill_Key(7,-1);
                                        break;
                                    case 4://生命上限
                                         wlbHeroPop.Remove_HP(0, 200);
                                         break;
                                    case 5://增加暴击率
                                        wlbHeroPop.Remove_DoubleAttack(0, 15);
                                        break;
                                    case 6://领悟免罪
                                        Skill_Box[1][0]=5;
                                        wlbHeroPop.setSkillButton(5,true);
                                        wlbHeroPop.setSkill_Key(5,-1);
                                        break;
                                    case 7://领悟落雷
                                        Skill_Box[1][0]=6;
                                        wlbHeroPop.setSkillButton(6,false);
                                        wlbHeroPop.setSkill_Key(6,-1);
                                        break;
                                    case 8://药物恢复量加成
                                        break;
                                    case 9://冲锋再升级
                                        wlbHeroPop.setSkill_ActorState(7,15);
                                        break;
                                }
                               }
                               // Both columns are cleared before the chosen one is set, so at most
                               // one skill per row is marked learned.
                               Skill_Menu[Skill_Y*2+0]=0;
                               Skill_Menu[Skill_Y*2+1]=0;
                               Skill_Menu[Skill_Y*2+Skill_X]=1;

                               TextUtil.releasePrintText(false);
                               //花费等级平方*10的金币
                               wlbBAG.SubMoney(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10));
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                           case 2:
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                    }
                    break;
               case 3:
                                     if(ShowPromptBox("\u5df2\u7ecf\u5b66\u4e60",0xff0000))
                                     {
                                       BuyState=0;
                                       TextUtil.releasePrintText(false);
                                     }
                                 break;
               case 4:
                                    YS=UM.renderYesNO("\u662f\u5426\u82b1\u8d39"+((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10)+"\u91d1\u5e01\u5b66\u4e60\u6280\u80fd?","\u662f","\u5426");
                     switch(YS)
                    {
                        case 1:
                             // The learn path runs only when neither column of the row is set (see
                             // the check in state 0). It needs money of at least level squared
                             // times 10, otherwise it goes to state 5.
                             if(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10) <= wlbBAG.getMoney() )
                             {
                                 // The row is marked learned before its effect is applied, and the
                                 // money is taken afterwards.
                                 Skill_Menu[Skill_Y*2+Skill_X]=1;
                                switch (Skill_Y*2+Skill_X)
                               {
                                   case 0://防御反击伤害加成
                                        wlbHeroPop.Add_ATT(0, 5);
                                        break;
                                    case 1: //连击伤害加成
                                        wlbHeroPop.Add_AP(0, 15);
                                        break;
                                    case 2://治疗的释放键
                                        Skill_Box[0][0]=4;
                                        wlbHeroPop.setSkillButton(4,true);
                                        // The skill bound here is keyed to 7, and the row 3 skills
                                        // below are keyed to 9. A switch sets the key back to -1.
                                        wlbHeroPop.setSkill_Key(4,7);
                                        break;
                                    case 3://冲锋的释放键
                                        Skill_Box[0][0]=7;
                                        wlbHeroPop.setSkillButton(7,true);
                                        wlbHeroPop.setSkill_Key(7,7);
                                        break;
                                    case 4://生命上限
                                        wlbHeroPop.Add_HP(0, 200);
                                        break;
                                    case 5://增加暴击率
                                        wlbHeroPop.Add_DoubleAttack(0, 15);
                                        break;
                                    case 6://领悟免罪
                                        Skill_Box[1][0]=5;
                                        wlbHeroPop.setSkillButton(5,true);
                                        wlbHeroPop.setSkill_Key(5,9);
                                        break;
                                    case 7://领悟落雷
                                        Skill_Box[1][0]=6;
                                        wlbHeroPop.setSkillButton(6,true);
                                        wlbHeroPop.setSkill_Key(6,9);
                                        break;
                                    case 8://药物恢复量加成
                                        break;
                                    case 9://冲锋再升级
                                        wlbHeroPop.setSkill_ActorState(7,15);
                                        break;
                               }
                               TextUtil.releasePrintText(false);
                               //花费等级平方*10的金币
                               wlbBAG.SubMoney(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10));
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                             }else
                             {
                                BuyState=5;
                             TextUtil.releasePrintText(false);
                                break;
                             }

                        case 2:
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                    }
                    break;
               case 5:
                                     if(ShowPromptBox("\u91d1\u5e01\u4e0d\u8db3",0xff0000))
                                     {
                                       BuyState=0;
                                       TextUtil.releasePrintText(false);
                                     }
                                 break;
        }
        }
   }

    static int BagMenuX_Index;
    static int BagMenuY_Index;
    static int BagMenuBar_index;

         static byte ShopStateOld;
         static boolean DrawMap;

static boolean IsEquipmentBoxCore;
public static void openEquipmentBoxCore()
{
    // All flags are cleared first so that only the equipment box flag ends up set.
    closeAllCore();
    IsEquipmentBoxCore=true;
}
public static void closeAllCore()
{
    IsEquipmentBoxCore=false;
}
  public static int[] ShowEquipmentBox(int[] data, int x, int y, int w, int h, boolean dianjiyoutu)
{
  // This overload always passes true as the first argument.
  return  ShowEquipmentBox(true, data,x,y,w,h,dianjiyoutu);
}
}
