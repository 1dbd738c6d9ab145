package main;

import king86.Common;

/**
 * Positions Xpos, Zpos and the hero's getXpos/getYpos are shifted right by 8 before use as screen
 * offsets, so they carry 8 fractional bits. A Zpos below 0 is above the ground, and 0 is the
 * ground.
 */
public class Actor {
    public int ActorState;
    public boolean[] Virtue;
    public int ActorLayer;
    boolean isStaticActor;
    boolean IsKeFuHuo = false;
    int maxHP;
    private int AttackType;
    int Xoffset, Zoffset, Zoffset_Jump;
    int Random;
    int vertigoIndex;
    int Time, HF_index, LongIndex;
    int HP;
    public int myID;
    public int Xpos;
    int Zpos;
    boolean Isrun;

    /**
     * Per-update behaviour for this enemy type. A new roll goes into Random at the top, before any
     * state logic runs. While vertigo or Enemy_Move takes over, the state machine is skipped for
     * that update.
     */
    private void Enemy6() {
        Random = Common.getRandom(100);
        int Attack_XL = 65;
        int Attack_YL = 10;
        int LookFront = Game.width;
        int LookBehind;
        int Look_YL = 360;
        LookBehind = 360;
        // The attack reach depends on AttackType. Any other value keeps the default reach of 65.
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
            if (vertigo(13)) {
                return;
            }
            if (Enemy_Move()) {
                return;
            }
            Actor hero = GameScreen.act[Game.HeroPoint];
            switch (ActorState) {
                case 0: {
                    if (!checkAnimEnd()) {
                        break;
                    }
                    if (!isLookFront(hero, LookFront, Look_YL) && !isLookBehind(hero, LookBehind, Look_YL)) {
                        break;
                    }
                    if (!checkDriction(hero)) {
                        changeLorR(!Virtue[0]);
                    }
                    if (isPlayerBehit(Attack_XL, Attack_YL)) {
                        Enemy6_AP();
                        break;
                    }
                    if (getGoodLuck(0, 40) && checkAnimEnd()) {
                        enemyMove(hero, Attack_XL, Attack_YL);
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
                case 7: {
                    if (Isrun) {
                        if (getRunIsEnd()) {
                            gotoState(0, true);
                            Isrun = false;
                            break;
                        }
                        // States 2 and 5 stop at EnemyMoveLimt. States 3, 4, 6 and 7 stop when a
                        // collision one step either way on Y is found. Either case hands control
                        // to enemyR_Move.
                        if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                            enemyR_Move();
                        }
                        break;
                    }
                    if (isPlayerBehit(Attack_XL, Attack_YL)) {
                        Enemy6_AP();
                        break;
                    }
                    // This is the same stop rule as the running branch above, but here it also
                    // ends the update.
                    if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                        enemyR_Move();
                        break;
                    }
                    // The three special moves share one band of rolls: 0-8 goes to state 27, 8-14
                    // to 28, 14-20 to 29. Everything else falls through to normal movement.
                    if (getGoodLuck(0, 8)) {
                        gotoState(27, true);
                        break;
                    }
                    if (getGoodLuck(8, 14)) {
                        // An enemy that is already invulnerable does not start state 28 again. The
                        // break still ends the update, so it does not move this time either.
                        if (!IsWuDi()) {
                            gotoState(28, true);
                        }
                        break;
                    }
                    if (getGoodLuck(14, 20)) {
                        gotoState(29, true);
                        break;
                    }
                    if (checkAnimEnd()) {
                        enemyMove(hero, Attack_XL, Attack_YL);
                    }
                }
                break;
                case 8: {
                    if (!checkAnimEnd()) {
                        break;
                    }
                    // A nonzero Zpos means the enemy is still off the ground, so it falls instead
                    // of recovering.
                    if (Zpos != 0) {
                        gotoState(10, true);
                        Zoffset = 2;
                        Zoffset_Jump = 1;
                    } else {
                        gotoState(0, true);
                        // The HP check comes after gotoState(0), so death replaces the idle state
                        // that was just set.
                        if (HP <= 0) {
                            gotoDIE();
                            break;
                        }
                        if (getGoodLuck(25, 50)) {
                            gotoState(14, true);
                        }
                    }
                }
                break;
                // The fall starts with Zoffset 2 and speeds up by Zoffset_Jump each step. These
                // are set after gotoState.
                case 9://降落//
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
                            break;
                        }
                    }
                    break;
                case 11:
                    if (getZpos() == 0) {
                        // HF_index counts grounded updates. On the 11th one, or earlier on a
                        // camera limit or a wall in the Xoffset direction, the enemy drops into
                        // state 10 and shakes the screen.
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
                    } else if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
                        HF_index = 0;
                        gotoState(10, true);
                        Zoffset = 2;
                        Zoffset_Jump = 1;
                        Game.UM.setScreenAction(1, 1);
                    }
                    break;
                case 12:
                    if (checkAnimEnd()) {
                        // The threshold is the HP percentage. For example, HP 500 and maxHP 1000
                        // give 50000 / 10 / 100 = 50, so the chance of returning to idle shrinks
                        // as HP falls. maxHP must be at least 100, or maxHP / 100 is zero and the
                        // division throws.
                        if (getGoodLuck(0, (HP * 100) / (maxHP / 100) / 100)) {
                            gotoState(0, true);

                        } else if (getGoodLuck(0, 25)) {
                        } else if (getGoodLuck(25, 50)) {
                        } else if (getGoodLuck(50, 75)) {
                            gotoState(14, true);
                        } else if (getGoodLuck(75, 100)) {
                            gotoState(21, true);
                        }
                    }
                    break;
                case 13://硬直//
                    if (checkAnimEnd()) {
                        enemyR_Move();
                    }
                    break;
                case 14://回旋斩准备//
                    if (checkAnimEnd()) {
                        gotoState(15, true);
                        // A negative Zoffset launches the enemy upward for the aerial spin.
                        Zoffset = -10;
                        Zoffset_Jump = 1;
                    }
                    break;
                case 15://滞空下落回旋斩//
                    if (checkAnimEnd()) {
                        gotoState(16, true);
                    }
                    break;
                case 16://落地回旋斩//
                    if (checkAnimEnd()) {
                        gotoState(26, true);
                        // The landing phase falls faster than a normal fall: it starts at 10 and
                        // adds 2 per step.
                        Zoffset = 10;
                        Zoffset_Jump = 2;
                    }
                    break;
                case 17:
                    if (checkAnimEnd()) {
                        DIE();
                    }
                    break;
                case 18:
                    // The flag is cleared on every update spent in state 18.
                    IsKeFuHuo = false;
                    break;
                case 19:
                    if (checkAnimEnd()) {
                        // Integer division rounds down. For example, a maxHP of 999 restores 499.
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
                        gotoState(24, true);
                    }
                    break;
                case 24:
                    if (checkAnimEnd()) {
                        gotoState(25, true);
                    }
                    break;
                case 25:
                    if (checkAnimEnd()) {
                        enemyR_Move();
                    }
                    break;
                case 26://空中回旋//
                    if (getZpos() >= 0) {
                        enemyR_Move();
                    }
                    break;
                case 27://打个转转生出武器制造者//
                    if (!checkAnimEnd()) {
                        break;
                    }
                    enemyR_Move();
                    // The spawned copy is tied to this enemy through myID and starts 30 in front,
                    // at the same depth.
                    CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 0, false);
                    break;
                case 28://无敌//
                    if (!checkAnimEnd()) {
                        break;
                    }
                    enemyR_Move();
                    // The invulnerability only starts after the animation finishes, so there is no
                    // protection while it plays.
                    setWuDi(100);
                    break;
                case 29://回转生出//
                    if (!checkAnimEnd()) {
                        break;
                    }
                    enemyR_Move();
                    // The hero's position is passed without the 8 fractional bits. The -1 owner
                    // ties the copy to no actor.
                    CreatEnemyCopy(-1, false, 21, 9, ActorLayer, Virtue[0], hero.getXpos() >> 8, hero.getYpos() >> 8, false);
                    break;
            }
        }
    }

    /**
     * Per-update behaviour for this stationary enemy. It never calls vertigo or Enemy_Move. Being
     * hit can trigger the spin attack on rolls 0-2.
     */
    private void Enemy7() {

        Random = Common.getRandom(100);
        Herobehit(false);
        if (checkBeHit(true)) {
            if (getGoodLuck(0, 2)) {
                gotoState(24, true);
            }
        } else {
            Actor actor = GameScreen.act[Game.HeroPoint];
            // Checking for state 17 keeps gotoDIE from restarting the death state on every update
            // after HP runs out.
            if (HP <= 0 && ActorState != 17) {
                gotoDIE();
            }
            switch (ActorState) {
                case 0: {
                    if (checkAnimEnd()) {
                        if (getGoodLuck(0, 1)) {
                            gotoState(14, true);
                        } else if (getGoodLuck(1, 2)) {
                            gotoState(21, true);
                        }
                    }
                }
                break;
                case 14:
                    if (checkAnimEnd()) {
                        gotoState(15, true);
                        // Three copies are fanned 40 apart on the second offset, all 30 in front.
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, -40, false);
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 0, false);
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 40, false);
                        // The screen action starts together with the volley.
                        Game.UM.setScreenAction(4, 4);
                    }
                    break;
                case 15:
                    if (checkAnimEnd()) {
                        gotoState(16, true);
                    }
                    break;
                case 16:
                    if (checkAnimEnd()) {
                        gotoState(0, true);
                    }
                    break;
                case 17:
                    // The screen action is requested on every update until the death animation
                    // ends.
                    Game.UM.setScreenAction(2, 2);
                    if (checkAnimEnd()) {
                        DIE();
                    }
                    break;
                case 21:
                    if (checkAnimEnd()) {
                        Game.UM.setScreenAction(4, 4);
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
                        gotoState(0, true);
                    }
                    break;
                case 24://回旋开始
                    if (checkAnimEnd()) {
                        gotoState(25, true);
                        LongIndex = 0;
                    }
                    break;
                case 25://回旋动作
                    // LongIndex runs 1..11. The update where it exceeds 10 ends the spin, so
                    // spawning happens only at 3, 6 and 9. That makes three volleys of three, nine
                    // copies in all.
                    LongIndex++;
                    int Max = 10;
                    if (LongIndex > Max) {
                        gotoState(26, true);
                        LongIndex = 0;
                    } else {
                        if (LongIndex % 3 == 0) {
                            CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, -40, false);
                            CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 0, false);
                            CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 40, false);
                        }
                    }
                    break;
                case 26://回旋结束
                    if (checkAnimEnd()) {
                        gotoState(0, true);
                    }
                    break;
            }
        }
    }

    /**
     * Per-update behaviour for the second boss. Its forward sight reaches the screen edge it
     * faces, instead of a fixed width.
     */
    private void Boss2() {
        Random = Common.getRandom(100);
        int Attack_XL = 65;
        int Attack_YL = 10;
        int LookFront;
        int LookBehind;
        if (Virtue[0]) {
            // When Virtue[0] is set, the forward range is the distance to the left camera edge.
            // For example, CameraX 100 and an x of 300 give 200.
            LookFront = (Xpos >> 8) - GameScreen.CameraX;
        } else {
            // Otherwise the forward range is the distance to the right camera edge, CameraX +
            // width.
            LookFront = GameScreen.CameraX + Game.width - (Xpos >> 8);
        }
        int Look_YL = 360;
        LookBehind = 360;
        // Attack_XL is taken from the AttackType chosen on an earlier update, because the reroll
        // below only applies to later ones.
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
            if (vertigo(13)) {
                return;
            }
            if (Enemy_Move()) {
                return;
            }
            Actor hero = GameScreen.act[Game.HeroPoint];
            switch (ActorState) {
                case 0: {
                    if (!checkAnimEnd()) {
                        break;
                    }
                    if (!isLookFront(hero, LookFront, Look_YL) && !isLookBehind(hero, LookBehind, Look_YL)) {
                        break;
                    }
                    if (!checkDriction(hero)) {
                        changeLorR(!Virtue[0]);
                    }
                    if (isPlayerBehit(Attack_XL, Attack_YL)) {
                        if (getGoodLuck(0, 25)) {
                            // AttackType 2 matches neither branch, so it starts no attack from
                            // here.
                            if (AttackType == 0) {
                                gotoState(14, true);
                            } else if (AttackType == 1) {
                                gotoState(21, true);
                            }
                        } else if (getGoodLuck(40, 70)) {
                            enemyR_Move();
                        }
                        // AttackType is rerolled after every attack decision. Each later update
                        // recomputes Attack_XL from it: 110, 300, or the default 65 for type 2.
                        if (getGoodLuck(0, 50)) {
                            AttackType = 0;
                        } else if (getGoodLuck(50, 75)) {
                            AttackType = 1;
                        } else {
                            AttackType = 2;
                        }
                        break;
                    }
                    if (getGoodLuck(0, 40)) {
                        enemyMove(hero, Attack_XL, Attack_YL);
                    } else {
                        // States 3 and 4 are only tried when the approach roll fails.
                        if (getGoodLuck(70, 80)) {
                            gotoState(3, true);
                        } else if (getGoodLuck(80, 90)) {
                            gotoState(4, true);
                        } else {
                            getGoodLuck(90, 100);
                        }
                    }
                }
                break;
                case 1: {
                    if (!checkAnimEnd()) {
                        break;
                    }
                    gotoState(0, true);
                }
                break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    if (checkAnimEnd() && Enemy_Move()) {
                        break;
                    }
                    if (Isrun) {
                        if (getRunIsEnd()) {
                            gotoState(0, true);
                            Isrun = false;
                            break;
                        }
                        if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                            enemyR_Move();
                        }
                        break;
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
                        break;
                    }
                    if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                        enemyR_Move();
                        break;
                    }
                    // Rolls in 0-10 leave the boss in its current state. Rolls in 10-20 start the
                    // burst attack, and the rest approach the hero.
                    if (!getGoodLuck(0, 10)) {
                        if (getGoodLuck(10, 20)) {
                            gotoState(21, true);
                        } else {
                            enemyMove(hero, Attack_XL, Attack_YL);
                        }
                    }
                }
                break;
                case 8: {
                    if (!checkAnimEnd()) {
                        break;
                    }
                    if (Zpos != 0) {
                        gotoState(10, true);
                        Zoffset = 2;
                        Zoffset_Jump = 1;
                    } else {
                        gotoState(0, true);
                        if (HP <= 0) {
                            gotoDIE();
                            break;
                        }
                        if (getGoodLuck(25, 50)) {
                            gotoState(14, true);
                        }
                    }
                }
                break;
                case 9://降落//
                    if (checkAnimEnd()) {
                        gotoState(10, true);
                        Zoffset = 2;
                        Zoffset_Jump = 1;
                    }
                    break;
                case 10:
                    if (Zpos < 0) {
                        // Vertical speed is added with the 8 fractional bits, then grows by
                        // Zoffset_Jump. With Zoffset 2 and Zoffset_Jump 1, Zpos rises by 512, 768
                        // and so on. It is clamped so it lands exactly on 0.
                        Zpos += Zoffset << 8;
                        Zoffset += Zoffset_Jump;
                        if (Zpos > 0) {
                            Zpos = 0;
                        }
                    }
                    // This check also catches the update where the clamp above just reached the
                    // ground, so landing happens in the same update.
                    if (Zpos >= 0) {
                        Zpos = 0;
                        gotoState(12, true);
                        if (HP <= 0) {
                            gotoDIE();
                            break;
                        }
                    }
                    break;
                case 11:
                    if (getZpos() == 0) {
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
                    } else if (checkCameryLimt() || CheckWallCollide(Xoffset < 0)) {
                        HF_index = 0;
                        gotoState(10, true);
                        Zoffset = 2;
                        Zoffset_Jump = 1;
                        Game.UM.setScreenAction(1, 1);
                    }
                    break;
                case 12:
                    if (checkAnimEnd()) {
                        if (getGoodLuck(0, (HP * 100) / (maxHP / 100) / 100)) {
                            gotoState(0, true);

                        } else if (getGoodLuck(0, 25)) {
                            // Unlike the other bands, rolls 0-25 here start the burst in state 24.
                            gotoState(24, true);
                        } else if (getGoodLuck(25, 50)) {
                        } else if (getGoodLuck(50, 75)) {
                            gotoState(14, true);
                        } else if (getGoodLuck(75, 100)) {
                            gotoState(21, true);
                        }
                    }
                    break;
                case 13://硬直//
                    if (checkAnimEnd()) {
                        enemyR_Move();
                    }
                    break;
                case 14://回旋斩准备//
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
                        // The copy spawns 70 in front once the strike animation ends.
                        CreatEnemyCopy(myID, false, 34, 8, ActorLayer, Virtue[0], 70, 0, false);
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
                        gotoState(22, true);
                    }
                    break;
                case 22:
                    if (checkAnimEnd()) {
                        Game.UM.setScreenAction(5, 5, false);
                        gotoState(23, true);
                        // Time must start at 0, because the burst offsets grow from it.
                        Time = 0;
                    }
                    break;
                case 23:
                    Time++;
                    // Each update adds four copies on the diagonals, moving outward by 30 per
                    // step. At Time 1 they sit at ±45 on both axes, and at Time 2 at ±75.
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * 30 + 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * 30 + 15, false);
                    if (checkAnimEnd()) {
                        // Zeroing Time when the burst ends means the next burst, from state 23 or
                        // 24, starts near the boss again.
                        Time = 0;
                        enemyR_Move();
                    }
                    break;
                case 24:
                    // This is the same outward diagonal burst as state 23. It is entered from
                    // state 12 without a reset, so it relies on the zeroing at the end of the last
                    // burst.
                    Time++;
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * 30 + 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * 30 + 15, false);
                    if (checkAnimEnd()) {
                        Time = 0;
                        enemyR_Move();
                    }
                    break;
                case 25:
                    if (checkAnimEnd()) {
                        enemyR_Move();
                        // Control is handed to enemyR_Move before FuHuo is called.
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
}
