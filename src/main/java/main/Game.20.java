package main;
import android.api.lcdui.Image;
import king86.Control;
import king86.TextUtil;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScript;

import cyvedor.Graphics_B;

public class Game extends Variable implements Control{
	
	static Actor EnemyHead	  = null;;									//敌人血条
	static headActor HitActor1 	= null;									//击字图标
	static headActor HitActor2 	= null;									//击字图标
	static headActor HitNumActor1 	= null;								//击数字
	static headActor HitNumActor2 	= null;								//击数字
	static headActor HitNumActor3 	= null;								//击数字
	static long HitTime = 0;										//连击时间
	public static int[][] Skill_Box = null; 						//技能释放
	static headActor act_KeyHelp = null;							//显示说话框
	static int attkillcou = 0;
	
	public static Image[] imgMenuWoid 		= null;					//菜单猪背景
	public static Image[] imgSkillIcon		= null;					//技能图标
	static Image s_imgkeyhelp;										//按键精灵图

	public  static int width = 0;									 //游戏的宽
	public	static  int height = 0;									 //游戏的高

	
	private static boolean KeyHelp = false;							//显示键盘
	static boolean KeyHelp1 = false;											//显示键盘
	static int Herobruise;

	
	static int EnemyHeadIndex = 0;		//敌人头出现时间
	static int OldMyID;
	
	static int EnemyHeadDie = 0;		//敌人死亡特效 
	
	static boolean IsOneHead = false;	
	static int attkillFrame = 0;				//连击动画帧
	static int attkill_AP = 0;							//攻击时间
	static boolean IsOneHit = false;					//连击动作(释放一次)
	static boolean IsMax = false;
	static boolean Iskillcou = false;
	public static  boolean IsShowGogo = false;//显示场景已解锁提示
	static int[] keyhelpNumber;
	static int SpriteKEY_ID = 0;
	public static boolean IsHelpNum = false;
	public static int ScriptDateID = 0;
	

	/**
	 * Positions come from width and height at call time, so call this only after both are set; a
	 * later size change needs another call.
	 */
	public static void InitSkill_Box(){
		Skill_Box = null;
		Skill_Box = new int[][]{
				/**技能ID，释放位置X Y，图标索引，图标帧ID，图标箭头   */
				{ 0,   width/2 -10, height-25			,0,	40,	0,},
				{ 1,   width/2 +10, height-25			,1,	36,	1,},
				};
	}
	
