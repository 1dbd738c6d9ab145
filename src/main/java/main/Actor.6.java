package main;

import king86.Common;
import wlb.wlbbackground;

public class Actor {
	int ActorLv;
	public int ActorType;
	
	public int Xpos;
	public int Ypos;
	int Zpos;
	
	int Xoffset_Jump;
	int Yoffset_Jump;
	int Zoffset_Jump;
	
	int Xoffset;
	int Yoffset;
	int Zoffset;
	public int ActorState;
	
	public int myID;
	int HP;
	int Random;
	public int ActorLayer;//ActorLayer表示actor所在的层数
	
	public boolean[] Virtue;
	
	
	int X_Range;//能移动的范围
	int Y_Range;//能移动的范围
	int V_Enemy_ID;
	
	
	boolean Isvertigo;//是否被震慑
	int vertigoIndex;//震慑的概率
	
	boolean Isrun;//是否是跑到指定范围
	int HF_index;//回归技能的时间记数
	
	boolean IsTing;
	boolean IsMan;//蛮类技能状态
	
	int maxHP;
	
	boolean IsKeFuHuo;
	
	byte m_byDelay;
	boolean m_bAnim;
	int GenSuiActorID = -1;
	boolean isStaticActor;
	
	int[] GreenBox;
	int[] BlueBox;
	
	public int Skill_ID = -1;
	
	boolean m_bTransform;
	//判断主角是否进入蓝框范围
	public boolean GreenBoxCollide(){
		if(!Virtue[3]){
			return false;
		}

		Actor actor = Game.act[Game.HeroPoint];
		// Box edges are shifted up by 8 to match the fixed-point positions. The vertical overlap
		// of the two blue-box rows is checked before the side test.
		if (this.getYZpos() + (this.BlueBox[1]<<8) > actor.getYZpos() + (actor.BlueBox[3]<<8) ||
				this.getYZpos() + (this.BlueBox[3]<<8) < actor.getYZpos() + (actor.BlueBox[1]<<8)) {
			return false;
		}
		
		// The side test depends on which side the hero stands. The hero's green box is measured
		// against this actor's near blue-box edge.
		if (this.Xpos > actor.Xpos) {
			if ((actor.Xpos >= this.Xpos + ((this.BlueBox[0]-actor.getGreenBox(false)[2])<<8))) {
				return true;
			}
		}else {
			if ((actor.Xpos <= this.Xpos + ((this.BlueBox[2]-actor.getGreenBox(false)[0])<<8))) {
				return true;
			}
		}
		return false;
	}
	
	boolean checkHit(Actor p, int index) {
		return checkCollided(p, index);
	}
	
	boolean checkHit(Actor p){
		return checkCollided(p,0);
	}
	
	boolean checkCollided(int x, int y, int[] box, int LR, int UD, int Type) {
		boolean _flag = false;
		// An all-zero box means no box and never collides.
		if (box[0] == 0 && box[1] == 0 && box[2] == 0 && box[3] == 0)
			return false;
	
		int[] grs = getBlueBox(false);
		// Positions carry 8 fractional bits while box edges are whole units, so the position
		// difference is shifted down. For example, 0x500 >> 8 gives 5 box units.
		int upb = (x-Xpos)>>8;
		int vpb = (y-Ypos)>>8; 
		// LR and UD shift this actor's blue box for the overlap test. Type 0 to 3 then rechecks
		// one edge with the opposite shift; any other Type returns false.
		if (((box[0] + upb) <= (grs[2]+LR)) && ((box[1] + vpb) <= (grs[3]+UD))
				&& ((box[2] + upb) >= (grs[0]+LR)) && ((box[3] + vpb) >= (grs[1]+UD))) {
				switch(Type){
				case 0:
					if (((box[0] + upb) <= (grs[2]-LR))) {
						_flag = true;
					}else{
						_flag = false;
					}
					break;
				case 1:
					if (((box[2] + upb) >= (grs[0]-LR))) {
						_flag = true;
					}else{
						_flag = false;
					}
					break;
				case 2:
					if (((box[1] + vpb) <= (grs[3]-UD))) {
						_flag = true;
					}else{
						_flag = false;
					}
					break;
				case 3:
					if (((box[3] + vpb) >= (grs[1]-UD))) {
						_flag = true;
					}else{
						_flag = false;
					}
					break;
				}
			}
		return _flag;
	}
	
