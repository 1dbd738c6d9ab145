package main;

import king86.Common;
import king86.MAP;
import king86.PAINT;
import wlb.wlbPaint;

import cyvedor.Graphics_B;

/**
 * Positions are fixed point with 8 fractional bits: pixel = Xpos >> 8, so pixel 100 is stored as
 * 25600.
 */
public class Actor {
    final int StiffTime = 12;
    int WuDiTime = 0;
    int isManIndex = 0;
    static final int MoneyState_NUM = 10;
    public static int ActorCopyIDIndex = 0;
    public static int EnemyCopyIDIndex = 0;
    public static int HeroCopyIDIndex = 0;
    public static int MoneyCopyIDIndex = 0;
    public int ActorLayer;
    int ActorLv;
    public int ActorState;
    int ActorStateCode;
    public int ActorType;
    int AttAckDelay;
    int AttackTimer;
    byte D_DOWN;
    byte D_LEFT;
    byte D_RIGHT;
    byte D_UP;
    int DieCount;
    int Exceptive;
    int HP;
    int HP_Old;
    int InvincibleTime;
    int[] Loot_Res;
    boolean NoMapCollide;
    boolean NoMapDeskCollide;
    int OldActorState;
    int OldActorType;
    int ScriptPiont;
    int ScriptPiontTemp;
    boolean StoryNPC;
    int Xoffset;
    int Xoffset_Jump;
    public int Xpos;
    int Yoffset;
    int Yoffset_Jump;
    public int Ypos;
    int Zoffset;
    int Zoffset_Jump;
    int Zpos;
    Anim anim;
    Anim animSubHP;
    boolean boss;
    int initActorState;
    int initBeginX;
    int initType;
    boolean isBattle;
    boolean isStaticActor;
    byte jumpDown;
    boolean m_bAnim;
    boolean m_bAnimEndFlaG;
    boolean m_bTransform;
    byte m_byDelay;
    int m_iCounter;
    int m_iFrame;
    int m_iKeyIndex;
    public int myID;
    boolean playerRL;
    long savetime;
    int useresID;
    long vertigoTimeIndex;
    public int HeroBaoHu_ID = -1;
    public boolean HeroShuangBei = false;
    public int ShuangBeiTime = 0;
    public int ShuangBeiTime_Max = 140;
    public int ShuangBeiNum = 0;
    public int EM_ID = -1;
    boolean IsCollide = false;
    boolean IsPingMu = false;
    int s_iSnailX = 32;
    int finalSnailX = 32;
    int s_iSnailY = -44;
    int MoveToX = 0;
    int MoveToY = 0;
    boolean IsScriptAction = false;
    int ScriptActionIndex = 0;
    int GenSuiActorID = -1;
    int GenSuiActorX = 0;
    int GenSuiActorY = 0;
    boolean IsKeFuHuo = false;
    public int Skill_ID = -1;
    public boolean OnScriptAction_key = true;
    boolean isRun = false;
    boolean IsMan = false;
    int ManIndex = 0;
    int ManIndexMAX = 0;
    boolean IsTing = false;
    int TingIndex = 0;
    int TingIndexMAX = 0;
    boolean IsNextFrame;
    int AI_runlong;
    int AI_runMaxlong;
    boolean Isrun;
    int HaBiXuanFengIndex;
    int Money_NUM;
    int MoneyXoffset;
    int MoneyYoffset;
    int MoneyXoffset_Jump;
    int MoneyYoffset_Jump;
    int MoneyTime;
    public int MapActor;
    boolean IsShanPing;
    int ShanPing;
    boolean IsJianDaZhao;
    byte HitEffect;
    int BaTiTime;
    int oldState;
    boolean NextAtt;
    int Random;
    int vertigoIndex;
    int vertigoMax;
    int vertigotime;
    boolean Isvertigo;
    int X_Range;
    int Y_Range;
    int V_Enemy_ID;
    int SSS;
    int HF_index;
    private int AttackType;
    private int FuHuo_ID;
    int Time;
    int LongIndex;
    int Boss3Index;
    int FuHuoindex;
    int FuHuoMAX;
    int Boss4BulletMax;
    int Boss4Bulletindex;
    int Boss4BulletTime;
    int Boss4BulletAre;
    boolean isOneEnd;
    boolean IsPrompt;
    boolean IsOn;
    int maxHP;
    int hpIndex;
    boolean IsShowEeFect;
    byte EefectLvUpIndex1;
    byte EefectLvUpIndex2;
    int EefectLvUpIndex3;
    public boolean[] Virtue;
    int[] GreenBox;
    int[] RedBox;
    int[] BlueBox;
    int[] Special;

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
        // Both ranges are in the same fixed point as positions: 38400 is 150 << 8 and 25600 is 100
        // << 8.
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

