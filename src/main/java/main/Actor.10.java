package main;

import king86.Common;

/**
 * One actor in GameScreen.act. Xpos and Ypos are fixed-point with 8 fractional bits; Zpos is
 * height, negative above the ground.
 */
public class Actor {
	public int ActorType;//敌人的ID
	public int ActorState;//敌人的动作ID
	public int Xpos;
	public int Ypos;
	int Zpos=0;	//高度坐标
	int Xoffset;//X轴偏移
	int Zoffset;//Z轴偏移
	int Zoffset_Jump;// Z轴跳动
	
	public int myID;//敌人在自身Act数组的ID号
	public int ActorLayer;
	
	public boolean[] Virtue;//敌人特性，索引如下：<br> 
//	0 动作方向<br>
//	1 被击<br>
//	2 隐形<br>
//	3 判断死亡！
	
	boolean isStaticActor; // 静态标记
	
	int HF_index;
	int FuHuoindex;//复活的控制位
	int FuHuoMAX;
	
	int maxHP=0;
	int HP=0;
	
	boolean IsKeFuHuo = false;
	boolean IsMan = false;
	boolean IsTing = false;
	boolean Isrun;
	int Random;
	int vertigoIndex;
	private int AttackType;
	int Time;
	int Boss4BulletMax;
	int Boss4Bulletindex;
	int Boss4BulletTime;
	int Boss4BulletAre;
	