	public boolean checkCollided(int x, int y, int[] up, int index) {
		boolean _flag = false;
		// A zero-width box never collides. index widens the green box by that many units on every
		// side.
		if (up[0] == up[2])
			return false;
		int[] grs = getGreenBox(false);
		int upb = (x-Xpos)>>8;
		int vpb = (y-getYZpos())>>8; 
			if (((up[0] + upb) <= (grs[2]+index)) && ((up[1] + vpb) <= (grs[3]+index))
					&& ((up[2] + upb) >= (grs[0]-index)) && ((up[3] + vpb) >= (grs[1]-index))){
				_flag = true;
			}
		return _flag;
	}
	
	public boolean checkCollided(Actor p, int index) {
		boolean _flag = false;
		//不能初始化就返回撞击失败
		//return false if box not initialize
		int[] other = p.getRedBox();
		if (other[0] >= other[2] || other[1] >= other[3]) {
			return false;
		}
		int[] mine = getGreenBox(false);
		if (mine[0] >= mine[2] || mine[1] >= mine[3]) {
			return false;
		}
		
		int upb = (p.Xpos-Xpos)>>8;
		int vpb = (p.getYZpos()-getYZpos())>>8;
		//判断碰撞失败，只要有一个不符合条件就判定为撞击失败
		do {
			if (other[0] + upb > mine[2] + index || other[1] + vpb > mine[3] + index) {
				break;
			}
			
			if (other[2] + upb >= mine[0] - index
					&& other[3] + vpb >= mine[1] - index) {
				_flag = true;
			}
		} while (false);
		
		return _flag;
	}
	
	void resetAnim(boolean next) {
		if (next)
			m_byDelay = -1;
		else
			m_bAnim = true;
	}
	
	// check enemy hit other
	void collideWith() {
		Actor act;
		// Only slot 0 is checked. m_bTransform becomes true only when the green boxes overlap,
		// this actor's bottom reaches act.Ypos, and act is not moving up (Yoffset >= 0).
		for (int i = 0; i < 1; ++i) {
			act = GameScreen.act[i];
			if (act==null)
				break;
			if (!act.Virtue[3]) {
				break;
			}
			if ((getYZpos()+(GreenBox[1]<<8)) > (act.getYZpos()+(act.GreenBox[3]<<8)) ||
					(getYpos()+(GreenBox[3]<<8)) < (act.getYZpos()+(act.GreenBox[1]<<8)) ||
					(Xpos+(GreenBox[0]<<8)) > (act.Xpos+(act.GreenBox[2]<<8)) ||
					(Xpos+(GreenBox[2]<<8)) < (act.Xpos+(act.GreenBox[0]<<8))) {
				m_bTransform = false;
				return;
			}
			
			if ((this.Ypos+(GreenBox[3]<<8))<act.Ypos || act.Yoffset<0){
				return;
			}
			
			m_bTransform = true;
		}
	}
	
	private void Man(){
		switch(ActorState){
		case 0:
			if(checkAnimEnd())
				gotoState(1, true);
			break;
		case 1:
			// GenSuiActorID must hold a valid slot here; its initial -1 would throw
			// ArrayIndexOutOfBoundsException. The effect ends once the followed actor is gone,
			// inactive or no longer IsMan.
			Actor act = GameScreen.act[GenSuiActorID];
			if(act == null){
				Virtue[3] = false;
			}else if(!act.Virtue[3]){
				Virtue[3] = false;
			}else if(!GameScreen.act[GenSuiActorID].IsMan){
				Virtue[3] = false;
			}
			break;
		case 2:
			Virtue[3] = false;
		default:
			break;
		}
	}
	
