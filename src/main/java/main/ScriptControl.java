/*
 * Drives the game's story scripts. Trigger rows loaded for the current gate decide when a script
 * starts, and the loaded script's command rows are then run in groups against the shared actor
 * table. initScript does nothing while a script is active. Otherwise it either starts the script
 * queued by setScript, through setInitScript, which loads it into Game.ScriptDate, or scans
 * triggerScript for the first matching row and queues that one. ScriptAtion runs each command row,
 * using column 7 as a status word (0 not started, 1 started and waiting, 99 done), and moves
 * Game.ScriptPoint on only when a whole group reaches 99. initActorScript lays out Game.s_byScript
 * as 11-int actor records, and get_Actor_ID uses the resulting index ranges to decode actor
 * references in scripts.
 */
package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;

import king86.Common;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbTask;
import wlb.wlbbackground;

import cyvedor.Graphics_B;

public final class ScriptControl {
	
	/**
	 * IDs of scripts marked run-once, grown by one element per addition; null means none recorded
	 * yet. IsScript, setScript and setInitScript refuse or report any ID found here.
	 */
	static int[]  OneScript = null;
	/**
	 * Carried from setScript to the setInitScript call in initScript, then cleared there, so each
	 * queued script gets its own once-flag.
	 */
	static boolean isone=false;//是否仅执行一次
	/**
	 * Cleared to 0 when ScriptAtion runs past the last row, after the task checks that compare
	 * against it.
	 */
	static int Script_ID=0;//目前执行的剧情脚本ID
	/**
	 * Written by setScript and consumed by initScript; resetScript puts it back to 0.
	 */
	static int ScriptID=0;//将要执行的剧情脚本ID
	/**
	 * Queue flag raised by setScript; initScript consumes and clears it on its next call while no
	 * script is active.
	 */
	static boolean initScript = false;
	static boolean IsJuQing = false;
	/**
	 * Tick counter for trigger type 9. It is shared by every type 9 row and reset to 0 only when
	 * one of them fires.
	 */
	static int ScriptTime = 0;
	
	/**
	 * Only appended to here; IsTempScript returns false for any ID already present, and trigger
	 * types 3 to 12 use it to fire a row only once.
	 */
	static int [] TempScript =null;//暂时性的
	
	///////////////////动画效果//////////////////////////////////////
	
	public static boolean IsScriptAction = false;
	
	static int ShowH = 0;
	static int ShowSp = 0;
	static int ShowHmax =65;
	
	/**
	 * Shared by every command 44 row: counts dispatches and returns to 0 when the requested delay
	 * is reached.
	 */
	public static int YanShiTime=0;//延时时间
	///////////////////标签/////////////////////////
	
	public static int Temp_ID=0;//临时作用的ID
	
	static int BiaoQingID = 0;
	
	public static int key_ActorID = -1;
	
	/**
	 * Index into the chosen row of wlbDongZuo(); command 33 resets it to 0 before use, so only
	 * entry 0 is read there.
	 */
	static int wlbDongZuoPoint=0;//动作点
	
	/**
	 * px and py are the pixel position GoMap puts the hero at once setGoMap has armed it;
	 * getOthor_date also overwrites them.
	 */
	public static int px = 0;
	public static int py = 0;
	/**
	 * Applied by GoMap: true when setGoMap received a nonzero direction argument.
	 */
	static boolean pf = false;//走地图的时候，是否让英雄朝左。
	/**
	 * Armed by the four-argument setGoMap and cleared by GoMap, so the stored position is applied
	 * at most once per call to setGoMap.
	 */
	static boolean IsOn = false;
	
	/**
	 * The last gate, door position and direction passed to the four-argument setGoMap, kept as
	 * given.
	 */
	static int Old_gate=0;
	static int Old_Door_X=0;
	static int Old_Door_Y=0;
	static int Old_DIR=0;
	
	/**
	 * Set by setFireQTE: the state is reset to 0 and the timer takes the QTE_Time argument.
	 */
	static int QTE_State=2;
	static int QTE_TIME=0;
	/**
	 * Starting values only; initActorScript recomputes both from the built-in record tables.
	 */
	public static int NewActorBeganID = 4;
	public static int NewActorEndID = 7 + 9;
	public static boolean QTE_ON = false;
	public static boolean EnemyDIE = false;
	
	static short HeroAP=0;
	static short AcotrChang = 0;
	static short HeroStart=0;
	static short HeroStartEnd = 0;
	
	public static int SuoPingAcotrStart = 0;
	public static int SuoPingAcotrNum = 0;
	
	public static int moneyStart = 0;
	public static int moneyNUM = 0;
	
	public static int EnemyCopyID = 0;
	
	/**
	 * Fixed slot in Game.act that setFireQTE reuses for the QTE key actor and that closeQTE kills.
	 */
	public static final int QTEKEYID=3;
	
	/**
	 * Trigger rows for the current gate: [0] trigger type, [1] gate, [2] script ID, [3] 0 for
	 * run-once, [4] onward type-specific arguments. initScript reads it, and inittriggerScript
	 * fills it.
	 */
	static int[][] triggerScript=null;
	
	/**
	 * Record range of the map script actors, set by initActorScript from the cumulative record
	 * lengths divided by Game.ScriptDateLen.
	 */
	static int MapActorBeganID = 0;
	static int MapActorEndID=0;
	
	/**
	 * Each _Start/_End pair below is a half-open range [Start, End) of record indices in
	 * Game.s_byScript, written by initActorScript.
	 */
	public static int Affiliated_Start = 0;
	public static int Affiliated_End = 0;
	
	public static int NewActor_Start = 0;
	public static int NewActor_End = 0;
	
	public static int heroAP_Start = 0;
	public static int heroAP_End = 0;
	
	public static int enemyAP_Start = 0;
	public static int enemyAP_End = 0;
	
	public static int money_Start = 0;
	public static int money_End = 0;
	
	public static int role_Start = 0;
	public static int role_End = 0;
	
	public static int Map_Start = 0;
	public static int Map_End = 0;
	
	public static int Door_Start = 0;
	public static int Door_End = 0;
	
	public static int field_Start = 0;
	public static int field_End = 0;
	
	public static int Camera_Start = 0;
	public static int Camera_End = 0;
	
	public static int Script_Start = 0;
	public static int Script_End = 0;
	
	public static int Othor_Start = 0;
	public static int Othor_End = 0;
	/**
	 * One entry per grid row from getOthor_date: [0] is the number of generated records before
	 * that row, [1] the number through the end of it.
	 */
	public static int[][] Othor_date;
	
	short[] ActorScriptTmep;
	
