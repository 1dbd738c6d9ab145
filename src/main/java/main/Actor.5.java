package main;

import king86.Common;

import wlb.wlbHeroPop;
import wlb.wlbbackground;
import wlb.wlbproperty;

public class Actor {

    public int myID;
    public int ActorType;
    public int ActorState;
    boolean boss;
    /** 无敌时间 */
    int InvincibleTime;
    /**血量*/
    int HP;
    int HP_Old;
    /** 最大血量*/
    int maxHP;
    /**当前帧*/
    int m_iFrame;
    Anim anim;
    boolean isOneEnd;
    /**
     * deterRange holds 8 shorts per frame. Offsets 0-3 are this body box as left, top, right,
     * bottom, and offsets 4-7 are the red box. With Init false, the box cached by the last Init
     * call is returned and only the fallback below is reapplied.
     */
    int[] getGreenBox(boolean Init) {
        if (Init) {
            for (int i = 0; i < 4; i++) {
                GreenBox[i] = 0;
            }
            short[] deterRange = anim.deterRange;
            if (m_iFrame != -1 && deterRange != null) {
                if (Virtue[1]/* <Virtue  1  >的图形在里面是颠倒的*/) {
                    GreenBox[1] = (byte) -deterRange[m_iFrame * 8 + 1];
                    GreenBox[3] = (byte) -deterRange[m_iFrame * 8 + 3];
                } else {
                    GreenBox[1] = deterRange[m_iFrame * 8 + 1];
                    GreenBox[3] = deterRange[m_iFrame * 8 + 3];
                }
                // Horizontal mirroring negates and swaps the edges so left stays below right, e.g.
                // 0..20 becomes -20..0. The vertical flip above negates top and bottom without
                // swapping them.
                if (Virtue[0]/* <Virtue>的图形在里面是颠倒的*/) {
                    GreenBox[0] = -deterRange[m_iFrame * 8 + 2];
                    GreenBox[2] = -deterRange[m_iFrame * 8 + 0];
                } else {
                    GreenBox[0] = deterRange[m_iFrame * 8 + 0];
                    GreenBox[2] = deterRange[m_iFrame * 8 + 2];
                }
            }
            // When IsTing is set and the frame box is empty or inverted, a fixed box 22 pixels
            // wide and 40 high is used, so the actor can still be hit.
            if (IsTing && (GreenBox[0] >= GreenBox[2] || GreenBox[1] >= GreenBox[3])) {
                GreenBox[0] = -11;
                GreenBox[1] = -40;
                GreenBox[2] = 11;
                GreenBox[3] = 0;
            }
            return GreenBox;
        }
        if (IsTing && (GreenBox[0] >= GreenBox[2] || GreenBox[1] >= GreenBox[3])) {
            GreenBox[0] = -11;
            GreenBox[1] = -40;
            GreenBox[2] = 11;
            GreenBox[3] = 0;
        }
        return GreenBox;
    }

    int[] getBlueBox(boolean Init) {
        if (!Init) {
            return BlueBox;
        }
        BlueBox[0] = 0;
        BlueBox[1] = 0;
        BlueBox[2] = 0;
        BlueBox[3] = 0;
        if (ActorType == 9) {
            // Type 9 in states 54 and 55 raises the blue box top by 5 pixels.
            if (ActorState == 54 || ActorState == 55) {
                BlueBox[1] = -5;
            }
        }
        return BlueBox;
    }