	public static void SkillIcon( int X , int Y ){
		if (Game.gate != 101&&Game.gate != 102) {
			SkillIcon( X, Y, imgMenuWoid[3]);
		}
	}
	/**
	 * Skill_Box[i][5] picks a row of the local SkillIcon table and must be 0 or 1. Columns 2 and 3
	 * of that row are the X and Y offsets of the use count.
	 */
	public static void SkillIcon( int X , int Y ,Image imgNum ){
		int[][] SkillIcon = new int[][]{
				{3	,3	,23	,0	,},
				{3	,3	,80	,0	,},
			};
			
			
		// A negative skill ID in column 0 draws the icon only, with no count.
		if( Skill_Box != null ){
			
			for( int i = 0 ; i < Skill_Box.length ; i++ ){
				wlbPaint.drawRegionFull(g2, imgSkillIcon[i],Skill_Box[i][1], Skill_Box[i][2], Skill_Box[i][3], Skill_Box[i][4]);
				/**画上数字*/
				if( Skill_Box[i][0] >= 0 ){
					if( wlbHeroPop.getIsSkillButton( Skill_Box[i][0] ) ){
						int Icon_W = imgSkillIcon[1].getHeight();
						int Icon_H = Icon_W;
						
						int SkillON_T = wlbHeroPop.getSkilltime(Skill_Box[i][0] ) == 0 ? 0 :wlbHeroPop.getSkilltime(Skill_Box[i][0] )*Icon_H/wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0] );
						int SkillOFF_T = wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0] )==0 ? 0 : (wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0]) -wlbHeroPop.getSkilltime(Skill_Box[i][0] )) * Icon_H /wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0]);	
						
						// The table is rebuilt on every call, so these sign flips never build up
						// across frames. With the default boxes, frame 40 turns row 0 into
						// {-3,-3,0,0}, putting the count at the icon's own X. Frame 36 turns row 1
						// into {3,-3,80,0}.
						switch( Skill_Box[i][4] ){
						case 24 :
							SkillIcon[Skill_Box[i][5]][0] = -SkillIcon[Skill_Box[i][5]][0];
							break;
						case 36 :
							SkillIcon[Skill_Box[i][5]][1] = -SkillIcon[Skill_Box[i][5]][1];
							break;
						case 40 :
							SkillIcon[Skill_Box[i][5]][0] = -SkillIcon[Skill_Box[i][5]][0];
							SkillIcon[Skill_Box[i][5]][1] = -SkillIcon[Skill_Box[i][5]][1];
							SkillIcon[Skill_Box[i][5]][2] = 0;
							break;
						}
					}
					
					/**绘制技能有效次数*/
					wlbPaint.drawNum_16(g2,imgNum,wlbHeroPop.getSkillNum(Skill_Box[i][0])
							,Skill_Box[i][1]+SkillIcon[Skill_Box[i][5]][2], Skill_Box[i][2]+SkillIcon[Skill_Box[i][5]][3], 40);
				}
			}
		}
	}
	
	public void DoorBar(){
		Actor Ha = act[HeroPoint];
		if( GameData.DoorTime != 0 ){
			int W = 30;
			int H = 7;
			// Actor positions hold 8 fractional bits; the shift gives pixels, then the camera
			// offset makes them screen coordinates.
			int X = (Ha.getXpos()>>8)-GameScreen.CameraX+5;
			int Y = (Ha.getYZpos()>>8)-GameScreen.CameraY;
			wlbPaint.fillColorRect(g2, X - W/2, Y + 4, W, H, 0x000000);   
			/** 画 百分比框架*/
			wlbPaint.fillColorRect( g2, X - W/2 + 1, Y + 4 + 1, W - 2, H - 2, 0x8d8d8d);
			// 28 is the inner width (W - 2), so DoorTime == DoorTimeMax fills the bar. DoorTimeMax
			// must be nonzero whenever DoorTime is nonzero.
			wlbPaint.fillColorRect( g2, X - W/2 + 1, Y + 4 + 1, GameData.DoorTime * 28 / GameData.DoorTimeMax, H - 2, 0x31fc09);
		}
		
	}
	public static void setHerobruise(int i){
		Herobruise = i;
	}
	
	/**英雄血条*/
	public static void HeroHeadP(int X , int Y ){
	}
	/**敌人血条*/
	public static void EnemyHeadP( int X , int Y ){		
		// EnemyHead must be non-null whenever EnemyHeadIndex > 0; initHeadP and restoreHeadP
		// always change the two together.
		if (EnemyHeadIndex > 0) {	//时间显示控制
			
			if( EnemyHead.HP <= 0 ){
				// A dead enemy's head blinks, drawn on even frames only. After 21 frames the index
				// is zeroed, so the decrement below clears the head in this same call.
				if (EnemyHeadDie % 2 == 0) {
					EnemyHead.anim.renderSprite(X,Y+24,EnemyHead.Virtue[0],EnemyHead.Virtue[1],EnemyHead.m_iFrame );
				}
				
				EnemyHeadDie ++;
				if (EnemyHeadDie > 20) {
					EnemyHeadDie = 0;
					EnemyHeadIndex = 0;
				}
			}else{
				EnemyHead.anim.renderSprite(X,Y+24,EnemyHead.Virtue[0],EnemyHead.Virtue[1],EnemyHead.m_iFrame );
			}
			//绘制红色血条框架
			g2.setColor(0x000000);
			g2.setClip(X-84,Y+24,84,50);
			g2.fillRect(X-84,Y+24, 84, 11);
			g2.setColor(0xe3cfc4);
			g2.fillRect(X-1-82,Y+24+1, 82, 9);
			g2.setColor(0x6a2619); 
			g2.fillRect(X-84+4,Y+24+2, 78, 7);
			g2.setColor(0); 
			g2.fillRect(X-84+5,Y+24+3, 76, 5);
			g2.setColor(0xe35128); 
			// This clamp keeps the two bar widths below from dividing by zero.
			if( EnemyHead.maxHP <= 0 ){
				EnemyHead.maxHP = 1;
			}
			// The trailing HP_Old bar is drawn first so the current HP bar covers it. Example: HP
			// 50 of 200 gives 50*76/200 = 19 px.
			g2.fillRect(X-84+5,Y+24+3,EnemyHead.HP_Old * 76/EnemyHead.maxHP, 5);
			g2.setColor(0x50dd14); 
			g2.fillRect(X-84+5,Y+24+3,EnemyHead.HP * 76/EnemyHead.maxHP, 5);
			
			if( EnemyHead.boss ){
				/**画  BOSS字样*/
				TextUtil.renderText( g2, "Boss" ,X-2, Y+24+13, 0xffffff,0,24);
			}else{
				/**画  M字样*/
				TextUtil.renderText( g2, EnemyHead.ActorLv+"级" ,X-2, Y+24+13, 0xffffff,0,24);
			}
			
			// The trailing bar closes 1/20 of the gap per frame, at least 2, and never goes below
			// HP. Example: HP_Old 200, HP 100 drops by 5; a gap under 20 drops by 2.
			if( EnemyHead.HP_Old > EnemyHead.HP  ){
				EnemyHead.HP_Old -= (EnemyHead.HP_Old-EnemyHead.HP) / 20 ==0 ? 2 : (EnemyHead.HP_Old-EnemyHead.HP) / 20 ; 
				
				if( EnemyHead.HP_Old <= EnemyHead.HP  ) {
					EnemyHead.HP_Old =  EnemyHead.HP ;
				}
			}
			
			EnemyHead.nextFrame(false);
			EnemyHeadIndex--;
			
			if (EnemyHeadIndex <= 0) {
				restoreHeadP();
			}
		}
		IsOneHead = false; 
	}
	
	/**清除头像数据*/
	static void restoreHeadP(){
		EnemyHead 	  = null;					//敌人血条
		EnemyHeadIndex = 0;
		EnemyHeadDie = 0;
		IsOneHead = false;
	}
	
	static void initHeadP( Actor pEA  , int enemyHP ){
		IsOneHead = true;
		if(  EnemyHead != null ){
			// A hit on the same enemy only refreshes HP and keeps HP_Old, so the trailing bar
			// keeps shrinking instead of restarting.
			if( OldMyID != pEA.myID ){
				EnemyHead = null;
				EnemyHead = new Actor();
				EnemyHead.initProperty((short)pEA.ActorType);		//设置敌人人物
				EnemyHead.HP = pEA.HP;				//得到怪物血
				if( OldMyID != pEA.myID ){
					EnemyHead.HP_Old = pEA.HP_Old;				//得到怪物血
				}
				OldMyID =pEA.myID;
				EnemyHead.maxHP = pEA.maxHP;		//得到怪物MAX血
				EnemyHead.ActorLv = pEA.ActorLv;
				EnemyHead.boss = pEA.boss;
				
				EnemyHead.Virtue[0] = false;
				EnemyHead.gotoState( 20 , false);
				
			}else{
				EnemyHead.HP = pEA.HP;				//得到怪物血
			}
		}else{
			EnemyHead = null;
			EnemyHead = new Actor();
			EnemyHead.initProperty((short)pEA.ActorType);		//设置敌人人物
			EnemyHead.HP = pEA.HP;				//得到怪物血
			EnemyHead.HP_Old = pEA.HP_Old;				//得到怪物血
			OldMyID =pEA.myID;
			EnemyHead.maxHP = pEA.maxHP;		//得到怪物MAX血
			EnemyHead.ActorLv = pEA.ActorLv;
			EnemyHead.boss = pEA.boss;
			EnemyHead.Virtue[0] = false;
			EnemyHead.gotoState( 20 , false);
		}
		// Each hit restarts the 40-frame display countdown.
		EnemyHeadIndex = 40;
	}
	/**设置连击数*/
	public static void setAddattkill(){
		// The count goes up only while IsOneHit is false; this method sets it and never clears it.
		// HitActor1 must already exist, since showHitNum creates it.
		if (!IsOneHit) {	//如果该动作完成
			HitActor1.gotoState(1, true);	//释放动画
			Iskillcou = true;
			HitTime = System.currentTimeMillis();
			attkillcou++;
			attkillFrame = 0;
			IsOneHit = true;		//动画没有释放
			// Example: 12 hits give 12/5 = 2.
			attkill_AP = attkillcou/5;
		}
	}

	private void showGogo(){
		if (IsShowGogo) {
			int i = width/4*3;
			g2.setClip(0, 0, width, height);
			wlbPaint.drawString(g2, "场景已解锁", width/2, 10, 0xffffff, 1 | 16);
			menuFrame++;
			menuFrame %= 12;
		}
	}

	private void showHitNum(int x, int y) {
		if (HitActor1 == null) {		//如果连击为空就新建连击图标对象
			HitActor1 = new headActor();
			HitActor1.initProperty( 79, 0);
		}
		if (HitActor2 == null) {
			HitActor2 = new headActor();
			HitActor2.initProperty( 80, 0);
		}
		if (HitNumActor1 == null) {	//如果连击数字为空就新建连击数字图标对象
			HitNumActor1 = new headActor();
			HitNumActor1.initProperty( 81, 10);
		}
		if (HitNumActor2 == null) {
			HitNumActor2 = new headActor();
			HitNumActor2.initProperty( 81, 10);
		}
		if (HitNumActor3 == null) {
			HitNumActor3 = new headActor();
			HitNumActor3.initProperty( 81, 10);
		}
		
		if( IsMax ){			
			HitActor2.gotoState(1, true);
			IsMax = false;
		}
		
		HitActor1.renderActor(x, height-y);			//绘制连击图标
		HitActor2.renderActor(x, height-y-40);
		int wlb_X = 30;
		HitNumActor1.renderActor(x-135-wlb_X, height-y+20);	//绘制连击数字图标
		HitNumActor2.renderActor(x-115-wlb_X, height-y+20);
		HitNumActor3.renderActor(x-95-wlb_X, height-y+20);
		
		if (HitActor1.ActorState == 1 && HitActor1.checkAnimEnd()) {	//如果连击图标释放完成，就停止
			HitActor1.gotoState(0, true);
		}

		if (HitActor2.ActorState == 1 && HitActor2.checkAnimEnd()) {	
			HitActor2.gotoState(0, true);
		}
		
		if (HitNumActor1.ActorState != 10 && HitNumActor1.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor1.gotoState(10, true);
		}
		if (HitNumActor2.ActorState != 10 && HitNumActor2.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor2.gotoState(10, true);
		}
		if (HitNumActor3.ActorState != 10 && HitNumActor3.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor3.gotoState(10, true);
		}
		
		// Three digit actors show the count, with state 10 for a missing leading digit. 123 shows
		// 1,2,3; 7 shows only the last digit; 1234 shows 234. Iskillcou makes the digits restart
		// once per new hit.
		if (attkillcou >= 1) {	//显示动画
			if(Iskillcou){
				if (attkillcou < 0) {
					HitNumActor3.gotoState(10, true);
				}else{	
					HitNumActor3.gotoState(attkillcou%10, true);
				}
				
				if (attkillcou < 10) {
					HitNumActor2.gotoState(10, true);
				}else{	
					HitNumActor2.gotoState(attkillcou%100/10, true);
				}
				if (attkillcou < 100) {
					HitNumActor1.gotoState(10, true);
				}else{	
					HitNumActor1.gotoState(attkillcou%1000/100, true);
				}
				Iskillcou = false;
			}
			int timer = (int) (System.currentTimeMillis() - HitTime);
			int Time = 2000;
			// The combo is dropped 2000 ms after the last hit.
			if (timer >= Time) {
				attkillcou = 0;
			}
		}
	}
	
	public void setGate( ){
		showGateTimer = 30;
		GateLine_W = 0;
		GateStr_H = 0;
	}
	
	private boolean showGate() {		
		boolean shown=false;
		if (showGateTimer>0) {
			// gate/100 picks the map group and gate%100 - 1 the entry, so gate 203 reads [2][2].
			// gate%100 must be at least 1.
			String str = wlbScript.MapName()[gate/100][(gate%100-1)];
			String str2 = wlbScript.getMapLV_1( gate )+"-"+wlbScript.getMapLV_2( gate );
			
			int GateLine_W_MAX = (Graphics_B.getstringWidth(str)>Graphics_B.getstringWidth(str2)?Graphics_B.getstringWidth(str):Graphics_B.getstringWidth(str2))+30; //wlb  地图提示动画
			
			// There are three phases. The line grows 6 px a frame to the wider string + 30, then
			// the text opens 2 px a frame up to font height + 1, and only then the 30-frame timer
			// counts down.
			if (GateLine_W<GateLine_W_MAX) {
				GateLine_W+=6;
				if(GateLine_W>GateLine_W_MAX){
					GateLine_W = GateLine_W_MAX;
				}
			}else if (GateStr_H<Graphics_B.getFont_Height()+1) {//wlb 字体高度加1 有提示有偏移，进行变量修改
				GateStr_H+=2;
				if(GateStr_H>Graphics_B.getFont_Height()+1){
					GateStr_H = Graphics_B.getFont_Height()+1;
				}
			} else {
				showGateTimer--;
			}
			
			g2.setClip(0, (height>>1)-GateStr_H, width, GateStr_H);
			TextUtil.renderText1(g2, str, -1, (height>>1)+Graphics_B.getFont_Height()-GateStr_H, 0,  0xffffff, 36);
			g2.setClip(width/2-GateLine_W/2, height>>1, GateLine_W, 2);
			g2.setColor(0xff0000);
			g2.fillRect(width/2-GateLine_W/2, height>>1, GateLine_W, 1);
			g2.setClip(0, (height>>1), width, GateStr_H);
			TextUtil.renderText1(g2, str2, -1, (height>>1)-Graphics_B.getFont_Height()+GateStr_H, 0,  0xffffff, 20);
			
			shown=true;
		}
		return shown;
	}

	/**显示/不显示动作说明按键*/
	public static boolean getIsKeyHelp(){
		return KeyHelp;
	}
	
	/**显示动作说明按键 n 显示按键  -1 不显示按 ID 说话的人*/
	public static void setKeyHelpNumber( int n , int ID  , boolean IsShow ){
		setKeyHelpNumber( n , ID );
		// This is set after the call because the two-argument form always resets IsHelpNum to
		// false.
		IsHelpNum = IsShow; 
	}
	
	public static void setKeyHelpNumber( int n , int ID  ){
		IsHelpNum = false;
		if( n >= 0){
			if (act_KeyHelp == null) {
				act_KeyHelp = new headActor();
				act_KeyHelp.initProperty(36 , 0 , false , width/2, height / 2 );
				act_KeyHelp.gotoState( 0 , true );
				act_KeyHelp.Virtue[3] = false;
			}
			act_KeyHelp.Virtue[3] = true;
			
			// A negative ID attaches the help to the hero.
			if( ID < 0 ){
				SpriteKEY_ID = HeroPoint;
			}else{
				SpriteKEY_ID = ID;
			}
			
			// This splits n into base-100 groups, most significant first. 12345 becomes {1,23,45},
			// and 0 to 99 give one element.
			int Wlb = 100;
			int wlbNum = 1;
			keyhelpNumber = null;
			while(n/Wlb>0){
				wlbNum++;
				Wlb*=100;
			}
			keyhelpNumber = new int [wlbNum];
			for (int i = 0; i < keyhelpNumber.length; i++) {
				keyhelpNumber[i] = n/(Wlb/100)%100;
				Wlb /=  100;
			}
			
			KeyHelp = true;			/**显示动作说明按键*/
		}else{
			keyhelpNumber = null;
			KeyHelp = false;			/**显示动作说明按键*/
			act_KeyHelp = null;
		}
	}
	
	public static void setKeyHelpNumber1( int n , int ID  , int wlbID){
		if( n >= 0){
			if (act_KeyHelp == null) {
				act_KeyHelp = new headActor();
				act_KeyHelp.initProperty( 36 , wlbID , false , width/2, height / 2 );
				act_KeyHelp.gotoState( wlbID , true );
				act_KeyHelp.Virtue[3] = false;
			}
			act_KeyHelp.Virtue[3] = true;
			
			if( ID < 0 ){
				SpriteKEY_ID = HeroPoint;
			}else{
				SpriteKEY_ID = ID;
			}
			
			int Wlb = 100;
			int wlbNum = 1;
			keyhelpNumber = null;
			while(n/Wlb>0){
				wlbNum++;
				Wlb*=100;
			}
			keyhelpNumber = new int [wlbNum];
			for (int i = 0; i < keyhelpNumber.length; i++) {
				keyhelpNumber[i] = n/(Wlb/100)%100;
				Wlb /=  100;
			}
			
			KeyHelp = true;			/**显示动作说明按键*/
			KeyHelp1 = true;
		}else{
			keyhelpNumber = null;
			s_imgkeyhelp = null;
			act_KeyHelp = null;
			KeyHelp = false;			/**显示动作说明按键*/
			KeyHelp1 = false;
			
			// The script entry is marked 99 only once, because ScriptDateID is reset to -1
			// afterwards.
			if( ScriptAction && ScriptDateID >= 0 ){
				ScriptDate[ScriptDateID][7] = 99;
				ScriptDateID = -1;
			}
		}
	}
	
	int showGateTimer;
	int GateLine_W;
	int GateStr_H;
	int menuFrame;
}