	private void Ice(){
		int i;
		Actor v;
		switch(ActorState){
		case 0:
			if(checkAnimEnd()){
				Virtue[3] = false;
			}
			break;
		case 1:
			if(!GameScreen.act[GenSuiActorID].IsTing){
				gotoState(0, true);
			}
			break;
		case 2:
			if(checkAnimEnd()){
				gotoState(1, true);
			}
			break;
		case 3:
			if(checkAnimEnd()){
				GameScreen.DeleteAllStatic();
				
				// Walks slots s_iLevel-1 down to 0 and reads v.Virtue without a null check, so
				// every slot below s_iLevel must hold an actor. Inactive actors and those failing
				// checkCameryLimt1 are skipped.
				for (i = GameScreen.s_iLevel-1; i >= 0; --i) {
					v = GameScreen.act[i];
					if(!v.Virtue[3] || v.checkCameryLimt1()){
						continue;
					}
					switch(v.ActorType){
					case 9:
					case 16:
					case 17:
					case 18:
					case 20:
					case 29:
					case 41:
					case 42:
					case 70:
					case 71:
						GameScreen.DeleteAllStatic();
						v.CreatHeroCopy(v.myID, true, 39, 2, false, 0, 0);
						v.IsTing = true;
						v.setTing(150);
						v.getGreenBox(false);
						break;
					}
				}
				Virtue[3] = false;
				wlbbackground.CloseBackgroundEffects();
			}
			break;
		}
	}
	
	
	
	private void vortex(){
		int i;
		switch(ActorState){
		case 0:
			// Requested on every frame of state 0 until the animation ends; state 2 closes it.
			wlbbackground.setBackgroundEffects(1);
			if(checkAnimEnd())
				gotoState(1, true);
			break;
		case 1:
			if(checkAnimEnd()){
				GameScreen.DeleteAllStatic();
				for (i = GameScreen.s_iLevel-1; i >= 0; --i) {
					Actor v = GameScreen.act[i];
					if(!v.Virtue[3] || v.checkCameryLimt1()){
						continue;
					}
					switch(v.ActorType){
					case 9:
					case 16:
					case 17:
					case 18:
					case 20:
					case 29:
					case 41:
					case 70:
					case 71:
					case 72:
						GameScreen.DeleteAllStatic();
						v.CreatHeroCopy(v.myID, true, 44, 0, false, 20, 0);
						v.IsMan = true;
						v.setMan(300);
						v.getGreenBox(false);
						break;
					}
				}
				gotoState(2, true);
			}
			break;
		case 2:
			if(checkAnimEnd()){
				wlbbackground.CloseBackgroundEffects();
				Virtue[3] = false;
			}
			break;
		}
	}
	
