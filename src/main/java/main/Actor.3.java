package main;

import king86.Common;
import king86.MAP;

import wlb.wlbHeroPop;
import wlb.wlbproperty;

/**
 * <p/>
 * Title: 角色
 * </p>
 * <p/>
 * Description:可动的角色
 * </p>
 */
public class Actor {
    int Yoffset;
    int Xoffset;
    int Zoffset;

    int Yoffset_Jump;
    int Xoffset_Jump;
    int Zoffset_Jump;

    public int Xpos;
    public int Ypos;
    int ActorLv;
    public int ActorState;
    public int ActorType;
    int InvincibleTime;
    int Exceptive;

    int[] Special;
    public boolean[] Virtue;
    public int myID;
    boolean IsScriptAction;

    int ScriptPiont;
    boolean isStaticActor;

    int m_iFrame;

    int Money_NUM;
    int MoneyXoffset;
    int MoneyYoffset;
    int MoneyXoffset_Jump;
    int MoneyYoffset_Jump;
    int MoneyTime = 0; //金钱的控制

    int[] Loot_Res;

    public int HeroBaoHu_ID = -1;
    public boolean HeroShuangBei = false;
    public int ShuangBeiTime = 0;
    public int ShuangBeiTime_Max = 140;
    public int ShuangBeiNum = 0;
    boolean IsPingMu = false;
    int GenSuiActorID = -1;
    boolean IsTing = false;
    int BaTiTime;

    /**
     * Runs one frame for this actor. Returns false when it is removed, not yet loaded, or skipped
     * for being out of range, and true whenever it was processed.
     */
    boolean gameCore() {
        boolean isEffect = true;
        if (!Virtue[3]) {            //移除
            return false;
        }
        if (m_iFrame == -1) {                //加载
            return false;
        }

        if (IsScriptAction()) {    //脚本
            // The ScriptPiont >= 0 guard keeps the row lookup off index -1 after the script row is
            // released below. States 0 to 3 do not return here, so the normal update below still
            // runs for them.
            if (ScriptPiont >= 0 && Game.ScriptDate[ScriptPiont][0] == 75) {
                if (ActorState == 0) {
                    gotoState(1, true);
                } else if (ActorState == 1) {
                    if (checkAnimEnd()) {
                        gotoState(2, true);
                    }
                } else if (ActorState == 2) {
                    if (checkAnimEnd()) {
                        gotoState(3, true);
                    }
                } else if (ActorState == 3) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    // The returned step is subtracted from the position. A step of zero on both
                    // axes is treated as arrival at the hero.
                    int[] Istepxy = Common.ThinkMove(getXpos(), getYpos(), HeroA.getXpos(), HeroA.getYpos(), 15360); //位移
                    setYpos(Ypos - Istepxy[1]);
                    setXpos(Xpos - Istepxy[0]);
                    if (Istepxy[0] == 0 && Istepxy[1] == 0) {
                        gotoState(4, true);
                    }
                } else if (ActorState == 4) {
                    if (checkAnimEnd()) {
                        // Finishing the sequence marks the script row with 99 in column 7,
                        // releases the row, and removes this actor in the same frame.
                        wlbMessBuy.IsDaotemp = true;
                        Game.ScriptDate[ScriptPiont][7] = 99;
                        ScriptPiont = -1;
                        Virtue[3] = false;
                        return true;
                    }
                }
            }
        }

        // Only ids from money_Start up to, but not including, Door_End are culled. Actors with
        // Exceptive 1, type 21, or one of the listed types in state 17 keep updating even outside
        // the control range.
        if (myID >= ScriptControl.money_Start && myID < ScriptControl.Door_End) {                 //控制范围外的物件不更新
            if (Exceptive != 1 && !(ActorType == 9 && ActorState == 17) && !(ActorType == 16 && ActorState == 17) && !(ActorType == 17 && ActorState == 17) && !(ActorType == 18 && ActorState == 17) && !(ActorType == 20 && ActorState == 17)
                    && !(ActorType == 29 && ActorState == 17) && !(ActorType == 70 && ActorState == 17) && !(ActorType == 72 && ActorState == 17) && !(ActorType == 77 && ActorState == 17) && !(ActorType == 78 && ActorState == 17) && ActorType != 21 && !Game.gs.intoCountrlRange(this)) {
                // An early return here also freezes InvincibleTime and BaTiTime, because their
                // countdown comes after this check.
                return false;
            }
        }

