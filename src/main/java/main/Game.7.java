package main;
import android.api.lcdui.Image;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.community.A5ChallengeScoreData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.userrecord.A5UserRecordData;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.SOUND;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbTouch;

/**
 * Win and failure result screens drawn over the frozen game map, plus the shared left, middle and
 * right soft-key buttons.
 */
public class Game extends Variable implements Control
{
	//屏幕宽高
	public static int width,height;
	public static int LittleGate_index,GateMenu_Index;//进入GameScreen前的数据 LittleGate_index:从0开始
	public static boolean IsNextGate=false;
	public static SOUND[] wav;
	public static int Points=0;//得分
	public static GameScreen gs;
	//左中右菜单按钮
	public static headActor Left_Menu;
	public static headActor Zhong_Menu;
	public static headActor Right_Menu;
	public static short[][][] LittleGate_Data;
	public static short[][][] Point_Data;
	public static int[] Achieve_TJ;
	static int[][] Achieve_Date;
	static Image[] Img_ShopBack;
	static headActor Win_CG;
	static headActor[] Win_Menu;
	static headActor[] Win_Xing;
	static headActor[] Win_Xing_AN;
	static headActor Win_achieve;
	static int WinState;
	static int Win_X;
	static int Win_Y;
	Image[] Img_Win;

