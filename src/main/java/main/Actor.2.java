package main;

import wlb.wlbHeroPop;
import wlb.wlbSoulDrain;
import wlb.wlbTask;

/**
 * Actors live in the fixed GameScreen.act array. Each Creat*Copy method claims a free slot in its
 * own index range, and Virtue[3] marks a slot as taken.
 */
public class Actor {

	/**
	 * Scan offsets into each slot range. Each resets to 0 after a successful claim, so the next
	 * search starts again at the range start.
	 */
	public static int ActorCopyIDIndex=0;
	public static int EnemyCopyIDIndex=0;
	public static int HeroCopyIDIndex=0;
	public static int MoneyCopyIDIndex=0;
	public int		Xpos;
	public int		Ypos;
	int		Zpos;
	public int 		ActorType;
	public int	 	ActorState;
	public int	 	myID;
	public int		HeroBaoHu_ID=-1;
	public int		Skill_ID=-1;
	int		ActorLv;
	boolean boss;
	int		DieCount;
	int		m_iKeyIndex;
	int		Exceptive;
	public boolean[] Virtue;
	boolean NoMapDeskCollide;
	/**
	 * 是否开启复活术 
	 */
	boolean IsKeFuHuo=false;
	public int CreatActorCopy(
			int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			int Layer,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest,
			int LV){
		// Recursion steps past taken slots one at a time, so its depth is at most the size of the
		// range. A full range returns -1 and claims nothing.
		int ID = ScriptControl.NewActorBeganID+ActorCopyIDIndex;
		if(ID>=ScriptControl.NewActorEndID){
			ActorCopyIDIndex=0;
			ID=-1;return ID;
		}else{
			if(GameScreen.act[ID].Virtue[3]){
				ActorCopyIDIndex++;
				return CreatActorCopy(CreatAcotrID,IsGenSui,type,state,Layer,LR, Xoffest,Yoffest);
			}
			if(IsGenSui){
				GameScreen.act[ID].GenSuiActorID=CreatAcotrID;
			}else{
				GameScreen.act[ID].GenSuiActorID=-1;
			}
			// A negative creator ID means the offsets are absolute map coordinates. Otherwise they
			// are relative to this actor.
			if(CreatAcotrID<0){
				GameScreen.act[ID].Virtue[0]=LR;
				// Positions are fixed point with 8 fractional bits, so an offset of 3 pixels
				// becomes 768.
				GameScreen.act[ID].Xpos=Xoffest<<8;
				GameScreen.act[ID].Ypos=Yoffest<<8;
			}else{
				GameScreen.act[ID].Virtue[0]=LR;
				GameScreen.act[ID].Virtue[1]=Virtue[1];
				GameScreen.act[ID].Virtue[2]=Virtue[2];
				// The copy takes Virtue[3] from its creator, so it is marked taken only if the
				// creator is.
				GameScreen.act[ID].Virtue[3]=Virtue[3];
				// When LR is set the horizontal offset is mirrored: Xoffest 10 moves the copy 2560
				// units left instead of right.
				if(LR){
					GameScreen.act[ID].Xpos=Xpos-(Xoffest<<8); 
				}else{
					GameScreen.act[ID].Xpos=Xpos+(Xoffest<<8); 
				}
				GameScreen.act[ID].Ypos=Ypos+(Yoffest<<8); 
				GameScreen.act[ID].Zpos=Zpos;
				if(IsGenSui){
					GameScreen.act[ID].GenSuiActorX=Xoffest;
					GameScreen.act[ID].GenSuiActorY=Yoffest;
				}else{
					GameScreen.act[ID].GenSuiActorX=0;
					GameScreen.act[ID].GenSuiActorY=0;
				}
				
				GameScreen.act[ID].Skill_ID=Skill_ID;

				GameScreen.act[ID].DieCount=DieCount;
				GameScreen.act[ID].m_iKeyIndex=m_iKeyIndex;
				GameScreen.act[ID].ActorLv=LV;
				GameScreen.act[ID].ChangeToActor(type, state);
				GameScreen.act[ID].ActorLayer=Layer;
				ActorCopyIDIndex=0;
				Exceptive=1;
			}
		}

		return ID;
	}
	public int CreatEnemyCopy(int CreatAcotrID , 
			int type,		 
			int state	){
		return CreatEnemyCopy(CreatAcotrID,false,type,state,101,false,0,0,false);
	}
	public int CreatEnemyCopy(int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state	){
		return CreatEnemyCopy(CreatAcotrID,IsGenSui,type,state,101,false,0,0,false);
	}
	public int CreatEnemyCopy(int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			int Ceng		 
			){
		return CreatEnemyCopy(CreatAcotrID,IsGenSui,type,state,Ceng,false,0,0,false);
	}
	public int CreatEnemyCopy(
			int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			int Layer,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest ){
		return CreatEnemyCopy(CreatAcotrID,IsGenSui,type,state,Layer,LR,Xoffest,Yoffest,false);
	}
	int CreatEnemyCopy(
			int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			int Layer,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest,
			boolean IS ){
		int ID = ScriptControl.enemyAP_Start+EnemyCopyIDIndex;
		if(ID>=ScriptControl.enemyAP_End){
			EnemyCopyIDIndex=0;
			ID =-1;return ID;
		}else{
			if(GameScreen.act[ID].Virtue[3]){
				EnemyCopyIDIndex++;
				return CreatEnemyCopy(CreatAcotrID,IsGenSui,type,state,Layer,LR, Xoffest,Yoffest);
			}
			if(IsGenSui){
				GameScreen.act[ID].GenSuiActorID=CreatAcotrID;
			}else{
				GameScreen.act[ID].GenSuiActorID=-1;
			}
			if(CreatAcotrID<0){
				GameScreen.act[ID].Virtue[0]=LR;
				GameScreen.act[ID].Xpos=Xoffest<<8;
				GameScreen.act[ID].Ypos=Yoffest<<8;
				
			}else{
				GameScreen.act[ID].Virtue[0]=LR;
				if(LR){
					GameScreen.act[ID].Xpos=Xpos-(Xoffest<<8); 
				}else{
					GameScreen.act[ID].Xpos=Xpos+(Xoffest<<8); 
				}
				GameScreen.act[ID].Ypos=Ypos+(Yoffest<<8); 
				
			}
			GameScreen.act[ID].myID=ID;
			GameScreen.act[ID].Virtue[1]=Virtue[1];
			GameScreen.act[ID].Virtue[2]=Virtue[2];
			GameScreen.act[ID].Virtue[3]=Virtue[3];
			if(IsGenSui){
				GameScreen.act[ID].GenSuiActorX=Xoffest;
				GameScreen.act[ID].GenSuiActorY=Yoffest;
			}else{
				GameScreen.act[ID].GenSuiActorX=0;
				GameScreen.act[ID].GenSuiActorY=0;
			}
			
			GameScreen.act[ID].Skill_ID=Skill_ID;

			GameScreen.act[ID].Zpos=Zpos;

			GameScreen.act[ID].DieCount=DieCount;
			GameScreen.act[ID].m_iKeyIndex=m_iKeyIndex;
			// A copy made by the hero takes the hero's current level rather than this actor's
			// stored level.
			if(myID == Game.HeroPoint)
				GameScreen.act[ID].ActorLv=wlb.wlbHeroPop.getHeroLV(0);
			else
				GameScreen.act[ID].ActorLv=ActorLv;
			// The new enemy always starts with at least 1 HP before its type and state are
			// applied.
			if(GameScreen.act[ID].HP<=0)
				GameScreen.act[ID].HP=1;
			GameScreen.act[ID].ChangeToActor(type, state);
			GameScreen.act[ID].ActorLayer=Layer;
			EnemyCopyIDIndex=0;
			Exceptive=1;
		}

		return ID;
	}
	public int CreatHeroCopy(int CreatAcotrID,  		 
			int type,		 
			int state	){
		return CreatHeroCopy(CreatAcotrID,false,type,state,false,0,0);
	}
	public int CreatHeroCopy(int CreatAcotrID,  		 
			int type,		 
			int state	, 
			boolean LR){
		return CreatHeroCopy(CreatAcotrID,false,type,state,LR,0,0);
	}
	int CreatHeroCopy(int CreatAcotrID,  		 
			int type,		 
			int state,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest){
		return CreatHeroCopy(CreatAcotrID,false,type,state,LR,Xoffest,Yoffest);
	}
	int CreatHeroCopy(int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest){
		int ID = ScriptControl.heroAP_Start+HeroCopyIDIndex;
		// Unlike the other ranges, a full hero range never fails. Its first slot is freed and
		// taken over.
		if(ID>=ScriptControl.heroAP_End){
			// all slots taken: reuse the first one
			HeroCopyIDIndex=0;
			ID =ScriptControl.heroAP_Start+HeroCopyIDIndex;
			GameScreen.act[ID].Virtue[3]=false;
		}
		if(GameScreen.act[ID].Virtue[3]){
			HeroCopyIDIndex++;
			return CreatHeroCopy(CreatAcotrID,IsGenSui,type,state,LR, Xoffest,Yoffest);
		}
		if(IsGenSui){
			GameScreen.act[ID].GenSuiActorID=CreatAcotrID;
		}else{
			GameScreen.act[ID].GenSuiActorID=-1;
		}
		GameScreen.act[ID].myID=ID;
		if(CreatAcotrID<0){
			GameScreen.act[ID].Virtue[0]=LR;
			GameScreen.act[ID].Xpos=Xoffest<<8;
			GameScreen.act[ID].Ypos=(Yoffest<<8)+1;
			GameScreen.act[ID].Zpos=0;
		}else{
			GameScreen.act[ID].Virtue[0]=LR;
			if(LR){
				GameScreen.act[ID].Xpos=Xpos-(Xoffest<<8); 
			}else{
				GameScreen.act[ID].Xpos=Xpos+(Xoffest<<8); 
			}
			GameScreen.act[ID].Ypos=Ypos+(Yoffest<<8); 
			GameScreen.act[ID].Zpos=Zpos;
		}
		if(IsGenSui){
			GameScreen.act[ID].GenSuiActorX=Xoffest;
			GameScreen.act[ID].GenSuiActorY=Yoffest;
		}else{
			GameScreen.act[ID].GenSuiActorX=0;
			GameScreen.act[ID].GenSuiActorY=0;
		}
		GameScreen.act[ID].ActorLayer=100;

		GameScreen.act[ID].Skill_ID=Skill_ID;
		
		GameScreen.act[ID].Virtue[0]=LR;
		GameScreen.act[ID].Virtue[2]=Virtue[2];
		GameScreen.act[ID].Virtue[3]=Virtue[3];
		GameScreen.act[ID].ActorLv=ActorLv;
		GameScreen.act[ID].DieCount=DieCount;
		GameScreen.act[ID].m_iKeyIndex=m_iKeyIndex;
		GameScreen.act[ID].NoMapDeskCollide=NoMapDeskCollide;
		GameScreen.act[ID].ChangeToActor(type, state);

		HeroCopyIDIndex=0;
		Exceptive=1;
		return ID;
	}
	/**
	 * 创建掉落物
	 */
	int CreatMoneyCopy(int CreatAcotrID,  		 
			int type,		 
			int state,		 
			boolean LR){
		int ID = ScriptControl.moneyStart+MoneyCopyIDIndex;
		if(ID>=ScriptControl.moneyStart+ScriptControl.moneyNUM){
			MoneyCopyIDIndex=0;
			ID=-1;return ID;
		}else{
			if(GameScreen.act[ID].Virtue[3]){
				MoneyCopyIDIndex++;
				return CreatMoneyCopy(CreatAcotrID,type,state,LR);
			}
			
			GameScreen.act[ID].GenSuiActorID=-1;
			
			GameScreen.act[ID].Virtue[1]=Virtue[1];
			GameScreen.act[ID].Xpos=Xpos; 
			GameScreen.act[ID].Ypos=Ypos; 
			GameScreen.act[ID].ActorLayer=100;

			GameScreen.act[ID].Virtue[0]=LR;
			GameScreen.act[ID].Virtue[2]=Virtue[2];
			GameScreen.act[ID].Virtue[3]=Virtue[3];
			GameScreen.act[ID].ActorLv=ActorLv;
			GameScreen.act[ID].DieCount=DieCount;
			GameScreen.act[ID].m_iKeyIndex=m_iKeyIndex;
			GameScreen.act[ID].NoMapDeskCollide=NoMapDeskCollide;
			GameScreen.act[ID].ChangeToActor(type, state);

			MoneyCopyIDIndex=0;
			Exceptive=1;
		}
		return ID;
	}
	/**
	 * Plays the death sound, then enters state 1.
	 */
	public void gotoDIE(){
		Game.wav[7].playWAV(false);
		gotoState(1,true);
		
	}
	