    public void setMan(int index) {
        ManIndex = index;
        ManIndexMAX = ManIndex;
        IsMan = true;
    }

    public void setTing(int index) {
        TingIndex = index;
        TingIndexMAX = TingIndex;
        IsTing = true;
        getGreenBox(false);
    }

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
        // A state of -1 means no state has been entered yet.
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

    public int getXpos() {
        if (IsPingMu) {
            // In screen mode the camera is subtracted first and the result is then shifted into
            // fixed point, unlike the raw value returned otherwise.
            return (Xpos - GameScreen.CameraX) << 8;
        }
        return Xpos;
    }

    public int getYpos() {
        if (IsPingMu) {
            return (Ypos - GameScreen.CameraY) << 8;
        }
        return Ypos;
    }

    public int getZpos() {
        return Zpos;
    }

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

    void initProperty(int Type) {
        // Builds a record in the layout read by the overload below: [0] type, [2] flag bits (20
        // sets Virtue[2] and the unread 0x10 bit), [10] layer 101, with all other entries 0.
        int[] data = new int[11];
        data[0] = Type;
        data[2] = 20;
        data[10] = 101;
        initProperty(data, 0, 0);
    }

    /**
     * Reads exactly 11 entries starting at index: type, state, flags, level, DieCount, two Special
     * values, X, Y, initBeginX, layer.
     */
    void initProperty(int[] id, int index, int myID) {
        animSubHP = new Anim();
        this.myID = myID;
        initType = id[index++];
        ActorType = initType;
        ActorData.initAnim(ActorType);
        anim = ActorData.anim[ActorType];
        if (!ActorData.anim[ActorType].IsOpen) {
            ActorData.anim[ActorType].initPic();
        }
        initActorState = id[index++];
        ActorState = initActorState;
        OldActorType = ActorType;
        OldActorState = ActorState;
        // bit flags: mirroring, static actor, battle, story NPC
        int Direction = id[index++];
        Virtue[0] = (Direction & 0x1) != 0;
        Virtue[1] = (Direction & 0x2) != 0;
        Virtue[2] = (Direction & 0x4) != 0;
        Virtue[3] = (Direction & 0x8) != 0;
        isStaticActor = (Direction & 0x20) != 0;
        isBattle = (Direction & 0x40) != 0;
        StoryNPC = (Direction & 0x80) != 0;
        // Virtue[0] set means facing left, so the step sign follows it.
        s_iSnailX = this.Virtue[0] ? -finalSnailX : finalSnailX;
        ActorLv = id[index++];
        DieCount = id[index++];
        Special[0] = id[index++];
        Special[1] = id[index++];
        Xpos = id[index++] << 8;
        // Subtraction binds tighter than the shift, so this is (Y - 1) << 8: Y = 100 gives 99 << 8
        // = 25344, and Y = 0 gives -256.
        Ypos = id[index++] - 1 << 8;
        Zpos = 0;
        initBeginX = id[index++] << 8;
        ActorLayer = id[index++];
        s_iSnailY = BlueBox[1];
        ScriptPiont = -1;
        m_iCounter = 0;
        m_iKeyIndex = 0;
        AttackTimer = 0;
        GenSuiActorX = 0;
        GenSuiActorY = 0;
        IsTing = false;
        IsMan = false;
        // Only types 18, 20 and 29 are bosses, and they get the boss HP table.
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
        // maxHP follows the starting HP, so it changes with level and boss status.
        maxHP = HP;
        // Must run last, after type, state and position are all set.
        gotoState(ActorState, true);
    }

