package main;
import android.api.lcdui.Image;
import java.util.Vector;
import king86.Control;
import king86.TextUtil;

//==============================================================================
public class Game extends Variable implements Control {

    /**
     * No bound is applied: a negative NUM lowers the score and int overflow wraps.
     */
    public static void AddPoints(int NUM) {
        Points += NUM;
    }

    public static int getPoints() {
        return Points;
    }

    /**
     * Only a strictly higher score is stored and saved, so an equal score never triggers a save.
     * The parameter hides the static Points field, so this compares the argument and not the
     * running score.
     */
    public static void setPointsTop(int Points) {
        if (Points > PointsTop) {
            PointsTop = Points;
            GameData.savePointsTop();
        }
    }

    /**
     * The loop below covers a1.ogg to a10.ogg inclusive, matching the last ten names in Waw_STR.
     */
    void initSoundEffect() {
        Sound_Effect.preloadEffect("sound/attacknull1.ogg");
        Sound_Effect.preloadEffect("sound/attacknull2.ogg");
        Sound_Effect.preloadEffect("sound/attacknull3.ogg");
        Sound_Effect.preloadEffect("sound/attacknull.ogg");
        Sound_Effect.preloadEffect("sound/attacksuper.ogg");
        Sound_Effect.preloadEffect("sound/blade1.ogg");
        Sound_Effect.preloadEffect("sound/blade1.ogg");
        Sound_Effect.preloadEffect("sound/bomb.ogg");
        Sound_Effect.preloadEffect("sound/die.ogg");
        Sound_Effect.preloadEffect("sound/menu1.ogg");
        Sound_Effect.preloadEffect("sound/point.ogg");
        Sound_Effect.preloadEffect("sound/seal.ogg");
        Sound_Effect.preloadEffect("sound/xing1.ogg");
        Sound_Effect.preloadEffect("sound/xing2.ogg");
        Sound_Effect.preloadEffect("sound/xing3.ogg");
        // a1.ogg .. a10.ogg
        for (int i = 1; i <= 10; i++) {
            Sound_Effect.preloadEffect("sound/a" + i + ".ogg");
        }
    }

    /**
     * Opens the equipment panel with the pop-up starting 50 pixels above its rest position;
     * removeEquipShow returns it to 0.
     */
    public static void setEquipShow(int BAG_ID) {
        lookPop_Y = -50;
        IsEquipShow = true;
        ShowEquip_BAG_ID = BAG_ID;
        TextUtil.releasePrintText(false);
    }

    /**
     * Undoes setEquipShow and also drops EquipShow, putting every field back to its starting
     * value.
     */
    public void removeEquipShow() {
        ShowEquip_BAG_ID = 0;
        EquipShow = null;
        lookPop_Y = 0;
        IsEquipShow = false;
        TextUtil.releasePrintText(false);
    }

    /**
     * Three slots, but only the first starts true, set in the static block below.
     */
    public static boolean IsHero[] = new boolean[3];//队伍1个人时

    static {
        IsHero[0] = true;
    }
    public static boolean MoveTouchEnd = false;
    public static int Points = 0;
    public static int PointsTop = 0;                        //分数数据
    public static int width = 480;
    public static int height = 800;
    //声音字符串
    public static String[] Waw_STR = {
        "attacknull.ogg",
        "attacksuper.ogg",
        "blade1.ogg",
        "xing1.ogg",
        "xing2.ogg",
        "xing3.ogg",
        "bomb.ogg",
        "die.ogg",
        "seal.ogg",
        "point.ogg",
        "menu1.ogg",
        "a1.ogg",
        "a2.ogg",
        "a3.ogg",
        "a4.ogg",
        "a5.ogg",
        "a6.ogg",
        "a7.ogg",
        "a8.ogg",
        "a9.ogg",
        "a10.ogg",};
    /**
     * Taken once at class load (21 names); replacing Waw_STR later does not update it.
     */
    public static int wav_Max = Waw_STR.length;
    //--------------------------------------------------------------			
    public static boolean IsPlay = false;                  //是否播放音效
    //--------------------------------------------------------------			
    static Image img_hitnum[] = new Image[3];                       //攻击数字    
    static Image UI[] = new Image[5];

    static Image s_imgTitle[] = new Image[10];
    private static boolean KeyHelp = false;                 //按键说明
    static boolean KeyHelp1 = false;

