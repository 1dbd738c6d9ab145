package main;
import king86.MAP;

import wlb.wlbHeroPop;
import wlb.wlbproperty;

// This file shows part 4 of the Actor class. It covers loot and money drops, follower placement,
// map and actor collision checks for movement and attacks, movement steps, facing and state changes.
// Members used here and declared in other parts of the class:
//   public int getYpos()
//   public boolean AttAckDelay()
//   boolean checkAnimEnd()
//   public void setDie()
//   int[] getGreenBox(boolean Init)
//   int[] getBlueBox(boolean Init)
//   boolean BoxCollide(int[] abyte0)
//   public boolean GreenBoxCollide()
//   boolean checkCollided(int i1, int j1, int[] abyte0, int LR, int UD, int Type)
public class Actor {
	public int ActorState;// 状态
	public int ActorType;// 资源ID

	public int myID;

	int ActorStateCode;// 阶段
	public int Xpos, Ypos;
	int Zpos;
	int Xoffset, Yoffset, Zoffset, Xoffset_Jump, Yoffset_Jump, Zoffset_Jump;// 移动信息
	int MoneyXoffset, MoneyYoffset, MoneyXoffset_Jump, MoneyYoffset_Jump;
	Anim anim;
	public boolean Virtue[]; // 0 左或者右 1 上或者下
	byte jumpDown; // 下跳标志
	boolean isStaticActor;// 是否为静态优化Actor
	int s_iSnailX = 32; // 蜗牛的移动信息
	boolean IsScriptAction = false; // 剧情移动标志
	int GenSuiActorID = -1;
	int GenSuiActorX, GenSuiActorY;

	boolean IsMan = false; // 是否为人

	int AttAckDelay; // 攻击的生效延迟
	int[] Loot_Res; // Loot资源信息信息

	byte m_byDelay; // 计算当前逻辑
	boolean IsNextFrame;
	int Money_NUM;

	boolean NoMapCollide; // 不受地图限制
	byte D_LEFT, D_RIGHT, D_UP, D_DOWN; // 四个方向移动障碍信息 -1 未产生
	public int MapActor; // 是否跟地图的碰撞发生的是Actor 0 未知 1 地图 2 Actor 3 跟Map和Actor都碰撞
	int DieCount;
	boolean StoryNPC;
	boolean m_bAnim;
	boolean m_bAnimEndFlaG;
	int m_iFrame;
	int[] RedBox;
	int[] BlueBox;
	int[] Special;

	public void Loot() {
		// Loot only starts from an even state while on the ground, then moves to an odd state
		// chosen by the loot icon and stops all motion.
		if (ActorState % 2 == 0 && Zpos >= 0) {
			MoneyXoffset = Xoffset;
			MoneyYoffset = Yoffset;
			MoneyXoffset_Jump = Xoffset_Jump;
			MoneyYoffset_Jump = Yoffset_Jump;
			gotoState(1 + (wlbproperty.getResIcon(Loot_Res[0]) * 2), true);
			Xoffset = MoneyXoffset;
			Yoffset = MoneyYoffset;
			MoneyXoffset_Jump = Xoffset_Jump;
			MoneyYoffset_Jump = Yoffset_Jump;
			Xoffset = 0;
			Yoffset = 0;
			Xoffset_Jump = 0;
			Yoffset_Jump = 0;
			Zpos = 0;
		}
	}

