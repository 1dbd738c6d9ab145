package main;

import king86.Common;

public class Actor {

	int ActorLv;
	int maxHP;
	int HP;

	boolean isStaticActor;
	public int myID;
	public boolean[] Virtue;

	int[] Special;

	public int ActorLayer;
	public int ActorType;
	boolean Isrun;

	int Xoffset;
	int Yoffset;
	int Zoffset;

	int Xoffset_Jump;
	int Yoffset_Jump;
	int Zoffset_Jump;

	int Zpos;
	int Time;
	int MoneyTime;

	public int ActorState;

	boolean IsKeFuHuo = false;

	private void arrow() {
		Herobehit(false);
		checkBeHit(true);
		switch (ActorState) {
		case 0:

			if (EnemyMoveLimt()) {
				// Hitting the move limit starts a jump: upward offset -10 with a per-frame change
				// of 2.
				gotoState(1, true);
				Zoffset = -10;
				Zoffset_Jump = 2;
			}
			break;
		case 1:
			if (EnemyMoveLimt()) {
				Virtue[3] = false;
				Zoffset = 0;
				Zoffset_Jump = 0;
			}

			// Landing is reached once Zpos is 0 or more; it is clamped and the landing state
			// begins.
			if (Zpos >= 0) {
				Zpos = 0;
				gotoState(2, true);
				Zoffset = 0;
				Zoffset_Jump = 0;
			}
			break;
		case 2:
			if (checkAnimEnd()) {
				Virtue[3] = false;
				Zoffset = 0;
				Zoffset_Jump = 0;
			}
			break;
		}

	}

	public void initEnemy1(int lv) {

		// A negative ID means no copy was made, so nothing is configured.
		int ID = CreatEnemyCopy(myID, false, 42, 21, 100);

		if (ID >= 0) {
			Actor Ha = Game.act[ID];
			Ha.Special[1] = 0;
			// X and Y offsets are shifted left 8, so 3 becomes 768. The Z offset and jump are left
			// unshifted.
			Ha.Xoffset = (Common.getRandomZF(5) + 2) << 8;
			Ha.Yoffset = (Common.getRandomZF(5)) << 8;
			Ha.Zoffset = -(Common.getRandom(5) + 5);
			Ha.Xoffset_Jump = 0;
			Ha.Yoffset_Jump = 0;
			Ha.Zoffset_Jump = 6;
			Ha.MoneyTime = 180;
		}
	}