	private void lightning(){
		Herobehit(false);
		switch(ActorState){
		case 3:
			if(checkAnimEnd()){
				Actor v;
				GameScreen.DeleteAllStatic();
				
				for (int i = GameScreen.s_iLevel-1; i >= 0; --i) {
					v = GameScreen.act[i];
					if(!v.Virtue[3] || v.checkCameryLimt1()){
						continue;
					}
					switch(v.ActorType){
					case 9:
					case 16:
					case 17:
					case 18:
					case 20:
					case 29:
					case 41:
					case 42:
					case 70:
					case 71:
						int r =(8 + Common.getRandom(3));//8 9 10
						// Skill_ID is lent to the target only for the CreatHeroCopy call and reset
						// to -1 right after, and this actor's own value is cleared when the effect
						// ends.
						v.Skill_ID = Skill_ID;
						v.CreatHeroCopy(v.myID, 21, r);
						v.Skill_ID = -1;
						break;
					}
				}
				Skill_ID = -1;
				Virtue[3] = false;
			}
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 11:
		case 12:
			if(checkAnimEnd())
				Virtue[3] = false;
			break;
		case 8:
		case 9:
		case 10:
			if(checkAnimEnd()){
				// By the same convention as the "8 9 10" note, da falls in 4..7, and the spawned
				// copy uses animation 11 or 12.
				int da =4+ Common.getRandom(4);
				
				gotoState(da, true);
				changeLorR(Common.getRandom(2)==0 ? false:true);
				CreatActorCopy(myID, false, 21, 11+Common.getRandom(2), 99, Common.getRandom(2)==0 ? false:true, 0, 0);
			}
			break;
		case 13:
			if(checkAnimEnd())
				Virtue[3] = false;
			break;
		case 14:
			if(checkAnimEnd()){
				Actor v;
				
				GameScreen.DeleteAllStatic();
				for (int i = GameScreen.s_iLevel-1; i >= 0; -- i) {
					v = GameScreen.act[i];
					if(!v.Virtue[3] || v.checkCameryLimt1()){
						continue;
					}
					
					switch(v.ActorType){
					case 9:
					case 16:
					case 17:
					case 18:
					case 20:
					case 29:
					case 41:
					case 42:
					case 70:
					case 71:
						int Anim = ((8 + Common.getRandom(3)));//8 9 10
						GameScreen.DeleteAllStatic();
						v.IsTing = true;
						v.setTing(150);
						v.getGreenBox(false);
						break;
					default:
						break;
					}
				}
				Virtue[3] = false;
			}
			break;
		case 15:
			if(checkAnimEnd()){
				gotoState(16, true);
			}
			break;
		case 16:
			if(!GameScreen.act[GenSuiActorID].IsTing){
				Virtue[3] = false;
			}
			break;
		case 17:
			if(checkAnimEnd()){
				Actor v;
				GameScreen.DeleteAllStatic();
				for (int i = GameScreen.s_iLevel-1; i >= 0; --i) {
					v = GameScreen.act[i];
					if(!v.Virtue[3] || v.checkCameryLimt1()){
						continue;
					}
					
					switch(v.ActorType){
					case 9:
					case 16:
					case 17:
					case 18:
					case 20:
					case 29:
					case 41:
					case 42:
					case 70:
					case 71:
						int Anim = ((8 + Common.getRandom(3)));//8 9 10
						GameScreen.DeleteAllStatic();
						v.IsMan = true;
						v.setMan(300);
						v.getGreenBox(false);
						break;
					default:
						break;
					}
				}
				Virtue[3] = false;
			}
			break;
		case 18:
			if(checkAnimEnd()){
				gotoState(19, true);
			}
			break;
		case 19:
			if(checkAnimEnd()){
				Actor act = GameScreen.act[GenSuiActorID];
				if(act == null){
					Virtue[3] = false;
				}else if(!act.Virtue[3]){
					Virtue[3] = false;
				}else if(!GameScreen.act[GenSuiActorID].IsMan){
					Virtue[3] = false;
				}
			}
			break;
		}
	}
	
	private void Player1Attack(){
		switch(ActorState){
		case 0:
			gotoState(1, true);
			break;
		case 1:
			if(EnemyMoveLimt()){
				CreatHeroCopy(myID, 34, 3, Virtue[0], 0, 0);
				Virtue[3] = false;
			}
			break;
		}
	}
	
	/**
	 * Tests the roll already stored in Random against [min, max), then always rerolls it with
	 * Common.getRandom(100). Chained calls therefore each test a fresh roll, so getGoodLuck(0,15)
	 * followed by getGoodLuck(40,70) are two separate draws, not one split range.
	 */
	public boolean getGoodLuck(int min,int max){
		boolean IsSuc;
		if (this.Random>=min && this.Random<max) {
			this.Random = Common.getRandom(100);
			IsSuc = true;
		} else {
			this.Random = Common.getRandom(100);
			IsSuc = false;
		}
		return IsSuc;
	}
	
	public void vertigoIndex(){
		switch(Game.OccupationIndex){
		case 1:
			if (getGoodLuck(0, 1)) {
				this.Isvertigo = true;
			}
			break;
		}
	}
	
	/**
	 * Every path returns false, so callers go on with their own logic even after a stun state has
	 * been entered. A stored stun is used up here, but the state changes only when grounded (Zpos
	 * 0) and the current animation has ended.
	 */
	public boolean vertigo(int State){
		if (HP<=0) {
			return false;
		}
		switch(Game.OccupationIndex){
		case 0:
		case 1:
			vertigoIndex = 0;
			break;
		}
		if (!Isvertigo) {
			return false;
		}
		Isvertigo = false;
		if (State!=ActorState) {
			if (Zpos!=0) return false;
			if (checkAnimEnd()) {
				gotoState(State, true);
			}
		}
		return false;
	}
	
