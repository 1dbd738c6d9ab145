package main;

import king86.Common;

/**
 * Actor runs enemy AI as per-tick state machines keyed by ActorState. Each handler gives priority
 * to being hit, then stun (state 13), then Enemy_Move, and only then to the state switch.
 */
public class Actor {
    public int ActorState;
    int Time;
    int maxHP;
    int HP;
    int Xoffset;
    boolean isStaticActor;
    int Zoffset_Jump;
    int Zoffset;
    /**
     * Negative Zpos is height above the ground. The falling states count it back up and treat Zpos
     * >= 0 as landed.
     */
    int Zpos;
    public int ActorLayer;
    public int myID;
    /**
     * Virtue[0] is the facing flag. It is flipped with changeLorR(!Virtue[0]) and passed on so
     * that spawned copies face the same way.
     */
    public boolean Virtue[]; //性质
    int vertigoIndex;
    int Random;

    boolean Isrun;

    boolean IsKeFuHuo = false;

    /**
     * Counts grounded ticks in state 11. Every exit from state 11 resets it to 0, so each new
     * entry starts its count from zero.
     */
    int HF_index;

    /**
     * Picks both the next attack state and the reach used by isPlayerBehit. It is re-rolled after
     * each attack decision, so a tick's reach comes from the previous roll.
     */
    private int AttackType; //敌人攻击类型