    static public int Difficulty = 0;                         //难度级别
    static public int DifficultyMax = 0;                      //难度级别
    static public int DieCount = 0;                           //死亡次数
    static public int DieCountMAX = 0;                        //死亡次数
    static public boolean IsDieCount = false;                 //死亡次数
    static public int ShowEquip_BAG_ID = 0;                   //显示装备ID
    static public boolean IsEquipShow = false;                //显示装备信息
    static int Dieindex = 0;                                  //死亡滤镜
    static public boolean Debug = true;
    //------------------------------------------------- --------------------------	
    public static int GameLayerIndex = 0;                     //层索引
    static int keyPoint = 0;
    public static Vector V_HeroWord = new Vector(1, 1);             //说话类
    public static Vector V_Loot = new Vector(1, 1);                 //掉装备类
    public static boolean IsPassABarrier = false;                   //是否进入大关
    public static boolean IsPassABarrier1 = true;                   //刷新第一关
    public static boolean IsPassABarrier2 = true;                   //刷新小关
    public static int LittleGate_index = 0;                         //小关ID
    public static boolean IsNextGate = false;                       //是否换下一关
    public static int GateMenu_Index = 0;
    static Vector V_GateMenu = new Vector(1, 1);                    //选关卡类
    /**
     * Each row steps x by 30 and y by 75, and the third value equals the row index; the four rows
     * line up with the four IsGateMenu flags.
     */
    public static int GateMenu_XY_TOP[][] =                         //选关卡类坐标
    {
      {150, 20, 0},
        {180, 95, 1},
        {210, 170, 2},
        {240, 245, 3}
    };
    static int GateMenuY_index = 0;
    static int GateMenuY_SP = 30;
    static boolean ISGateMenuY = true;
    /**
     * Only the first of the four entries starts true.
     */
    static boolean IsGateMenu[] = {true, false, false, false};
    static boolean IsGotoLittleGate = false;

    //------------------------------------------------- --------------------------		
    static int WinState = 0;                    //滚动状态
    static int Win_X = 0;                       //WIN信息坐标
    static int Win_Y = 0;

    static boolean Achieve_YD[] = new boolean[5];            //成就达成    
    public static int Achieve_TJ[] = new int[13];                   //成就条件
    /**
     * The second column equals the row index (0 to 28), and the first column stays within 0 to 14.
     */
    static int Achieve_Date[][] = {
        {0, 0, 0, 0},
        {0, 1, 1, 0},
        {0, 2, 2, 0},
        {0, 3, 3, 0},
        {2, 4, 0, 0},
        {2, 5, 1, 0},
        {2, 6, 2, 0},
        {2, 7, 3, 0},
        {7, 8, 0, 0},
        {8, 9, 0, 0},
        {13, 10, 0, 0},
        {12, 11, 0, 0},
        {11, 12, 0, 0},
        {10, 13, 0, 0},
        {9, 14, 0, 0},
        {14, 15, 0, 0},
        {6, 16, 0, 0},
        {6, 17, 1, 0},
        {6, 18, 2, 0},
        {6, 19, 3, 0},
        {3, 20, 0, 0},
        {3, 21, 1, 0},
        {3, 22, 2, 0},
        {3, 23, 3, 0},
        {5, 24, 0, 0},
        {5, 25, 1, 0},
        {5, 26, 2, 0},
        {5, 27, 3, 0},
        {4, 28, 0, 0},};
    static int AchieveX = 0;
    static int AchieveY = 0;
    static int AchieveXY[][] =
    {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };
    static int Achieve_Y = 225;
    static int Achieve_H = 490;
    static Vector V_showAchieve = new Vector(1, 1);                             //成就弹出	
    static boolean IsGunDong = false;
    static int GunDong_Y = 0;
    /**
     * Copies Achieve_Y (225) at class load, so Achieve_Y must stay declared above this line.
     */
    static int GunDong_Y_temp = Achieve_Y;
    //-------------------------------------------------------------
    static boolean Isinset[] = new boolean[4];
    static int CGindex = 0;
    public static int OccupationIndex = 0;
    //-------------------------------------------------------------
    //===地图信息提示
    static int MapMessageX_MAX = 0;
    static int MapMessageY_MAX = 0;
    static int MapMessageGate = 0;
    static int MapMessage = 0;
    static boolean IsShowMapMessage = false;
    static int MapMessageX = 0;
    static int MapMessageW = 30;
    //========广播信息提示	
    public static boolean IsBroadcast = false;
    public static boolean IsBroadcast1 = false;
    public static int BroadcastIndex = 0;
    public static int BroadcastX = 0;
    public static int BroadcastY = 0;
    public static int BroadcastXMax = 0;
    public static int BroadcastYMax = 0;
    public static int BroadcastW = 0;
    public static int BroadcastH = 0;
    public static int BroadcastStr_X = 0;
    public static int BroadcastType = 0;
    public static int Broadcasttime = 0;
    public static int BroadcastNum = 2;
    //-------------------------------------------------------------
    static boolean GaveResAbout = false;
    static String GaveRes[] = new String[10];
    //-------------------------------------------------------------------------------
    static byte ShopStateOld = 0;
    static boolean DrawMap = true;
    public static boolean IsBreak = false;
    public static int SelectItem = 0;
    static int RightMenu_H = 0;
    static int RightMenuForm_State = 0;
    static int[] RightMenuBottomW_index = null;
    static int RightMenuBottomPointer = 0;
    static int ShopState_Temp = 0;
    public static int BoxW = 0;
    public static int BoxH = 0;
    public static int index = 0;
    public static int BuyState = 0;
    /**
     * Copies height (800) at class load, which works only because height is declared above; a
     * later change to height does not move MoveY.
     */
    static int MoveY = height;
    static int MoveH = 208;