	private void treasureBox(){
		switch(ActorState){
		case 0:
			this.checkBeHit(true);
			break;
		case 1:
			if(this.ActorLv < 20){
				this.ActorLv = 20;
			}
			// Money is paid on every frame spent in state 1, not once. The level is raised to at
			// least 20 first so the payout uses no lower level.
			this.inMoney(GameData.getEnemyMoney(this.ActorLv, false));
			if(checkAnimEnd()){
				gotoState(2, true);
				Virtue[3] = false;
			}
			break;
		case 2:
			if(checkAnimEnd()){
				Virtue[3] = false;
			}
			break;
		case 3:
			if(checkAnimEnd()){
				gotoState(0, true);
			}
			break;
		}
	}
	
	public boolean Enemy_Move(){
		Actor act = GameScreen.act[Game.HeroPoint];
		// V_Enemy_ID != -1 means this actor is registered as an active enemy. It is dropped once
		// the hero is X_Range or Y_Range away, and registered again on coming back in range if
		// Game has room.
		if (this.V_Enemy_ID!=-1) {
			if (Math.abs(this.Xpos-act.Xpos)>=this.X_Range
					|| Math.abs(this.Ypos-act.Ypos)>=this.Y_Range) {
				Game.removeEnemy(this.V_Enemy_ID);
			}
		} else {
			if (Math.abs(this.Xpos-act.Xpos)<this.X_Range
					&& Math.abs(this.Ypos-act.Ypos)<this.Y_Range) {
				if (Game.IsFullEnemy()) {
					if (enemyMove(act)) {
						return true;
					}
				}else{
					Game.add_Enemy(this.myID);
				}
			}
		}
		return false;
	}
	