    /**
     * Per-tick AI for this enemy type. The state numbers must match the animations that gotoState
     * selects.
     */
    private void Enemy4() {
        int Attack_XL;
        int Attack_YL;

        // Redrawn once per tick, before any getGoodLuck check in this tick.
        Random = Common.getRandom(100);
        Attack_XL = 120; // 攻击的x长度
        Attack_YL = 10; // 攻击的y高度

        int LookFront = Game.width;
        int Look_YL = 360;
        int LookBehind = 360;

        // Reach depends on the attack queued last time: type 0 gives 200, type 1 gives 300, and
        // type 2 keeps the default 120.
        switch (AttackType) {
            case 0:
                Attack_XL = 200;
                break;
            case 1:
                Attack_XL = 300;
                break;
            default:
                break;
        }
        Herobehit(false);
        if (checkBeHit(true) == true) {
            vertigoIndex();
        } else if (vertigo(13) == true) {
            // 眩晕状态
        } else {
            if (Enemy_Move() == true) {
            } else {
                Actor hero = GameScreen.act[Game.HeroPoint];
                switch (ActorState) {
                    case 0:
                        // Idle hover. Zpos rises 0x100 per tick until it passes -25600, which is
                        // 100 units on the 256-per-unit scale that the >> 8 conversions use.
                        if (getZpos() > -25600) {
                            Zpos -= 0x100;
                        }
                        // Acts only between animations and only while the hero is in sight, ahead
                        // across the screen width or within 360 behind.
                        if ((checkAnimEnd() == true)
                                && ((isLookFront(hero, LookFront, Look_YL) == true) || (isLookBehind(
                        hero, LookBehind, Look_YL) == true))) {
                            // Turns to face the hero before the reach test, because isPlayerBehit
                            // works from the current facing.
                            if (checkDriction(hero) == false) {
                                changeLorR(!Virtue[0]);
                            }
                            if ((isPlayerBehit(Attack_XL, Attack_YL) == true))// playerBehit
                            {
                                // Attack state 14 or 21 only for types 0 and 1. Type 2 starts no
                                // attack but still triggers a new roll below.
                                if (getGoodLuck(0, 25) == true) {
                                    if (AttackType == 0) {
                                        gotoState(14, true);
                                    } else if (AttackType == 1) {
                                        gotoState(21, true);
                                    }
                                } else if (getGoodLuck(40, 70)) {
                                    enemyR_Move();
                                }
                                // The order of these checks decides which type wins when more than
                                // one range could match.
                                if (getGoodLuck(0, 50) == true) {
                                    AttackType = 0;
                                } else if (getGoodLuck(50, 75) == true) {
                                    AttackType = 1;
                                } else {
                                    AttackType = 2;
                                }
                            }// 其他情况敌人可以走动
                            else {
                                if (getGoodLuck(0, 40)) {
                                    if (checkAnimEnd() == true) {
                                        enemyMove(hero, Attack_XL, Attack_YL);
                                    }
                                } else
                                if (getGoodLuck(70, 80)) {
                                    gotoState(3, true);
                                } else
                                if (getGoodLuck(80, 90)) {
                                    gotoState(4, true);
                                } else {
                                    getGoodLuck(90, 100);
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
                    case 7: {
                        // While walking, it hovers lower, at -15360, which is 60 units.
                        if (getZpos() > -15360) {
                            Zpos -= 0x100;
                        }
                        // Isrun means a forced run, which ends back in state 0 once getRunIsEnd
                        // reports true.
                        if (Isrun == true) {
                            if (getRunIsEnd() == true) {
                                gotoState(0, true);
                                Isrun = false;
                            } else if (((EnemyMoveLimt() == true)
                                    && ((ActorState == 1) || (ActorState == 2) || (ActorState == 5)) || ((CHECK_YPOS_COLLIDE(
                                    -1, true) == true) || (CHECK_YPOS_COLLIDE(1,
                                    true) == true))
                                    && ((ActorState == 3) || (ActorState == 4)
                                            || (ActorState == 6) || (ActorState == 7)))) {
                                // By Java precedence, this is reached when states 1, 2 or 5 hit
                                // EnemyMoveLimt, or when states 3, 4, 6 or 7 touch a vertical
                                // collision on either side.
                                enemyR_Move();
                            }

                        } else {
                            if ((isPlayerBehit(Attack_XL, Attack_YL) == true)) {
                                if (getGoodLuck(0, 25)) {
                                    if (AttackType == 0) {
                                        gotoState(14, true);
                                    } else if (AttackType == 1) {
                                        gotoState(21, true);
                                    }
                                } else if (getGoodLuck(40, 70)) {
                                    enemyR_Move();
                                }
                                if (getGoodLuck(0, 50) == true) {
                                    AttackType = 0;
                                } else if (getGoodLuck(50, 75) == true) {
                                    AttackType = 1;
                                } else {
                                    AttackType = 2;
                                }
                            } else if (((EnemyMoveLimt() == true)
                                    && ((ActorState == 1) || (ActorState == 2) || (ActorState == 5)) || ((CHECK_YPOS_COLLIDE(
                                    -1, true) == true) || (CHECK_YPOS_COLLIDE(1,
                                    true) == true))
                                    && ((ActorState == 3) || (ActorState == 4)
                                            || (ActorState == 6) || (ActorState == 7)))) {
                                // Same turn-back rule as above, checked here only when the hero is
                                // out of reach.
                                enemyR_Move();
                            } else {
                                if (getGoodLuck(0, 10)) {
                                } else if (getGoodLuck(10, 11)) {
                                    gotoState(21, true);
                                } else {
                                    if (checkAnimEnd() == true) {
                                        enemyMove(hero, Attack_XL, Attack_YL);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 8: {

                        if (checkAnimEnd() == true) {
                            // Still airborne when the hit animation ends, so it falls through
                            // state 10 with the fall offsets set.
                            if (Zpos != 0) {
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                            } else {
                                // The state is set to 0 first, so that gotoDIE or the
                                // counterattack in state 14 can override it in the same tick.
                                gotoState(0, true);
                                if (HP <= 0) {
                                    gotoDIE();
                                } else if (getGoodLuck(25, 50)) {
                                    gotoState(14, true);
                                }
                            }
                        }
                        break;
                    }
                    case 9: {
                        if (checkAnimEnd() == true) {
                            gotoState(10, true);
                            Zoffset = 2;
                            Zoffset_Jump = 1;
                        }
                        break;
                    }
                    case 10: {
                        // Zpos is clamped because the fall can pass 0. Death is checked after the
                        // switch to state 12, so gotoDIE has the last word.
                        if (Zpos >= 0) {
                            Zpos = 0;
                            gotoState(12, true);
                            if (HP <= 0) {
                                gotoDIE();
                            }
                        }
                        break;
                    }

                    case 11: {
                        // Counts only ticks spent on the ground. After 11 of them (HF_index goes
                        // over 10), the enemy is knocked back up with a screen shake.
                        if (getZpos() == 0) {
                            HF_index++;
                            if (HF_index > 10) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            } // 撞到墙壁或者屏幕边界
                            else if ((checkCameryLimt() == true)
                                    || (CheckWallCollide(Xoffset < 0) == true)) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            }
                        } // 撞到墙壁或者屏幕边界
                        else {
                            if ((checkCameryLimt() == true)
                                    || (CheckWallCollide(Xoffset < 0) == true)) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            }
                        }
                        break;
                    }
                    case 12: {
                        if (checkAnimEnd() == true) {
                            // index / 100 is roughly the percent of HP left. For example, maxHP
                            // 500 and HP 200 give 20000 / 5 = 4000, so 40. maxHP must be at least
                            // 100, or maxHP / 100 is 0 and the division throws.
                            int index = (HP * 100) / (maxHP / 100);
                            // The more health remains, the wider the range for simply going back
                            // to idle.
                            if (getGoodLuck(0, index / 100)) {
                                gotoState(0, true);
                            } else if (!(getGoodLuck(0, 25)
                                    || getGoodLuck(25, 50))) {
                                if (getGoodLuck(50, 75)) {
                                    gotoState(14, true);
                                } else if (getGoodLuck(75, 100)) {
                                    gotoState(21, true);
                                }
                            }
                        }
                        break;
                    }
                    case 13: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 14: {
                        if (checkAnimEnd() == true) {
                            gotoState(15, true);
                        }
                        break;
                    }
                    case 15: {
                        // Drop attack falls 0x1000 per tick, which is 16 units. Landing shakes the
                        // screen once, because the state leaves 15 right away. Zpos is not clamped
                        // here.
                        Zpos += 0x1000;
                        if (Zpos >= 0) {
                            Game.UM.setScreenAction(5,
                                    5, false);
                            gotoState(16, true);
                        }
                        break;
                    }
                    case 16: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 17: {
                        if (checkAnimEnd() == true) {
                            DIE();
                        }
                        break;
                    }
                    case 18: {
                        // Cleared every tick while in this state, and no transition leaves it from
                        // here.
                        IsKeFuHuo = false;
                        break;
                    }
                    case 19: {
                        if (checkAnimEnd() == true) {
                            // Revival restores half health, with odd values truncated: maxHP 501
                            // gives 250.
                            HP = maxHP / 2;
                            GameScreen.goCamera();
                            GameScreen.DeleteAllStatic();
                            enemyR_Move();
                            isStaticActor = false;
                        }
                        break;
                    }
                    case 21: {
                        // Falls 0xa00 per tick, which is 10 units, before the spawning state.
                        Zpos += 0xa00;
                        if (Zpos >= 0) {
                            gotoState(22, true);
                        }
                        break;
                    }
                    case 22: {

                        if (checkAnimEnd() == true) {
                            // The state is switched in the same tick as the spawn, so the copy is
                            // created only once per visit to state 22.
                            gotoState(23, true);
                            CreatEnemyCopy(myID, false, 57,
                                    0, 100, Virtue[0], 60, 0, false);
                        }
                        break;
                    }
                    case 23: {

                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 24: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 25: {
                        if (checkAnimEnd() == true) {
                            // Leaves the state before FuHuo runs.
                            enemyR_Move();
                            FuHuo();

                        }
                        break;
                    }
                    case 26: {
                        if (checkAnimEnd() == true) {
                            gotoState(27, true);
                        }
                        break;
                    }
                    case 27: {
                        // Waits for landing and clamps Zpos to the ground before the recovery
                        // animation.
                        if (Zpos >= 0) {
                            Zpos = 0;
                            gotoState(28, true);
                        }
                        break;
                    }
                    case 28: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Same machine as Enemy4, but with no hover height, a shorter default reach of 65, and
     * different attacks in states 14, 15, 21, 22 and 27.
     */
    private void Enemy5() {
        int Attack_XL;
        int Attack_YL;

        Random = Common.getRandom(100);
        Attack_XL = 65; // 攻击的x长度
        Attack_YL = 10; // 攻击的y高度

        int LookFront = Game.width;
        int Look_YL = 360;
        int LookBehind = 360;

        // Type 0 gives a reach of 150, type 1 gives 300, and type 2 keeps 65.
        switch (AttackType) {
            case 0:
                Attack_XL = 150;
                break;
            case 1:
                Attack_XL = 300;
                break;
            default:
                break;
        }
        Herobehit(false);
        if (checkBeHit(true) == true) {
            vertigoIndex();
        } else if (vertigo(13) == true) {
            // 眩晕状态
        } else {
            if (Enemy_Move() == true) {
            } else {
                Actor hero = GameScreen.act[Game.HeroPoint];
                switch (ActorState) {
                    case 0:

                        if ((checkAnimEnd() == true)
                                && ((isLookFront(hero, LookFront, Look_YL) == true) || (isLookBehind(
                        hero, LookBehind, Look_YL) == true))) {
                            if (checkDriction(hero) == false) {
                                changeLorR(!Virtue[0]);
                            }
                            if ((isPlayerBehit(Attack_XL, Attack_YL) == true))// playerBehit
                            {
                                if (getGoodLuck(0, 25) == true) {
                                    if (AttackType == 0) {
                                        gotoState(14, true);
                                    } else if (AttackType == 1) {
                                        gotoState(21, true);
                                    }
                                } else if (getGoodLuck(40, 70)) {
                                    enemyR_Move();
                                }
                                if (getGoodLuck(0, 50) == true) {
                                    AttackType = 0;
                                } else if (getGoodLuck(50, 75) == true) {
                                    AttackType = 1;
                                } else {
                                    AttackType = 2;
                                }
                            }// 其他情况敌人可以走动
                            else {

                                if (getGoodLuck(0, 40)) {

                                    if (checkAnimEnd() == true) {
                                        enemyMove(hero, Attack_XL, Attack_YL);
                                    }
                                } else if (getGoodLuck(70, 80)) {

                                    gotoState(3, true);
                                } else if (getGoodLuck(80, 90)) {

                                    gotoState(4, true);
                                } else {
                                    getGoodLuck(90, 100);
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
                    case 7: {

                        if (Isrun == true) {
                            if (getRunIsEnd() == true) {
                                gotoState(0, true);
                                Isrun = false;
                            } else if (((EnemyMoveLimt() == true)
                                    && ((ActorState == 1) || (ActorState == 2) || (ActorState == 5)) || ((CHECK_YPOS_COLLIDE(
                                    -1, true) == true) || (CHECK_YPOS_COLLIDE(1,
                                    true) == true))
                                    && ((ActorState == 3) || (ActorState == 4)
                                            || (ActorState == 6) || (ActorState == 7)))) {
                                enemyR_Move();
                            }

                        } else {
                            if ((isPlayerBehit(Attack_XL, Attack_YL) == true)) {
                                if (getGoodLuck(0, 25)) {
                                    if (AttackType == 0) {
                                        gotoState(14, true);
                                    } else if (AttackType == 1) {
                                        gotoState(21, true);
                                    }
                                } else if (getGoodLuck(40, 70)) {
                                    enemyR_Move();
                                }
                                if (getGoodLuck(0, 50) == true) {
                                    AttackType = 0;
                                } else if (getGoodLuck(50, 75) == true) {
                                    AttackType = 1;
                                } else {
                                    AttackType = 2;
                                }
                            } else if (((EnemyMoveLimt() == true)
                                    && ((ActorState == 1) || (ActorState == 2) || (ActorState == 5)) || ((CHECK_YPOS_COLLIDE(
                                    -1, true) == true) || (CHECK_YPOS_COLLIDE(1,
                                    true) == true))
                                    && ((ActorState == 3) || (ActorState == 4)
                                            || (ActorState == 6) || (ActorState == 7)))) {
                                enemyR_Move();
                            } else {
                                if (getGoodLuck(0, 10)) {
                                } else if (getGoodLuck(10, 11)) {
                                    gotoState(21, true);
                                } else {
                                    if (checkAnimEnd() == true) {
                                        enemyMove(hero, Attack_XL, Attack_YL);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 8: {

                        if (checkAnimEnd() == true) {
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
                    }
                    case 9: {
                        if (checkAnimEnd() == true) {
                            gotoState(10, true);
                            Zoffset = 2;
                            Zoffset_Jump = 1;
                        }
                        break;
                    }
                    case 10: {
                        if (Zpos >= 0) {
                            Zpos = 0;
                            gotoState(12, true);
                            if (HP <= 0) {
                                gotoDIE();
                            }
                        }

                        break;
                    }

                    case 11: {
                        if (getZpos() == 0) {
                            HF_index++;
                            if (HF_index > 10) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            } // 撞到墙壁或者屏幕边界
                            else if ((checkCameryLimt() == true)
                                    || (CheckWallCollide(Xoffset < 0) == true)) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            }
                        } // 撞到墙壁或者屏幕边界
                        else {
                            if ((checkCameryLimt() == true)
                                    || (CheckWallCollide(Xoffset < 0) == true)) {
                                HF_index = 0;
                                gotoState(10, true);
                                Zoffset = 2;
                                Zoffset_Jump = 1;
                                Game.UM.setScreenAction(1, 1);
                            }
                        }

                        break;
                    }
                    case 12: {
                        if (checkAnimEnd() == true) {
                            int index = (HP * 100) / (maxHP / 100);
                            if (getGoodLuck(0, index / 100)) {
                                gotoState(0, true);
                            } else if (!(getGoodLuck(0, 25)
                                    || getGoodLuck(25, 50))) {
                                if (getGoodLuck(50, 75)) {
                                    gotoState(14, true);
                                } else if (getGoodLuck(75, 100)) {
                                    gotoState(21, true);
                                }
                            }
                        }
                        break;
                    }
                    case 13: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 14: {
                        if (checkAnimEnd() == true) {
                            gotoState(15, true);
                            // The projectile copy is spawned when the wind-up animation ends, and
                            // the state moves on in the same tick, so there is one spawn per
                            // attack.
                            CreatEnemyCopy(myID, false, 22, 1,
                                    ActorLayer, Virtue[0],
                                    30, 0, false);
                        }
                        break;
                    }
                    case 15: {
                        // Counts the ticks spent in the attack animation.
                        Time++;
                        if (checkAnimEnd() == true) {
                            gotoState(16, true);
                        }
                        break;
                    }
                    case 16: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 17: {
                        if (checkAnimEnd() == true) {

                            DIE();
                        }
                        break;
                    }
                    case 18: {
                        IsKeFuHuo = false;
                        break;
                    }
                    case 19: {
                        if (checkAnimEnd() == true) {

                            HP = maxHP / 2;
                            GameScreen.goCamera();
                            GameScreen.DeleteAllStatic();
                            enemyR_Move();
                            isStaticActor = false;
                        }
                        break;
                    }
                    case 21: {
                        if (checkAnimEnd() == true) {
                            gotoState(22, true);
                        }
                        break;
                    }
                    case 22: {

                        if (checkAnimEnd() == true) {
                            // Spawns at the hero's current spot. Positions are stored scaled by
                            // 256, so >> 8 passes whole units.
                            CreatEnemyCopy(-1, false, 22, 0,
                                    ActorLayer, Virtue[0],
                                    hero.getXpos() >> 8, hero.getYpos() >> 8, false);
                            gotoState(23, true);
                        }
                        break;
                    }
                    case 23: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 24: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    case 25: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                            FuHuo();
                        }
                        break;
                    }
                    case 26: {
                        if (checkAnimEnd() == true) {
                            gotoState(27, true);

                        }
                        break;
                    }
                    case 27: {
                        // Unlike Enemy4, this waits for the animation to end, not for Zpos to
                        // reach the ground.
                        if (checkAnimEnd() == true) {
                            gotoState(28, true);
                        }
                        break;
                    }
                    case 28: {
                        if (checkAnimEnd() == true) {
                            enemyR_Move();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Attack picker with five types, used when the hero is within reach. Unlike Enemy4 and Enemy5,
     * AttackType is re-rolled only inside the attack branch, so an enemy that backs off keeps its
     * queued type.
     */
    private void Enemy6_AP() {
        if (getGoodLuck(0, 25) == true) {
            if (AttackType == 0) {
                gotoState(14, true);
            } else if (AttackType == 1) {
                gotoState(21, true);
            } else if (AttackType == 2) {
                gotoState(27, true);
            } else if (AttackType == 3) {
                // Type 3 starts only when IsWuDi() is false. Otherwise nothing starts, but the
                // type is still re-rolled.
                if (IsWuDi() == false) {
                    gotoState(28, true);
                }
            } else if (AttackType == 4) {
                gotoState(29, true);
            }
            // This chain has no final else, so if no range matches, AttackType keeps its value.
            if (getGoodLuck(0, 25) == true) {
                AttackType = 0;
            } else if (getGoodLuck(25, 55) == true) {
                AttackType = 1;
            } else if (getGoodLuck(55, 70) == true) {
                AttackType = 2;
            } else if (getGoodLuck(70, 85) == true) {
                AttackType = 3;
            } else if (getGoodLuck(85, 100) == true) {
                AttackType = 4;
            }
        } else if (getGoodLuck(40, 70) == true) {
            enemyR_Move();
        }
    }
}