    int[] getRedBox() {
        short[] deterRange = anim.deterRange;
        for (int i = 0; i < 4; i++) {
            RedBox[i] = 0;
        }
        if (m_iFrame != -1 && deterRange != null) {
            if (Virtue[0]/* <Virtue>的图形在里面是颠倒的*/) {
                RedBox[0] = -deterRange[m_iFrame * 8 + 4 + 2];
                RedBox[2] = -deterRange[m_iFrame * 8 + 4 + 0];
            } else {
                RedBox[0] = deterRange[m_iFrame * 8 + 4 + 0];
                RedBox[2] = deterRange[m_iFrame * 8 + 4 + 2];
            }
            if (Virtue[1]/* <Virtue  1  >的图形在里面是颠倒的*/) {
                RedBox[1] = -deterRange[m_iFrame * 8 + 4 + 1];
                RedBox[3] = -deterRange[m_iFrame * 8 + 4 + 3];
            } else {
                RedBox[1] = deterRange[m_iFrame * 8 + 4 + 1];
                RedBox[3] = deterRange[m_iFrame * 8 + 4 + 3];
            }
        }
        return RedBox;
    }
    /**
     * Zero means no timer is running. Both waitfor methods share this field, so only one of them
     * can time at once.
     */
    long savetime;
    /**
     * The first call with positive t starts the clock and returns false. A later call returns true
     * once t ms have passed and clears the clock for the next round. A t of 0 or less cancels the
     * timer.
     */
    boolean waitfor(int t) {
        if (t <= 0) {
            savetime = 0;
            return false;
        } else if (savetime == 0) {
            savetime = System.currentTimeMillis();
            return false;
        } else if (System.currentTimeMillis() - savetime >= t) {
            savetime = 0;
            return true;
        }
        return false;
    }
    boolean waitfor2(int t) {
        if (t <= 0) {
            savetime = 0;
            return false;
        } else if (savetime == 0) {
            savetime = System.currentTimeMillis();
            return false;
        } else if (System.currentTimeMillis() - savetime >= t) {
            savetime = 0;
            return true;
        }
        return false;
    }

    public int Xpos;
    int Zoffset_Jump;
    int Zoffset;
    int Xoffset;

    public int Skill_ID=-1;
    int ActorLv;
    public boolean[] Virtue;


    boolean IsTing = false;
    int TingIndex = 0;

    boolean IsShanPing;


    boolean checkArrowValidate() {
        // Positions are fixed point with 8 fraction bits and >>8 gives pixels. This holds while
        // within one screen width of the hero.
        if ((Math.abs(Xpos - GameScreen.act[Game.HeroPoint].Xpos) >> 8) < Game.width) {
            return true;
        }
        return false;
    }

    boolean checkArrowX(int l, int ID) {
        Actor Ha = Game.act[ID];
        // l is in pixels, so l=10 allows 2560 fixed-point units.
        if (Math.abs(Xpos - Ha.Xpos) <= (l << 8)) {
            return true;
        }
        return false;
    }

    boolean checkArrowY(int l, int ID) {
        if (Math.abs(getYpos() - GameScreen.act[ID].getYpos()) <= (l << 8)) {
            return true;
        }
        return false;
    }


