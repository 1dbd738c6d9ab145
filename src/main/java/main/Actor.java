/*
 * Models each entity of a game scene (hero, enemies, projectiles, pickups, doors and effects) as
 * one Actor whose behaviour is chosen by ActorType and ActorState. Positions and velocities are
 * fixed-point values with 8 fractional bits, so pixel values are shifted left by 8 on the way in
 * and right by 8 on the way out. Each frame gameCore adds acceleration, runs moveControl for tile
 * and actor collisions, and then runs the per-type state machine, while nextFrame steps the
 * animation whose end flag most state changes wait for. Actors live in the shared arrays Game.act
 * and GameScreen.act; the Creat*Copy methods claim free slots in fixed index ranges from
 * ScriptControl and mark them live through Virtue[3]. Hit tests compare three boxes per actor:
 * GreenBox for the body, RedBox for attacks and BlueBox for map probes.
 */
package main;

import king86.Common;
import king86.MAP;
import king86.PAINT;
import wlb.wlbPaint;

import cyvedor.Graphics_B;
import wlb.wlbHeroPop;
import wlb.wlbSoulDrain;
import wlb.wlbTask;
import wlb.wlbproperty;
import wlb.wlbbackground;
import king86.TextUtil;

public class Actor {
    final int StiffTime = 12;
    /**
     * Countdown of invincibility frames set by setWuDi. DrawWuDi lowers it by one per draw, IsWuDi
     * reports true while it is above zero, and the two-argument subHP uses that to zero the damage
     * taken by type 29.
     */
    int WuDiTime = 0;
    /**
     * Toggles between 0 and 1 on each nextFrame call while IsMan is set, so it alternates on every
     * animation tick.
     */
    int isManIndex = 0;
    static final int MoneyState_NUM = 10;
    /**
     * Static slot cursors shared by all actors. Each Creat*Copy method adds its cursor to the
     * start of its slot range, advances it past live slots, and puts it back to 0 once it claims a
     * slot or runs off the end of the range.
     */
    public static int ActorCopyIDIndex = 0;
    public static int EnemyCopyIDIndex = 0;
    public static int HeroCopyIDIndex = 0;
    public static int MoneyCopyIDIndex = 0;
    //ActorLayer表示actor所在的层数
    public int ActorLayer;
    /**
     * Level used to scale enemy HP, money drops and soul rewards through GameData. Copies inherit
     * it, and doors pass it as the first argument of ScriptControl.setGoMap and as
     * Game.MapMessageGate.
     */
    int ActorLv;
    // 状态
    //敌人的动作ID
    public int ActorState;
    // 阶段
    int ActorStateCode;
    // 资源ID
    //敌人的ID
    public int ActorType;
    // 攻击的生效延迟
    int AttAckDelay;
    int AttackTimer;
    /**
     * Result of the last downward map probe. moveControl sets all four D_ fields to -1 before
     * moving, CHECK_XPOS_COLLIDE and CHECK_YPOS_COLLIDE store the tile property they stopped on,
     * where 3 means solid, and any still at -1 afterwards are probed again in place.
     */
    byte D_DOWN;
    // 四个方向移动障碍信息 -1 未产生
    byte D_LEFT;
    /**
     * Rightward counterpart of D_LEFT, filled the same way by CHECK_XPOS_COLLIDE.
     */
    byte D_RIGHT;
    byte D_UP;
    /**
     * Taken from the init record and copied into every copy. Map actors with DieCount 0 are
     * skipped as obstacles in the collision probes, and doors pass the value on to
     * ScriptControl.setGoMap.
     */
    int DieCount;
    /**
     * Set to 1 on any actor that has created a copy; gameCore then keeps updating that actor even
     * when it lies outside Game.gs.intoCountrlRange.
     */
    int Exceptive;
    /**血量*/
    int HP;
    /**
     * HP as it was just before the latest hit in subHP. The portrait logic uses it to tell whether
     * this hit was the first killing one.
     */
    int HP_Old;
    /** 无敌时间 */
    int InvincibleTime;
    // Loot资源信息信息
    int[] Loot_Res;
    // 不受地图限制
    boolean NoMapCollide;
    boolean NoMapDeskCollide;
    /**
     * Last type and state seen by WlbScriptAction, which counts ScriptActionIndex down each time
     * either differs from the current one.
     */
    int OldActorState;
    int OldActorType;
    /**
     * Row of Game.ScriptDate driving this actor, or -1 for none. gameCore checks column 0 of that
     * row for the value 75.
     */
    int ScriptPiont;
    /**
     * Script row that WlbScriptAction marks finished; values of 0 or less mean there is none.
     */
    int ScriptPiontTemp;
    /**
     * Set from flag bit 0x80 of the init record. A story NPC ignores all map and attack collision
     * probes and gets moveControl run twice per frame, so it moves at double speed.
     */
    boolean StoryNPC;
    // 移动信息
    //X轴偏移
    int Xoffset;
    /**
     * Per-frame change of Xoffset, added in gameCore before moving, so a non-zero value gives
     * constant acceleration. Both values are mirrored with Virtue[0] when a state is entered or
     * the facing changes.
     */
    int Xoffset_Jump;
    /**
     * Horizontal world position in fixed point; pixel 100 is stored as 100 << 8 = 25600.
     */
    public int Xpos;
    /**
     * Vertical velocity in fixed point, loaded by gotoState from anim.moveInfo and mirrored with
     * Virtue[1].
     */
    int Yoffset;
    int Yoffset_Jump;
    /**
     * Ground-plane vertical position in fixed point. The drawn height is Ypos + Zpos, and Zpos is
     * never positive after moveControl clamps it.
     */
    public int Ypos;
    //Z轴偏移
    int Zoffset;
    // Z轴跳动
    int Zoffset_Jump;
    //高度坐标
    int Zpos;
    /**
     * Animation data shared by every actor of the same type, looked up in ActorData.anim by
     * ActorType.
     */
    Anim anim;
    /**
     * Created fresh in initProperty and otherwise only cleared in initData.
     */
    Anim animSubHP;
    /**
     * True for types 18, 20 and 29 after initProperty. It selects boss HP, boss defence and the
     * boss soul reward in GameData lookups and in DIE.
     */
    boolean boss;
    /**
     * Initial state and begin column from the init record. Doors set their state from initBeginX
     * >> 8.
     */
    int initActorState;
    int initBeginX;
    /**
     * Type the actor was created with, kept while ChangeToActor swaps ActorType.
     */
    int initType;
    /**
     * Set from flag bit 0x40 of the init record.
     */
    boolean isBattle;
    // 是否为静态优化Actor
    // 静态标记
    boolean isStaticActor;
    // 下跳标志
    byte jumpDown;
    /**
     * When true, nextFrame holds the last frame of a state instead of wrapping to frame 0.
     * resetAnim(false) sets it and every two-argument gotoState clears it.
     */
    boolean m_bAnim;
    /**
     * Becomes true when nextFrame runs past the last frame of the state and stays true until the
     * next two-argument gotoState. checkAnimEnd returns it, and most state changes wait on it.
     */
    boolean m_bAnimEndFlaG;
    /**
     * Set or cleared by collideWith from an overlap with actor slot 0.
     */
    boolean m_bTransform;
    // 计算当前逻辑
    byte m_byDelay;
    /**
     * Generic counter cleared by initProperty, turnAround and setiCounter.
     */
    int m_iCounter;
    /**当前帧*/
    int m_iFrame;
    /**
     * Copied into every copy from its creator.
     */
    int m_iKeyIndex;
    //敌人在自身Act数组的ID号
    public int myID;
    boolean playerRL;
    /**
     * Wall-clock start time in milliseconds for waitfor and waitfor2. A value of 0 means no timer
     * is running, and the two methods share this one value.
     */
    long savetime;
    int useresID;
    long vertigoTimeIndex;
    /**
     * Slot of the hero's protective follower copy, or -1. A hit that would kill the hero removes
     * that copy and clears this field instead.
     */
    public int HeroBaoHu_ID = -1;
    /**
     * Double-score state of the hero. While HeroShuangBei is set, each hit on a scoring pickup
     * adds 2 points instead of 1 and counts ShuangBeiNum; picking up type 35 resets ShuangBeiTime
     * to ShuangBeiTime_Max.
     */
    public boolean HeroShuangBei = false;
    public int ShuangBeiTime = 0;
    public int ShuangBeiTime_Max = 140;
    public int ShuangBeiNum = 0;
    public int EM_ID = -1;
    boolean IsCollide = false;
    /**
     * When set, getXpos and getYpos return the position relative to the camera instead of the
     * world value. setDie clears it.
     */
    boolean IsPingMu = false;
    // 蜗牛的移动信息
    int s_iSnailX = 32;
    /**
     * Unsigned horizontal snail offset; s_iSnailX carries the same size with the sign of the
     * facing.
     */
    int finalSnailX = 32;
    /**
     * Overwritten in initProperty with BlueBox[1].
     */
    int s_iSnailY = -44;
    int MoveToX = 0;
    int MoveToY = 0;
    // 剧情移动标志
    boolean IsScriptAction = false;
    /**
     * Counted down by one on each change of type or state in WlbScriptAction; at 0 the pending
     * script row may be closed.
     */
    int ScriptActionIndex = 0;
    /**
     * Slot of the actor this one follows, or -1. While set, moveControl places this actor at the
     * leader's position plus GenSuiActorX and GenSuiActorY pixels and copies the leader's facing.
     */
    int GenSuiActorID = -1;
    int GenSuiActorX = 0;
    int GenSuiActorY = 0;
	/**
	 * 是否开启复活术 
	 */
    boolean IsKeFuHuo = false;
    /**
     * Skill id carried into copies. A hit from an attacker whose Skill_ID is above -1 is rescaled
     * by wlbHeroPop.getSkill_AP.
     */
    public int Skill_ID = -1;
    /**
     * Set back to true when WlbScriptAction closes the saved script row.
     */
    public boolean OnScriptAction_key = true;
    boolean isRun = false;
    // 是否为人
    //蛮类技能状态
    boolean IsMan = false;
    /**
     * Remaining and starting frames of the IsMan slow effect. setMan sets both, drawClock(2)
     * counts ManIndex down and clears IsMan at 0, and moveControl divides movement by 3 while it
     * lasts.
     */
    int ManIndex = 0;
    int ManIndexMAX = 0;
    /**
     * Freeze effect. setTing sets IsTing with TingIndex frames, drawClock(1) counts them down and
     * draws the bar, gameCore only checks hits while it is set, and the two-argument subHP raises
     * damage by half.
     */
    boolean IsTing = false;
    int TingIndex = 0;
    int TingIndexMAX = 0;
    /**
     * Set by nextFrame while a frame is held past its normal delay by AttAckDelay. moveControl
     * skips the Z update while it is true.
     */
    boolean IsNextFrame;
    /**
     * Frame counter and random limit of a wander run started by setRUN; getRunIsEnd reports true
     * when the counter reaches the limit.
     */
    int AI_runlong;
    int AI_runMaxlong;
    //是否是跑到指定范围
    boolean Isrun;
    int HaBiXuanFengIndex;
    /**
     * Money tier 0 to 3. Pickup states are grouped by ten, so tier 1 uses states 10 to 19 and tier
     * 3 states 30 to 39.
     */
    int Money_NUM;
    /**
     * Saved velocity used by Money and Loot to keep a pickup drifting across gotoState, which
     * would otherwise reload velocity from moveInfo.
     */
    int MoneyXoffset;
    int MoneyYoffset;
    int MoneyXoffset_Jump;
    int MoneyYoffset_Jump;
    //金钱的控制
    int MoneyTime;
    // 是否跟地图的碰撞发生的是Actor 0 未知 1 地图 2 Actor 3 跟Map和Actor都碰撞
    public int MapActor;
    /**
     * Flash flag set on a critical hit in subHP; the two-argument subHP clears it again before
     * returning.
     */
    boolean IsShanPing;
    int ShanPing;
    boolean IsJianDaZhao;
    /**
     * Hit-spark kind read by the two-argument subHP after damage: 1 spawns a type 4 spark and 2 a
     * type 21 spark. It is reset to 0 afterwards and in checkBeHit1.
     */
    byte HitEffect;
    /**
     * Counted down by one per gameCore frame while above zero.
     */
    int BaTiTime;
    int oldState;
    boolean NextAtt;
    /**
     * Current roll for getGoodLuck, set from Common.getRandom(100) at the start of each AI frame
     * and replaced after every getGoodLuck call.
     */
    int Random;
    //震慑的概率
    int vertigoIndex;
    int vertigoMax;
    int vertigotime;
    //是否被震慑
    boolean Isvertigo;
    //能移动的范围
    int X_Range;
    //能移动的范围
    int Y_Range;
    /**
     * Slot in the engaged-enemy list of Game, or -1. Enemy_Move and DIE pass it to
     * Game.removeEnemy.
     */
    int V_Enemy_ID;
    int SSS;
    //回归技能的时间记数
    int HF_index;
    //敌人攻击类型
    private int AttackType;
    /**
     * Slot id of the role actor FuHuo examined last.
     */
    private int FuHuo_ID;
    /**
     * Per-state frame counter used to spread projectile offsets outward; it is reset to 0 when a
     * burst ends.
     */
    int Time;
    /**
     * Frame counter of the spin attack in Enemy7.
     */
    int LongIndex;
    int Boss3Index;
    //复活的控制位
    int FuHuoindex;
    /**
     * Target for FuHuoindex in the revival state 32 of Boss3, 400 by default.
     */
    int FuHuoMAX;
    /**
     * Burst settings of Boss4: Boss4BulletMax shots are fired, one every six frames counted by
     * Boss4BulletTime, and Boss4BulletAre counts the life of each shot.
     */
    int Boss4BulletMax;
    int Boss4Bulletindex;
    int Boss4BulletTime;
    int Boss4BulletAre;
    /**
     * False only for the boss types after initProperty. It is set true once the boss death effect
     * in subHP has run, so that effect does not repeat.
     */
    boolean isOneEnd;
    /**
     * True while a gate's save-and-travel question is on screen, so Mapmagicdoor reads Game.Select
     * instead of prompting again.
     */
    boolean IsPrompt;
    boolean IsOn;
    /** 最大血量*/
    int maxHP;
    /**
     * Counted down by drawClock(0).
     */
    int hpIndex;
    /**
     * Level-up column effect. While IsShowEeFect is set, showEefect uses EefectLvUpIndex1 as the
     * column width, EefectLvUpIndex2 as the phase and EefectLvUpIndex3 as a rising counter.
     */
    boolean IsShowEeFect;
    byte EefectLvUpIndex1;
    byte EefectLvUpIndex2;
    int EefectLvUpIndex3;
    // 0 左或者右 1 上或者下
    //性质
    //敌人特性，索引如下：<br> 
//	0 动作方向<br>
//	1 被击<br>
//	2 隐形<br>
//	3 判断死亡！
    public boolean[] Virtue;
    /**
     * 碰撞盒子
     */
    int[] GreenBox;
    /**
     * Attack box from frame data, rebuilt by getRedBox on every call, with the same [left, top,
     * right, bottom] pixel layout as GreenBox.
     */
    int[] RedBox;
    /**
     * Map probe box rebuilt by getBlueBox(true). It is all zeros except for type 9 in states 54
     * and 55, so tile probes usually test the single point at the actor's position.
     */
    int[] BlueBox;
    /**
     * Two values from the init record. Doors pass them to setGoMap, and pickups keep their amount
     * in Special[0].
     */
    int[] Special;