        // Both timers stop at zero and only count down on frames that get this far.
        if (InvincibleTime > 0) {
            InvincibleTime--;
        }
        if (BaTiTime > 0)BaTiTime--;

        WlbScriptAction();    //WLB Script

        // Hidden or halted actors still run a hit check, but they skip movement and all per-type
        // logic.
        if (GameScreen.IsStatic(myID) || IsTing) {
            checkBeHit(false);
            return true;    //隐藏
        }
        if (isStaticActor) {    //静止
            Plant();
            return true;
        }

        // Positions are kept shifted left by 8 bits, as the >> 8 comparisons against Game.width
        // show. The jump offsets are added before moveControl uses the new offsets.
        Xoffset += Xoffset_Jump;
        Yoffset += Yoffset_Jump;
        moveControl();

        switch (ActorType) {
            case 3:
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        Game.Achieve_TJ[10]++;
                        // The hero is only hurt in hero_ID form and in states 0, 3, 4 or 5.
                        // Otherwise the hit only plays a sound.
                        if (HeroA.ActorType == wlbHeroPop.hero_ID && (HeroA.ActorState == 0 || HeroA.ActorState == 3 || HeroA.ActorState == 4 || HeroA.ActorState == 5)) {
                            // Protection is used up in a fixed order. The guard actor goes first
                            // and is removed, with its id reset to -1. Next comes IsDaotemp, which
                            // is not used up. Then comes one DaoIndex charge. Only after that does
                            // the hero die.
                            if (HeroA.HeroBaoHu_ID != -1) {                        //法宝与宝护的 玩意
                                Game.wav[6].playWAV(false);
                                Actor baoHu = Game.act[HeroA.HeroBaoHu_ID];
                                baoHu.Virtue[3] = false;
                                HeroA.HeroBaoHu_ID = -1;
                            } else if (wlbMessBuy.IsDaotemp) {
                                Game.wav[18].playWAV(false);
                            } else if (wlbMessBuy.IsDao && wlbMessBuy.DaoIndex > 0) {
                                wlbMessBuy.DaoIndex--;
                                Game.wav[18].playWAV(false);
                            } else {
                                Game.wav[6].playWAV(false);
                                HeroA.gotoDIE();
                            }
                        } else {
                            Game.wav[6].playWAV(false);
                        }
                        // The copy is spawned before ChangeToActor so it still takes its position
                        // from this actor.
                        CreatActorCopy(myID, false, 43, 0, 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        ChangeToActor(31, 0);
                    }
                }
                break;
            case 0:
            case 48:
            case 49:
                // Virtue[0] picks the travel direction. Zoffset points toward or away from the
                // screen centre, depending on which half of the screen the actor is on.
                if (Virtue[0]) {
                    Xoffset = -MAP.X_SP << 8;
                    if ((getXpos() >> 8) > Game.width / 2) {
                        Zoffset = -MAP.Y_SP;
                    } else {
                        Zoffset = MAP.Y_SP;
                    }
                    // The edge test allows for the green box width. On reaching the wall, the
                    // actor snaps to the wall, reverses Virtue[0] and becomes type 30.
                    if (getXpos() <= ((MAP.Wall_W + (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)) {
                        setXpos(MAP.Wall_W << 8);
                        ChangeToActor(30, 0);
                        Virtue[0] = !Virtue[0];
                    }
                } else {
                    Xoffset = MAP.X_SP << 8;
                    if ((getXpos() >> 8) < Game.width / 2) {
                        Zoffset = -MAP.Y_SP;
                    } else {
                        Zoffset = MAP.Y_SP;
                    }
                    if (getXpos() >= ((Game.width - MAP.Wall_W - (getGreenBox(true)[2] - getGreenBox(true)[0])) << 8)) {
                        setXpos((Game.width - MAP.Wall_W) << 8);
                        Virtue[0] = !Virtue[0];
                        ChangeToActor(30, 0);
                    }
                }
                break;
            case 30:
                if (checkAnimEnd()) {
                    setDie();
                }
                break;
            case 36:
            case 43:
            case 29:
            case 4:
            case 46:
                if (checkAnimEnd()) {
                    setDie();
                }
                break;
            case 6:
            case 9:
            case 12:
            case 7:
            case 8:
            case 11:
            case 13:
            case 10:
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        Game.wav[2].playWAV(false);
                        // Types 6 and 9 share one achievement counter.
                        if (ActorType == 6 || ActorType == 9) {                //游戏成就系统
                            Game.Achieve_TJ[2]++;
                        } else if (ActorType == 12) {
                            Game.Achieve_TJ[3]++;
                        } else if (ActorType == 7) {
                            Game.Achieve_TJ[4]++;
                        } else if (ActorType == 8) {
                            Game.Achieve_TJ[5]++;
                        } else if (ActorType == 11) {
                            Game.Achieve_TJ[6]++;
                        } else if (ActorType == 13) {
                            Game.Achieve_TJ[7]++;
                        } else if (ActorType == 10) {
                            Game.Achieve_TJ[8]++;
                        }

                        // While the double bonus is active, each hit scores 2 instead of 1 and is
                        // counted on the hero.
                        if (HeroA.HeroShuangBei) { //双倍
                            HeroA.ShuangBeiNum++;
                            Game.AddPoints(2);
                        } else {
                            Game.AddPoints(1);
                        }
                        gotoState(1, true);
                        changeLorR(HeroA.Virtue[0]);
                        // Each hit spawns three actors: a state-2 copy of this type, a type-4
                        // actor, and a loot actor. All of them face the hero's direction.
                        CreatActorCopy(myID, false, ActorType, 2, 100, HeroA.Virtue[0], 0, 0, ActorLv);
                        CreatActorCopy(myID, false, 4, 0, 101, HeroA.Virtue[0], 0, 0, ActorLv);
                        //!!loot
                        if (ActorType == 6) {
                        CreatActorCopy(myID, false, 25, Common.getRandom(3), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 7) {
                        CreatActorCopy(myID, false, 26, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 8) {
                        CreatActorCopy(myID, false, 25, Common.getRandom(3), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 9) {
                        CreatActorCopy(myID, false, 25, Common.getRandom(3), 99,HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 10) {
                        CreatActorCopy(myID, false, 27, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 11) {
                        CreatActorCopy(myID, false, 28, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 12) {
                        CreatActorCopy(myID, false, 24, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        } else if (ActorType == 13) {
                        CreatActorCopy(myID, false, 24, Common.getRandom(3), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        }
                    }
                    // This break means the off-screen check below never runs in state 0.
                    break;
                } else if (ActorState == 1) {
                    if (checkAnimEnd()) {
                        gotoState(3, true);
                    }
                } else if (ActorState == 2) {
                    if (checkAnimEnd()) {
                        gotoState(4, true);
                    }
                }
                // The actor is removed once its screen Y, which is YZ position minus CameraY,
                // passes below Game.height.
                if ((getYZpos() >> 8) - GameScreen.CameraY > Game.height) { //超出屏幕
                    setDie();
                }
                break;
            case 17:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    // The else-if means checkBeHit is only tried when the hero is not in a
                    // vulnerable state. A touch in those states can kill the hero unless the guard
                    // actor absorbs it.
                    if (HeroA.ActorType == wlbHeroPop.hero_ID && (HeroA.ActorState == 0 || HeroA.ActorState == 3 || HeroA.ActorState == 4 || HeroA.ActorState == 5)) {
                        if (HeroA.checkHit(this)) {
                            Game.wav[20].playWAV(false);
                            Game.Achieve_TJ[11]++;
                            if (HeroA.HeroBaoHu_ID != -1) {
                                Actor baoHu = Game.act[HeroA.HeroBaoHu_ID];
                                ChangeToActor(32, 0);
                                baoHu.Virtue[3] = false;
                                HeroA.HeroBaoHu_ID = -1;
                            } else {
                                ChangeToActor(32, 0);
                                HeroA.gotoDIE();

                            }
                        }
                    } else if (checkBeHit()) {
                        Game.Achieve_TJ[11]++;
                        ChangeToActor(32, 0);
                    }
                }
                break;
            case 32:
            case 24:
            case 28:
            case 41:
            case 27:
            case 26:
            case 25:
            case 31:
            case 42:
                if (checkAnimEnd()) {
                    setDie();
                }
                break;
            case 33:
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    // Touching the hero removes this actor and calls BaoHu() on it.
                    if (checkHit(HeroA)) {
                        setDie();
                        BaoHu();
                    }
                } else if (ActorState == 1) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    // States 1 and 4 switch back and forth as the hero enters or leaves type 39.
                    if (HeroA.ActorType == 39) {
                        gotoState(4, true);
                    }
                } else if (ActorState == 4) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (HeroA.ActorType != 39) {
                        gotoState(1, true);
                    }
                }

                break;
            case 35: //双倍得分，飞向屏幕左上
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        Game.wav[16].playWAV(false);
                        gotoState(1, true);
                        changeLorR(HeroA.Virtue[0]);

                        CreatActorCopy(myID, false, ActorType, 2, 100, HeroA.Virtue[0], 0, 0, ActorLv);
                        CreatActorCopy(myID, false, 4, 0, 101, HeroA.Virtue[0], 0, 0, ActorLv);
                        CreatActorCopy(myID, false, 41, 0, 101, false, 0, -100, ActorLv);
                        CreatActorCopy(myID, false, 46, Common.getRandom(1), 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        // The state-5 copy is the one that later rises and flies toward the top
                        // left, at CameraX + 180 and CameraY + 40.
                        CreatActorCopy(myID, false, 35, 5, 101, false, 0, 0, ActorLv);
                        if (HeroA.HeroShuangBei == false) {
                            ShuangBeiNum = 0;
                        }
                        // Picking up another bonus while one is active resets the timer to
                        // ShuangBeiTime_Max, which is 140 by default. It does not add time.
                        HeroA.HeroShuangBei = true;
                        HeroA.ShuangBeiTime = HeroA.ShuangBeiTime_Max;
                    }
                    break;
                } else if (ActorState == 1) {
                    if (checkAnimEnd()) {
                        gotoState(3, true);
                    }
                } else if (ActorState == 2) {
                    if (checkAnimEnd()) {
                        gotoState(4, true);
                    }
                } else if (ActorState == 5) {
                    if (checkAnimEnd()) {
                        gotoState(6, true);
                    }
                } else if (ActorState == 6) {
                    if (checkAnimEnd()) {
                        // The actor jumps up 200 pixels, that is 200 << 8 in position units,
                        // before it starts flying.
                        setYpos(Ypos - (200 << 8));
                        gotoState(7, true);
                    } //飞起来
                } else if (ActorState == 7) {
                    int[] Istepxy = Common.ThinkMove(getXpos(), getYpos(), (GameScreen.CameraX + 180) << 8, (GameScreen.CameraY + 40) << 8, 15360); //位移
                    setYpos(Ypos - Istepxy[1]);
                    setXpos(Xpos - Istepxy[0]);
                    if (Istepxy[0] == 0 && Istepxy[1] == 0) {
                        gotoState(8, true);
                    }
                } else if (ActorState == 8) {
                    if (checkAnimEnd()) {
                        setDie();
                    }
                }
                // Flying states 5 to 8 are exempt from off-screen removal, so the copy can finish
                // its flight.
                if (ActorState < 5) {
                    if ((getYZpos() >> 8) - GameScreen.CameraY > Game.height) { //超出屏幕
                        setDie();
                    }
                }
                break;
            case 34: //加法力，飞向屏幕右上
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        CreatActorCopy(myID, false, 28, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);

                        Game.wav[14].playWAV(false);
                        gotoState(1, true);
                        changeLorR(HeroA.Virtue[0]);

                        CreatActorCopy(myID, false, ActorType, 2, 100, HeroA.Virtue[0], 0, 0, ActorLv);
                        CreatActorCopy(myID, false, 4, 0, 101, HeroA.Virtue[0], 0, 0, ActorLv);
                        // This state-5 copy flies toward the top right, at CameraX + width - 180
                        // and CameraY + 40.
                        CreatActorCopy(myID, false, 34, 5, 101, false, 0, 0, ActorLv);
                        HeroA.setMan(120);
                    }
                    break;
                } else if (ActorState == 1) {
                    if (checkAnimEnd()) {
                        gotoState(3, true);
                    }
                } else if (ActorState == 2) {
                    if (checkAnimEnd()) {
                        gotoState(4, true);
                    }
                } else if (ActorState == 5) {
                    if (checkAnimEnd()) {
                        gotoState(6, true);
                    }
                } else if (ActorState == 6) {
                    if (checkAnimEnd()) {
                        setYpos(Ypos - (200 << 8));
                        gotoState(7, true);
                    } //飞起来
                } else if (ActorState == 7) {
                    int[] Istepxy = Common.ThinkMove(getXpos(), getYpos(), ((GameScreen.CameraX + Game.width - 180) << 8), (GameScreen.CameraY + 40) << 8, 15360); //位移
                    setYpos(Ypos - Istepxy[1]);
                    setXpos(Xpos - Istepxy[0]);
                    if (Istepxy[0] == 0 && Istepxy[1] == 0) {
                        gotoState(8, true);
                    }
                } else if (ActorState == 8) {
                    if (checkAnimEnd()) {
                        setDie();
                    }
                }
                if (ActorState < 5) {
                    if ((getYZpos() >> 8) - GameScreen.CameraY > Game.height) { //超出屏幕
                        setDie();
                    }
                }
                break;
            case 38:
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        ChangeToActor(32, 0);
                        Game.wav[15].playWAV(false);
                        // A vulnerable hero becomes type 39, is pushed upward at twice Y_SP, and
                        // is placed at the horizontal centre of the screen.
                        if (HeroA.ActorType == wlbHeroPop.hero_ID && (HeroA.ActorState == 0 || HeroA.ActorState == 3 || HeroA.ActorState == 4 || HeroA.ActorState == 5)) {
                            HeroA.ChangeToActor(39, 0);
                            HeroA.Yoffset = (-MAP.Y_SP << 8) * 2;
                            HeroA.Xpos = (Game.width / 2) << 8;
                        }
                        if ((HeroA.getXpos() >> 8) > Game.width / 2) {
                            changeLorR(true);
                        } else {
                            changeLorR(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return isEffect;
    }

    /**
     * Also clears the follow target and IsPingMu, so a removed actor keeps neither.
     */
    public void setDie() {
        Virtue[3] = false;
        GenSuiActorID = -1;
        IsPingMu = false;
    }

    /**
     * Only type 6 and the listed door types do anything here. Other static types just sit still.
     */
    private void Plant() {
        switch (ActorType) {
            case 6:
                magicdoor();
                break;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 54:
            case 55:
                Mapmagicdoor();
                break;
        }
    }


    /**
     * Chooses the money tier. 50 or more gives tier 0, 11 to 49 gives tier 1, and 1 to 10 gives
     * tier 2. Zero or negative amounts spawn nothing. For example, 10 gives tier 2 and 11 gives
     * tier 1.
     */
    public void inMoney(int Money) {
        if (Money >= 50) {
            initMoney(0, Money);
        } else if (Money > 10) {
            initMoney(1, Money);
        } else if (Money > 0) {
            initMoney(2, Money);
        }
    }

    /**
     * The spawned copy faces either way with the odds of getRandom(1). Its state is tier * 10 + 1,
     * so tier 2 starts in state 21.
     */
    public void initMoney(int Qian, int Money) {
        boolean IsFan = false;
        if (Common.getRandom(1) == 0) {
            IsFan = true;
        }
        int ID = CreatMoneyCopy(myID, 32, Qian * 10 + 1, IsFan);   //!!money
        // A negative id means no copy was created, and the drop is silently skipped.
        if (ID >= 0) {
            Actor Ha = Game.act[ID];
            Ha.Money_NUM = Qian;
            Ha.gotoState(Ha.Money_NUM * 10 + 1, true);
            // Special[0] holds the amount and Money_NUM holds the tier.
            Ha.Special[0] = Money;
            Ha.Special[1] = 0;
            Ha.Xoffset = (Common.getRandomZF(3) + 2) << 8;
            Ha.Yoffset = Common.getRandomZF(1) << 8;
            Ha.Zoffset = -(Common.getRandom(25) + 7);
            Ha.Xoffset_Jump = 0;
            Ha.Yoffset_Jump = 0;
            // The Money* fields keep the starting offsets alongside the working ones.
            Ha.MoneyXoffset = Ha.Xoffset;
            Ha.MoneyYoffset = Ha.Yoffset;
            Ha.MoneyXoffset_Jump = Ha.Xoffset_Jump;
            Ha.MoneyYoffset_Jump = Ha.Yoffset_Jump;
            Ha.Zoffset_Jump = 6;
            Ha.MoneyTime = 180;
        }
    }

    /**
     * Uses the fixed tier 3 and state 32, and stays alive longer than money: MoneyTime is 280
     * instead of 180.
     */
    public void initYao(int NUM) {
        boolean IsFan = false;
        if (Common.getRandom(1) == 0) {
            IsFan = true;
        }
        int ID = CreatMoneyCopy(myID, 32, 32, IsFan);   //!!money
        if (ID >= 0) {
            Actor Ha = Game.act[ID];
            Ha.Money_NUM = 3;
            Ha.gotoState(32, true);
            Ha.Special[0] = NUM;
            Ha.Xoffset = (Common.getRandomZF(2) + 2) << 8;
            Ha.Yoffset = Common.getRandomZF(2) << 8;
            Ha.Zoffset = -(Common.getRandom(25) + 7);
            Ha.Xoffset_Jump = 0;
            Ha.Yoffset_Jump = 0;
            Ha.MoneyXoffset = Ha.Xoffset;
            Ha.MoneyYoffset = Ha.Yoffset;
            Ha.MoneyXoffset_Jump = Ha.Xoffset_Jump;
            Ha.MoneyYoffset_Jump = Ha.Yoffset_Jump;
            Ha.Zoffset_Jump = 6;
            Ha.MoneyTime = 280;
        }
    }

    /**
     * The copy is created with type 7 and the resource icon times 2. Loot_Res stores the five
     * arguments in parameter order, in a new array for each drop. Unlike money, it sets no state
     * and does not keep Money* offsets.
     */
    public void initLoot(int res_id, int lv, int num, int quality, int addition) {
        int ID = CreatMoneyCopy(myID, 7, wlbproperty.getResIcon(res_id) * 2 + 0, false);   //!!money
        if (ID >= 0) {
            Actor Ha = Game.act[ID];
            Ha.Loot_Res = new int[5];
            Ha.Loot_Res[0] = res_id;
            Ha.Loot_Res[1] = lv;
            Ha.Loot_Res[2] = num;
            Ha.Loot_Res[3] = quality;
            Ha.Loot_Res[4] = addition;
            Ha.Special[1] = 0;
            Ha.Xoffset = (Common.getRandomZF(5) + 2) << 8;
            Ha.Yoffset = Common.getRandomZF(5) << 8;
            Ha.Zoffset = -(Common.getRandom(25) + 7);
            Ha.Xoffset_Jump = 0;
            Ha.Yoffset_Jump = 0;
            Ha.Zoffset_Jump = 6;
            Ha.MoneyTime = 180;
        }
    }

}