	/***绘制左中右菜单按钮**/
	public static void DarwLR(int Left,int Z,int Right){
		int an=-1;
		// Only one button counts as pressed per frame, checked left, then middle, then right.
		if(wlbTouch.IsPressed(0,height,100,100,36))an=0;
		else if(wlbTouch.IsPressed(width/2,height,100,100,33))an=1;
		else if(wlbTouch.IsPressed(width,height,100,100,40))an=2;

		// A pressed button uses the animation state 16 above its normal one.
		int An_NUM=16;//按下后+16
		// Passing -1 for a button hides it and skips its touch handling.
		if(Left!=-1){
		if(an==0){
			// gotoState is called only when the state changes, so a held or idle button does not
			// restart its animation every frame.
			if(Left+An_NUM!=Left_Menu.ActorState)
				Left_Menu.gotoState(Left+An_NUM,true);				
		}
		else{
			if(Left != Left_Menu.ActorState)Left_Menu.gotoState(Left,true); 
		}
		Left_Menu.renderActor1(40,height-40);
		}
		if(Right!=-1){
		if(an==2){
			if(Right+An_NUM!=Right_Menu.ActorState)
				Right_Menu.gotoState(Right+An_NUM,true);
		}
		else if(Right != Right_Menu.ActorState)
			Right_Menu.gotoState(Right,true); 
		Right_Menu.renderActor1(width-40,height-40);}
		if(Z!=-1){
		if(an==1){
			if(Z+An_NUM!=Zhong_Menu.ActorState)
				Zhong_Menu.gotoState(Z+An_NUM,true);					
		}			
		else if(Z != Zhong_Menu.ActorState)
			Zhong_Menu.gotoState(Z,true); 

		Zhong_Menu.renderActor1(width/2,height-40);
		}		
	}
	//胜利
	int WinPoints=0;//绘制用分数
	int WinPoints_Temp=0;//绘制用 个位
	int ShuangBeiTime=0;
	/**
	 * Enters the win screen (state 31). Loads panel art and actors, unlocks the next level, stores
	 * stars, adds money, activates achievements, saves and uploads the record.
	 */
	public void GotoWin(){		
		//成就
		Achieve_TJ[0]++;//完成关卡
		MainState=31;
		//背景
		Img_ShopBack=new Image[4];
		for(int i=0;i<Img_ShopBack.length;i++){
			if(Img_ShopBack[i]==null)
				Img_ShopBack[i]=DAET.LoadImage("/UI/ui"+i+".png");			
		}
		
		//数字
		Img_Win=new Image[4];
		for(int i=0;i<Img_Win.length;i++){
			if(Img_Win[i]==null)
				Img_Win[i]=DAET.LoadImage("/UI/WinUI/ui"+i+".png");		
		}
		WinState=0;
		//星星
		Win_Xing=null;
		Win_Xing=new headActor[3];
		for(int i=0;i<Win_Xing.length;i++){
			Win_Xing[i]=new headActor();
			Win_Xing[i].initProperty( 45, i+3,false,width/2,height/2);
			Win_Xing[i].gotoState(i+3,true);
			Win_Xing[i].Virtue[3]=false;
		}
		//按钮
		Win_Menu=new headActor[3];
		Win_Menu[0]=new headActor();
		Win_Menu[0].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[0].gotoState(9, true);
		Win_Menu[1]=new headActor();
		Win_Menu[1].initProperty( 2, 0,false,width/2,height/2);
		Win_Menu[1].gotoState(0, true);
		Win_Menu[2]=new headActor();
		Win_Menu[2].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[2].gotoState(12, true);
		//动画
		//星星扩散 背景
		Win_Xing_AN=null;
		Win_Xing_AN=new headActor[3];
		for(int i=0;i<Win_Xing_AN.length;i++){
			Win_Xing_AN[i]=new headActor();
			Win_Xing_AN[i].initProperty( 23, i+2,false,width/2,height/2);
			Win_Xing_AN[i].gotoState(i+2,true);
			Win_Xing_AN[i].Virtue[3]=true;
		}
		//GO
		Win_CG=new headActor();
		Win_CG.initProperty( 37, 0,false,width/2,height/2);
		Win_CG.gotoState(0, true);
		Win_CG.Virtue[3]=false;
		
		//成就弹出
		Win_achieve=null;
		Win_achieve=new headActor();
		Win_achieve.initProperty( 2, 2,false,width/2,height/2);
		Win_achieve.gotoState(2, true);
		Win_achieve.Virtue[3]=false;
		//进入下一关
		int GateTemp=GateMenu_Index;
		int LittleGateTemp=LittleGate_index+1;
		// Each gate has 9 little gates (0..8). After index 8 the next level is little gate 0 of
		// the next gate. Only gates 0..3 exist, so nothing is unlocked after the last one.
		if(LittleGateTemp>=9){//关卡循环
			GateTemp++;
			LittleGateTemp=0;
		}
		if(GateTemp<4)
			OpenGate(GateTemp,LittleGateTemp);
		//记录分数   次数
		int P=Points;
		// The thresholds in Point_Data[..][..][0..2] are compared with strict >, so a score equal
		// to a threshold does not earn that star. When a threshold is passed, P becomes a star
		// count from 1 to 3.
		if(P>Point_Data[GateMenu_Index][LittleGate_index][2]){
			Achieve_TJ[1]++;
			System.out.println("Achieve_TJ[1] = "+Achieve_TJ[1]);
			P=3;
		}
		else if(P>Point_Data[GateMenu_Index][LittleGate_index][1])
			P=2;
		else if(P>Point_Data[GateMenu_Index][LittleGate_index][0])
			P=1;
		setXingXing(GateMenu_Index,LittleGate_index,P);
		SaveLittleGate_Data();
		
		//加钱
				int m=Points*1;
	    	wlbBAG.AddMoney(m);
	    	//统计星星总数
	    	int XING=0;
	    	for(int i=0;i<LittleGate_Data.length;i++){
	    		for(int j=0;j<LittleGate_Data[i].length;j++){
	    			XING+=LittleGate_Data[i][j][1];
	    		}
	    	}

        	// The panel starts above the screen and slides down in Win().
        	Win_Y=-240;
        	WinPoints=0;
        	// The count-up in Win() starts at the ones digit and needs WinPoints_Temp to be 1
        	// here.
        	WinPoints_Temp=1;
        	ShuangBeiTime=0;
        	//找存在的成就、添加
        	for(int i=0;i<Achieve_Date.length;i++){
        		if(Achieve_Date[i][3]==0)
        			AchieveActivate(i);
        	}

        	setPointsTop(XING);
        	GameData.saveGame(0);
        	//上传用户记录
        	A5UserRecordData data2i = new A5UserRecordData();
	        data2i.addData("最高分", String.valueOf(Points));
	        data2i.addData("玩到的最后的关卡", String.valueOf(gate));
	        A5Lib.A5Community.uploadData( data2i);
        	PlaySound(3);


	}
	/**
	 * Drops win screen resources and resets the count-up so the next GotoWin starts fresh.
	 */
	public void RemoveWin(){
		Img_Win=null;
		Img_ShopBack=null;
		
		Win_Xing=null;
		Win_Menu=null;
		Win_Xing_AN=null;
		Win_CG=null;
		Win_achieve=null;
		
		WinPoints=0;
		WinPoints_Temp=1;
	}
	/**
	 * Per-frame win screen. It draws the map and panel, then steps through WinState: 0 slide in, 1
	 * title animation, 2 score count-up, 3–6 stars one by one, 7–8 achievement popup, 9 wait for
	 * buttons, 10 leave after the screen close effect.
	 */
	public void Win()
	{		
		Actor HeroA = act[HeroPoint];
		HeroA.moveControl(false);
		MAP.SHOW_MAP(GameScreen.CameraX,GameScreen.CameraY , g2);
		gs.showActor();
		//背景
		wlbPaint.drawImageFull(g2, Img_ShopBack[0], width/2+Win_X,height/2+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[2], width/2+Win_X,height/2+55+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[3], width/2+Win_X-80,height/2+55+Win_Y, 3);
		//扩散背景
		if(Win_Xing_AN[0].Virtue[3])
			Win_Xing_AN[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing_AN[1].Virtue[3])
			Win_Xing_AN[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing_AN[2].Virtue[3])
		 Win_Xing_AN[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//星星
		if(Win_Xing[0].Virtue[3])
			Win_Xing[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing[1].Virtue[3])
			Win_Xing[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing[2].Virtue[3])
			Win_Xing[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//CG
		if(Win_CG.Virtue[3])
			Win_CG.renderActor1(width/2+Win_X,height/2+Win_Y-50);
		//按钮
		Win_Menu[0].renderActor1(width/2+Win_X-120,height/2+Win_Y+160);
		Win_Menu[1].renderActor1(width/2+Win_X,height/2+Win_Y+160);
		Win_Menu[2].renderActor1(width/2+Win_X+120,height/2+Win_Y+160);
		//数字
		if(WinState>=2)
	    wlbPaint.drawNum_16(g2, Img_Win[1], WinPoints, width/2+Win_X+30,height/2+Win_Y+55, 3);
		//成就
		if(Win_achieve.Virtue[3]&&Win_achieve.ActorState==2)
			Win_achieve.renderActor1(width/2+Win_X,height/2+Win_Y-5);
		//面板下移
		if(WinState==0){
			// The panel starts at -240 and drops 40 per frame. It passes 0 on the 7th frame and is
			// clamped there.
			Win_Y+=40;
			if(Win_Y>0){
				Win_Y=0;
				WinState=1;
				Win_CG.Virtue[3]=true;
				UsedMethods.Translate(0, 4);
				
			}
		}
		else if(WinState==1){
			if(Win_CG.checkAnimEnd()){				
				Win_CG.gotoState(1,true);
				Win_CG.Virtue[3]=true;
				WinState=2;
				wav[9].playWAV(false);
			}
		}
		//递增
		else if(WinState==2){
			// Counts WinPoints up one decimal digit at a time, lowest first, one step per frame.
			// For Points=305: +1 five times to 5, the tens match so move on, then +100 three times
			// to 305. Once the digit place passes the last digit and WinPoints equals Points, it
			// moves to state 3. With Points=0 this happens on the first frame.
			if(WinPoints%(WinPoints_Temp*10)/WinPoints_Temp<Points%(WinPoints_Temp*10)/WinPoints_Temp)
				WinPoints+=WinPoints_Temp;
			else{
				WinPoints_Temp*=10;
				if(WinPoints==Points)
				{
					WinState=3;
					WinPoints_Temp=1;
					wav[9].Stop();
				}
			}
		}
		//星星依次出现
		else if(WinState==3){			
			// The stars shown come from the star count stored in LittleGate_Data[..][..][1], the
			// same field that is summed into XING.
			if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=1){
				Win_Xing[0].Virtue[3]=true;
				WinState=4;
				wav[3].playWAV(false);
			}
			else
				WinState=7;
		}
		else if(WinState==4){
			if(Win_Xing[0].checkAnimEnd()){
				Win_Xing[0].gotoState(9,true);
				if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=2){
					Win_Xing[1].Virtue[3]=true;
					wav[4].playWAV(false);
					WinState=5;
				}
				else
					WinState=7;
			}
		}
		else if(WinState==5){			
			if(Win_Xing[1].checkAnimEnd()){
				Win_Xing[1].gotoState(10,true);
				if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=3){
					Win_Xing[2].Virtue[3]=true;
					WinState=6;
					wav[5].playWAV(false);
				}
				else
					WinState=7;
			}
		}
		else if(WinState==6){
			if(Win_Xing[2].checkAnimEnd()){
				Win_Xing[2].gotoState(11,true);
				WinState=7;
			}
		}
		//检测 成就 弹出
		else if(WinState==7){
			Win_achieve.Virtue[3]=false;
			
        	boolean Iswlb=false;
        	for(int i=0;i<Achieve_Date.length;i++){
        		if(Achieve_Date[i][3]==1){
        			Iswlb=true;//说明已激活成就
        			break;
        		}
        	}
        	if(Iswlb){
        		Win_achieve.Virtue[3]=true;
				WinState=8;
				wav[12].playWAV(false);
        	}
        	else
        		WinState=9;
		}
		//成就弹出效果
		else if(WinState==8){ 
			if(Win_achieve.checkAnimEnd()){	
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
			}
			else if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();				
				//下一关
				if(GameData.OpenGate||LittleGate_Data[0][2][0]==0){
					LittleGate_index++;
					// Same advance as in GotoWin. Past the last gate, the indices are clamped back
					// to 3/8 and the screen closes instead of loading a level.
					if(LittleGate_index>8){
						LittleGate_index=0;
						GateMenu_Index++;
					}
						if(GateMenu_Index>3){
							GateMenu_Index=3;
							LittleGate_index=8;
							
							wlbScreenEffect.setScreenClose();
							wav[10].playWAV(false);
							WinState=10;
						}
						else{
				        //游戏画面 开始   
						int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
						RemoveWin();
				    	ActorData.removeAnim();
						wav[10].playWAV(false);
						Points=0;
						ScriptControl.setGoMap(lv, 0, 0, 0);
												
						wlbHeroPop.InitHeroskill_BAG();
						}
				}
				else
					wlbMessBuy.setMessageBuy(0);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X,height/2+Win_Y+160, 100, 100,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
				gotoAchieve();
				wav[10].playWAV(false);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
				

				wlbScreenEffect.setScreenClose();
				WinState=10;
				wav[10].playWAV(false);
			}
		}
		else if(WinState==9){
			if(A5Lib.A5Community.needsSubmitScoreOnExit()){
 			   A5Lib.A5Community.submitScore( new A5GameScoreData( Points));
 		   }
 		   A5Lib.A5Community.submitChallengeScore( new A5ChallengeScoreData( Points));
 		   A5Lib.A5Community.clearChallengeState();

			if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){
				if(GameData.OpenGate||LittleGate_Data[0][2][0]==0){
			//下一关
			LittleGate_index++;
			if(LittleGate_index>8){
				LittleGate_index=0;
				GateMenu_Index++;
			}
				if(GateMenu_Index>3){
					GateMenu_Index=3;
					LittleGate_index=8;				
					
					wlbScreenEffect.setScreenClose();
					wav[10].playWAV(false);
					WinState=10;
				}
				else{
		        //游戏画面 开始   
				int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
				RemoveWin();
		    	ActorData.removeAnim();
				wav[10].playWAV(false);
				Points=0;
				ScriptControl.setGoMap(lv, 0, 0, 0);
										
				wlbHeroPop.InitHeroskill_BAG();
				}
				}
				else
					wlbMessBuy.setMessageBuy(0);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X,height/2+Win_Y+160, 100, 100,3)){
				gotoAchieve();
				wav[10].playWAV(false);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				
		    	wlbScreenEffect.setScreenClose();
				WinState=10;
				wav[10].playWAV(false);
			}
			if(DO_KEY(49184)){
				
		    	wlbScreenEffect.setScreenClose();
				wav[10].playWAV(false);
				WinState=10;
			}
					
		}
		else if(WinState==10){
			if(wlbScreenEffect.getIsScreenEffectOver()){
				RemoveWin();
				ActorData.removeAnim();
				// After the last little gate of a gate, return to the gate menu. Otherwise return
				// to the little-gate menu.
				if (LittleGate_index + 1 >= 9)
					GotoGateMenu();
				else
					GotoLittleGateMenu();
				PlaySound(0);
				IsNextGate=true;
			}
		}
	}

	//////////////////////////失败后退出画面
	static Image[] Img_Over;
	/**
	 * Enters the failure screen (state 32) with two buttons and the same sliding panel as the win
	 * screen.
	 */
	public static void GotoDie(){
		MainState=32;
		Img_Over=new Image[2];
		for(int i=0;i<Img_Over.length;i++){
			if(Img_Over[i]==null)
				Img_Over[i]=DAET.LoadImage("/UI/dieUI/ui"+i+".png");			
		}
		//动画
		//星星扩散 背景
		Win_Xing_AN=null;
		Win_Xing_AN=new headActor[3];
		for(int i=0;i<Win_Xing_AN.length;i++){
			Win_Xing_AN[i]=new headActor();
			Win_Xing_AN[i].initProperty( 23, i+2,false,width/2,height/2);
			Win_Xing_AN[i].gotoState(i+2,true);
			Win_Xing_AN[i].Virtue[3]=true;
		}
		
		Img_ShopBack=new Image[4];
		for(int i=0;i<Img_ShopBack.length;i++){
			if(Img_ShopBack[i]==null)
				Img_ShopBack[i]=DAET.LoadImage("/UI/ui"+i+".png");			
		}
		//按钮
		Win_Menu=new headActor[2];
		Win_Menu[0]=new headActor();
		Win_Menu[0].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[0].gotoState(12, true);
		Win_Menu[1]=new headActor();
		Win_Menu[1].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[1].gotoState(15, true);
		PlaySound(4);//失败音乐
		Win_X=0;
		Win_Y=-240;
		WinState=0;
		Die_SB=new headActor();
		Die_SB.initProperty( 23, 0,false,width/2,height/2);
		Die_SB.gotoState(0, true);
		Die_SB.Virtue[3]=false;
	}
	static headActor Die_SB;
	public void removeDie(){
		Die_SB=null;
		Img_Over=null;
		Img_ShopBack=null;		
		Win_Xing_AN=null;
		Win_Menu=null;
	}
	/**
	 * Per-frame failure screen. State 0 slides the panel in, 1 plays the title animation, 2 waits
	 * for a button. Left closes the screen, right restarts this level.
	 */
	public void Die()
	{    	
		Actor HeroA = act[HeroPoint];
		HeroA.moveControl(false);
		MAP.SHOW_MAP(GameScreen.CameraX,GameScreen.CameraY , g2);
		gs.showActor();
		//背景
		wlbPaint.drawImageFull(g2, Img_ShopBack[0], width/2+Win_X,height/2+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[2], width/2+Win_X,height/2+55+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[3], width/2+Win_X-80,height/2+55+Win_Y, 3);
		
		//扩散背景
		if(Win_Xing_AN[0].Virtue[3])
			Win_Xing_AN[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing_AN[1].Virtue[3])
			Win_Xing_AN[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing_AN[2].Virtue[3])
		 Win_Xing_AN[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//CG
		if(Die_SB.Virtue[3])
			Die_SB.renderActor1(width/2+Win_X,height/2+Win_Y-50);
		//数字
	    wlbPaint.drawNum_16(g2, Img_Over[1], Points, width/2+Win_X+30,height/2+Win_Y+55, 3);
		//按钮
		Win_Menu[0].renderActor1(width/2+Win_X-120,height/2+Win_Y+160);
		Win_Menu[1].renderActor1(width/2+Win_X+120,height/2+Win_Y+160);

		if(WinState==0){
			Win_Y+=40;
			if(Win_Y>0){
				Win_Y=0;
				WinState=1;
				UsedMethods.Translate(0, 4);
				Die_SB.Virtue[3]=true;		
				wav[8].playWAV(false);//失败音乐

			}
		}
		else if(WinState==1){
			if(Die_SB.checkAnimEnd()){
				Die_SB.gotoState(1,true);
				WinState=2;
			}
		}
		else if(WinState==2){
			if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){				
				wlbScreenEffect.setScreenClose();
				wav[10].playWAV(false);
				WinState=3;
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				//重新进入本关
				wav[10].playWAV(false);
				// Reloads the same level using the one-based id, e.g. gate 0, little gate 2 gives
				// 103.
				int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
				removeDie();
		    	ActorData.removeAnim();
		    	
				Points=0;
				ScriptControl.setGoMap(lv, 0, 0, 0);
											
				wlbHeroPop.InitHeroskill_BAG();
				// Counts each retry after a death.
				Achieve_TJ[12]++;//关卡死亡的次数
			}
		}
		// Checked every frame whatever the WinState, and leads back to the little-gate menu.
		if(wlbScreenEffect.getIsScreenEffectOver()){
			removeDie();
			ActorData.removeAnim();
			GotoLittleGateMenu();
			PlaySound(0);

		}
	}
}