    /**
     * Sets field defaults. X_Range 38400 and Y_Range 25600 are 150 and 100 pixels in fixed point,
     * the distances Enemy_Move compares against the hero. Virtue gets eight entries, though the
     * flag bits only fill indices 0 to 3.
     */
    public Actor() {
        IsNextFrame = false;
        AI_runlong = 0;
        AI_runMaxlong = 0;
        Isrun = false;
        HaBiXuanFengIndex = 0;
        Money_NUM = 0;
        MoneyXoffset = 0;
        MoneyYoffset = 0;
        MoneyXoffset_Jump = 0;
        MoneyYoffset_Jump = 0;
        MoneyTime = 0;
        MapActor = 0;
        IsShanPing = false;
        ShanPing = 0;
        IsJianDaZhao = false;
        HitEffect = 0;
        BaTiTime = 0;
        oldState = -1;
        NextAtt = false;
        Random = 0;
        vertigoIndex = 0;
        vertigoMax = 20;
        vertigotime = 0;
        Isvertigo = false;
        X_Range = 38400;
        Y_Range = 25600;
        V_Enemy_ID = -1;
        SSS = 0;
        HF_index = 0;
        AttackType = 0;
        FuHuo_ID = -1;
        Time = 0;
        LongIndex = 0;
        Boss3Index = 0;
        FuHuoindex = 0;
        FuHuoMAX = 400;
        Boss4BulletMax = 25;
        Boss4Bulletindex = 0;
        Boss4BulletTime = 0;
        Boss4BulletAre = 0;
        isOneEnd = false;
        IsPrompt = false;
        IsOn = true;
        maxHP = 1;
        hpIndex = 0;
        IsShowEeFect = false;
        EefectLvUpIndex1 = 50;
        EefectLvUpIndex2 = 0;
        EefectLvUpIndex3 = 0;
        Virtue = new boolean[8];
        GreenBox = new int[4];
        RedBox = new int[4];
        BlueBox = new int[4];
        Special = new int[2];
    }

    void setiCounter(int counter) {
        m_iCounter = counter;
    }

    /**
     * Starts the slow effect for index frames and remembers index as its full length.
     */
    public void setMan(int index) {
        ManIndex = index;
        ManIndexMAX = ManIndex;
        IsMan = true;
    }

    /**
     * Starts the freeze effect for index frames and reapplies the fallback body box that
     * getGreenBox gives a frozen actor whose box is empty.
     */
    public void setTing(int index) {
        TingIndex = index;
        TingIndexMAX = TingIndex;
        IsTing = true;
        getGreenBox(false);
    }

    /**
     * Returns the actor to an empty state: no animation, zero position and velocity, state -1 and
     * all flags cleared. The second loop repeats the first for Virtue 0 to 3 while it clears the
     * three boxes.
     */
    void initData() {
        anim = null;
        animSubHP = null;
        Xpos = 0;
        Ypos = 0;
        Zpos = 0;
        MoveToX = 0;
        MoveToY = 0;
        Xoffset = 0;
        Yoffset = 0;
        Xoffset_Jump = 0;
        Yoffset_Jump = 0;
        m_iCounter = 0;
        savetime = 0L;
        for (int i = 0; i < Virtue.length; i++) {
            Virtue[i] = false;
        }
        for (int i = 0; i < 4; i++) {
            Virtue[i] = false;
            GreenBox[i] = 0;
            RedBox[i] = 0;
            BlueBox[i] = 0;
        }
        m_iFrame = 0;
        m_byDelay = 0;
        ActorState = -1;
        ActorStateCode = 0;
        ActorType = 0;
        m_bTransform = false;
        jumpDown = 0;
        m_iKeyIndex = 0;
        AttackTimer = 0;
        m_bAnim = false;
        m_bAnimEndFlaG = false;
        InvincibleTime = 0;
        ScriptPiont = -1;
        NoMapCollide = false;
        NoMapDeskCollide = false;
        isStaticActor = false;
        isBattle = false;
        boss = false;
        IsTing = false;
        IsMan = false;
    }

    boolean getVirtue(int index) {
        return Virtue[index];
    }

    /**
     * With IsPingMu set, subtracts GameScreen.CameraX from Xpos and shifts the difference left by
     * 8; otherwise the world value is returned unchanged.
     */
    public int getXpos() {
        if (IsPingMu) {
            return (Xpos - GameScreen.CameraX) << 8;
        }
        return Xpos;
    }

    /**
     * Vertical counterpart of getXpos, using GameScreen.CameraY.
     */
    public int getYpos() {
        if (IsPingMu) {
            return (Ypos - GameScreen.CameraY) << 8;
        }
        return Ypos;
    }

    public int getZpos() {
        return Zpos;
    }

    /**
     * Drawn height position. Zpos is zero or negative, so a jump of 20 pixels gives Ypos + (-20 <<
     * 8), 5120 units higher on screen.
     */
    public int getYZpos() {
        return Ypos + Zpos;
    }

    public void setXpos(int xpos) {
        Xpos = xpos;
    }

    public void setYpos(int ypos) {
        Ypos = ypos;
    }

    public void setZpos(int zpos) {
        Zpos = zpos;
    }

    /**
     * Builds an 11-entry init record holding only the type, flag value 20 and layer 101. Traced
     * through the full initProperty, 20 sets bit 0x4 so Virtue[2] is true, leaves the live bit 0x8
     * clear, and puts the actor at pixel (0, -1).
     */
    void initProperty(int Type) {
        int[] data = new int[11];
        data[0] = Type;
        data[2] = 20;
        data[10] = 101;
        initProperty(data, 0, 0);
    }

    /**
     * Reads an 11-entry record starting at index: type, state, flag bits, level, DieCount,
     * Special[0], Special[1], x, y, begin column and layer. It loads the type's animation, sets
     * flags and position, chooses boss status by type, derives HP from level, and finally enters
     * the start state.
     */
    void initProperty(int[] id, int index, int myID) {
        animSubHP = new Anim();
        this.myID = myID;
        initType = id[index++];
        ActorType = initType;
        ActorData.initAnim(ActorType);
        anim = ActorData.anim[ActorType];
        // The animation pictures are loaded only when IsOpen shows they are not open yet.
        if (!ActorData.anim[ActorType].IsOpen) {
            ActorData.anim[ActorType].initPic();
        }
        initActorState = id[index++];
        ActorState = initActorState;
        OldActorType = ActorType;
        OldActorState = ActorState;
        // bit flags: mirroring, static actor, battle, story NPC
        int Direction = id[index++];
        // Bit 0x1 mirrors horizontally, 0x2 vertically, 0x4 sets Virtue[2] and 0x8 makes the actor
        // live; for example 0x49 gives a live, mirrored battle actor.
        Virtue[0] = (Direction & 0x1) != 0;
        Virtue[1] = (Direction & 0x2) != 0;
        Virtue[2] = (Direction & 0x4) != 0;
        Virtue[3] = (Direction & 0x8) != 0;
        isStaticActor = (Direction & 0x20) != 0;
        isBattle = (Direction & 0x40) != 0;
        StoryNPC = (Direction & 0x80) != 0;
        // s_iSnailX takes the sign of the facing: -32 for a mirrored actor and 32 otherwise.
        s_iSnailX = this.Virtue[0] ? -finalSnailX : finalSnailX;
        ActorLv = id[index++];
        DieCount = id[index++];
        Special[0] = id[index++];
        Special[1] = id[index++];
        Xpos = id[index++] << 8;
        // The subtraction binds before the shift, so y 100 becomes 99 << 8 = 25344.
        Ypos = id[index++] - 1 << 8;
        Zpos = 0;
        initBeginX = id[index++] << 8;
        ActorLayer = id[index++];
        // BlueBox still holds its previous values here; gotoState at the end of this method
        // recomputes the boxes.
        s_iSnailY = BlueBox[1];
        ScriptPiont = -1;
        m_iCounter = 0;
        m_iKeyIndex = 0;
        AttackTimer = 0;
        GenSuiActorX = 0;
        GenSuiActorY = 0;
        IsTing = false;
        IsMan = false;
        // Types 18, 20 and 29 are bosses. They get boss HP and isOneEnd false, so the boss death
        // sequence in subHP can run once for them.
        switch (ActorType) {
            case 18:
            case 20:
            case 29:
                boss = true;
                isOneEnd = false;
                break;
            default:
                boss = false;
                isOneEnd = true;
        }
        HP = GameData.getEnemyHP(ActorLv, boss);
        maxHP = HP;
        // Enters the start state with its move data, which also sets the first frame and the
        // boxes.
        gotoState(ActorState, true);
    }

    /**
     * Same as the record form, but places the actor at pixel (x, y) without the one-pixel lift the
     * record's y receives.
     */
    void initProperty(int[] id, int index, int myID, int x, int y) {
        initProperty(id, index, myID);
        Xpos = x << 8;
        Ypos = y << 8;
        Zpos = 0;
    }

    /**
     * Writes the facing, flip, Virtue[2] and live flags back as bits 0x1 to 0x8 into save[index +
     * 2], the same layout initProperty reads from its flag entry. The slot is zeroed first, so
     * adding the bits has the same effect as OR-ing them.
     */
    void reBorn(short[] save, int index) {
        index += 2;
        save[index] = 0;
        if (Virtue[0]) {
            save[index] |= 0x1;
        }
        if (Virtue[1]) {
            save[index] += 2;
        }
        if (Virtue[2]) {
            save[index] += 4;
        }
        if (Virtue[3]) {
            save[index] += 8;
        }
    }

    public void setWuDi(int Time) {
        WuDiTime = Time;
    }

    public boolean IsWuDi() {
        return WuDiTime > 0;
    }

    /**
     * Draws the invincibility bubble and uses up one frame of it per call, so the effect lasts
     * WuDiTime draw calls. The width 40 - WuDiTime % 5 cycles between 36 and 40 to make the bubble
     * pulse, and a second ellipse one pixel inside gives it an edge.
     */
    public void DrawWuDi(int x, int y) {
        if (WuDiTime > 0) {
            WuDiTime--;
            if (WuDiTime <= 0) {
                WuDiTime = 0;
            }
            int WWW = 40 - WuDiTime % 5;
            int HHH = 70;
            wlbPaint.DrawColorArc(Game.g2, x - WWW / 2, y - HHH + 10, WWW, HHH, 0, 360, 16777215);
            wlbPaint.DrawColorArc(Game.g2, x - WWW / 2 + 1, y - HHH + 1 + 10, WWW - 2, 68, 0, 360, 14542064);
        }
    }

    /**
     * Draws the sprite only when GameScreen.into_ShowRange accepts the actor. The sprite goes at
     * the feet lifted by Zpos, plus 6 pixels, and the box overlay for debugging is added when
     * Game.ISISIS is set.
     */
    void renderActor(int camx, int camy) {
        if (GameScreen.into_ShowRange(this)) {
            int x = (Xpos >> 8) - camx;
            int y6 = (getYpos() >> 8) - camy;
            int y10 = (getYZpos() >> 8) - camy;
            // A bad frame or state index in the animation data would throw here; the catch logs
            // the actor, type, state and frame and lets the rest of the scene draw.
            try {
                anim.renderSprite(x, y10 + 6, Virtue[0], Virtue[1], m_iFrame);
                DrawWuDi(x, y10);
            } catch (Exception e) {
                System.out.println("-----------------------------------------------");
                System.out.println("精灵" + myID + "->出错");
                System.out.println("类型" + ActorType);
                System.out.println("状态" + ActorState);
                System.out.println("帧" + m_iFrame);
                System.out.println("-----------------------------------------------");
            }
            if (Game.ISISIS) {
                Graphics_B.setClip(Game.g2, x, y10 + 6, 100, 100);
                Graphics_B.drawString(Game.g2, "myID:" + myID, x, y10 + 6, 0);
                Game.Other.showDebugBox(x, y10 + 6, this);
                Game.Other.showDeRedBox(x, y10 + 6, this);
                Game.Other.showDeblueBox(x, y6 + 6, this);
            }
        }
    }

    /**
     * Draws a black ellipse shadow for the listed types only; type 32 uses half size and type 20
     * double size lifted by 10 pixels. The height changes by (Zpos >> 8) / 32, which is negative
     * in the air, so a jump of 64 pixels makes it 2 pixels flatter, and it never goes below 2.
     */
    public void YingZi(int X, int Y, int W, int H, int camx, int camy) {
        if (ActorType == 9 || ActorType == 16 || ActorType == 17 || ActorType == 18 || ActorType == 0 || ActorType == 20 || ActorType == 21
                || ActorType == 22 || ActorType == 24 || ActorType == 29
                || ActorType == 32 || ActorType == 41 || ActorType == 42 || ActorType == 62 || ActorType == 63
                || ActorType == 65 || ActorType == 70 || ActorType == 71 || ActorType == 72 || ActorType == 73 || ActorType == 74 || ActorType == 77) {
            if (ActorType == 32) {
                W /= 2;
                H /= 2;
            } else if (ActorType == 20) {
                Y -= 10;
                W *= 2;
                H *= 2;
            }
            // Converts to screen coordinates, with X moved to the left edge of the shadow.
            X -= camx;
            X -= W / 2;
            Y -= camy;
            if (X - W / 2 < Game.width && X + W / 2 > 0 && Y - H / 2 < Game.height && Y + H / 2 > 0) {
                H += (Zpos >> 8) / 32;
                if (H < 2) {
                    H = 2;
                }
                Game.g2.setColor(0);
                Game.g2.setClip(X, Y, W, H);
                Game.g2.fillArc(X, Y, W, H, 0, 360);
            }
        }
    }

    /**
     * Draws a shadow on the first tile row at or below (x, y) whose property is 3 or more,
     * searching at most MAP.s_iTileBorderY rows. Each row skipped makes the shadow 1 pixel shorter
     * and 2 pixels narrower, and nothing is drawn near the camera edges or once either size
     * reaches zero.
     */
    public void DarwYingZi(int x, int y, int W, int H, int camx, int camy) {
        int X1 = x;
        int Y1 = y;
        // Negative coordinates map to tile -1 rather than 0, since integer division would round a
        // value like -5 toward 0.
        if (X1 < 0) {
            X1 = -1;
        } else {
            X1 /= MAP.s_iTileWidth;
        }
        if (Y1 < 0) {
            Y1 = -1;
        } else {
            Y1 /= MAP.s_iTileHeight;
        }
        boolean isDARW = true;
        int YY = 0;
        for (int i = 0; i < MAP.s_iTileBorderY; ++i) {
            if (MAP.getTilePro(X1, Y1 + i) >= 3) {
                Y1 += i;
                YY = i;
                break;
            }
        }
        // The found row is turned back into pixels with a factor of 16.
        if (x - W / 2 + W >= Game.CameraX + Game.width || x - W / 2 <= GameScreen.CameraX ||
                Y1 * 16 >= Game.CameraY + Game.height || Y1 * 16 <= GameScreen.CameraY || H - YY <= 0 || W - YY * 2 <= 0) {
            isDARW = false;
        }
        if (isDARW) {
            PAINT.ARGBfillAct(Game.g2, x - camx - W / 2, Y1 * 16 - camy, W - YY * 2, H - YY, 0, 360, 0);
        }
    }