    byte HitEffect;
    /**
     * 碰撞盒子
     */
    int GreenBox[];
    int[] BlueBox;
    int[] RedBox;
    boolean checkBeHit1() {
        HitEffect = 0;
        Actor actor = Game.act[Game.HeroPoint];
        gotoState(3, true);
        boolean r = false;
        // Damage is twenty times the max attack. r marks the hit critical when max attack exceeds
        // the current attack.
        int a = wlbHeroPop.getMaxAttack(0)* 20;
        if (a > wlbHeroPop.getAttack(0)) {
            r = true;
        }
        a -= GameData.getEnemySubAtt(ActorLv, boss);
        if (a < 0) {
            a = 1;
        }
        HP-= a;
        // The random bonus is added after HP is reduced, so the shown number is larger than the
        // real loss.
        a += Common.getRandom(60);
        Game.Other.setshowSubHP_3(Xpos >> 8, (getYZpos() >> 8) + GreenBox[1], a, r);
        return true;
    }
    int Random;
    /**
     * 根究攻击特效给主英雄气态
     * @param AttActor
     */
    public void addXuxing(Actor AttActor,int hp) {
        // Only hits by the hero roll these effects, chosen by the property of equip slot 0.
        if (AttActor.myID == Game.HeroPoint) {
            Random = Common.getRandom(100);
            switch (wlbproperty.getResShuXing(wlbHeroPop.getequipProp_ID(0))) {
                case 3:
                    if (getGoodLuck(0, 8)) {
                        setTing(80);
                    }
                    break;
                case 4:
                    if (getGoodLuck(0, 12)) {
                        setTing(80);
                    }
                    break;
                case 7:
                    if (getGoodLuck(0, 100)) {
                        int a = wlbHeroPop.AddMP(0, 1);
                        if (a > 0) {
                            Game.addWord("MP+" + a, 6386681);
                        }
                    }
                    break;
                case 8:
                    if (getGoodLuck(0, 100)) {
                        int a = wlbHeroPop.AddMP(0, 1);
                        if (a > 0) {
                            Game.addWord("MP+" + a, 6386681);
                        }
                    }
                    break;
                case 9:
                    if (getGoodLuck(0, 100)) {
                        // Heals a share of the damage dealt: 200 gives 14 here and 28 in case 10.
                        int a = wlbHeroPop.AddHP(0, hp*7/100);
                        if (a > 0) {
                            Game.addWord("HP+" + a, 5881674);
                        }
                    }
                    break;
                case 10:
                    if (getGoodLuck(0, 100)) {
                        int a = wlbHeroPop.AddHP(0, hp*14/100);
                        if (a > 0) {
                            Game.addWord("HP+" + a, 5881674);
                        }
                    }
                    break;
                case 11:
                    if (getGoodLuck(0, 15)) {
                        setMan(150);
                    }
                    break;
                case 12:
                    if (getGoodLuck(0, 22)) {
                        setMan(150);
                    }
                    break;
                default:
                    break;

            }
        }
    }
    /**
     * 扣血
     * @param AttActor
     * @param type
     * @param HitEffect  :该子弹的爆炸特效
     * @param ShanPing:1背景特效 2屏幕闪一下
     */
    void subHP(Actor AttActor, int type, int HitEffect, int ShanPing) {
        if (!GameScreen.IsStatic(myID) && !IsTing && !checkDriction(AttActor)) {
            // The target turns to face the attacker unless IsStatic holds for it or IsTing is set.
            changeLorR(!Virtue[0]);
        }
        switch (type) {
            case 0: {
                int a = GameData.getEnemyAtt(AttActor) - wlbHeroPop.getMaxSubAttack(type);
                a += Common.getRandomZF(2);
                if (AttActor.ActorType==23) {
                  // Both give a tenth of the hero's max HP but round differently: 1234 gives 120
                  // here and 123 below.
                  a =  wlbHeroPop.getMaxHP(0)/100*10;
                }else if (AttActor.ActorType==24) {
                  a =  wlbHeroPop.getMaxHP(0)*1/10;
                }
                if (a <= 0) {
                    a = 1;
                }
                wlbHeroPop.SubHP(type,a);
                 // HP is copied from the hero pool after damage instead of being reduced here.
                 HP= wlbHeroPop.getHeroHPing(type);
                Common.getRandom(10);
                Game.Other.setshowSubHP_3(Xpos>>8,(getYZpos()>>8)+GreenBox[1],a,false );
            }
            break;
            default: {
                int a = wlbHeroPop.getMaxAttack(0);
                boolean r = false;
                if (a > wlbHeroPop.getAttack(0)) {
                    r = true;
                }
                a += Common.getRandomZF(5);
                if (r) {
                    IsShanPing=true;
                }
                a -= GameData.getEnemySubAtt(ActorLv, boss);
                if (a < 0) {
                    a = 1;
                }
                HP-= a;
                if (HP<=0&&r) {
                    if (AttActor.ActorType==1) {
                        if (AttActor.ActorState<=7) {
                            ScriptControl.EnemyDIE=true;
                        }
                    }
                }
                Game.Other.setshowSubHP_3(Xpos>>8,(getYZpos()>>8)+GreenBox[1],a,r);
            }
            break;
        }
        switch(ShanPing){
            case 1:{
                wlbbackground.setBackgroundEffects(2, 1);
            }break;
            case 2: {
                Game.UM.setFlashScreen1();
            }break;
        }
    }