	/**
	 * Loads a script and makes it the running one. It returns false when the ID is already in
	 * OneScript or no data is found, and true once Game.ScriptDate is set. A run-once ID is
	 * appended before loading, so it counts as played even if both loaders return null.
	 */
	public static boolean setInitScript(int ID,boolean IsOne){
		if(OneScript!=null){
			for(int i=0;i<OneScript.length;i++){
				if(OneScript[i]==ID){
					return false;
				}
				
			}
			
		}
		if(IsOne){//如果只执行一次
			if(OneScript==null){
				OneScript = new int[1];
				OneScript[0] = ID;
			}else{

				// Arrays have fixed length, so each addition copies the old list into one slot
				// longer and puts the new ID last.
				int[] OneScripttemp = new int[OneScript.length+1];
				System.arraycopy(OneScript, 0, OneScripttemp, 0, OneScript.length);
				OneScripttemp[OneScripttemp.length-1] = ID;
				OneScript = null;
				OneScript = OneScripttemp;
				
			}
	}
		
			// Must come before loading. It nulls Game.ScriptDate and clears the initScript flag
			// and ScriptID, which would otherwise discard the freshly loaded data.
			ScriptControl.resetScript();
		
		System.out.println("剧情脚本ID: "+ID);
		// Tries the resource first, e.g. ID 12 reads "/story_data/script12.bin", then falls back
		// to the table in wlbScript.
		Game.ScriptDate = DAET.initScript("/story_data/"+"script"+ID+".bin");
		if(Game.ScriptDate==null){
			Game.ScriptDate =wlbScript.get_storydate(ID);
		}
		
		if(Game.ScriptDate==null){
			return false;
		}else{
			Script_ID = ID;
			Game.ScriptPoint = 0;
			Game.ScriptAction = true;
			// Script start clears static objects from GameScreen before the first row runs.
			GameScreen.DeleteAllStatic();
			return true;
		}
		
		
	}
	/**
	 * Returns false only while a script is running and true in every other case. When a script has
	 * been queued it starts it. Otherwise it scans triggerScript and queues at most one script,
	 * which then starts on a later call.
	 */
	public static boolean initScript(){
		if(Game.ScriptAction){
			return false;
		}else {
			if(initScript){//初始化脚本
				
				// The return value is ignored: IsJuQing is set and the queue flags are cleared
				// even if the script could not be loaded.
				setInitScript(ScriptID,isone);

			initScript = false;
			isone = false;
			ScriptControl.IsJuQing = true;
			
		
		}else{
			
	
			if(triggerScript==null){
				return true;
			}
			
			int[][] temp = triggerScript;
			
			Actor AScript =Game.act[Game.HeroPoint];
			
			// No trigger is checked while the hero is off the ground (z not 0).
			if(AScript.getZpos()!=0){//如果不在地面
				return true;
			}
			for(int i=0;i<temp.length;i++){//如果有需要触发的剧情脚本
				
				// A row is only considered for the current gate and while its script ID is not in
				// OneScript.
				if(Game.gate == temp[i][1]&&IsScript(temp[i][2])){
					boolean ISWLB = false;
					switch(temp[i][0]){
					
					// Area trigger; Xpos is fixed point with 8 fractional bits, so Xpos>>8 is
					// pixels. With [4]==0 it fires once x > [5], e.g. Xpos 12800 gives 50, which
					// beats [5]=40. With [4]!=0 a hero of ActorType 0 needs x < [5] and any other
					// needs x > [5].
					case 0://区域触发剧情
						if(temp[i][4]==0){
							if(AScript.ActorType==0){
								
								if((AScript.Xpos>>8)>temp[i][5]){
									ISWLB = true;
									// Column 3 equal to 0 queues the script as run-once; any other
									// value lets it run again.
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
								
							}else{
								if((AScript.Xpos>>8)>temp[i][5]){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}
							
						}else{
							if(AScript.ActorType==0){
								if((AScript.Xpos>>8)<temp[i][5]){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}else{
								if((AScript.Xpos>>8)>temp[i][5]){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}
							
							
						}
					
						break;
					// Actor-HP trigger. Column 4 encodes the actor: a multiple of 10 gives
					// absolute slot [4]/10 (30 gives 3), anything else gives [4]/10 + role_Start
					// (35 gives 3 + role_Start).
					case 1://某个NPC死亡触发剧情
						
						int actorID = 0;
				        
				        if (temp[i][4] % 10 == 0){
				        	actorID = ((short) (temp[i][4] / 10));
				        }
				        else{
				        	actorID = ((short) (temp[i][4] / 10 + ScriptControl.role_Start));
				        }//是否敌人
				        
				        // A negative [5] is a percentage of maxHP: [5]=-25 with maxHP 400 fires at
				        // HP 100 or less. A non-negative [5] is an absolute HP value. A hero whose
				        // ActorType is not 0 must also have x > [5].
				        if(temp[i][5]<0){
				        	if(Game.act[actorID].HP<=(Game.act[actorID].maxHP*Math.abs(temp[i][5])/100)){
				        		if(AScript.ActorType==0){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}else{
									if((AScript.Xpos>>8)>temp[i][5]){
										ISWLB = true;
										setScript(temp[i][2], temp[i][3]==0?true:false);
									}
								}
				        	}
				        	
				        }else{
				        	if(Game.act[actorID].HP<=temp[i][5]){
				        		if(AScript.ActorType==0){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}else{
									if((AScript.Xpos>>8)>temp[i][5]){
										ISWLB = true;
										setScript(temp[i][2], temp[i][3]==0?true:false);
									}
								}
				        	}
				        	
				        }
				        
				        break;
					// Fires when the prerequisite script in column 4 is already recorded in
					// OneScript; both ActorType branches do the same thing.
					case 2://执行前提剧情
						
						if(IsScript(temp[i][2])){
							if(!IsScript(temp[i][4])){
								
								if(AScript.ActorType==0){
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}else{
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
								
							}
						}
						
					break;
					// Fires once per TempScript entry, and only when no actor in the role range
					// has Virtue[3] set.
					case 3://进入当前大关卡触发
						if(IsTempScript(temp[i][2])){
							boolean Is = false;
							for(int j = ScriptControl.role_Start;j<ScriptControl.role_End;j++){
								Actor a = Game.act[j];
								if( a.Virtue[3] ){
									Is = true;
									break;
								}
							}
							if(!Is){
								setTempScript(temp[i][2]);
								ISWLB = true;
								setScript(temp[i][2], temp[i][3]==0?true:false);
							}
						
						}
						break;
						
					// Needs the prerequisite [4] recorded in OneScript, and every actor encoded in
					// columns 5 onward (same /10 rule as type 1) to have Virtue[3] clear. The hero
					// is then put into state 0 before the script is queued.
					case 4://完成某些任务触发划线剧情
						if(IsScript(temp[i][2])){
							if(!IsScript(temp[i][4])){
								boolean wlb = true;
								for(int j = 5;j<temp[i].length;j++){
									int actor_ID = 0;
						        	
								        if (temp[i][j] % 10 == 0){
								        	actor_ID = ((short) (temp[i][j] / 10));
								        }
								        else{
								        	actor_ID = ((short) (temp[i][j] / 10 + ScriptControl.role_Start));
								        }
								        if(Game.act[actor_ID].Virtue[3]){
								        	wlb = false;
								        	break;
								        }
								}
								
								if(wlb){
									setTempScript(temp[i][2]);
									AScript.gotoState(0, true);
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}
						}
						break;
					// Fires when the value in column 1 is recorded in OneScript and [2] is not yet
					// in TempScript.
					case 5://副关卡触发剧情
						if(!IsScript(temp[i][1])){
							if(IsTempScript(temp[i][2])){
								ISWLB = true;
								setScript(temp[i][2],  temp[i][3]==0?true:false);
								setTempScript(temp[i][2]);
							}
						}
						break;
					// Fires only after type 7 has armed Game.IsDieCount and DieCount has reached
					// DieCountMAX. It then kills every role and enemyAP actor with Virtue[3] set
					// and spawns one enemy copy.
					case 6://启动副关卡，并必须让其死亡剧情启动  //必须是数值敌人.且怪不带血
						
						if(!IsScript(temp[i][1])){
							if(IsTempScript(temp[i][2])){
								if(Game.DieCountMAX<=Game.DieCount&&
										Game.IsDieCount
										){
									
									for(int j = role_Start;j<role_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											a.setDie();
										}
									}
									for(int j = enemyAP_Start;j<enemyAP_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											a.setDie();
										}
									}
								
									ISWLB = true;
									setScript(temp[i][2],  temp[i][3]==0?true:false);
									setTempScript(temp[i][2]);
									Game.DieCount = 0;
									int ID = Game.act[0].CreatEnemyCopy(0,false,83, 3, 100, false,0,0);
									Actor a = Game.act[ID];
									// The spawned copy's level is at least 20: DieCountMAX 15
									// gives 20, DieCountMAX 30 gives 30.
									a.ActorLv = Game.DieCountMAX<20?20:Game.DieCountMAX;	
									// Disarming here keeps this row from firing again until a type
									// 7 row arms the counter anew.
									Game.IsDieCount = false;
								}
							}
						}
						break;
					// Arms the counter that type 6 waits for: [5] sets the timer, [4] becomes the
					// target count, and DieCount starts again from 0.
					case 7://设置数值数值敌人死亡倒计时
						
						if(!IsScript(temp[i][1])){
							if(IsTempScript(temp[i][2])){
								Game.setDieTime(temp[i][5]);
								Game.IsDieCount = true;
								Game.DieCount =0;
								Game.DieCountMAX = temp[i][4];
								ISWLB = true;
								setScript(temp[i][2],  temp[i][3]==0?true:false);
								setTempScript(temp[i][2]);
							}
						}
						break;
					// As type 3, but also needs the prerequisite [4] to be recorded in TempScript
					// or in OneScript.
					case 8://进入当前大关卡触发前提是没执行过或者没有开启过
						if(IsTempScript(temp[i][2])){
							if(!IsTempScript(temp[i][4])||!IsScript(temp[i][4])){
								
								boolean Is = false;
								for(int j = role_Start;j<role_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
								if(!Is){
									setTempScript(temp[i][2]);
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}
						}
						break;	
					// Same prerequisite test as type 8. ScriptTime rises on each eligible pass and
					// the row fires once it exceeds [5], e.g. [5]=30 fires on the 31st pass.
					case 9://指定时间触发NPC
						if(IsTempScript(temp[i][2])){
							if(!IsTempScript(temp[i][4])||!IsScript(temp[i][4])){
								boolean Is = true;
								
								ScriptTime++;
								if(ScriptTime>temp[i][5]){
									ScriptTime = 0;
									Is = false;
								}
								
								if(!Is){
									setTempScript(temp[i][2]);
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
								
							}
						}
						break;
					// Is starts false, so all five range scans run in turn. The row fires only
					// when no actor in the role, money, enemyAP, NewActor or Affiliated ranges has
					// Virtue[3] set.
					case 10://完成全部任务触发
						if(IsTempScript(temp[i][2])){
							boolean Is = false;
							
							if(!Is){
								for(int j = role_Start;j<role_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
							}
							if(!Is){
								for(int j = money_Start;j<money_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
							}
							if(!Is){
								for(int j = enemyAP_Start;j<enemyAP_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
							}
							if(!Is){
								for(int j = NewActor_Start;j<NewActor_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
							}
							if(!Is){
								for(int j = Affiliated_Start;j<Affiliated_End;j++){
									Actor a = Game.act[j];
									if( a.Virtue[3] ){
										Is = true;
										break;
									}
								}
							}
							
							if(!Is){
								setTempScript(temp[i][2]);
								ISWLB = true;
								setScript(temp[i][2], temp[i][3]==0?true:false);
							}
						}
						break;
					// The same five-range scan as type 10, gated additionally by the type 8
					// prerequisite test on [4].
					case 11://完成场上敌人任务触发
						if(IsTempScript(temp[i][2])){
							if(!IsTempScript(temp[i][4])||!IsScript(temp[i][4])){
								boolean Is = false;
								if(!Is){
									for(int j = role_Start;j<role_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											Is = true;
											break;
										}
									}
								}
								if(!Is){
									for(int j = money_Start;j<money_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											Is = true;
											break;
										}
									}
								}
								if(!Is){
									for(int j = enemyAP_Start;j<enemyAP_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											Is = true;
											break;
										}
									}
								}
								if(!Is){
									for(int j = NewActor_Start;j<NewActor_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											Is = true;
											break;
										}
									}
								}
								if(!Is){
									for(int j = Affiliated_Start;j<Affiliated_End;j++){
										Actor a = Game.act[j];
										if( a.Virtue[3] ){
											Is = true;
											break;
										}
									}
								}
								
								if(!Is){
									
									setTempScript(temp[i][2]);
									ISWLB = true;
									setScript(temp[i][2], temp[i][3]==0?true:false);
								}
							}
						}
						break;
						
					// Column 4 is a row count scaled by MAP.Space_W: if Space_W were 48, [4]=3
					// would fire once the hero's pixel y drops below 144.
					case 12://英雄到达某行触发剧情
						 
						if(IsTempScript(temp[i][2])){
							if(AScript.Ypos>>8 < temp[i][4]*MAP.Space_W  ){
								setTempScript(temp[i][2]);
								setScript(temp[i][2], temp[i][3]==0?true:false);
								ISWLB = true;
							}
						}
						 break;
					default :break;
						
					}
			// Stop at the first row that queued a script; setScript keeps only one pending ID, so
			// later rows wait for a later pass.
			if(ISWLB){
				break;
			}
			
			}
			}
			
		
		}

		return true;
	}
		
	
	}
	/**
	 * Returns true when the ID is not yet in TempScript (or the list is null), i.e. true means the
	 * temp trigger is still unused.
	 */
	public static boolean IsTempScript(int ID){
		if(TempScript!=null){
			for(int i=0;i<TempScript.length;i++){
				if(TempScript[i]==ID){
					return false;
				}
				
			}
			
		}
		return true;
	}
/**
 * Appends without checking for duplicates and always returns false.
 */
public static boolean setTempScript(int ID){
		
		if(TempScript==null){
			TempScript = new int[1];
			TempScript[0] = ID;
		}else{

			int[] OneScripttemp = new int[TempScript.length+1];
			System.arraycopy(TempScript, 0, OneScripttemp, 0, TempScript.length);
			OneScripttemp[OneScripttemp.length-1] = ID;
			TempScript = null;
			TempScript = OneScripttemp;
			
		}
	
		return false;
	}
	
	
	
	/**
	 * Fills triggerScript for a gate. It loads "/triggerScript_data/<gate>.bin" and, if that
	 * returns null, keeps the rows of the built-in table whose column 1 equals the gate, then logs
	 * each row as comma-separated values.
	 */
	public static void inittriggerScript(int gate){
		System.out.println("触发脚本ID: "+gate);
		
		triggerScript = DAET.loadShortArrayTwo("/triggerScript_data/"+gate+".bin");
		if(triggerScript==null){
			
			int Lingcun = 0;
			// Two passes, first counting matches to size the array and then filling it. Each call
			// to triggerScript() builds a new table, and since that table is empty the fallback
			// yields a zero-length, non-null array.
			for (int j = 0; j < triggerScript().length; j++) {
				int[] r = triggerScript()[j];
				if(gate==r[1]){
						Lingcun++;
				}
			}

			triggerScript = new int[Lingcun][];
			Lingcun = 0;
			for (int j = 0; j < triggerScript().length; j++) {
				int[] r = triggerScript()[j];
				if(gate==r[1]){
						triggerScript[Lingcun] = r;
						Lingcun++;
				}
			}
			
		}
		if(triggerScript==null){
			System.out.println("没有触发脚本: "+gate);
		}
		else if(triggerScript!=null){
			System.out.println("-----------------------");
			for(int y = 0;y<triggerScript.length;y++){
				StringBuffer sb = new StringBuffer();
				if(triggerScript[y]!=null){
					for(int j = 0;j<triggerScript[y].length;j++){
						Graphics_B.AddStringBuffer(sb,triggerScript[y][j]+",");
						
					}
					
					System.out.println("" + sb.toString());
				}else{
					System.out.println("空");
				}
			}
		}
	}
	
	
	/**
	 * Returns a new, empty table on each call; it serves only as the fallback source in
	 * inittriggerScript.
	 */
	public static int[][] triggerScript(){
		int [][] Drama= new int[][]{
		};
		return Drama;
	}
	
	/**
	 * True when triggerScript has a row for this script ID and that ID is already in OneScript. It
	 * reads triggerScript directly, so inittriggerScript must have run first.
	 */
	public static boolean IsScriptDie(int Script_ID){
		
		int[][] temp = triggerScript;
		
		for(int i=0;i<temp.length;i++){//如果有需要触发的剧情脚本
			
			if(temp[i][2]==Script_ID &&!IsScript(temp[i][2])){
				return true;
				
			}

		}
		return false;
		
	}
/**
 * Decodes column 4 of each row with the /10 rule. It returns true for a type 1 row of the current
 * gate whose script is in OneScript and whose row index equals the decoded actor slot.
 */
public static boolean IsActorDie(){
		
		int[][] temp = triggerScript;
		
		for(int i=0;i<temp.length;i++){//如果有需要触发的剧情脚本
			int actorID = 0;
	        
	        if (temp[i][4] % 10 == 0){
	        	actorID = ((short) (temp[i][4] / 10));
	        }
	        else{
	        	actorID = ((short) (temp[i][4] / 10 + ScriptControl.role_Start));
	        }
			if(!IsScript(temp[i][2]) && temp[i][0] == 1&& Game.gate == temp[i][1]&& i == actorID ){
				return true;
				
			}

		}
		return false;
		
	}
	
	/**
	 * Also clears the queue flag and ScriptID, so a script queued but not yet started is dropped.
	 */
	public static void resetScript(){
		Game.ScriptDate = null;
		Game.ScriptPoint = 0;
		Game.ScriptAction = false;
		initScript = false;
		ScriptID =0;
		
	}
	
	
	/**
	 * True when the ID is not in OneScript, i.e. the script has not been recorded as run-once;
	 * trigger checks read false as already played.
	 */
	public static boolean IsScript(int ID){
		
		if(OneScript!=null){
			for(int i=0;i<OneScript.length;i++){
				if(OneScript[i]==ID){
					return false;
				}
			}
			
		}
		return true;
	}
	

	/**
	 * Only queues a script; initScript starts it on its next call while nothing is running.
	 * Returns false for IDs already in OneScript. A second call before that replaces the pending
	 * ID and once-flag.
	 */
	public static boolean setScript(int ID,boolean IsOne){
		
		if(OneScript!=null){
			for(int i=0;i<OneScript.length;i++){
				if(OneScript[i]==ID){
					return false;
				}
			}
		}
		System.out.println("开启剧情"+ID);
   		initScript = true;
		ScriptID = ID;
		isone = IsOne;
		return true;
	}
	public static void ScriptShow(Graphics g){
	}
	
	

	/**
	 * Runs the current group of rows. The row at ScriptPoint gives the group size in [6], e.g. 3
	 * runs rows p, p+1 and p+2 together. Only rows with status [7]==0 are dispatched, and the
	 * group advances only when every row in it has reached 99.
	 */
	public static void ScriptAtion(){
		if(Game.ScriptAction){
			
			int Max=Game.ScriptDate[Game.ScriptPoint][6];//是否并行工作，0单步，1多步
			boolean finish = true;	
			for(int i=Game.ScriptPoint;i<Game.ScriptPoint+Max;i++){
				
				// A row left at 1 is not dispatched again but keeps the group waiting; a row left
				// at 0 is dispatched again on the next call, which is how commands 21 to 24, 44
				// and 60 poll.
				if(Game.ScriptDate[i][7]==0){
					int ID = 0;
					
				switch(Game.ScriptDate[i][0]){
				
				case 1://执行故事
					
					setStory(Game.ScriptDate[i][1]);
			// The state to return to is taken from [2] before setStory switches MainState to 16.
			Game.GAME_OLD_STATE = Game.ScriptDate[i][2];

				Game.ScriptDate[i][7]= 99;
					
					break;
				case 2://跳转到某地关卡脚本执行ID，是否重新开始游戏，x坐标，y坐标
					
			// Arguments: gate [1], pixel x [2], pixel y [3], direction [4]; GoMap applies the
			// position later.
			setGoMap(Game.ScriptDate[i][1], Game.ScriptDate[i][2], Game.ScriptDate[i][3],Game.ScriptDate[i][4]);
					
					Game.ScriptDate[i][7]= 99;
					
					break;
				case 5://对话系统()
					
					Game.setDalog(Game.ScriptDate[i][1], Game.ScriptDate[i][2]);
					Game.ScriptDate[i][7]= 99;
					
					break;
				
			 case 6://切换人物状态,是否结束本次剧情，是否重制

					// [3]==1 resets the animation and [4] a nonzero actor type. [5]==0 leaves the
					// row at status 1 to wait; any other value finishes at once.
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
			    	
					setActorState(ID, Game.ScriptDate[i][2], Game.ScriptDate[i][3]==1?true:false,Game.ScriptDate[i][4],i);
					
					if (Game.ScriptDate[i][5]==0) {
						Game.ScriptDate[i][7]=1;
					}else{
						Game.ScriptDate[i][7]= 99;	
					}
					
					break;
				
				case 7://移动人物x坐标，人物ID，坐标X
					
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					// With [3]>0 the target is actor [3]'s pixel x plus offset [4], e.g. 200 +
					// (-30) = 170, and it is written back into [2] as a short.
					if(Game.ScriptDate[i][3]>0){
						int copyID = get_Actor_ID(Game.ScriptDate[i][3]);
						int x = Game.act[copyID].Xpos>>8;
						Game.ScriptDate[i][2] = (short) (Game.ScriptDate[i][4]+x);
					}
    	
					moveActor_X(ID, Game.ScriptDate[i][2],i,Game.ScriptDate[i][5]);
					Game.ScriptDate[i][7]=1;
					
					break;
					
				case 8://移动人物Y坐标，人物ID，坐标Y
					
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					if(Game.ScriptDate[i][3]>0){
						int y = Game.act[Game.ScriptDate[i][3]-1].getYpos()>>8;
					}
					// [2] is a row count scaled in place by MAP.Space_W; the row then goes to
					// status 1, so the scaling is not applied twice.
					Game.ScriptDate[i][2] = (short) (Game.ScriptDate[i][2]*MAP.Space_W);
					
					moveActor_Y(ID, Game.ScriptDate[i][2],i,Game.ScriptDate[i][5]);
					
					Game.ScriptDate[i][7]=1;
					break;
					
				case 9://设置人物方向,人物ID，是否
					
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					// [2]==1 maps to setActorDirection(true), which calls changeLorR(false).
					setActorDirection(ID, Game.ScriptDate[i][2]==1?true:false);
					Game.ScriptDate[i][7]= 99;
					break;
				case 10://设置人物显示
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
						// On gate 1 this command toggles GameData.IsDrawSatrt instead of the
						// actor's Virtue[3].
						if(Game.gate==1){
							if(Game.ScriptDate[i][2]==1){
								GameData.IsDrawSatrt = true;
							   
			                    }else{
			                    	GameData.IsDrawSatrt =false;
								}
						}else{
							setActorVisible(ID, Game.ScriptDate[i][2]==1?true:false  );
						}
				
					Game.ScriptDate[i][7]= 99;
					
					break;
				case 11://执行人物死亡
					
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					setActorDie(ID);
				Game.ScriptDate[i][7]= 99;
					
					break;
				case 12://显示阴影类型
					
					// Restarts the shadow animation from state 0, frame 0 with the type given in
					// [1].
					Game.shadowType = true;
					Game.shadType = Game.ScriptDate[i][1];
				
					PAINT.shadowState = 0;
					PAINT.shadowFrame =0;
					
					Game.ScriptDate[i][7]= 99;
					
					break;
				case 13://重制阴影类型
					
					Game.ScriptDate[i][7]= 99;
					break;	
				case 14://改变游戏大状态
					Game.MainState = Game.ScriptDate[i][1];

					Game.ScriptDate[i][7]= 99;
					break;
				case 15://切换人物坐标
					
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					// [4] > -1 positions the actor relative to actor [4] by offsets [2],[3];
					// otherwise [2],[3] are absolute pixels.
					if(Game.ScriptDate[i][4]>-1){
						int copyID = get_Actor_ID(Game.ScriptDate[i][4]);
						setCopyActorXY(ID,copyID,Game.ScriptDate[i][2],Game.ScriptDate[i][3]);
					}else{
						setActorXY(ID,Game.ScriptDate[i][2],Game.ScriptDate[i][3]);
					}
					
					Game.ScriptDate[i][7]= 99;
					
					break;		
				case 16://清楚全距列表
					
					Game.s_bAllClear = true;
					Game.ScriptDate[i][7]= 99;
					
					break;	
				case 17:////添加对话
					// Text comes from "/storyAbout_data/<n>.t", falling back to
					// Text.renderDalog_ABOUT when the resource returns null.
					String ddd =DAET.loadStringArray("/storyAbout_data/"+Game.ScriptDate[i][1]+".t");
					if(ddd==null){
						ddd = Text.renderDalog_ABOUT(Game.ScriptDate[i][1]);
					}
					Game.addBroadcast(ddd, Game.ScriptDate[i][2]);
					
					Game.ScriptDate[i][7]= 99;
				
					break;
				case 18://清楚某ID对话
					
					Game.RemoveBroadcast(Game.ScriptDate[i][1]);
					
					Game.ScriptDate[i][7]= 99;
					break;	
				case 19://清楚全部对话
					
					Game.RemoveBroadcast();
					
					Game.ScriptDate[i][7]= 99;
					break;	
				case 20://过关
					
					ddd =DAET.loadStringArray("/storyAbout_data/"+Game.ScriptDate[i][1]+".t");
					if(ddd==null){
						ddd = Text.renderDalog_ABOUT(Game.ScriptDate[i][1]);
						
					}
					
					// The text box is centred vertically: 128 pixels high starting 64 above
					// mid-screen, 5 pixels in from the left and width-10 wide.
					TextUtil.SetString(ddd, 5, Game.height/2-64, Game.width - 10, 128, 0, 0xffffff);
					
					Game.fadeinORfadeout = true;
					
				// ScriptDateID records this row and its status stays 1, so the group waits until
				// the row reaches 99.
				Game.ScriptDateID = i;
					
				Game.ScriptDate[i][7]= 1;
					break;
				case 21://镜头拉近效果,镜头点，速度，锁定镜头
					
					GameScreen.setCamera(Game.ScriptDate[i][1], Game.ScriptDate[i][2], Game.ScriptDate[i][3] == 0 ? true : false);

					// The row stays at 0 and is called again each pass until Game.CameraAction is
					// false after the call.
					if(!Game.CameraAction){
					Game.ScriptDate[i][7]= 99;
					}
					
					break;
				case 22://镜头拉远效果
					
					GameScreen.resetsCamera();
					if(!Game.CameraAction){
						Game.ScriptDate[i][7]= 99;
					}
					break;
				case 23://镜头拉近human效果,镜头点，速度，锁定镜头，ACOTRID
					ID = get_Actor_ID(Game.ScriptDate[i][1]);

					// Polled every pass; the row finishes when comeCamera reports true, and
					// goCamera in command 24 works the same way.
					if(GameScreen.comeCamera((short)ID)){
						Game.ScriptDate[i][7]= 99;
					}
					
					break;
				case 24://镜头拉远效果
					if(GameScreen.goCamera()){
					Game.ScriptDate[i][7]= 99;
					}
					break;	
				case 25://地图加雨
					wlbbackground.setBackgroundEffects(2,1);
					Game.ScriptDate[i][7]= 99;
					break;
				case 28://改变透明度
					UsedMethods.Translate(Game.ScriptDate[i][1], Game.ScriptDate[i][2], Game.ScriptDate[i][3]==0?false:true,true);
					Game.ScriptDate[i][7]= 99;
					break;
				case 29://闪屏
					Game.UM.setFlashScreen1();
					Game.ScriptDate[i][7]= 99;
					
					break;
				case 30://显示任务星号
			
					Game.setGaveRes(Game.ScriptDate[i][1]);
				
					Game.ScriptDateID = i;
				
				Game.ScriptDate[i][7]= 1;
					break;	
					
				case 31://显示按键选择
					
					// The actor is decoded with the plain /10 rule (absolute or role-relative)
					// rather than get_Actor_ID.
					if(Game.ScriptDate[i][2]%10==0){
						ID = (short)(Game.ScriptDate[i][2]/10);
					}else{
						ID = (short)(Game.ScriptDate[i][2]/10+role_Start);
					}
					Game.setKeyHelpNumber1(Game.ScriptDate[i][1],ID,Game.ScriptDate[i][3]);
				
					Game.ScriptDateID = i;
				
				Game.ScriptDate[i][7]= 1;
					break;
					
				case 32://将ACtor设置为PLAY///0等待1
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					// [3]==0 sets OnScriptAction_key to true.
					Game.act[ID].OnScriptAction_key = Game.ScriptDate[i][3]==0?true:false;
					
					// [2]==-1 releases the actor from script control and finishes. 0 attaches it
					// to this row and finishes. Any other value also stores [2] as the action
					// index and leaves the row waiting at 1.
					if(Game.ScriptDate[i][2]==-1){
						Game.act[ID].IsScriptAction = false;
						Game.act[ID].ScriptPiont = -1;
						Game.act[ID].ScriptPiontTemp = -1;
						Game.act[ID].ScriptActionIndex = -1;
						Game.ScriptDate[i][7]= 99;
						Game.act[ID].OnScriptAction_key = true;
						
					}else{
						if(Game.ScriptDate[i][2]==0){
							Game.act[ID].IsScriptAction = true;
							Game.act[ID].ScriptActionIndex = -1;
							Game.act[ID].ScriptPiont = i;
							Game.act[ID].ScriptPiontTemp = i;
							Game.ScriptDate[i][7]= 99;
						}else{
							Game.act[ID].IsScriptAction = true;
							Game.act[ID].ScriptActionIndex =Game.ScriptDate[i][2];
							Game.act[ID].ScriptPiont = i;
							Game.act[ID].ScriptPiontTemp = i;
							Game.ScriptDate[i][7]= 1;
						}
						
					}
					
					break;
					
				case 33://播放NPC动作,NPCID,0Ticker//
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					wlbDongZuoPoint =0;
					// The state comes from wlbDongZuo()[[3]][0], e.g. [3]=1 gives 25; [2]==0 sets
					// the actor's IsScriptAction to false, any other value to true.
					if(Game.ScriptDate[i][2]==0){
						Game.act[ID].IsScriptAction = false;
						setActorState(ID, wlbDongZuo()[Game.ScriptDate[i][3]][wlbDongZuoPoint], true,Game.ScriptDate[i][4],i);	
				        wlbDongZuoPoint ++;
						Game.ScriptDate[i][7]=1;	
					}else{
						Game.act[ID].IsScriptAction = true;
						setActorState(ID, wlbDongZuo()[Game.ScriptDate[i][3]][wlbDongZuoPoint], true,Game.ScriptDate[i][4],i);
						wlbDongZuoPoint ++;
						Game.ScriptDate[i][7]=1;
					  }
					break;
					
				case 34://复制ACtor
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
                    
					// ID is replaced by the slot of the new copy, so the IsScriptAction flag below
					// lands on the copy.
					ID = Game.act[ID].CreatActorCopy(ID,true,Game.ScriptDate[i][2],Game.ScriptDate[i][3], 101, false,Game.ScriptDate[i][4],Game.ScriptDate[i][5]);
					
					Game.act[ID].IsScriptAction = true;
				    Game.ScriptDate[i][7]= 99;
					break;
				case 35://COPY召唤能力
				
				Game.ScriptDate[i][7]= 99;
					
					break;
				case 36://设置镜头边界
					GameScreen.setCameraBound(Game.ScriptDate[i][1], Game.ScriptDate[i][2]);
					Game.ScriptDate[i][7]= 99;
					break;
				case 37://设置人物透明度
					
					Game.ScriptDate[i][7]= 99;
					break;
				case 38://还原镜头边界
					GameScreen.ResetCameraBound();
					Game.ScriptDate[i][7]= 99;
					break;
				case 39://如何增加乔大金币
					
					wlbBAG.AddMoney(Game.ScriptDate[i][1]);
					
					Game.ScriptDate[i][7]= 99;
					break;	
				case 40://增加乔大道具
					
					 if(Game.ScriptDate[i][1]>0){
						 wlbBAG.setHEROBAG_ADD(Game.ScriptDate[i][1],  Game.ScriptDate[i][2], Game.ScriptDate[i][3], 0, Game.ScriptDate[i][4],  Game.ScriptDate[i][5], -1);
					 }else{
						 wlbBAG.setHEROBAG_ADD(Game.ScriptDate[i][2], Game.ScriptDate[i][3], 0, Game.ScriptDate[i][4]);
					 }
					
					Game.ScriptDate[i][7]= 99;
					
					break;
				case 41://创建QTE
					ID = get_Actor_ID(Game.ScriptDate[i][1]);
					
					// The animation set at index 23 is loaded on first use before the QTE actor
					// that uses it is created.
					if(!ActorData.anim[23].IsOpen){
						ActorData.anim[23].initPic();
					}
					Temp_ID = Game.act[ID].CreatEnemyCopy(ID,true,23, Game.ScriptDate[i][2], 101, false,Game.ScriptDate[i][3],Game.ScriptDate[i][4],true);
					// The QTE actor keeps this row index, and the row waits at status 1.
					GameScreen.act[Temp_ID].ScriptPiont = i;
					
					Game.ScriptDate[i][7]= 1;
					
					break;
					
			case 42://召唤Actor
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
                
				Game.act[ID].CreatEnemyCopy(ID,false,Game.ScriptDate[i][2], Game.ScriptDate[i][3], 100, false,Game.ScriptDate[i][4],Game.ScriptDate[i][5]);
				
			    Game.ScriptDate[i][7]= 99;
				break;
			case 43://如果商店没有购买则跳转
				
					if(wlbMessBuy.IsMess){
						wlbMessBuy.setMessageBuy(Game.ScriptDate[i][1]);
					    if(wlbMessBuy.buylike[wlbMessBuy.MessDalogID]==0){
					    	MessBuy.MessState = 0;
					    	MessBuy.MessShoping = false;
					    }
					}
					
					Game.ScriptDate[i][7]= 99;
					break;
				
			case 44://延时效果
				
				// Counts dispatches of this row: [1]=30 finishes on the 30th call. The counter is
				// shared, so only one delay should run at a time.
				YanShiTime++;
				if(YanShiTime>=Game.ScriptDate[i][1]){
					YanShiTime = 0;
					Game.ScriptDate[i][7]= 99;
				}
				
			break;
			
			case 45://开始计数
				
			break;
			
			case 46://关闭显示按键帮助
				
				// Actor reference is in [2] and the help number in [1]; [3]!=0 passes true.
				ID = get_Actor_ID(Game.ScriptDate[i][2]);
				Game.setKeyHelpNumber(Game.ScriptDate[i][1],ID,Game.ScriptDate[i][3]==0?false:true);
				Game.ScriptDate[i][7]= 99;
				break;
				
		case 50:				
				wlbBAG.ResUse(Game.ScriptDate[i][1]);
				Game.ScriptDate[i][7]= 99;	
				break;	
			
			case 51:	
				int ID1=get_Actor_ID(Game.ScriptDate[i][1]);
				int ID2=get_Actor_ID(Game.ScriptDate[i][2]);

				// Turns actor [1] with respect to actor [2]: when [2] is at or right of [1],
				// [3]==0 passes false to changeLorR and other values pass true; the reverse
				// applies otherwise.
				if(Game.ScriptDate[i][3]==0){						
					if(Game.act[ID2].Xpos>=Game.act[ID1].Xpos){
						GameScreen.act[ID1].changeLorR(false);
						
					 }else{
						GameScreen.act[ID1].changeLorR(true);
					}
				}else{
					if(Game.act[ID2].Xpos>=Game.act[ID1].Xpos){
						GameScreen.act[ID1].changeLorR(true);
						
					}else{
						GameScreen.act[ID1].changeLorR(false);
					}
				}
				Game.ScriptDate[i][7]= 99;
				break;
			case 52:
				
				wlbShop.buttonShop(Game.ScriptDate[i][1], Game.ScriptDate[i][2]);
			    
			     Game.ScriptDate[i][7]= 99;
				break;
		case 53:
				
				wlbShop.IS拍卖 = true;
				Game.ScriptDate[i][7]= 99;
				break;	
			case 54://增加乔大任务
				
				// Runs only once per IsHero index; later rows with the same index only finish.
				if(!Game.IsHero[Game.ScriptDate[i][1]]){
					Game.IsHero[Game.ScriptDate[i][1]] = true;
					TextUtil.releasePrintText(false);
					
					Game.setGaveRes(Game.ScriptDate[i][1]);
				GameData.saveOccupation() ;
						
				}
				Game.ScriptDate[i][7]= 99;
				break;
			case 55://开启或者关闭大关卡技能显示
				
				Game.IsShowGogo = Game.ScriptDate[i][1]==0?true:false;
				
				Game.ScriptDate[i][7]= 99;
				break;
			case 56:
				// Builds item properties on x, adds the item to the bag, shows the equipment
				// screen, and leaves the row waiting with its index in Game.ScriptPiont.
				int x = wlbBAG.setAddProp_ADD(1, 99);
				 
				  wlbBAG.setAddProp_ADD(x, 3, 9);
				  wlbBAG.setAddProp_ADD(x, 4, 9);
				  wlbBAG.setAddProp_ADD(x, 5, 2);
				  wlbBAG.setAddProp_ADD(x, 6, 7);
                wlbBAG.setHEROBAG_ADD(1, 18, 1, 0, 1, 4,x);
				Game.setEquipShow(0);
				Game.ScriptPiont = i;
				Game.ScriptDate[i][7]= 1;
				break;
			case 57://回复英雄的最大血值
				
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
			
				Game.act[ID].HP =Game.act[ID].maxHP;
				Game.ScriptDate[i][7]= 99;
				break;
			case 58://回复英雄的最大血值
				
				// ID is still its per-row start value of 0 here, so the HP restore applies to
				// act[0].
				wlbHeroPop.AddHP(0, -100);
				wlbHeroPop.AddHP(0, -100);
				Game.act[ID].HP = Game.act[ID].maxHP;
				Game.ScriptDate[i][7]= 99;
				break;	
			case 59:
			
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
			    
				Game.act[ID].setEefecr();
				Game.ScriptDate[i][7]= 99;
				
				break;	
			case 60://显示二选一
				
				TextUtil.releasePrintText(false);
				Game.setSelect(DAET.loadStringArray("/storyAbout_data/"+Game.ScriptDate[i][1]+".t"));
				
				Game.ScriptDateID = i;
				
				// The row stays at 0, so setSelect is called again on each pass until the status
				// changes to 99.
				Game.ScriptDate[i][7]= 0;
				break;
			case 61:
				wlbHeroPop.setSkillButton(Game.ScriptDate[i][1], Game.ScriptDate[i][2]==0?true:false);
				wlbHeroPop.setSkilltime(Game.ScriptDate[i][1], 0);
				Game.ScriptDate[i][7]= 99;
				break;	
			case 62://写入数据
				// [1]==0 saves to Game.saveItem; any other value starts a new game, loads that
				// slot, and returns to MainState 2, menu state 0.
				if(Game.ScriptDate[i][1]==0){
					GameData.saveGame(Game.saveItem);
				}else{
					Demo.game.newGame(false);
					
					GameData.loadGame(Game.saveItem);
					
					Game.MainState = 2;
					Game.s_iMenuState = 0;
					
				}
				
			Game.ScriptDate[i][7]= 99;
			break;
			
			case 63://同一地址ID，不同地址ID，进入门的ID
				ID=Game.ScriptDate[i][2];
				
			Game.set_NextLevel_Gate(Game.ScriptDate[i][1],ID,Game.ScriptDate[i][3],Game.ScriptDate[i][4]==1?true:false);
			
			Game.ScriptDate[i][7]= 99;
			break;		
			case 64://同一地址ID，不同地址ID，进入门的ID
				ID=Game.ScriptDate[i][2];
				
			Game.set_NextLevel_Gate(Game.ScriptDate[i][1],ID,Game.ScriptDate[i][3],Game.ScriptDate[i][4]);
			
			Game.ScriptDate[i][7]= 99;
			break;		
			case 65://同一地址ID，不同地址ID，进入门的ID
					ID=Game.ScriptDate[i][2];
					Game.set_NextLevel_coordinate(Game.ScriptDate[i][1],ID, Game.ScriptDate[i][3], Game.ScriptDate[i][4] );
				Game.ScriptDate[i][7]= 99;
				break;
			case 66://同一地址ID，不同地址ID，进入门的ID
					ID=Game.ScriptDate[i][2];
					Game.set_NextLevel_KG(Game.ScriptDate[i][1],ID, Game.ScriptDate[i][3] );
					Game.ScriptDate[i][7]= 99;
					break;
			case 67:

				Game.gotoSecondMenu(Game.ScriptDate[i][1]);
				Game.ScriptDate[i][7]= 99;		
				break;
				
			case 68:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				// As command 7 but vertical: [3]>0 takes actor [3]-1's pixel y as the base for
				// offset [4].
				if(Game.ScriptDate[i][3]>0){
					int copyID = Game.act[Game.ScriptDate[i][3]-1].getYpos()>>8;
					Game.ScriptDate[i][2] = (short) (Game.ScriptDate[i][4]+copyID);
				}
				
				moveActor_Y(ID, Game.ScriptDate[i][2],i,Game.ScriptDate[i][5]);
				
				Game.ScriptDate[i][7]=1;
				
				break;
				
			case 69:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				
				Game.ScriptAction = true;
				GameScreen.act[ID].ScriptPiont = i;
				  GameScreen.act[ID].ChangeToActor(wlbHeroPop.hero_ID, 3);
				  // Offsets are in 8-bit fixed point; Virtue[0] picks the sign of Xoffset, and 69,
				  // 72 and 74 wait at status 1 while 70 finishes at once.
				  GameScreen.act[ID].Yoffset = -MAP.Y_SP<<8;
				  if(GameScreen.act[ID].Virtue[0]){
					  
					  GameScreen.act[ID].Xoffset = -MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }else{
					  GameScreen.act[ID].Xoffset = MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }
				  
				  Game.wav[0].playWAV(false);
				Game.ScriptDate[i][7]=1;
				
				break;		
				
			case 70:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				
				Game.ScriptAction = true;
				GameScreen.act[ID].ScriptPiont = i;
				  GameScreen.act[ID].ChangeToActor(wlbHeroPop.hero_ID, 3);
				  GameScreen.act[ID].Yoffset = -MAP.Y_SP<<8;
				  if(GameScreen.act[ID].Virtue[0]){
					  
					  GameScreen.act[ID].Xoffset = -MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }else{
					  GameScreen.act[ID].Xoffset = MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }
				  
				  Game.wav[0].playWAV(false);
				Game.ScriptDate[i][7]=99;
				
				break;		
			
			case 71:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);

				GameScreen.act[ID].BaoHu();
				Game.ScriptDate[i][7]=99;
				
				break;			
				
			case 72:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				Game.ScriptAction = true;
				GameScreen.act[ID].ScriptPiont = i;
				  GameScreen.act[ID].ChangeToActor(wlbHeroPop.hero_ID, 3);
				  GameScreen.act[ID].Yoffset = -MAP.Y_SP<<8;
				  if(GameScreen.act[ID].Virtue[0]){
					  
					  GameScreen.act[ID].Xoffset = -MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }else{
					  GameScreen.act[ID].Xoffset = MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }
				  
				  Game.wav[0].playWAV(false);
				Game.ScriptDate[i][7]=1;
				break;
		case 73:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				Game.ScriptAction = true;
				GameScreen.act[ID].ScriptPiont = i;
				  GameScreen.act[ID].ChangeToActor(wlbHeroPop.hero_ID, 5);
				  // Unlike 69 to 74, this flips Virtue[0] first, so the X offset follows the new
				  // facing.
				  GameScreen.act[ID].Virtue[0] = !GameScreen.act[ID].Virtue[0];
				  GameScreen.act[ID].Yoffset = -MAP.Y_SP<<8;
				  if(GameScreen.act[ID].Virtue[0]){
					  
					  GameScreen.act[ID].Xoffset = -MAP.X_SP<<8;
					  
				  }else{
					  GameScreen.act[ID].Xoffset = MAP.X_SP<<8;
					  
				  }
				  Game.wav[0].playWAV(false);
				Game.ScriptDate[i][7]=1;
				break;
		case 74:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				
				Game.ScriptAction = true;
				GameScreen.act[ID].ScriptPiont = i;
				  GameScreen.act[ID].ChangeToActor(wlbHeroPop.hero_ID, 3);
				  GameScreen.act[ID].Yoffset = -MAP.Y_SP<<8;
				  if(GameScreen.act[ID].Virtue[0]){
					  
					  GameScreen.act[ID].Xoffset = -MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }else{
					  GameScreen.act[ID].Xoffset = MAP.X_SP<<8;
					  GameScreen.act[ID].Zoffset = -MAP.Y_SP;
					  GameScreen.act[ID].Zoffset_Jump = 1;
				  }
				  
				  Game.wav[0].playWAV(false);
				Game.ScriptDate[i][7]=1;
				
				break;		
		case 75:
				ID = get_Actor_ID(Game.ScriptDate[i][1]);
				
				// Only attaches the actor to this row and waits at status 1.
				GameScreen.act[ID].ScriptPiont = i;
				
				Game.ScriptDate[i][7]=1;
				
				break;		
					
				default :
					// Unknown commands are logged and marked done, so the group can still advance.
					Game.ScriptDate[i][7]= 99;
					System.out.println("Script: err");
					break;
				
				}
					
				}
				
				// Any row below 99, including rows skipped because they were already at 1, keeps
				// the whole group from advancing.
				if(Game.ScriptDate[i][7]<99){
					finish=false;
				}
				
			}
			
			
			if(finish) {
				Game.ScriptPoint+=Max; 
				
				// Past the last row the script has ended: task progress and activations are
				// checked against the gate and Script_ID before Script_ID is cleared.
				if(Game.ScriptPoint>=Game.ScriptDate.length){
					
			for(int i=0;i<wlbTask.V_wlb_story.size();i++){
				// Each story task whose finish gate and script both match the current ones has its
				// progress set to 1.
				if(Game.gate == wlbTask.getTaskFinish_1(wlbTask.getTask_ID(wlbTask.getwlb_story_ID(i)), wlbTask.getwlb_story_ID1(i))&&
						Script_ID == wlbTask.getTaskFinish_2(wlbTask.getTask_ID(wlbTask.getwlb_story_ID(i)), wlbTask.getwlb_story_ID1(i))
				)
				{
					wlbTask.setTask_progress(wlbTask.getTask_ID(wlbTask.getwlb_story_ID(i)), wlbTask.getwlb_story_ID1(i), 1);
					 	
				}
				
			}
			
			for(int i=0;i<wlbTask.V_A_story.size();i++){
				// Each restricted task whose activation gate and script match is sent to GotoTASK
				// with mode 5 and its list index.
				if(wlbTask.getActivate_1(wlbTask.getRestrict_ID(wlbTask.getA_story_ID(i)))==Game.gate&&
						Script_ID==wlbTask.getActivate_2(wlbTask.getRestrict_ID(wlbTask.getA_story_ID(i)))
						){
					wlbTask.GotoTASK(wlbTask.getRestrict_ID(wlbTask.getA_story_ID(i)),5,i);
				}
				
			}
			
		Script_ID = 0;
		
					Game.ScriptDate = null;
					Game.ScriptPoint = 0;
					Game.ScriptAction = false;
					// The battle script flag is cleared together with the main script state.
					Game.ScriptAction_Battle = false;
					System.gc();
					
				}
			}
		}
	}
	
	/**
	 * Places actor Actor_ID at actor Actor_BID plus pixel offsets converted to fixed point, only
	 * when Virtue[2] is set.
	 */
	public static void setBActorXY(int Actor_ID,int Actor_BID,int OffsetX,int OffsetY){
		if(GameScreen.act[Actor_ID]!=null){
			if( GameScreen.act[Actor_ID].Virtue[2]){
			
			GameScreen.act[Actor_ID].Xpos = GameScreen.act[Actor_BID].Xpos+(OffsetX<<8);
		
			GameScreen.act[Actor_ID].Ypos = GameScreen.act[Actor_BID].Ypos+(OffsetY<<8);
			}
		}
	}
	
	
	/**
	 * Decodes a script actor reference: the last digit picks the base and id/10 the offset. Digit
	 * 0 is absolute, 1 role, 2 door, 3 map and 4 other, so 52 gives 5 + Door_Start. Digits 5 to 9
	 * give slot 0.
	 */
	public static int get_Actor_ID(int id){
		int ID=0;
		if(id%10==0){
			ID=(short)(id/10);
		}else if(id%10==1){
			ID=(short)(id/10+role_Start);
		}else if(id%10==2){
			ID=(short)(id/10+Door_Start);
		}else if(id%10==3){
			ID=(short)(id/10+Map_Start);
		}else if(id%10==4){
			ID=(short)(id/10+Othor_Start);
		}
		return ID;
	}
	
	
	/**
	 * Finds the first slot from ID up whose Virtue[3] is clear, by recursion, and turns it into a
	 * copy of CreatAcotrID. It returns -1 once ID passes NewActorEndID + HeroAP, e.g. 16 + 10 = 26
	 * allows slots up to 26.
	 */
	static int CreatActorCopy1(int CreatAcotrID,int ID,int type,int state,boolean LR,int Xoffest,int Yoffest ){
		if(ID>=NewActorEndID+1+HeroAP){
			ID = -1;
			
		}
		else if(GameScreen.act[ID].Virtue[3]){
			ID = CreatActorCopy1(CreatAcotrID,ID+1,type,state,LR,Xoffest,Yoffest);
			
		}else{	
			
		Actor a = Game.act[CreatAcotrID];
		
		GameScreen.act[ID].myID = CreatAcotrID;
		GameScreen.act[ID].Virtue[0] = LR;
		GameScreen.act[ID].Virtue[1] =a.Virtue[1];
		GameScreen.act[ID].Virtue[2] = true;
		GameScreen.act[ID].Virtue[3] = true;
		
		GameScreen.act[ID].ActorLv = a.ActorLv;
		
		// LR sets the facing, and the X offset is subtracted when LR is true and added otherwise,
		// so it points the way the copy faces.
		if(LR){
			GameScreen.act[ID].Xpos = (a.Xpos)-(Xoffest<<8);
		}else{
			GameScreen.act[ID].Xpos = (a.Xpos)+(Xoffest<<8);
		}
		
		GameScreen.act[ID].Ypos = (a.Ypos)+(Yoffest<<8);
		
		GameScreen.act[ID].DieCount = a.DieCount;
		
		GameScreen.act[ID].m_iKeyIndex = a.m_iKeyIndex;
		GameScreen.act[ID].NoMapDeskCollide = a.NoMapDeskCollide;
		
		GameScreen.act[ID].ChangeToActor(type, state);
			
		}
		
		return ID;
	}
	
	
	/**
	 * A new table on each call: row 0 lists three states, row 1 five; command 33 reads entry 0 of
	 * the row chosen by [3].
	 */
	public static int[][] wlbDongZuo(){//返回动作
		int[][] wlbDongZuo = new int[][]{{14,20,0},{25,34,35,38,39}};
		
		return wlbDongZuo;
		
	}
	
	
	public static void setGameCG(int ID){
	}
	/**
	 * Wraps the text at width/fontWidth - 1 characters, e.g. 240/12 - 1 = 19, then switches
	 * MainState to 16.
	 */
	public static void setStory(int s){
		String ddd =DAET.loadStringArray("/storyAbout_data/"+s+".t");
		if(ddd==null){
			ddd = Text.renderDalog_ABOUT(s);
		}
		
		TextUtil.preamble_text = TextUtil.splitString(ddd, Game.width/Graphics_B.getFontWidth()-1);
		
		Game.MainState = 16;
	}
	/**
	 * Changes gate without a stored position: GoMap stays unarmed, so the hero keeps whatever
	 * position the new map gives.
	 */
	public static void setGoMap(int num){
		Game.gate = num;
		Game.s_iMainCounter = 0;
		
		MAP.BlackScreen = true;
		
		Game.MainState = 2;
	}
	
	
	/**
	 * Applies a position stored by setGoMap once. When the stored facing differs, the X offsets
	 * and s_iSnailX are negated and both hit boxes recomputed, so the sprite mirrors around its
	 * position; the camera then scrolls to the camera actor.
	 */
	public static void GoMap( int Level ) {
		if( !IsOn )
			return;

		Actor act = Game.act[ Game.HeroPoint ];
		act.Xpos = px << 8;
		act.Ypos = py << 8;
		
		if( act.Virtue[ 0 ] != pf ) {
			act.Virtue[ 0 ] = pf;
			act.Xoffset = -act.Xoffset;
			act.Xoffset_Jump = -act.Xoffset_Jump;
			act.s_iSnailX = -act.s_iSnailX;
		
			act.getGreenBox( false );
			act.getBlueBox( false );
		}
		GameScreen.cameraScroll( true , Game.act[ Game.CameraPoint ] );
		IsOn = false;
}
	/**
	 * Stores the target gate, pixel position and facing (IS 0 faces one way, anything else the
	 * other). It arms GoMap and starts the map change with a black screen in MainState 2.
	 */
	public static void setGoMap(int num,int X,int Y,int IS){
		Old_gate =num;
		Old_Door_X = X;
		Old_Door_Y = Y;
		Old_DIR = IS;
		
		px = X;
		py = Y;
		if(IS==0){
			pf = false;
		}else{
			pf = true;
		}
		IsOn = true;
		Game.gate = num;
		
		Game.s_iMainCounter = 0;
		
		MAP.BlackScreen = true;
		
		Game.MainState = 2;
	}
	
	/**
	 * Absolute pixel position, converted to 8-bit fixed point; actors with Virtue[3] clear are
	 * left alone.
	 */
	public static void setActorXY(int Actor_ID,int x,int y){
		if(Game.act[Actor_ID]!=null&&Game.act[Actor_ID].Virtue[3]){
			Game.act[Actor_ID].Xpos = x<<8;
			Game.act[Actor_ID].Ypos = y<<8;
		}
	
	}
	public static void setCopyActorXY(int Actor_ID,int CopyActor_ID,int X,int Y){
		if(Game.act[Actor_ID]!=null){
			Game.act[Actor_ID].Xpos = Game.act[CopyActor_ID].Xpos+(X<<8);
			Game.act[Actor_ID].Ypos = Game.act[CopyActor_ID].Ypos+(Y<<8);
		}
	
	}
	/**
	 * Sets the X target and links the actor to the script row. State -1 uses resetMove for the
	 * hero and state 2 for others. The actor turns toward the target: a target on the right passes
	 * false to changeLorR, and an equal x leaves the facing as it is.
	 */
	public static void moveActor_X(int Actor_ID,int x,int ScriptID,int ActorState){
		if (GameScreen.act[Actor_ID] != null&& GameScreen.act[Actor_ID].Virtue[3]) {	
		Game.ScriptAction = true;
		Game.act[Actor_ID].MoveToX = x;
		Game.act[Actor_ID].ScriptPiont = ScriptID;
	                if(ActorState==-1){
	                	if(Actor_ID==Game.HeroPoint){
				resetMove();
	                	}else{
	                		GameScreen.act[Actor_ID].gotoState(2, true);
	                	}
			
	          }else{
	        	  GameScreen.act[Actor_ID].gotoState(ActorState, true);
	          }
			if (Game.act[Actor_ID].Xpos >> 8 < x) {
				
				GameScreen.act[Actor_ID].changeLorR(false);
				
			} else if (Game.act[Actor_ID].Xpos >> 8 > x) {
				GameScreen.act[Actor_ID].changeLorR(true);
				
			}

		}
	
	}
	/**
	 * State -1 picks a state from the direction: the hero uses 3 when the target y is greater and
	 * 2 when smaller, other actors use 4 and 3. An equal y changes nothing.
	 */
	public static void moveActor_Y(int Actor_ID,int y,int ScriptID,int ActorState){
				if (GameScreen.act[Actor_ID] != null&& GameScreen.act[Actor_ID].Virtue[3]) {	
					Game.ScriptAction = true;
		GameScreen.act[Actor_ID].MoveToY = y;
		GameScreen.act[Actor_ID].ScriptPiont = ScriptID;
		if (ActorState == -1) {
			if(Actor_ID==Game.HeroPoint){
			
			if ((GameScreen.act[Actor_ID].getYpos()>>8)<y) {
				GameScreen.act[Actor_ID].gotoState(3, true);
				
			} else if ((GameScreen.act[Actor_ID].getYpos()>>8)>y) {
				GameScreen.act[Actor_ID].gotoState(2, true);
				
			}
			}else{
				if ((GameScreen.act[Actor_ID].getYpos()>>8)<y) {
					GameScreen.act[Actor_ID].gotoState(4, true);
					
				} else if ((GameScreen.act[Actor_ID].getYpos()>>8)>y) {
					GameScreen.act[Actor_ID].gotoState(3, true);
					
				}
				
			}
			
		}else{
			GameScreen.act[Actor_ID].gotoState(ActorState, true);
			
		}
		
		}
	
	}
	
	
	/**
	 * A nonzero AnimType swaps the actor's type with ChangeToActor; 0 only changes state. The row
	 * index is stored in ScriptPiont in both cases.
	 */
	public static void setActorState(int Actor_ID,int state,boolean reset,int AnimType,int ScriptID){
		if(GameScreen.act[Actor_ID]!=null){
			
			if( AnimType!= 0 ){//输入敌人类型测试
				GameScreen.act[Actor_ID].ChangeToActor(AnimType, state,true);
			}
			else{
				GameScreen.act[Actor_ID].gotoState(state, true);
			}
			if(reset)
				GameScreen.act[Actor_ID].resetAnim(false);
			GameScreen.act[Actor_ID].ScriptPiont = ScriptID;
      
		}

	}
	
	private static void resetAction(){
		
		Actor act = GameScreen.act[ Game.HeroPoint ];
		act.ChangeToActor(wlbHeroPop.hero_ID, 0);
		
	}
	private static void resetAction2(){
		
		Actor act = GameScreen.act[ Game.HeroPoint ];
		act.ChangeToActor(wlbHeroPop.hero_ID, 7);
		
	}
	/**
	 * The hero is reloaded as wlbHeroPop.hero_ID in state 1; moveActor_X uses this for the hero
	 * when no state is given.
	 */
	public static void resetMove(){
		
		Actor act = GameScreen.act[ Game.HeroPoint ];
		act.ChangeToActor(wlbHeroPop.hero_ID, 1);
		
	}
	public static void setActorDirection(int Actor_ID,boolean direct){
		
		// Inverted on purpose: true passes false to changeLorR.
		if(GameScreen.act[Actor_ID]!=null)
		GameScreen.act[Actor_ID].changeLorR(direct==true?false:true);
	}
	
	public static void setActorVisible(int Actor_ID,boolean show){
		
		// This flag is what the trigger checks and setActorXY test, so hiding an actor also
		// removes it from those scans.
		if(GameScreen.act[Actor_ID]!=null)
		GameScreen.act[Actor_ID].Virtue[3] = show;
	}
	public static void setActorDie(int Actor_ID){
		if(GameScreen.act[Actor_ID]!=null){

			// Virtue[2] is cleared before setDie; setBActorXY skips actors with it clear.
			GameScreen.act[Actor_ID].Virtue[2] = false;
			GameScreen.act[Actor_ID].setDie();
		
		}
	}
	
	public static void initMap(int gate){
		
		// The terrain file index is column 0 of the scene data, e.g. 7 loads "/m_date/p7.DAT"; the
		// camera then goes back to the origin and its default bounds.
		int wlb = wlbScript.getSceneData(gate)[0];
		String strwlb = wlb+"";
		MAP.initTerrain("/m_date/p"+strwlb+".DAT");
		GameScreen.CameraX = 0;
		GameScreen.CameraY = 0;
		GameScreen.ResetCameraBound();
	}
	
	
	/**
	 * Places the QTE key actor in slot QTEKEYID at actor a's position, y lowered by a's green box
	 * [1]. It uses animation set 5 with state QTE, or a random one from Common.getRandom(|QTE|)
	 * when QTE is negative, then resets key 0.
	 */
	static void setFireQTE(Actor a,int QTE,int QTE_Time){
		int ID = QTEKEYID;
		Game.act[ID].myID = a.myID;
		Game.act[ID].Virtue[0] = false;
		Game.act[ID].Virtue[1] = false;
		Game.act[ID].Virtue[2] = a.Virtue[2];
		Game.act[ID].Virtue[3] = a.Virtue[3];
		Game.act[ID].Xpos = a.Xpos;
		
		Game.act[ID].Ypos = a.Ypos+(a.getGreenBox(false)[1]<<8);
		
		Game.act[ID].Zpos = a.Zpos;
		
		if(QTE<0){
			Game.act[ID].ChangeToActor(5, Common.getRandom(Math.abs(QTE))) ;
		}else{
			Game.act[ID].ChangeToActor(5, QTE) ;
		}
		
		Game.act[ID].waitfor(0);
		
		QTE_State = 0;
		QTE_TIME = QTE_Time;
		Game.resetKey(0);
		
	}
	
	/**
	 * Kills the key actor only when it still belongs to a, so a QTE started for another actor is
	 * left running.
	 */
	static void closeQTE(Actor a){
		int ID = QTEKEYID;
		
		if(Game.act[ID].myID==a.myID){
			
			Game.act[ID].setDie();
		}
	}
	
	
	/**
	 * Builds Game.s_byScript as 11-int actor records in a fixed order: hero, Affiliated, NewActor,
	 * heroAP, enemyAP, SuoPing, money, role scripts, map scripts, doors, other. It then sets every
	 * range field from the running totals. All range math assumes lengths that are multiples of
	 * 11.
	 */
	public static void  initActorScript(int gate){
		
		// 每11个数值为一个角色记录
		int[] hero = new int[]{
				wlbHeroPop.hero_ID,0,12,0,0,0,0,48,480,0,100,
				(short)wlbHeroPop.heroInitRes[0],0,20,0,0,0,0,48,576,0,100,
				1,0,20,0,0,0,0,48,576,0,100,
				1,0,20,0,0,0,0,0,0,0,101
				};
				// Gates below 100 use a three-record hero block instead of four, which shifts
				// every later range down by one record.
				if(gate<100){
				hero= new int[]{
						66,0,12,0,0,0,0,48,240,0,100,
						4,0,20,0,0,0,0,48,576,0,100,
						4,0,20,0,0,0,0,48,576,0,100
						};
				}
				int[] Affiliated = new int[]{
						4,0,20,0,0,0,0,0,0,0,101,
						4,0,20,0,0,0,0,0,0,0,101
						};
				
				int[] Acotr = new int[]{
						4,0,20,0,0,0,0,0,0,0,101,
						24,0,20,0,0,0,0,0,0,0,101,
						25,0,20,0,0,0,0,0,0,0,101,
						26,0,20,0,0,0,0,0,0,0,101,
						27,0,20,0,0,0,0,0,0,0,101,
						28,0,20,0,0,0,0,0,0,0,101,
						29,0,20,0,0,0,0,0,0,0,101,
						30,0,20,0,0,0,0,0,0,0,101,
						31,0,20,0,0,0,0,0,0,0,101,
						32,0,20,0,0,0,0,0,0,0,101,
						36,0,20,0,0,0,0,0,0,0,101,
						37,0,20,0,0,0,0,0,0,0,101,
						39,0,20,0,0,0,0,0,0,0,101,
						43,0,20,0,0,0,0,0,0,0,101
						};
				
				int[] heroAP = new int[]{
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101
						};
				
				int[] enemyAP = new int[]{
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101,
						4,0,84,0,0,0,0,0,0,0,101
						};
				
				int[] SuoPingAcotr = new int[]{
						4,0,84,0,0,0,0,0,0,0,101
						};
				
				int[] moneyAcotr = new int[]{
						4,0,84,0,0,0,0,0,0,0,100
								};
				
				 // Role and map scripts come from the resources for scene column 1; wlbScript's
				 // built-in tables are appended after each.
				 int[] Script =DAET.initActorScript("/s_date/b_script"+wlbScript.getSceneData(gate)[1]+".bin");
				
				 int[] m_Script =DAET.initActorScript("/m_s_date/m_script"+wlbScript.getSceneData(gate)[1]+".bin");
				
				// Called here for its records, but it also sets px, py, Othor_date and the
				// Distance fields.
				int[] Othor_data = ScriptControl.getOthor_date(gate);

	    int len_0 = 0;
	    int len_1 = 0;
	    int len_2 = 0;
	    int len_3 = 0;
	    int len_4 = 0;
	    int len_5 = 0;
	    int len_6 = 0;
	    int len_7 = 0;
	    int len_8 = 0;
	    int len_9 = 0;
	    int len_10 = 0;
	    int len_11 = 0;
	    int len_12= 0;
	    if (hero != null){
	    	len_0 = hero.length;
	    }
	    if (Affiliated != null){
	    	len_1 = Affiliated.length;
	    }
	    if (Acotr != null){
	    	len_2 = Acotr.length;
	    }
	    if (heroAP != null){
	    	len_3 = heroAP.length;
	    }
	    if (enemyAP != null){
	    	len_4 = enemyAP.length;
	    }
	    if (SuoPingAcotr != null){
	    	len_5 = SuoPingAcotr.length;
	    }
	    if (moneyAcotr != null){
	    	len_6 = moneyAcotr.length;
	    }
	    if (Script != null){
	    	len_7 = Script.length;
	    }
	    if(wlbScript.get_s_date(wlbScript.getSceneData(gate)[1])!=null){
		    len_8 = (wlbScript.get_s_date(wlbScript.getSceneData(gate)[1])).length;
	    }
	    if (m_Script != null){
	    	len_9 = m_Script.length;
	    }
	    if(wlbScript.get_m_s_date(wlbScript.getSceneData(gate)[1])!=null){
		    len_10 = (wlbScript.get_m_s_date(wlbScript.getSceneData(gate)[1])).length;
	    }
	    
	    if(wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1])!=null){
	    	
		    len_11 = wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]).length;
	    }
	    
	    if(Othor_data!=null){
		    len_12 = (Othor_data).length;
	    }
	    
	    // Example for a gate of 100 or above: 4 hero records give Affiliated 4..6, NewActor 6..20,
	    // heroAP 20..30, enemyAP 30..39, SuoPing 39..40, money 40..41, and role_Start 41.
	    Affiliated_Start = len_0/11;
	    Affiliated_End = (len_0 + len_1)/11;
	    NewActor_Start = (len_0 + len_1)/11;
	    NewActor_End = (len_0 + len_1 + len_2)/11;
	    heroAP_Start = (len_0 + len_1 + len_2)/11;
	    heroAP_End = (len_0 + len_1 + len_2+len_3)/11;
	    enemyAP_Start = (len_0 + len_1 + len_2+len_3)/11;
	    enemyAP_End =(len_0 + len_1 + len_2+len_3+len_4)/11;
	    money_Start = (len_0 + len_1 + len_2+len_3+len_4+len_5)/11;
	    money_End = (len_0 + len_1 + len_2+len_3+len_4+len_5+len_6)/11;
	    
	    // The role range spans both the resource role scripts and wlbScript's built-in ones.
	    role_Start = (len_0 + len_1 + len_2+len_3+len_4+len_5+len_6)/11;
	    role_End = (len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8)/11;
	    
	    Map_Start = (len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8)/11;
	    Map_End =(len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10)/11;
	    
	    Door_Start = (len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10)/11;
	    Door_End =(len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10+len_11)/11;
	    
	    Othor_Start =(len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10+len_11)/11;
	    Othor_End =(len_0 + len_1 + len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10+len_11+len_12)/11;
	    
	    HeroStartEnd = (short) (hero.length/11-1);
	    HeroAP = (short) (heroAP.length/11);
	    
	    // These two divide by Game.ScriptDateLen rather than 11, so they match the ranges above
	    // only when that is 11.
	    NewActorBeganID = (hero.length+len_1)/Game.ScriptDateLen;
	    NewActorEndID = (hero.length+len_1+len_2)/Game.ScriptDateLen;
	    SuoPingAcotrNum = SuoPingAcotr.length/11;
	    AcotrChang = (short) (enemyAP.length/11);
	    // Counts from the built-in tables: with 4 hero records, HeroStartEnd 3, HeroAP 10 and
	    // AcotrChang 9 give SuoPingAcotrStart 22, EnemyCopyID 14 and moneyStart 23.
	    SuoPingAcotrStart = HeroAP+AcotrChang+HeroStartEnd;
	    EnemyCopyID = HeroAP+HeroStartEnd+1;
	    moneyStart = HeroAP+AcotrChang+HeroStartEnd+SuoPingAcotrNum;
	    moneyNUM = moneyAcotr.length/11;
	 
	    MapActorBeganID =(hero.length+len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8)/Game.ScriptDateLen;
	    MapActorEndID =(hero.length+len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10)/Game.ScriptDateLen;
	    
	    // Sized to the sum of all blocks; each copy below starts at the running total of the
	    // blocks before it, so order must match the range math.
	    Game.s_byScript = new int[hero.length+len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10+len_11+len_12];
	    System.out.println("len_12 = "+len_12);

        System.arraycopy(hero,0, Game.s_byScript, 0,hero.length);
        
        if(len_1>0)
        System.arraycopy(Affiliated,0, Game.s_byScript, (hero.length),len_1);
        if(len_2>0)
        System.arraycopy(Acotr,0, Game.s_byScript, (hero.length + len_1),len_2);
        if(len_3>0)
        System.arraycopy(heroAP,0, Game.s_byScript, (hero.length + len_1+len_2),len_3);
        if(len_4>0)
        System.arraycopy(enemyAP,0, Game.s_byScript, (hero.length + len_1+len_2+len_3),len_4);
        if(len_5>0)
        System.arraycopy(SuoPingAcotr,0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4),len_5);
        if(len_6>0)
        System.arraycopy(moneyAcotr,0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5),len_6);
        if(len_7>0)
        System.arraycopy(Script,0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6),len_7);
        if(len_8>0)
        System.arraycopy(wlbScript.get_s_date(wlbScript.getSceneData(gate)[1]),0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6+len_7),len_8);
        if(len_9>0)
        System.arraycopy(m_Script,0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8),len_9);
        if(len_10>0)
        System.arraycopy(wlbScript.get_m_s_date(wlbScript.getSceneData(gate)[1]),0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9),len_10);
        if(len_11>0)
        System.arraycopy(wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]),0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10),len_11);
        if(len_12>0)
            System.arraycopy(Othor_data,0, Game.s_byScript, (hero.length + len_1+len_2+len_3+len_4+len_5+len_6+len_7+len_8+len_9+len_10+len_11),len_12);
        
        // Given the int length of the table, not the record count.
        GameScreen.initActor(Game.s_byScript.length);
        
	}
	/**
	 * Turns a grid of shorts into actor records. Each nonzero cell becomes one record: type
	 * |value|, state 12 for positive and 13 for negative, x at the column centre past MAP.Wall_W,
	 * y = row * Space_W. It returns null when the file is missing or has no nonzero cell.
	 */
	public static int[] getOthor_date(int gate){
		int [] data = null;
		short[][] data1 =DAET.loadShortArrayTwo1("/othor_data/"+wlbScript.getSceneData(gate)[1]+".data");
		
		ScriptControl.px = MAP.Wall_W;
		
		int NUM = 0;
		if(data1!=null){
			// The grid height in pixels is used both as py here and as Game.Distance_Max below.
			ScriptControl.py = (data1.length)*MAP.Space_W;
			Othor_date = new int[data1.length][2];
			for (int i = 0; i < data1.length; i++) {
				Othor_date[i][0] = NUM;
				// First pass counts nonzero cells to size the array and records per-row start and
				// end counts, e.g. a first row {0,5,-7} gives Othor_date[0] = {0,2}.
				for (int j = 0; j < data1[i].length; j++) {
					if(data1[i][j]!=0){
						NUM++;
						
					}
				
				}
				Othor_date[i][1] = NUM;
			}
			
			data = null;
			if(NUM>0)
			data = new int[NUM * 11];
			
			NUM = 0;
			for (int i = 0; i < data1.length; i++) {
				
				for (int j = 0; j < data1[i].length; j++) {
					
					if(data1[i][j]!=0){
						// For that row the 5 becomes type 5, state 12 in column 1, and the -7 type
						// 7, state 13 in column 2; x is Wall_W + Space_W*j + Space_W/2.
						data[0+NUM*11] = Math.abs(data1[i][j]);
						data[1+NUM*11] = 0;
						data[2+NUM*11] = data1[i][j]>0?12:13;
						data[3+NUM*11] = 0;
						data[4+NUM*11] = 0;
						data[5+NUM*11] = 0;
						data[6+NUM*11] = 0;
						data[7+NUM*11] = MAP.Wall_W+MAP.Space_W*j+((MAP.Space_W)/2);
						data[8+NUM*11] = MAP.Space_W*(i);
						
						data[9+NUM*11] = 0;
						data[10+NUM*11] = 100;
						
						NUM++;
					}
					
				}
			}
			Game.Distance_Max = (data1.length)*MAP.Space_W;
			Game.Distance_index = 0;
			return data;
		}else{
			return data;
		}
		
	}

}