	public void Money() {
		int[] wlbTemp = { -20, -15, 20, 15 };
		// States are Money_NUM*10 plus a phase digit, so Money_NUM picks a block of ten states.
		// With Money_NUM 2, state 21 goes to 22 once Zoffset >= 0.
		switch (ActorState) {
		case 1:
		case 11:
		case 21:
		case 31:
			if (Zoffset >= 0) {
				// X/Y offsets are saved before gotoState and restored after, so the new state
				// keeps the current horizontal and vertical motion instead of its own move info.
				MoneyXoffset = Xoffset;
				MoneyYoffset = Yoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				gotoState((Money_NUM * 10) + 2, true);
				Xoffset = MoneyXoffset;
				Yoffset = MoneyYoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
			}
			break;
		case 2:
		case 12:
		case 22:
		case 32:
			if (checkAnimEnd()) {
				MoneyXoffset = Xoffset;
				MoneyYoffset = Yoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				gotoState((Money_NUM * 10) + 3, true);
				Xoffset = MoneyXoffset;
				Yoffset = MoneyYoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				Zoffset = 3;
				Zoffset_Jump = 6;
			}
			// Checked after the animation test, so if both hold, the drop returns to phase 0.
			if (Zpos >= 0) {
				gotoState((Money_NUM * 10), true);
				Zpos = 0;
			}
			break;
		case 3:
		case 13:
		case 23:
		case 33:
			if (Zpos >= 0) {
				MoneyXoffset = Xoffset;
				MoneyYoffset = Yoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				gotoState((Money_NUM * 10) + 8, true);
				Xoffset = MoneyXoffset;
				Yoffset = MoneyYoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				Zpos = 0;
			}
			break;
		case 4:
		case 14:
		case 24:
		case 34:
			if (Zoffset >= 0) {
				Zoffset = 0;
				MoneyXoffset = Xoffset;
				MoneyYoffset = Yoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				gotoState((Money_NUM * 10) + 5, true);
				Xoffset = MoneyXoffset;
				Yoffset = MoneyYoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
			}
			break;
		case 5:
		case 15:
		case 25:
		case 35:
			if (checkAnimEnd()) {
				MoneyXoffset = Xoffset;
				MoneyYoffset = Yoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
				gotoState((Money_NUM * 10) + 6, true);
				Xoffset = MoneyXoffset;
				Yoffset = MoneyYoffset;
				MoneyXoffset_Jump = Xoffset_Jump;
				MoneyYoffset_Jump = Yoffset_Jump;
			}
			if (Zpos >= 0) {
				gotoState((Money_NUM * 10), true);
				Zpos = 0;
			}
			break;
		case 6:
		case 16:
		case 26:
		case 36:
			if (Zpos >= 0) {
				gotoState((Money_NUM * 10), true);
				Zpos = 0;
			}
			break;
		case 7:
		case 17:
		case 27:
			// State 37 is handled separately: it uses the green box and word type 1. The other
			// blocks use this fixed ±20 by ±15 box.
			if (checkAnimEnd()) {
				setDie();
				return;
			}
			if (BoxCollide(wlbTemp)) {
				Game.addMoneyWord(0, Special[0], (Xpos >> 8) - GameScreen.CameraX,
						(Ypos >> 8) - GameScreen.CameraY - 50);
				gotoState((Money_NUM * 10) + 9, true);
			}
			break;
		case 8:
		case 18:
		case 28:
		case 38:
			if (checkAnimEnd()) {
				gotoState((Money_NUM * 10), true);
			}
			break;
		case 9:
		case 19:
		case 29:
		case 39:
			if (checkAnimEnd()) {
				setDie();
			}
			break;
		case 37:
			if (checkAnimEnd()) {
				setDie();
			} else {
				if (GreenBoxCollide()) {
					// Show Money Num
					Game.addMoneyWord(1, Special[0], (Xpos >> 8) - GameScreen.CameraX,
							(Ypos >> 8) - GameScreen.CameraY - 50);
					gotoState((Money_NUM * 10) + 9, true);
				}
			}
			break;
		}
	}

	public void moveControl() {
		// A follower copies its leader's position and facing, offset by whole pixels, and skips
		// its own movement while the leader exists.
		if (GenSuiActorID != -1) {
			Actor leader = Game.act[GenSuiActorID];
			if (leader != null) {
				Xpos = leader.Xpos;
				Ypos = leader.getYpos();
				Zpos = leader.Zpos;
				Xpos += (GenSuiActorX << 8);
				Ypos += (GenSuiActorY << 8);
				Virtue[0] = leader.Virtue[0];
				return;
			}
		}
		if (isStaticActor == false) {
			moveControl(false);
			// Story NPCs step twice per frame.
			if (StoryNPC == true) {
				moveControl(false);
			}
		}
	}

	public void ZhanDouKaiShi() {
		// Places the actor at the screen centre plus its offsets, unless a leader exists. When the
		// animation ends it removes itself and drops the leader link.
		Xpos = (GameScreen.CameraX + Game.width / 2 + Xoffset) << 8;
		Ypos = (GameScreen.CameraY + Game.height / 2 + Yoffset) << 8;
		if (GenSuiActorID != -1) {
			final Actor leader = Game.act[GenSuiActorID];
			if (leader != null) {
				Xpos = leader.Xpos;
				Ypos = leader.Ypos;
			}
		}
		if (checkAnimEnd()) {
			setDie();
			GenSuiActorID = -1;
		}
	}