    //===技能
    public static int SkillY_Index = 0;                 //技能选择
    public static int Skill_Index = 0;
    public static int SkillNum = 3;
    public static int MaxNum = 6;                       //技能总数
    public static int SkillType = 0;
    static int Skill_Menu[] = new int[10];              //已携带技能
    /**
     * Five ascending thresholds; code that walks them in order relies on that order.
     */
    static int Skill_Lv[] = {1, 5, 10, 20, 30};         //等级上限
    static int Skill_X = 0;
    static int Skill_Y = 0;

    //------------------------------------------------------------------------	
    static boolean IsEquipmentBoxCore = true;
    public static int FM_S_BAGID = 0;
    static int ShowHeroPopIndex = 0;

    /**
     * Cells are 22 by 11 in two columns, so row n starts at x = 22*(n%2) and y = 11*(n/2); row 3
     * gives (22, 11). The last row is 44 wide and spans both columns.
     */
    public static int Wordclip_Data[][] = {
        /* 图片切下标(0,1开始,从左右,从上下)数值1,数值2=0（第2个相识值） 
         数值3=图片宽 ,数值4= 图片高
         */
        {0, 0, 22, 11},
        {22, 0, 22, 11},
        {0, 11, 22, 11},
        {22, 11, 22, 11},
        {0, 22, 22, 11},
        {22, 22, 22, 11},
        {0, 33, 22, 11},
        {22, 33, 22, 11},
        {0, 44, 44, 11},};
    static int DRUGNUM[] = null;
    static int LanDRUGNUM[] = null;
    public static int NUMQQQ = 0;
    public static int Lan_NUMQQQ = 0;
    static int BagMenuX_Index = 0;
    static int BagMenuY_Index = 0;
    static int BagMenuBar_index = 0;
    static int ZhuangBeiIndex = 0;                  //装备类别
    /**
     * Eight values per entry: the second runs 0 to 3 and the fifth is always 2.
     */
    static int XY[] = {
        0, 0, 0, 0, 2, 0, 0, 0,
        0, 1, 0, 0, 2, 0, 0, 0,
        0, 2, 0, 0, 2, 0, 0, 0,
        0, 3, 0, 0, 2, 0, 0, 0};                        //图片装备分类XY
    static int ResBagMenuW = 0;
    static int ResBagMenuH = 0;
    //---------------------------------------------
    static int JianTouIndex = 0;
    static boolean IsJianTou = false;
    static int lookPop_Y = 0;
    static int lookPopW = 0;
    static int lookPopH = 0;
    static int lookPopW_MAX = 0;
    static int lookPopH_MAX = 0;
    static boolean IsLookPop = false;
    static int selectEquipIndex = 0;
    static int SelectEquipY = 0;
    static byte ScrollBarIndex = 0;
    //-------------------------------------------------
    static int Quest_Main_ID_temp = 0;
    /**
     * Rows differ in length and some hold -1, so walk each row by its own length. Rows 2 and 3 are
     * identical.
     */
    public static int[][] loadimage_ID = {
      {2, 3, 4, -1, 6, 18, 19},
      {0, -1, 11, 13, -1, 3, 20, 12},
      {0, 3, 4, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22},
      {0, 3, 4, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22},
      {0, 3, 4, 20, 21, 25, 26, 11, 13},
      {0, 7, 11, 13, 15, 3},
      {2, 23, 24, 19},};
    /**
     * Seven rows, one for each row of loadimage_ID; only the second is non-empty.
     */
    public static int[][] loadimage1_ID = {
        {},
      {0, 11},
        {},
        {},
        {},
        {},
        {},};
    static int rightMenuIndex2 = 0;                   //右菜单
    static int saveItem = 0;
    static int FanKui_X = 0;
    static int FanKui_Y = 0;
    static int H_MAX = 60;
    static int H_Index = 0;
    static boolean JuQing_switch = false;
//------------------------------------------------------------
    static boolean Is_SpreadOver = true;
    public static boolean shadowType = false;
    public static int shadType = 0;
    public static boolean fadeinORfadeout = false;
    public static boolean IsSelect = false;
    public static int Select = 0;                           //选择
    static int ActR = 0;
    static int wlbACT = 0;
//---------------------------------------------------------------
    static int SuperKill_X = 0;
    static int SuperKill_Y = 0;
// 红瓶-----------------------------------------------------------
    static int HongPingIndex = 0;
    static boolean HongPing = false;