    /**
     * True while an attack hit pause is running; moveControl zeroes the per-step movement during
     * it.
     */
    public boolean AttAckDelay() {
        return AttAckDelay > 0;
    }

    /**
     * Advances the animation by one tick and returns the frame to draw, or -1 when the actor has
     * no frame or is frozen by resetAnim(true). With bTimer false the frame changes only after
     * AttAckDelay plus the frame delay: for delay 2 and AttAckDelay 3, tick 1 keeps the frame,
     * ticks 2 to 4 keep it and set IsNextFrame, and tick 5 advances. With bTimer true it advances
     * at once.
     */
    int nextFrame(boolean bTimer) {
        IsNextFrame = false;
        if (IsMan) {
            if (isManIndex >= 1) {
                isManIndex = 0;
            } else {
                ++isManIndex;
            }
        }
        if (m_iFrame == -1 || m_byDelay < 0) {
            return -1;
        }
        int wlbDelay = 0;
        wlbDelay = anim.getAnimDelay(ActorState, ActorStateCode);
        if (!bTimer) {
            ++m_byDelay;
            if (m_byDelay >= this.AttAckDelay + wlbDelay) {
                this.AttAckDelay = 0;
                m_byDelay = 0;
            } else {
                if (m_byDelay >= wlbDelay) {
                    IsNextFrame = true;
                }
                return m_iFrame;
            }
        }
        this.AttAckDelay = 0;
        ++ActorStateCode;
        // Past the last frame the state wraps to frame 0, or stays on its last frame when m_bAnim
        // is set; either way the end flag is raised for the state machines.
        if (ActorStateCode >= anim.inspectInfo[ActorState]) {
            if (m_bAnim) {
                --ActorStateCode;
            } else {
                ActorStateCode = 0;
            }
            m_bAnimEndFlaG = true;
        }
        m_iFrame = anim.getAnimFrame(ActorState, ActorStateCode);
        m_byDelay = 0;
        return m_iFrame;
    }

    /**
     * Total ticks a state lasts without hit pauses, the sum of each frame's delay; 4 frames of
     * delay 3 give 12.
     */
    public int getActorStateFrame(int state) {
        int Sum = 0;
        for (int i = 0; i < anim.inspectInfo[state]; ++i) {
            Sum += anim.getAnimDelay(state, i);
        }
        return Sum;
    }

    boolean checkAnimEnd() {
        return m_bAnimEndFlaG;
    }

    /**
     * True on one frame index only: with 6 frames and key 1 it is true on index 5, the last one.
     */
    boolean checkAnimEnd(int key) {
        return ActorStateCode == anim.inspectInfo[ActorState] - key;
    }

    /**
     * Like checkAnimEnd(key), but true from that index onward.
     */
    boolean checkAnimindex(int Index) {
        return ActorStateCode >= anim.inspectInfo[ActorState] - Index;
    }

    /**
     * Sets the mirror flag from the key bits in Game.s_iKeyBuffer (0x1010 sets it, 0x2040 clears
     * it, neither keeps it), matches the snail offset to it and restarts stateID with its move
     * data.
     */
    void turnAround(int stateID, int snailX) {
        int keys = Game.s_iKeyBuffer;
        if ((keys & 0x1010) != 0) {
            Virtue[0] = true;
            s_iSnailX = -snailX;
        } else if ((keys & 0x2040) != 0) {
            s_iSnailX = snailX;
            Virtue[0] = false;
        }
        m_iCounter = 0;
        gotoState(stateID, true);
    }

    /**
     * Starts a wander run of 10 + 5 × Common.getRandom(5) frames, counted by getRunIsEnd.
     */
    private void setRUN() {
        AI_runlong = 0;
        AI_runMaxlong = 5 * Common.getRandom(5) + 10;
        Isrun = true;
    }

    /**
     * Counts one frame of the run and returns true when the limit is reached, starting the count
     * over.
     */
    private boolean getRunIsEnd() {
        boolean IsEnd = false;
        ++AI_runlong;
        if (AI_runlong >= AI_runMaxlong) {
            AI_runlong = 0;
            IsEnd = true;
        }
        return IsEnd;
    }

    /**
     * Tests a point 16 pixels ahead: moving right (Drict true) it is blocked at or past MaxCameraX
     * + Game.width, moving left at or before MinCameraX.
     */
    public boolean checkMapXLimt(int xPos, boolean Drict) {
        int xPos2 = xPos + (Drict ? 16 : -16);
        return (xPos2 >= GameScreen.MaxCameraX + Game.width && Drict) || (xPos2 <= GameScreen.MinCameraX && !Drict);
    }

    /**
     * Drict true probes the tile at the left edge and false the right edge; both probes use
     * hitNoMove, so they can also snap Xpos to the wall.
     */
    boolean CheckWallCollide(boolean Drict) {
        return (CHECK_XPOS_COLLIDE(-1, true) && Drict) || (CHECK_XPOS_COLLIDE(1, true) && !Drict);
    }

    /**
     * True when the map box reaches the right or left edge of the current view; checkCameryLimt1
     * allows 50 pixels beyond either edge.
     */
    boolean checkCameryLimt() {
        return (Xpos >> 8) + BlueBox[2] >= Game.CameraX + Game.width
                || (Xpos >> 8) + BlueBox[0] <= GameScreen.CameraX;
    }

    boolean checkCameryLimt1() {
        return (Xpos >> 8) + BlueBox[2] >= Game.CameraX + Game.width + 50
                || (Xpos >> 8) + BlueBox[0] <= GameScreen.CameraX - 50;
    }

    /**
     * True when the way ahead is blocked. A mirrored actor moves left, so the wall probe takes
     * Virtue[0] as the side and the map limit test takes the opposite flag.
     */
    private boolean EnemyMoveLimt() {
        return CheckWallCollide(Virtue[0]) || checkMapXLimt(Xpos >> 8, !Virtue[0]);
    }

    /**
     * True when this actor faces the other one: an actor to the right is faced when not mirrored,
     * any other when mirrored.
     */
    private boolean checkDriction(Actor Other) {
        return (Xpos - Other.Xpos < 0) ? (!Virtue[0]) : Virtue[0];
    }

    /**
     * Accepts the hero as hittable in every state.
     */
    boolean checkisPlayerBehitState(Actor player) {
        return true;
    }

    /**
     * True when the hero is within xl pixels horizontally and yl vertically and in front of this
     * actor.
     */
    private boolean isPlayerBehit(int xl, int yl) {
        Actor player = Game.act[Game.HeroPoint];
        return checkArrowX(xl, Game.HeroPoint) && checkArrowY(yl, Game.HeroPoint) && checkDriction(player) && checkisPlayerBehitState(player);
    }

    /**
     * Copy shortcuts: default layer 101, no offset, not mirrored, and the level of this actor.
     */
    public int CreatActorCopy(int ID, int Type, int state) {
        return CreatActorCopy(ID, false, Type, state, 101, false, 0, 0);
    }

    public int CreatActorCopy(int ID, boolean IsSui, int Type, int state) {
        return CreatActorCopy(ID, IsSui, Type, state, 101, false, 0, 0);
    }

    public int CreatActorCopy(int ID, boolean IsSui, int Type, int state, int Ceng) {
        return CreatActorCopy(ID, IsSui, Type, state, Ceng, false, 0, 0);
    }

    int CreatActorCopy(int ID, boolean IsSui, int Type, int state, int Ceng, boolean LR, int Xoffset, int Yoffset) {
        return CreatActorCopy(ID, IsSui, Type, state, Ceng, LR, Xoffset, Yoffset, this.ActorLv);
    }


	/**
	 * Claims a free slot from NewActorBeganID up to NewActorEndID and turns it into a copy of the
	 * given type and state. Live slots are skipped by advancing the cursor and retrying, and -1 is
	 * returned once the range is exhausted. A negative CreatAcotrID places the copy at pixel
	 * (Xoffest, Yoffest); otherwise it sits relative to this actor, and with IsGenSui it then
	 * follows CreatAcotrID at that offset.
	 */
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
		int ID = ScriptControl.NewActorBeganID+ActorCopyIDIndex;
		// Running off the end of the range resets the cursor, so the next call scans again from
		// the start.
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
			if(CreatAcotrID<0){
				// Flags 1 to 3 come from the creator, so the copy is live only if the creator is
				// live.
				GameScreen.act[ID].Virtue[0]=LR;
				GameScreen.act[ID].Xpos=Xoffest<<8;
				GameScreen.act[ID].Ypos=Yoffest<<8;
				GameScreen.act[ID].Virtue[1]=Virtue[1];
				GameScreen.act[ID].Virtue[2]=Virtue[2];
				GameScreen.act[ID].Virtue[3]=Virtue[3];
			}else{
				GameScreen.act[ID].Virtue[0]=LR;
				GameScreen.act[ID].Virtue[1]=Virtue[1];
				GameScreen.act[ID].Virtue[2]=Virtue[2];
				GameScreen.act[ID].Virtue[3]=Virtue[3];
				// LR mirrors the offset: offset 30 puts the copy 30 pixels left of the creator
				// when LR is true and 30 pixels right when it is false.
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
			}
			// Both kinds of copy are then set up and activated alike.
			GameScreen.act[ID].Skill_ID=Skill_ID;

			GameScreen.act[ID].DieCount=DieCount;
			GameScreen.act[ID].m_iKeyIndex=m_iKeyIndex;
			GameScreen.act[ID].ActorLv=LV;
			// ChangeToActor runs after flags and position are set, because gotoState reads Virtue
			// to mirror the new state's move data.
			GameScreen.act[ID].ChangeToActor(type, state);
			GameScreen.act[ID].ActorLayer=Layer;
			ActorCopyIDIndex=0;
			// Marks the creator so gameCore keeps updating it outside the control range.
			Exceptive=1;
		}

		return ID;
	}
	/**
	 * Enemy copy shortcuts, defaulting to layer 101 and no offset.
	 */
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
	/**
	 * Claims a slot from enemyAP_Start to enemyAP_End the same way as CreatActorCopy, but also
	 * sets myID, takes the hero's level when the hero is the creator, and gives a slot with no HP
	 * left a single point.
	 */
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
			// A copy made by the hero gets the hero's level from wlbHeroPop instead of ActorLv.
			if(myID == Game.HeroPoint)
				GameScreen.act[ID].ActorLv=wlb.wlbHeroPop.getHeroLV(0);
			else
				GameScreen.act[ID].ActorLv=ActorLv;
			// A slot left at zero HP by its earlier occupant is given 1 HP before the new state
			// starts.
			if(GameScreen.act[ID].HP<=0)
				GameScreen.act[ID].HP=1;
			GameScreen.act[ID].ChangeToActor(type, state);
			GameScreen.act[ID].ActorLayer=Layer;
			EnemyCopyIDIndex=0;
			Exceptive=1;
		}

		return ID;
	}
	/**
	 * Hero copy shortcuts without following or offset.
	 */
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
	/**
	 * Claims a slot from heroAP_Start to heroAP_End for hero-side copies such as the shield and
	 * freeze followers. Unlike the other copy methods it never returns -1: when the range is full
	 * it takes the first slot and clears that slot's live flag. Copies always use layer 100, and
	 * the absolute placement adds one fixed-point unit to Y.
	 */
	int CreatHeroCopy(int CreatAcotrID,
			boolean IsGenSui  ,
			int type,		 
			int state,		 
			boolean LR, 		
			int Xoffest, 		
			int Yoffest){
		int ID = ScriptControl.heroAP_Start+HeroCopyIDIndex;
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
	 * Plays sound 7 and enters state 1 with its move data.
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
		// Removes the actor from Game's engaged-enemy list first when it is registered there.
		if(V_Enemy_ID!=-1){
			Game.removeEnemy(V_Enemy_ID);
		}		
		Actor MY_A=GameScreen.act[myID];
		// The scan of role slots changes no state; it only stops early when IsKeFuHuo is set.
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
				// With revival pending the actor goes to state 18 instead of dying and the flag is
				// used up; FuHuo later moves it on to state 19.
				if(IsKeFuHuo){
					IsKeFuHuo=false;
					gotoState(18,true);
					break;
				}
				GameData.getEnemyRes(MY_A);
				wlbTask.checkwlb_Enemy(MY_A);
				inMoney(GameData.getEnemyMoney(ActorLv,false));	
				
				// Soul reward: type 42 gives 1, a boss ActorLv / 2, and other enemies 1, 10 or 3
				// by level gap, doubled. Hero level 10 against level 12 gives 3 × 2 = 6; against
				// level 20 the hero is more than 5 below, so 10 × 2 = 20.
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
				wlbSoulDrain.addSoul(0, Xpos>>8, (Ypos>>8)-50, EX, 1, 0,0);
				
				// The live flag is cleared last, after the rewards have read the actor's position
				// and level.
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
				// For these types the reward goes to the hero as experience: 1 when the hero is
				// above ActorLv - 5, else 10. A type 83 copy is created at the actor before it is
				// removed.
				if(wlbHeroPop.getHeroLV(0)>ActorLv-5){
				}
				if(wlbHeroPop.getHeroLV(0)>ActorLv-5){
					EX=1;
				}else
				if(wlbHeroPop.getHeroLV(0)<ActorLv+20){
					EX=10;
				}else{
					EX=3;
				}
				CreatActorCopy(myID, false, 83, 3, 100, false, 0, -1, ActorLv);
				wlbHeroPop.AddHeroEX(0,EX);
				Virtue[3]=false;
				break;
		}		
		
	}
	/**
	 * Ignores ID and gives the hero a shield through BaoHu.
	 */
	public void gotoJineng(int ID){
		BaoHu();
	}
	/**
	 * Creates the hero's shield follower (type 33, state 1) only when none exists and stores its
	 * slot in HeroBaoHu_ID; sound 1 plays either way.
	 */
	public void BaoHu(){
		Actor HeroA=Game.act[Game.HeroPoint];
		if (HeroA.HeroBaoHu_ID==-1) {
			HeroA.HeroBaoHu_ID=HeroA.CreatHeroCopy(HeroA.myID,true, 33, 1,false, 0, 0);
		}
		Game.wav[1].playWAV(false);
	}