	public boolean IsScriptAction() {
		if (Game.ScriptAction == true && ActorType != 4 && ActorType != 6
				&& ActorType != 8 && ActorType != 32) {
			return true;
		}
		return false;
	}

	boolean CHECK_XPOS_COLLIDE(int dir, boolean hitNoMove) {
		if (NoMapCollide) {
			return false;
		}
		if (StoryNPC) {
			return false;
		}
		int xpos = Xpos >> 8;
		int old_D_MOVE = 0;
		if (dir == -1) {
			xpos += BlueBox[0];
			xpos += hitNoMove ? -1 : 0;
		} else {
			xpos += BlueBox[2];
			xpos += hitNoMove ? 1 : 0;
		}
		// Integer division truncates toward zero, so -15..-1 px would otherwise land in column 0.
		// Forcing -1 keeps positions left of the map out of the first column.
		if (xpos < 0) {
			xpos = -1;
		} else {
			xpos /= MAP.s_iTileWidth;
		}
		// The +1 stops a box whose top edge lies exactly on a tile boundary from testing the row
		// above.
		int top = ((getYpos() >> 8) + BlueBox[1] + 1) / MAP.s_iTileHeight;
		int low = ((getYpos() >> 8) + BlueBox[3]) / MAP.s_iTileHeight;
		boolean find = hitNoMove ? true : false;
		for (int i = low; i >= top; --i) {
			old_D_MOVE = MAP.getTilePro(xpos, i);
			if (old_D_MOVE != 3) {
				continue;
			} else {
				if (dir == -1 || (dir == 0 && Virtue[0])) {
					// Snaps the blue box's left edge to the start of the next tile. The other
					// branch puts the right edge one pixel before the blocking tile.
					Xpos = ((xpos + 1) * MAP.getMapTileWidth() - BlueBox[0]) << 8;
				} else {
					Xpos = (MAP.getMapTileWidth() * xpos - 1 - BlueBox[2]) << 8;
				}
				find = true;
				break;
			}
		}

		// 动态Actor
		if (myID < ScriptControl.MapActorBeganID) {
			for (int i = ScriptControl.MapActorBeganID; i < ScriptControl.MapActorEndID; ++i) {
				Actor it = Game.act[i];
				if (it == null || it.Virtue[3] == false || it.myID == myID
						|| it.DieCount == 0) {
					continue;
				}
				if (checkCollided(it.Xpos, it.Ypos, it.getGreenBox(false),
						hitNoMove ? 1 : 0, 0, dir == -1 ? 0 : 1)) {
					if (dir == -1) {
						Xpos = it.Xpos + (it.getGreenBox(false)[2] - BlueBox[0] + 1 << 8);
					} else {
						Xpos = it.Xpos + (it.getGreenBox(false)[0] - BlueBox[2] - 1 << 8);
					}
					old_D_MOVE = 3;
					MapActor = 3;
					find = true;
				}
			}
		}
		// MapActor is reset to 1 on every move, so once an actor blocked any X sub-step, later X
		// checks in the same move report blocked.
		if (MapActor == 3) {
			old_D_MOVE = 3;
		}
		if (find) {
			if (dir == -1) {
				D_LEFT = (byte) old_D_MOVE;
			} else if (dir == 1) {
				D_RIGHT = (byte) old_D_MOVE;
			}
		}

		return old_D_MOVE == 3;
	}