	/**
	 * 当怪物或主角死亡时执行 <P>
	 * 添加装备与灵魂<P>
	 * 减少怪物数量<P>
	 * 玩家复活<P>
	 * 展现复活术<P>
	 * 获得主角修为
	 */
	public void DIE(){
		// A linked enemy entry is removed only when one is set; -1 means none.
		if(V_Enemy_ID!=-1){
			Game.removeEnemy(V_Enemy_ID);
		}		
		Actor MY_A=GameScreen.act[myID];
		for (int i=ScriptControl.role_Start;i<ScriptControl.role_End;i++) {
			Actor a2=GameScreen.act[i];
			if(a2.Virtue[3]&&myID!=a2.myID){
				if(a2.ActorState==18){
				}
			}
			if(IsKeFuHuo){
				break;
			}
		}
		switch(ActorType){
			case 9:
			case 16:
			case 17:
			case 18:
			case 20:
			case 41:
			case 42:
				// The revive is used up once. The actor enters state 18 and keeps its slot, and no
				// rewards are given.
				if(IsKeFuHuo){
					IsKeFuHuo=false;
					gotoState(18,true);
					break;
				}
				GameData.getEnemyRes(MY_A);
				wlbTask.checkwlb_Enemy(MY_A);
				inMoney(GameData.getEnemyMoney(ActorLv,false));	
				
				// Type 42 always gives 1 and a boss gives half its level, both undoubled.
				// Otherwise the level gap decides: with hero 20 and enemy 12 the hero is more than
				// 5 above, so 1, doubled to 2.
				int EX=0;
				if(ActorType==42){
					EX=1;
				}else
				if(boss){
					EX=ActorLv/2;
				}else{
				if(wlbHeroPop.getHeroLV(0)>ActorLv-5){
				}
				if(wlbHeroPop.getHeroLV(0)>ActorLv+5){
					EX=1;
				}else
				if(wlbHeroPop.getHeroLV(0)<ActorLv-5){
					EX=10;
				}else{
					EX=3;
				}
				EX*=2;
				}
				// The soul appears 50 pixels above the actor; >>8 converts fixed point back to
				// pixels.
				wlbSoulDrain.addSoul(0, Xpos>>8, (Ypos>>8)-50, EX, 1, 0,0);
				
				// Clearing Virtue[3] frees this slot for the copy allocators.
				Virtue[3]=false;
				break;
			case 29:
			case 70:
			case 71:
			case 72:
				if(IsKeFuHuo){
					IsKeFuHuo=false;
					gotoState(18,true);
					break;
				}
				for (int i=ScriptControl.role_Start;i<ScriptControl.role_End;i++) {
					Actor a2=GameScreen.act[i];
					if(a2.Virtue[3]&&myID!=a2.myID&&a2.ActorState!=18){
						switch(a2.ActorType){
							default:
								break;
						}
					}
				}
				GameData.getEnemyRes(MY_A);
				wlbTask.checkwlb_Enemy(MY_A);
				if(wlbHeroPop.getHeroLV(0)>ActorLv-5){
				}
				// Enemy level 10 with hero 6 gives 1; with hero 5 it gives 10.
				if(wlbHeroPop.getHeroLV(0)>ActorLv-5){
					EX=1;
				}else
				if(wlbHeroPop.getHeroLV(0)<ActorLv+20){
					EX=10;
				}else{
					EX=3;
				}
				// Spawns a type-83 actor at this actor's position, one pixel (256 units) higher.
				CreatActorCopy(myID, false, 83, 3, 100, false, 0, -1, ActorLv);
				wlbHeroPop.AddHeroEX(0,EX);
				Virtue[3]=false;
				break;
		}		
		
	}
	public void gotoJineng(int ID){
		BaoHu();
	}
	public void BaoHu(){
		Actor HeroA=Game.act[Game.HeroPoint];
		// -1 means the hero has no guard copy yet, so at most one is created. It follows the hero
		// with zero offset.
		if (HeroA.HeroBaoHu_ID==-1) {
			HeroA.HeroBaoHu_ID=HeroA.CreatHeroCopy(HeroA.myID,true, 33, 1,false, 0, 0);
		}
		Game.wav[1].playWAV(false);
	}

	int V_Enemy_ID;
}