	private void Enemy2() {
		// Random is redrawn on every call, before any chance test below.
		Random = Common.getRandom(100);

		// Defaults used when AttackType is 2. Types 0 and 1 widen the X reach below.
		int Attack_XL = 65;
		int Attack_YL = 10;
		int LookFront = Game.width;
		int Look_YL = 360;
		int LookBehind = 360;

		// AttackType was picked on an earlier frame, so this frame's reach matches the attack
		// chosen last time.
		switch (AttackType) {
		case 0:
			Attack_XL = 110;
			break;
		case 1:
			Attack_XL = 300;
			break;
		}

		Herobehit(false);

		if (checkBeHit(true)) {

			vertigoIndex();

		} else {
			// While the stun is running, the rest of the AI is skipped for this frame.
			if (vertigo(13))
				return;
			if (Enemy_Move())
				return;
			Actor Ha = GameScreen.act[Game.HeroPoint];

			switch (ActorState) {

			case 0:
				if (checkAnimEnd()) {
					if ((isLookFront(Ha, LookFront, Look_YL) || isLookBehind(
							Ha, LookBehind, Look_YL))) {

						if (!checkDriction(Ha)) {
							changeLorR(!Virtue[0]);
						}

						if (isPlayerBehit(Attack_XL, Attack_YL)) {

							if (getGoodLuck(0, 25)) {
								// AttackType 2 enters no attack state here, so the enemy only
								// re-rolls its type.
								if (AttackType == 0) {
									gotoState(14, true);
								} else if (AttackType == 1) {
									gotoState(21, true);
								}

							} else if (getGoodLuck(40, 70)) {
								enemyR_Move();
							}

							// The next attack type is rolled after every in-range decision,
							// whether or not an attack started.
							if (getGoodLuck(0, 50)) {
								AttackType = 0;
							} else if (getGoodLuck(50, 75)) {
								AttackType = 1;
							} else {
								AttackType = 2;
							}
						} else {

							if (getGoodLuck(0, 40)) {
								if (checkAnimEnd())
									enemyMove(Ha, Attack_XL, Attack_YL);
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
					} else {
						// && binds tighter than ||. This reads as: a move limit in states 1, 2 or
						// 5, or a Y collision above or below in states 3, 4, 6 or 7. Either case
						// turns the enemy back.
						if ((EnemyMoveLimt() && (ActorState == 1
								|| ActorState == 2 || ActorState == 5))
								|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(
										1, true))
								&& (ActorState == 3 || ActorState == 4
										|| ActorState == 6 || ActorState == 7)) {
							enemyR_Move();
						}
					}

				} else {
					if (isPlayerBehit(Attack_XL, Attack_YL)) {

						if (getGoodLuck(0, 25)) {
							if (AttackType == 0) {
								gotoState(14, true);
							} else if (AttackType == 1) {
								gotoState(21, true);
							}

						} else if (getGoodLuck(40, 70)) {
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

						// Same grouping as the running branch: an X limit counts only for states
						// 1, 2 and 5, a Y collision only for states 3, 4, 6 and 7.
						if ((EnemyMoveLimt() && (ActorState == 1
								|| ActorState == 2 || ActorState == 5))
								|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(
										1, true))
								&& (ActorState == 3 || ActorState == 4
										|| ActorState == 6 || ActorState == 7)) {
							enemyR_Move();

						} else {
							if (!getGoodLuck(0, 10)) {
								if (getGoodLuck(10, 20)) {
									gotoState(21, true);
								} else {
									if (checkAnimEnd())
										enemyMove(Ha, Attack_XL, Attack_YL);
								}
							}
						}
					}
				}

				break;
			case 8:
				if (checkAnimEnd()) {
					// Still airborne after the hit animation, so it falls through state 10 instead
					// of standing up.
					if (Zpos != 0) {
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
					} else {
						gotoState(0, true);
						if (HP <= 0) {
							gotoDIE();
						} else {
							if (getGoodLuck(25, 50)) {
								gotoState(14, true);
							}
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

				// Z grows toward 0 while falling; reaching 0 or more counts as landing and is
				// clamped to the ground.
				if (Zpos >= 0) {
					Zpos = 0;
					gotoState(12, true);

					if (HP <= 0) {
						gotoDIE();
					}
				}

				break;
			case 11:

				// In the air, a knockback ends on the camera edge or a wall. On the ground it also
				// ends after 11 frames, and HF_index is reset on every exit.
				if (getZpos() != 0) {
					if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
						HF_index = 0;
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
						Game.UM.setScreenAction(1, 1);
					}
				} else {

					HF_index++;
					if (HF_index > 10) {
						HF_index = 0;
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
						Game.UM.setScreenAction(1, 1);
					} else {
						if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
							HF_index = 0;
							gotoState(10, true);
							Zoffset = 2;
							Zoffset_Jump = 1;
							Game.UM.setScreenAction(1, 1);
						}
					}
				}

				break;
			case 12:
				if (checkAnimEnd()) {
					// HP * 100 / (maxHP / 100) / 100 is HP as a whole percent of maxHP. With maxHP
					// 5000 and HP 2500 it gives 5000 / 50 / 100 = 50, so the chance of returning
					// to idle shrinks as HP drops. HP of zero yields 0 without the division.
					if (getGoodLuck(0, HP == 0 ? 0 : (HP * 100)
							/ (maxHP / 100) / 100)) {
						gotoState(0, true);
					} else {
						if (getGoodLuck(0, 25)) {

						} else if (getGoodLuck(25, 50)) {

						} else if (getGoodLuck(50, 75)) {
							gotoState(14, true);
						} else if (getGoodLuck(75, 100)) {
							gotoState(21, true);
						}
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
					Game.UM.setScreenAction(
							2, 2, false);

					// Time is cleared here so state 15 counts frames from zero.
					Time = 0;
				}
				break;
			case 15:

				Time++;

				if (checkAnimEnd()) {
					gotoState(16, true);
				}

				break;
			case 16:

				if (checkAnimEnd()) {

					enemyR_Move();

					// count the actors of type 42 currently alive
					int wlbindex = 0;
					// Counts actors of type 42 in the enemy slots. A new one is made only while
					// there are four or fewer.
					for (int i = ScriptControl.enemyAP_Start; i < ScriptControl.enemyAP_End; i++) {

						if (GameScreen.act[i].ActorType == 42) {
							wlbindex++;
						}
					}
					if (wlbindex <= 4) {
						CreatEnemyCopy(myID, false, 42, 0,
								ActorLayer, Virtue[0], 0, 0,
								false);
					}
				}

				break;
			case 17:

				if (checkAnimEnd()) {
					// Four copies, each with its own random offset, are spawned before this actor
					// removes itself.
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
					DIE();
				}

				break;
			case 18:
				// State 18 only clears IsKeFuHuo, on every frame it is active.
				IsKeFuHuo = false;
				break;
			case 19:
				if (checkAnimEnd()) {
					// Integer division, so maxHP 301 restores 150.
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
					gotoState(23, true);
				}

				break;
			case 23:

				if (checkAnimEnd()) {

					enemyR_Move();

					int wlbindex = 0;
					// Same cap as state 16: no spawn once five or more type-42 actors exist.
					for (int i = ScriptControl.enemyAP_Start; i < ScriptControl.enemyAP_End; i++) {

						if (GameScreen.act[i].ActorType == 42) {
							wlbindex++;
						}
					}
					if (wlbindex <= 4) {
						CreatEnemyCopy(myID, false, 42, 0,
								ActorLayer, Virtue[0], 0, 0,
								false);
					}
				}

				break;
			case 24:

				if (checkAnimEnd()) {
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
				break;

			}
		}

	}

	private int AttackType;
	int Random;

	private void Enemy3() {
		Random = Common.getRandom(100);

		int Attack_XL = 65;
		int Attack_YL = 10;
		int LookFront = Game.width;
		int Look_YL = 360;
		int LookBehind = 360;

		switch (AttackType) {
		case 0:
			Attack_XL = 150;
			break;

		case 1:
			Attack_XL = 300;
			break;

		}

		Herobehit(false);

		if (checkBeHit(true)) {
			vertigoIndex();

		} else {
			if (vertigo(13))
				return;
			if (Enemy_Move())
				return;
			Actor Ha = GameScreen.act[Game.HeroPoint];

			switch (ActorState) {

			case 0:
				if (checkAnimEnd()) {
					if ((isLookFront(Ha, LookFront, Look_YL) || isLookBehind(
							Ha, LookBehind, Look_YL))) {

						if (!checkDriction(Ha)) {
							changeLorR(!Virtue[0]);
						}

						if (isPlayerBehit(Attack_XL, Attack_YL)) {

							if (getGoodLuck(0, 25)) {
								if (AttackType == 0) {
									gotoState(14, true);
								} else if (AttackType == 1) {
									gotoState(21, true);
								}

							} else if (getGoodLuck(40, 70)) {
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

							if (getGoodLuck(0, 40)) {
								if (checkAnimEnd())
									enemyMove(Ha, Attack_XL, Attack_YL);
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
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:

				// In Enemy3 this screen action is issued on every frame spent in states 1 to 7.
				Game.UM.setScreenAction(1, 1, false);

				if (Isrun) {
					if (getRunIsEnd()) {
						gotoState(0, true);
						Isrun = false;
					} else {
						if ((EnemyMoveLimt() && (ActorState == 1
								|| ActorState == 2 || ActorState == 5))
								|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(
										1, true))
								&& (ActorState == 3 || ActorState == 4
										|| ActorState == 6 || ActorState == 7)) {
							enemyR_Move();
						}
					}

				} else {
					if (isPlayerBehit(Attack_XL, Attack_YL)) {

						if (getGoodLuck(0, 25)) {
							if (AttackType == 0) {
								gotoState(14, true);
							} else if (AttackType == 1) {
								gotoState(21, true);
							}

						} else if (getGoodLuck(40, 70)) {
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

						if ((EnemyMoveLimt() && (ActorState == 1
								|| ActorState == 2 || ActorState == 5))
								|| (CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(
										1, true))
								&& (ActorState == 3 || ActorState == 4
										|| ActorState == 6 || ActorState == 7)) {
							enemyR_Move();

						} else {
							if (!getGoodLuck(0, 10)) {
								// A band of one point out of 100, far narrower than the 10 to 20
								// used in Enemy2.
								if (getGoodLuck(10, 11)) {
									gotoState(21, true);
								} else {
									if (checkAnimEnd())
										enemyMove(Ha, Attack_XL, Attack_YL);
								}
							}
						}
					}
				}

				break;
			case 8:
				if (checkAnimEnd()) {
					if (Zpos != 0) {
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
					} else {
						gotoState(0, true);
						if (HP <= 0) {
							gotoDIE();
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
				if (Zpos >= 0) {
					Zpos = 0;
					gotoState(12, true);

					if (HP <= 0) {
						gotoDIE();
					}
				}

				break;
			case 11:

				if (getZpos() != 0) {
					if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
						HF_index = 0;
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
						Game.UM.setScreenAction(1, 1);
					}
				} else {

					HF_index++;
					if (HF_index > 10) {
						HF_index = 0;
						gotoState(10, true);
						Zoffset = 2;
						Zoffset_Jump = 1;
						Game.UM.setScreenAction(1, 1);
					} else {
						if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
							HF_index = 0;
							gotoState(10, true);
							Zoffset = 2;
							Zoffset_Jump = 1;
							Game.UM.setScreenAction(1, 1);
						}
					}
				}

				break;
			case 12:
				if (checkAnimEnd()) {
					// Same percent as in Enemy2. For example, HP 1000 of maxHP 4000 gives 100000 /
					// 40 / 100 = 25.
					if (getGoodLuck(0, (HP * 100) / (maxHP / 100) / 100)) {
						gotoState(0, true);
					} else {
						if (getGoodLuck(0, 25)) {

						} else if (getGoodLuck(25, 50)) {

						} else if (getGoodLuck(50, 75)) {
							gotoState(14, true);
						} else if (getGoodLuck(75, 100)) {
							gotoState(21, true);
						}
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
					Game.UM.setScreenAction(
							2, 2, false);

					Time = 0;
				}
				break;
			case 15:

				Time++;

				if (checkAnimEnd()) {
					gotoState(16, true);
				}

				break;
			case 16:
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
					HP = maxHP / 2;
					GameScreen.goCamera();
					GameScreen.DeleteAllStatic();
					enemyR_Move();
					isStaticActor = false;
				}
				break;

			case 21:

				if (checkAnimEnd()) {
					Game.UM.setScreenAction(
							5, 5, false);
					gotoState(22, true);
					CreatEnemyCopy(myID, false, 59, 0, 100,
							Virtue[0], 80, 0, false);

				}

				break;
			case 22:

				// spawn four projectiles spreading diagonally, further out each frame
				Time++;
				// At Time 1 the four offsets are (125,-45), (35,-45), (35,45) and (125,45),
				// centred on the 80 used in state 21. Each frame moves them 30 further out
				// diagonally.
				CreatEnemyCopy(myID, false, 59, 0, 100,
						Virtue[0], Time * 30 + 95, Time * -30
								- 15, false);
				CreatEnemyCopy(myID, false, 59, 0, 100,
						Virtue[0], Time * -30 + 65, Time * -30
								- 15, false);
				CreatEnemyCopy(myID, false, 59, 0, 100,
						Virtue[0], Time * -30 + 65, Time * 30
								+ 15, false);
				CreatEnemyCopy(myID, false, 59, 0, 100,
						Virtue[0], Time * 30 + 95, Time * 30
								+ 15, false);

				if (checkAnimEnd()) {
					// Time is reset here so the next volley starts again from the centre.
					Time = 0;
					enemyR_Move();
				}

				if (checkAnimEnd()) {
					gotoState(23, true);
				}

				break;
			case 23:

				if (checkAnimEnd()) {

					enemyR_Move();

				}

				break;
			case 24:

				if (checkAnimEnd()) {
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
				break;

			}
		}

	}

	int HF_index;
	int vertigoIndex;
}