	boolean CHECK_YPOS_COLLIDE(int dir, boolean hitNoMove) {
		int old_D_MOVE = 0;
		if (NoMapCollide) {
			return false;
		}
		if (jumpDown > 0) {
			return false;
		}
		if (StoryNPC) {
			return false;
		}
		int left = ((Xpos >> 8) + BlueBox[0]) / MAP.s_iTileWidth;
		int right = ((Xpos >> 8) + BlueBox[2]) / MAP.s_iTileWidth;
		int ypos = getYpos() >> 8;
		if (dir < 0) {
			ypos += BlueBox[1];
			ypos += hitNoMove ? -1 : 0;
		} else if (dir > 0) {
			ypos += BlueBox[3];
			ypos += hitNoMove ? 1 : 0;
		}
		int olyPos = ypos;
		ypos /= MAP.s_iTileHeight;
		// Same truncation guard as the X check: -15..-1 px would otherwise map to row 0.
		if (olyPos < 0 && olyPos > -16) {
			ypos = -1;
		}
		boolean find = hitNoMove ? true : false;
		for (int i = left; i <= right; ++i) {
			old_D_MOVE = MAP.getTilePro(i, ypos);
			if (dir < 0 && old_D_MOVE != 3 || dir > 0 && old_D_MOVE != 3) {
				continue;
			}
			if (dir == -1) {
				Ypos = (ypos + 1) * MAP.getMapTileHeight() - BlueBox[1] << 8;
			} else if (dir == 1) {
				Ypos = MAP.getMapTileHeight() * ypos - 1 - BlueBox[3] << 8;
			}
			find = true;
			break;
		} // 动态Actor
		if (myID < ScriptControl.MapActorBeganID) {
			for (int i = ScriptControl.MapActorBeganID; i < ScriptControl.MapActorEndID; ++i) {
				Actor it = Game.act[i];
				if (it == null || it.Virtue[3] == false || it.myID == myID
						|| it.DieCount == 0) {
					continue;
				}
				if (checkCollided(it.Xpos, it.Ypos, it.getGreenBox(false), 0,
						hitNoMove ? 1 : 0, dir == -1 ? 2 : 3)) {
					if (dir == -1) {
						Ypos = it.Ypos + (it.getGreenBox(false)[3] - BlueBox[1] + 1 << 8);
					} else {
						Ypos = it.Ypos + (it.getGreenBox(false)[1] - BlueBox[3] - 1 << 8);
					}
					old_D_MOVE = 3;
					find = true;
				}
			}
		}

		if (find) {
			if (dir < 0) {
				D_UP = (byte) old_D_MOVE;
			} else if (dir > 0) {
				D_DOWN = (byte) old_D_MOVE;
			}
		}

		// Tile property 4 stops downward movement only; upward movement is blocked by 3 alone.
		return dir < 0 ? old_D_MOVE == 3 : old_D_MOVE == 3 || old_D_MOVE == 4;
	}

	/**
	 * Attack boxes test only map tiles with RedBox, never other actors. They are skipped during a
	 * global script action unless this actor is itself scripted.
	 */
	boolean CHECK_ATTACK_XPOS_COLLIDE(int dir, boolean hitNoMove) {
		if (NoMapCollide) {
			return false;
		}
		if (IsScriptAction() && IsScriptAction == false) {
			return false;
		}
		if (StoryNPC) {
			return false;
		}
		int xpos = Xpos >> 8;
		if (dir == -1) {
			xpos += RedBox[0];
			xpos += hitNoMove ? -1 : 0;
		} else {
			xpos += RedBox[2];
			xpos += hitNoMove ? 1 : 0;
		}
		if (xpos < 0) {
			xpos = -1;
		} else {
			xpos /= MAP.s_iTileWidth;
		}
		int top = ((getYpos() >> 8) + RedBox[1] + 1) / MAP.s_iTileHeight;
		int low = ((getYpos() >> 8) + RedBox[3]) / MAP.s_iTileHeight;
		int old_D_MOVE = 0;
		for (int i = low; i >= top; --i) {
			old_D_MOVE = MAP.getTilePro(xpos, i);
			if (old_D_MOVE != 3) {
				continue;
			} else {
				return true;
			}
		}
		if (old_D_MOVE == 3) {
			return true;
		}
		return false;
	}