    void subHP(Actor AttActor, int type){
        if (!GameScreen.IsStatic(myID) && !IsTing && (ActorType != 72 || ActorState != 32) && !checkDriction(AttActor)) {
            changeLorR(!Virtue[0]);
        }
        switch (type) {
            case 0: {
                Game.setHerobruise(2);
                int a = GameData.getEnemyAtt(AttActor) - wlbHeroPop.getMaxSubAttack(0);
                a += Common.getRandomZF(2);
                if (a <= 0) {
                    a = 1;
                }
                // States 8 and 9 take a third of the damage. This is applied after the floor of 1,
                // so a hit of 1 or 2 deals nothing.
                if (ActorState==8||ActorState==9) {
                    a/=3;
                }
                wlbHeroPop.SubHP(0, a);
                 HP= wlbHeroPop.getHeroHPing(0);
                Game.UM.setFlashScreen3();
                Common.getRandom(10);
                Game.Other.setshowSubHP_3(Xpos>>8,(getYZpos()>>8)+GreenBox[1],a,false );
            }
            break;
            default: {
                int a = wlbHeroPop.getMaxAttack(0);
                boolean r = false;

                if (a > wlbHeroPop.getAttack(0)) {
                    r = true;
                }
                // Attacker state 11 doubles a non-critical hit and marks it critical.
                if (AttActor.ActorState==11&&!r) {
                  a+=a;
                  r = true;
                }
                switch (AttActor.ActorState) {
                    case 27:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                        if (r) {
                            wlbbackground.setBackgroundEffects(2, 1);
                        }
                        break;
                    default:
                        break;
                }
                a += Common.getRandom(wlbHeroPop.getMiss(0));
                if (r) {
                    IsShanPing=true;
                }
                 if (r) {
                    Game.IsMax=true;
                }
                a -= GameData.getEnemySubAtt(ActorLv,boss);
                if (a < 0) {
                    a = 1;
                }
                // Order matters here: the attkill_AP percentage is added after the floor of 1,
                // then skill scaling applies, then the IsTing bonus of 1.5. For example, with no
                // skill, a=40 and attkill_AP 25 gives 50, and 75 if IsTing.
                a +=Game.attkill_AP*a/100;
                if (AttActor.Skill_ID>-1) {
                    a= wlbHeroPop.getSkill_AP(AttActor.Skill_ID, a);
                    // A skill hit on type 70 in state 32 leaves here with no HP loss, no damage
                    // text and no hit effect.
                    if (ActorType==70&&ActorState==32) {
                       return;
                    }
                }
                if (IsTing) {
                 a=a*3/2;
                }
                if (ActorType==29) {
                    if (IsWuDi()) {
                        a=0;
                    }
                }else if (ActorType==70&&ActorState==32) {
                  // Type 70 in state 32 loses a fixed fifteenth of its max HP per hit, e.g. 3000
                  // gives 200.
                  a = maxHP/15;
                }
                Actor Ha=Game.act[myID];
                ActorHero.IsHit=true;
                HP_Old=HP;
                HP -= a;
                addXuxing(AttActor, a);
                if (HP<=0) {
                    IsTing=false;
                    TingIndex=0;
                    // isOneEnd makes the death sequence below run only once, however many hits
                    // follow.
                    if (!isOneEnd) {
                        if (ActorType==70) {
                         if (ActorState==32) {
                             wlbbackground.setBackgroundEffects(0, 25);
                             GameScreen.addAllStaticID(25);
                             UsedMethods.setScreenAction(3, 3);
                                // With negative Zpos the actor goes to state 10 with Z offsets
                                // set, instead of to its death state.
                                if (getZpos()<0) {
                                    gotoState(10, true);
                                    Zoffset=2;
                                   Zoffset_Jump=1;
                                }else {
                                    gotoState(34, true);
                                }
                             isOneEnd=true;
                         }
                     }else if ((ActorType==20)||(ActorType==29)||(ActorType==71)||(ActorType==72)) {
                             if (getZpos()<0) {
                                 gotoState(10, true);
                                 Zoffset=2;
                               Zoffset_Jump=1;
                             }else {
                                 gotoDIE();
                             }
                           wlbbackground.setBackgroundEffects(0, 25);
                        GameScreen.addAllStaticID(25);
                        UsedMethods.setScreenAction(3, 3);
                      isOneEnd=true;
                     }
                    }
                  }
                if (HP<=0) {
                    if (r&&AttActor.ActorType==1) {
                        if (AttActor.ActorState<=7) {
                            ScriptControl.EnemyDIE=true;
                        }
                    }
                }
                // A hit that started from positive HP always refreshes the head display unless
                // IsOneHead is set. With IsOneHead, only the same target as OldMyID refreshes it,
                // and others do only when getRandom(5) returns 0.
                if (HP_Old>0) {
                    if (ActorType != 83) {
                        if (!Game.IsOneHead) {
                            Game.initHeadP(Ha, a);
                        }else if (Game.OldMyID==myID) {
                            Game.initHeadP(Ha, a);
                        }else {
                            if (Common.getRandom(5)==0) {
                                Game.initHeadP(Ha, a);
                            }
                        }
                    }
                } else if (ActorType != 83&&!Game.IsOneHead) {
                    Game.initHeadP(Ha, a);
                }
                Game.Other.setshowSubHP_3(Xpos>>8,(getYZpos()>>8)+GreenBox[1],a,r);
            }
            break;
        }
        if (IsShanPing) {
            IsShanPing=false;
        }
        switch (HitEffect) {
            case 1: {
                int r = Common.getRandom(4);
                if (r==0) {
                    CreatActorCopy(myID, false, 4, 0, 101, true, 0, 1);
                }else if (r==1) {
                    CreatActorCopy(myID, false, 4, 0, 101, false, 0, 1);
                }else if (r==2) {
                    CreatActorCopy(myID, false, 4, 1, 101, true, 0, 1);
                }else if (r==3) {
                    CreatActorCopy(myID, false, 4, 1, 101, false, 0, 1);
                }
            }break;
            case 2:{
                int r = Common.getRandom(2);
                if (r==0) {
                    CreatActorCopy(myID, false, 21, 13, 101, false, 0, 1);
                }else {
                    CreatActorCopy(myID, false, 21, 13, 101, true, 0, 1);
                }
            }break;
        }
        // Cleared so the chosen effect spawns only once per setting.
        HitEffect = 0;

    }

