/*
 * Drives the player hero once per frame. gameCore first runs any scripted step that ScriptPiont
 * points to. It then regenerates MP, counts down timed double experience and hands input to one of
 * three controllers chosen by ActorType: Player1Countrl, Player2Countrl or MapPlayer. Controllers
 * only change state through ChangeToActor and set speeds in Xoffset, Yoffset and Zoffset;
 * moveControl turns those speeds into position changes in collision-checked substeps. Positions
 * are fixed point with 8 fractional bits, so speeds are written shifted left by 8 and positions
 * are compared with Game.width after shifting right by 8. A scripted step ends by writing 99 into
 * column 7 of its Game.ScriptDate row and setting ScriptPiont to -1.
 */
package main;

import king86.MAP;

import wlb.wlbHeroPop;
import wlb.wlbShop;
import wlb.wlbTask;
import wlb.wlbbackground;

/**
 * Virtue[0] is the facing flag throughout: when true the hero runs toward negative X and the left
 * wall, when false toward positive X and the right wall.
 */
public class ActorHero extends Actor
{

	/**
	 * ActorState values used by the controllers; the code also switches to raw states 8, 9, 18 and
	 * 22, which have no constant here.
	 */
	public static final byte	Hero_STAND		=0;
	public static final byte	Hero_MOVE		=1;
	public static final byte	Hero_MOVE_UP	=2;
	public static final byte	Hero_MOVE_Down	=3;
	public static final byte	Hero_MOVE_UP1	=4;
	public static final byte	Hero_MOVE_Down1	=5;
	public static final byte	Hero_STAND_2	=7;
	public static final byte	Hero_DIE		=14;
	/**
	 * These static fields are shared by every ActorHero instance rather than held per hero.
	 */
	static int					OldState		=0;
	static boolean				IsHit			=false;
	static int					ZhuanTemp		=0;
	static boolean				isResrelive		=true;
	static boolean				IsTouchOffActor	=false;
	static boolean				IsControlOffActor=false;
	/**
	 * Time in milliseconds of the last MP regeneration; starting at 0 makes the first eligible
	 * frame regenerate at once.
	 */
	long						Mp_Tmp			=0;
	boolean						IsT				=false;
	int							JianJiNengTime	=0;
	byte						shengchengJianNum=0;
	int							Xtemp			=0;
	int							Ytemp			=0;
	public boolean				IsKaiQi			=true;
	/**
	 * Times of the last two doublekey calls; doublekey shifts the new value into the old one
	 * before reading the clock.
	 */
	long						m_lOld_Time		=0;
	long						m_lNew_Time		=0;
	/**
	 * Key-state snapshot that doublekey compares against, taken from Game when the hero is created
	 * and replaced whenever doublekey reports no repeat.
	 */
	int							s_iKeyUsed_Temp	=Game.s_iKeyUsed;
	int							s_iKeyBuffer_Temp=Game.s_iKeyBuffer;