	boolean CHECK_ATTACK_YPOS_COLLIDE(int dir, boolean hitNoMove) {
		if (NoMapCollide) {
			return false;
		}
		if (jumpDown > 0) {
			return false;
		}
		if (IsScriptAction() && IsScriptAction == false) {
			return false;
		}
		if (StoryNPC) {
			return false;
		}
		int left = ((Xpos >> 8) + RedBox[0]) / MAP.s_iTileWidth;
		int right = ((Xpos >> 8) + RedBox[2]) / MAP.s_iTileWidth;
		int ypos = getYpos() >> 8;
		if (dir < 0) {
			ypos += RedBox[1];
			ypos += hitNoMove ? -1 : 0;
		} else if (dir > 0) {
			ypos += RedBox[3];
			ypos += hitNoMove ? 1 : 0;
		}
		int olyPos = ypos;
		ypos /= MAP.s_iTileHeight;
		if (olyPos < 0 && olyPos > -16) {
			ypos = -1;
		}
		int old_D_MOVE = 0;
		for (int i = left; i <= right; ++i) {
			old_D_MOVE = MAP.getTilePro(i, ypos);
			if (old_D_MOVE != 3) {
				continue;
			} else {
				return true;
			}
		}
		if (old_D_MOVE == 3) {
			return true;
		}
		return false;
	}

	boolean moveControl(boolean hitNoMove) {
		if (IsNextFrame != true) {
			// Zpos is never above 0, so Zpos >= 0 elsewhere means on the ground. Zoffset
			// accelerates by Zoffset_Jump each frame.
			Zpos += ((Zoffset) << 8);
			Zoffset += Zoffset_Jump;
			if (Zpos > 0) {
				Zpos = 0;
			}
		}
		MapActor = 1;
		if (hitNoMove == false && Xoffset == 0 && Yoffset == 0) {
			return false;
		}
		// Each step is split into ByUnit sub-steps so that no sub-step crosses much more than one
		// tile and walls cannot be skipped. With a tile width of 16 and Xoffset 40<<8, 10240/16 =
		// 640, 640>>8 = 2, so ByUnit is 3 and each sub-step is 3413 (about 13.3 px).
		if (m_byDelay < anim.getAnimDelay(ActorState, ActorStateCode)) {
			int XoffsetTemp = Xoffset;
			int YoffsetTemp = Yoffset;
			// Actors with IsMan set cover a third of the distance.
			if (IsMan) {
				XoffsetTemp /= 3;
				YoffsetTemp /= 3;
			}
			int ByUnit = Math.max(Math.abs(XoffsetTemp / MAP.s_iTileWidth) >> 8, Math
					.abs(YoffsetTemp / MAP.s_iTileHeight) >> 8) + 1;
			int XoffsetPer = XoffsetTemp / ByUnit;
			int YoffsetPer = YoffsetTemp / ByUnit;
			if (AttAckDelay()) {
				XoffsetPer = 0;
				YoffsetPer = 0;
			}
			// A value of -1 marks a direction that no sub-step probed. The probes after the loop
			// fill these with hitNoMove true, which records the neighbouring tile property even
			// when it does not block.
			D_LEFT = -1;
			D_RIGHT = -1;
			D_UP = -1;
			D_DOWN = -1;
			for (int i = 0; i < ByUnit; ++i) {
				Xpos += XoffsetPer;
				if (XoffsetTemp != 0) {
					boolean xHit = false;
					if (XoffsetTemp > 0) {
						xHit = CHECK_XPOS_COLLIDE(1, false);
					} else {
						xHit = CHECK_XPOS_COLLIDE(-1, false);
					}
					if (xHit) {
						XoffsetPer = 0;
					}
				}
				Ypos += YoffsetPer;
				if (YoffsetTemp != 0) {
					boolean yHit = false;
					if (YoffsetTemp > 0) {
						yHit = CHECK_YPOS_COLLIDE(1, false);
					} else {
						yHit = CHECK_YPOS_COLLIDE(-1, false);
					}
					if (yHit) {
						YoffsetPer = 0;
					}
				}
			}

			if (D_LEFT == -1) {
				CHECK_XPOS_COLLIDE(-1, true);
			}
			if (D_RIGHT == -1) {
				CHECK_XPOS_COLLIDE(1, true);
			}
			if (D_UP == -1) {
				CHECK_YPOS_COLLIDE(-1, true);
			}
			if (D_DOWN == -1) {
				CHECK_YPOS_COLLIDE(1, true);
			}
			return true;
		}
		return false;
	}

	public boolean changeLorR(boolean isFlip) {
		boolean Change = false;
		if (Virtue[0] != isFlip) {
			// Velocities and s_iSnailX are negated so motion keeps its on-screen direction
			// relative to the new facing. Boxes are fetched again with Init true after the flip.
			Virtue[0] = isFlip;
			Xoffset = -Xoffset;
			Xoffset_Jump = -Xoffset_Jump;

			s_iSnailX = -s_iSnailX;
			getGreenBox(true);
			getBlueBox(true);
			Change = true;
		}
		return Change;
	}

