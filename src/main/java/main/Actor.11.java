package main;

import king86.Common;
import king86.PAINT;
import king86.TextUtil;

/**
 * A game actor driven by a per-frame state machine. Xpos, Ypos and Zpos are fixed point with 8
 * fractional bits, so Xpos 25600 is pixel 100.
 */
public class Actor {
	public int ActorLayer;
	int ActorLv;
	public int ActorState;
	public int ActorType;
	int DieCount;
	int HP;
	int OldActorState;
	int OldActorType;
	int ScriptPiont;
	int ScriptPiontTemp;
	int Xoffset;
	public int Xpos;
	public int Ypos;
	int Zoffset;
	int Zoffset_Jump;
	int Zpos;
	int initBeginX;
	boolean isStaticActor;
	public int myID;
	boolean IsScriptAction = false;
	int ScriptActionIndex = 0;

	boolean IsKeFuHuo = false;
	public boolean OnScriptAction_key = true;
	boolean IsMan = false;

	int ManIndex = 0;
	boolean IsTing = false;

	int TingIndex = 0;
	int TingIndexMAX = 0;
	boolean Isrun;
	int Random;
	int vertigoIndex;
	int HF_index;

	private int AttackType;
	private int FuHuo_ID;

	int Time;
	boolean IsPrompt;
	boolean IsOn;
	int maxHP;
	int hpIndex;
	boolean IsShowEeFect;
	byte EefectLvUpIndex1;
	byte EefectLvUpIndex2;
	int EefectLvUpIndex3;

	public boolean[] Virtue;
	int[] Special;