/*
 * <p/>
 * Title: 角色
 * </p>
 * <p/>
 * Description:可动的角色
 * </p>
 */

    boolean gameCore() {
        // Runs one frame of logic and returns false when the actor was skipped. The order is: live
        // and loaded checks, a script run, the control range test, timers, script bookkeeping,
        // freeze or static handling, movement, then the type's state machine.
        boolean isEffect = true;
        if (!Virtue[3]) {            //移除
            return false;
        }
        if (m_iFrame == -1) {                //加载
            return false;
        }

        // During a script, rows with 75 in column 0 drive the actor through states 0 to 4: play 1
        // and 2, fly toward the hero in 3 until ThinkMove returns a zero step, then at the end of
        // 4 write 99 into column 7 of the row and remove the actor.
        if (IsScriptAction()) {    //脚本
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
                    // ThinkMove is given this position, the hero's and a speed of 15360, 60 pixels
                    // in fixed point; its step is subtracted from this position, and a zero step
                    // means the actor has arrived.
                    int[] Istepxy = Common.ThinkMove(getXpos(), getYpos(), HeroA.getXpos(), HeroA.getYpos(), 15360); //位移
                    setYpos(Ypos - Istepxy[1]);
                    setXpos(Xpos - Istepxy[0]);
                    if (Istepxy[0] == 0 && Istepxy[1] == 0) {
                        gotoState(4, true);
                    }
                } else if (ActorState == 4) {
                    if (checkAnimEnd()) {
                        wlbMessBuy.IsDaotemp = true;
                        Game.ScriptDate[ScriptPiont][7] = 99;
                        ScriptPiont = -1;
                        Virtue[3] = false;
                        return true;
                    }
                }
            }
        }

        // Actors with IDs from money_Start up to Door_End are skipped outside
        // Game.gs.intoCountrlRange, except creators of copies (Exceptive 1), the listed types in
        // state 17 and type 21, which keep running.
        if (myID >= ScriptControl.money_Start && myID < ScriptControl.Door_End) {                 //控制范围外的物件不更新
            if (Exceptive != 1 && !(ActorType == 9 && ActorState == 17) && !(ActorType == 16 && ActorState == 17) && !(ActorType == 17 && ActorState == 17) && !(ActorType == 18 && ActorState == 17) && !(ActorType == 20 && ActorState == 17)
                    && !(ActorType == 29 && ActorState == 17) && !(ActorType == 70 && ActorState == 17) && !(ActorType == 72 && ActorState == 17) && !(ActorType == 77 && ActorState == 17) && !(ActorType == 78 && ActorState == 17) && ActorType != 21 && !Game.gs.intoCountrlRange(this)) {
                return false;
            }
        }

        if (InvincibleTime > 0) {
            InvincibleTime--;
        }
        if (BaTiTime > 0)BaTiTime--;

        // Script bookkeeping runs before the freeze checks, so script rows close even for frozen
        // actors.
        WlbScriptAction();    //WLB Script

        // Frozen actors and those GameScreen.IsStatic reports only take hits this frame and do not
        // move.
        if (GameScreen.IsStatic(myID) || IsTing) {
            checkBeHit(false);
            return true;    //隐藏
        }
        // Static actors such as doors run their own logic from Plant and do not move.
        if (isStaticActor) {    //静止
            Plant();
            return true;
        }

        // Acceleration is added before moving, so a state with jump value 2 speeds up by 2 pixels
        // per frame from the first frame.
        Xoffset += Xoffset_Jump;
        Yoffset += Yoffset_Jump;
        moveControl();

        // Per-type behaviour; types not listed only move.
        switch (ActorType) {
            case 3:
                // Type 3 hurts the hero when struck: with the hero in state 0, 3, 4 or 5 it takes
                // the shield, is blocked by IsDaotemp, uses a DaoIndex charge, or kills the hero,
                // in that order. Both branches then spawn a type 43 effect and turn this actor
                // into type 31.
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        Game.Achieve_TJ[10]++;
                        if (HeroA.ActorType == wlbHeroPop.hero_ID && (HeroA.ActorState == 0 || HeroA.ActorState == 3 || HeroA.ActorState == 4 || HeroA.ActorState == 5)) {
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
                        CreatActorCopy(myID, false, 43, 0, 99, HeroA.Virtue[0], 0, 0, ActorLv);
                        ChangeToActor(31, 0);
                    }
                }
                break;
            case 0:
            case 48:
            case 49:
                // Types 0, 48 and 49 cross the screen at MAP.X_SP, moving in Z by MAP.Y_SP
                // according to which half of the screen they are in. On reaching the wall margin
                // plus the body width they snap to the wall, turn into type 30 and flip.
                if (Virtue[0]) {
                    Xoffset = -MAP.X_SP << 8;
                    if ((getXpos() >> 8) > Game.width / 2) {
                        Zoffset = -MAP.Y_SP;
                    } else {
                        Zoffset = MAP.Y_SP;
                    }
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
                // Effect types remove themselves when their animation ends.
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
                // Scoring targets: when struck in state 0 they count an achievement by type, add 1
                // point or 2 under double score, take the hero's facing, and spawn a copy of
                // themselves in state 2, a type 4 effect and a drop with a random state. States 1
                // and 2 then move on to 3 and 4 at their animation end.
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        Game.wav[2].playWAV(false);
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

                        if (HeroA.HeroShuangBei) { //双倍
                            HeroA.ShuangBeiNum++;
                            Game.AddPoints(2);
                        } else {
                            Game.AddPoints(1);
                        }
                        gotoState(1, true);
                        changeLorR(HeroA.Virtue[0]);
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
                // Pieces are removed once their drawn feet go below the bottom of the screen.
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
                // These types harm the hero: if the hero is in state 0, 3, 4 or 5 and this actor's
                // attack box touches the hero's body, the shield is used up or the hero dies.
                // Otherwise a hit from the hero destroys it. Both ways it turns into type 32.
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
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
                // Shield pickup: when the hero strikes it, it is removed and the hero gets a
                // shield through BaoHu. The shield follower switches between states 1 and 4 as the
                // hero enters or leaves type 39.
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkHit(HeroA)) {
                        setDie();
                        BaoHu();
                    }
                } else if (ActorState == 1) {
                    Actor HeroA = Game.act[Game.HeroPoint];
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
                // When struck it spawns its broken copy, effects and a flying copy in state 5,
                // then starts or refreshes double score; ShuangBeiNum is reset only when double
                // score was not already on.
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
                        CreatActorCopy(myID, false, 35, 5, 101, false, 0, 0, ActorLv);
                        if (HeroA.HeroShuangBei == false) {
                            HeroA.ShuangBeiNum = 0;
                        }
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
                        // The flying copy is lifted 200 pixels before it homes in.
                        setYpos(Ypos - (200 << 8));
                        gotoState(7, true);
                    } //飞起来
                } else if (ActorState == 7) {
                    // Flies toward screen point (CameraX + 180, CameraY + 40) in ThinkMove steps
                    // until the step is zero.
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
                // Only states below 5 are removed off screen, so the flying copy may cross the
                // screen edge.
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
                        // Like type 35 but also spawns a type 28 drop and gives the hero the slow
                        // effect for 120 frames; its flying copy targets a point 180 pixels from
                        // the right edge.
                        CreatActorCopy(myID, false, 28, Common.getRandom(5), 99, HeroA.Virtue[0], 0, 0, ActorLv);

                        Game.wav[14].playWAV(false);
                        gotoState(1, true);
                        changeLorR(HeroA.Virtue[0]);

                        CreatActorCopy(myID, false, ActorType, 2, 100, HeroA.Virtue[0], 0, 0, ActorLv);
                        CreatActorCopy(myID, false, 4, 0, 101, HeroA.Virtue[0], 0, 0, ActorLv);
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
                // Type 38 turns into type 32 when struck. A hero in state 0, 3, 4 or 5 becomes
                // type 39 at the screen centre with upward speed twice MAP.Y_SP, and this actor
                // faces the hero's side of the screen.
                if (ActorState == 0) {
                    Actor HeroA = Game.act[Game.HeroPoint];
                    if (checkBeHit()) {
                        ChangeToActor(32, 0);
                        Game.wav[15].playWAV(false);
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
     * Takes the actor out of play: live flag off, follow link cleared and screen-relative
     * coordinates off.
     */
    public void setDie() {
        Virtue[3] = false;
        GenSuiActorID = -1;
        IsPingMu = false;
    }

    /**
     * Door types: type 6 runs magicdoor, and types 48 to 52, 54 and 55 run Mapmagicdoor.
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
     * Chooses the coin tier by amount: 50 or more is tier 0, 11 to 49 tier 1, 1 to 10 tier 2, and
     * nothing drops for 0 or less. An amount of 30 gives tier 1 and starting state 11.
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
     * Spawns one coin of the tier thrown out with a random mirror flag, a sideways speed of
     * getRandomZF(3) + 2 pixels, an upward Z speed of 7 plus Common.getRandom(25) pixels slowed by
     * 6 each frame, and a MoneyTime of 180. With Z speed -20 the height goes -20, -34, -42, -44
     * and then falls back.
     */
    public void initMoney(int Qian, int Money) {
        boolean IsFan = false;
        if (Common.getRandom(1) == 0) {
            IsFan = true;
        }
        int ID = CreatMoneyCopy(myID, 32, Qian * 10 + 1, IsFan);   //!!money
        if (ID >= 0) {
            Actor Ha = Game.act[ID];
            Ha.Money_NUM = Qian;
            Ha.gotoState(Ha.Money_NUM * 10 + 1, true);
            Ha.Special[0] = Money;
            Ha.Special[1] = 0;
            Ha.Xoffset = (Common.getRandomZF(3) + 2) << 8;
            Ha.Yoffset = Common.getRandomZF(1) << 8;
            Ha.Zoffset = -(Common.getRandom(25) + 7);
            Ha.Xoffset_Jump = 0;
            Ha.Yoffset_Jump = 0;
            Ha.MoneyXoffset = Ha.Xoffset;
            Ha.MoneyYoffset = Ha.Yoffset;
            Ha.MoneyXoffset_Jump = Ha.Xoffset_Jump;
            Ha.MoneyYoffset_Jump = Ha.Yoffset_Jump;
            Ha.Zoffset_Jump = 6;
            Ha.MoneyTime = 180;
        }
    }

    /**
     * Like initMoney but for tier 3, in state 32 with amount NUM and a MoneyTime of 280.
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
     * Spawns an item drop of type 7 whose even state is twice the item's icon index, keeps id,
     * level, count, quality and bonus in Loot_Res, and throws it out like a coin.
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

	/**
	 * Once an item lying in an even state is on the ground, it switches to the matching odd state
	 * and stops all motion.
	 */
	public void Loot() {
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

	/**
	 * Coin state machine: the state is Money_NUM × 10 plus a phase, so the same phases serve every
	 * tier. Phase 1 rises until the Z speed turns non-negative, phase 2 falls and bounces, phases
	 * 3 to 6 carry the coin down to rest at phase 0, 7 waits to be collected, 8 returns to rest
	 * and 9 removes the coin. Each gotoState is wrapped in saving and restoring Xoffset and
	 * Yoffset so the coin keeps its sideways drift.
	 */
	public void Money() {
		// Pickup box reaching 20 pixels to either side and 15 above and below the coin.
		int[] wlbTemp = { -20, -15, 20, 15 };
		switch (ActorState) {
		case 1:
		case 11:
		case 21:
		case 31:
			if (Zoffset >= 0) {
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
			if (checkAnimEnd()) {
				setDie();
				return;
			}
			// Touching the hero shows the amount as floating text and moves to phase 9, which
			// removes the coin after its animation.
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
		// State 37 uses GreenBoxCollide for the touch test and text kind 1.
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

	/**
	 * Followers copy the leader's position plus their pixel offset and its facing, and skip their
	 * own movement; other actors move once per frame and story NPCs twice.
	 */
	public void moveControl() {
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
			if (StoryNPC == true) {
				moveControl(false);
			}
		}
	}

	/**
	 * Keeps the actor at the screen centre plus Xoffset and Yoffset pixels, or on its leader, and
	 * removes it when its animation ends.
	 */
	public void ZhanDouKaiShi() {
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

	/**
	 * True while Game.ScriptAction runs, for every type except 4, 6, 8 and 32, which keep their
	 * normal behaviour during scripts.
	 */
	public boolean IsScriptAction() {
		if (Game.ScriptAction == true && ActorType != 4 && ActorType != 6
				&& ActorType != 8 && ActorType != 32) {
			return true;
		}
		return false;
	}

	/**
	 * Probes the tile column at the map box's left (dir -1) or right edge, one pixel further out
	 * with hitNoMove, over the rows the box covers from bottom to top. The first tile with
	 * property 3 snaps Xpos against it: with 16-pixel tiles and a wall in column 2 on the left,
	 * the box edge lands at 3 × 16 = 48. Actors below MapActorBeganID are also pushed out of live
	 * map actors, D_LEFT or D_RIGHT records the result, and true means blocked.
	 */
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
		// Negative pixel x maps to column -1, since division would round -5 / 16 to column 0.
		if (xpos < 0) {
			xpos = -1;
		} else {
			xpos /= MAP.s_iTileWidth;
		}
		int top = ((getYpos() >> 8) + BlueBox[1] + 1) / MAP.s_iTileHeight;
		int low = ((getYpos() >> 8) + BlueBox[3]) / MAP.s_iTileHeight;
		boolean find = hitNoMove ? true : false;
		for (int i = low; i >= top; --i) {
			old_D_MOVE = MAP.getTilePro(xpos, i);
			if (old_D_MOVE != 3) {
				continue;
			} else {
				// dir 0 snaps by facing: a mirrored actor to the right side of the tile, others to
				// the left side.
				if (dir == -1 || (dir == 0 && Virtue[0])) {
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
			// Map actors act as moving walls; the box test uses their body box and, for Type 0 or
			// 1, also requires the left or right edge to overlap.
			for (int i = ScriptControl.MapActorBeganID; i < ScriptControl.MapActorEndID; ++i) {
				Actor it = Game.act[i];
				if (it == null || it.Virtue[3] == false || it.myID == myID
						|| it.DieCount == 0) {
					continue;
				}
				if (checkCollided(it.Xpos, it.Ypos, it.getGreenBox(false),
						hitNoMove ? 1 : 0, 0, dir == -1 ? 0 : 1)) {
					if (dir == -1) {
						// The map actor's right edge plus one pixel becomes this actor's left
						// map-box edge, and the right side mirrors that.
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
		// Once a map actor has blocked this actor during a move, MapActor stays 3 until
		// moveControl resets it, and later X probes in that move report blocked.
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

	/**
	 * Vertical counterpart of CHECK_XPOS_COLLIDE: probes the row at the map box's top or bottom
	 * across the box's columns, snaps Ypos to the first tile with property 3 and pushes out of map
	 * actors. Moving down, a last column with property 4 also makes the result true without
	 * snapping. It returns false at once while jumpDown is above zero.
	 */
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
		// Pixel rows -15 to -1 would divide to row 0, so they are forced to row -1.
		if (olyPos < 0 && olyPos > -16) {
			ypos = -1;
		}
		boolean find = hitNoMove ? true : false;
		for (int i = left; i <= right; ++i) {
			old_D_MOVE = MAP.getTilePro(i, ypos);
			// With dir 0 nothing is skipped, so the first column ends the scan without snapping.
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

		return dir < 0 ? old_D_MOVE == 3 : old_D_MOVE == 3 || old_D_MOVE == 4;
	}

	/**
	 * Reports whether the attack box's leading column touches a tile with property 3, without
	 * moving the actor or checking map actors. During a script it returns false unless the
	 * IsScriptAction field is set.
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

	/**
	 * Vertical counterpart of CHECK_ATTACK_XPOS_COLLIDE, using the attack box's top or bottom row.
	 */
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

	/**
	 * Applies one frame of movement. Z is integrated first unless a hit pause holds the frame. X
	 * and Y move only while the current frame has not used up its delay, split into ByUnit
	 * sub-steps of at most a tile so fast actors cannot pass through walls, each followed by a
	 * collision probe that stops further steps on that axis. Returns true when a move ran.
	 */
	boolean moveControl(boolean hitNoMove) {
		if (IsNextFrame != true) {
			// Z speed is in whole pixels and is added before it changes; the result is clamped at
			// ground level 0.
			Zpos += ((Zoffset) << 8);
			Zoffset += Zoffset_Jump;
			if (Zpos > 0) {
				Zpos = 0;
			}
		}
		MapActor = 1;
		// A still actor that is not asked to probe skips the collision work.
		if (hitNoMove == false && Xoffset == 0 && Yoffset == 0) {
			return false;
		}
		// Movement runs only while m_byDelay is below the frame's delay, which is no longer the
		// case during the extra ticks of a hit pause.
		if (m_byDelay < anim.getAnimDelay(ActorState, ActorStateCode)) {
			int XoffsetTemp = Xoffset;
			int YoffsetTemp = Yoffset;
			if (IsMan) {
				XoffsetTemp /= 3;
				YoffsetTemp /= 3;
			}
			// ByUnit is tiles per frame plus one: Xoffset 40 << 8 with 16-pixel tiles gives 10240
			// / 16 = 640, 640 >> 8 = 2, so 3 steps of 3413 units, about 13 pixels each.
			int ByUnit = Math.max(Math.abs(XoffsetTemp / MAP.s_iTileWidth) >> 8, Math
					.abs(YoffsetTemp / MAP.s_iTileHeight) >> 8) + 1;
			int XoffsetPer = XoffsetTemp / ByUnit;
			int YoffsetPer = YoffsetTemp / ByUnit;
			// During a hit pause the actor stays put, but the probes still run.
			if (AttAckDelay()) {
				XoffsetPer = 0;
				YoffsetPer = 0;
			}
			// -1 marks directions not yet probed this frame.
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
						// Only this frame's sub-step is zeroed; Xoffset keeps its value for the
						// next frame.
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

			// Directions no sub-step probed are checked in place, so all four D_ fields describe
			// contact after every move.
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

	/**
	 * Changes facing and mirrors horizontal speed, acceleration and snail offset with it, then
	 * rebuilds the boxes. Returns false with no change when the actor already faces that way.
	 */
	public boolean changeLorR(boolean isFlip) {
		boolean Change = false;
		if (Virtue[0] != isFlip) {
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

	/**
	 * Switches type like the two-argument form, first releasing the old type's animation data when
	 * XSoff is set and no other actor uses that type.
	 */
	public void ChangeToActor(int ActorType, int state, boolean XSoff) {
		if (XSoff) {
			// The old type's animation data is released only when no other actor among the first
			// s_iLevel slots still has this actor's current type.
			if (this.ActorType != ActorType) {
				for (int j = 0; j < GameScreen.s_iLevel; j++) {
					if (myID != j) {
						Actor it = GameScreen.act[j];
						if (it.ActorType == this.ActorType) {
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

	/**
	 * The same type only re-enters the state; a new type loads its animation if needed, always
	 * calls initPic, and then enters the state.
	 */
	public void ChangeToActor(int ActorType, int state) {
		if (this.ActorType == ActorType) {
			gotoState(state, true);
		} else {
			this.ActorType = ActorType;
			// A type seen for the first time gets its animation data created before initPic runs.
			if (ActorData.anim[this.ActorType] == null) {
				ActorData.initAnim(this.ActorType);
			}
			ActorData.anim[this.ActorType].initPic();
			anim = ActorData.anim[this.ActorType];
			gotoState(state, true);
		}

	}

	/**
	 * Sets the state and reloads its move data but leaves the frame, delay and end flag as they
	 * were; the two-argument form resets all of them.
	 */
	void gotoState(int state) {
		this.ActorState = state;
		ActorStateCode = 0;
		// moveInfo holds four values per state, X speed, Y speed, X acceleration and Y
		// acceleration in pixels, so state 3 uses entries 12 to 15.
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

	/**
	 * Enters state i from its first frame: clears Z motion, hit pause, delay and the end flag,
	 * loads the frame, rebuilds the body and map boxes, and with isSetMoveInfo loads the state's
	 * velocity mirrored by Virtue[0] and Virtue[1]. Any state change of the hero also resets
	 * wlbHeroPop.HeroHitNum.
	 */
	public void gotoState(int i, boolean isSetMoveInfo) {
		try {
			if (myID == Game.HeroPoint) {
				wlbHeroPop.HeroHitNum = 0;
			}
			Zoffset = 0;
			Zoffset_Jump = 0;
			m_bAnimEndFlaG = false;
			ActorStateCode = 0;
			m_byDelay = 0;
			AttAckDelay = 0;
			// The frame is looked up before ActorState changes, so a bad state index throws here
			// and leaves ActorState as it was.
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

    /**
     * Returns the body box [left, top, right, bottom] in pixels from the actor's position; with
     * Init it is rebuilt from entries 0 to 3 of the current frame's row in anim.deterRange. A
     * mirrored actor swaps and negates the horizontal edges, so -10..14 becomes -14..10. A frozen
     * actor with an empty or inverted box gets the fallback box -11, -40, 11, 0.
     */
    int[] getGreenBox(boolean Init) {
        if (Init) {
            for (int i = 0; i < 4; i++) {
                GreenBox[i] = 0;
            }
            short[] deterRange = anim.deterRange;
            if (m_iFrame != -1 && deterRange != null) {
                if (Virtue[1]/* <Virtue  1  >的图形在里面是颠倒的*/) {
                    // Flipped vertical edges are negated and cast to byte, which keeps them in
                    // -128 to 127.
                    GreenBox[1] = (byte) -deterRange[m_iFrame * 8 + 1];
                    GreenBox[3] = (byte) -deterRange[m_iFrame * 8 + 3];
                } else {
                    GreenBox[1] = deterRange[m_iFrame * 8 + 1];
                    GreenBox[3] = deterRange[m_iFrame * 8 + 3];
                }
                if (Virtue[0]/* <Virtue>的图形在里面是颠倒的*/) {
                    GreenBox[0] = -deterRange[m_iFrame * 8 + 2];
                    GreenBox[2] = -deterRange[m_iFrame * 8 + 0];
                } else {
                    GreenBox[0] = deterRange[m_iFrame * 8 + 0];
                    GreenBox[2] = deterRange[m_iFrame * 8 + 2];
                }
            }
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

    /**
     * With Init the map box is reset to all zeros and its top lifted to -5 only for type 9 in
     * states 54 and 55; without Init the stored box is returned.
     */
    int[] getBlueBox(boolean Init) {
        if (!Init) {
            return BlueBox;
        }
        BlueBox[0] = 0;
        BlueBox[1] = 0;
        BlueBox[2] = 0;
        BlueBox[3] = 0;
        if (ActorType == 9) {
            if (ActorState == 54 || ActorState == 55) {
                BlueBox[1] = -5;
            }
        }
        return BlueBox;
    }

    /**
     * Rebuilds the attack box from entries 4 to 7 of the frame's deterRange row on every call,
     * mirrored like the body box. An actor with no frame or no range data gets an empty box, which
     * checkCollided never accepts.
     */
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
     * Wall-clock timer: the first call with positive t starts it, and later calls return true once
     * t milliseconds have passed, resetting it; t of 0 or less cancels it. With t 500, calls at 0
     * ms and 300 ms return false and one at 520 ms returns true.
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
    /**
     * Same timer as waitfor on the same savetime, so only one of the two can run at a time.
     */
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


    /**
     * True when the hero is less than a screen width away horizontally.
     */
    boolean checkArrowValidate() {
        if ((Math.abs(Xpos - GameScreen.act[Game.HeroPoint].Xpos) >> 8) < Game.width) {
            return true;
        }
        return false;
    }

    /**
     * True when actor ID is within l pixels horizontally; l is shifted to fixed point before the
     * comparison.
     */
    boolean checkArrowX(int l, int ID) {
        Actor Ha = Game.act[ID];
        if (Math.abs(Xpos - Ha.Xpos) <= (l << 8)) {
            return true;
        }
        return false;
    }

    /**
     * Vertical counterpart using getYpos, so screen-relative actors compare screen values.
     */
    boolean checkArrowY(int l, int ID) {
        if (Math.abs(getYpos() - GameScreen.act[ID].getYpos()) <= (l << 8)) {
            return true;
        }
        return false;
    }
    /**
     * Applies a heavy hit to this actor: state 3 and damage of 20 times the hero's maximum attack
     * minus the enemy defence, where a negative result becomes 1. The number shown adds up to
     * Common.getRandom(60) that is not taken from HP.
     */
    boolean checkBeHit1() {
        HitEffect = 0;
        Actor actor = Game.act[Game.HeroPoint];
        gotoState(3, true);
        boolean r = false;
        int a = wlbHeroPop.getMaxAttack(0)* 20;
        // r marks a critical, when the maximum attack exceeds the current attack, and is passed on
        // to the damage display.
        if (a > wlbHeroPop.getAttack(0)) {
            r = true;
        }
        a -= GameData.getEnemySubAtt(ActorLv, boss);
        if (a < 0) {
            a = 1;
        }
        HP-= a;
        a += Common.getRandom(60);
        Game.Other.setshowSubHP_3(Xpos >> 8, (getYZpos() >> 8) + GreenBox[1], a, r);
        return true;
    }
    /**
     * 根究攻击特效给主英雄气态
     * @param AttActor
     */
    public void addXuxing(Actor AttActor,int hp) {
        // Only hits by the hero trigger equipment effects: a property of the equipped item picks a
        // getGoodLuck roll that can freeze this actor, slow it, or restore hero MP or HP.
        // Properties 9 and 10 heal 7 or 14 percent of the damage dealt, so 200 damage heals 14 or
        // 28.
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
        // Turns the actor toward the attacker unless it is frozen or static.
        if (!GameScreen.IsStatic(myID) && !IsTing && !checkDriction(AttActor)) {
            changeLorR(!Virtue[0]);
        }
        switch (type) {
            // Type 0 is the hero taking damage: attacker attack minus hero defence with jitter,
            // except attackers of type 23 or 24 take a tenth of the hero's maximum HP. For 1234
            // maximum HP these give 12 × 10 = 120 and 1234 / 10 = 123, because the division comes
            // first in one and last in the other. The result is at least 1, and HP then mirrors
            // the hero's HP in wlbHeroPop.
            case 0: {
                int a = GameData.getEnemyAtt(AttActor) - wlbHeroPop.getMaxSubAttack(type);
                a += Common.getRandomZF(2);
                if (AttActor.ActorType==23) {
                  a =  wlbHeroPop.getMaxHP(0)/100*10;
                }else if (AttActor.ActorType==24) {
                  a =  wlbHeroPop.getMaxHP(0)*1/10;
                }
                if (a <= 0) {
                    a = 1;
                }
                wlbHeroPop.SubHP(type,a);
                 HP= wlbHeroPop.getHeroHPing(type);
                Common.getRandom(10);
                Game.Other.setshowSubHP_3(Xpos>>8,(getYZpos()>>8)+GreenBox[1],a,false );
            }
            break;
            // Any other type is an enemy hit by the hero: maximum attack with jitter minus the
            // enemy defence, critical when the maximum attack exceeds the current attack.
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
        // ShanPing 1 starts background effect 2, and 2 flashes the screen.
        switch(ShanPing){
            case 1:{
                wlbbackground.setBackgroundEffects(2, 1);
            }break;
            case 2: {
                Game.UM.setFlashScreen1();
            }break;
        }
    }

    /**
     * Two-argument damage. For type 0 the hero loses attack minus defence, a third of it in states
     * 8 and 9. For other types the hero's damage is built in order: critical check, state-11
     * double, random bonus from getMiss, defence, percentage bonus, skill scaling, freeze bonus
     * and boss exceptions; then HP drops, equipment effects run, boss death effects fire once, and
     * the portrait and number are shown.
     */
    void subHP(Actor AttActor, int type){
        // Type 72 in state 32 does not turn toward its attacker.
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
                // An attacker in state 11 doubles a non-critical hit and makes it critical.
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
                // Game.attkill_AP adds a percentage: 50 damage with 20 becomes 60.
                a +=Game.attkill_AP*a/100;
                // A skill hit is rescaled by the skill, and type 70 in state 32 ignores skill hits
                // completely.
                if (AttActor.Skill_ID>-1) {
                    a= wlbHeroPop.getSkill_AP(AttActor.Skill_ID, a);
                    if (ActorType==70&&ActorState==32) {
                       return;
                    }
                }
                // Frozen targets take half as much again: 60 becomes 90.
                if (IsTing) {
                 a=a*3/2;
                }
                // Type 29 takes no damage while invincible, and type 70 in state 32 always loses a
                // fifteenth of its maximum HP.
                if (ActorType==29) {
                    if (IsWuDi()) {
                        a=0;
                    }
                }else if (ActorType==70&&ActorState==32) {
                  a = maxHP/15;
                }
                Actor Ha=Game.act[myID];
                ActorHero.IsHit=true;
                HP_Old=HP;
                HP -= a;
                addXuxing(AttActor, a);
                // A killing hit ends the freeze and, for a boss whose isOneEnd is still false,
                // starts the death effects once: type 70 only in state 32, falling into state 10
                // if airborne or 34 on the ground; types 20, 29, 71 and 72 fall into state 10 or
                // die through gotoDIE.
                if (HP<=0) {
                    IsTing=false;
                    TingIndex=0;
                    if (!isOneEnd) {
                        if (ActorType==70) {
                         if (ActorState==32) {
                             wlbbackground.setBackgroundEffects(0, 25);
                             GameScreen.addAllStaticID(25);
                             UsedMethods.setScreenAction(3, 3);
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
                // The hit portrait shows for every hit while Game.IsOneHead is off; with it on,
                // only for the same target as before or when Common.getRandom(5) returns 0. A hit
                // on a target already at 0 HP shows it only with IsOneHead off, and type 83 never
                // shows it.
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
        // IsShanPing is cleared before the spark step.
        if (IsShanPing) {
            IsShanPing=false;
        }
        // HitEffect picks a spark: 1 is a type 4 spark in one of four state and facing
        // combinations, 2 a type 21 state 13 spark facing either way.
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
        HitEffect = 0;

    }

    // 每行为 {ActorType, ActorState...}，主英雄处于其中的状态时返回false
    boolean IsAttAckDelay() {
        // Exclusion table of rows {hero type, states...}; a row {9, 14, 15} would return false for
        // hero type 9 in state 14 or 15. With the table as declared the loops do not run and the
        // result is true.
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


    /**
     * True when a live hero projectile listed in GameScreen.V_heroAP has its attack box on this
     * actor's body; stops at the first hit.
     */
    boolean checkBeHit_bullet() {
         boolean IsCheckHit = false;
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
        // Projectiles are tested before the hero's own attack box.
        Actor HeroA = Game.act[Game.HeroPoint];
        return checkBeHit_bullet()||checkHit(HeroA);
    }

    /**
     * The IsState argument does not change the result.
     */
    boolean checkBeHit(boolean IsState) {
        Actor HeroA = Game.act[Game.HeroPoint];
        // Returns true on a projectile hit, or when the hero's own box hits.
        return checkBeHit_bullet()||checkHit(HeroA);
    }

    // 每行为 {ActorType, ActorState...}，主英雄处于其中的状态时返回true
    boolean IsHerobehit() {
        // Same table form as IsAttAckDelay with the opposite result: true when a row matches,
        // false when none does.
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

    /**
     * Deals this actor's attack to the hero when its attack box reaches the hero's body, the hero
     * is neither invincible nor excluded, and this actor lies in the enemy or role ranges. A hero
     * in state 8 goes to 9; otherwise the hero takes damage, may be knocked into state 6, and gets
     * 5 frames of invincibility. Returns true only on that last path.
     */
    boolean Herobehit(boolean SuperAtt) {
        Actor Ha = Game.act[Game.HeroPoint];
            if (Ha.InvincibleTime<=0&&Ha.checkHit(this)&&!(IsHerobehit())&&!Ha.IsWuDi()) {
                if (((myID>=ScriptControl.enemyAP_Start&&myID<ScriptControl.enemyAP_End)||(myID>=ScriptControl.role_Start&&myID<ScriptControl.role_End) )) {
                    byte behit=0;
                  if (Ha.ActorState ==8) {
                       Ha.gotoState(9, true);
                      Ha.subHP(Game.act[myID], 0);
                  }else {
                            Ha.subHP(Game.act[myID], 0);
                            switch (Game.OccupationIndex) {
                                case 0: {
                                    // Occupation 0 has a roll below 13 that skips knockback and
                                    // invincibility; the damage is already applied by then.
                                    if (getGoodLuck(0,13)) {
                                        return false;
                                    }
                                }break;
                            }
                          // When Game.NUMQQQ is 0 or less, Game.IsYaoBlink starts with
                          // YaoBlinkIndex 8.
                          if (Game.NUMQQQ<=0&&!Game.IsYaoBlink) {
                            Game.IsYaoBlink=true;
                            Game.YaoBlinkIndex=8;
                          }
                          if (Ha.ActorState ==8) {
                            behit=1;
                          }else {
                            // Knockback applies for types 9, 16, 17, 18, 41 and 42 only in states
                            // 14 to 17, and always for the types listed below; type 70 in state 26
                            // also goes to state 29 and shakes the screen.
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
                            Ha.InvincibleTime=5;
                            return true;
                  }
              }
        }
        return false;
    }
     /**
      * True when the hero's body overlaps box, given in pixels relative to this actor: the
      * vertical ranges must overlap, then only the edge on the hero's side is tested. With box
      * left -20 and hero body right 10, a hero on the left is touched once its Xpos is at least
      * this Xpos minus 30 pixels.
      */
     boolean BoxCollide(int[] box) {
        Actor hero = GameScreen.act[Game.HeroPoint];
        if ((getYZpos() + (box[1] << 8)) <= (hero.getYZpos() + (hero.getGreenBox(false)[3] << 8)) && (getYZpos() + (box[3] << 8)) >= (hero.getYZpos() + (hero.getGreenBox(false)[1] << 8))) {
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
        // Acts as a solid body: when the hero's map box reaches this body from either side (hero
        // type 12 excepted), actor slot 0, if live and flagged with Virtue[2], is pushed back to
        // the edge, snapped when within 2048 units (8 pixels) or stepped back by its Xoffset plus
        // 2048 otherwise, and re-probed against the map. Returns true on contact.
        Actor hero = GameScreen.act[Game.HeroPoint];
        if ((getYZpos() + (GreenBox[1] << 8)) <= (hero.getYZpos() + (hero.BlueBox[3] << 8)) && (getYZpos() + (GreenBox[3] << 8)) >= (hero.getYZpos() + (hero.BlueBox[1] << 8))) {
            if (Xpos > hero.Xpos) {
                int minX = Xpos + ((GreenBox[0] - hero.BlueBox[2]) << 8);
                if (hero.Xpos > minX&&hero.ActorType!=12) {
                    for (int i = 0; i < 1; i++) {
                        Actor a = GameScreen.act[i];
                        if (a!=null) {
                            if (a.Virtue[2]) {
                                if (a.Virtue[3]) {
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

	//判断主角是否进入蓝框范围
	public boolean GreenBoxCollide(){
		// Pickup test: a dead actor never collides; otherwise the vertical ranges of the two map
		// boxes must overlap and the hero's body must reach this box's edge on the hero's side.
		if(!Virtue[3]){
			return false;
		}

		Actor actor = Game.act[Game.HeroPoint];
		if (this.getYZpos() + (this.BlueBox[1]<<8) > actor.getYZpos() + (actor.BlueBox[3]<<8) ||
				this.getYZpos() + (this.BlueBox[3]<<8) < actor.getYZpos() + (actor.BlueBox[1]<<8)) {
			return false;
		}
		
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
	
	/**
	 * index widens this actor's body box by that many pixels on each side.
	 */
	boolean checkHit(Actor p, int index) {
		return checkCollided(p, index);
	}
	
	boolean checkHit(Actor p){
		return checkCollided(p,0);
	}
	
	/**
	 * Box test used by the map-actor probes: box is another actor's body at fixed-point (x, y),
	 * checked against this actor's map box shifted by LR and UD. An all-zero box never collides.
	 * Type then requires one edge to overlap even with the shift taken away: 0 left, 1 right, 2
	 * top, 3 bottom.
	 */
	boolean checkCollided(int x, int y, int[] box, int LR, int UD, int Type) {
		boolean _flag = false;
		if (box[0] == 0 && box[1] == 0 && box[2] == 0 && box[3] == 0)
			return false;
	
		int[] grs = getBlueBox(false);
		int upb = (x-Xpos)>>8;
		int vpb = (y-Ypos)>>8; 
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
	
	/**
	 * True when up, placed at fixed-point (x, y), overlaps this body box grown by index on each
	 * side; a zero-width up never collides. The vertical offset uses the drawn height getYZpos.
	 */
	public boolean checkCollided(int x, int y, int[] up, int index) {
		boolean _flag = false;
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
	
	/**
	 * True when p's attack box overlaps this actor's body grown by index pixels, comparing drawn
	 * heights; empty or inverted boxes never collide. With p's box 0..30, p 20 pixels to the right
	 * and a body of -10..10, 20 > 10 misses at index 0, but with index 15 the test 20 ≤ 25 passes
	 * and 50 ≥ -25 gives a hit if the heights overlap.
	 */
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
			// The first failing edge pair ends the test; only then are the remaining two edges
			// checked.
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
	
	/**
	 * next true sets the delay to -1, so nextFrame returns -1 and the frame stops; false holds the
	 * last frame when the animation ends.
	 */
	void resetAnim(boolean next) {
		if (next)
			m_byDelay = -1;
		else
			m_bAnim = true;
	}
	
	// check enemy hit other
	void collideWith() {
		// Tests actor slot 0 only and stops when it is missing or dead. No overlap clears
		// m_bTransform; an overlap while this body's bottom is above slot 0's Ypos, or while slot
		// 0 moves up, leaves the flag as it was; any other overlap sets it.
		Actor act;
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
	
	/**
	 * Slow-effect marker following GenSuiActorID: state 0 plays once into 1, state 1 removes it
	 * when the leader is gone, dead or no longer slowed, and state 2 removes it at once.
	 */
	private void Man(){
		switch(ActorState){
		case 0:
			if(checkAnimEnd())
				gotoState(1, true);
			break;
		case 1:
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
	
	/**
	 * Freeze effect. State 3 at its end clears GameScreen's static set and freezes each live enemy
	 * of the listed types within 50 pixels of the view for 150 frames, attaching a type 39
	 * follower, then removes itself and the background effect. States 0 to 2 are the follower's
	 * life: state 2 plays into 1, 1 lasts while the leader is frozen, and 0 removes it.
	 */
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
	
	
	
	/**
	 * Slow wave: state 0 shows background effect 1, state 1 at its end slows every listed enemy
	 * near the view for 300 frames with a type 44 follower 20 pixels to the side, and state 2 ends
	 * the effect.
	 */
	private void vortex(){
		int i;
		switch(ActorState){
		case 0:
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
	
	/**
	 * Lightning skill that can also hit the hero on every frame. State 3 strikes each listed enemy
	 * near the view with a type 21 bolt in state 8, 9 or 10; states 8 to 10 then switch to a
	 * random state 4 to 7 with a type 21 spark, and states 14 and 17 freeze or slow all listed
	 * enemies instead.
	 */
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
						// The bolt is created by the target, so the skill id is lent to the target
						// for CreatHeroCopy to copy and then taken back.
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
			// State 16 ends when the followed enemy is no longer frozen.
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
	
	/**
	 * Projectile that flies in state 1 until a wall or map edge is ahead, then leaves a type 34
	 * state 3 effect and disappears.
	 */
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
	 * True when the stored roll lies in [min, max); a new roll is taken either way, so each call
	 * in an if-else chain tests a fresh roll. getGoodLuck(0, 25) followed by getGoodLuck(40, 70)
	 * therefore does not split one roll; the second has its own chance.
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
	
	/**
	 * For occupation 1, a roll below 1 marks the actor for stun.
	 */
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
	 * Consumes the stun mark: a living actor on the ground whose animation has ended goes to State
	 * unless already there. Every path returns false, so callers carry on with their AI in the
	 * same frame.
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
	
	/**
	 * Chest: state 0 only checks for hits; state 1 raises the level to at least 20 and drops coins
	 * on every frame until its animation ends, then removes itself; states 2 and 3 end or reset.
	 */
	private void treasureBox(){
		switch(ActorState){
		case 0:
			this.checkBeHit(true);
			break;
		case 1:
			if(this.ActorLv < 20){
				this.ActorLv = 20;
			}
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
	
	/**
	 * Keeps the engaged-enemy list: a registered enemy 150 pixels or more from the hero
	 * horizontally, or 100 vertically, is removed; an unregistered one within range joins when
	 * there is room, or tries enemyMove when the list is full. Returns true only when enemyMove
	 * changed state, so the caller skips its AI this frame.
	 */
	public boolean Enemy_Move(){
		Actor act = GameScreen.act[Game.HeroPoint];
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
	
	/**
	 * Melee enemy AI per frame: roll, attack the hero if touching, react to hits, then run the
	 * state. State 0 turns to a visible hero and attacks, wanders or approaches; states 1 to 7
	 * move or run; 8 to 12 handle jumps, falls and landing; 14 to 16 attack; 17 dies; 18 and 19
	 * wait for and perform revival; 21 lands from a spawn arc; 22 vanishes at a wall.
	 */
	private void Enemy1(){
		this.Random = Common.getRandom(100);
		int AI1_range = 65;
		int Look_Front = Game.width;
		int Look_Behind = 180;
		int AI1_YRange = 10;
		int Look_YRange = 200;
		Actor act;
		this.Herobehit(false);
		
		// A hit this frame ends the AI step after the stun roll.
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
						// A hero in reach is attacked on a roll below 15, or a wander run starts
						// on a fresh roll in [40, 70).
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
							// Out of reach the actor approaches on a roll below 40, or on later
							// fresh rolls walks up (state 3) or down (state 4).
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
				// During a wander run the actor only turns away from walls or map limits until the
				// run ends.
				if (Isrun) {
					if (getRunIsEnd()) {
						gotoState(0, true);
						Isrun = false;
						break;
					}
					// Horizontal states 1, 2 and 5 check walls and map edges; vertical states 3,
					// 4, 6 and 7 check tiles above and below.
					if ((EnemyMoveLimt()&&((ActorState == 1)||(ActorState == 2)||(ActorState == 5)))
							|| (((CHECK_YPOS_COLLIDE(-1, true))||(CHECK_YPOS_COLLIDE(1, true)))
									&&((ActorState == 3)||(ActorState == 4)||(ActorState == 6)||(ActorState == 7)))) {
						enemyR_Move();
					}
					break;
				}
				// A moving actor that reaches the hero attacks on a roll below 25.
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
				// At the end of a jump an airborne actor starts falling with Z speed 2 and gravity
				// 1; a grounded one stands, or dies at 0 HP.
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
				// Landing after a fall goes to state 12, and an actor at 0 HP dies there.
				if (Zpos>=0) {
					this.Zpos = 0;
					gotoState(12, true);
					
					if (this.HP<=0) {
						gotoDIE();
					}
				}
				break;
			case 11:
				// Pinned on the ground for more than 10 frames, or against the view edge or a
				// wall, the actor is thrown into the fall state with a screen shake.
				if (this.getZpos() == 0) {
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
					// Type 17 shakes the screen when its attack lands, and type 42 fires a copy in
					// state 22 placed 12 pixels ahead.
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
					// Revival restores half of maxHP and returns the camera.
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
					this.Xoffset = 0;
					this.Yoffset = 0;
					
					this.Xoffset_Jump = 0;
					this.Yoffset_Jump = 0;
					this.Zpos = 0;
				}
				break;
			case 22:
				if(checkCameryLimt() || CheckWallCollide(this.Xoffset < 0)){
					Virtue[3] = false;
				}
				break;

		}
	}

	/**
	 * Arrow projectile: it can hit the hero and be hit, flies level in state 0, drops in an arc
	 * from the first wall or edge (Z speed -10, gravity 2), and vanishes on a second block or
	 * after its landing animation.
	 */
	private void arrow() {
		Herobehit(false);
		checkBeHit(true);
		switch (ActorState) {
		case 0:

			if (EnemyMoveLimt()) {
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

	/**
	 * Spawns a type 42 enemy in state 21 thrown out like a coin; it lands through state 21 of
	 * Enemy1 and takes this actor's level.
	 */
	public void initEnemy1(int lv) {

		int ID = CreatEnemyCopy(myID, false, 42, 21, 100);

		if (ID >= 0) {
			Actor Ha = Game.act[ID];
			Ha.Special[1] = 0;
			Ha.Xoffset = (Common.getRandomZF(5) + 2) << 8;
			Ha.Yoffset = (Common.getRandomZF(5)) << 8;
			Ha.Zoffset = -(Common.getRandom(5) + 5);
			Ha.Xoffset_Jump = 0;
			Ha.Yoffset_Jump = 0;
			Ha.Zoffset_Jump = 6;
			Ha.MoneyTime = 180;
		}
	}

	/**
	 * Enemy with two attacks chosen by AttackType: 0 reaches 110 pixels into states 14 to 16, and
	 * 1 reaches 300 into states 21 to 23. Both attacks end by spawning a type 42 helper while at
	 * most 4 are alive, and death releases four more.
	 */
	private void Enemy2() {
		Random = Common.getRandom(100);

		int Attack_XL = 65;
		int Attack_YL = 10;
		int LookFront = Game.width;
		int Look_YL = 360;
		int LookBehind = 360;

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

							// Picks the next attack: a fresh roll below 50 gives type 0, another
							// in [50, 75) type 1, otherwise type 2, which starts no attack.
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
							// Out of reach and unblocked, fresh rolls pick idle below 10, attack 1
							// in [10, 20), or an approach.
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
					// The chance to stand up is the HP percentage: HP 600 of 1000 gives 600 × 100
					// / 10 / 100 = 60. maxHP must be at least 100, as maxHP / 100 is the divisor.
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
					for (int i = ScriptControl.enemyAP_Start; i < ScriptControl.enemyAP_End; i++) {

						if (GameScreen.act[i].Virtue[3] && GameScreen.act[i].ActorType == 42) {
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

				// Death releases four thrown type 42 enemies before the rewards.
				if (checkAnimEnd()) {
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
					initEnemy1(ActorLv);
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
					gotoState(23, true);
				}

				break;
			case 23:

				if (checkAnimEnd()) {

					enemyR_Move();

					int wlbindex = 0;
					for (int i = ScriptControl.enemyAP_Start; i < ScriptControl.enemyAP_End; i++) {

						if (GameScreen.act[i].Virtue[3] && GameScreen.act[i].ActorType == 42) {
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

	/**
	 * Ranged variant of Enemy2: attack 1 fires a type 59 shot 80 pixels ahead and then four shots
	 * per frame spreading diagonally, and every moving state shakes the screen each frame.
	 */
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
				// With Time 1 the four offsets are (125, -45), (35, -45), (35, 45) and (125, 45),
				// each moving 30 pixels further out per frame.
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

				// Ending the burst picks a new wander state through enemyR_Move, whose gotoState
				// also clears the end flag.
				if (checkAnimEnd()) {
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


    /**
     * Hovering enemy that rises 1 pixel per frame up to 100 pixels (-25600) while idle and up to
     * 60 pixels (-15360) while moving. Attack 0 dives to the ground with a screen shake; attack 1
     * drops and fires a type 57 shot 60 pixels ahead.
     */
    private void Enemy4() {
        int Attack_XL;
        int Attack_YL;

        Random = Common.getRandom(100);
        Attack_XL = 120; // 攻击的x长度
        Attack_YL = 10; // 攻击的y高度

        int LookFront = Game.width;
        int Look_YL = 360;
        int LookBehind = 360;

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
                        if (getZpos() > -25600) {
                            Zpos -= 0x100;
                        }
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
                        if (getZpos() > -15360) {
                            Zpos -= 0x100;
                        }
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
                            // index is HP per hundredth of maxHP, times 100, so index / 100 is the
                            // HP percentage used as the chance to stand up.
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
                        }
                        break;
                    }
                    case 15: {
                        // 0x1000 is 16 pixels, so a dive from -25600 reaches the ground on the
                        // seventh frame.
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
                        // 0xa00 is 10 pixels per frame.
                        Zpos += 0xa00;
                        if (Zpos >= 0) {
                            gotoState(22, true);
                        }
                        break;
                    }
                    case 22: {

                        if (checkAnimEnd() == true) {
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
     * Enemy whose attack 0 throws a type 22 copy 30 pixels ahead and whose attack 1 places a type
     * 22 copy at the hero's position.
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
                            CreatEnemyCopy(myID, false, 22, 1,
                                    ActorLayer, Virtue[0],
                                    30, 0, false);
                        }
                        break;
                    }
                    case 15: {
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
                            // A negative creator id makes the copy use absolute pixel coordinates,
                            // here the hero's position.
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
     * On a roll below 25 starts the attack chosen by AttackType (states 14, 21, 27, 28 unless
     * invincible, or 29), then rerolls AttackType over five ranges; otherwise a fresh roll may
     * start a wander run.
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
                if (IsWuDi() == false) {
                    gotoState(28, true);
                }
            } else if (AttackType == 4) {
                gotoState(29, true);
            }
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


    /**
     * AI using Enemy6_AP for its attacks, whose moving states may also start the extra attacks 27
     * to 29 at random. Attack 0 jumps with Z speed -10 and gravity 1 and lands into spin state 26,
     * which ends on the ground.
     */
    private void Enemy6() {
        Random = Common.getRandom(100);
        int Attack_XL = 65;
        int Attack_YL = 10;
        int LookFront = Game.width;
        int LookBehind;
        int Look_YL = 360;
        LookBehind = 360;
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
                        if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                            enemyR_Move();
                        }
                        break;
                    }
                    if (isPlayerBehit(Attack_XL, Attack_YL)) {
                        Enemy6_AP();
                        break;
                    }
                    if ((EnemyMoveLimt() && (ActorState == 1 || ActorState == 2 || ActorState == 5)) || (((CHECK_YPOS_COLLIDE(-1, true) || CHECK_YPOS_COLLIDE(1, true)) && (ActorState == 3 || ActorState == 4 || ActorState == 6 || ActorState == 7)))) {
                        enemyR_Move();
                        break;
                    }
                    // Otherwise a moving actor tries extra attacks on fresh rolls: below 8 state
                    // 27, [8, 14) state 28 when not invincible, [14, 20) state 29.
                    if (getGoodLuck(0, 8)) {
                        gotoState(27, true);
                        break;
                    }
                    if (getGoodLuck(8, 14)) {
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
                    CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 0, false);
                    break;
                case 28://无敌//
                    if (!checkAnimEnd()) {
                        break;
                    }
                    enemyR_Move();
                    // After the invincibility animation the actor stays invincible for 100 draws
                    // of DrawWuDi.
                    setWuDi(100);
                    break;
                case 29://回转生出//
                    if (!checkAnimEnd()) {
                        break;
                    }
                    enemyR_Move();
                    CreatEnemyCopy(-1, false, 21, 9, ActorLayer, Virtue[0], hero.getXpos() >> 8, hero.getYpos() >> 8, false);
                    break;
            }
        }
    }

    /**
     * Shooter with no walking states: idle rolls pick a triple shot (state 14) or a second attack
     * (21). Being hit may start a spin in states 24 to 26 that fires three shots on frames 3, 6
     * and 9 of state 25, nine in all, and ends on frame 11.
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
            // An actor at 0 HP plays its death at once, without a fall.
            if (HP <= 0 && ActorState != 17) {
                gotoDIE();
                gotoState(17, true);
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
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, -40, false);
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 0, false);
                        CreatEnemyCopy(myID, false, 22, 1, ActorLayer, Virtue[0], 30, 40, false);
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
     * Boss AI whose LookFront is the distance to the view edge it faces. Attack 0 ends by firing a
     * type 34 state 8 shot 70 pixels ahead; attack 1 and some landing rolls fire four diagonal
     * type 34 shots per frame, 30 pixels further each frame.
     */
    private void Boss2() {
        Random = Common.getRandom(100);
        int Attack_XL = 65;
        int Attack_YL = 10;
        int LookFront;
        int LookBehind;
        if (Virtue[0]) {
            LookFront = (Xpos >> 8) - GameScreen.CameraX;
        } else {
            LookFront = GameScreen.CameraX + Game.width - (Xpos >> 8);
        }
        int Look_YL = 360;
        LookBehind = 360;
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
                    if (getGoodLuck(0, 40)) {
                        enemyMove(hero, Attack_XL, Attack_YL);
                    } else {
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
                    // In the fall state Z is integrated here as well as in moveControl.
                    if (Zpos < 0) {
                        Zpos += Zoffset << 8;
                        Zoffset += Zoffset_Jump;
                        if (Zpos > 0) {
                            Zpos = 0;
                        }
                    }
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
                        Time = 0;
                    }
                    break;
                case 23:
                    Time++;
                    // With Time 2 the offsets are (75, -75), (-75, -75), (-75, 75) and (75, 75).
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * -30 - 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * -30 - 15, Time * 30 + 15, false);
                    CreatEnemyCopy(myID, false, 34, 7, ActorLayer, Virtue[0], Time * 30 + 15, Time * 30 + 15, false);
                    if (checkAnimEnd()) {
                        Time = 0;
                        enemyR_Move();
                    }
                    break;
                case 24:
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


	/**
	 * Boss AI whose state 17 leads to revival in state 32 instead of death; its attacks summon
	 * chasing type 70 copies in state 26, and four or more are all destroyed through state 29.
	 */
	private void Boss3(){//激蛋
		Random=Common.getRandom(100);
		int Attack_XL=65, Attack_YL=10;//攻击的视线范围
		int LookFront=0;//前方到屏幕边缘的距离
		if(Virtue[0]){LookFront=(Xpos>>8)-GameScreen.CameraX;}
		else{LookFront=GameScreen.CameraX+Game.width-(Xpos>>8);}
		int Look_YL=360, LookBehind=360;//Y轴和后面的范围
		
		switch(AttackType){
		case 0:{Attack_XL=110;} break;//中
		case 1:{Attack_XL=300;} break;//大
		}
		
		Herobehit(false);
		if(checkBeHit(true))
		{
			vertigoIndex();//敌人的昏厥计算
		}else
			if(!vertigo(13))
			{
				Actor hero = GameScreen.act[Game.HeroPoint];

				switch(ActorState)
				{
				case 0://站立
				{
					if(checkAnimEnd())//是否站立的AP结束啦
						{
							if(isLookFront(hero, LookFront, Look_YL) || isLookBehind(hero, LookBehind, Look_YL))//是否在视线范围内
							{
								if(!checkDriction(hero))
								{
									changeLorR(!Virtue[0]);//判断是否左右反转
								}
								if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
								{
									if(getGoodLuck(0, 25))
									{
										if(AttackType==0)
										{
											gotoState(14, true);
										}else if(AttackType==1)
										{
											gotoState(21, true);
										}
										
									}else if(getGoodLuck(40, 70))
									{
										enemyR_Move();
									}
									if(getGoodLuck(0, 50))
									{
										AttackType=0;
									}else if(getGoodLuck(50, 75))
									{
										AttackType=1;
									}else
									{
										AttackType=2;
									}
								}
								else{
									if(getGoodLuck(0, 40))
									{
										enemyMove(hero, Attack_XL, Attack_YL);//距离角色的X轴Y轴范围移动,准备开始攻击
									}else if(getGoodLuck(70, 80)){
										gotoState(3, true);
									}else if(getGoodLuck(80, 90)){
										gotoState(4, true);
									}else{
										getGoodLuck(90, 100);
									}
								}
							}
							
						}
					break;
				}
					
					case 13:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					
					case 34://死亡
					{
						if(checkAnimEnd())
						{
							DIE();
						}
						break;
					}
					
					case 33:{
						if(checkAnimEnd())
						{
							gotoState(0,true);
							
						}
						break;
					}
				
					case 32:{//复活中
						// During revival FuHuoindex grows by 2 per frame, or by 1 when slowed. At
						// each multiple of 100, and the value after it when counting by 1, old
						// summons are destroyed and a new one appears; at FuHuoMAX, 400, the boss
						// returns with half its HP, which takes 200 frames at normal speed.
						if(HP<=0){
							gotoState(34, true);
						}
						if(IsTing==false)
						{
							if(IsMan==true)
								FuHuoindex++;
							else
								FuHuoindex+=2;
							if(FuHuoindex %100==0||FuHuoindex %100==1)
							{
								for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
						        {
							        if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
							        {
								        //全部进行破坏
								        GameScreen.act[i].gotoState(29,true);
								        Game.UM.setScreenAction(5, 5, false);
							        }
						        }
						        // The new summon appears at offsets from Common.getRandomZF,
						        // shifted 40 pixels ahead.
						        CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], Common.getRandomZF(100) +40, Common.getRandomZF(15), false);
							}
						}	
						
						if(FuHuoindex>=FuHuoMAX)
						{
							
							gotoState(33,true);
							HP=maxHP/2;
						}
				        
						break;
					}
					
					case 21://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(22, true);
						}
						break;
					}
					case 22://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(23, true);
							Time=0;
						}
						break;
					}
					case 23://召唤
						{
							Time+=1;
							if(checkAnimEnd())
							{
								boolean IsHave=false;
							    for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
							    {
								    if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
								    {
									    //全部进行破坏
									    IsHave=true;
									    GameScreen.act[i].gotoState(29,true);
									    Game.UM.setScreenAction(5, 5, false);
								    }
							    }
							    if(IsHave==false)
							    CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], 70, 0, false);
								
								Time=0;
								enemyR_Move();
							}
							break;
						}
					case 24://召唤
						{	
							Time+=1;
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*30+15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*30+15, false);
							
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
					        
							break;
						}
					case 25://变身
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							FuHuo();
						}
						break;
					}
					case 26://追击
					{
						// A chasing summon moves 256 units, 1 pixel, per frame toward the hero and
						// faces the way it moves.
						int[] XY=Common.ThinkMove(hero.Xpos, hero.Ypos, Xpos, Ypos, 256);
						Xpos+=XY[0];
						Ypos+=XY[1];
						if(XY[0]>0)
						{
							if(Virtue[0])
							{
								Virtue[0]=false;
							}
						}
						else if(XY[0]<0)
						{
							if(!Virtue[0])
							{
								Virtue[0]=true;
							}
						}
						break;
					}
					case 27:
					{
						if(checkAnimEnd())
						{
							gotoState(28, true);
						}
						break;
					}
					case 28:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 29:
					{
						if(checkAnimEnd())
						{
							Virtue[3]=false;
						}
						break;
					}
					case 1:
					{
						if(checkAnimEnd())
						{
							gotoState(0, true);
						}
						break;
					}
					case 2:
					case 3 :
					case 4 :
					case 5 :
					case 6 :
					case 7 :{//移动
						if(Isrun==true){
							if(getRunIsEnd()==true){
								gotoState(0, true);
								Isrun=false;
							}else if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
								enemyR_Move();	
							}
						}else{
							if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
							{
								if(getGoodLuck(0, 25))
								{
									if(AttackType==0)
									{
										gotoState(14, true);
									}else if(AttackType==1)
									{
										gotoState(21, true);
									}
									
								}else if(getGoodLuck(40, 70))
								{
									enemyR_Move();
								}
								if(getGoodLuck(0, 50))
								{
									AttackType=0;
								}else if(getGoodLuck(50, 75))
								{
									AttackType=1;
								}else
								{
									AttackType=2;
								}
							}else
							{
								if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
									enemyR_Move();
								}else if(!getGoodLuck(0, 10)){
									if(getGoodLuck(10, 20)){
										gotoState(21, true);
									}else{
										enemyMove(hero, Attack_XL, Attack_YL);
									}
								}
							}
						}		
						break;
					}
					case 8:{//跳上门
						if(checkAnimEnd()){
							if(Zpos==0){
								gotoState(0, true);
								if(HP<=0)
								{
									gotoDIE();
								}else{
									if(getGoodLuck(25, 50))
									{
										gotoState(14, true);
									}
								}
							}else{
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
							}
						}
						break;
					}
					case 9:{//被打飞
						if(checkAnimEnd()){
							gotoState(10, true);
							Zoffset=2;
							Zoffset_Jump=1;					
						}
						break;
					}
					case 10:{//飞
						if(Zpos<0){
							Zpos+=Zoffset<<8;
							Zoffset+=Zoffset_Jump;
							if(Zpos>0){Zpos=0;}
						}
						if(Zpos>=0){
							Zpos=0;
							gotoState(12, true);
							if(HP<=0)
							{
								gotoDIE();
							}
						}
						break;
					}
					case 14://蓄力翻滚
					{
						if(checkAnimEnd())
						{
							gotoState(15, true);
						}
						break;
					}
					case 15://OK
					{
						if(checkAnimEnd())
						{
							gotoState(16, true);
						}
						break;
					}
					case 16://Over
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							int wlbindex=0;
							// Four or more summons are all destroyed; fewer gets one more.
							for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
						    {
					          if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
					          {
						          wlbindex+=1;
					          }
						    }
							if(wlbindex>=4)
							{
								for(int i=ScriptControl.enemyAP_Start;i<ScriptControl.enemyAP_End;i++)
							    {
						          if(GameScreen.act[i].ActorType ==70&& GameScreen.act[i].ActorState ==26)
						          {
							      //全部进行破坏
						           GameScreen.act[i].gotoState(29,true);
						           Game.UM.setScreenAction(5, 5, false);
						          }
							    }
							}else
							{
								CreatEnemyCopy(myID,false, 70,26, ActorLayer,Virtue[0], 70, 0, false);
							}
						}
						break;
					}
					case 17:
					{
						if(checkAnimEnd())
						{
							gotoState(32, true);
							FuHuoindex=0;
						}
						break;
					}
					case 18://死亡
					{
						IsKeFuHuo=false;
						break;
					}
					case 19:
					{
						if(checkAnimEnd())
						{
							HP=maxHP/2;
							GameScreen.goCamera();
							GameScreen.DeleteAllStatic();
							enemyR_Move();
							isStaticActor=false;
						}
						break;
					}
					case 11:{//打桩
						
						if(getZpos()==0){
							HF_index+=1;
							if(HF_index>10){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;	
								Game.UM.setScreenAction(1, 1);
							}else if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
								Game.UM.setScreenAction(1, 1);
							}
						}else{
							if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;			
								Game.UM.setScreenAction(1, 1);
							}
						}
						break;
					}
					case 12:{//落地
						if(checkAnimEnd())
						{
							int Histate=HP*100/(maxHP/100)/100;
							if(getGoodLuck(0, Histate))
							{
								gotoState(0, true);
							}else
							{
								if(getGoodLuck(0, 25))
								{
									gotoState(24, true);
								}else if(getGoodLuck(25, 50))
								{
									
								}else if(getGoodLuck(50, 75))
								{
									gotoState(14, true);
								}else if(getGoodLuck(75, 100))
								{
									gotoState(21, true);
								}
								
							}
						}
						break;
					}
					
				}
			}
	}
	/**
	 * Boss AI whose attack 1 fires 25 type 71 shots at the hero's position, one every 6 frames,
	 * 150 frames in all. Each shot in state 30 counts Boss4BulletAre up by 4 and after 8 frames
	 * goes to state 26, which shakes the screen and removes it.
	 */
	private void Boss4(){//迪隆
		Random=Common.getRandom(100);
		int Attack_XL=65, Attack_YL=10;//攻击的视线范围
		int LookFront=0;//前方到屏幕边缘的距离
		if(Virtue[0]){LookFront=(Xpos>>8)-GameScreen.CameraX;}
		else{LookFront=GameScreen.CameraX+Game.width-(Xpos>>8);}
		int Look_YL=360, LookBehind=360;//Y轴和后面的范围
		
		switch(AttackType){
		case 0:{Attack_XL=110;} break;//中
		case 1:{Attack_XL=300;} break;//大
		}
		
		Herobehit(false);
		if(checkBeHit(true))
		{
			vertigoIndex();//敌人的昏厥计算
		}else
			if(!vertigo(13))
			{
				Actor hero = GameScreen.act[Game.HeroPoint];
				
				switch(ActorState)
				{
				case 0://站立
				{
					if(checkAnimEnd())//是否站立的AP结束啦
						{
							if(isLookFront(hero, LookFront, Look_YL) || isLookBehind(hero, LookBehind, Look_YL))//是否在视线范围内
							{
								if(!checkDriction(hero))
								{
									changeLorR(!Virtue[0]);//判断是否左右反转
								}
								if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
								{
									if(getGoodLuck(0, 25))
									{
										if(AttackType==0)
										{
											gotoState(14, true);
										}else if(AttackType==1)
										{
											gotoState(21, true);
										}
										
									}else if(getGoodLuck(40, 70))
									{
										enemyR_Move();
									}
									// Attack type 1 needs a fresh roll in [50, 55), a narrower
									// range than the [50, 75) the other bosses use.
									if(getGoodLuck(0, 50))
									{
										AttackType=0;
									}else if(getGoodLuck(50, 55))
									{
										AttackType=1;
									}else
									{
										AttackType=2;
									}
								}
								else{
									if(getGoodLuck(0, 40))
									{
										enemyMove(hero, Attack_XL, Attack_YL);//距离角色的X轴Y轴范围移动,准备开始攻击
									}else if(getGoodLuck(70, 80)){
										gotoState(3, true);
									}else if(getGoodLuck(80, 90)){
										gotoState(4, true);
									}else{
										getGoodLuck(90, 100);
									}
								}
							}
							
						}
					break;
				}
					
					case 1:
					{
						if(checkAnimEnd())
						{
							gotoState(0, true);
						}
						break;
					}
					case 13:
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 17://死亡
					{
						if(checkAnimEnd())
						{
							DIE();
						}
						break;
					}
					case 18:
					{
						IsKeFuHuo=false;
						break;
					}
					case 19:
					{
						if(checkAnimEnd())
						{
							HP=maxHP/2;
							GameScreen.goCamera();
							GameScreen.DeleteAllStatic();
							enemyR_Move();
							isStaticActor=false;
						}
						break;
					}
					case 25://变身
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
							FuHuo();
						}
						break;
					}
					case 26:
					{
						if(checkAnimEnd())
						{
							Game.UM.setScreenAction(1, 1);
							Virtue[3]=false;
						}
						break;
					}
					case 30://子弹
					{	
						Boss4BulletAre+=4;
						if(Boss4BulletAre > 30)
						{
							Boss4BulletAre=0;
							gotoState(26,true);
						}
						
						break;
					}
					case 21://召唤
					{
						if(checkAnimEnd())
						{
							gotoState(22, true);
						}
						break;
					}
					case 22://召唤
					{
						Boss4BulletTime+=1;
						if(Boss4BulletTime > 5)
						{
							Boss4BulletTime=0;
							Boss4Bulletindex+=1;
							// Shots use absolute coordinates, taken from the hero's position when
							// fired.
							CreatEnemyCopy(-1,false, 71,30, ActorLayer,Virtue[0], hero.getXpos()>>8, hero.getYpos()>>8, false);
						}
						if(Boss4Bulletindex>=Boss4BulletMax)
						{
							Boss4Bulletindex=0;
							gotoState(23, true);
						}
						break;
					}
					case 23://召唤
						{
							Time+=1;
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
							break;
						}
					case 24://召唤
						{	
							Time+=1;
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*-30-15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*-30-15, Time*30+15, false);
							CreatEnemyCopy(myID,false, 34,7, ActorLayer,Virtue[0], Time*30+15, Time*30+15, false);
							
							if(checkAnimEnd())
							{
								Time=0;
								enemyR_Move();
							}
					        
							break;
						}
					case 2:
					case 3 :
					case 4 :
					case 5 :
					case 6 :
					case 7 :{//移动
						if(Isrun==true){
							if(getRunIsEnd()==true){
								gotoState(0, true);
								Isrun=false;
							}else if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
								enemyR_Move();	
							}
						}else{
							if(isPlayerBehit(Attack_XL, Attack_YL))//检查攻击范围
							{
								if(getGoodLuck(0, 25))
								{
									if(AttackType==0)
									{
										gotoState(14, true);
									}else if(AttackType==1)
									{
										gotoState(21, true);
									}
									
								}else if(getGoodLuck(40, 70))
								{
									enemyR_Move();
								}
								if(getGoodLuck(0, 50))
								{
									AttackType=0;
								}else if(getGoodLuck(50, 55))
								{
									AttackType=1;
								}else
								{
									AttackType=2;
								}
							}else
							{
								if((EnemyMoveLimt()&&(ActorState==1||ActorState==2||ActorState==5))||((CHECK_YPOS_COLLIDE(-1, true)||CHECK_YPOS_COLLIDE(1, true))&&(ActorState==3||ActorState==4||ActorState==6||ActorState==7))){
									// Out of reach, a moving boss may start either attack on fresh
									// rolls instead of approaching.
									enemyR_Move();
								}else if(getGoodLuck(0, 10)){
									gotoState(14, true);
								}else if(getGoodLuck(10, 13)){
									gotoState(21, true);
								}else{
									enemyMove(hero, Attack_XL, Attack_YL);
								}
							}
						}		
						break;
					}
					case 8:{//跳上门
						if(checkAnimEnd()){
							if(Zpos==0){
								gotoState(0, true);
								if(HP<=0)
								{
									gotoDIE();
								}else{
									if(getGoodLuck(25, 50))
									{
										gotoState(14, true);
									}
								}
							}else{
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
							}
						}
						break;
					}
					case 9:{//被打飞
						if(checkAnimEnd()){
							gotoState(10, true);
							Zoffset=2;
							Zoffset_Jump=1;					
						}
						break;
					}
					case 10:{//飞
						if(Zpos<0){
							Zpos+=Zoffset<<8;
							Zoffset+=Zoffset_Jump;
							if(Zpos>0){Zpos=0;}
						}
						if(Zpos>=0){
							Zpos=0;
							gotoState(12, true);
							if(HP<=0)
							{
								gotoDIE();
							}
						}
						break;
					}
					case 14://蓄力翻滚
					{
						if(checkAnimEnd())
						{
							gotoState(15, true);
						}
						break;
					}
					case 15://OK
					{
						if(checkAnimEnd())
						{
							gotoState(16, true);
						}
						break;
					}
					case 16://Over
					{
						if(checkAnimEnd())
						{
							enemyR_Move();
						}
						break;
					}
					case 11:{//打桩
						
						if(getZpos()==0){
							HF_index++;
							if(HF_index>10){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;	
								Game.UM.setScreenAction(1, 1);
							}else if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;
								Game.UM.setScreenAction(1, 1);
							}
						}else{
							if(checkCameryLimt()||CheckWallCollide(Xoffset<0)){
								HF_index=0;
								gotoState(10, true);
								Zoffset=2;
								Zoffset_Jump=1;			
								Game.UM.setScreenAction(1, 1);
							}
						}
						break;
					}
					case 12:{//落地
						if(checkAnimEnd())
						{
							int Histate=HP*100/(maxHP/100)/100;
							if(getGoodLuck(0, Histate))
							{
								gotoState(0, true);
							}else
							{
								if(getGoodLuck(0, 25))
								{
									gotoState(24, true);
								}else if(getGoodLuck(25, 50))
								{
									
								}else if(getGoodLuck(50, 75))
								{
									gotoState(14, true);
								}else if(getGoodLuck(75, 100))
								{
									gotoState(21, true);
								}
								
							}
						}
						break;
					}
					
				}
			}
	}


	/**
	 * Boss AI of the same shape as Boss2, with the same diagonal bursts and forward shot.
	 */
	private void Boss5() {
		Random = Common.getRandom(100);
		int Attack_XL = 65;
		int Attack_YL = 10;
		int LookFront;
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
		// The empty if still calls Herobehit for its effect on the hero.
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
							// Same HP-percentage roll as the other bosses; a fresh roll below 25
							// then starts the burst in state 24.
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
	 * Revives the first role actor of the listed types waiting in state 18: it enters state 19,
	 * the camera goes to it, and every other actor is frozen through GameScreen's static set. Only
	 * one actor is revived per call.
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
	 * When the actor does not face the target while in state 1, it goes to state 2 or 0 at random;
	 * when it faces the target in state 2, it goes to 1 or 0. Returns false when neither case
	 * applies.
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
	 * Walks toward the target until within Attack_XL pixels horizontally, facing it, then lines up
	 * vertically within 10 pixels with states 4 and 3, and stands in state 0 once aligned. A
	 * target 100 pixels to the right with reach 65 gives state 2, not mirrored.
	 */
	public void enemyMove(Actor target, int Attack_XL, int Attack_YL) {
		int tempH = -10;
		int sum = 0;
		if(Xpos+(Attack_XL << 8) <= target.Xpos) {
			changeLorR(false);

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

	/**
	 * Picks one of five random moves (mirrored walk, unmirrored walk, state 3, state 4 or state 1)
	 * and starts a wander run so the AI keeps it for a while.
	 */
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

		setRUN();
	}

	/**
	 * The hero is seen ahead when faced, within LookFront pixels horizontally and three times
	 * Look_YL vertically, so 360 gives 1080 pixels.
	 */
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

	/**
	 * Map gate whose state is kept in the group of three given by ActorState / 3 with column
	 * initBeginX >> 8, so state 7 with column 2 becomes 8. With hero type 66 within 30 by 15
	 * pixels it shows message 0, 1 or 2 by column, and for columns 1 and 2 the fire key asks to
	 * save and travel; Select 1 saves and calls ScriptControl.setGoMap, 2 closes the question.
	 */
	protected void Mapmagicdoor() {
		Actor Ha = Game.act[Game.HeroPoint];
		if (ActorState != ((ActorState / 3) * 3) + (initBeginX >> 8)) {
			gotoState(((ActorState / 3) * 3) + (initBeginX >> 8), true);
		}
		if (checkArrowX(30, Game.HeroPoint)
				&& checkArrowY(15, Game.HeroPoint)) {
			if (Ha.ActorType == 66) {
				if (!IsPrompt) {
					switch (ActorState) {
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

	/**
	 * Door whose state is fixed to initBeginX >> 8, with state 0 inactive. A type 0 hero standing
	 * in state 0 within 20 by 19 pixels fills GameData.DoorTime, and past DoorTimeMax the door
	 * calls setGoMap with ActorLv, Special and DieCount; any other hero state empties the counter.
	 */
	protected void magicdoor() {
		Actor Ha = Game.act[Game.HeroPoint];
		if (ActorState != (initBeginX >> 8)) {
			gotoState(initBeginX >> 8, true);
		}
		if (ActorState != 0) {
			if (checkArrowX(20, Game.HeroPoint)
					&& checkArrowY(19, Game.HeroPoint)
					&& Ha.ActorType == 0) {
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

	/**
	 * Closes a script-driven action: each type or state change counts ScriptActionIndex down, and
	 * at 0, during a script with the IsScriptAction field set, writes 99 into column 7 of the
	 * saved Game.ScriptDate row and clears the script links.
	 */
	public void WlbScriptAction() {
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

	/**
	 * Runs effect timers once per draw, only outside scripts: type 0 counts hpIndex, type 1 draws
	 * the freeze bar and ends the freeze, type 2 ends the slow effect.
	 */
	public void drawClock(int type) {
		if (!Game.ScriptAction) {
			PAINT.clip(Game.g2);
			switch (type) {
				case 0:
					if (hpIndex > 0) {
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
						// The bar shrinks with the remaining time: 75 of 150 frames gives 75 × 30
						// / 150 = 15 pixels of the 30.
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
								// A frozen actor already at 0 HP dies when the freeze ends, if it
								// is on the ground.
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

	/**
	 * Restarts the level-up column effect from its first phase.
	 */
	public void setEefecr() {
		IsShowEeFect = true;
		EefectLvUpIndex1 = 50;
		EefectLvUpIndex2 = 0;
		EefectLvUpIndex3 = 0;
	}

	/**
	 * Draws a column 271 pixels tall above the actor, with an outline 4 pixels wider on each side.
	 * The width steps 50, 40, 30, 20, 10 over five draws; then nothing is drawn while
	 * EefectLvUpIndex3 climbs by 10 per draw up to Game.height, when the effect ends.
	 */
	public void showEefect() {
		if (IsShowEeFect) {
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
				if (EefectLvUpIndex1 <= 0) {
					EefectLvUpIndex2++;
					EefectLvUpIndex1 = 50;
				}
			} else {
				EefectLvUpIndex3 += 10;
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