	/**
	 * Per-tick AI for this boss: reads facing and camera position, handles hits and stun first,
	 * then runs the state machine on ActorState.
	 */
	private void Boss3(){//激蛋
		// Drawn once at the start of every update, so all rolls in one tick work from the same
		// value.
		Random=Common.getRandom(100);
		int Attack_XL=65, Attack_YL=10;//攻击的视线范围
		int LookFront=0;//前方到屏幕边缘的距离
		// Positions are fixed-point with 8 fractional bits, so >>8 gives pixels. When Virtue[0] is
		// set the actor faces left and looks toward the camera's left edge; otherwise it looks
		// toward the right edge.
		if(Virtue[0]){LookFront=(Xpos>>8)-GameScreen.CameraX;}
		else{LookFront=GameScreen.CameraX+Game.width-(Xpos>>8);}
		int Look_YL=360, LookBehind=360;//Y轴和后面的范围
		
		// AttackType 0 widens the attack reach to 110 and 1 to 300; any other value keeps the
		// default of 65.
		switch(AttackType){
		case 0:{Attack_XL=110;} break;//中
		case 1:{Attack_XL=300;} break;//大
		}
		
		Herobehit(false);
		// A hit this tick takes priority: only the stun counter runs and the state machine is
		// skipped.
		if(checkBeHit(true))
		{
			vertigoIndex();//敌人的昏厥计算
		}else
			if(!vertigo(13))
			{
				Actor hero = GameScreen.act[Game.HeroPoint];

				switch(ActorState)
				{
				case 0://站立
				{
					if(checkAnimEnd())//是否站立的AP结束啦
						{
							if(isLookFront(hero, LookFront, Look_YL) || isLookBehind(hero, LookBehind, Look_YL))//是否在视线范围内
							{
								if(!checkDriction(hero))
								{
									changeLorR(!Virtue[0]);//判断是否左右反转
								}
								if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
								{
									if(getGoodLuck(0, 25))
									{
										if(AttackType==0)
										{
											gotoState(14, true);
										}else if(AttackType==1)
										{
											gotoState(21, true);
										}
										
									}else if(getGoodLuck(40, 70))
									{
										enemyR_Move();
									}
									// Picks the next attack kind; type 2 only ever gets the
									// default reach and never starts an attack state above.
									if(getGoodLuck(0, 50))
									{
										AttackType=0;
									}else if(getGoodLuck(50, 75))
									{
										AttackType=1;
									}else
									{
										AttackType=2;
									}
								}
								else{
									if(getGoodLuck(0, 40))
									{
										enemyMove(hero, Attack_XL, Attack_YL);//距离角色的X轴Y轴范围移动,准备开始攻击
									}else if(getGoodLuck(70, 80)){
										gotoState(3, true);
									}else if(getGoodLuck(80, 90)){
										gotoState(4, true);
									}else{
										getGoodLuck(90, 100);
									}
								}
							}
							
						}
					break;
				}
					
					case 13:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					
					case 34://死亡
					{
						if(checkAnimEnd())
						{
							DIE();
						}
						break;
					}
					
					case 33:{
						if(checkAnimEnd())
						{
							gotoState(0,true);
							
						}
						break;
					}
				
					case 32:{//复活中
						// There is no break here, so the revive counter and the FuHuoMAX check
						// below still run in this same tick.
						if(HP<=0){
							gotoState(34, true);
						}
						if(IsTing==false)
						{
							if(IsMan==true)
								FuHuoindex++;
							else
								FuHuoindex+=2;
							// Testing both 0 and 1 modulo 100 lets the trigger fire whether the
							// counter steps by 1 or by 2. With step 1 it fires on two ticks in a
							// row (100 and 101); with step 2 from 0 it fires once per 100 (100,
							// 200).
							if(FuHuoindex %100==0||FuHuoindex %100==1)
							{
								for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
						        {
							        if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
							        {
								        //全部进行破坏
								        GameScreen.act[i].gotoState(29,true);
								        Game.UM.setScreenAction(5, 5, false);
							        }
						        }
						        CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], Common.getRandomZF(100) +40, Common.getRandomZF(15), false);
							}
						}	
						
						// The revive ends once the counter reaches FuHuoMAX; HP comes back at half
						// of maxHP.
						if(FuHuoindex>=FuHuoMAX)
						{
							
							gotoState(33,true);
							HP=maxHP/2;
						}
				        
						break;
					}
					
					case 21://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(22, true);
						}
						break;
					}
					case 22://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(23, true);
							Time=0;
						}
						break;
					}
					case 23://召唤
						{
							Time+=1;
							if(checkAnimEnd())
							{
								boolean IsHave=false;
							    for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
							    {
								    if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
								    {
									    //全部进行破坏
									    IsHave=true;
									    GameScreen.act[i].gotoState(29,true);
									    Game.UM.setScreenAction(5, 5, false);
								    }
							    }
							    // A new copy is spawned only when none existed, so successive
							    // passes alternate between destroying and spawning.
							    if(IsHave==false)
							    CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], 70, 0, false);
								
								Time=0;
								enemyR_Move();
							}
							break;
						}
					case 24://召唤
						{	
							Time+=1;
							// Four copies go out on the diagonals, and the offset grows by 30 each
							// tick: Time 1 gives ±45, Time 2 gives ±75. Four are created on every
							// tick until the animation ends.
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*30+15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*30+15, false);
							
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
					        
							break;
						}
					case 25://变身
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							FuHuo();
						}
						break;
					}
					case 26://追击
					{
						int[] XY=Common.ThinkMove(hero.Xpos, hero.Ypos, Xpos, Ypos, 256);
						Xpos+=XY[0];
						Ypos+=XY[1];
						// Facing follows the sign of the horizontal step: moving right clears
						// Virtue[0], moving left sets it, and a zero step keeps the current
						// facing.
						if(XY[0]>0)
						{
							if(Virtue[0])
							{
								Virtue[0]=false;
							}
						}
						else if(XY[0]<0)
						{
							if(!Virtue[0])
							{
								Virtue[0]=true;
							}
						}
						break;
					}
					case 27:
					{
						if(checkAnimEnd())
						{
							gotoState(28, true);
						}
						break;
					}
					case 28:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 29:
					{
						if(checkAnimEnd())
						{
							Virtue[3]=false;
						}
						break;
					}
					case 1:
					{
						if(checkAnimEnd())
						{
							gotoState(0, true);
						}
						break;
					}
					case 2:
					case 3 :
					case 4 :
					case 5 :
					case 6 :
					case 7 :{//移动
						if(Isrun==true){
							if(getRunIsEnd()==true){
								gotoState(0, true);
								Isrun=false;
							}else if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
								enemyR_Move();	
							}
						}else{
							if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
							{
								if(getGoodLuck(0, 25))
								{
									if(AttackType==0)
									{
										gotoState(14, true);
									}else if(AttackType==1)
									{
										gotoState(21, true);
									}
									
								}else if(getGoodLuck(40, 70))
								{
									enemyR_Move();
								}
								if(getGoodLuck(0, 50))
								{
									AttackType=0;
								}else if(getGoodLuck(50, 75))
								{
									AttackType=1;
								}else
								{
									AttackType=2;
								}
							}else
							{
								// The horizontal limit is checked for states 2 and 5, and vertical
								// collision for states 3, 4, 6 and 7; either one turns the actor
								// around.
								if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
									enemyR_Move();
								}else if(!getGoodLuck(0, 10)){
									if(getGoodLuck(10, 20)){
										gotoState(21, true);
									}else{
										enemyMove(hero, Attack_XL, Attack_YL);
									}
								}
							}
						}		
						break;
					}
					case 8:{//跳上门
						if(checkAnimEnd()){
							// Zpos 0 means the jump landed; otherwise the actor falls through
							// state 10 with a fresh fall speed.
							if(Zpos==0){
								gotoState(0, true);
								if(HP<=0)
								{
									gotoDIE();
								}else{
									if(getGoodLuck(25, 50))
									{
										gotoState(14, true);
									}
								}
							}else{
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
							}
						}
						break;
					}
					case 9:{//被打飞
						if(checkAnimEnd()){
							gotoState(10, true);
							Zoffset=2;
							Zoffset_Jump=1;					
						}
						break;
					}
					case 10:{//飞
						if(Zpos<0){
							// Zpos below zero is height above the ground in fixed point. The fall
							// speed starts at 2 pixels per tick and grows by 1 each tick (2, 3,
							// 4...), and Zpos is clamped to 0 so landing never overshoots.
							Zpos+=Zoffset<<8;
							Zoffset+=Zoffset_Jump;
							if(Zpos>0){Zpos=0;}
						}
						if(Zpos>=0){
							Zpos=0;
							gotoState(12, true);
							if(HP<=0)
							{
								gotoDIE();
							}
						}
						break;
					}
					case 14://蓄力翻滚
					{
						if(checkAnimEnd())
						{
							gotoState(15, true);
						}
						break;
					}
					case 15://OK
					{
						if(checkAnimEnd())
						{
							gotoState(16, true);
						}
						break;
					}
					case 16://Over
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							int wlbindex=0;
							for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
						    {
					          if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
					          {
						          wlbindex+=1;
					          }
						    }
							// Caps the type-70 copies in state 26 at four: with four or more
							// present all of them are sent to state 29 with a screen effect,
							// otherwise one more is spawned.
							if(wlbindex>=4)
							{
								for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
							    {
						          if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
						          {
							      //全部进行破坏
						           GameScreen.act[i].gotoState(29,true);
						           Game.UM.setScreenAction(5, 5, false);
						          }
							    }
							}else
							{
								CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], 70, 0, false);
							}
						}
						break;
					}
					case 17:
					{
						if(checkAnimEnd())
						{
							// The revive counter is reset here because state 32 counts up from it
							// to FuHuoMAX.
							gotoState(32, true);
							FuHuoindex=0;
						}
						break;
					}
					case 18://死亡
					{
						IsKeFuHuo=false;
						break;
					}
					case 19:
					{
						if(checkAnimEnd())
						{
							// Comes back at half HP, drops all static actors and releases the
							// static flag so the actor takes part again.
							HP=maxHP/2;
							GameScreen.goCamera();
							GameScreen.DeleteAllStatic();
							enemyR_Move();
							isStaticActor=false;
						}
						break;
					}
					case 11:{//打桩
						
						if(getZpos()==0){
							HF_index+=1;
							// Every ground tick counts; after 11 of them the actor bounces into
							// flight. Hitting the camera edge or a wall in the Xoffset direction
							// ends it early. Each exit resets HF_index, so the next pile-drive
							// starts again from 0.
							if(HF_index>10){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;	
								Game.UM.setScreenAction(1, 1);
							}else if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
								Game.UM.setScreenAction(1, 1);
							}
						}else{
							if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;			
								Game.UM.setScreenAction(1, 1);
							}
						}
						break;
					}
					case 12:{//落地
						if(checkAnimEnd())
						{
							// Percentage of HP left, done in integers: with maxHP 5000 and HP
							// 2500, 2500*100/50/100 = 50. maxHP must be at least 100 or maxHP/100
							// is zero and the division throws; HP*100 must also fit in an int.
							int Histate=HP*100/(maxHP/100)/100;
							if(getGoodLuck(0, Histate))
							{
								gotoState(0, true);
							}else
							{
								if(getGoodLuck(0, 25))
								{
									gotoState(24, true);
								}else if(getGoodLuck(25, 50))
								{
									
								}else if(getGoodLuck(50, 75))
								{
									gotoState(14, true);
								}else if(getGoodLuck(75, 100))
								{
									gotoState(21, true);
								}
								
							}
						}
						break;
					}
					
				}
			}
	}
	/**
	 * Per-tick AI for this boss, with the same hit, stun and state structure as Boss3 but with its
	 * own bullet and summon states.
	 */
	private void Boss4(){//迪隆
		Random=Common.getRandom(100);
		int Attack_XL=65, Attack_YL=10;//攻击的视线范围
		int LookFront=0;//前方到屏幕边缘的距离
		if(Virtue[0]){LookFront=(Xpos>>8)-GameScreen.CameraX;}
		else{LookFront=GameScreen.CameraX+Game.width-(Xpos>>8);}
		int Look_YL=360, LookBehind=360;//Y轴和后面的范围
		
		switch(AttackType){
		case 0:{Attack_XL=110;} break;//中
		case 1:{Attack_XL=300;} break;//大
		}
		
		Herobehit(false);
		if(checkBeHit(true))
		{
			vertigoIndex();//敌人的昏厥计算
		}else
			if(!vertigo(13))
			{
				Actor hero = GameScreen.act[Game.HeroPoint];
				
				switch(ActorState)
				{
				case 0://站立
				{
					if(checkAnimEnd())//是否站立的AP结束啦
						{
							if(isLookFront(hero, LookFront, Look_YL) || isLookBehind(hero, LookBehind, Look_YL))//是否在视线范围内
							{
								if(!checkDriction(hero))
								{
									changeLorR(!Virtue[0]);//判断是否左右反转
								}
								if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
								{
									if(getGoodLuck(0, 25))
									{
										if(AttackType==0)
										{
											gotoState(14, true);
										}else if(AttackType==1)
										{
											gotoState(21, true);
										}
										
									}else if(getGoodLuck(40, 70))
									{
										enemyR_Move();
									}
									if(getGoodLuck(0, 50))
									{
										// Here AttackType 1 comes only on rolls from 50 to 55, so
										// it is much rarer than in Boss3.
										AttackType=0;
									}else if(getGoodLuck(50, 55))
									{
										AttackType=1;
									}else
									{
										AttackType=2;
									}
								}
								else{
									if(getGoodLuck(0, 40))
									{
										enemyMove(hero, Attack_XL, Attack_YL);//距离角色的X轴Y轴范围移动,准备开始攻击
									}else if(getGoodLuck(70, 80)){
										gotoState(3, true);
									}else if(getGoodLuck(80, 90)){
										gotoState(4, true);
									}else{
										getGoodLuck(90, 100);
									}
								}
							}
							
						}
					break;
				}
					
					case 1:
					{
						if(checkAnimEnd())
						{
							gotoState(0, true);
						}
						break;
					}
					case 13:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 17://死亡
					{
						if(checkAnimEnd())
						{
							DIE();
						}
						break;
					}
					case 18:
					{
						IsKeFuHuo=false;
						break;
					}
					case 19:
					{
						if(checkAnimEnd())
						{
							HP=maxHP/2;
							GameScreen.goCamera();
							GameScreen.DeleteAllStatic();
							enemyR_Move();
							isStaticActor=false;
						}
						break;
					}
					case 25://变身
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							FuHuo();
						}
						break;
					}
					case 26:
					{
						if(checkAnimEnd())
						{
							Game.UM.setScreenAction(1, 1);
							Virtue[3]=false;
						}
						break;
					}
					case 30://子弹
					{	
						// Grows by 4 per tick and passes 30 on the eighth tick (32); it then
						// resets and the actor moves to state 26.
						Boss4BulletAre+=4;
						if(Boss4BulletAre > 30)
						{
							Boss4BulletAre=0;
							gotoState(26,true);
						}
						
						break;
					}
					case 21://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(22, true);
						}
						break;
					}
					case 22://召唤
					{
						Boss4BulletTime+=1;
						// A bullet is spawned on every sixth tick, since the counter must pass 5
						// and then resets to 0. Each bullet is a type-71 actor in state 30, placed
						// at the hero's pixel position, with no owner (-1).
						if(Boss4BulletTime > 5)
						{
							Boss4BulletTime=0;
							Boss4Bulletindex+=1;
							CreatEnemyCopy(-1,false, 71,30, ActorLayer,Virtue[0], hero.getXpos()>>8, hero.getYpos()>>8, false);
						}
						// Checked after the spawn, so a Boss4BulletMax of zero or less leaves this
						// state on the first tick.
						if(Boss4Bulletindex>=Boss4BulletMax)
						{
							Boss4Bulletindex=0;
							gotoState(23, true);
						}
						break;
					}
					case 23://召唤
						{
							Time+=1;
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
							break;
						}
					case 24://召唤
						{	
							Time+=1;
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*30+15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*30+15, false);
							
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
					        
							break;
						}
					case 2:
					case 3 :
					case 4 :
					case 5 :
					case 6 :
					case 7 :{//移动
						if(Isrun==true){
							if(getRunIsEnd()==true){
								gotoState(0, true);
								Isrun=false;
							}else if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
								enemyR_Move();	
							}
						}else{
							if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
							{
								if(getGoodLuck(0, 25))
								{
									if(AttackType==0)
									{
										gotoState(14, true);
									}else if(AttackType==1)
									{
										gotoState(21, true);
									}
									
								}else if(getGoodLuck(40, 70))
								{
									enemyR_Move();
								}
								if(getGoodLuck(0, 50))
								{
									AttackType=0;
								}else if(getGoodLuck(50, 55))
								{
									AttackType=1;
								}else
								{
									AttackType=2;
								}
							}else
							{
								if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
									enemyR_Move();
								}else if(getGoodLuck(0, 10)){
									gotoState(14, true);
								}else if(getGoodLuck(10, 13)){
									gotoState(21, true);
								}else{
									enemyMove(hero, Attack_XL, Attack_YL);
								}
							}
						}		
						break;
					}
					case 8:{//跳上门
						if(checkAnimEnd()){
							if(Zpos==0){
								gotoState(0, true);
								if(HP<=0)
								{
									gotoDIE();
								}else{
									if(getGoodLuck(25, 50))
									{
										gotoState(14, true);
									}
								}
							}else{
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
							}
						}
						break;
					}
					case 9:{//被打飞
						if(checkAnimEnd()){
							gotoState(10, true);
							Zoffset=2;
							Zoffset_Jump=1;					
						}
						break;
					}
					case 10:{//飞
						if(Zpos<0){
							Zpos+=Zoffset<<8;
							Zoffset+=Zoffset_Jump;
							if(Zpos>0){Zpos=0;}
						}
						if(Zpos>=0){
							Zpos=0;
							gotoState(12, true);
							if(HP<=0)
							{
								gotoDIE();
							}
						}
						break;
					}
					case 14://蓄力翻滚
					{
						if(checkAnimEnd())
						{
							gotoState(15, true);
						}
						break;
					}
					case 15://OK
					{
						if(checkAnimEnd())
						{
							gotoState(16, true);
						}
						break;
					}
					case 16://Over
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 11:{//打桩
						
						if(getZpos()==0){
							HF_index++;
							if(HF_index>10){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;	
								Game.UM.setScreenAction(1, 1);
							}else if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
								Game.UM.setScreenAction(1, 1);
							}
						}else{
							if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;			
								Game.UM.setScreenAction(1, 1);
							}
						}
						break;
					}
					case 12:{//落地
						if(checkAnimEnd())
						{
							int Histate=HP*100/(maxHP/100)/100;
							if(getGoodLuck(0, Histate))
							{
								gotoState(0, true);
							}else
							{
								if(getGoodLuck(0, 25))
								{
									gotoState(24, true);
								}else if(getGoodLuck(25, 50))
								{
									
								}else if(getGoodLuck(50, 75))
								{
									gotoState(14, true);
								}else if(getGoodLuck(75, 100))
								{
									gotoState(21, true);
								}
								
							}
						}
						break;
					}
					
				}
			}
	}
	
}