	/**
	 * Per-frame logic for this boss. The reach used for attack checks comes from the previous
	 * AttackType: 0 gives 110 px, 1 gives 300 px, anything else 65 px.
	 */
	private void Boss5() {
		Random = Common.getRandom(100);
		int Attack_XL = 65;
		int Attack_YL = 10;
		int LookFront;
		// Sight distance in front depends on facing. With CameraX 0, width 480 and the actor at
		// pixel 200, it is 200 when Virtue[0] is set and 280 otherwise.
		if (Virtue[0]) {
			LookFront = (Xpos >> 8) - GameScreen.CameraX;
		} else {
			LookFront = GameScreen.CameraX + Game.width - (Xpos >> 8);
		}
		int Look_YL = 360;
		int LookBehind = 360;
		switch (AttackType) {
			case 0:
				Attack_XL = 110;
				break;
			case 1:
				Attack_XL = 300;
				break;
			case 2:
		}
		if (Herobehit(false));
		if (checkBeHit(true)) {
			vertigoIndex();
		} else if (!vertigo(13)) {
			Actor hero = GameScreen.act[Game.HeroPoint];
			switch (ActorState) {
				case 0:
					if (checkAnimEnd()) { // 如果。状态动画播放完毕
						if (isLookFront(hero, LookFront, Look_YL) || isLookBehind(hero, LookBehind, Look_YL)) {
							if (!checkDriction(hero)) {
								changeLorR(!Virtue[0]);
							}
							if (isPlayerBehit(Attack_XL, Attack_YL)) {
								if (getGoodLuck(0, 25)) {
									if (AttackType == 0) {
										gotoState(14, true);
									} else if (AttackType == 1) {
										gotoState(21, true);
									}
								}
								else if (getGoodLuck(40, 70)) {
									enemyR_Move();
								}
								// AttackType is re-rolled after every attack decision and sets the
								// reach for the next frame.
								if (getGoodLuck(0, 50)) {
									AttackType = 0;
								} else if (getGoodLuck(50, 75)) {
									AttackType = 1;
								} else {
									AttackType = 2;
								}
							} else {
								if (getGoodLuck(0, 40)) {
									enemyMove(hero, Attack_XL, Attack_YL);
								} else if (getGoodLuck(70, 80)) {
									gotoState(3, true);
								} else if (getGoodLuck(80, 90)) {
									gotoState(4, true);
								} else {
									getGoodLuck(90, 100);
								}
							}
						}
					}
					break;
				case 1:
					if (checkAnimEnd()) {
						gotoState(0, true);
					}
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					// While a random move runs, the actor stays in it until getRunIsEnd, then
					// drops back to idle. It picks a new random move early when horizontal states
					// hit EnemyMoveLimt or vertical states collide above or below.
					if (Isrun) {

						if (getRunIsEnd()) {
							gotoState(0, true);
							Isrun = false;
						} else {

							if (EnemyMoveLimt()
									&& (ActorState == 1 || ActorState == 2 || ActorState == 5)
									|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1,
											true))
									&& (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)) {
								enemyR_Move();
							}
						}
						break;
					} else {
						if (isPlayerBehit(Attack_XL, Attack_YL)) {
							if (getGoodLuck(0, 25)) {
								if (AttackType == 0) {
									gotoState(14, true);
								} else if (AttackType == 1) {
									gotoState(21, true);
								}
							}
							else if (getGoodLuck(40, 70)) {
								enemyR_Move();
							}
							if (getGoodLuck(0, 50)) {
								AttackType = 0;
							} else if (getGoodLuck(50, 75)) {
								AttackType = 1;
							} else {
								AttackType = 2;
							}
						} else {
							if (EnemyMoveLimt()
									&& (ActorState == 1 || ActorState == 2 || ActorState == 5)
									|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1,
											true))
									&& (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)) {
								enemyR_Move();
							}
							else if (getGoodLuck(0, 10)) {
								// stay idle this frame
							}
							else {
								if (getGoodLuck(10, 20)) {
									gotoState(21, true);
								} else {
									enemyMove(hero, Attack_XL, Attack_YL);
								}
							}
						}
					}
					break;
					case 8:
						if (checkAnimEnd()) {
							// Ending a hit while airborne starts the fall at speed 2, accelerating
							// by 1. Death is only triggered on the ground.
							if (Zpos != 0) {
								gotoState(10, true);
								Zoffset = 2;
								Zoffset_Jump = 1;
							} else {
								gotoState(0, true);
								if (HP <= 0) {
									gotoDIE();
								} else if (getGoodLuck(25, 50)) {
									gotoState(14, true);
								}
							}
						}
						break;

					case 9:
						if (checkAnimEnd()) {
							gotoState(10, true);
							Zoffset = 2;
							Zoffset_Jump = 1;
						}
						break;
					case 10:

						// Falling: Zpos is negative above ground, and the speed grows each frame.
						// From Zpos -1280 the first frame adds 512 (to -768) and the second adds
						// 768 (to 0). The clamp lands exactly on 0.
						if (Zpos < 0) {
							Zpos = Zpos + (Zoffset << 8);
							Zoffset = Zoffset + Zoffset_Jump;
							if (Zpos > 0) {
								Zpos = 0;
							}
						}

						if (Zpos >= 0) {
							Zpos = 0;
							gotoState(12, true);
							if (HP <= 0) {
								gotoDIE();
							}
						}
						break;

					case 11:
						// HF_index counts grounded frames. The 11th frame, the camera limit or a
						// wall ends the slide into a fall.
						if (getZpos() == 0) {
							HF_index++;
							if (HF_index > 10) {
								HF_index = 0;
								gotoState(10, true);
								Zoffset = 2;
								Zoffset_Jump = 1;
								Game.UM.setScreenAction(1, 1);
							} else if (checkCameryLimt()
									|| CheckWallCollide(Xoffset < 0)) {
								HF_index = 0;
								gotoState(10, true);
								Zoffset = 2;
								Zoffset_Jump = 1;
								Game.UM.setScreenAction(1, 1);
							}

						} else {
							if (checkCameryLimt()
									|| CheckWallCollide(Xoffset < 0)) {
								HF_index = 0;
								gotoState(10, true);
								Zoffset = 2;
								Zoffset_Jump = 1;
								Game.UM.setScreenAction(1, 1);
							}
						}
						break;
					case 12:
						if (checkAnimEnd()) {
							// The bound is the remaining HP in percent. With maxHP 1000 and HP
							// 500: 500*100/10 = 5000, and /100 gives 50.
							if (getGoodLuck(0, (HP * 100) / ((maxHP / 100)) / 100)) {
								gotoState(0, true);
							} else if (getGoodLuck(0, 25)) {
								gotoState(24, true);
							} else if (getGoodLuck(25, 50)) {
								// no change of state
							} else if (getGoodLuck(50, 75)) {
								gotoState(14, true);
							} else if (getGoodLuck(75, 100)) {
								gotoState(21, true);
							}

						}
						break;

					case 13:
						if (checkAnimEnd()) {
							enemyR_Move();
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
						}
						break;
					case 16:
						if (checkAnimEnd()) {
							enemyR_Move();
							// Spawns a type-34 copy in state 8, offset 70 in the facing direction.
							CreatEnemyCopy(myID, false, 34, 8,
									ActorLayer, Virtue[0], 70, 0,false);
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
							// Revives at half health, e.g. maxHP 1000 gives HP 500.
							HP = maxHP / 2;
							GameScreen.goCamera();
							GameScreen.DeleteAllStatic();
							enemyR_Move();
							isStaticActor = false;
						}
						break;
					case 21:
						if (checkAnimEnd()) {
							gotoState(22, true);
						}
						break;
					case 22:
						if (checkAnimEnd()) {
							Game.UM.setScreenAction(5, 5, false);
							gotoState(23, true);
							Time = 0;
						}
						break;
					case 23:
						// Each frame spawns four copies on the diagonals, moving out 30 per frame.
						// Time 1 gives ±45 and Time 2 gives ±75. Time must be reset before
						// entering this state.
						Time++;
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								15 + (Time * 30), -15 - (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								-15 - (Time * 30), -15 - (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								-15 - (Time * 30), 15 + (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								15 + (Time * 30), 15 + (Time * 30),false);
						if (checkAnimEnd()) {
							Time = 0;
							enemyR_Move();
						}
						break;
					case 24:
						Time++;
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								15 + (Time * 30), -15 - (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								-15 - (Time * 30), -15 - (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								-15 - (Time * 30), 15 + (Time * 30),false);
						CreatEnemyCopy(myID, false, 34, 7,
								ActorLayer, Virtue[0],
								15 + (Time * 30), 15 + (Time * 30),false);

						if (checkAnimEnd()) {
							Time = 0;
							enemyR_Move();
						}
						break;
					case 25:
						if (checkAnimEnd()) {

							enemyR_Move();
							FuHuo();
						}
						break;
					case 26:

						if (checkAnimEnd()) {
							gotoState(27, true);
						}
						break;
					case 27:
						if (checkAnimEnd()) {
							gotoState(28, true);
						}
						break;
					case 28:
						if (checkAnimEnd()) {
							enemyR_Move();
						}
			}
		}
	}

	/**
	 * Revives the first role between role_Start and role_End that has Virtue[3], one of the listed
	 * types, and state 18. It returns after one, so each call revives at most one role.
	 */
	public void FuHuo() {
		for (int i = ScriptControl.role_Start; i < ScriptControl.role_End; i++) {
			Actor role = GameScreen.act[i];
			FuHuo_ID = role.myID;
			if (role.Virtue[3]) {
				switch (role.ActorType) {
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
					case 77:
					case 78:
						if (role.ActorState == 18) {
							role.gotoState(19, true);
							GameScreen.comeCamera(FuHuo_ID);
							GameScreen.addAllStaticID();
							GameScreen.DeleteStaticID(FuHuo_ID);
							return;
						}
				}
			}
		}
	}

	/**
	 * Returns false when no state change was made.
	 */
	public boolean enemyMove(Actor target) {
		boolean result = true;
		int wlb;
		if (!checkDriction(target)) {
			if (ActorState == 1) {
				wlb = Common.getRandom(2);
				if (wlb == 0) {
					gotoState(2, true);
				} else {
					gotoState(0, true);
				}
			} else {
				result = false;
			}
		} else {
			if (ActorState == 2) {
				wlb = Common.getRandom(2);
				if (wlb == 0) {
					gotoState(1, true);
				} else {
					gotoState(0, true);
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Horizontal distance is checked before vertical, so the actor first lines up on X within
	 * Attack_XL px and then on Y within 10 px. tempH -10 and sum 0 make the downward bound 10 px,
	 * matching the upward one.
	 */
	public void enemyMove(Actor target, int Attack_XL, int Attack_YL) {
		int tempH = -10;
		int sum = 0;
		if(Xpos+(Attack_XL << 8) <= target.Xpos) {
			changeLorR(false);

			// The guards avoid calling gotoState again for a state already running.
			if (ActorState != 2){
					gotoState(2, true);
				}
			}
		else if (Xpos-(Attack_XL<<8)>target.Xpos){
			changeLorR(true);
			if(ActorState != 2) {
				gotoState(2, true);
			} 
		}
		
		else if (Ypos+ ((-tempH + sum) << 8) <= target.Ypos) {
			if(ActorState !=4){
				gotoState(4, true);
			}
		} else if (Ypos-(10<<8)>target.Ypos) {
			if(ActorState != 3){
					gotoState(3, true);
			}
		
		} else {
				if(ActorState != 0) {
					gotoState(0, true);
			}
		}
	}

	private void enemyR_Move() {
		switch (Common.getRandom(5)) {
			case 0:// 前
				changeLorR(true);
				gotoState(2, true);
				break;
			case 1:// 后
				changeLorR(false);
				gotoState(2, true);
				break;
			case 2: // 上
				gotoState(3, true);
				break;
			case 3:// 下
				gotoState(4, true);
				break;
			case 4:// 待机
				gotoState(1, true);
				break;
		}

		// setRUN marks the move as a timed run, which the Isrun branch ends through getRunIsEnd.
		setRUN();
	}

	private boolean isLookFront(Actor Ha, int LookFront, int Look_YL) {
		return checkDriction(Ha)
				&& checkArrowX(LookFront, Game.HeroPoint)
				&& checkArrowY(Look_YL * 3, Game.HeroPoint);
	}

	private boolean isLookBehind(Actor Ha, int LookBehind, int Look_YL) {
		return !checkDriction(Ha)
				&& checkArrowX(LookBehind, Game.HeroPoint)
				&& checkArrowY(Look_YL * 3, Game.HeroPoint);
	}

	protected void Mapmagicdoor() {
		Actor Ha = Game.act[Game.HeroPoint];
		// Keeps the state within its group of three, with the column chosen by initBeginX. State 7
		// with initBeginX 512 becomes 6 + 2 = 8.
		if (ActorState != ((ActorState / 3) * 3) + (initBeginX >> 8)) {
			gotoState(((ActorState / 3) * 3) + (initBeginX >> 8), true);
		}
		if (checkArrowX(30, Game.HeroPoint)
				&& checkArrowY(15, Game.HeroPoint)) {
			if (Ha.ActorType == 66) {
				if (!IsPrompt) {
					switch (ActorState) {
						// Column 0 only shows the message. Columns 1 and 2 also let the fire key
						// open the save-and-teleport prompt.
						case 0:
						case 3:
						case 6:
						case 9:
						case 12:
							Game.IsShowMapMessage = true;
							Game.MapMessageX_MAX = Xpos >> 8;
							Game.MapMessageY_MAX = Ypos >> 8;
							Game.MapMessageGate = ActorLv;
							Game.MapMessage = 0;
							break;
						case 1:
						case 4:
						case 7:
						case 10:
						case 13:
							Game.IsShowMapMessage = true;
							Game.MapMessageX_MAX = Xpos >> 8;
							Game.MapMessageY_MAX = Ypos >> 8;
							Game.MapMessageGate = ActorLv;
							Game.MapMessage = 1;
							if (Game.keyFire(true)) {
								IsPrompt = true;
								Game.IsSelect = true;
								TextUtil.releasePrintText(true);
								Game.StrSelect = "是否存档并传送";
								Game.IsSelect = true;
							}
							break;
						case 2:
						case 5:
						case 8:
						case 11:
						case 14:
							Game.IsShowMapMessage = true;
							Game.MapMessageX_MAX = Xpos >> 8;
							Game.MapMessageY_MAX = Ypos >> 8;
							Game.MapMessageGate = ActorLv;
							Game.MapMessage = 2;
							if (Game.keyFire(true)) {
								IsPrompt = true;
								Game.IsSelect = true;
								TextUtil.releasePrintText(true);
								Game.StrSelect = "是否存档并传送";
								Game.IsSelect = true;
							}
							break;
					}

				} else {
					// While the prompt is open, 1 saves and then travels, 2 cancels and clears
					// IsPrompt so the prompt can reopen, and anything else keeps waiting.
					switch (Game.Select) {
						case 1:
							GameData.saveGame(Game.saveItem);
							ScriptControl.setGoMap(ActorLv, Special[0],
									Special[1], DieCount);
							ActorHero.IsControlOffActor = true;
							GameData.IsDrawSatrt = false;
							Game.EmptySelect();
							break;
						case 2:
							Game.EmptySelect();
							IsPrompt = false;
							break;
						default:
							break;
					}
				}
			}
		}
	}

	protected void magicdoor() {
		Actor Ha = Game.act[Game.HeroPoint];
		// The state is pinned to initBeginX in pixels, and state 0 leaves the door inert.
		if (ActorState != (initBeginX >> 8)) {
			gotoState(initBeginX >> 8, true);
		}
		if (ActorState != 0) {
			if (checkArrowX(20, Game.HeroPoint)
					&& checkArrowY(19, Game.HeroPoint)
					&& Ha.ActorType == 0) {
				// The hero must stand in state 0 in range for more than DoorTimeMax frames. Any
				// other hero state restarts the count.
				if (Ha.ActorState == 0) {
					GameData.DoorTime++;
					if (GameData.DoorTime > GameData.DoorTimeMax) {
						ScriptControl.setGoMap(ActorLv, Special[0],
								Special[1], DieCount);
						GameData.DoorTime = 0;
					}
				} else {
					GameData.DoorTime = 0;
				}
			} else {
				IsOn = true;
			}
		}
	}

	public void WlbScriptAction() {
		// ScriptActionIndex drops only when the type or state changes, so it counts transitions,
		// not frames.
		if (OldActorType != ActorType
				|| OldActorState != ActorState) {
			OldActorType = ActorType;
			OldActorState = ActorState;
			if (ScriptActionIndex > 0) {
				ScriptActionIndex--;
			}
		}

		if (ScriptActionIndex == 0) {
			if (IsScriptAction()) {
				// Only positive ScriptPiontTemp entries are marked 99 in column 7 and released.
				if (IsScriptAction && ScriptPiontTemp > 0) {
					OnScriptAction_key = true;
					Game.ScriptDate[ScriptPiontTemp][7] = 99;
					ScriptPiont = -1;
					ScriptPiontTemp = -1;
					IsScriptAction = false;
				}
			}
		}
	}

	public void drawhp() {
		drawClock(0);
	}

	public void drawClock(int type) {
		if (!Game.ScriptAction) {
			PAINT.clip(Game.g2);
			switch (type) {
				case 0:
					if (hpIndex > 0) {
						// maxHP is forced to at least 1 whenever the hp countdown runs.
						if (maxHP <= 0) {
							maxHP = 1;
						}
						hpIndex--;
						if (hpIndex <= 0) {
							hpIndex = 0;
						}
					}

					break;
				// 绘制时间条
				case 1:
					if (IsTing) {
						Game.g2.setColor(0);
						Game.g2.fillRect(
								(Xpos >> 8) - GameScreen.CameraX - 16,
								(getYZpos() >> 8) - GameScreen.CameraY
										+ 8 + 4, 32,
								3);
						// Bar width is TingIndex*30/TingIndexMAX, so 15 of 30 draws 15 px.
						// TingIndexMAX must be nonzero while IsTing is set. The bar is drawn
						// before the decrement.
						PAINT.clearRect(
								Game.g2,
								0xff00,
								(Xpos >> 8) - GameScreen.CameraX - 15,
								(getYZpos() >> 8)
										- GameScreen.CameraY
										+ 8 + 4 + 1,
								(TingIndex * 30) / TingIndexMAX, 1);

						if (TingIndex > 0) {
							TingIndex--;
							if (TingIndex <= 0) {
								TingIndex = 0;
								IsTing = false;
								// A death held off by this timer happens only when it expires on
								// the ground.
								if (Zpos == 0) {
									if (HP <= 0) {
										gotoDIE();
									}
								}
							}
						}
					}
					break;

				case 2:
					if (IsMan) {
						if (ManIndex > 0) {
							ManIndex--;
							if (ManIndex <= 0) {
								ManIndex = 0;
								IsMan = false;
							}
						}
					}

			}
		}
	}

	public void setEefecr() {
		IsShowEeFect = true;
		EefectLvUpIndex1 = 50;
		EefectLvUpIndex2 = 0;
		EefectLvUpIndex3 = 0;
	}

	public void showEefect() {
		if (IsShowEeFect) {
			// Phase 0 lasts one frame at width 50. The outer rectangle adds a 4 px border on each
			// side and reaches 271 px up.
			if (EefectLvUpIndex2 == 0) {
				Game.g2.setClip(0, 0, Game.width, Game.height);
				Game.g2.setColor(0x77aaaa);
				Game.g2.fillRect((Xpos >> 8) - GameScreen.CameraX
						- (EefectLvUpIndex1 / 2) - 4, (getYZpos() >> 8)
						- GameScreen.CameraY - 271, EefectLvUpIndex1 + 8, 271);
				Game.g2.setColor(0xf5fcfc);
				Game.g2.fillRect((Xpos >> 8) - GameScreen.CameraX
						- (EefectLvUpIndex1 / 2),
						(getYZpos() >> 8) - GameScreen.CameraY - 271,
						EefectLvUpIndex1, 271);
				EefectLvUpIndex2++;
				EefectLvUpIndex1 -= 10;
			} else if (EefectLvUpIndex2 == 1) {
				Game.g2.setClip(0, 0, Game.width, Game.height);
				Game.g2.setColor(0x77aaaa);
				Game.g2.fillRect((Xpos >> 8) - GameScreen.CameraX
						- (EefectLvUpIndex1 / 2) - 4, (getYZpos() >> 8)
						- GameScreen.CameraY - 271, EefectLvUpIndex1 + 8, 271);
				Game.g2.setColor(0xf5fcfc);
				Game.g2.fillRect((Xpos >> 8) - GameScreen.CameraX
						- (EefectLvUpIndex1 / 2),
						(getYZpos() >> 8) - GameScreen.CameraY - 271,
						EefectLvUpIndex1, 271);
				EefectLvUpIndex3 += 10;
				EefectLvUpIndex1 -= 10;
				// Phase 1 narrows by 10 per frame (40, 30, 20, 10) until 0, then moves on.
				if (EefectLvUpIndex1 <= 0) {
					EefectLvUpIndex2++;
					EefectLvUpIndex1 = 50;
				}
			} else {
				EefectLvUpIndex3 += 10;
				// Phase 2 draws nothing. It only advances EefectLvUpIndex3 until Game.height, then
				// resets all three fields for the next setEefecr.
				if (EefectLvUpIndex3 >= Game.height) {
					IsShowEeFect = false;
					EefectLvUpIndex1 = 50;
					EefectLvUpIndex2 = 0;
					EefectLvUpIndex3 = 0;
				}
			}

		}
	}

}