    // 每行为 {ActorType, ActorState...}，主英雄处于其中的状态时返回false
    boolean IsAttAckDelay() {
        // With this table empty the method always returns true.
        int states[][] = {};
        Actor Ha = Game.act[Game.HeroPoint];
        for (int s = 0; s < states.length; s++) {
            for (int i = 1; i < states[s].length; i++) {
                if (Ha.ActorType ==states[s][0] && Ha.ActorState ==states[s][i]) {
                    return false;
                }
            }
        }
        return true;
    }


    boolean checkBeHit_bullet() {
         boolean IsCheckHit = false;
        // Hero projectiles with Virtue[3] are tested, and the first one that hits is enough.
        for (int i = 0; i < GameScreen.V_heroAP.size(); i++) {
            Actor a = Game.act[GameScreen.getWord_heroAP(i)];
            if (a.Virtue[3]) {
                if (checkHit(a)) {
                    IsCheckHit=true;
                    break;
                }
            }
        }
        return IsCheckHit;
    }

    /**
     * 判断主英雄是否被主角攻击到
     */
    boolean checkBeHit() {
        Actor HeroA = Game.act[Game.HeroPoint];
        return checkBeHit_bullet()||checkHit(HeroA);
    }

    boolean checkBeHit(boolean IsState) {
        Actor HeroA = Game.act[Game.HeroPoint];
        // Returns true on a projectile hit, or when the hero's own box does not hit.
        return checkBeHit_bullet()||!checkHit(HeroA);
    }