	public void ChangeToActor(int ActorType, int state, boolean XSoff) {
		if (XSoff) {
			// The old type's animation data is released only when no other actor among the first
			// s_iLevel slots has the requested type.
			if (this.ActorType != ActorType) {
				for (int j = 0; j < GameScreen.s_iLevel; j++) {
					if (myID != j) {
						Actor it = GameScreen.act[j];
						if (it.ActorType == ActorType) {
							XSoff = false;
							break;
						}
					}
				}
				if (XSoff) {
					ActorData.anim[this.ActorType].RemoveAnimData();
				}
			}
		}
		ChangeToActor(ActorType, state);
	}

	public void ChangeToActor(int ActorType, int state) {
		if (this.ActorType == ActorType) {
			gotoState(state, true);
		} else {
			this.ActorType = ActorType;
			// Animation data is loaded on first use of a type and its pictures are initialised on
			// every switch.
			if (ActorData.anim[this.ActorType] == null) {
				ActorData.initAnim(this.ActorType);
			}
			ActorData.anim[this.ActorType].initPic();
			anim = ActorData.anim[this.ActorType];
			gotoState(state, true);
		}

	}

	void gotoState(int state) {
		this.ActorState = state;
		ActorStateCode = 0;
		// moveInfo holds four entries per state: X step, Y step, X step change and Y step change,
		// in whole pixels. Shifting by 8 turns them into fixed point, and Virtue[0]/Virtue[1]
		// mirror them. Unlike the two-argument form, this resets no timers, frame or Z motion.
		Xoffset = (anim.moveInfo[ActorState * 4 + 0]) << 8;
		if (this.Virtue[0]) {
			Xoffset = -Xoffset;
		}
		Yoffset = (anim.moveInfo[ActorState * 4 + 1]) << 8;
		if (this.Virtue[1]) {
			Yoffset = -Yoffset;
		}
		Xoffset_Jump = (anim.moveInfo[ActorState * 4 + 2]) << 8;
		if (this.Virtue[0]) {
			Xoffset_Jump = -Xoffset_Jump;
		}
		Yoffset_Jump = (anim.moveInfo[ActorState * 4 + 3]) << 8;
		if (this.Virtue[1]) {
			Yoffset_Jump = -Yoffset_Jump;
		}
	}

	public void gotoState(int i, boolean isSetMoveInfo) {
		// An exception is printed and swallowed, and fields assigned before the failing step keep
		// their new values. ActorState changes only after getAnimFrame succeeds.
		try {
			// Entering any state resets the hero's hit counter.
			if (myID == Game.HeroPoint) {
				wlbHeroPop.HeroHitNum = 0;
			}
			Zoffset = 0;
			Zoffset_Jump = 0;
			m_bAnimEndFlaG = false;
			ActorStateCode = 0;
			m_byDelay = 0;
			AttAckDelay = 0;
			m_iFrame = anim.getAnimFrame(i, ActorStateCode);
			ActorState = i;
			m_bAnim = false;
			getGreenBox(true);
			getBlueBox(true);
			if (isSetMoveInfo) {
				Xoffset = (anim.moveInfo[ActorState * 4 + 0]) << 8;
				if (this.Virtue[0]) {
					Xoffset = -Xoffset;
				}
				Yoffset = (anim.moveInfo[ActorState * 4 + 1]) << 8;
				if (this.Virtue[1]) {
					Yoffset = -Yoffset;
				}
				Xoffset_Jump = (anim.moveInfo[ActorState * 4 + 2]) << 8;
				if (this.Virtue[0]) {
					Xoffset_Jump = -Xoffset_Jump;
				}
				Yoffset_Jump = (anim.moveInfo[ActorState * 4 + 3]) << 8;
				if (this.Virtue[1]) {
					Yoffset_Jump = -Yoffset_Jump;
				}
			}
		} catch (Exception e) {
			System.out.println("-----------------------------------");
			System.out.println("转状态出错");
			System.out.println("MyID:" + myID);
			System.out.println("MyType:" + ActorType);
			System.out.println("MyState:" + ActorState);
			System.out.println("ToState:" + i);
		}
	}


}