	/**
	 * Runs one hero frame and returns false when it did nothing useful: the actor is off
	 * (Virtue[3] false or frame -1), the help message is up, or a task or shop screen ends the
	 * frame.
	 */
	@Override
	boolean gameCore()
	{
		if (!Virtue[3] || m_iFrame == -1)
			return false;
		if (Game.HelpMessge)
			return false;
		// Invincibility counts down one per frame, before any return from the script branch.
		if (InvincibleTime > 0)
		{
			InvincibleTime--;
		}
		// The method IsScriptAction() selects the scripted branch; the field IsScriptAction then
		// decides whether normal control also runs afterwards (true) or the frame ends after the
		// step (false).
		if (IsScriptAction())
		{
			// Only in the script-only mode are the jump accelerations folded into the speeds here.
			if (!IsScriptAction)
			{
				Xoffset += Xoffset_Jump;
				Yoffset += Yoffset_Jump;
			}
			// A negative pointer means no step is pending, so no ScriptDate row is read.
			if (ScriptPiont < 0)
			{
				if (!IsScriptAction)
					return true;
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 6)
			{

				// Opcode 6: keep moving and finish the step when the current animation ends.
				moveControl(false);
				if (checkAnimEnd())
				{
					Game.ScriptDate[ScriptPiont][7] = 99;
					ScriptPiont = -1;
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 7)
			{

				// Opcode 7 moves until Xpos lies within |Xoffset| of MoveToX<<8; the window is
				// 2|Xoffset| wide, so one step of that size cannot jump over it. Example: MoveToX
				// 100 and Xoffset 768 give the window 24832 to 26368.
				moveControl(false);
				if (Xpos < (MoveToX << 8) - Math.abs(Xoffset) || Xpos > (MoveToX << 8) + Math.abs(Xoffset))
				{

				}
				else
				{
					// On arrival, moving states 4 to 7 drop to 0 to 3, so 4 becomes Hero_STAND.
					if (ActorState >= 4 && ActorState <= 7)
					{
						gotoState(ActorState - 4, true);
					}
					Game.ScriptDate[ScriptPiont][7] = 99;
					ScriptPiont = -1;
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 8)
			{

				// Opcode 8 is the Y counterpart: while in state 0, Z is pulled toward 0 and Y
				// speed is forced negative, and the step ends when Y is within |Yoffset| of
				// MoveToY<<8.
				moveControl(false);
				if (ActorState == 0)
				{
					if (getZpos() < 0)
					{
						Zoffset = MAP.Y_SP;
					}
					else if (getZpos() > 0)
					{
						Zoffset = -MAP.Y_SP;
					}
					Yoffset = -MAP.Y_SP << 8;
				}
				if (getYpos() < (MoveToY << 8) - Math.abs(Yoffset) || getYpos() > (MoveToY << 8) + Math.abs(Yoffset))
				{

				}
				else
				{
					Game.ScriptDate[ScriptPiont][7] = 99;
					ScriptPiont = -1;
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 33)
			{

				// Opcode 33 plays the list wlbDongZuo()[column 3] one entry per finished
				// animation, on an id taken from column 1. A column-1 value ending in 0 is used
				// divided by 10, so 30 gives 3; any other last digit adds HeroStartEnd + HeroAP,
				// so 31 gives 3 + HeroStartEnd + HeroAP.
				if (checkAnimEnd())
				{
					short ID;
					if (Game.ScriptDate[ScriptPiont][1] % 10 == 0)
					{
						ID = (short) (Game.ScriptDate[ScriptPiont][1] / 10);
					}
					else
					{
						ID=(short) (Game.ScriptDate[ScriptPiont][1] / 10 + ScriptControl.HeroStartEnd + ScriptControl.HeroAP);
					}
					ScriptControl.setActorState(ID, ScriptControl.wlbDongZuo()[Game.ScriptDate[ScriptPiont][3]][ScriptControl.wlbDongZuoPoint], true, Game.ScriptDate[ScriptPiont][4],ScriptPiont);
					// The shared wlbDongZuoPoint advances once per entry and is reset to 0 when
					// the list runs out, which is also when the step ends; a 3-entry list ends on
					// the third finished animation.
					ScriptControl.wlbDongZuoPoint++;
					if (ScriptControl.wlbDongZuoPoint >= ScriptControl.wlbDongZuo()[Game.ScriptDate[ScriptPiont][3]].length)
					{
						ScriptControl.wlbDongZuoPoint = 0;
						Game.ScriptDate[ScriptPiont][7] = 99;
						ScriptPiont = -1;
					}
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 69)
			{
				// Opcode 69 replays the player's wall jump: in Hero_MOVE_Down it runs with
				// negative Y speed and sideways in the facing direction, becomes Hero_MOVE_UP1
				// when the animation ends, and in Hero_MOVE_UP1 runs until the wall, where it
				// lands, turns round and finishes.
				moveControl(false);
				if (ActorState == Hero_MOVE_Down)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						// Z follows which half of the screen the hero is in; facing left on the
						// left half also sets Zoffset_Jump to 1, which moveControl adds to Zoffset
						// each frame.
						if ((getXpos() >> 8) < Game.width >> 1)
						{
							Zoffset = MAP.Y_SP;
							Zoffset_Jump = 1;
						}
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						if ((getXpos() >> 8) < Game.width >> 1)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
						}
						Xoffset = MAP.X_SP << 8;
					}
					if (checkAnimEnd())
					{
						ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
						Yoffset = -MAP.Y_SP << 8;
						if (Virtue[0])
						{
							Xoffset = -MAP.X_SP << 8;
						}
						else
						{
							Xoffset = MAP.X_SP << 8;
						}
					}
				}
				else if (ActorState == Hero_MOVE_UP1)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
						if ((getXpos() >> 8) > Game.width >> 1)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
						}
						// Landing fires once the hero is within its green-box width of the wall.
						// With Wall_W 20 and a box 30 wide, the test fires at X 50 (12800 fixed)
						// and snaps X to 20.
						if (getXpos() <= (MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
						{
							setXpos(MAP.Wall_W << 8);
							Virtue[0] = !Virtue[0];
							ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
							Yoffset = -MAP.Y_SP << 8;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
						if ((getXpos() >> 8) < Game.width >> 1)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
						}
						// Mirror test: with width 240, Wall_W 20 and a box 30 wide, it fires at X
						// 190 and snaps X to 220.
						if (getXpos() >= (Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
						{
							setXpos((Game.width - MAP.Wall_W) << 8);
							Virtue[0] = !Virtue[0];
							ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
							Yoffset = -MAP.Y_SP << 8;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 72)
			{
				// Opcode 72 is the same run, but it finishes at a point 10 units to one side of
				// Game.width/2, chosen by state and facing, instead of at the wall; with width 240
				// that is X 130 or 110.
				moveControl(false);
				if (ActorState == Hero_MOVE_Down)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						if ((getXpos() >> 8) < (Game.width >> 1) + 10)
						{
							Zoffset = MAP.Y_SP;
							Zoffset_Jump = 1;
							// Clearing ScriptPiont here does not leave the branch; the
							// animation-end check below still runs, but it reads no script row.
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						if ((getXpos() >> 8) < (Game.width >> 1) - 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
						Xoffset = MAP.X_SP << 8;
					}
					if (checkAnimEnd())
					{
						ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
						Yoffset = -MAP.Y_SP << 8;
						if (Virtue[0])
						{
							Xoffset = -MAP.X_SP << 8;
						}
						else
						{
							Xoffset = MAP.X_SP << 8;
						}
					}
				}
				else if (ActorState == Hero_MOVE_UP1)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
						if ((getXpos() >> 8) > (Game.width >> 1) - 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
						if ((getXpos() >> 8) < (Game.width >> 1) + 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
				}
			}
			
			else if (Game.ScriptDate[ScriptPiont][0] == 74)
			{
				// Opcode 74 repeats opcode 72, except that any state other than the two run states
				// finishes the step at once.
				moveControl(false);
				if (ActorState == Hero_MOVE_Down)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						if ((getXpos() >> 8) < (Game.width >> 1) + 10)
						{
							Zoffset = MAP.Y_SP;
							Zoffset_Jump = 1;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						if ((getXpos() >> 8) < (Game.width >> 1) - 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
						Xoffset = MAP.X_SP << 8;
					}
					if (checkAnimEnd())
					{
						ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
						Yoffset = -MAP.Y_SP << 8;
						if (Virtue[0])
						{
							Xoffset = -MAP.X_SP << 8;
						}
						else
						{
							Xoffset = MAP.X_SP << 8;
						}
					}
				}
				else if (ActorState == Hero_MOVE_UP1)
				{
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
						if ((getXpos() >> 8) > (Game.width >> 1) - 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
						if ((getXpos() >> 8) < (Game.width >> 1) + 10)
						{
							Zoffset = -MAP.Y_SP;
						}
						else
						{
							Zoffset = MAP.Y_SP;
							Game.ScriptDate[ScriptPiont][7] = 99;
							ScriptPiont = -1;
						}
					}
				}
				else
				{
					Game.ScriptDate[ScriptPiont][7] = 99;
					ScriptPiont = -1;
				}
			}
			else if (Game.ScriptDate[ScriptPiont][0] == 73)
			{
				// Opcode 73 skips the rising phase and runs straight to the wall in whatever state
				// the hero is in, then lands as opcode 69 does.
				moveControl(false);
				Yoffset = -MAP.Y_SP << 8;
				if (Virtue[0])
				{
					Xoffset = -MAP.X_SP << 8;

					if (getXpos() <= (MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
					{
						setXpos(MAP.Wall_W << 8);
						Virtue[0] = !Virtue[0];
						ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
						Yoffset = -MAP.Y_SP << 8;
						Game.ScriptDate[ScriptPiont][7] = 99;
						ScriptPiont = -1;
					}
				}
				else
				{
					Xoffset = MAP.X_SP << 8;

					if (getXpos() >= (Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
					{
						setXpos((Game.width - MAP.Wall_W) << 8);
						Virtue[0] = !Virtue[0];
						ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
						Yoffset = -MAP.Y_SP << 8;
						Game.ScriptDate[ScriptPiont][7] = 99;
						ScriptPiont = -1;
					}
				}
			}
			// With the field true, scripted heroes fall through to MP regeneration and player
			// control below.
			if (!IsScriptAction)
				return true;
		}
		WlbScriptAction();
		wlbHeroPop.Skilltime();
		// 回蓝(隔3.5秒)
		if (System.currentTimeMillis() - Mp_Tmp > 3500)
		{
			Mp_Tmp = System.currentTimeMillis();
			// Regeneration uses integer division: a max MP of 250 gives 2 at 1% (occupation 0) and
			// 5 at 2% (occupations 1 and 2). Any other occupation gets nothing, and a max below
			// 100 at 1% gives 0.
			switch (Game.OccupationIndex)
			{
			case 0:
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0) * 1 / 100);
				break;
			case 1:
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0) * 2 / 100);
				break;
			case 2:
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0) * 2 / 100);
				break;
			}
		}
		// Static heroes and those with IsTing set skip movement and input for the frame.
		if (!GameScreen.IsStatic(myID) && !IsTing)
		{
			moveControl(false);
			Game.setKeyHelpNumber(-1, -1);

			// Movement is already applied when a task or shop screen ends the frame, but the
			// double-experience countdown below is not, so that timer pauses while those screens
			// are open.
			if (wlbTask.OnTaskPayNPC() || wlbTask.OnTask() || wlbShop.OnShop())
				return false;

			if (HeroShuangBei)// 双倍经验(按时间)
			{
				// ShuangBeiTime counts frames of this block; at 0 it clears the bonus together
				// with Game.HongPing and HongPingIndex.
				if (ShuangBeiTime > 0)
				{
					ShuangBeiTime--;
				}
				else
				{
					ShuangBeiTime = 0;
					HeroShuangBei = false;
					Game.HongPing = false;
					Game.HongPingIndex = 0;
				}
			}
			// 控制层
			switch (ActorType)
			{
			// Types 0, 48 and 49 share the main controller; the escort is snapped afterwards, so
			// it also follows any wall snap Player1Countrl makes with setXpos.
			case 0:
			case 48:
			case 49:
				Player1Countrl();
				if (HeroBaoHu_ID != -1)
				{
					// The escort sits at the hero's position plus its own GenSuiActorX/Y offsets,
					// shifted into fixed point, and copies the facing; a null slot is skipped.
					Actor A = Game.act[HeroBaoHu_ID];
					if (A != null)
					{
						A.Xpos = getXpos();
						A.Ypos = getYpos();
						A.Zpos = getZpos();
						A.Xpos += A.GenSuiActorX << 8;
						A.Ypos += A.GenSuiActorY << 8;
						A.Virtue[0] = Virtue[0];
					}
				}
				break;
			case 39:
				Player2Countrl();
				break;
			case 66:
				MapPlayer();
				break;
			}
		}
		// IsOneHit is cleared only on frames that reach here; every early return leaves it
		// unchanged.
		Game.IsOneHit = false;
		return true;
	}

	/**
	 * Applies one frame of motion and returns false only when no move was asked for and firstMove
	 * is false; firstMove forces the collision pass even at zero speed.
	 */
	@Override
	boolean moveControl(boolean firstMove)
	{
		// When IsNextFrame is false, accelerations are added to the speeds and Z advances; Z is
		// clamped to 0 or below, so a positive Zoffset only brings it back to 0.
		if (!IsNextFrame)
		{
			Xoffset += Xoffset_Jump;
			Yoffset += Yoffset_Jump;
			Zpos += Zoffset << 8;
			Zoffset += Zoffset_Jump;
			if (Zpos > 0)
				Zpos = 0;
		}
		if (!firstMove && Xoffset == 0 && Yoffset == 0)
			return false;// 没有移动
		int XoffsetTemp = Xoffset;
		int YoffsetTemp = Yoffset;
		// IsMan halves the Y distance moved per frame.
		if (IsMan)
		{
			YoffsetTemp /= 2;
		}
		// The move is split into i equal substeps, each shorter than a tile. Example: tile width
		// 16 and Xoffset 10240 (40 units) give 10240/16 = 640, 640>>8 = 2, i = 3, so each substep
		// is 3413 (about 13.3 units); truncation loses 1 of the 10240.
		int i = Math.max(Math.abs(XoffsetTemp / MAP.s_iTileWidth) >> 8, Math.abs(YoffsetTemp / MAP.s_iTileHeight) >> 8) + 1;

		int xTmp, yTmp;
		xTmp = (XoffsetTemp / (i));
		yTmp = (YoffsetTemp / (i));
		// During an attack delay the substeps move nothing, but the collision checks still run.
		if (AttAckDelay())
		{
			xTmp = 0;
			yTmp = 0;
		}
		// Direction markers start at -1 before the loop's checks; any still at -1 afterwards is
		// probed once more with the second argument true.
		D_LEFT = -1;
		D_RIGHT = -1;
		D_UP = -1;
		D_DOWN = -1;
		for (int i1 = 0; i1 < i; i1++)
		{
			boolean IsXcollide = false;
			boolean IsXOffcollide = false;
			boolean IsZC = false;
			boolean IsZOffc = false;
			// Position changes before its check; after an X hit, xTmp stays 0 for the remaining
			// substeps while Y may keep moving.
			Xpos += xTmp;
			if (XoffsetTemp != 0)
			{
				if (XoffsetTemp > 0)
				{
					IsXcollide = CHECK_XPOS_COLLIDE(1, false);
				}
				else
				{
					IsXcollide = CHECK_XPOS_COLLIDE(-1, false);
				}
				IsXOffcollide = false;
				if (IsXcollide || IsXOffcollide)
				{
					xTmp = 0;
				}
			}
			Ypos += yTmp;
			if (YoffsetTemp != 0)
			{
				if (YoffsetTemp > 0)
				{
					IsZC = CHECK_YPOS_COLLIDE(1, false);
				}
				else
				{
					IsZC = CHECK_YPOS_COLLIDE(-1, false);
				}
				IsZOffc = false;
				if (IsZC || IsZOffc)
				{
					yTmp = 0;
				}
			}
		}
		if (D_LEFT == -1)
		{
			CHECK_XPOS_COLLIDE(-1, true);
		}
		if (D_RIGHT == -1)
		{
			CHECK_XPOS_COLLIDE(1, true);
		}
		if (D_UP == -1)
		{
			CHECK_YPOS_COLLIDE(-1, true);
		}
		if (D_DOWN == -1)
		{
			CHECK_YPOS_COLLIDE(1, true);
		}
		// Same escort snap as in gameCore, so escorts also follow script-driven moves, which call
		// this method directly.
		if (HeroBaoHu_ID != -1)
		{
			Actor A = Game.act[HeroBaoHu_ID];
			if (A != null)
			{
				A.Xpos = getXpos();
				A.Ypos = getYpos();
				A.Zpos = getZpos();
				A.Xpos += A.GenSuiActorX << 8;
				A.Ypos += A.GenSuiActorY << 8;
				A.Virtue[0] = Virtue[0];
			}
		}
		return true;
	}

	/**
	 * Controller for ActorType 66. From standing, a held direction or a cleared
	 * IsUTai/IsDTai/IsLTai/IsRTai flag starts the matching run through resetMove_Map; a running
	 * state returns to standing once its key is up and its flag is set.
	 */
	public void MapPlayer()
	{
		switch (ActorState)
		{
		case Hero_STAND:
			// The four tests run in order and each may call resetMove_Map again, so when several
			// hold, a later call replaces an earlier one.
			if (Game.keyUp(false) || (!GameCanvas.IsUTai && ActorState != Hero_MOVE_UP))
			{
				resetMove_Map(0);
			}
			if (Game.keyDown(false) || (!GameCanvas.IsDTai && ActorState != Hero_MOVE_Down))
			{
				resetMove_Map(1);
			}
			if (Game.keyLeft(false) || (!GameCanvas.IsLTai && ActorState != Hero_MOVE))
			{
				resetMove_Map(2);
			}
			if (Game.keyRight(false) || (!GameCanvas.IsRTai && ActorState != Hero_MOVE))
			{
				resetMove_Map(3);
			}
			break;
		case Hero_MOVE:// 右跑走
			if (!Game.keyRight(false))
			{
				if (GameCanvas.IsRTai)
				{
					resetAction_Map();
				}
			}
			break;
		case Hero_MOVE_UP:// 后跑走
			if (!Game.keyUp(false))
			{
				if (GameCanvas.IsUTai)
				{
					resetAction_Map();
				}
			}

			break;
		case Hero_MOVE_Down:// 前跑走
			if (!Game.keyDown(false))
			{
				if (GameCanvas.IsDTai)
				{
					resetAction_Map();
				}
			}
			break;
		case Hero_MOVE_UP1:// 左跑走
			if (!Game.keyLeft(false))
			{
				if (GameCanvas.IsLTai)
				{
					resetAction_Map();
				}
			}
			break;
		}
	}

	/**
	 * Stops a map run: closes background effects, clears isRun, calls waitfor(0) and returns actor
	 * 66 to standing.
	 */
	private void resetAction_Map()
	{
		wlbbackground.CloseBackgroundEffects();
		isRun = false;
		waitfor(0);
		ChangeToActor(66, ActorHero.Hero_STAND);
	}

	/**
	 * Main controller for hero types 0, 48 and 49, a fire-driven wall-to-wall jump. Fire from
	 * standing starts Hero_MOVE_Down, and fire in flight turns round into Hero_MOVE_Down1. Run
	 * states land at the wall they face, snap X and return to standing. Most states call OnJiNeng
	 * first, and when it returns true the state's own handling is skipped for that frame.
	 */
	public void Player1Countrl()
	{
		switch (ActorState)
		{
		case Hero_STAND:// 站立
			if (!OnJiNeng())
			{
				// Standing pulls Z back toward 0 by Y_SP per frame and keeps a constant negative Y
				// speed.
				if (getZpos() < 0)
				{
					Zoffset = MAP.Y_SP;
				}
				else if (getZpos() > 0)
				{
					Zoffset = -MAP.Y_SP;
				}

				Yoffset = -MAP.Y_SP << 8;
				if (Game.keyFire(true))
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down);
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
					}
					// 音乐
					Game.wav[0].playWAV(false);
				}			
			}
			break;
		case Hero_MOVE:// 右跑走
			// Hero_MOVE leads to Hero_MOVE_UP and then to state 9, each on animation end; state 9
			// ends through Game.GotoDie() when its animation ends.
			if (checkAnimEnd())
			{
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP);
			}
			break;
		case Hero_MOVE_UP:// 后跑走
			if (checkAnimEnd())
			{
				ChangeToActor(wlbHeroPop.hero_ID, 9);
				// With GameData.OpenGate set, buy message 1 is shown as state 9 begins.
				if (GameData.OpenGate == true)
				{
					wlbMessBuy.setMessageBuy(1);
				}
			}
			break;
		case Hero_MOVE_Down:// 前跑走
			if (!OnJiNeng())
			{
				Yoffset = -MAP.Y_SP << 8;
				if (Game.keyFire(true))
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
					// Fire mid-run turns the hero round; the X speed is set after the flip, so it
					// points the new way.
					Virtue[0] = !Virtue[0];
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
					}
					// 音乐
					Game.wav[0].playWAV(false);
				}
				else if (Virtue[0])
				{
					// Without fire, Z arcs at two thirds of Y_SP, changing sign at Game.width/2 +
					// 30 when facing left and at - 30 when facing right; with width 240 that is X
					// 150 or 90.
					if (getXpos() >> 8 > (Game.width >> 1) + 30)
					{
						Zoffset = -MAP.Y_SP * 2 / 3;
					}
					else
					{
						Zoffset = MAP.Y_SP * 2 / 3;
					}
					Xoffset = -MAP.X_SP << 8;

				}
				else
				{
					if (getXpos() >> 8 < (Game.width >> 1) - 30)
					{
						Zoffset = -MAP.Y_SP * 2 / 3;
					}
					else
					{
						Zoffset = MAP.Y_SP * 2 / 3;
					}
					Xoffset = MAP.X_SP << 8;
				}
				// When the animation ends the run continues as Hero_MOVE_UP1 at the same speeds.
				if (checkAnimEnd())
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
					}
				}

			}
			break;
		case Hero_MOVE_UP1:// 前跑向后跳
			if (!OnJiNeng())
			{
				Yoffset = -MAP.Y_SP << 8;
				if (Game.keyFire(true))
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
					Virtue[0] = !Virtue[0];
					Yoffset = -MAP.Y_SP << 8;
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
					}
					else
					{
						Xoffset = MAP.X_SP << 8;
					}
					// 音乐
					Game.wav[0].playWAV(false);
				}
				else
				{
					if (Virtue[0])
					{
						Xoffset = -MAP.X_SP << 8;
						System.out.println("反转");
						if (getXpos() >> 8 > (Game.width >> 1) + 30)
						{
							Zoffset = -MAP.Y_SP * 2 / 3;
						}
						else
						{
							Zoffset = MAP.Y_SP * 2 / 3;
						}
						if (getXpos() <= (MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
						{
							setXpos(MAP.Wall_W << 8);
							Virtue[0] = !Virtue[0];
							ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
							Yoffset = -MAP.Y_SP << 8;
						}

					}
					else
					{
						Xoffset = MAP.X_SP << 8;
						if (getXpos() >> 8 < (Game.width >> 1) - 30)
						{
							Zoffset = -MAP.Y_SP * 2 / 3;
						}
						else
						{
							Zoffset = MAP.Y_SP * 2 / 3;
						}

						if (getXpos() >= (Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
						{
							setXpos((Game.width - MAP.Wall_W) << 8);
							Virtue[0] = !Virtue[0];
							ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
							Yoffset = -MAP.Y_SP << 8;
						}
					}
				}
			}
			break;
		// Hero_MOVE_Down1 lands like Hero_MOVE_UP1 but also resets Z to 0, and it has no fire
		// check, so it cannot be turned again.
		case Hero_MOVE_Down1:// 后跑向后跳
			if (!OnJiNeng())
			{

				Yoffset = -MAP.Y_SP << 8;
				if (Virtue[0])
				{
					Xoffset = -MAP.X_SP << 8;
					if (getXpos() >> 8 > (Game.width >> 1) + 30)
					{
						Zoffset = -MAP.Y_SP * 2 / 3;
					}
					else
					{
						Zoffset = MAP.Y_SP * 2 / 3;
					}
					if (getXpos() <= (MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
					{
						setXpos(MAP.Wall_W << 8);
						setZpos(0);
						Virtue[0] = !Virtue[0];
						ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
						Yoffset = -MAP.Y_SP << 8;
					}

				}

				else
				{
					Xoffset = MAP.X_SP << 8;
					if (getXpos() >> 8 > (Game.width >> 1) - 30)
					{
						Zoffset = MAP.Y_SP * 2 / 3;
					}
					else
					{
						Zoffset = -MAP.Y_SP * 2 / 3;
					}
					if (getXpos() >= (Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
					{
						setXpos((Game.width - MAP.Wall_W) << 8);
						setZpos(0);
						Virtue[0] = !Virtue[0];
						ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
						Yoffset = -MAP.Y_SP << 8;
					}
				}
			}
			break;
		// Hero_STAND_2 crosses without skill or fire checks at full Y_SP on Z; landing calls
		// MAP.setHei(false), pairing with setHei(true) in state 8.
		case Hero_STAND_2:
			if (Virtue[0])
			{
				Xoffset = -MAP.X_SP << 8;
				if (getXpos() >> 8 > (Game.width >> 1))
				{
					Zoffset = -MAP.Y_SP;
				}
				else
				{
					Zoffset = MAP.Y_SP;
				}
				if (getXpos() <= (MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
				{
					setXpos(MAP.Wall_W << 8);
					Virtue[0] = !Virtue[0];
					ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
					Yoffset = -MAP.Y_SP << 8;
					MAP.setHei(false);
				}
			}
			else
			{
				Xoffset = MAP.X_SP << 8;
				if (getXpos() >> 8 < (Game.width >> 1))
				{
					Zoffset = -MAP.Y_SP;
				}
				else
				{
					Zoffset = MAP.Y_SP;
				}
				if (getXpos() >= (Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)
				{
					setXpos((Game.width - MAP.Wall_W) << 8);
					Virtue[0] = !Virtue[0];
					ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
					Yoffset = -MAP.Y_SP << 8;
					MAP.setHei(false);
				}
			}
			break;

		// State 8 enters Hero_STAND_2 and calls CreatActorCopy twice, once before and once after
		// moving the hero to the wall opposite its facing. It then makes seven CreatHeroCopy
		// calls, alternating walls every 50 units from 50 to 350 above its Y, with X offset by
		// GameScreen.CameraX.
		case 8:
			ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND_2);
			CreatActorCopy(myID, false, 32, 0, 101, Virtue[0], 0, 0, ActorLv);
			if (Virtue[0])
			{
				setXpos((Game.width - MAP.Wall_W) << 8);
			}
			else
			{
				setXpos(MAP.Wall_W << 8);
			}
			CreatActorCopy(myID, false, 30, 0, 101, Virtue[0], 0, 0, ActorLv);
			if (!Virtue[0])
			{
				CreatHeroCopy(-1, false, 0, 7, !Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 100));
				CreatHeroCopy(-1, false, 0, 7, Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 200));
				CreatHeroCopy(-1, false, 0, 7, !Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 300));
				CreatHeroCopy(-1, false, 30, 0, !Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 50));
				CreatHeroCopy(-1, false, 30, 0, Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 150));
				CreatHeroCopy(-1, false, 30, 0, !Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 250));
				CreatHeroCopy(-1, false, 30, 0, Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 350));
			}
			else
			{
				CreatHeroCopy(-1, false, 0, 7, !Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 100));
				CreatHeroCopy(-1, false, 0, 7, Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 200));
				CreatHeroCopy(-1, false, 0, 7, !Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 300));
				CreatHeroCopy(-1, false, 30, 0, !Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 50));
				CreatHeroCopy(-1, false, 30, 0, Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 150));
				CreatHeroCopy(-1, false, 30, 0, !Virtue[0], MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 250));
				CreatHeroCopy(-1, false, 30, 0, Virtue[0], Game.width - MAP.Wall_W + GameScreen.CameraX, ((getYpos() >> 8) - 350));

			}
			MAP.setHei(true);
			// 音乐
			Game.wav[1].playWAV(false);
			break;
		case 9:// 传送门回城背包
			if (checkAnimEnd())
			{
				Game.GotoDie();
			}
			break;
		}
	}

	/**
	 * Controller for ActorType 39, a flight on Z. States 0 and 2 rise with MAP.setHei(true), and
	 * states 1 and 3 fall at Y_SP per frame. Reaching Z 0 switches to Hero_MOVE_UP1 with a
	 * sideways speed and setHei(false).
	 */
	public void Player2Countrl()
	{
		switch (ActorState)
		{
		case 0:
			MAP.setHei(true);
			Zoffset = -MAP.Y_SP;
			// State 0 rises until Z is below -350 units (-89600 fixed), then switches to falling
			// state 1 with Y speed set.
			if (getZpos() >> 8 < -350)
			{
				gotoState(1, true);
				Yoffset = -MAP.Y_SP << 8;
				Zoffset = MAP.Y_SP;
			}
			break;

		case 1:
			Zoffset = MAP.Y_SP;
			if (getZpos() >> 8 >= 0)
			{
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
				MAP.setHei(false);
				Yoffset = -MAP.Y_SP << 8;
				if (Virtue[0])
				{
					Xoffset = -MAP.X_SP << 8;
				}
				else
				{
					Xoffset = MAP.X_SP << 8;
				}
			}
			break;

		case 2:

			MAP.setHei(true);
			// State 2 rises to -100 units, then hovers with Zoffset 0 until Y reaches 0 or less
			// before falling.
			if (getZpos() >> 8 < -100)
			{
				Zoffset = 0;
				if (getYpos() <= 0)
				{
					gotoState(1, true);
					Yoffset = -MAP.Y_SP << 8;
					Zoffset = MAP.Y_SP;
				}
			}
			else
			{
				Zoffset = -MAP.Y_SP;
			}
			break;

		case 3:
			Zoffset = MAP.Y_SP;
			if (getZpos() >> 8 >= 0)
			{
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
				MAP.setHei(false);
				Yoffset = -MAP.Y_SP << 8;
				if (Virtue[0])
				{
					Xoffset = -MAP.X_SP << 8;
				}
				else
				{
					Xoffset = MAP.X_SP << 8;
				}
			}
			break;
		}
	}

	/**
	 * True when any of the four attack probes (left, right, up, down) reports a hit; || stops at
	 * the first hit, so later probes are then not called.
	 */
	public boolean IsAttackWall()
	{
		return (CHECK_ATTACK_XPOS_COLLIDE(-1, false) || CHECK_ATTACK_XPOS_COLLIDE(1, false) || CHECK_ATTACK_YPOS_COLLIDE(-1, false) || CHECK_ATTACK_YPOS_COLLIDE(1, false));
	}

	/**
	 * 攻击动作
	 * 
	 */
	public boolean OnAttack()
	{
		// Returns whether fire was pressed; on fire it switches to state 22 and clears NextAtt.
		boolean Is = true;
		if (Game.keyFire(true))
		{
			ChangeToActor(wlbHeroPop.hero_ID, 22);
			NextAtt = false;
		}
		else
		{
			Is = false;
		}
		return Is;
	}

	/**
	 * Running counterpart of OnAttack: fire switches to state 18 and returns true.
	 */
	private boolean OnMoveAttack()
	{
		boolean Is = true;
		if (Game.keyFire(true))
		{
			ChangeToActor(wlbHeroPop.hero_ID, 18);
		}
		else
		{
			Is = false;
		}
		return Is;
	}

	/**
	 * Callers treat true from wlbHeroPop.Heroskill_USE as the frame being taken by a skill and
	 * skip their own input.
	 */
	private boolean OnJiNeng()
	{
		return wlbHeroPop.Heroskill_USE();
	}

	/**
	 * Stops running and returns to Hero_STAND; resetAction2 below does the same into Hero_STAND_2
	 * but leaves background effects on.
	 */
	private void resetAction()
	{
		wlbbackground.CloseBackgroundEffects();
		isRun = false;
		waitfor(0);
		ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND);
	}
	private void resetAction2()
	{
		isRun = false;
		waitfor(0);
		ChangeToActor(wlbHeroPop.hero_ID, Hero_STAND_2);
	}
	/**
	 * Starts a run: codes 0 to 5 choose the state, and the left and right codes also set facing
	 * through objectReversal after the state change; any other code only sets isRun.
	 */
	public void resetMove(int still_move)
	{
		isRun = true;
		switch (still_move)
		{
		case 0:// 上跑
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP);
			break;
		case 1:// 下跑
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down);
			break;
		case 2:// 左跑
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
			objectReversal(true);
			break;
		case 3:// 右跑
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
			objectReversal(false);
			break;
		case 4:// 前跑向后跳
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
			break;
		case 5:// 后跑向后跳
			ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
			break;
		}
	}
	/**
	 * Map version for actor 66: left uses the Hero_MOVE_UP1 state instead of a facing flip, so no
	 * objectReversal is called.
	 */
	public void resetMove_Map(int still_move)
	{
		isRun = true;
		switch (still_move)
		{
		case 0:// 上跑
			ChangeToActor(66, Hero_MOVE_UP);
			break;
		case 1:// 下跑
			ChangeToActor(66, Hero_MOVE_Down);
			break;
		case 2:// 左跑
			ChangeToActor(66, Hero_MOVE_UP1);
			break;
		case 3:// 右跑
			ChangeToActor(66, Hero_MOVE);
			break;
		}
	}
	/**
	 * Turns the hero to face D (true is left); it does nothing when already facing D. Otherwise it
	 * negates X speed, X acceleration and s_iSnailX, so a hero moving at 768 moves at -768, then
	 * refreshes the green and blue boxes.
	 */
	public void objectReversal(boolean D)
	{
		if (Virtue[0] == D)
			return;
		Virtue[0] = D;
		Xoffset = -Xoffset;
		Xoffset_Jump = -Xoffset_Jump;
		s_iSnailX = -s_iSnailX;
		getGreenBox(false);
		getBlueBox(true);
	}

	/**
	 * Running input for still_move 1 to 5: skill or moving attack take priority, then keys switch
	 * between run states, and a released key whose IsLTai/IsRTai/IsUTai/IsDTai flag is set stops
	 * the run through resetAction.
	 */
	private void PlyaerRun(int still_move)
	{
		// 跑
		if (OnJiNeng() || OnMoveAttack())
		{
			// 如果能执行技能或移动攻击则只执行技能或移动攻击
			return;
		}
		switch (still_move)
		{
		case 1:// 右跑走
			if (Game.keyUp(false))
			{
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
			}
			else if (Game.keyDown(false))
			{
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
			}
			else
			{// 没有前跑 ，后 跑
				if (Virtue[0])
				{
					// 向左反转
					if (!Game.keyLeft(false))
					{
						if (GameCanvas.IsLTai)
						{
							resetAction();
						}
					}
				}
				else
				{
					// 向右
					if (!Game.keyRight(false))
					{
						if (GameCanvas.IsRTai)
						{
							resetAction();
						}
					}
				}
			}
			break;
		case 2:// 后跑走
			if (Game.keyLeft(false))
			{
				objectReversal(true);
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
			}
			else if (Game.keyRight(false))
			{
				objectReversal(false);
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP1);
			}
			else
			{

				if (!Game.keyUp(false))
				{
					if (GameCanvas.IsUTai)
					{
						resetAction();
					}
				}
			}
			break;
		case 3:// 前跑走
			if (Game.keyLeft(false))
			{
				objectReversal(true);
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
			}
			else if (Game.keyRight(false))
			{
				objectReversal(false);
				ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down1);
			}
			else
			{

				if (!Game.keyDown(false))
				{
					if (GameCanvas.IsDTai)
					{
						resetAction();
					}
				}
			}
			break;
		case 4:// 前跑向后跳
			// Facing left with left released and IsLTai set leaves the state here: to Hero_MOVE_UP
			// when IsUTai is clear, otherwise to standing.
			if (Virtue[0] && !Game.keyLeft(false) && GameCanvas.IsLTai)
			{
				if (!GameCanvas.IsUTai)
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP);
				}
				else
				{
					resetAction();
				}
				break;
			}
			// Otherwise a set IsUTai changes the state to Hero_MOVE; the right-facing tests below
			// still run, so more than one change can happen in one call.
			if (GameCanvas.IsUTai)
			{
				if (Virtue[0] && !Game.keyLeft(false) && GameCanvas.IsLTai)
				{
					resetAction();
				}
				else
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
				}
			}
			if (!Virtue[0] && !Game.keyRight(false) && GameCanvas.IsRTai)
			{
				if (!GameCanvas.IsUTai)
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_UP);
				}
				else
				{
					resetAction();
				}
				break;
			}
			if (GameCanvas.IsUTai)
			{
				if (Virtue[0] && !Game.keyRight(false) && GameCanvas.IsRTai)
				{
					resetAction();
				}
				else
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
				}
			}
			break;
		// Mirrors case 4 with the down flag IsDTai and Hero_MOVE_Down.
		case 5:// 后跑向后跳
			if (Virtue[0] && !Game.keyLeft(false) && GameCanvas.IsLTai)
			{
				if (!GameCanvas.IsDTai)
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down);
				}
				else
				{
					resetAction();
				}
				break;
			}
			if (GameCanvas.IsDTai)
			{
				if (Virtue[0] && !Game.keyLeft(false) && GameCanvas.IsLTai)
				{
					resetAction();
				}
				else
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
				}
			}
			if (!Virtue[0] && !Game.keyRight(false) && GameCanvas.IsRTai)
			{
				if (!GameCanvas.IsDTai)
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE_Down);
				}
				else
				{
					resetAction();
				}
				break;
			}
			if (GameCanvas.IsDTai)
			{
				if (Virtue[0] && !Game.keyRight(false) && GameCanvas.IsRTai)
				{
					resetAction();
				}
				else
				{
					ChangeToActor(wlbHeroPop.hero_ID, Hero_MOVE);
				}
			}
			break;
		}
	}

	/**
	 * Standing input: unless a skill or attack takes the frame, the same four ordered direction
	 * tests as MapPlayer start a run through resetMove, the last matching one winning; SuperRun is
	 * called afterwards.
	 */
	private void playerStand()
	{
		if (!OnJiNeng() && !OnAttack())
		{

			if (Game.keyUp(false) || (!GameCanvas.IsUTai && ActorState != Hero_MOVE_UP))
			{
				resetMove(0);
			}
			if (Game.keyDown(false) || (!GameCanvas.IsDTai && ActorState != Hero_MOVE_Down))
			{
				resetMove(1);
			}
			if (Game.keyLeft(false) || (!GameCanvas.IsLTai && ActorState != Hero_MOVE))
			{
				resetMove(2);
			}
			if (Game.keyRight(false) || (!GameCanvas.IsRTai && ActorState != Hero_MOVE))
			{
				resetMove(3);
			}
			SuperRun();
		}
	}

	/**
	 * Has no effect and returns false, so the call in playerStand changes nothing.
	 */
	private boolean SuperRun()
	{

		return false;
	}

	/**
	 * Reports a repeat: true when Game's key state equals the snapshot and this call comes within
	 * 500 ms of the previous call. The gap is measured between calls, not key presses: calls at
	 * 1000 and 1400 ms with unchanged keys return true, while calls at 1000 and 1600 return false.
	 * On the first call the old time is 0, so it returns false.
	 */
	boolean doublekey()
	{
		m_lOld_Time = m_lNew_Time;
		m_lNew_Time = System.currentTimeMillis();

		// A false result stores the current keys as the new snapshot; a true result keeps the old
		// one.
		if (Game.s_iKeyUsed == this.s_iKeyUsed_Temp && this.s_iKeyBuffer_Temp == Game.s_iKeyBuffer && m_lNew_Time - m_lOld_Time <= 500)
		{
			return true;
		}
		else
		{
			this.s_iKeyUsed_Temp = Game.s_iKeyUsed;
			this.s_iKeyBuffer_Temp = Game.s_iKeyBuffer;
			return false;
		}
	}
}