    // 每行为 {ActorType, ActorState...}，主英雄处于其中的状态时返回true
    boolean IsHerobehit() {
        // With this table empty the method always returns false.
        int states[][] = {};
        Actor Ha = Game.act[Game.HeroPoint];
        for (int s = 0; s < states.length; s++) {
            for (int i = 1; i < states[s].length; i++) {
                if (Ha.ActorType ==states[s][0] && Ha.ActorState ==states[s][i]) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean Herobehit(boolean SuperAtt) {
        Actor Ha = Game.act[Game.HeroPoint];
            if (Ha.InvincibleTime<=0&&Ha.checkHit(this)&&!(IsHerobehit())&&!Ha.IsWuDi()) {
                // Only actors inside the enemy or role ID ranges, end exclusive, can hurt the
                // hero.
                if (((myID>=ScriptControl.enemyAP_Start&&myID<ScriptControl.enemyAP_End)||(myID>=ScriptControl.role_Start&&myID<ScriptControl.role_End) )) {
                    byte behit=0;
                  // In hero state 8 the hero only moves to state 9 and takes damage. No
                  // invincibility is set and the method returns false.
                  if (Ha.ActorState ==8) {
                       Ha.gotoState(9, true);
                      Ha.subHP(Game.act[myID], 0);
                  }else {
                            Ha.subHP(Game.act[myID], 0);
                            switch (Game.OccupationIndex) {
                                case 0: {
                                    // Occupation 0 can skip the reaction. The damage is already
                                    // taken, but no knockback or invincibility follows and false
                                    // is returned.
                                    if (getGoodLuck(0,13)) {
                                        return false;
                                    }
                                }break;
                            }
                          if (Game.NUMQQQ<=0&&!Game.IsYaoBlink) {
                            Game.IsYaoBlink=true;
                            Game.YaoBlinkIndex=8;
                          }
                          if (Ha.ActorState ==8) {
                            behit=1;
                          }else {
                            switch (ActorType) {
                                case 9:
                                case 16:
                                case 17:
                                case 18:
                                case 41:
                                case 42:
                                {
                                    switch (ActorState ) {
                                        case 14:
                                        case 15:
                                        case 16:
                                        case 17:
                                            behit=1;
                                        break;
                                    }
                                }break;
                                case 20:
                                case 29:
                                case 70:
                                case 71:
                                case 72:
                                case 77:
                                case 78:
                               {
                                   behit=1;
								// Type 70 in state 26 switches itself to state 29 and shakes the
								// screen when it lands a hit.
								if (ActorType == 70&&ActorState == 26) {
                                    gotoState(29, true);
									Game.UM.setScreenAction(5, 5, false);
								}else if (ActorType == 71&&ActorState ==26) {
                                        behit=1;
								}
                               }break;
                                case 21:{
                                   behit=1;
                                }
                                break;
                                case 22:{
                                    behit=1;
                                }   break;
                            }
                        }
                            switch (behit) {
                                case 1:
                                    Ha.gotoState(6, true);
                                    break;
                                default:
                                    break;
                            }
                            // Until InvincibleTime drops to 0 or below, the guard at the top
                            // rejects further hits.
                            Ha.InvincibleTime=5;
                            return true;
                  }
              }
        }
        return false;
    }
     boolean BoxCollide(int[] box) {
        Actor hero = GameScreen.act[Game.HeroPoint];
        // box is in pixels relative to this actor and is tested against the hero's cached green
        // box. Vertical overlap is checked first, then only the side the hero stands on.
        if ((getYZpos() + (box[1] << 8)) <= (hero.getYZpos() + (getGreenBox(false)[3] << 8)) && (getYZpos() + (box[3] << 8)) >= (hero.getYZpos() + (getGreenBox(false)[1] << 8))) {
            if (Xpos > hero.Xpos) {
                int minX = Xpos + ((box[0] - hero.getGreenBox(false)[2]) << 8);
                if (hero.Xpos >= minX) {
                    return true;
                }
            } else {
                int maxX = Xpos + ((box[2] - hero.getGreenBox(false)[0]) << 8);
                if (hero.Xpos <= maxX) {
                     return true;
                }
            }
        }
        return false;
    }
    /**
     * 是否与碰撞盒子相交，而不是与攻击盒子相交
     */
    boolean GreenBoxCollideStop() {
        Actor hero = GameScreen.act[Game.HeroPoint];
        if ((getYZpos() + (GreenBox[1] << 8)) <= (hero.getYZpos() + (hero.BlueBox[3] << 8)) && (getYZpos() + (GreenBox[3] << 8)) >= (hero.getYZpos() + (hero.BlueBox[1] << 8))) {
            if (Xpos > hero.Xpos) {
                int minX = Xpos + ((GreenBox[0] - hero.BlueBox[2]) << 8);
                // The hero of type 12 is never pushed. The strict compare means touching edges do
                // not count here, unlike in BoxCollide.
                if (hero.Xpos > minX&&hero.ActorType!=12) {
                    // Only act[0] is pushed back.
                    for (int i = 0; i < 1; i++) {
                        Actor a = GameScreen.act[i];
                        if (a!=null) {
                            if (a.Virtue[2]) {
                                if (a.Virtue[3]) {
                                    // Beyond 2048 units (8 pixels) the actor is moved by Xoffset
                                    // plus 8 pixels instead of being set to the edge.
                                    if (a.Xpos-minX > 2048)//重新设定Xpos 的位置
                                    {
                                        a.Xpos -= (a.Xoffset + 2048);
                                    } else {
                                        a.Xpos = minX;
                                    }
                                    a.CHECK_XPOS_COLLIDE(-1, false);
                                    a.CHECK_YPOS_COLLIDE(1, false);
                                }
                            }
                        }
                    }
                    return true;
                }
            } else {
                int maxX = Xpos + ((GreenBox[2] - hero.BlueBox[0]) << 8);
                if (hero.Xpos < maxX&&hero.ActorType!=12) {
                    for (int i = 0; i < 1; i++) {
                        Actor a = GameScreen.act[i];
                        if (a!=null) {
                            if (a.Virtue[2]) {
                                if (a.Virtue[3]) {
                                    if (maxX-a.Xpos > 2048)//重新设定Xpos 的位置
                                    {
                                        a.Xpos += (2048-a.Xoffset);
                                    } else {
                                        a.Xpos = maxX;
                                    }
                                    a.CHECK_XPOS_COLLIDE(1, false);
                                    a.CHECK_YPOS_COLLIDE(1, false);
                                }
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