    void initProperty(int[] id, int index, int myID, int x, int y) {
        initProperty(id, index, myID);
        // Replaces the record's X and Y, without the Y - 1 adjustment applied there.
        Xpos = x << 8;
        Ypos = y << 8;
        Zpos = 0;
    }

    void reBorn(short[] save, int index) {
        // Skips type and state to reach the flag entry, matching the layout read by initProperty.
        index += 2;
        // Clearing first drops the static, battle and story bits, so only the four Virtue flags
        // survive. The bits are distinct, so |= and += give the same result.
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

    public void DrawWuDi(int x, int y) {
        if (WuDiTime > 0) {
            // The timer counts down once per draw, so it only runs while renderActor reaches this
            // call.
            WuDiTime--;
            if (WuDiTime <= 0) {
                WuDiTime = 0;
            }
            // The width cycles through 36 to 40 as the timer falls, which makes the ring pulse.
            int WWW = 40 - WuDiTime % 5;
            int HHH = 70;
            wlbPaint.DrawColorArc(Game.g2, x - WWW / 2, y - HHH + 10, WWW, HHH, 0, 360, 16777215);
            wlbPaint.DrawColorArc(Game.g2, x - WWW / 2 + 1, y - HHH + 1 + 10, WWW - 2, 68, 0, 360, 14542064);
        }
    }

    void renderActor(int camx, int camy) {
        if (GameScreen.into_ShowRange(this)) {
            int x = (Xpos >> 8) - camx;
            int y6 = (getYpos() >> 8) - camy;
            int y10 = (getYZpos() >> 8) - camy;
            // A failing sprite is logged and skipped so the rest of the frame still draws. The
            // invincibility countdown is skipped for that frame too.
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

    public void YingZi(int X, int Y, int W, int H, int camx, int camy) {
        // Only these types cast a shadow. Type 32 gets a half-size ellipse, and type 20 gets a
        // double-size one drawn 10 px higher.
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
            X -= camx;
            X -= W / 2;
            Y -= camy;
            if (X - W / 2 < Game.width && X + W / 2 > 0 && Y - H / 2 < Game.height && Y + H / 2 > 0) {
                // The shadow grows with height: Zpos of 64 px (16384) adds 2 px.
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

    public void DarwYingZi(int x, int y, int W, int H, int camx, int camy) {
        int X1 = x;
        int Y1 = y;
        if (X1 < 0) {
            X1 = -1;
        } else {
            // A negative coordinate becomes tile -1 instead of being divided toward zero.
            X1 /= MAP.s_iTileWidth;
        }
        if (Y1 < 0) {
            Y1 = -1;
        } else {
            Y1 /= MAP.s_iTileHeight;
        }
        boolean isDARW = true;
        int YY = 0;
        // Searches downward for the first tile with property 3 or more. YY is how many tiles below
        // the actor that tile lies.
        for (int i = 0; i < MAP.s_iTileBorderY; ++i) {
            if (MAP.getTilePro(X1, Y1 + i) >= 3) {
                Y1 += i;
                YY = i;
                break;
            }
        }
        // The shadow is skipped if it leaves the camera, or if shrinking it by YY per tile would
        // leave no width or height.
        if (x - W / 2 + W >= Game.CameraX + Game.width || x - W / 2 <= GameScreen.CameraX ||
                Y1 * 16 >= Game.CameraY + Game.height || Y1 * 16 <= GameScreen.CameraY || H - YY <= 0 || W - YY * 2 <= 0) {
            isDARW = false;
        }
        if (isDARW) {
            PAINT.ARGBfillAct(Game.g2, x - camx - W / 2, Y1 * 16 - camy, W - YY * 2, H - YY, 0, 360, 0);
        }
    }

    public boolean AttAckDelay() {
        return AttAckDelay > 0;
    }

    int nextFrame(boolean bTimer) {
        IsNextFrame = false;
        // isManIndex alternates 0 and 1 on each call.
        if (IsMan) {
            if (isManIndex >= 1) {
                isManIndex = 0;
            } else {
                ++isManIndex;
            }
        }
        // A negative delay pauses the animation. m_byDelay is a byte, so it wraps negative after
        // 127.
        if (m_iFrame == -1 || m_byDelay < 0) {
            return -1;
        }
        int wlbDelay = 0;
        wlbDelay = anim.getAnimDelay(ActorState, ActorStateCode);
        // Without bTimer, a frame is held for wlbDelay + AttAckDelay calls. With a delay of 2 and
        // AttAckDelay of 3 it advances on the 5th call, and IsNextFrame is true on calls 2 to 4.
        // bTimer advances immediately.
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
        if (ActorStateCode >= anim.inspectInfo[ActorState]) {
            // At the end of the sequence m_bAnim holds the last frame, otherwise the animation
            // loops to 0. The end flag is set either way and is not cleared here.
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
     * Returns the total duration of the state in ticks, summed from each frame's delay, not the
     * frame count.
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

    boolean checkAnimEnd(int key) {
        // key 1 tests for the last frame and key 2 for the one before it. checkAnimindex below
        // tests for "at or after" the same position.
        return ActorStateCode == anim.inspectInfo[ActorState] - key;
    }

    boolean checkAnimindex(int Index) {
        return ActorStateCode >= anim.inspectInfo[ActorState] - Index;
    }

    void turnAround(int stateID, int snailX) {
        int keys = Game.s_iKeyBuffer;
        // Left is tested first. With neither direction held, the facing stays as it was.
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

    private void setRUN() {
        AI_runlong = 0;
        // The run length is 10 plus 5 times the random value.
        AI_runMaxlong = 5 * Common.getRandom(5) + 10;
        Isrun = true;
    }

    private boolean getRunIsEnd() {
        boolean IsEnd = false;
        ++AI_runlong;
        // The counter resets on reaching the limit, so the next run starts from 0.
        if (AI_runlong >= AI_runMaxlong) {
            AI_runlong = 0;
            IsEnd = true;
        }
        return IsEnd;
    }

    public boolean checkMapXLimt(int xPos, boolean Drict) {
        // Probes 16 px ahead: Drict true looks right against the far camera edge, false looks
        // left.
        int xPos2 = xPos + (Drict ? 16 : -16);
        return (xPos2 >= GameScreen.MaxCameraX + Game.width && Drict) || (xPos2 <= GameScreen.MinCameraX && !Drict);
    }

    boolean CheckWallCollide(boolean Drict) {
        // Drict true means facing left, so it tests the tile to the left.
        return (CHECK_XPOS_COLLIDE(-1, true) && Drict) || (CHECK_XPOS_COLLIDE(1, true) && !Drict);
    }

    boolean checkCameryLimt() {
        // BlueBox[0] and BlueBox[2] are the box's left and right offsets from the actor's pixel X.
        return (Xpos >> 8) + BlueBox[2] >= Game.CameraX + Game.width
                || (Xpos >> 8) + BlueBox[0] <= GameScreen.CameraX;
    }

    boolean checkCameryLimt1() {
        return (Xpos >> 8) + BlueBox[2] >= Game.CameraX + Game.width + 50
                || (Xpos >> 8) + BlueBox[0] <= GameScreen.CameraX - 50;
    }

    private boolean EnemyMoveLimt() {
        return CheckWallCollide(Virtue[0]) || checkMapXLimt(Xpos >> 8, !Virtue[0]);
    }

    private boolean checkDriction(Actor Other) {
        // True when facing the other actor: an actor to its left must have Virtue[0] clear.
        return (Xpos - Other.Xpos < 0) ? (!Virtue[0]) : Virtue[0];
    }

    boolean checkisPlayerBehitState(Actor player) {
        return true;
    }

    private boolean isPlayerBehit(int xl, int yl) {
        Actor player = Game.act[Game.HeroPoint];
        return checkArrowX(xl, Game.HeroPoint) && checkArrowY(yl, Game.HeroPoint) && checkDriction(player) && checkisPlayerBehitState(player);
    }

    public int CreatActorCopy(int ID, int Type, int state) {
        // The defaults match initProperty: layer 101, no flip, no offset, and this actor's level.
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
}