    static int Herobruise = 0;
    static int HeroHead_index = 0;

    static {
        EnemyHeadIndex = 0;
    }
    static int OldMyID = 0;

    static {
        EnemyHeadDie = 0;
        IsOneHead = false;

        attkillFrame = 0;
        attkill_AP = 0;
        IsOneHit = false;
        IsMax = false;
        Iskillcou = false;
        IsShowGogo = false;        //是否显示go
        keyhelpNumber = null;
        SpriteKEY_ID = 0;
        IsHelpNum = false;
        ScriptDateID = -1;
        m_lOldKey_Time = 0;
        m_lNewKey_Time = 0;

        Taskhelp_Date = new int[10][3];                  //信息对话类
        Taskhelp = new String[10];

        YaoBlinkIndex = 0;                               //药水快闪
        Lan_YaoBlinkIndex = 0;
        IsYaoBlink = false;
        Yao_Count = 0;
        IsDrawSuperKill = false;
        LanYao_Count = 0;

        Jineng_UI_NUM = 8;
        ISISIS = false;           //亮灯
        COVER_Index = 0;
        COVER_Index1 = 0;
        degree_offset = 0;
        isLvUp = false;
        LvUpIndex1 = 50;
        LvUpIndex2 = 0;
        LvUpIndex3 = 0;
//-------------技能--------------------------------------------------------------
        strJiNeng = new String[]
        {
            "金", "木", "水", "火", "土"
        };
        // Every value lies in 0 to 4, the index range of the five entries in strJiNeng.
        ZhaoShuBiao = new int[][]
        {
            {0},
            {1},
            {2},
            {3},
            {4},
            {0, 2, 3, 4},
            {0, 1, 0, 3, 4}
        };
        JiNengNUM = 0;
        wwID = 0;
        V_JiNeng = new Vector(1, 1);
        V_Enemy = new Vector(1, 1);
        Enemy_NUM = 4;
//----------------------------------------------------------------------------

        V_Star = new Vector(1, 1);                                  //星弹
        V_Star_ID = new Vector(1, 1);                               //星弹ID
        V_guang1 = new Vector(1, 1);
        V_guang = new Vector(1, 1);                                 //光Vector
//===右键的选择
        SecondMenuItem = 0;
        MenuItem = 0;                            //主菜单
        RightMenuUI_NUM = new int[]{9, 11, 1};
        OldMainState = 0;                       //记录右键状态
        RightMenuState = 0;
        isMoneyNot = false;
        Moneytime = 0;
        // Three entries, with only the first starting true, the same shape as IsHero.
        Hero_Clothes = new boolean[]{true, false, false};
    }
}
//==============================================================================