	private void Enemy1(){
		// Rerolled at the start of every frame, so getGoodLuck calls in one frame draw from new
		// values.
		this.Random = Common.getRandom(100);
		int AI1_range = 65;
		int Look_Front = Game.width;
		int Look_Behind = 180;
		int AI1_YRange = 10;
		int Look_YRange = 200;
		Actor act;
		this.Herobehit(false);
		
		if (checkBeHit(true)) {
			vertigoIndex();
			return;
		}
		
		if (vertigo(13)) {
			return;
		}
		
		if (Enemy_Move()) {
			return;
		}
		act = GameScreen.act[Game.HeroPoint];
		switch (this.ActorState) {
		case 0:			
				if (checkAnimEnd()) {
					if (((this.isLookFront(act, Look_Front,Look_YRange)
							|| (this.isLookBehind(act, Look_Behind,Look_YRange))))) {
						if (!this.checkDriction(act)) {
							this.changeLorR(!this.Virtue[0]);
						}
						if (this.isPlayerBehit(AI1_range, AI1_YRange))	{//站在攻击范围上
							
							if (this.ActorState==0) {//站着
								if (getGoodLuck(0,15)) {
									gotoState(14, true);
								}else if (getGoodLuck(40,70)) {
									enemyR_Move();
								}else {
									return;
								}
							}else {//走着
								if (getGoodLuck(0,25)) {
									gotoState(14, true);
								}else if (getGoodLuck(40,70)) {
									enemyR_Move();
								}else {
									return;
								}
							}
						}else{
							if (getGoodLuck(0,40)) {
								if (checkAnimEnd()) {
									enemyMove(act,AI1_range,AI1_YRange);
								}
							}else if(getGoodLuck(70,80)) {
								gotoState(3, true);
							}else if(getGoodLuck(80,90)) {
								gotoState(4, true);
							}else {
								getGoodLuck(90,100);
							}
						}
					}
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:		
			case 7:
				if (Isrun) {
					if (getRunIsEnd()) {
						gotoState(0, true);
						Isrun = false;
						break;
					}
					if ((EnemyMoveLimt()&&((ActorState == 1)||(ActorState == 2)||(ActorState == 5)))
							|| (((CHECK_YPOS_COLLIDE(-1, true))||(CHECK_YPOS_COLLIDE(1, true)))
									&&((ActorState == 3)||(ActorState == 4)||(ActorState == 6)||(ActorState == 7)))) {
						enemyR_Move();
					}
					break;
				}
				if (isPlayerBehit(AI1_range, AI1_YRange)) {
					if (getGoodLuck(0,25)) {
						gotoState(14, true);
					}else if (getGoodLuck(40,70)) {
						enemyR_Move();
					}else {
						return;
					}
					break;
				}
				if ((EnemyMoveLimt()&&((ActorState == 1)||(ActorState == 2)||(ActorState == 5)))
						||(((CHECK_YPOS_COLLIDE(-1, true))||(CHECK_YPOS_COLLIDE(1, true)))
						&&((ActorState == 3)||(ActorState == 4)||(ActorState == 6)||(ActorState == 7)))) {
					enemyR_Move();
					break;
				}
				if (checkAnimEnd()) {
					enemyMove(act,AI1_range,AI1_YRange);
				}
				break;
			case 8://跳
				if (checkAnimEnd()) {
					if (this.Zpos!=0) {
						gotoState(10, true);
						this.Zoffset = 2;
						this.Zoffset_Jump = 1;
					}else {
						gotoState(0, true);
						if (HP<=0) {
							gotoDIE();
						}
					}
				}
				break;
			case 9:
				if (checkAnimEnd()) {
					gotoState(10, true);
					this.Zoffset = 2;
					this.Zoffset_Jump = 1;
				}
				break;
			case 10://摔倒
				// Zpos at or above 0 counts as landed; it is clamped to 0 before the get-up state.
				// Death is handled only after landing.
				if (Zpos>=0) {
					this.Zpos = 0;
					gotoState(12, true);
					
					if (this.HP<=0) {
						gotoDIE();
					}
				}
				break;
			case 11:
				if (this.getZpos() == 0) {
					// HF_index counts grounded frames. On the eleventh it exceeds 10 and the actor
					// falls with a screen shake, unless a camera limit or a wall in the travel
					// direction stops it first.
					this.HF_index++;
					if (this.HF_index>10) {
						this.HF_index = 0;
						gotoState(10, true);
						this.Zoffset = 2;
						this.Zoffset_Jump = 1;
						UsedMethods.setScreenAction(1, 1);
					}else{
						if(checkCameryLimt() || CheckWallCollide(this.Xoffset < 0)){
							this.HF_index = 0;
							gotoState(10, true);
							this.Zoffset = 2;
							this.Zoffset_Jump = 1;
							UsedMethods.setScreenAction(1, 1);
						}
					}
				}else {
					if(checkCameryLimt() || CheckWallCollide(this.Xoffset < 0)){
						this.HF_index = 0;
						gotoState(10, true);
						this.Zoffset = 2;
						this.Zoffset_Jump = 1;
						UsedMethods.setScreenAction(1, 1);
					}
				}
				break;
			case 12:
				if (checkAnimEnd()) {
					gotoState(0, true);
				}
				break;
			case 13:
				if (checkAnimEnd()) {
					enemyR_Move();//停住再走
				}
				break;
			case 14:
				if (checkAnimEnd()) {
					gotoState(15, true);
				}
				break;
			case 15:
				if (checkAnimEnd()) {
					gotoState(16, true);
					if (this.ActorType==17) {
						UsedMethods.setScreenAction(1, 1);
					}else if (this.ActorType==42) {
						CreatEnemyCopy(this.myID, false, this.ActorType, 22, this.ActorLayer, this.Virtue[0], 12, 0, false);
					}
				}
				break;
			case 16://继续技能
				if (checkAnimEnd()) {
					enemyR_Move();
				}
				break;
			case 17:
				if (checkAnimEnd()) {
					DIE();
				}
				break;
			case 18:
				IsKeFuHuo = false;
				break;
			case 19:
				if (checkAnimEnd()) {
					// Integer division, so a maxHP of 301 revives with 150.
					this.HP = this.maxHP/2;
					GameScreen.goCamera();
					GameScreen.DeleteAllStatic();
					enemyR_Move();
					this.isStaticActor = false;
				}
				break;
			case 21:
				if (Zpos>=0) {
					gotoState(0, true);
					// Landing clears all movement and jump offsets so no drift carries into state
					// 0.
					this.Xoffset = 0;
					this.Yoffset = 0;
					
					this.Xoffset_Jump = 0;
					this.Yoffset_Jump = 0;
					this.Zpos = 0;
				}
				break;
			case 22:
				// The projectile copy ends on reaching a camera limit or a wall in its direction
				// of travel.
				if(checkCameryLimt() || CheckWallCollide(this.Xoffset < 0)){
					Virtue[3] = false;
				}
				break;

		}
	}
}
