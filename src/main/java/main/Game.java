package main;
import android.api.lcdui.Image;
import java.util.Vector;
import king86.Control;
import king86.SOUND;
import king86.SoundEffect;
import king86.TextUtil;
import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;
import king86.DAET;
import king86.MAP;
import wlb.Bag.wlbBAG;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbTouch;
import cyvedor.Graphics_B;
import java.io.InputStream;
import king86.PAINT;
import wlb.wlbFlutterEffect;
import wlb.wlbHeroPop;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbSoulDrain;
import wlb.wlbTask;
import wlb.wlbproperty;
import king86.Common;
import com.brivotor.lib.A5Lib;
import com.brivotor.lib.community.A5ChallengeScoreData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.userrecord.A5UserRecordData;
import com.brivotor.lib.community.A5AchievementData;
import java.lang.reflect.Array;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.menu.A5Menu;
import java.io.IOException;

// Shared game state: images, sounds, menu, gate, achievement, broadcast, skill and state
// variables, along with the inner GateMenu holder for gate menu coordinates.
public class Game extends Variable implements Control {
	/**
	 * A byte holds -128 to 127, and arithmetic on it yields an int that must be cast back; for
	 * example, (byte)(MenuState + 1) turns 127 into -128.
	 */
	byte MenuState;
	// [gate][littleGate]: point thresholds
	/**
	 * Static fields are shared by every Game instance and keep their values when a new Game is
	 * created; only the non-static fields start fresh for each instance.
	 */
	public static short[][][] Point_Data;
	// [gate][littleGate][0]: 1 when unlocked, [gate][littleGate][1]: stars earned
	/**
	 * This is a jagged array, so each inner array may have its own length, and any level stays
	 * null until it is allocated.
	 */
	public static short[][][] LittleGate_Data;
	public static short[][][] LittleGate_Data_Temp;
	public static UsedMethods UM;
    // Outer screen size used by the game renderer.
	//屏幕宽高
	//游戏的宽
	public static int width = 480;
	//屏幕的宽高
	//游戏的高
	public static int height = 800;
	static int color;
	public int s_iLoad;
	// Start data of the inset images, one table per layout
	int[][][] initInsetImg_Date = {
			{ { 0, 50, 24, 0 }, { width, 50, 20, 0 }, { 0, 257, 24, 0 }, { 0, 474, 24, 0 }, { width, 257, 20, 0 } },
			{ { 0, 0, 24, 0 }, { width, 124, 20, 0 }, { width, 35, 20, 0 }, { width, 334, 20, 0 }, { 0, height, 40, 0 } },
			{ { 0, 40, 24, 0 }, { width / 2, -214, 17, 0 }, { width, 40, 20, 0 }, { width, 230, 20, 0 },
					{ 0, height - 110 + 40, 40, 0 } },
			{ { 0, 0, 24, 0 }, { width, 0, 20, 0 }, { 0, 185, 24, 0 }, { width, 185, 20, 0 }, { 0, 375, 24, 0 },
					{ width, 566, 20, 0 } } };
	int MoveIndex;
	// Target data of the inset images, one table per layout
	int[][][] goalInsetImg_Date = {
			{ { 322, 50, 30, 20 }, { width - 154, 50, 30, 20 }, { 196, 257, 30, 20 }, { 196, 474, 30, 20 },
					{ width - 285, 257, 30, 100 } },
			{ { 480, 0, 40, 20 }, { 0, 124, 60, 20 }, { width - 235, 35, 40, 20 }, { width - 322, 334, 40, 20 },
					{ 480, height, 40, 100 } },
			{ { 152, 40, 40, 20 }, { width / 2, 40, 60, 20 }, { width - 152, 40, 40, 20 }, { width - 466, 230, 60, 20 },
					{ 466, height - 110 + 40, 60, 100 } },
			{ { 240, 0, 40, 20 }, { width - 236, 0, 60, 20 }, { 241, 185, 40, 20 }, { width - 237, 185, 40, 20 },
					{ 480, 375, 40, 20 }, { 0, 566, 40, 200 } } };
	int Exit_Oid;
	/**
	 * This flag is static and shared, unlike the per-instance IsGameOver further down; setting one
	 * never changes the other.
	 */
	public static boolean s_bGameOver;
	Image imgMore;
	// 音效类,
	public static SoundEffect Sound_Effect;
	int s_iMAIN_COUNTER;
	static boolean Iskillcou;
	public static int OccupationIndex;
	boolean IsOneOccupation;
	Image img_WeiKaiQi;
	boolean StartGame;
	public static GameScreen gs;
	int wlbX = 60;
	int wlbY;
	//队伍1个人时
	// 【未开启，已开启】
    /*
     * Three slots, but only the first starts true, set in the static block below.
     */
	/**
	 * Array fields like this one are null until allocated and keep a fixed length afterwards, so a
	 * different length needs a new array.
	 */
	public static boolean[] IsHero = new boolean[3];
	//技能释放
	public static int[][] Skill_Box;
	public static String StrSelect;
	int key_jineng;
	public static boolean MoveTouchEnd;
	public static int moveX;
	public static int moveY;
	public static int moveVX;
	public static int moveVY;
	public static int moveX0, moveY0;
	public static int moveX1, moveY1;
	public static int moveVBit;
	public static byte s_byInfo;
	public static long PointDownTime;
	static Image ImgLoadBack;// 载入背景图
	//得分
	public static int Points;
	//分数数据
	public static int PointsTop;
	//连击时间
	static long HitTime;
	//敌人血条
	static Actor EnemyHead;
	public static int Distance_Max;
	public static int[] HEROBAG_EQUIP;
	static int[] JiNengNum;
	//等级上限
    /**
     * Five ascending thresholds; code that walks them in order relies on that order.
     */
	static int[] Skill_Lv = {1, 5, 10, 20, 30};
	static Image[] s_imgTitle = new Image[10];
	//菜单猪背景
	public static Image[] imgMenuWoid;
	//技能图标
	public static Image[] imgSkillIcon;
	public static Image[] imgHeroHead;
	public static Image[] imgEnemyHead;
	public static Image[] imgWorldMap;
	//按键精灵图
	static Image s_imgkeyhelp;
	static Image s_imgRed;
	static Image[] img_LeftMenuUI;
	static Image[] img_LittleGateMenuUI;
	static Image[] img_RightMenu;// 右侧按钮
	static Image img_RightMenuUI_Back;// 右侧
	static Image[] img_MenuGateUI;// 选取模式界面
	static Image img_YIGouMai;
	static Image img_Res;
	//渲染特效
	public static Image[] imgRenderSuper;
	public static Image[] ImgJineng_UI;
	static Image[] ImgRightMenu;
	static Image[] Img_Over;
	static Image setStory;
	//是否播放音效
	public static boolean IsPlay;
	public static boolean[] Hero_Clothes;// 存档角色还未装备
	// 每条广播: [0]播放次数(-1循环,0播完移除) [1]滚动速度
	public static int[][] Broadcast;
	public static String[] StrBroadcast;
	static int Daloging;
	//Dalog 计数器
	static int DalogCount;
	static String[] Dalog;
	// 对话框内容
	String StrDalog;
	// Dalog 效果
	static int DalogType;
	//死亡次数
	public static boolean IsDieCount;
	//显示装备ID
	public static int ShowEquip_BAG_ID;
	//显示装备信息
	public static boolean IsEquipShow;
	static Image[] Img_ShopBack;
    // UI image tables for the little gate menu screen.
	static Image[] img_LittleGateMenu;
	static Image img_LittleGateMenuBack;
	public static headActor FanKui;
	//死亡滤镜
	/**
	 * Counted down once per drawDieCount call and shown as Dieindex / 20 seconds, so
	 * setDieTime(30) gives 600, which reads 30 s and then 29 s after one frame.
	 */
	static int Dieindex;
	public static boolean Debug = true;
	//层索引
	public static int GameLayerIndex;
	static int[] ButtonStrIndex;// 按钮提示窗口字的数组值
	static int keyPoint;
	static String R4about;
	int EX;
	boolean headID;
	//说话类
    // 人物头上文字列表
	/**
	 * With a raw Vector, elements come back as Object and need a cast; Vector methods are
	 * synchronized.
	 */
	public static Vector V_HeroWord = new Vector(1, 1);
	//掉装备类
    // 掉落物列表
	public static Vector V_Loot = new Vector(1, 1);
	//是否进入大关
	public static boolean IsPassABarrier;
	//刷新第一关
	public static boolean IsPassABarrier1 = true;
	//刷新小关
	public static boolean IsPassABarrier2 = true;
	//小关ID
	//进入GameScreen前的数据 LittleGate_index:从0开始
	/**
	 * 小关卡
	 */
	public static int LittleGate_index;

	//是否换下一关
	//进入下一关卡
	public static boolean IsNextGate;

	/**
	 * 选取模式
	 */
	public static int GateMenu_Index;

	//选关卡类坐标
    /**
     * Each row steps x by 30 and y by 75, and the third value equals the row index; the four rows
     * line up with the four IsGateMenu flags.
     */
	public static int[][] GateMenu_XY_TOP = {
      {150, 20, 0},
        {180, 95, 1},
        {210, 170, 2},
        {240, 245, 3}
    };

	public static headActor[] GateMenu;
	public static headActor GateMenuHero;
	public static headActor GateMenuDaoGuang;
	public static headActor GateMenuGuangQuan;
	public static headActor GateMenuJianBian;
	static int GateMenuY_index;
	static int GateMenuY_SP = 30;
	static boolean ISGateMenuY = true;
    //*******共通资源
	static int[] MenuWindex;
	static int ScriptPiont;
    /**
     * Only the first of the four entries starts true.
     */
	static boolean[] IsGateMenu = {true, false, false, false};

	static boolean IsGotoLittleGate;
	//滚动状态
	// 胜利画面
	static int WinState;

	static headActor EquipShow;

	//WIN信息坐标
	static int Win_X;
	/**
	 * 小窗口偏移XY
	 */
	static int Win_Y;

	/**
	 * 胜利UI
	 */
	static headActor Win_CG;
	/**
	 * 胜利星星不亮的状态
	 */
	static headActor[] Win_Xing_AN;
	/**
	 * 胜利星星亮的状态
	 */
	static headActor[] Win_Xing;
	/**
	 * 胜利菜单
	 */
	static headActor[] Win_Menu;
	/**
	 * 成就UI
	 */
	static headActor Win_achieve;

	public static MessBuy Buy;
	public static int Distance_index;
	//成就达成    
	/**
	 * 成就开启判断
	 */
	static boolean[] Achieve_YD = new boolean[5];
	
	//成就条件
	/**
	  *  成就已领取判断 
	  */
	public static int[] Achieve_TJ = new int[13];
	
    /*
     * The second column equals the row index (0 to 28), and the first column stays within 0 to 14.
     */
	/**
	 * Per achievement: [0] icon index, [1] word image index, [3] status (0 locked, 1 newly
	 * unlocked, 2 unlocked and already seen).
	 */
	static int[][] Achieve_Date = {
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
	//成就弹出	
	static Vector V_showAchieve = new Vector(1, 1);
	static int AchieveX;
	static int AchieveY;
	static int AchievementMovingY;// 滚动速度
	static int[][] AchieveXY = {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };
	static int AchievementTouchY;
	static int Achieve_Y = 225;
	static int Achieve_NUM;// 成就达成个数
	static int Achieve_H = 490;
	static boolean IsGunDong;// 滚动判断
	static int GunDong_Y;
    /**
     * Copies Achieve_Y (225) at class load, so Achieve_Y must stay declared above this line.
     */
	static int GunDong_Y_temp = Achieve_Y;

	static Image img_Name[];
	//图片装备分类XY
    /**
     * Eight values per entry: the second runs 0 to 3 and the fifth is always 2.
     */
	static int[] XY = {
        0, 0, 0, 0, 2, 0, 0, 0,
        0, 1, 0, 0, 2, 0, 0, 0,
        0, 2, 0, 0, 2, 0, 0, 0,
        0, 3, 0, 0, 2, 0, 0, 0};
    //========广播信息提示	
	public static boolean IsBroadcast;
	public static boolean IsBroadcast1;
	// 播放第几条广播
	public static int BroadcastIndex;
	// 播放广播几时停止移动显示
	public static int BroadcastType;
	public static int BroadcastX;
	/**
	 * 广播XY偏移
	 */
	public static int BroadcastY;
	public static int BroadcastXMax;
	/**
	 * 广播动作XY最终值
	 */
	public static int BroadcastYMax;
	public static int BroadcastStr_X;

	public static int BroadcastH;
	public static int BroadcastW;
	public static int BroadcastNum = 2;
	static Image img_Right_B;
	static headActor[] LeftMenuAct;
	static Actor[] ActCG;// 用于特殊CG动画
	//需要显示的文字
	static int[][] MoneyWord;// X+W,X,Y
	static headActor Die_SB;
	static String[] GaveRes = new String[10];
	static boolean GaveResAbout;
	static int[] LanDRUGNUM; // 买药数量x
	static int[] DRUGNUM; // 买药数量x
	public static int NUMQQQ; // 买的红总量
	public static int Lan_NUMQQQ; // 买的篮总量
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
	static boolean IsEquipmentBoxCore = true;
	//第关犬模式上面的小闪闪亮点
	static headActor[] LittleGate_XingXing_Liang;
	public static headActor LittleGateGuanQuan;
	/**
	 * These explicit initializers run only after the Variable constructor has returned, so any
	 * value these fields get during superclass construction is reset to 0 here.
	 */
	int LittleGateXin_X = 0;
	int LittleGateXin_Y = 0;
	int LittleGateLock1_X = 0;
	int LittleGateLock1_Y = 0;
	int LittleGateLock2_X = 0;
	int LittleGateLock2_Y = 0;
	int LittleGateLock_X = 0;
	int LittleGateLock_Y = 0;
	int LittleGateDao_X = 0;
	int LittleGateDao_Y = 0;
	int Shou_index = 0;

	static headActor Act_DaoGuang;
	static headActor Act_ShuangBei_L;
	static headActor Act_ShuangBei_R;
	//胜利
	//绘制用分数
	int WinPoints = 0;
	//绘制用 个位
	int WinPoints_Temp = 0;
	int ShuangBeiTime = 0;
	/**  新手引导*/
	public int TeachingState = 0;
	
	public int[][] Teaching_XY;
	public Image[] imgTeaching;
	Image imgAbout_Back;
	//击字图标
	static headActor HitActor1;
	//击字图标
	static headActor HitActor2;
	//击数字
	static headActor HitNumActor1;
	//击数字
	static headActor HitNumActor2;
	//击数字
	static headActor HitNumActor3;
	//难度级别
	public static int Difficulty; // 难度
	//难度级别
	public static int DifficultyMax; // 难度最大值
	/**
	 * This is a byte while ShopState is an int, so copying ShopState into it needs a cast, and
	 * values outside -128 to 127 wrap around.
	 */
	static byte ShopStateOld; // 显示的是哪个打开商店
	static boolean DrawMap = true;
	public static boolean IsBreak;// 判断是否提前关闭菜单 暂停效果
	//死亡次数
	public static int DieCount;
	//死亡次数
	public static int DieCountMAX;
	public static int SelectItem;
    /**
     * Copies height (800) at class load, which works only because height is declared above; a
     * later change to height does not move MoveY.
     */
	static int MoveY = height, MoveH = 208;
    //===技能
	//技能选择
	public static int SkillY_Index;
	//已携带技能
	static int Skill_Menu[] = new int[10];
	public static int Skill_Index;
	public static int SkillNum = 3;
	static int Skill_X;
	static int Skill_Y;
	/**
	 * 0无事件1打开2显示3退出
	 */
	static int RightMenuForm_State;
	public static int FM_S_BAGID;
	static int RightMenuBottomW_index[];
	static int RightMenuBottomPointer;
	public static Image[] ImageRelease_UI;
    /*
     * Rows differ in length and some hold -1, so walk each row by its own length. Rows 2 and 3 are
     * identical.
     */
    /**
     * Each row lists the image ids for one menu ID. This must be assigned before LoadrihtMenu is
     * called.
     */
	public static int[][] loadimage_ID = {
      {2, 3, 4, -1, 6, 18, 19},
      {0, -1, 11, 13, -1, 3, 20, 12},
      {0, 3, 4, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22},
      {0, 3, 4, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22},
      {0, 3, 4, 20, 21, 25, 26, 11, 13},
      {0, 7, 11, 13, 15, 3},
      {2, 23, 24, 19},};// 要加载的图片ID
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
        {},};// 要加载的图片ID
	boolean[] Ismenu = { true, true, true, true, true, true, true, true, true, true };
	public static boolean IsSelect;
	//选择
	public static int Select;
	int MenuItem_wlb;
	static int ActR;
	static int wlbACT;
	static Image Img_GameQuanQuan;
	int wlb_SPSinxdex = 0;
	int wlb_SPS = 0;
	long wlb_SPSS = 0;
	static int SuperKill_X;
	static int SuperKill_Y;
// 红瓶-----------------------------------------------------------
	static int HongPingIndex;
	static boolean HongPing;// 判断是否使用红瓶
	public int Menu_Key;
	int Menu_Key_X;//游戏暂停界面选择X坐标
	public static int ShopState;
	
	int loadingTextSel = 0;
	static int Herobruise;
	static int HeroHead_index;
	//敌人头出现时间
	static int EnemyHeadIndex;
    //雨的模板
	/**
	 * The array stays null until it is assigned, so any reader must check for null before indexing
	 * it.
	 */
	int[] rain = null;// 此数组存放雨滴的实体
	static int OldMyID;
	//敌人死亡特效 
	static int EnemyHeadDie;
	static boolean IsOneHead;
	//连击动画帧
	static int attkillFrame;
	static int attkillcou;
	//攻击时间
	static int attkill_AP;
	//连击动作(释放一次)
	static boolean IsOneHit;
	//显示场景已解锁提示
	public static boolean IsShowGogo;
	boolean IsBuydrugstore = true;
	static boolean IsMax;
	static Image imgExit;
	Image s_imgExit;
	public boolean IsPress;
	static int[] keyhelpNumber;
	static int SpriteKEY_ID;
	// 重头开始游戏提示
	public static boolean IsHelpNum;
	public static int ScriptDateID;
	static int[][] Taskhelp_Date;// 任务分割点由哪些任务组成
	static String[] Taskhelp;
	boolean IsVerify; // 是否校检
	int SJ_Time;// 随机
	int CaoZuoIndex;
	boolean IsVerifytemp = true;
	/**
	 * Computed once when the object is built, from the height at that moment; with height 480 it
	 * is 136 + 70 + 10 + 208 - 200 = 224.
	 */
	int WordY = ((height - 208) >> 1) + 70 + 10 + 208 - 200;

	static int YaoBlinkIndex;
	static int Lan_YaoBlinkIndex;
	static boolean IsYaoBlink;
	
	static int Yao_Count;
	static boolean IsDrawSuperKill;
	static int LanYao_Count;
	static int Jineng_UI_NUM;
	static boolean ISISIS;
	/**
	 * COVER_Index,滑动封面渐变处理
	 */
	static int COVER_Index;
	//小人延迟移动
	static int COVER_Index1;
	static int degree_offset;
	boolean IsSecondMenu_OK;
	public static boolean isLvUp; // 是否升
	/**
	 * LvUpIndex1 and LvUpIndex2 are bytes while LvUpIndex3 is an int, so only LvUpIndex3 can count
	 * past 127 without wrapping.
	 */
	static byte LvUpIndex1;
	static byte LvUpIndex2;
	static int LvUpIndex3;
	public static int[][] ZhaoShuBiao;
	boolean IsFlipH;
	int JiNengIndex;
	byte Headsite;
	static int JiNengNUM;
	static int wwID;
	static Vector V_JiNeng;
	static Vector V_Enemy;
	static int Enemy_NUM;
	static int MenuItem;
	static int SecondMenuItem;
	static int[] RightMenuUI_NUM;// x=0个性化;x=1装备,x=2武器,x=3技能
	static int OldMainState;
	public static int RightMenuState;

	static Vector V_Star;
	static Vector V_Star_ID;
	static Vector V_guang;
	static Vector V_guang1;
    //===地图信息提示
	static int MapMessageX_MAX;
	static int MapMessageY_MAX;
	static int MapMessageGate;
	static int MapMessage;
	static boolean IsShowMapMessage;
	static int MapMessageX;
	static int MapMessageW = 30;
	static int CGindex;

	static boolean Isinset[] = new boolean[4];
	static Image[] RightMenu_M;

	static Image imgInstallback;
	static Image[][] img_Icon;

	static headActor Act_DianJiJinRu;
	static headActor ActorGo321;
	static int[][] ArcXY;
	//左中右菜单按钮
	public static headActor Left_Menu;
	static Image Imgload;
	public static other Other;
	static headActor[] RightMenu;
	public static headActor Right_Menu;
	public static headActor Zhong_Menu;
	static ActorHero aboutHero;
	static ActorHero aboutHero_weapon;
	//显示说话框
	static headActor act_KeyHelp;
	static Image[] imgAchieve;
	static Image[] imgAchieve_icon;
	static Image[] imgAchieve_word;
	static Image imgHint;
	static Image[] img_LeftMenu;
	static Image[] img_MenuUI;
	static Image[] img_RightMenuUI;
	static int s_iMenuState;
	static int save_taskhelpY;
	//声音类
	//音乐类
	public static SOUND sound;
	// 音效
	public static SOUND[] wav;
	//攻击数字    
	static Image[] img_hitnum = new Image[3];
	static Image[] UI = new Image[5];
	//按键说明
	//显示键盘
	/**
	 * KeyHelp is private, so unlike KeyHelp1 it can be reached only from code inside Game, not
	 * from subclasses or other classes in the package.
	 */
	private static boolean KeyHelp;
	//显示键盘
	// 有新手提示
	static boolean KeyHelp1;
	//选关卡类
	static Vector V_GateMenu = new Vector(1, 1);
                        // 0为滚动上来。1为停止移动2为滚动下去
	// 广播移动停止的时间
	public static int Broadcasttime;
	static int RightMenu_H;
	static int ShopState_Temp;
	public static int BoxW;
	public static int BoxH;
	public static int index;
	// 状态标记0代表装备信息1代表背包信息2弹出框整备卸下3弹出框撤售查看
	public static int BuyState;
	//技能总数
	public static int MaxNum = 6;
	public static int SkillType;
	static int ShowHeroPopIndex;
    /**
     * Cells are 22 by 11 in two columns, so row n starts at x = 22*(n%2) and y = 11*(n/2); row 3
     * gives (22, 11). The last row is 44 wide and spans both columns.
     */
	public static int[][] Wordclip_Data = {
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
	// 整备整装备界面背包左右上下标记
	static int BagMenuX_Index;
	static int BagMenuY_Index;
	static int BagMenuBar_index;
	//装备类别
	// 整备整装备弹出框左右标记
	static int ZhuangBeiIndex;
	static int ResBagMenuW;
	static int ResBagMenuH;
	// 箭头移动数
	static int JianTouIndex;
	// 箭头移动标记
	static boolean IsJianTou;
	static int lookPop_Y;
	static int lookPopW;
	static int lookPopH;
	static int lookPopW_MAX;
	static int lookPopH_MAX;
	static boolean IsLookPop;
	static int selectEquipIndex;
	static int SelectEquipY;
	// Bar位置标记
	static byte ScrollBarIndex;
	static int Quest_Main_ID_temp;
	//右菜单
	static int rightMenuIndex2;
	static int saveItem;
	static int FanKui_X;
	static int FanKui_Y;
	static int H_MAX = 60;
	static int H_Index;
	static boolean JuQing_switch;
	static boolean Is_SpreadOver = true;
	public static boolean shadowType;
	public static int shadType;
	public static boolean fadeinORfadeout;
	static long m_lOldKey_Time;
	static long m_lNewKey_Time;
	static String[] strJiNeng;
	static boolean isMoneyNot;
	static int Moneytime;
	headActor Head_ACT;
	Image[] Img_Win;
	int[][] InsetXY;
	String StrName;
	headActor act_HeroGuang;
	Image[] imgInset;
	Image imgLoading;
	Image imgLoading1;
	Image[] imgOccupation;
	int medicineNum;
	int pass;
	/**
	 * This flag belongs to each Game instance and is separate from the static s_bGameOver.
	 */
	boolean IsGameOver = false;
	int[][] ct;
	// 框的排序
	int[] ct1 = { 0, 1, 2 };
	boolean IsZ;
	int aaaa;
	boolean IsX;
	int selGame;
	String[] upGame = { "\u7cbe\u54c1\u6e38\u620f\u63a8\u8350", "\u300a\u5c11\u6797II\u300b",
			"\u300a\u60c5\u5251\u5929\u6daf\u300b" };
	int RMNPoint;
	/**
	 * RML_sPoint is private, unlike the neighbouring package-visible menu indexes.
	 */
	private int RML_sPoint;
	int rightMenuIndex;
	int rightMenuIndex1;
	int rightMenuIndex3;
	boolean ReadOpen;
	int ccccc = 10;
	int showGateTimer;
	int GateLine_W;
	int GateStr_H;
	int keyhelpFrame;
	int HP_w;
	int MP_w;
	int menuFrame;

    /*
     * This class shares its name with the static field GateMenu; which one is meant depends on
     * whether the name is used as a type or a value.
     */
	/**
	 * GateMenu is a non-static inner class, so each instance holds a reference to the Game that
	 * created it and must be built as game.new GateMenu(x, y, gate). Code with no Game instance at
	 * hand cannot create one.
	 */
	public class GateMenu {
		/**
		 * The zero defaults are always replaced by the constructor arguments. The fields stay
		 * package-visible and can still be changed after construction.
		 */
		int GateMenu_X = 0, GateMenu_Y = 0, GateMenu_Gate = 0;
		public GateMenu(int X, int Y, int Gate) {
			GateMenu_X = X;
			GateMenu_Y = Y;
			GateMenu_Gate = Gate;
		}

	}

//==============================================================================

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

    static {
        IsHero[0] = true;
    }

    static {
        EnemyHeadIndex = 0;
    }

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

	// The countdown runs in frames, 20 per second
	public static void setDieTime(int sec) {
		Dieindex = 20 * sec;
	}

	public void drawEquipShow(Graphics g) {
		if (IsEquipShow) {
			g.setClip(0, 0, width, height);
			wlbScreenEffect.fillRect(g, 0, 0, width, height, 0x88000000);
			// The first shown frame only creates the actor; it starts drawing from the next frame.
			if (EquipShow == null) {
				EquipShow = new headActor();
				EquipShow.initProperty(67, 0);
			} else {
				EquipShow.renderActor1(width / 2 + 40, 130);
				if (EquipShow.ActorState == 1 && EquipShow.checkAnimEnd()) {
					EquipShow.gotoState(0, true);
				}
				int W = width - 100;
				int H = 100;
				g.setColor(0);
				// The text clip spans y 155 to 245, so restarting at lookPop_Y = -100 puts the
				// text at y 255, just below the box.
				g.setClip(85, 155, W - 12, 90);
				int[] WH = TextUtil.drawPrint(g, wlbBAG.getResProp(ShowEquip_BAG_ID), 0xffffff, 85, 155 - lookPop_Y,
						W - 12, -1);
				TextUtil.breakPrint();
				g.setClip(0, 0, width, height);
				g.setColor(0);
				Graphics_B.drawString(g, "返回", width, height, 40);
				g.setColor(0xffffff);
				Graphics_B.drawString(g, "返回", width - 1, height - 1, 40);
				// Scroll the description text, restarting from below once it has passed
				lookPop_Y += 5;
				if (lookPop_Y > WH[2]) {
					lookPop_Y = -H;
				}
				if (keyFire(false)) {
					// This adds to the 5 above, so holding fire scrolls 15 per frame.
					lookPop_Y += 10;
				} else if (DO_KEY(65536) || wlbTouch.IsReleased(width - 100, height - 60, 100, 60)) {
					// Field 7 of the current script entry is set to 99 before the panel is
					// released.
					ScriptDate[ScriptPiont][7] = 99;
					removeEquipShow();
				}
			}
		}
	}

	public void drawDieCount(Graphics g, int X, int Y) {
		if (IsDieCount && !ScriptAction) {
			int textWidth = Graphics_B.getstringWidth("还需要击中" + (DieCountMAX - DieCount) + "支箭");
			// The box is the text width plus 12 wide and two font lines plus 12 high, centred on
			// X.
			int boxX = X - (textWidth + 10) / 2 - 1;
			int boxY = Y - 4 - 1;
			int W = textWidth + 10 + 2;
			int H = Graphics_B.getFontHeight() + 8 + 2 + Graphics_B.getFontHeight() + 2;
			g.setClip(boxX, boxY, W, H);
			g.setColor(0x258EA8);
			g.fillRect(boxX, boxY, W, H);
			g.setColor(0);
			g.fillRect(boxX - 1, boxY + 1, W - 2, H - 2);
			g.setColor(0xffffff);
			Graphics_B.drawString(g, "还需要击中" + (DieCountMAX - DieCount) + "支箭", W / 2 + boxX, boxY + 4, 17);
			Graphics_B.drawString(g, "剩下时间" + Dieindex / 20 + "秒", W / 2 + boxX,
					Graphics_B.getFontHeight() + boxY + 2 + 4, 17);
			// Clamped at zero so the shown time never goes negative; the check below then fires on
			// this same frame.
			Dieindex--;
			if (Dieindex < 0) {
				Dieindex = 0;
			}
			// Time is up: every marked role and enemy dies and script 95 runs
			if (Dieindex <= 0) {
				int j;
				// Role and enemy slots run from start up to but not including end, and only actors
				// with Virtue[3] set are killed.
				for (j = ScriptControl.role_Start; j < ScriptControl.role_End; j++) {
					Actor actor = act[j];
					if (actor.Virtue[3]) {
						actor.setDie();
					}
				}
				for (j = ScriptControl.enemyAP_Start; j < ScriptControl.enemyAP_End; j++) {
					Actor actor = act[j];
					if (actor.Virtue[3]) {
						actor.setDie();
					}
				}
				ScriptControl.setScript(95, false);
				ScriptControl.setTempScript(95);
				DieCount = 0;
				// Clearing the flag stops the countdown box from being drawn again until it is
				// re-armed.
				IsDieCount = false;
				return;
			}
		}
	}

	/**
	 * Depends on GateMenu_Index; index 0 loads m1_bk.png and 0_0.png.
	 */
	static void initLittleGateMenu() {
		img_LittleGateMenuUI = null;
		img_LittleGateMenuUI = new Image[5];
		for (int i = 0; i < img_LittleGateMenuUI.length; i++) {
			if (img_LittleGateMenuUI[i] == null) {
				img_LittleGateMenuUI[i] = DAET.LoadImage("/UI/LittleGateMenuUI/ui" + i + ".png");
			}
		}
		img_LittleGateMenuBack = DAET.LoadImage("/UI/LittleGateMenuUI/m" + (GateMenu_Index + 1) + "_bk.png");
		img_LittleGateMenu = new Image[6];
		img_LittleGateMenu[0] = DAET.LoadImage("/UI/LittleGateMenuUI/" + GateMenu_Index + "_0.png");
		img_LittleGateMenu[1] = DAET.LoadImage("/UI/LittleGateMenuUI/0_1.png");
		img_LittleGateMenu[2] = DAET.LoadImage("/UI/LittleGateMenuUI/0_2.png");
		img_LittleGateMenu[3] = DAET.LoadImage("/UI/LittleGateMenuUI/0_3.png");
		img_LittleGateMenu[4] = DAET.LoadImage("/UI/LittleGateMenuUI/0_4.png");
		img_LittleGateMenu[5] = DAET.LoadImage("/UI/LittleGateMenuUI/ui9.png");
	}

	static void RemoveLittleGateMenuImage() {
		img_LittleGateMenuUI = null;
		img_LittleGateMenuBack = null;
		img_LittleGateMenu = null;
		LittleGate_XingXing_Liang = null;
		GateMenuJianBian = null;
		LittleGateGuanQuan = null;
	}

	static void initGateMenuImage() {
		// This resets the chosen gate, so the little gate menu must be built after the index is
		// picked again.
		GateMenu_Index = 0;
		img_MenuGateUI = null;
		img_MenuGateUI = new Image[2];
		for (int i = 0; i < img_MenuGateUI.length; i++) {
			if (img_MenuGateUI[i] == null) {
				img_MenuGateUI[i] = DAET.LoadImage("/UI/GateMenuUI/ui" + i + ".png");
			}
		}
	}

	static void RemoveGateMenuImage() {
		img_MenuGateUI = null;
		GateMenu = null;
		GateMenuDaoGuang = null;
		GateMenuGuangQuan = null;
		GateMenuHero = null;
	}

	static void initRightMenuImage() {

	}

	/**
	 * Jineng_UI_NUM must be set, and img_hitnum must hold at least two slots, before this runs.
	 */
	public static void initImage(int MP) {
		ImgJineng_UI = new Image[Jineng_UI_NUM];
		ImageRelease_UI = new Image[Jineng_UI_NUM];

		for (int i = 0; i < ImgJineng_UI.length; i++) {
			if (ImgJineng_UI[i] == null) {
				ImgJineng_UI[i] = DAET.LoadImage("/Point/jn" + i + ".png");
			}
			if (ImageRelease_UI[i] == null) {
				ImageRelease_UI[i] = DAET.LoadImage("/PointRelease/r" + i + ".png");
			}
		}

		if (img_hitnum[0] == null) {
			img_hitnum[0] = DAET.LoadImage("/UI/hitnum1.png");
		}
		if (img_hitnum[1] == null) {
			img_hitnum[1] = DAET.LoadImage("/UI/hitnum2.png");
		}

		initImageActor();
	}

	static void initImageActor() {

		// Each script record is ScriptDateLen long and starts with an animation index; IsOpen
		// stops an animation from being loaded twice.
		for (int i = 0; i < s_byScript.length; i += ScriptDateLen) {
			if (ActorData.anim[s_byScript[i]] != null) {
				if (!ActorData.anim[s_byScript[i]].IsOpen) {
					ActorData.anim[s_byScript[i]].initPic();
				}
			}
//			载入所有脚步用到的动画文件

		}

	}

	public static void ResetImage(boolean All) {
		Act_ShuangBei_L = null;
		Act_ShuangBei_R = null;
		RemoveGateMenuImage();
		for (int i = 0; i < img_hitnum.length; i++) {
			img_hitnum[i] = null;
		}
		for (int i = 0; i < s_imgTitle.length; i++) {
			s_imgTitle[i] = null;
		}
		RemoveCover();
		s_imgkeyhelp = null;
		act_KeyHelp = null;
		// With All set, the screen releases its resources; otherwise only the animation data is
		// dropped.
		if (All) {
			gs.releaseResource();
		} else {
			for (int i = 0; i < ActorData.anim.length; i++) {
				if (ActorData.anim[i] != null) {
					ActorData.anim[i].RemoveAnimData();
				}
			}
		}
		MAP.ClearMapImage();

		// Run after all the references above are cleared, so the released images can be reclaimed.
		java.lang.System.gc();
	}

	public Game() {
		Buy = new MessBuy();
		Other = new other();
		gs = new GameScreen();

		UM = new UsedMethods();
		Buy.loadBuyDate();

		sound = new SOUND(Demo.Midlet);
		// wav_Max must be set before construction; one SOUND is made per slot.
		wav = new SOUND[wav_Max];

		Sound_Effect = new SoundEffect(Demo.Midlet);
		initSoundEffect();

		for (int i = 0; i < wav.length; i++) {
			wav[i] = new SOUND(Demo.Midlet, i);

		}
		initLOGO();
	}

	public void TiaoShi(Graphics g) {
		// Counts calls and publishes the count once a second of wall time has passed.
		wlb_SPSinxdex++;
		if (System.currentTimeMillis() - wlb_SPSS >= 1000) {
			wlb_SPS = wlb_SPSinxdex;
			wlb_SPSinxdex = 0;
			wlb_SPSS = System.currentTimeMillis();
		}

		Runtime runtime = Runtime.getRuntime();
		String totalMem = "游戏内存:" + Long.toString(runtime.totalMemory() / 1024) + "KB";
		String freeMem = "使用内存:" + Long.toString(runtime.totalMemory() / 1024 - runtime.freeMemory() / 1024) + "KB";
		// Used KB over one percent of the total; with 8192 KB in total and 2048 KB free this gives
		// 6144 / 81 = 75%.
		String RunMenu = "内存使用率:" + Long
				.toString((runtime.totalMemory() / 1024 - runtime.freeMemory() / 1024) / (runtime.totalMemory() / 1024 / 100)) + "%";

		String FPS = "帧速:" + wlb_SPS;

		g.setColor(0xff0000);
		g.setClip(0, 0, width, height);
		g.drawString(totalMem, 0, 0, 0);
		g.drawString(freeMem, 0, Graphics_B.getFontHeight(), 0);
		g.drawString(RunMenu, 0, Graphics_B.getFontHeight() * 2, 0);
		g.drawString(FPS, 0, Graphics_B.getFontHeight() * 3, 0);

	}

	public static int getGameLayerIndex() {
		return GameLayerIndex;
	}

	public void paint(Graphics g) {
		UsedMethods.Translate(g);
		// Grows by 10 on every frame.
		degree_offset = degree_offset + 10;
		// Reset every frame before the game draws.
		GameLayerIndex = 0;
		inGame(g);
	}

	public void InitTips() {
		// Characters per line are the width in font widths less one; width 480 with 16-pixel
		// glyphs gives 29.
		String[] loadingS = TextUtil.splitString(Text.loadinghelp()[loadingTextSel], width / Graphics_B.getFontWidth() - 1);
		// One extra line is kept for the heading, and 20 pixels of padding.
		int tishiH = (loadingS.length + 1) * Graphics_B.getFont_Height() + 20;
		// The box is centred vertically and then raised by 10.
		int tishiY = (height - tishiH) >> 1;
		tishiY -= 10;
		if (Imgload == null) {
			Imgload = DAET.LoadImage("/UI/load.png");
		}
		wlbPaint.TextBox(g2, Imgload, width / 2, tishiY, width, tishiH, 17);
		TextUtil.renderText(g2, "小提示：", -1, tishiY + 10, 0xEDFFA4, 0x611700, 20);
		for (int i = 0; i < loadingS.length; i++) {
			TextUtil.renderText(g2, loadingS[i], -1, tishiY + 10 + Graphics_B.getFont_Height() + 1 + i * Graphics_B.getFont_Height(),
					0xE8D75F, 0x46314F, 20);
		}
	}

/*
 * Game runs a level in steps driven by pass, routes phone-call interrupts, and turns device key
 * codes into the bit masks that the key tests below check.
 */

    @Override
    public void InitNewGate() {
        // The loading screen is drawn only on steps 1 to 9. Steps -1, 0, 10 and 11 draw the fade
        // or the level itself instead.
        if (pass > 0 && pass < 10) {
        	wlbMessBuy.IsDaotemp=false;

            PAINT.clearRect(g2, 0);
            if (imgLoading == null) {
                imgLoading = DAET.LoadImage("/UI/Loading.png");
            }
            if (imgLoading1 == null) {
                imgLoading1 = DAET.LoadImage("/UI/Loading1.png");
            }
            wlbPaint.drawImageFull(g2, imgLoading, width / 2, height / 2, 33);
            // loading bar width grows with the current step
            int texct = imgLoading1.getWidth() * pass * 10 / 100;
            wlbPaint.drawClipImage(g2, imgLoading1, width / 2 - imgLoading1.getWidth() / 2,
                    height / 2 - 3,
                    0, 0, texct, imgLoading1.getHeight(), 36);
        }
        // The screen starts closing here. pass 0 then waits for wlbScreenEffect.getScreenType(1)
        // before any state is torn down.
        if (pass == -1) {
        	wlbMessBuy.DaoIndex = 8;
            System.out.println("场景ID:"+gate);
            System.out.println("地图ID:"+wlbScript.getSceneData(gate)[0]);
            System.out.println("精灵ID:"+wlbScript.getSceneData(gate)[1]);
        	wlbScreenEffect.setScreenClose();
            removeRain();
            MAP.setHei(false);
            pass = 0;
        } else if (pass == 0) {
            // This step repeats on every call until the close effect reports done.
            if (wlbScreenEffect.getScreenType(1)) {
                pass = 1;
            }
        } else if (pass == 1) {
            pass = 2;
        } else if (pass == 2) {
        	// Everything from the previous level is cleared in this step. It runs before step 4
        	// creates new actors and loads images, so nothing old survives into the new level.
        	wlbTask.removeAllTaskpProperty();
            initTakeMedicine();//清除药品数据
            removeAllEnemy();
            wlbSoulDrain.SoulOver();
            GameData.DoorTime = 0;
            wlbFlutterEffect.imgFeather = null;//清除羽毛资源
            ActorHero.isResrelive = true;
            wlbMessBuy.IsInvincible = false;//玩家恢复可受伤害状态
            // Only the first column of each row is cleared, and Taskhelp_Date must already be
            // allocated.
            for (int i = 0; i < Taskhelp_Date.length; i++) {
                Taskhelp_Date[i][0] = 0;
            }
            ResetWorldMap();//重置世界地图
            GameScreen.resetsCamera();
            GameScreen.goCamera();//重置镜头
            LoadRenderSuper();
            restoreHeadP();//恢复主角头像
            Other.cleanSubHP();//清除头顶减血数据

            setGate();
            sound.Stop();
            Daloging = -1;
            StartGame = true;
            s_bGameOver = false;
            MAP.BlackScreen = false;
            enemy_AI = true;

            KeyHelp = false;
           setKeyHelpNumber(-1,-1);
            TextUtil.releasePrintText(false);//释放人物对话资源
            UsedMethods.setScreenAction(0, 0);
            DieCount = 0;
            GameScreen.DeleteAllStatic();//清除所有物品
            IsDieCount = false;
            HitActor1 = null;
            HitActor2 = null;
            HitNumActor1 = null;
            HitNumActor2 = null;
            HitNumActor3 = null;
            IsShowGogo=false;
            pass = 3;
        } else if (pass == 3) {
            if (!ScriptAction) {
                // The hint text moves on only while no script is running, and it wraps with a
                // modulo. With 4 hints, index 3 goes back to 0.
                loadingTextSel++;
                loadingTextSel %= Text.loadinghelp().length;
            }
            pass = 4;
        } else if (pass == 4) {
            ResetImage(true);
            wlbMessBuy.actDao = new headActor();
            wlbMessBuy.actDao.initProperty(50, 0, false, width+100, height+100);
            wlbMessBuy.actDao.gotoState(0, true);//动作索引
            Act_ShuangBei_L=new headActor();
            Act_ShuangBei_L.initProperty(47, 0, false, width/2, height/2);//双倍标志索引
            Act_ShuangBei_L.gotoState(0, true);//动作索引
            Act_ShuangBei_R=new headActor();
            Act_ShuangBei_R.initProperty(47, 0, false, width/2, height/2);//双倍标志索引
            Act_ShuangBei_R.gotoState(0, true);//动作索引
            Act_ShuangBei_R.changeLorR(true);
            // The file name uses the hundreds part of the scene's map ID. Map 305 gives
            // "/m_image/m3_1.png", "m3_2.png" and "m3_bk.png".
            MAP.CreatMapImage("/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_1.png",
                    "/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_2.png",
                    "/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_bk.png", false);
            ScriptControl.initActorScript(gate);
            ScriptControl.initMap(gate);
            initImage(gate);//图像资源调用
            gs.initGameSource();//敌人图像资源调用
            initTanHao(gate);//引导
            H_Index = 0;
            Is_SpreadOver = true;
            JuQing_switch = true;
            // A saved game is restored only once. The camera limits saved by loadActorGame are
            // copied into the live fields, then IsloadGame is set back to -1 so later loads start
            // fresh.
            if (GameData.IsloadGame != -1) {
            	GameData.loadActorGame(GameData.IsloadGame);
                GameScreen.MinCameraX = GameScreen.wlbMinCameraX;
                GameScreen.MaxCameraX = GameScreen.wlbMaxCameraX;
                GameScreen.MinCameraY = GameScreen.wlbMinCameraY;
                GameScreen.MaxCameraY = GameScreen.wlbMaxCameraY;
                GameScreen.CameraContrl = GameScreen.wlbCameraContrl;
                GameData.IsloadGame = -1;
            }
            // Actor slots with a negative ID or no equipment are skipped. The others switch to the
            // actor resource of their equipped item while keeping their current state.
            for (int ii = 0; ii < wlbHeroPop.heroEquipActor_ID.length; ii++) {
                if (wlbHeroPop.heroEquipActor_ID[ii] >= 0) {
                    if (wlbHeroPop.heroEquip[ii] != null) {
                    	GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].Virtue[0]=true;//人物装备变化触发
                    	GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].ChangeToActor(
                    	wlbproperty.getResActor_ID(wlbHeroPop.heroEquip[ii][0]),GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].ActorState, true);
                    }
                }
            }
            pass = 5;
        } else if (pass == 5) {
            // Trigger scripts start only when no script is already running.
            if (!ScriptAction) {
                ScriptControl.inittriggerScript(gate);
                ScriptControl.setInitScript(gate, false);
                ScriptControl.TempScript = null;
                ScriptControl.ScriptAtion();//开始执行剧本
            }
            
            RemoveBroadcast();
        
            pass = 6;
        } else if (pass == 6) {
            // This step holds for as long as HelpMessge stays set, drawing the dialog each call.
            if (HelpMessge) {
                renderDalog();
            } else {
                pass = 7;
            }
        } else if (pass == 7) {
            // Steps 7 and 8 each use up one call, which lets the loading bar advance before the
            // screen opens.
            pass = 8;
        } else if (pass == 8) {
            pass = 9;
        } else if (pass == 9) {
            wlbScreenEffect.setScreenOpen();
            pass = 10;
        } else if (pass == 10) {
            // While the open effect runs, the level is drawn under it. renderSuper is drawn only
            // for gates above 100.
            MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
            gs.showActor();//角色
            if (gate > 100) {
                renderSuper();
            }
            if (wlbScreenEffect.getScreenType(1)) {
                pass = 11;
            }
        } else if (pass == 11) {
            // pass is reset first so the next level load starts from -1, including on the early
            // return below.
            pass = -1;
        	wlbShop.initV_Actor();//初始化商店读取
            wlbTask.addAllRestrict();//初始化任务前置条件
            wlbTask.initTask();
           wlbTask.initTaskPay();
            // Map-linked tasks whose finish target is this gate are marked with progress 1.
            for (int i = 0; i < wlbTask.V_wlb_Map.size(); i++) {
	            if (gate==wlbTask.getTaskFinish_1(
		            wlbTask.getTask_ID(wlbTask.getwlb_Map_ID(i)),wlbTask.getwlb_Map_ID1(i))) {
		            wlbTask.setTask_progress(wlbTask.getwlb_Map_ID(i),wlbTask.getwlb_Map_ID1(i), 1);
	            }
            }
            for (int i = 0; i < wlbTask.V_A_Map.size(); i++) {
	            if (wlbTask.getActivate_1(wlbTask.getRestrict_ID(wlbTask.getA_Map_ID(i)))==gate) {
		            wlbTask.GotoTASK((byte)wlbTask.getRestrict_ID(wlbTask.getA_Map_ID(i)),3,i);
	            }
            }

            Imgload = null;
            ImgLoadBack = null;
            imgLoading1 = null;
            imgLoading = null;
            // Gates below 100 go back to the world map, which skips the start sequence and the
            // level music.
            if (gate < 100) {
            	ReturnWorldMap(gate);
            	return;
            }
            gotoGo321(true);
            PlaySound(1);//播放音乐
        }
    }
    public static boolean IsSound() {
        return s_bIsSound;
    }

    public static void PlaySound(int data) {
        // When sound is off, or for data 2 or any other unlisted value, the only effect is to stop
        // the current music.
        if (s_bIsSound) {
            sound.Stop();
            switch (data) {
                case 0:
                    sound.playMIDI(Text.MusicName()[0], true, 1);
                    break;
                case 1:
                    // The track is chosen by the hundreds part of the gate: gate 205 plays
                    // MusicName()[2]. Gates outside 100 to 499 play nothing after the stop.
                    if (gate / 100 == 1) {
                        sound.playMIDI(Text.MusicName()[1], true, 1);
                    } else if (gate / 100 == 2) {
                        sound.playMIDI(Text.MusicName()[2], true, 1);
                    } else if (gate / 100 == 3) {
                        sound.playMIDI(Text.MusicName()[3], true, 1);
                    } else if (gate / 100 == 4) {
                        sound.playMIDI(Text.MusicName()[4], true, 1);
                    }
                    break;
                // Cases 3 and 4 play once, without looping.
                case 3:
                    sound.playMIDI(Text.MusicName()[5], false, 1);
                    break;
                case 4:
                    sound.playMIDI(Text.MusicName()[6], false, 1);
            }
        } else {
            sound.Stop();
        }
    }
    public void call() {
        // A phone call pauses the game only when MainState is above 0 and is not 1 or 6, and only
        // when isQQCommunity is not set.
        if (MainState > 0 && MainState != 6 && MainState != 1) {
            if (!isQQCommunity) {
                s_bGAME_PAUSED = true;
                s_bPHONE = true;
                sound.Stop();
            }
        }

    }

    public void callEnd() {
        // Only the phone flag is cleared here. s_bGAME_PAUSED stays set.
        s_bPHONE = false;
    }

    public static void resetKey(int data) {
        // Clearing the buffered, used and current key stops a key press from carrying over. data
        // sets the delay before input is read again.
        s_iKeyDelay = data;
        s_iKeyBuffer = 0;
        s_iKeyUsed = 0;
        s_iKeyCode = 0;
    }
    public static void setKeyPoint(int data) {
        keyPoint = data;
    }

    @Override
    public int getKeyCoder(int key) {
        // Each direction code combines a soft key bit with the matching keypad bit. 1028 = 0x400|4
        // (key 2), 2304 = 0x800|256 (key 8), 4112 = 0x1000|16 (key 4), 8256 = 0x2000|64 (key 6),
        // and 16416 = 0x4000|32 (key 5). This lets keyUp and the others match either input.
        int keycoder = 1028;
        // key layout selector; only layout 1 is in use
        switch (1) {
            case 1:
                switch (key) {
                    case -22:
                    case -7:
                        return 65536;
                    case -21:
                    case -6:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return 8256;
                    case -3:
                        return 4112;
                    case -2:
                        return 2304;
                    case -1:
                        return keycoder;
                    default:
                        break;
                }
                break;
            case 2:
                switch (Math.abs(key)) {
                    case 1:
                        return keycoder;
                    case 2:
                        return 4112;
                    case 5:
                        return 8256;
                    case 6:
                        return 2304;
                    case 20:
                        return 16416;
                    case 21:
                        return 32768;
                    case 22:
                        return 65536;
                    default:
                        break;
                }
                break;
            case 3:
                switch (key) {
                    case -22:
                        return 65536;
                    case -21:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return 8256;
                    case -3:
                        return 4112;
                    case -2:
                        return 2304;
                    case -1:
                        return keycoder;
                    default:
                        break;
                }
                break;
            case 4:
                switch (key) {
                    case -7:
                        return 65536;
                    case -6:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return keycoder;
                    case -3:
                        return 2304;
                    case -2:
                        return 8256;
                    case -1:
                        return 4112;
                    case 98:
                        return 256;
                    case 102:
                        return 16;
                    case 103:
                        return 32;
                    case 104:
                        return 64;
                    case 106:
                        return 524288;
                    case 109:
                        return 1;
                    case 110:
                        return 512;
                    case 114:
                        return 2;
                    case 116:
                        return 4;
                    case 117:
                        return 262144;
                    case 118:
                        return 128;
                    case 121:
                        return 8;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Codes not handled above go to the keypad table. Any code not listed there maps to 0.
        switch (key) {
            case 35://井号
                keycoder = 524288;
                break;
            case 42://*
                keycoder = 262144;
                break;
            case 48://0
                keycoder = 1;
                break;
            case 49://1
                keycoder = 2;
                break;
            case 50://2
                keycoder = 4;
                break;
            case 51://3
                keycoder = 8;
                break;
            case 52://4
                keycoder = 16;
                break;
            case 53://5
                keycoder = 32;
                break;
            case 54://6
                keycoder = 64;
                break;
            case 55://7
                keycoder = 128;
                break;
            case 56://8
                keycoder = 256;
                break;
            case 57://9
                keycoder = 512;
                break;
            default:
                keycoder = 0;
                break;
        }
        return keycoder;
    }

    public static boolean DO_KEY(int k) {
        // This is a one-shot test on s_iKeyUsed. It is false during a screen effect or while
        // OnKey() blocks input.
        return !wlbScreenEffect.IsScreenEffect() && (((!OnKey()) && ((s_iKeyUsed & k) != 0)));
    }

    /**
     * When Down is true the key test is returned as is. When it is false the result is inverted,
     * so a code not listed here gives false for Down and true otherwise.
     */
    public static boolean DO_KEY(boolean Down, int k) {
        boolean data = false;
        if (wlbScreenEffect.IsScreenEffect()) {
            return false;
        }
        boolean srpit = false;
        switch (k) {
            case 1028:
                srpit = keyUp(Down);
                break;
            case 2304:
                srpit = keyDown(Down);
                break;
            case 4112:
                srpit = keyLeft(Down);
                break;
            case 8256:
                srpit = keyRight(Down);
                break;
            case 16416:
                srpit = keyFire(Down);
                break;
            case 32768:
                srpit =DO_KEY(32768);
                break;
            case 65536:
                srpit =DO_KEY(65536);
                break;
            case 1:
                srpit =  key_0(Down);
                break;
            case 2:
                srpit =  key_1(Down);
                break;
            case 8:
                srpit = key_3(Down);
                break;
            case 128:
                srpit = key_7(Down);
                break;
            case 512:
                srpit = key_9(Down);
                break;
            case 262144://*
                srpit = key_star(Down);
                break;
            case 524288://#
                srpit = key_well(Down);
                break;
        }
        data = Down ? srpit : ((srpit) ? false : true);
        return data;
    }

    public static boolean keyFire(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        // vk picks s_iKeyUsed for a press and s_iKeyBuffer for a held key. The same pattern
        // repeats in each key method below.
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        // 0x4020 matches either the soft fire bit or keypad 5.
        return (!nullkey(keyendnd)) && ((keyendnd & 0x4020) != 0);
    }

    public static boolean keyDown(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x900) != 0);

    }

    public static boolean keyUp(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x404) != 0);
    }

    public static boolean keyLeft(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x1010) != 0);
    }

    public static boolean keyRight(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return !nullkey(keyendnd) && ((keyendnd & 0x2040) != 0);
    }

    public static boolean key_1(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 2) != 0);
    }

    public static boolean key_3(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 8) != 0);
    }

    public static boolean key_7(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x80) != 0);
    }

    public static boolean key_9(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x200) != 0);
    }

    public static boolean key_0(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 1) != 0);
    }


    public static boolean key_star(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x40000) != 0);
    }

    public static boolean key_well(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x80000) != 0);
    }

    /**
     * When keyPoint is positive, only keys in that mask get through, and any other key counts as
     * null. A keyPoint of 0 or less turns this filter off.
     */
    public static boolean nullkey(int keyendnd) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey()) {
            return false;
        }
        return keyPoint > 0 && (keyPoint & keyendnd) == 0;
    }

    public static boolean OnKey() {
        // Input is blocked while a script has a key actor set that is not yet in its key-action
        // state. key_ActorID must be a valid index into act whenever it is not -1.
        return ScriptControl.key_ActorID != -1 && !act[ScriptControl.key_ActorID].OnScriptAction_key;
    }

    public void initLOGO() {
    }

    /**
     * Only a single byte is read. The result is -1 at end of stream or when the read throws.
     */
    static int getDataLength(InputStream input) {
        int i = -1;
        try {
            i = input.read();
        } catch (Exception e) {
        }
        return i;
    }

    public void removeRain() {
        rain = null;
    }

    public void setRain() {
        // The buffer holds 7 * 30 = 210 ints. removeRain sets it back to null at the start of
        // every level load.
        int line_Temp[] = new int[7 * 30];
        rain = line_Temp;
    }

// Rain effect, floating words above the hero, loot and money words, and the little gate menu drawing.

    /**
     * Text floating over the hero. x and y are offsets from the hero's position, and y changes as
     * the word rises.
     */
    public class HeroWord  {
        String str;                                       //需要显示的文字
		int Type = 0;                                     //字所处的状态 0:字出现的飘屏  1:字固屏消失
		int index = 0;                                    //状态0， 1需要的时间
		int color = 0;                                    //需要显示的文字颜色
		int x = 0, y = 0;                                 //起飞的地方x,y
		public HeroWord(String str1, int color1) {       //传入需要显示的文字和颜色
			str = str1; Type = 0; index = 0; color = color1;  
		}          	  
    }
    /**
     * A drop label that rises, waits, then flies toward (20,30) and is added to the bag.
     */
    public class Loot  {
        int Type = 0;                                     //需要显示类型 0:表示字飞屏出现 1:表示固定在屏幕上 2:飞向目的地
		int Type0_Y = 0;                                  //当前Type0运行的次数
		int x, y;                                         //x,y的坐标
		int res_ID ,LV ,NUM ,Quality ,Addition;           //资源的ID, 资源的等级, 资源的数量， 资源的品质， 资源的附加属性
		// Type0_Y starts 20 px above y.
		public Loot(int X, int Y, int res_id, int lv, int num, int quality, int addition) {   
			x = X; y = Y; 
			res_ID = res_id; LV = lv; NUM= num; Quality = quality; Addition = addition;         //赋值
			Type = 0; Type0_Y = y - 20;                   //赋值默认值
		}          	  
    }

    /**
     * Draws and advances one frame of rain. setRain is called only while the table is null.
     */
    public void Vector() {
        g2.setClip(0, 0, width, height);
        g2.setColor(0xffffff);
        if (rain == null) setRain();
        int wlb = 7;//每个雨滴的数据个数

        // Each drop takes 7 ints: state (1 falling, 2 ripple, anything else respawns), x, y, x
        // step, y step, y acceleration, and the ground y where it stops. In the ripple state,
        // slots 3 to 5 hold width, height and growth instead.
        for (int i = 0; i < rain.length / wlb; i++) {
            if (rain[i * wlb + 0] == 1) {//下雨
                g2.drawLine(rain[i * wlb + 1] - 3, rain[i * wlb + 2] - 16, rain[i * wlb + 1], rain[i * wlb + 2]);

                rain[i * wlb + 1] += rain[i * wlb + 3];
                rain[i * wlb + 2] += rain[i * wlb + 4];
                rain[i * wlb + 4] += rain[i * wlb + 5];
                if (rain[i * wlb + 2] >= rain[i * wlb + 6]) {
                    // One drop in five leaves a ripple, and the rest respawn on the next frame.
                    if (Common.getRandom(5) == 0) {
                        rain[i * wlb + 0] = 2;
                        // The camera offset is added here so the ripple keeps a world position.
                        // The draw below subtracts the current camera, so the ripple stays put on
                        // the ground when the view scrolls.
                        rain[i * wlb + 1] += GameScreen.CameraX;
                        rain[i * wlb + 2] += GameScreen.CameraY;
                        rain[i * wlb + 3] = 4;//宽
                        rain[i * wlb + 4] = 2;//高
                        rain[i * wlb + 5] = 0;//增长
                        rain[i * wlb + 6] = 0;//地面
                    } else {
                        rain[i * wlb + 0] = 0;
                    }
                }
            } else if (rain[i * wlb + 0] == 2) {//水晕
                // Growth runs 2, 4, 6, 8, so a ripple lasts four frames. At growth 4 the ellipse
                // is 8 wide and 4 high.
                rain[i * wlb + 5] += 2;
                g2.drawArc(rain[i * wlb + 1] - (rain[i * wlb + 3] + rain[i * wlb + 5]) / 2 - GameScreen.CameraX,
                        rain[i * wlb + 2] - (rain[i * wlb + 3] + rain[i * wlb + 5]) / 2 / 2 - GameScreen.CameraY,
                        rain[i * wlb + 3] + rain[i * wlb + 5], rain[i * wlb + 4] + rain[i * wlb + 5] / 2, 0, 360);
                if (rain[i * wlb + 5] > 6) rain[i * wlb + 0] = 0;
            } else {
                rain[i * wlb + 0] = 1;
                rain[i * wlb + 1] = Common.getRandomZF(width);
                rain[i * wlb + 2] = 0;
                rain[i * wlb + 3] = Common.getRandom(2) + 1;
                rain[i * wlb + 4] = Common.getRandom(3) + 5;
                rain[i * wlb + 5] = Common.getRandom(2) + 1;
                rain[i * wlb + 6] = Common.getRandom(height);
            }

        }

    }

    //增加人物头上文字 str文字  color 文字颜色
    public static void addWord(String str,int color) {
    	 // An inner-class instance needs an enclosing Game. Demo.game and V_HeroWord must
    	 // therefore be set before this static call.
    	 HeroWord temp = Demo.game.new HeroWord(str,color);
    	 V_HeroWord.addElement(temp); 
    } 
    
    //删除所有人物头上文字
    public static void removeAllWord(){
    	  V_HeroWord.removeAllElements();
    }
    
    //删除ID为HeroWord_ID人物头上文字
    public static void removeWord(int ID){
    	  V_HeroWord.removeElementAt(ID);// 根据编号从向量中删除数据
    }
    
    //获取人物头上文字飞屏X坐标
    public static int getWord_X(int HeroWord_ID){ 
    	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).x;
    }
    //获取人物头上文字Y坐标
    public static int getWord_Y(int HeroWord_ID){ 
    	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).y;
    }
    //设置人物头上文字Y坐标
    public static void setWord_Y(int HeroWord_ID,int num){ 
    	((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).y = num;
    }
    //获取人物头上文字的文字内容
    public static String getWord_Str(int HeroWord_ID){ 
    	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).str;
    }
    //获取人物头上文字的类型
    public static int getWord_Type(int HeroWord_ID){ 
    	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).Type;
    }
    //设置人物头上文字的类型
    public static void setWord_Type(int HeroWord_ID,int NUM){ 
    	((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).Type = NUM;
    }
    //获取人物头上文字的计秒器
    public static int getWord_Index(int HeroWord_ID){ 
    	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).index;
    }
    //设置人物头上文字的计秒器
    public static void setWord_Index(int HeroWord_ID,int NUM){ 
    	((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).index = NUM;
    }
    //获取人物头上文字颜色
    public static int getWord_color(int HeroWord_ID){ 
     	return ((HeroWord)V_HeroWord.elementAt(HeroWord_ID)).color;
     }
    //获取当前需要显示多少个
    public static int getHeroWord_MAX(){
    	return V_HeroWord.size();
    }
    
    //画每一帧
    public static void DrawHeroWord(){
    	wlbPaint.setClip(g2, 0, 0, Game.width, Game.height, 0);//裁剪
     	int NUM = getHeroWord_MAX();//获取当前需要显示多少个
     	if (NUM<=0) return;
     	Actor a = GameScreen.act[HeroPoint];	
    	
		for(int i=0;i<NUM;i++){  
		  // Word offsets are added to the hero position after it is shifted right by 8 and the
		  // camera is subtracted. Text is drawn before the update, so a word still shows on the
		  // frame it is removed.
		  wlbPaint.drawStringEffectDouble(Game.g2, getWord_Str(i), (a.getXpos()>>8) - GameScreen.CameraX + getWord_X(i), (a.getYZpos()>>8)-GameScreen.CameraY+getWord_Y(i)-30,  1, 1, getWord_color(i), 0, 0x21);
		  final int WLB = -15;    
		  switch (getWord_Type(i)){//根据类型运行
		  	case 0:{if (getWord_Y(i)>WLB) setWord_Y(i, getWord_Y(i)-5);else setWord_Type(i, 1);} break;//出现飘屏
		  	// Words stack by age. The newest (last index) stops at -15, the one before it at -40,
		  	// then -65, each 25 higher.
		  	case 1:{ if (getWord_Y(i)>WLB-(NUM-1-i)*25)setWord_Y(i, getWord_Y(i)-5);//固定屏幕上
		  			 setWord_Index(i, getWord_Index(i)+1);//显示时间++
		  	         // The counter rises once per frame in state 1, so a word is removed on its
		  	         // sixth frame there.
		  	         if (getWord_Index(i)>5) {//如果显示的时间太长就删除该字
		  	                      // Stepping i back and reloading NUM keeps the element that slid
		  	                      // into slot i from being skipped.
		  	                      removeWord(i); i--; NUM=getHeroWord_MAX();}}
		  	         break;//固屏消失
		  	
		  }
		}  			    	  	
    	
    }
    
    //需要显示的掉落物
    
    public static void removeAllLoot(){V_Loot.removeAllElements();}//删除所有的掉落物
    public static void removeLoot(int ID){  V_Loot.removeElementAt(ID);}// 根据编号从向量中删除数据
    //增加掉落物
    public static void addLoot(int X, int Y, int res_id, int lv, int num, int quality, int addition) {
      	 // Same rule as addWord: Demo.game and V_Loot must exist first.
      	 Loot temp = Demo.game.new Loot(X, Y, res_id, lv, num, quality, addition);
      	 V_Loot.addElement(temp); 
    }
    
    //设置掉落物坐标
    public static void setLoot_X(int Loot_ID,int num){ 
    	((Loot)V_Loot.elementAt(Loot_ID)).x = num;
    }
    
    public static void setLoot_Y(int Loot_ID,int num){ 
    	((Loot)V_Loot.elementAt(Loot_ID)).y = num;
    }
    
    //获取掉落物坐标
    public static int getLoot_X(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).x;
    }
    
    public static int getLoot_Y(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).y;
    }
    
    //获取掉落物属性
    
    public static int getLoot_res_ID(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).res_ID;
    }
    
    public static int getLoot_NUM(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).NUM;
    }
    
    public static int getLoot_LV(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).LV;
    }
    
    public static int getLoot_Quality(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).Quality;
    }
    
    public static int getLoot_Addition(int Loot_ID){ 
    	return ((Loot)V_Loot.elementAt(Loot_ID)).Addition;
    }
    
    public static int getLoot_MAX(){  
    	return V_Loot.size();
    }   
    //获取掉落物运行方式和运行次数
    
    public static int getLoot_Type(int Loot_ID){ 
     	return ((Loot)V_Loot.elementAt(Loot_ID)).Type;
     }
    
    public static void setLoot_Type(int Loot_ID,int num){ 
     	((Loot)V_Loot.elementAt(Loot_ID)).Type = num;
     }
    
    public static void setLoot_Type0_Y(int Loot_ID,int num){ 
     	((Loot)V_Loot.elementAt(Loot_ID)).Type0_Y = num;
     }
    public static int getLoot_Type0_Y(int Loot_ID){ 
	   return ((Loot)V_Loot.elementAt(Loot_ID)).Type0_Y;
	}
    //完成类型0跟1的跳运方式
    public static void DrawLoot(){
    	final int X = 20;
        final int Y = 30;
    	
    	 g2.setClip(0, 0, Game.width, Game.height);//裁剪
    	 for(int i=0;i<getLoot_MAX();i++){ 
		  String ResNum = "";
		  // The count suffix appears only for more than one item.
		  if (getLoot_NUM(i)>1) ResNum="X"+getLoot_NUM(i);//数量
		  wlbPaint.drawStringEffectDouble(Game.g2, wlbproperty.getResName(getLoot_res_ID(i))+ResNum, getLoot_X(i), getLoot_Y(i),  1, 1, wlbproperty.getResQualityRGB(getLoot_Quality(i)), 0, 0x21);
		  switch (getLoot_Type(i)){//根据类型运行
		  case 0:
			  setLoot_Y(i, getLoot_Y(i)-10);
			  // Type0_Y starts at y-20. A drop spawned at y=100 rises to 90, 80, 70 and switches
			  // to waiting after three frames. From then on the field is reused as a frame
			  // counter.
			  if (getLoot_Y(i)<getLoot_Type0_Y(i)) 
			      {
				   setLoot_Type(i, 1);
				   setLoot_Type0_Y(i,0);
			      }  
		      break;//字飞屏
		      
		  case 1:setLoot_Type0_Y(i,getLoot_Type0_Y(i)+1); 
		         // Waits 11 frames before flying.
		         if (getLoot_Type0_Y(i)>10) 
		         {
		        	 setLoot_Type(i, 2);
		         }

		         break;//等待
		         
		  case 2:

			  		if(getLoot_X(i)>X) setLoot_X(i, getLoot_X(i)-10); 
			  		if(getLoot_Y(i)>Y) setLoot_Y(i,getLoot_Y(i)-10);
			     
			  break;
			  }

          // This test runs in every state, so loot spawned at or above-left of (20,30) goes into
          // the bag on its first frame.
          if(getLoot_X(i)<=X&&getLoot_Y(i)<=Y){//如果到达目的地
        	  wlbBAG.setHEROBAG_ADD(getLoot_res_ID(i), getLoot_LV(i), 0, getLoot_NUM(i), getLoot_Quality(i), getLoot_Addition(i));
        	  // Returning when i drops below zero ends the pass once the first entry is collected.
        	  // Later entries are neither drawn nor moved until the next frame.
        	  removeLoot(i);i--;if(i<0) return;
          }		  			
    	 }
    	 
    }
    
    
    //金钱的掉落物
   // 增加掉落物
   //     ，type  0,金币 1,金疮药, 2,金创药
   public static void addMoneyWord(int Type,int NUM,int X,int Y ){
	   if (MoneyWord!=null){
		   // Each add copies the row references into an array one longer. A row is [type, count,
		   // x, y, phase, target y or wait counter].
		   int[][] MoneyWordTemp = new int[MoneyWord.length+1][6];
	    	  for(int i=0;i<MoneyWord.length;i++){
	    		  MoneyWordTemp[i]=MoneyWord[i];
	    	  }
	    	  MoneyWordTemp[MoneyWord.length][0]=Type;
	    	  MoneyWordTemp[MoneyWord.length][1]=NUM;
	    	  MoneyWordTemp[MoneyWord.length][2]=X;
	    	  MoneyWordTemp[MoneyWord.length][3]=Y;
	          MoneyWordTemp[MoneyWord.length][4]=0;//TYPE
	          
	          // As with loot, the entry rises until above Y-20, and then this slot counts wait
	          // frames.
	          MoneyWordTemp[MoneyWord.length][5]=Y-20;//Y坐标 
              MoneyWord=MoneyWordTemp;    		   		   
	   }else{
		   MoneyWord=new int[1][6];
    	   MoneyWord[0][0]=Type;
    	   MoneyWord[0][1]=NUM;
    	   MoneyWord[0][2]=X;
    	   MoneyWord[0][3]=Y;
           MoneyWord[0][4]=0;//TYPE
          
           MoneyWord[0][5]=Y-20;//Y坐标 
	   }
   }
   
   
   public void RemoveMoneyWord(int ID){
   	  // Removing the last row leaves MoneyWord null rather than empty, so every reader must check
   	  // for null first.
   	  if (MoneyWord.length>1){
   		  int[][] MoneyWordTemp; 
   		  MoneyWordTemp=new int[MoneyWord.length-1][4];
    	  for(int i=0;i<ID;i++){
    		   MoneyWordTemp[i]=MoneyWord[i]; 
    	   }
    	   for(int i=ID;i<MoneyWordTemp.length;i++){
    		   MoneyWordTemp[i]=MoneyWord[i+1];
    	   }
    	   MoneyWord=MoneyWordTemp;						   
   	  }else {MoneyWord=null;}
   }
   
   
   
   //  type 0 ，金币 1,金疮药，2,金创药
   public void DrawMoneyWord(){
   	 if (MoneyWord!=null){
    	 g2.setClip(0, 0, Game.width, Game.height);//裁剪
    	 // This local IsBreak hides the static field of the same name, and only the local one
    	 // stops the loop.
    	 boolean IsBreak = false;
   	  for(int i=0;i<MoneyWord.length;i++){

   		  switch (MoneyWord[i][0]){
   		     case 0:
   		    	 g2.setColor(0);
   		         // A black copy offset by one pixel is drawn first as a shadow under the colored
   		         // text.
   		         Graphics_B.drawString(g2,MoneyWord[i][1]+"金币",MoneyWord[i][2]+1,MoneyWord[i][3]+1,0x21);//坐标
   		         g2.setColor(0xf3ac3e);
   		         Graphics_B.drawString(g2,MoneyWord[i][1]+"金币",MoneyWord[i][2],MoneyWord[i][3],0x21);//坐标
   		        switch (MoneyWord[i][4]){
	 		    case 0:MoneyWord[i][3]-=10; 
	 		           if(MoneyWord[i][3]<MoneyWord[i][5]) {MoneyWord[i][4] = 1;MoneyWord[i][5] = 0;} break;//出现飘屏
	 		    case 1:MoneyWord[i][5]++; if (MoneyWord[i][5]>10) MoneyWord[i][4] = 2; break;//等待

	  		    case 2:
   		         if (MoneyWord[i][2]>(Graphics_B.getFontWidth()+6)/2+5+1 ) MoneyWord[i][2]-=10;
   		         if (MoneyWord[i][3]>30+1){
   		        	 MoneyWord[i][3]-=10; 
   		         }break;//向主角飞
	   		     }
   		          
   		         // Arrival needs x<=40 and y<=80. Phase 2 stops moving y at 31 and x just above
   		         // half the font width plus 6.
   		         if(MoneyWord[i][2]<=40&&MoneyWord[i][3]<=80){//如果到达目的地
	   		        // Collected coins are multiplied by Double_Money+1. For example, 50 coins with
	   		        // Double_Money 1 gives 100.
	   		        int m = (wlbMessBuy.Double_Money+1) * MoneyWord[i][1];
	   		        wlbBAG.AddMoney(m);
	   		        // When the only row is removed, MoneyWord becomes null and i drops to -1.
	   		        // IsBreak then returns before MoneyWord.length is read again. Removing row 0
	   		        // while other rows remain also ends the pass, so those rows skip this frame.
	   		        RemoveMoneyWord(i);i--;if(i<0) IsBreak = true;
   		         }
   		         
   		          break;
   		     case 1:
                 g2.setColor(0);
                 Graphics_B.drawString(g2,"金疮药 X"+MoneyWord[i][1],MoneyWord[i][2]+1,MoneyWord[i][3]+1,0x21) ;//坐标
                 g2.setColor(0xff12);
                 Graphics_B.drawString(g2,"金疮药 X"+MoneyWord[i][1],MoneyWord[i][2],MoneyWord[i][3],0x21);//坐标
				switch (MoneyWord[i][4]) {
				case 0:
					MoneyWord[i][3] -= 10;
					if (MoneyWord[i][3] < MoneyWord[i][5]) {
						MoneyWord[i][4] = 1;
						MoneyWord[i][5] = 0;
					}
					break;// 出现飘屏
				case 1:
					MoneyWord[i][5]++;
					if (MoneyWord[i][5] > 10)
						MoneyWord[i][4] = 2;
					break;// 等待

				case 2:
					if (MoneyWord[i][2] > (Graphics_B.getFontWidth() + 6) / 2 + 5 + 1)MoneyWord[i][2] -= 10;
					if (MoneyWord[i][3] > 30 + 1) {
						MoneyWord[i][3] -= 10;
					}
					break;// 向主角飞
				}

				if (MoneyWord[i][2] <= 40 && MoneyWord[i][3] <= 80) {// 如果到达目的地
					wlbBAG.setHEROBAG_ADD(43, 1, 0, MoneyWord[i][1]);
					setTaskhelp("获得金疮药X+"+MoneyWord[i][1],0xff12);
					// NUMQQQ totals the counts delivered by types 1 and 2.
					NUMQQQ+=MoneyWord[i][1];
					RemoveMoneyWord(i);
					i--;
					if (i < 0)
						IsBreak = true;
				}

				break;
   		     case 2:
		                 g2.setColor(0);
		                 Graphics_B.drawString(g2,"金疮药 X"+MoneyWord[i][1],MoneyWord[i][2]+1,MoneyWord[i][3]+1,0x21) ;//坐标
		                 g2.setColor(0xff12);
		                 Graphics_B.drawString(g2,"金疮药 X"+MoneyWord[i][1],MoneyWord[i][2],MoneyWord[i][3],0x21);//坐标
						switch (MoneyWord[i][4]) {
						case 0:
							MoneyWord[i][3] -= 10;
							if (MoneyWord[i][3] < MoneyWord[i][5]) {
								MoneyWord[i][4] = 1;
								MoneyWord[i][5] = 0;
							}
							break;// 出现飘屏
						case 1:
							MoneyWord[i][5]++;
							if (MoneyWord[i][5] > 10)
								MoneyWord[i][4] = 2;
							break;// 等待

						case 2:
							if (MoneyWord[i][2] > (Graphics_B.getFontWidth() + 6) / 2 + 5 + 1)MoneyWord[i][2] -= 10;
							if (MoneyWord[i][3] > 30 + 1) {
								MoneyWord[i][3] -= 10;
							}
							break;// 向主角飞
						}

						if (MoneyWord[i][2] <= 40 && MoneyWord[i][3] <= 80) {// 如果到达目的地
							wlbBAG.setHEROBAG_ADD(43, 1, 0, MoneyWord[i][1]);
							setTaskhelp("获得金疮药X+"+MoneyWord[i][1],0xff12);
							NUMQQQ+=MoneyWord[i][1];
		   		        	 RemoveMoneyWord(i);i--;if(i<0) IsBreak = true;
		   		         }
			   		         
		   	   		  break;
   		  }
   		  if(IsBreak)return;
   	  }
    }
   	
   }
	
	//初始化关卡界面
	public static void GotoLittleGateMenu() {
		RemoveGateMenuImage();
		wlbScreenEffect.setScreenOpen();
		initLittleGateMenu();
		MainState = 30;
		wlbFlutterEffect.InitFeather(GateMenu_Index + 1);
    	IsPassABarrier = true;
        IsPassABarrier1 = true;
        IsPassABarrier2 = false;
		// The three star actors use states 6, 7 and 8, one per star slot drawn by DrawGatebutton.
		LittleGate_XingXing_Liang = new headActor[3];
		for (int i = 0; i < LittleGate_XingXing_Liang.length; i++) {
			LittleGate_XingXing_Liang[i] = new headActor();
            LittleGate_XingXing_Liang[i].initProperty(45, 0, false, width/2, height/2);
            LittleGate_XingXing_Liang[i].gotoState(i+6, true);
            LittleGate_XingXing_Liang[i].Virtue[3] = true;		
		}
        GateMenuJianBian = new headActor();
        GateMenuJianBian.initProperty(40, 39, false, width / 2, height/2);
        GateMenuJianBian.gotoState(39, true);
        GateMenuJianBian.Virtue[3] = false;
        LittleGateGuanQuan = new headActor();
        LittleGateGuanQuan.initProperty(40, 40, false, width / 2, height/2);
        LittleGateGuanQuan.gotoState(40, true);
        LittleGateGuanQuan.Virtue[3] = true;
	}
	
	
	public static void DrawGatebutton(int NUM, int X, int Y, int XIXI, boolean Button){
		if (Button) {
			if (XIXI >= 1) {
				wlbPaint.drawImageFull(g2,  Game.img_LittleGateMenu[2],  X, Y,  17);	
			}else{
				wlbPaint.drawImageFull(g2, Game.img_LittleGateMenu[3], X, Y, 17);
				wlbPaint.drawImageFull(g2, Game.img_LittleGateMenu[4], X - 28, Y - 28, 17);
				Game.LittleGateGuanQuan.renderActor1(X, Y + 3);
				// GotoLittleGateMenu leaves Virtue[3] false, so this actor is drawn only after
				// something sets that flag.
				if (Game.GateMenuJianBian.Virtue[3]) Game.GateMenuJianBian.renderActor1(X, Y + 3);
			}
			// The UI image is treated as nine equal columns, and NUM picks one. For example, a
			// 180-wide image with NUM 4 gives a 20-wide cell starting at x 80. NUM must be 0 to 8
			// to stay inside.
			wlbPaint.drawClipImage(g2,  Game.img_LittleGateMenuUI[2], X, Game.img_LittleGateMenu[2].getHeight()/2+Y-14, Game.img_LittleGateMenuUI[2].getWidth()*NUM/9, 0, Game.img_LittleGateMenuUI[2].getWidth()/9, Game.img_LittleGateMenuUI[2].getHeight(), 3);
			// XIXI is the number of stars shown, up to three: left, lower middle, right.
			if (XIXI >= 1) Game.LittleGate_XingXing_Liang[0].renderActor1(X - 50 - 1, Y + 90);
			if (XIXI >= 2) Game.LittleGate_XingXing_Liang[1].renderActor1(X + 1, Y + 116);
			if (XIXI >= 3) Game.LittleGate_XingXing_Liang[2].renderActor1(X + 50 + 2, Y + 90 - 1);
	 }else{
			wlbPaint.drawImageFull(g2,  Game.img_LittleGateMenu[1],  X, Y,  17);	
			wlbPaint.drawClipImage(g2,  Game.img_LittleGateMenuUI[1], X,  Game.img_LittleGateMenu[1].getHeight()/2+Y-14, Game.img_LittleGateMenuUI[1].getWidth()*NUM/9, 0, Game.img_LittleGateMenuUI[1].getWidth()/9, Game.img_LittleGateMenuUI[1].getHeight(), 3);
		}
   }

/*
 * Drives the gate menu (four gates) and the little-gate menu (a 3x3 grid per gate), with progress
 * kept in LittleGate_Data.
 */

	public static void OpenGate(int Gate, int LittleGate){
			LittleGate_Data[Gate][LittleGate][0]=1;
	}
	/**
	 * Stars only ever rise. A lower Point leaves the stored value as it is, and the value is
	 * narrowed to short.
	 */
	public static void setXingXing(int Gate, int LittleGate, int Point){
		if (LittleGate_Data[Gate][LittleGate][1]<Point) {
			LittleGate_Data[Gate][LittleGate][1]=(short)Point;
		}
	}
	public static void LoadLittleGate_Data() {
		if (LittleGate_Data == null) {
			LittleGate_Data = null;
			// Default layout is 4 gates by 9 little gates, with only the first little gate
			// unlocked before the saved data is loaded.
			short[][][] LittleGate_Data_temp = new short[4][9][2];
			LittleGate_Data_temp[0][0][0] = 1;
			LittleGate_Data = LittleGate_Data_temp;
			GameData.loadLittleGate();
		} else {
			GameData.loadLittleGate();
		}
		// Deep copy, so later writes to LittleGate_Data do not reach this snapshot. LittleGateMenu
		// compares the two to play the unlock and star animations.
		LittleGate_Data_Temp = new short[LittleGate_Data.length][][];
		for (int i = 0; i < LittleGate_Data_Temp.length; i++) {
			LittleGate_Data_Temp[i] = new short[LittleGate_Data[i].length][];
			for (int j = 0; j < LittleGate_Data_Temp[i].length; j++) {
				LittleGate_Data_Temp[i][j] = new short[LittleGate_Data[i][j].length];
				for (int k = 0; k < LittleGate_Data_Temp[i][j].length; k++) {
					LittleGate_Data_Temp[i][j][k] = LittleGate_Data[i][j][k];
				}
			}
		}
		IsNextGate = false;
		// Each row holds three ascending thresholds, always starting at 0, indexed
		// [gate][littleGate].
		Point_Data = new short[][][] {
			{ {0, 1, 2}, {0, 1, 2}, {0, 90, 110}, {0, 110, 150},
			  {0, 150, 180}, {0, 170, 200}, {0, 200, 220}, {0, 230, 270},
			  {0, 260, 300}, },
			{ {0, 220, 250}, {0, 220, 270}, {0, 220, 300}, {0, 220, 320},
			  {0, 220, 350}, {0, 220, 350}, {0, 220, 370}, {0, 220, 380},
			  {0, 220, 385}, },
			{ {0, 220, 230}, {0, 230, 250}, {0, 240, 270}, {0, 240, 270},
			  {0, 250, 280}, {0, 260, 290}, {0, 270, 290}, {0, 280, 300},
			  {0, 350, 370}, },
			{ {0, 290, 300}, {0, 280, 290}, {0, 300, 330}, {0, 340, 360},
			  {0, 350, 360}, {0, 360, 380}, {0, 370, 380}, {0, 380, 390},
			  {0, 390, 410}, },
		};
	}
	public static void SaveLittleGate_Data() {
		GameData.saveLittleGate();
	}

	/**
	 * Runs once per frame. After the screen effect ends, it returns to the gate menu, or moves on
	 * to the next gate if a pass flag is still set.
	 */
	public void LittleGateMenu() {
		if (wlbScreenEffect.getIsScreenEffectOver()) {
			wlbPaint.clearRect(g2, 0);
			if (!IsPassABarrier && !IsPassABarrier1 && !IsPassABarrier2) {
				GotoGateMenu();
			} else {
				RemoveLittleGateMenuImage();
				GateMenu_Index++;
				LittleGate_index = 0;
				if (LittleGate_index >= 8 && GateMenu_Index >= 3) {
					LittleGate_index = 8;
					IsPassABarrier = false;
				}
				GotoLittleGateMenu();
			}
			return;
		}
		wlbPaint.drawImageFull(g2, img_LittleGateMenuBack, 0, 0, 0);
		wlbPaint.drawImageFull(g2, img_LittleGateMenu[0], 0, 0, 0);
		int H = 3, YY = 160, wwwww = 150, hhhhh = 190;
		// The button for index j*3+i sits at x = width/2 + (i-1)*150, y = 160 + j*190. For
		// example, index 5 gives row 1, column 2: width/2+150, 350.
		for (int j = 0; j < H; j++) {
			DrawGatebutton(j*3+0, width/2-wwwww, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+0][1],
					LittleGate_Data[GateMenu_Index][j*3+0][0] != 0);
			DrawGatebutton(j*3+1, width/2, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+1][1],
					LittleGate_Data[GateMenu_Index][j*3+1][0] != 0);
			DrawGatebutton(j*3+2, width/2+wwwww, YY+j*hhhhh,
					LittleGate_Data[GateMenu_Index][j*3+2][1],
					LittleGate_Data[GateMenu_Index][j*3+2][0] != 0);
		}
		if (IsPassABarrier2) {
			IsPassABarrier2 = false;
		}
		DarwLR(1, 2);
		Shou_index++;
		if (Shou_index > 2) Shou_index = 0;

		// Input is ignored while a screen transition runs.
		if (wlbScreenEffect.IsScreenEffect()) {
			return;
		}
		// Plays one star animation, then bumps the snapshot by one star so it catches up with the
		// saved data. If the last little gate is already unlocked with a star, the flag clears at
		// once.
		if (IsPassABarrier) {
			if (LittleGate_Data[GateMenu_Index][8][0] != 0 && LittleGate_Data[GateMenu_Index][8][1] >= 1) {
				IsPassABarrier = false;
				return;
			}
			GateMenuJianBian.Virtue[3] = true;
			if (GateMenuJianBian.checkAnimEnd()) {
				GateMenuJianBian.Virtue[3] = false;
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][1]++;
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] = LittleGate_Data[GateMenu_Index][LittleGate_index][0];
				IsPassABarrier = false;
			}
			return;
		}
		if (IsPassABarrier1) {
			// Unlock animation plays only when the snapshot is still locked but the data is
			// unlocked. The next frame finds the two equal and clears the flag.
			if (LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] < LittleGate_Data[GateMenu_Index][LittleGate_index][0]) {
				LittleGate_Data_Temp[GateMenu_Index][LittleGate_index][0] = LittleGate_Data[GateMenu_Index][LittleGate_index][0];
				LittleGateLock_X = 10;
				LittleGateLock_Y = -10;
				if (LittleGate_index % 3 == 0) {
					LittleGateLock1_X = width/2-wwwww;
					LittleGateLock2_X = width/2-wwwww;
					LittleGateDao_X = width/2-wwwww;
				} else if (LittleGate_index % 3 == 1) {
					LittleGateLock1_X = width/2;
					LittleGateLock2_X = width/2;
					LittleGateDao_X = width/2;
				} else if (LittleGate_index % 3 == 2) {
					LittleGateLock1_X = width/2+wwwww;
					LittleGateLock2_X = width/2+wwwww;
					LittleGateDao_X = width/2+wwwww;
				}
				// Row is LittleGate_index/3. For example, index 7 gives y = 160+2*190 = 540, with
				// the two lock layers and the blade 5 and 15 pixels lower.
				LittleGateLock1_Y = LittleGate_index/3*hhhhh+YY;
				LittleGateLock2_Y = LittleGate_index/3*hhhhh+YY+5;
				LittleGateDao_Y = LittleGate_index/3*hhhhh+YY+15;
				return;
			}
			IsPassABarrier1 = false;
			return;
		}
		if (IsPassABarrier2) {
			IsPassABarrier2 = false;
			return;
		}
		for (int j = 0; j < H; j++) {
			for (int i = 0; i < 3; i++) {
				// Touch boxes are 140x140 at the same centres as the drawn buttons.
				if (wlbTouch.IsReleased(width/2-wwwww+i*wwwww, j*hhhhh+YY, 140, 140, 17)) {
					wav[10].playWAV(false);
					LittleGate_index = j*3+i;
					// Locked buttons only play the click sound.
					if (LittleGate_Data[GateMenu_Index][LittleGate_index][0] == 1) {
						// Without GameData.OpenGate, the third little gate of gate 0 shows the
						// purchase message. Once that little gate is unlocked, every button does.
						if (!GameData.OpenGate && GateMenu_Index == 0 && LittleGate_index == 2) {
							wlbMessBuy.setMessageBuy(0);
						} else if (!GameData.OpenGate && LittleGate_Data[0][2][0] != 0) {
							wlbMessBuy.setMessageBuy(0);
						} else {
							// Level id is 1-based gate*100 + little gate. Gate index 1 with little
							// index 3 gives 204.
							int lv = (GateMenu_Index+1)*100 + (LittleGate_index+1);
							RemoveLittleGateMenuImage();
							Points = 0;
							ScriptControl.setGoMap(lv, 0, 0, 0);
							wlbHeroPop.InitHeroskill_BAG();
						}
					}
					break;
				}
			}
		}
		if (wlbTouch.IsReleased(0, height, 140, 140, 36)) {
			gotoRightMenu();
			wav[10].playWAV(false);
			return;
		}
		if (wlbTouch.IsReleased(width, height, 140, 140, 40)) {
			// Closing the screen leads back through the branch at the top once the effect ends.
			wlbScreenEffect.setScreenClose();
			wav[10].playWAV(false);
		}
	}

	public void removeGateMenu() {
		removeAllGateMenu();
		GateMenu = null;
		GateMenuDaoGuang = null;
		GateMenuHero = null;
		GateMenuGuangQuan = null;
		img_MenuGateUI = null;
	}
	public static void GotoGateMenu() {
		RemoveCover();
		RemoveLittleGateMenuImage();
		IsGotoLittleGate = false;

		// The gate list is built once, from rows 0-3 of GateMenu_XY_TOP, and then reused.
		if (getGateMenuMax() == 0) {
			removeAllGateMenu();
			addGateMenu(GateMenu_XY_TOP[0][0], GateMenu_XY_TOP[0][1], GateMenu_XY_TOP[0][2]);
			addGateMenu(GateMenu_XY_TOP[1][0], GateMenu_XY_TOP[1][1], GateMenu_XY_TOP[1][2]);
			addGateMenu(GateMenu_XY_TOP[2][0], GateMenu_XY_TOP[2][1], GateMenu_XY_TOP[2][2]);
			addGateMenu(GateMenu_XY_TOP[3][0], GateMenu_XY_TOP[3][1], GateMenu_XY_TOP[3][2]);
		}

		
		GateMenu = null;
		GateMenu = new headActor[4];
		// A gate is selectable when any of its little gates is unlocked. IsGateMenu needs at least
		// LittleGate_Data.length entries.
		for (int i = 0; i < LittleGate_Data.length; i++) {
			IsGateMenu[i] = false;
			for (int j = 0; j < LittleGate_Data[i].length; j++) {
				if (LittleGate_Data[i][j][0] == 1) {
					IsGateMenu[i] = true;
					break;
				} 
			}
		}
		for (int i = 0; i < GateMenu.length; i++){
			GateMenu[i] = new headActor();
			// Actor states per gate i: i is normal, i+4 pressed, i+8 selected, i+12 locked.
			GateMenu[i].initProperty(29, i, false, width/2, height/2);
			if (IsGateMenu[i]) {
				GateMenu[i].gotoState(i, true);
			}else
				GateMenu[i].gotoState(i+12, true);
			GateMenu[i].Virtue[3] = true;
		}
		GateMenuDaoGuang = new headActor();
		GateMenuDaoGuang.initProperty(4, 0, false, width/2, height/2);
		GateMenuDaoGuang.gotoState(1, true);
		GateMenuDaoGuang.Virtue[3] = false;
		GateMenuHero = new headActor();
		GateMenuHero.initProperty(42, 0, false, width/2, height/2);
		GateMenuHero.gotoState(1, true);
		GateMenuHero.Virtue[3] = true;

		GateMenuGuangQuan = new headActor();
		GateMenuGuangQuan.initProperty(29, 17, false, width / 2, height / 2);
		GateMenuGuangQuan.gotoState(17, true);


		GateMenuGuangQuan.Virtue[3] = true;
		
		initGateMenuImage();
		
		MainState = 29;
		GateMenuY_index = -240;
		GateMenuY_SP = 50;
		wlbFlutterEffect.InitFeather(0);
		
	}
	public static void removeAllGateMenu() {
		V_GateMenu.removeAllElements();
	}
	public static void addGateMenu(int X, int Y, int Gate) {
		// The inner class needs an enclosing instance, so Demo.game must be set before this is
		// called.
		GateMenu temp = Demo.game.new GateMenu(X, Y, Gate);
		V_GateMenu.addElement(temp);
	}
	public static GateMenu getGateMenu(int V_GateMenu_ID) {
		return (GateMenu) V_GateMenu.elementAt(V_GateMenu_ID);
	}
	public static void setGateMenu_X(int V_GateMenu_ID, int X) {
		getGateMenu(V_GateMenu_ID).GateMenu_X = X;
	}
	public static void setGateMenu_Y(int V_GateMenu_ID, int Y) {
		getGateMenu(V_GateMenu_ID).GateMenu_Y = Y;
	}
	public static void setGateMenu_Gate(int V_GateMenu_ID, int Gate) {
		getGateMenu(V_GateMenu_ID).GateMenu_Gate = Gate;
	}
	public static int getGateMenuMax() {
		return V_GateMenu.size() ;
	}
	public void GateMenu() {
		// GateMenuY_index swings around 0, and the speed is divided by 3 at each crossing: 50, 16,
		// 5, 1, then 0, after which it stops moving.
		if (ISGateMenuY) {
			GateMenuY_index+=GateMenuY_SP;
			if (GateMenuY_index >0) {
				ISGateMenuY = false;
				GateMenuY_SP/=3;
			}
		} else {
			GateMenuY_index-=GateMenuY_SP;
			if (GateMenuY_index<0) {
				GateMenuY_SP/=3;
				ISGateMenuY = true;
			}
		}
		wlbPaint.drawImageFull(g2, img_MenuGateUI[0], 0, 0,0);
		int X = width/2, Y = 90, H = 105;
		// Ends as the last selectable gate, where the glow ring is drawn.
		int wlb1 = 0;
		for (int i = 0; i < GateMenu.length; i++) {
			GateMenu[i].renderActor1(X, i*H+Y);
			if (IsGateMenu[i]) {
				wlb1 = i;
			}
		}
		if (GateMenuDaoGuang.Virtue[3]) {
			GateMenuDaoGuang.renderActor1(X, GateMenu_Index*H+Y);
		}
		if (GateMenuGuangQuan.Virtue[3]) {
			GateMenuGuangQuan.renderActor1(X, wlb1*H+Y);
		}
		GateMenuHero.renderActor1(X+100, height-200);
		if (!IsGotoLittleGate) {
			for (int i = 0; i < GateMenu.length; i++) {
				if (IsGateMenu[i]) {
					// The hit row spans the full width, H tall, starting 52 above the row centre.
					if (wlbTouch.IsReleased(0, i*H+Y-52, width, H)) {
						wav[19].playWAV(false);
						GateMenu_Index = i;
						GateMenu[i].gotoState(i+8, false);
						IsGotoLittleGate = true;
						GateMenuDaoGuang.Virtue[3] = true;
						GateMenuGuangQuan.Virtue[3] = false;
						break;
					}
					else if (wlbTouch.IsPressed(0, i*H+Y-52, width, H)) {
						GateMenu_Index = i;
						if (GateMenu[i].ActorState != i+4) {
							GateMenu[i].gotoState(i+4, false);
						}
					} 
					else {
						if (GateMenu[i].ActorState != i) {
							GateMenu[i].gotoState(i, false);
						}
					}
				} else {
					if (GateMenu[i].ActorState != i+12) {
						GateMenu[i].gotoState(i+12, false);
					}
				}
			}

		}else {
			if (GateMenuDaoGuang.checkAnimEnd()) {
				GateMenuDaoGuang.Virtue[3] = false;
			}
			// After the selected animation ends, Isinset decides whether gotoinset runs before the
			// little-gate menu.
			if (GateMenu[GateMenu_Index].checkAnimEnd()) {
				if (!Isinset[GateMenu_Index]) {
					removeGateMenu();
					
					gotoinset();
				} else {
					removeGateMenu();
					GotoLittleGateMenu();
				}
			}
		}
		
		Shou_index++;
		if (Shou_index > 2) Shou_index = 0;

		wlbFlutterEffect.drawFeather();
		if (wlbTouch.IsReleased(width/2, height, 100, 100, 33)) {
			gotoAchieve();
			wav[10].playWAV(false);
		}
		else if (wlbTouch.IsReleased(0,height, 100, 100, 36)) {
			gotoRightMenu();
			wav[10].playWAV(false);
		} else if (wlbTouch.IsReleased(width,height, 100, 100, 40)) {
			removeGateMenu();
			returnMenu();
			wav[10].playWAV(false);
		}
		DarwLR(1, 14, 2);
	}
	public static void DarwLR(int Left,int Right) {
		// Passes -1 as the middle argument.
		DarwLR(Left, -1,Right);
	}

/*
 * Win and failure result screens drawn over the frozen game map, plus the shared left, middle and
 * right soft-key buttons.
 */

	/***绘制左中右菜单按钮**/
	public static void DarwLR(int Left,int Z,int Right){
		int an=-1;
		// Only one button counts as pressed per frame, checked left, then middle, then right.
		if(wlbTouch.IsPressed(0,height,100,100,36))an=0;
		else if(wlbTouch.IsPressed(width/2,height,100,100,33))an=1;
		else if(wlbTouch.IsPressed(width,height,100,100,40))an=2;

		// A pressed button uses the animation state 16 above its normal one.
		int An_NUM=16;//按下后+16
		// Passing -1 for a button hides it and skips its touch handling.
		if(Left!=-1){
		if(an==0){
			// gotoState is called only when the state changes, so a held or idle button does not
			// restart its animation every frame.
			if(Left+An_NUM!=Left_Menu.ActorState)
				Left_Menu.gotoState(Left+An_NUM,true);				
		}
		else{
			if(Left != Left_Menu.ActorState)Left_Menu.gotoState(Left,true); 
		}
		Left_Menu.renderActor1(40,height-40);
		}
		if(Right!=-1){
		if(an==2){
			if(Right+An_NUM!=Right_Menu.ActorState)
				Right_Menu.gotoState(Right+An_NUM,true);
		}
		else if(Right != Right_Menu.ActorState)
			Right_Menu.gotoState(Right,true); 
		Right_Menu.renderActor1(width-40,height-40);}
		if(Z!=-1){
		if(an==1){
			if(Z+An_NUM!=Zhong_Menu.ActorState)
				Zhong_Menu.gotoState(Z+An_NUM,true);					
		}			
		else if(Z != Zhong_Menu.ActorState)
			Zhong_Menu.gotoState(Z,true); 

		Zhong_Menu.renderActor1(width/2,height-40);
		}		
	}
	/**
	 * Enters the win screen (state 31). Loads panel art and actors, unlocks the next level, stores
	 * stars, adds money, activates achievements, saves and uploads the record.
	 */
	public void GotoWin(){		
		//成就
		Achieve_TJ[0]++;//完成关卡
		MainState=31;
		//背景
		Img_ShopBack=new Image[4];
		for(int i=0;i<Img_ShopBack.length;i++){
			if(Img_ShopBack[i]==null)
				Img_ShopBack[i]=DAET.LoadImage("/UI/ui"+i+".png");			
		}
		
		//数字
		Img_Win=new Image[4];
		for(int i=0;i<Img_Win.length;i++){
			if(Img_Win[i]==null)
				Img_Win[i]=DAET.LoadImage("/UI/WinUI/ui"+i+".png");		
		}
		WinState=0;
		//星星
		Win_Xing=null;
		Win_Xing=new headActor[3];
		for(int i=0;i<Win_Xing.length;i++){
			Win_Xing[i]=new headActor();
			Win_Xing[i].initProperty( 45, i+3,false,width/2,height/2);
			Win_Xing[i].gotoState(i+3,true);
			Win_Xing[i].Virtue[3]=false;
		}
		//按钮
		Win_Menu=new headActor[3];
		Win_Menu[0]=new headActor();
		Win_Menu[0].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[0].gotoState(9, true);
		Win_Menu[1]=new headActor();
		Win_Menu[1].initProperty( 2, 0,false,width/2,height/2);
		Win_Menu[1].gotoState(0, true);
		Win_Menu[2]=new headActor();
		Win_Menu[2].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[2].gotoState(12, true);
		//动画
		//星星扩散 背景
		Win_Xing_AN=null;
		Win_Xing_AN=new headActor[3];
		for(int i=0;i<Win_Xing_AN.length;i++){
			Win_Xing_AN[i]=new headActor();
			Win_Xing_AN[i].initProperty( 23, i+2,false,width/2,height/2);
			Win_Xing_AN[i].gotoState(i+2,true);
			Win_Xing_AN[i].Virtue[3]=true;
		}
		//GO
		Win_CG=new headActor();
		Win_CG.initProperty( 37, 0,false,width/2,height/2);
		Win_CG.gotoState(0, true);
		Win_CG.Virtue[3]=false;
		
		//成就弹出
		Win_achieve=null;
		Win_achieve=new headActor();
		Win_achieve.initProperty( 2, 2,false,width/2,height/2);
		Win_achieve.gotoState(2, true);
		Win_achieve.Virtue[3]=false;
		//进入下一关
		int GateTemp=GateMenu_Index;
		int LittleGateTemp=LittleGate_index+1;
		// Each gate has 9 little gates (0..8). After index 8 the next level is little gate 0 of
		// the next gate. Only gates 0..3 exist, so nothing is unlocked after the last one.
		if(LittleGateTemp>=9){//关卡循环
			GateTemp++;
			LittleGateTemp=0;
		}
		if(GateTemp<4)
			OpenGate(GateTemp,LittleGateTemp);
		//记录分数   次数
		int P=Points;
		// The thresholds in Point_Data[..][..][0..2] are compared with strict >, so a score equal
		// to a threshold does not earn that star. When a threshold is passed, P becomes a star
		// count from 1 to 3.
		if(P>Point_Data[GateMenu_Index][LittleGate_index][2]){
			Achieve_TJ[1]++;
			System.out.println("Achieve_TJ[1] = "+Achieve_TJ[1]);
			P=3;
		}
		else if(P>Point_Data[GateMenu_Index][LittleGate_index][1])
			P=2;
		else if(P>Point_Data[GateMenu_Index][LittleGate_index][0])
			P=1;
		setXingXing(GateMenu_Index,LittleGate_index,P);
		SaveLittleGate_Data();
		
		//加钱
				int m=Points*1;
	    	wlbBAG.AddMoney(m);
	    	//统计星星总数
	    	int XING=0;
	    	for(int i=0;i<LittleGate_Data.length;i++){
	    		for(int j=0;j<LittleGate_Data[i].length;j++){
	    			XING+=LittleGate_Data[i][j][1];
	    		}
	    	}

        	// The panel starts above the screen and slides down in Win().
        	Win_Y=-240;
        	WinPoints=0;
        	// The count-up in Win() starts at the ones digit and needs WinPoints_Temp to be 1
        	// here.
        	WinPoints_Temp=1;
        	ShuangBeiTime=0;
        	//找存在的成就、添加
        	for(int i=0;i<Achieve_Date.length;i++){
        		if(Achieve_Date[i][3]==0)
        			AchieveActivate(i);
        	}

        	setPointsTop(XING);
        	GameData.saveGame(0);
        	//上传用户记录
        	A5UserRecordData data2i = new A5UserRecordData();
	        data2i.addData("最高分", String.valueOf(Points));
	        data2i.addData("玩到的最后的关卡", String.valueOf(gate));
	        A5Lib.A5Community.uploadData( data2i);
        	PlaySound(3);


	}
	/**
	 * Drops win screen resources and resets the count-up so the next GotoWin starts fresh.
	 */
	public void RemoveWin(){
		Img_Win=null;
		Img_ShopBack=null;
		
		Win_Xing=null;
		Win_Menu=null;
		Win_Xing_AN=null;
		Win_CG=null;
		Win_achieve=null;
		
		WinPoints=0;
		WinPoints_Temp=1;
	}
	/**
	 * Per-frame win screen. It draws the map and panel, then steps through WinState: 0 slide in, 1
	 * title animation, 2 score count-up, 3–6 stars one by one, 7–8 achievement popup, 9 wait for
	 * buttons, 10 leave after the screen close effect.
	 */
	public void Win()
	{		
		Actor HeroA = act[HeroPoint];
		HeroA.moveControl(false);
		MAP.SHOW_MAP(GameScreen.CameraX,GameScreen.CameraY , g2);
		gs.showActor();
		//背景
		wlbPaint.drawImageFull(g2, Img_ShopBack[0], width/2+Win_X,height/2+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[2], width/2+Win_X,height/2+55+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[3], width/2+Win_X-80,height/2+55+Win_Y, 3);
		//扩散背景
		if(Win_Xing_AN[0].Virtue[3])
			Win_Xing_AN[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing_AN[1].Virtue[3])
			Win_Xing_AN[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing_AN[2].Virtue[3])
		 Win_Xing_AN[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//星星
		if(Win_Xing[0].Virtue[3])
			Win_Xing[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing[1].Virtue[3])
			Win_Xing[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing[2].Virtue[3])
			Win_Xing[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//CG
		if(Win_CG.Virtue[3])
			Win_CG.renderActor1(width/2+Win_X,height/2+Win_Y-50);
		//按钮
		Win_Menu[0].renderActor1(width/2+Win_X-120,height/2+Win_Y+160);
		Win_Menu[1].renderActor1(width/2+Win_X,height/2+Win_Y+160);
		Win_Menu[2].renderActor1(width/2+Win_X+120,height/2+Win_Y+160);
		//数字
		if(WinState>=2)
	    wlbPaint.drawNum_16(g2, Img_Win[1], WinPoints, width/2+Win_X+30,height/2+Win_Y+55, 3);
		//成就
		if(Win_achieve.Virtue[3]&&Win_achieve.ActorState==2)
			Win_achieve.renderActor1(width/2+Win_X,height/2+Win_Y-5);
		//面板下移
		if(WinState==0){
			// The panel starts at -240 and drops 40 per frame. It passes 0 on the 7th frame and is
			// clamped there.
			Win_Y+=40;
			if(Win_Y>0){
				Win_Y=0;
				WinState=1;
				Win_CG.Virtue[3]=true;
				UsedMethods.Translate(0, 4);
				
			}
		}
		else if(WinState==1){
			if(Win_CG.checkAnimEnd()){				
				Win_CG.gotoState(1,true);
				Win_CG.Virtue[3]=true;
				WinState=2;
				wav[9].playWAV(false);
			}
		}
		//递增
		else if(WinState==2){
			// Counts WinPoints up one decimal digit at a time, lowest first, one step per frame.
			// For Points=305: +1 five times to 5, the tens match so move on, then +100 three times
			// to 305. Once the digit place passes the last digit and WinPoints equals Points, it
			// moves to state 3. With Points=0 this happens on the first frame.
			if(WinPoints%(WinPoints_Temp*10)/WinPoints_Temp<Points%(WinPoints_Temp*10)/WinPoints_Temp)
				WinPoints+=WinPoints_Temp;
			else{
				WinPoints_Temp*=10;
				if(WinPoints==Points)
				{
					WinState=3;
					WinPoints_Temp=1;
					wav[9].Stop();
				}
			}
		}
		//星星依次出现
		else if(WinState==3){			
			// The stars shown come from the star count stored in LittleGate_Data[..][..][1], the
			// same field that is summed into XING.
			if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=1){
				Win_Xing[0].Virtue[3]=true;
				WinState=4;
				wav[3].playWAV(false);
			}
			else
				WinState=7;
		}
		else if(WinState==4){
			if(Win_Xing[0].checkAnimEnd()){
				Win_Xing[0].gotoState(9,true);
				if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=2){
					Win_Xing[1].Virtue[3]=true;
					wav[4].playWAV(false);
					WinState=5;
				}
				else
					WinState=7;
			}
		}
		else if(WinState==5){			
			if(Win_Xing[1].checkAnimEnd()){
				Win_Xing[1].gotoState(10,true);
				if(LittleGate_Data[GateMenu_Index][LittleGate_index][1]>=3){
					Win_Xing[2].Virtue[3]=true;
					WinState=6;
					wav[5].playWAV(false);
				}
				else
					WinState=7;
			}
		}
		else if(WinState==6){
			if(Win_Xing[2].checkAnimEnd()){
				Win_Xing[2].gotoState(11,true);
				WinState=7;
			}
		}
		//检测 成就 弹出
		else if(WinState==7){
			Win_achieve.Virtue[3]=false;
			
        	boolean Iswlb=false;
        	for(int i=0;i<Achieve_Date.length;i++){
        		if(Achieve_Date[i][3]==1){
        			Iswlb=true;//说明已激活成就
        			break;
        		}
        	}
        	if(Iswlb){
        		Win_achieve.Virtue[3]=true;
				WinState=8;
				wav[12].playWAV(false);
        	}
        	else
        		WinState=9;
		}
		//成就弹出效果
		else if(WinState==8){ 
			if(Win_achieve.checkAnimEnd()){	
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
			}
			else if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();				
				//下一关
				if(GameData.OpenGate||LittleGate_Data[0][2][0]==0){
					LittleGate_index++;
					// Same advance as in GotoWin. Past the last gate, the indices are clamped back
					// to 3/8 and the screen closes instead of loading a level.
					if(LittleGate_index>8){
						LittleGate_index=0;
						GateMenu_Index++;
					}
						if(GateMenu_Index>3){
							GateMenu_Index=3;
							LittleGate_index=8;
							
							wlbScreenEffect.setScreenClose();
							wav[10].playWAV(false);
							WinState=10;
						}
						else{
				        //游戏画面 开始   
						int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
						RemoveWin();
				    	ActorData.removeAnim();
						wav[10].playWAV(false);
						Points=0;
						ScriptControl.setGoMap(lv, 0, 0, 0);
												
						wlbHeroPop.InitHeroskill_BAG();
						}
				}
				else
					wlbMessBuy.setMessageBuy(0);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X,height/2+Win_Y+160, 100, 100,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
				gotoAchieve();
				wav[10].playWAV(false);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				Win_Menu[1].gotoState(1,true);
				Win_achieve.Virtue[3]=false;
				wav[13].playWAV(false);
				WinState=9;
				GameData.saveAchieve();
				

				wlbScreenEffect.setScreenClose();
				WinState=10;
				wav[10].playWAV(false);
			}
		}
		else if(WinState==9){
			if(A5Lib.A5Community.needsSubmitScoreOnExit()){
 			   A5Lib.A5Community.submitScore( new A5GameScoreData( Points));
 		   }
 		   A5Lib.A5Community.submitChallengeScore( new A5ChallengeScoreData( Points));
 		   A5Lib.A5Community.clearChallengeState();

			if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){
				if(GameData.OpenGate||LittleGate_Data[0][2][0]==0){
			//下一关
			LittleGate_index++;
			if(LittleGate_index>8){
				LittleGate_index=0;
				GateMenu_Index++;
			}
				if(GateMenu_Index>3){
					GateMenu_Index=3;
					LittleGate_index=8;				
					
					wlbScreenEffect.setScreenClose();
					wav[10].playWAV(false);
					WinState=10;
				}
				else{
		        //游戏画面 开始   
				int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
				RemoveWin();
		    	ActorData.removeAnim();
				wav[10].playWAV(false);
				Points=0;
				ScriptControl.setGoMap(lv, 0, 0, 0);
										
				wlbHeroPop.InitHeroskill_BAG();
				}
				}
				else
					wlbMessBuy.setMessageBuy(0);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X,height/2+Win_Y+160, 100, 100,3)){
				gotoAchieve();
				wav[10].playWAV(false);
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				
		    	wlbScreenEffect.setScreenClose();
				WinState=10;
				wav[10].playWAV(false);
			}
			if(DO_KEY(49184)){
				
		    	wlbScreenEffect.setScreenClose();
				wav[10].playWAV(false);
				WinState=10;
			}
					
		}
		else if(WinState==10){
			if(wlbScreenEffect.getIsScreenEffectOver()){
				RemoveWin();
				ActorData.removeAnim();
				// After the last little gate of a gate, return to the gate menu. Otherwise return
				// to the little-gate menu.
				if (LittleGate_index + 1 >= 9)
					GotoGateMenu();
				else
					GotoLittleGateMenu();
				PlaySound(0);
				IsNextGate=true;
			}
		}
	}
	//////////////////////////失败后退出画面
	/**
	 * Enters the failure screen (state 32) with two buttons and the same sliding panel as the win
	 * screen.
	 */
	public static void GotoDie(){
		MainState=32;
		Img_Over=new Image[2];
		for(int i=0;i<Img_Over.length;i++){
			if(Img_Over[i]==null)
				Img_Over[i]=DAET.LoadImage("/UI/dieUI/ui"+i+".png");			
		}
		//动画
		//星星扩散 背景
		Win_Xing_AN=null;
		Win_Xing_AN=new headActor[3];
		for(int i=0;i<Win_Xing_AN.length;i++){
			Win_Xing_AN[i]=new headActor();
			Win_Xing_AN[i].initProperty( 23, i+2,false,width/2,height/2);
			Win_Xing_AN[i].gotoState(i+2,true);
			Win_Xing_AN[i].Virtue[3]=true;
		}
		
		Img_ShopBack=new Image[4];
		for(int i=0;i<Img_ShopBack.length;i++){
			if(Img_ShopBack[i]==null)
				Img_ShopBack[i]=DAET.LoadImage("/UI/ui"+i+".png");			
		}
		//按钮
		Win_Menu=new headActor[2];
		Win_Menu[0]=new headActor();
		Win_Menu[0].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[0].gotoState(12, true);
		Win_Menu[1]=new headActor();
		Win_Menu[1].initProperty( 40, 9,false,width/2,height/2);
		Win_Menu[1].gotoState(15, true);
		PlaySound(4);//失败音乐
		Win_X=0;
		Win_Y=-240;
		WinState=0;
		Die_SB=new headActor();
		Die_SB.initProperty( 23, 0,false,width/2,height/2);
		Die_SB.gotoState(0, true);
		Die_SB.Virtue[3]=false;
	}
	public void removeDie(){
		Die_SB=null;
		Img_Over=null;
		Img_ShopBack=null;		
		Win_Xing_AN=null;
		Win_Menu=null;
	}
	/**
	 * Per-frame failure screen. State 0 slides the panel in, 1 plays the title animation, 2 waits
	 * for a button. Left closes the screen, right restarts this level.
	 */
	public void Die()
	{    	
		Actor HeroA = act[HeroPoint];
		HeroA.moveControl(false);
		MAP.SHOW_MAP(GameScreen.CameraX,GameScreen.CameraY , g2);
		gs.showActor();
		//背景
		wlbPaint.drawImageFull(g2, Img_ShopBack[0], width/2+Win_X,height/2+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[2], width/2+Win_X,height/2+55+Win_Y, 3);
		wlbPaint.drawImageFull(g2, Img_ShopBack[3], width/2+Win_X-80,height/2+55+Win_Y, 3);
		
		//扩散背景
		if(Win_Xing_AN[0].Virtue[3])
			Win_Xing_AN[0].renderActor1(width/2+Win_X-120,height/2+Win_Y-130);
		if(Win_Xing_AN[1].Virtue[3])
			Win_Xing_AN[1].renderActor1(width/2+Win_X,height/2+Win_Y-130-20);
		if(Win_Xing_AN[2].Virtue[3])
		 Win_Xing_AN[2].renderActor1(width/2+Win_X+120,height/2+Win_Y-130);
		//CG
		if(Die_SB.Virtue[3])
			Die_SB.renderActor1(width/2+Win_X,height/2+Win_Y-50);
		//数字
	    wlbPaint.drawNum_16(g2, Img_Over[1], Points, width/2+Win_X+30,height/2+Win_Y+55, 3);
		//按钮
		Win_Menu[0].renderActor1(width/2+Win_X-120,height/2+Win_Y+160);
		Win_Menu[1].renderActor1(width/2+Win_X+120,height/2+Win_Y+160);

		if(WinState==0){
			Win_Y+=40;
			if(Win_Y>0){
				Win_Y=0;
				WinState=1;
				UsedMethods.Translate(0, 4);
				Die_SB.Virtue[3]=true;		
				wav[8].playWAV(false);//失败音乐

			}
		}
		else if(WinState==1){
			if(Die_SB.checkAnimEnd()){
				Die_SB.gotoState(1,true);
				WinState=2;
			}
		}
		else if(WinState==2){
			if(wlbTouch.IsReleased(width/2+Win_X-120,height/2+Win_Y+160, 80, 80,3)){				
				wlbScreenEffect.setScreenClose();
				wav[10].playWAV(false);
				WinState=3;
			}
			else if(wlbTouch.IsReleased(width/2+Win_X+120,height/2+Win_Y+160, 80, 80,3)){
				//重新进入本关
				wav[10].playWAV(false);
				// Reloads the same level using the one-based id, e.g. gate 0, little gate 2 gives
				// 103.
				int lv=(GateMenu_Index+1)*100+(LittleGate_index+1);
				removeDie();
		    	ActorData.removeAnim();
		    	
				Points=0;
				ScriptControl.setGoMap(lv, 0, 0, 0);
											
				wlbHeroPop.InitHeroskill_BAG();
				// Counts each retry after a death.
				Achieve_TJ[12]++;//关卡死亡的次数
			}
		}
		// Checked every frame whatever the WinState, and leads back to the little-gate menu.
		if(wlbScreenEffect.getIsScreenEffectOver()){
			removeDie();
			ActorData.removeAnim();
			GotoLittleGateMenu();
			PlaySound(0);

		}
	}

/*
 * Game-state screens for achievements, the pre-gate countdown, teaching pages and insets; each
 * screen is entered by setting MainState and left by restoring or replacing it.
 */

	/**
	 * Remembers the current screen so closing the list can return to it, then rechecks every
	 * locked achievement before the unlocked ones are counted.
	 */
	public static void gotoAchieve() {
		OldMainState = MainState;
		MainState = 37;
		LoadAchieve();
		for (int i = 0; i < Achieve_Date.length; i++) {
			if (Achieve_Date[i][3] == 0) {
				AchieveActivate(i);
			}
		}
		// Statuses 1 and 2 both count, so Achieve_NUM drives the progress bar and counter
		// regardless of whether the player has seen the unlock.
		int num = 0;
		for (int i = 0; i < Achieve_Date.length; i++) {
			if ((Achieve_Date[i][3] == 2) || (Achieve_Date[i][3] == 1)) {
				num++;
			}
		}
		Achieve_NUM = num;
	}

	/**
	 * Runs after each single unlock, so the count already includes it; each flag in Achieve_YD
	 * makes its tier open only once, even on later calls.
	 */
	public static void Achieve_YD() {
		int TJ = 0;
		for (int i = 0; i < Achieve_Date.length; i++) {
			if (Achieve_Date[i][3] > 0) {
				TJ++;
			}
		}
		if ((!Achieve_YD[0]) && (TJ >= 4)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3336"));
			}
			Achieve_YD[0] = true;
		}
		if ((!Achieve_YD[1]) && (TJ >= 8)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3337"));
			}
			Achieve_YD[1] = true;
		}
		if ((!Achieve_YD[2]) && (TJ >= 12)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3338"));
			}
			Achieve_YD[2] = true;
		}
		if ((!Achieve_YD[3]) && (TJ >= 16)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3339"));
			}
			Achieve_YD[3] = true;
		}
		if ((!Achieve_YD[4]) && (TJ >= 21)) {
			if (A5Lib.A5Community.needsAchievementSystem()) {
				A5Lib.A5Community.openAchievement(new A5AchievementData("3340"));
			}
			Achieve_YD[4] = true;
		}
	}

	public static void Achieve_YD(int i) {
	}

	/**
	 * Sets status 1 only when the achievement's condition holds; a case whose condition fails
	 * leaves the status untouched so it can be checked again later.
	 */
	public static void AchieveActivate(int i) {
		boolean ok = false;
		switch (i) {
		case 0:
			if (Achieve_TJ[0] >= 1) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 1:
			if (Achieve_TJ[0] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 2:
			if (Achieve_TJ[0] >= 20) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 3:
			if (Achieve_TJ[0] >= 35) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 4:
			if (Achieve_TJ[1] >= 2) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 5:
			if (Achieve_TJ[1] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
				Achieve_YD(0);
			}
			break;
		case 6:
			if (Achieve_TJ[1] >= 20) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(0);
				Achieve_YD();
			}
			break;
		case 7:
			// every little gate must have a rating of at least 3
			ok = true;
			for (int lg_i = 0; lg_i < LittleGate_Data.length; lg_i++) {
				for (int lg_j = 0; lg_j < LittleGate_Data[lg_i].length; lg_j++) {
					if (LittleGate_Data[lg_i][lg_j][1] < 3) {
						ok = false;
						break;
					}
				}
			}
			if (ok) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 8:
			if (Achieve_TJ[2] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 9:
			if (Achieve_TJ[3] >= 200) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 10:
			if (Achieve_TJ[4] >= 200) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 11:
			if (Achieve_TJ[5] >= 300) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 12:
			if (Achieve_TJ[6] >= 400) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 13:
			if (Achieve_TJ[7] >= 500) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 14:
			if (Achieve_TJ[8] >= 500) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 15:
			// Needs all seven counters 2..8 at 600 or more at the same time, not just their sum.
			if (Achieve_TJ[2] >= 600
					&& Achieve_TJ[3] >= 600
					&& Achieve_TJ[4] >= 600
					&& Achieve_TJ[5] >= 600
					&& Achieve_TJ[6] >= 600
					&& Achieve_TJ[7] >= 600
					&& Achieve_TJ[8] >= 600) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(3);
				Achieve_YD();
			}
			break;
		case 16:
			if (Achieve_TJ[9] >= 5) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 17:
			if (Achieve_TJ[9] >= 15) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 18:
			if (Achieve_TJ[9] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 19:
			if (Achieve_TJ[9] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 20:
			if (Achieve_TJ[10] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 21:
			if (Achieve_TJ[10] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 22:
			if (Achieve_TJ[10] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 23:
			if (Achieve_TJ[10] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 24:
			if (Achieve_TJ[11] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 25:
			if (Achieve_TJ[11] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD();
			}
			break;
		case 26:
			if (Achieve_TJ[11] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 27:
			if (Achieve_TJ[11] >= 100) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(1);
				Achieve_YD();
			}
			break;
		case 28:
			if (wlbBAG.getMoney() >= 30000) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(4);
				Achieve_YD();
			}
			break;
		case 29:
			if (Achieve_TJ[12] >= 1) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 30:
			if (Achieve_TJ[12] >= 10) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 31:
			if (Achieve_TJ[12] >= 30) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;
		case 32:
			if (Achieve_TJ[12] >= 50) {
				Achieve_Date[i][3] = 1;
				Achieve_YD(2);
				Achieve_YD();
			}
			break;

		}
	}

	/**
	 * The 33 word images match achievements 0..32; icon 15 is the locked icon used by drawAchieve.
	 */
	public static void LoadAchieve() {
		imgAchieve = new Image[7];
		for (int i = 0; i < imgAchieve.length; i++) {
			imgAchieve[i] = DAET.LoadImage("/UI/AchieveUI/ui" + i + ".png");
		}
		imgAchieve_icon = new Image[16];
		for (int i = 0; i < imgAchieve_icon.length; i++) {
			imgAchieve_icon[i] = DAET
					.LoadImage("/UI/AchieveUI/icon/" + i + ".png");
		}
		imgAchieve_word = new Image[33];
		for (int i = 0; i < imgAchieve_word.length; i++) {
			imgAchieve_word[i] = DAET
					.LoadImage("/UI/AchieveUI/word/" + i + ".png");
		}
		// The check comes after the add, so rows at Y 284, 377, 470, 563 and 656 are created,
		// which is five entries, the last one past 622.
		for (int i = 0;; i++) {
			addshowAchieve(i, i * 93 + 284);
			if (i * 93 + 284 >= 622) {
				break;
			}
		}
	}

	public static void removeAchieve() {
		imgAchieve = null;
		imgAchieve_icon = null;
		imgAchieve_word = null;
		removeAllshowAchieve();
	}

	public static void removeAllshowAchieve() {
		V_showAchieve.removeAllElements();
	}

	public static void removeshowAchieve(int num) {
		V_showAchieve.removeElementAt(num);
	}

	public static void addshowAchieve(int num, int index, int Y) {
		Game.showAchieve temp = Demo.game.new showAchieve(num, 0, Y);
		V_showAchieve.insertElementAt(temp, index);
	}

	public static void addshowAchieve(int num, int Y) {
		Game.showAchieve temp = Demo.game.new showAchieve(num, 0, Y);
		V_showAchieve.addElement(temp);
	}

	public static Game.showAchieve getAchieve(int num) {
		Game.showAchieve temp = (Game.showAchieve) V_showAchieve
				.elementAt(num);
		return temp;
	}

	public static void drawAchieve(int i, int Y) {
		Graphics_B.drawImage(g2, imgAchieve[2], width / 2 + 15, Y, 3);
		Graphics_B.drawImage(g2, imgAchieve_word[Achieve_Date[i][1]],
				width / 2 + 15, Y, 3);
		// Status 1 gets the extra overlay imgAchieve[6] on top of its icon; status 2 shows the
		// icon alone.
		if (Achieve_Date[i][3] == 0) {
			Graphics_B.drawImage(g2, imgAchieve_icon[15],
					width / 2 - 170 + 15, Y, 3);
		} else if (Achieve_Date[i][3] == 1) {
			Graphics_B.drawImage(g2,
					imgAchieve_icon[Achieve_Date[i][0]], width / 2 - 170 + 15,
					Y, 3);
			Graphics_B.drawImage(g2, imgAchieve[6],
					width / 2 - 170 + 15, Y, 3);
		} else {
			Graphics_B.drawImage(g2,
					imgAchieve_icon[Achieve_Date[i][0]], width / 2 - 170 + 15,
					Y, 3);
		}
	}

	public static void DrawAchieve() {
		int AVlen = Game.Achieve_Date.length;
		// Returning early on an empty table also keeps the AVlen divisions below from dividing by
		// zero.
		if (AVlen <= 0) {
			return;
		}
		int ww, wh;
		ww = 480;
		wh = 490;

		int iconX = 0;

		iconX += AchievementTouchY;
		iconX += AchievementMovingY;

		int ALen = ww;
		int AHeight = 93;
		// ALen equals ww, so ALine is 1 and each achievement takes one 93-pixel row.
		int ALine = ww / ALen;
		int AColumn = wh / AHeight;

		wlbPaint.drawImageFull(g2, imgAchieve[0], width / 2, height / 2, 3);
		// Multiplying before dividing keeps the bar from truncating to zero; with a 200-pixel
		// image and 11 of 33 unlocked, the width is 66.
		wlbPaint.drawClipImage(g2, imgAchieve[4], 14, 156, 0, 0,
				(imgAchieve[4].getWidth() * Achieve_NUM / AVlen),
				imgAchieve[4].getHeight(), 0);
		wlbPaint.drawKey(g2, imgAchieve[5], 11, 150, 172, 3);
		wlbPaint.drawNum_16(g2, imgAchieve[5], Achieve_NUM, 140, 172, 10);
		wlbPaint.drawNum_16(g2, imgAchieve[5], Game.Achieve_Date.length, 160,
				172, 6);

		Graphics_B.setClip(g2, 0, Achieve_Y + 30, width, 430);
		for (int i = 0; i < Achieve_Date.length; i++) {
			drawAchieve(i, Achieve_Y + 70 + iconX + i / ALine * AHeight);
		}
		wlbPaint.drawImageFull(g2, imgAchieve[1], width / 2 + 200, height / 2
				+ 70, 3);

		DarwLR(-1, 2);

		// Total list height; with 33 rows that is 33 * 93 = 3069.
		int epsnum = AVlen / ALine
				+ ((AVlen % ALine) > 0 ? 1 : 0);
		epsnum *= AHeight;
		int tiaoh = 240100 / epsnum;

		// While the finger is down the drag only lives in AchievementMovingY; on release it and
		// the decayed fling speed (moveVBit percent per frame) are folded into AchievementTouchY.
		AchievementMovingY = moveY;
		if (MoveTouchEnd) {
			if (moveVY != 0) {
				moveVY = moveVY * moveVBit / 100;
			}
			AchievementTouchY += moveY;
			AchievementTouchY += moveVY;
			AchievementMovingY = 0;
			moveY = 0;
		}
		// A list shorter than the 490 view cannot scroll, so both offsets reset.
		if (wh > epsnum) {
			AchievementTouchY = 0;
			AchievementMovingY = 0;
			return;
		} else {
			// Keeps the combined offset between 430 - epsnum and 0, for example -2639 to 0 for
			// 3069 pixels, so the list never scrolls past either end of the 430-pixel clip.
			if (AchievementTouchY + AchievementMovingY < 430 - epsnum) {
				AchievementTouchY = 430 - epsnum - AchievementMovingY;
			}
			if (AchievementTouchY + AchievementMovingY > 0) {
				AchievementTouchY = 0 - AchievementMovingY;
			}
		}
		if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			removeAchieve();
			// Leaving the screen is what turns "new" into "seen", so the overlay is shown only on
			// the first visit after an unlock.
			for (int i = 0; i < Achieve_Date.length; i++) {
				if (Achieve_Date[i][3] == 1) {
					Achieve_Date[i][3] = 2;
				}
			}
			wav[10].playWAV(false);
			MainState = OldMainState;
		}
	}

	/**
	 * Gates 101 and 102 show teaching pages first; teaching itself ends by calling gotoGo321.
	 */
	public void gotoGo321(boolean isTeaching) {
		if ((gate == 101) || (gate == 102))
			gotoTeaching();
		else
			gotoGo321();
	}

	public static void gotoGo321() {
		MainState = 35;
		ActorGo321 = null;
		ActorGo321 = new headActor();
		ActorGo321.initProperty(44, 0, false, width / 2, height / 2);
		ActorGo321.gotoState(0, true);
	}

	public void Go321() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderSuper();
		ActorGo321.renderActor1(width / 2, height / 2);
		// State 0 is switched to 1 on the first frame; the game screen (state 7) starts only after
		// state 1's animation ends.
		if (ActorGo321.ActorState == 0) {
			ActorGo321.gotoState(1, true);
		} else if (ActorGo321.ActorState == 1) {
			if (ActorGo321.checkAnimEnd() == true) {
				MainState = 7;
				ActorGo321 = null;
			}
		}
	}

	public void gotoTeaching() {
		MainState = 38;
		loadTeaching();
	}

	public void loadTeaching() {
		MoveIndex = 0;
		TeachingState = 0;
		if (gate == 101) {
			imgTeaching = new Image[2];
			for (int i = 0; i < imgTeaching.length; i++) {
				imgTeaching[i] = DAET.LoadImage("/teaching/" + i
						+ ".png");
			}
			// Each page starts at minus half its width, so with centred drawing it begins fully
			// off the left edge.
			int[][] Teaching_XYtemp = {
					{ -imgTeaching[0].getWidth() / 2, height / 2 },
					{ -imgTeaching[1].getWidth() / 2, height / 2 } };
			Teaching_XY = Teaching_XYtemp;
		} else if (gate == 102) {
			imgTeaching = new Image[1];
			imgTeaching[0] = DAET.LoadImage("/teaching/2.png");
			int[][] Teaching_XYtemp = { { -imgTeaching[0].getWidth() / 2,
					height / 2 } };
			Teaching_XY = Teaching_XYtemp;
		}
	}

	public void removeTeaching() {
		imgTeaching = null;
		Teaching_XY = null;
		MoveIndex = 0;
	}

	/**
	 * Each page slides in by 60 pixels a frame to the centre, waits for a tap anywhere, then
	 * slides out until fully off the right edge.
	 */
	public void teaching() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderSuper();
		g2.setClip(0, 0, width, height);
		// Dims the running game view with half-transparent black behind the page.
		PAINT.ARGBfillRect(g2, 0, 0, width, height, 0x7f000000);
		wlbPaint.drawImageFull(g2, imgTeaching[TeachingState],
				Teaching_XY[TeachingState][0], Teaching_XY[TeachingState][1],
				3);
		if (MoveIndex == 0) {
			Teaching_XY[TeachingState][0] += 60;
			if (Teaching_XY[TeachingState][0] >= width / 2) {
				Teaching_XY[TeachingState][0] = width / 2;
				MoveIndex = 1;
			}
		} else if (MoveIndex == 1) {
			if (wlbTouch.IsReleased(0, 0, width, height, 0)) {
				MoveIndex = 2;
			}
		} else if (MoveIndex == 2) {
			Teaching_XY[TeachingState][0] += 60;
			if (Teaching_XY[TeachingState][0] >= width
					+ imgTeaching[TeachingState].getWidth() / 2) {
				Teaching_XY[TeachingState][0] = width
						+ imgTeaching[TeachingState].getWidth() / 2;
				MoveIndex = 0;
				TeachingState++;
				// After the last page the images are dropped and the countdown starts; the
				// positions were changed in place, so loadTeaching must run again to replay.
				if (Teaching_XY.length <= TeachingState) {
					TeachingState = 0;
					removeTeaching();
					gotoGo321();
					wav[10].playWAV(false);
				}
			}
		}
		DarwLR(-1, 13);
	}

	public void gotoinset() {// 场景讲解
		MainState = 39;
		loadinset();
	}

	/**
	 * Image count and positions both come from the row for GateMenu_Index, and InsetXY refers to
	 * that same row.
	 */
	public void loadinset() {
		imgInset = new Image[initInsetImg_Date[GateMenu_Index].length];
		for (int i = 0; i < imgInset.length; i++) {
			imgInset[i] = DAET.LoadImage("/inset/" + GateMenu_Index
					+ "_" + i + ".png");
		}
		InsetXY = initInsetImg_Date[GateMenu_Index];
	}

	public void removeinset() {
		GameData.saveinset();
		imgInset = null;
		InsetXY = null;
	}

	/**
	 * Plays the entrance animation for the images of gate GateMenu_Index, one image at a time
	 * (MoveIndex): first x slides to its goal, then y, then field 3 counts up by 1 per frame. A
	 * release anywhere on the screen skips the rest, and finishing the last image has the same
	 * result.
	 */
	public void inset() {
		wlbPaint.clearRect(g2, 0);
		for (int i = 0; i < imgInset.length; i++)
			wlbPaint.drawImageFull(g2, imgInset[i], InsetXY[i][0],
					InsetXY[i][1], InsetXY[i][2]);
		DarwLR(-1, 13);
		// Field 2 of the goal data is the step per frame. Overshoot is clamped to the goal, so x =
		// 0 with goal 100 and step 30 goes 30, 60, 90, 100.
		if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] != InsetXY[MoveIndex][0]) {
			if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] > InsetXY[MoveIndex][0]) {
				InsetXY[MoveIndex][0] += goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] < InsetXY[MoveIndex][0]) {
					InsetXY[MoveIndex][0] = goalInsetImg_Date[GateMenu_Index][MoveIndex][0];
				}
			} else {
				InsetXY[MoveIndex][0] -= goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][0] > InsetXY[MoveIndex][0]) {
					InsetXY[MoveIndex][0] = goalInsetImg_Date[GateMenu_Index][MoveIndex][0];
				}
			}
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				// Where each gate leads once its inset is done: 0 starts map 101 with Points
				// reset, 1 opens the More screen, and any other index opens the little gate menu.
				// Isinset is set first so this gate is marked as shown.
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] != initInsetImg_Date[GateMenu_Index][MoveIndex][1]) {
			if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] > InsetXY[MoveIndex][1]) {
				InsetXY[MoveIndex][1] += goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] < InsetXY[MoveIndex][1]) {
					InsetXY[MoveIndex][1] = goalInsetImg_Date[GateMenu_Index][MoveIndex][1];
				}
			} else {
				InsetXY[MoveIndex][1] -= goalInsetImg_Date[GateMenu_Index][MoveIndex][2];
				if (goalInsetImg_Date[GateMenu_Index][MoveIndex][1] > InsetXY[MoveIndex][1]) {
					InsetXY[MoveIndex][1] = goalInsetImg_Date[GateMenu_Index][MoveIndex][1];
				}
			}
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else if (goalInsetImg_Date[GateMenu_Index][MoveIndex][3] > InsetXY[MoveIndex][3]) {
			InsetXY[MoveIndex][3] = InsetXY[MoveIndex][3] + 1;
			if (wlbTouch.IsReleased(0, 0, width, height)) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				
				switch (GateMenu_Index) {
				case 0:	
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		} else {
			// Only advances when the current image has reached every goal. Passing the last image
			// ends the sequence as if skipped.
			MoveIndex++;
			if (InsetXY.length <= MoveIndex) {
				MoveIndex = 0;
				Isinset[GateMenu_Index] = true;
				removeinset();
				switch (GateMenu_Index) {
				case 0:
					RemoveLittleGateMenuImage();
					Points = 0;
					ScriptControl.setGoMap(101, 0, 0, 0);
					wlbHeroPop.InitHeroskill_BAG();
					break;
				case 1:
					gotoMore();
					break;
				default:
					GotoLittleGateMenu();
				}
			}
		}
		switch (GateMenu_Index) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		case 3:

			break;
		case 4:

			break;
		case 5:

			break;
		case 6:

			break;
		case 7:

			break;
		case 8:

			break;
		case 9:

			break;
		}
	}

	public void gotoExit() {
		// Does nothing while already on the exit screen or during a purchase, so Exit_Oid always
		// holds the state to return to.
		if (MainState != 40 && !MessBuy.IsBuy()) {
			Exit_Oid = MainState;
			MainState = 40;
			imgExit = DAET.LoadImage("/exit.png");
			PlaySound(0);
		}
	}

	public void removeExit() {
		imgExit = null;
	}

	public void CloseGame() {
		wav[10].playWAV(false);
		removeExit();
		Demo.Midlet.destroyApp(true);
	}

	public void drawExit() {
		// Reloads the image if removeExit has already run, so this screen can be drawn without
		// gotoExit.
		if (imgExit == null)
			imgExit = DAET.LoadImage("/exit.png");
		wlbPaint.drawImageFull(g2, imgExit, 0, 0, 0);

		// Two 88x88 touch areas: the first exits the game, the second resumes.
		if (wlbTouch.IsReleased(103, 491, 88, 88)) {
			A5Lib.A5Menu.exitGame();
		} else if (wlbTouch.IsReleased(286, 491, 88, 88)) {
			removeExit();
			wav[10].playWAV(false);
			// States 7, 35 and 38 resume through Go321 instead of jumping straight back. Every
			// other state is restored directly.
			if(Exit_Oid == 7||Exit_Oid == 35||Exit_Oid == 38){
				gotoGo321();
				PlaySound(1);
			}else{
				MainState = Exit_Oid;
			}
		}
	}

	public void gotoMore() {
		LoadMore();
		MainState = 41;
	}

	public void LoadMore() {
		imgMore = DAET.LoadImage("/ui0.png");

	}

	public void RemoveMore() {
		imgMore = null;
	}

	public void DrawMore(Graphics g) {
		wlbPaint.drawImageFull(g, imgMore, 0, 0, 0);
		DarwLR(-1, 13);
		// RightMenuState must be set before LoadRightMenu_UI, which takes it as its argument. The
		// old UI is removed first.
		if (wlbTouch.IsReleased(width, height, 110, 110, 40)) {
			RemoveMore();
			GotoLittleGateMenu();
			gotoRightMenu();
			RightMenuState = 2;
			RemoveRightMenu_UI();
			LoadRightMenu_UI(RightMenuState);
		}
	}
	//***************************************************************************************

	private void inGame(Graphics g) {
		IsPlay = false;
		PAINT.clip(g2, 0, 0, width, height);
		g2.setFont(Graphics_B.getFont());
		try {
			// During a purchase nothing is drawn and any released key is dropped each frame, so
			// taps do not carry over once it ends.
			if (MessBuy.Buying()) {
				if (s_iKeyReleased != 0) {
					s_iKeyCode = 0;
				}
				s_iKeyReleased = 0;
			} else {
				DrawMap = true;
				switch (MainState) {

				case 1:
					LOGO();
					break;
				case 2:
					InitNewGate();
					break;
				case 4:
					GameCG();
					break;
				case 5:
					Menu();
					break;
				case 6:
					Loading();
					break;
				case 7:
					GameMain();
					break;
				case 8:
					Option();
					break;
				case 9:
					PauseGame();
					break;
				case 11:
					About();
					break;
				case 13:
					wlbTask.GameTask();
					break;
				case 14:
					if (HelpMessge) {
						MAP.SHOW_MAP(CameraX, CameraY, g2);
						gs.showActor();
						PAINT.Shadow(g2);
						ScriptControl.ScriptShow(g2);
						JuQing();
						renderDalog();
					} else {
						wlbShop.GameShop();
					}
					break;
				case 16:
					Graphics_B.setClip(g2, 0, 0, width, height);
					Graphics_B.drawRect(g2, 0, 0, width, height);
					// preamble returns true once the text has finished. Menu state 5 goes back
					// through returnMenu rather than a plain state change.
					if (TextUtil.preamble(g2)) {
						if (GAME_OLD_STATE == 5)
							returnMenu();
						else
							MainState = GAME_OLD_STATE;
					} else {
						if (DO_KEY(65536)) {
							TextUtil.EndPreamble();
						}
					}
					break;
				case 17:
					SecondMenu();
					break;
				case 18:
					Record();
					break;
				case 19:
					WorldMap();
					break;
				case 21:
					MoreGame();
					break;
				case 22:
					exit();
					break;

				case 23:
					RTMENU();
					break;
				case 25:
					GameOver();
					break;
				case 26:
					Occupation();
					break;
				case 27:
					QQ_D608GAMECORE();
					break;
				case 28:
					EgameExit();
					break;
				case 29:
					GateMenu();
					break;
				case 30:
					LittleGateMenu();
					break;
				case 31:
					Win();
					break;
				case 32:
					Die();
					break;
				case 33:
					LeftMenu();
					break;
				case 34:
					RightMenu();
					break;
				case 35:
					Go321();
					break;
				case 36:
					DrawInstall();
					break;
				case 37:
					DrawAchieve();
					break;
				case 38:
					teaching();
					break;
				case 39:
					inset();
					break;
				case 40:
					drawExit();
					break;
				case 41:
					DrawMore(g);
					break;
				}
				FanKui();

				wlbScreenEffect.drawEffect(g2);

				// The key code is kept while the key is held and cleared only in the frame it is
				// released.
				if (s_iKeyReleased != 0) {
					s_iKeyCode = 0;
				}
				s_iKeyReleased = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void restoreGameCG() {
		ActCG = null;
	}

	public static void exit1() {
		Demo.Midlet.destroyApp(true);
	}

	public static void initGameCG() {
		ActCG = new Actor[1];
		ActCG[0] = new ActorHero();
		ActCG[0].initData();
		ActCG[0].initProperty(61);
		ActCG[0].anim.initPic();
		ActCG[0].gotoState(0, false);
	}

	public static void DrawCG() {
		wlbPaint.fillColorRect(g2, 0, 0, width, height, 0);
		// Draws the sprite centred on the screen.
		ActCG[0].anim.renderSprite(width / 2, height / 2, ActCG[0].Virtue[0],
				ActCG[0].Virtue[1], ActCG[0].m_iFrame);

		ActCG[0].nextFrame(false);
		if (ActCG[0].checkAnimEnd()) {
			CGindex = 2;
		}
	}

	public void GameCG() {
		// The intro runs one step per frame: 0 builds the actor and 1 plays it until its animation
		// ends. Steps 2 to 4 flash white, red and black for one frame each, then 5 frees the actor
		// and returns to the menu. CGindex is reset to 0 so the intro can run again.
		switch (CGindex) {
		case 0:
			initGameCG();
			CGindex = 1;
			break;
		case 1:
			DrawCG();
			break;
		case 2:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0xffffff);
			CGindex = 3;
			break;
		case 3:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0xff0000);
			CGindex = 4;

			break;
		case 4:
			wlbPaint.fillColorRect(g2, 0, 0, width, height, 0x000000);
			CGindex = 5;

			break;
		case 5:
			restoreGameCG();
			CGindex = 0;
			returnMenu();
			break;
		}
		wlbFlutterEffect.drawFeather();
	}

	public void gotoOccupation() {
		wlbScreenEffect.setScreenOpen();
		TextUtil.releasePrintText(true);
		MainState = 26;
		aaaa = 20;
		IsOneOccupation = true;
	}

	public void removeOccupation() {
		imgOccupation = null;
	}

	public void Occupation()
	{

		int W = 176;
		int H = 208;

		if (width > W && height > H)
		{

			W = 176;
			H = 208;
		}
		else
		{
			W = width;
			H = height;
		}

		// The panel is 176x208, centred, and used only when the screen is larger in both
		// directions. Otherwise it fills the whole screen and X and Y are 0.
		int X = width - W >> 1;
		int Y = height - H >> 1;

		// 每个框：x, y, 宽, 高, x步长, y步长
		int XY_MAX[][] = new int[3][];
		XY_MAX[0] = new int[] { W / 2 + X - 30, Y, 60, 60, 0, 0 };
		XY_MAX[1] = new int[] { W / 2 + X - 25 - 44, Y - 25, 44, 44, 0, 0 };
		XY_MAX[2] = new int[] { W / 2 + X + 25, Y - 25, 44, 44, 0, 0 };

		// ct takes the first frame's targets only once and then keeps its animated positions
		// across frames. XY_MAX is rebuilt every frame as the fixed targets.
		if (ct == null)
		{
			ct = XY_MAX;
		}

		g2.setClip(0, 0, width, height);// 还原剪切范围
		g2.setColor(0);
		g2.fillRect(0, 0, width, height);
		PAINT.DrawBox(g2, X - 2, Y + 30 - 2, W + 4, H - 30 + 4, 0x17aa6);
		// 背景内框
		PAINT.DrawBox(g2, X, Y + 30, W, H - 30, 0xfcf3ea);

		// Sorts ct1 by box y, smallest first, so the raised rear boxes are drawn before the front
		// box, which ends up on top. ct1 entries index ct and titles, so they must stay within
		// 0..2.
		for (int i = 1; i < ct1.length; i++)
		{
			for (int j = 0; j < i; j++)
			{
				if (ct[ct1[i]][1] < ct[ct1[j]][1])// 框的排序
				{
					int wlb = ct1[i];
					ct1[i] = ct1[j];
					ct1[j] = wlb;
				}
			}
		}

		int num = 5;

		for (int i = 0; i < ct1.length; i++)
		{

			// Box k heads for slot (OccupationIndex + k) % 3 in XY_MAX. Each step is clamped to
			// the target so the box stops exactly there instead of overshooting.
			if (ct[ct1[i]][0] < XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
			{
				ct[ct1[i]][0] += ct[ct1[i]][4];
				if (ct[ct1[i]][0] >= XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
				{
					ct[ct1[i]][0] = XY_MAX[(OccupationIndex + ct1[i]) % 3][0];
					IsZ = false;
				}

			}
			else if (ct[ct1[i]][0] > XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
			{
				ct[ct1[i]][0] -= ct[ct1[i]][4];
				if (ct[ct1[i]][0] <= XY_MAX[(OccupationIndex + ct1[i]) % 3][0])
				{
					ct[ct1[i]][0] = XY_MAX[(OccupationIndex + ct1[i]) % 3][0];
					IsZ = false;
				}
			}

			if (ct[ct1[i]][1] < XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
			{
				ct[ct1[i]][1] += ct[ct1[i]][5];
				if (ct[ct1[i]][1] >= XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
				{
					ct[ct1[i]][1] = XY_MAX[(OccupationIndex + ct1[i]) % 3][1];
					IsZ = false;
				}
			}
			else if (ct[ct1[i]][1] > XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
			{
				ct[ct1[i]][1] -= ct[ct1[i]][5];
				if (ct[ct1[i]][1] <= XY_MAX[(OccupationIndex + ct1[i]) % 3][1])
				{
					ct[ct1[i]][1] = XY_MAX[(OccupationIndex + ct1[i]) % 3][1];
					IsZ = false;
				}
			}

			// Box size shrinks with height above the front slot. The front box at Y stays 60. A
			// box at Y - 25 gets 60 - 25 / 2 = 48, so the rear boxes look farther away.
			ct[ct1[i]][2] = 60 - (XY_MAX[0][1] - ct[ct1[i]][1]) / 2;
			ct[ct1[i]][3] = 60 - (XY_MAX[0][1] - ct[ct1[i]][1]) / 2;

			PAINT.DrawBox(g2, ct[ct1[i]][0] - 2, ct[ct1[i]][1] - 2,
			        ct[ct1[i]][2] + 4, ct[ct1[i]][3] + 4, 0x284c);
			PAINT.DrawBox(g2, ct[ct1[i]][0], ct[ct1[i]][1], ct[ct1[i]][2],
			        ct[ct1[i]][3], 0x138dc6);
			String[] titles = { "圣力", "风暴", "灵能" };
			String[] subtitles = { "驱魔使", "阴阳师", "除妖师" };

			TextUtil.renderText(g2, titles[ct1[i]], ct[ct1[i]][0] + ct[ct1[i]][2] / 2,
			        ct[ct1[i]][1] + ct[ct1[i]][3] / 2 - 1, 0xffffff, 0x62d5f0, 33);
			TextUtil.renderText(g2, subtitles[ct1[i]], ct[ct1[i]][0] + ct[ct1[i]][2] / 2,
			        ct[ct1[i]][1] + ct[ct1[i]][3] / 2 + 1, 0xffffff, 0x62d5f0, 17);

		}
		menuFrame++;
		// menuFrame runs 0..11, so menuFrame / 3 % 3 gives 0,1,2,0. The arrows wobble outward by
		// up to 2 pixels.
		menuFrame %= 12;
		// 翻页提示
		TextUtil.renderText(g2, "<<", W / 2 + X - 35 - menuFrame / 3 % 3, Y + 10 + 15, 0x621295, 0x00dcf7, 24);
		TextUtil.renderText(g2, ">>", W / 2 + X + 35 + menuFrame / 3 % 3, Y + 10 + 15, 0x621295, 0x00dcf7, 20);

		String wlbstr1[] = {
		        // 内容
		        "0x0000ff" + "<圣力驱魔使>^" + "\n0xFF0000" + "未开启^" + "\n" + "元力：升级+25生命" + "\n" + "金刚：升级+1抵抗" + "\n" + "圣盾：每秒恢复1%魔力"
		                + "\n" + "0xff0000" + "绝地风暴：被攻击时13%几率不受伤害并用驱魔掌反击敌人。^" + "\n" + "评价：综合素质较高的战士类驱魔使，特点是生命较高。",
		        "0x0000ff" + "<圣力驱魔使>^" + "\n" + "元力：升级+25生命" + "\n" + "金刚：升级+1抵抗" + "\n" + "圣盾：每秒恢复1%魔力" + "\n"
		                + "0xff0000" + "绝地风暴：被攻击时13%几率不受伤害并用驱魔掌反击敌人。^" + "\n" + "评价：综合素质较高的战士类驱魔使，特点是生命较高。",
		        "0x0000ff" + "<灵能除妖师>^" + "\n" + "0xFF0000" + "未开启^" + "\n" + "灵能：升级+15生命" + "\n" + "充沛：每秒恢复2%魔力" + "\n"
		                + "0xff0000" + "麻痹：所有伤害都有3%的几率让敌人晕厥。^" + "\n" + "评价：虽然生命较低，但源源不断的魔力是释放大量技能的基础，具有强大控制力的职业。" + "\n"
		                + "使用需求：需要圣力驱魔使40级之后即可开启。",
		        "0x0000ff" + "<灵能除妖师>^" + "\n" + "灵能：升级+15生命" + "\n" + "充沛：每秒恢复2%魔力" + "\n" + "0xff0000"
		                + "麻痹：所有伤害都有3%的几率让敌人晕厥。^" + "\n" + "评价：虽然生命较低，但源源不断的魔力是释放大量技能的基础，具有强大控制力的职业。",
		        "0x0000ff" + "<风暴阴阳师>^" + "\n" + "0xFF0000" + "未开启^" + "\n" + "生命：升级+22点生命" + "\n" + "发挥：升级+1幸运" + "\n"
		                + "圣盾：每秒恢复1%魔力。" + "\n" + "0xff0000" + "风暴使者：所有技能没有冷却时间。^" + "\n" + "评价：风暴驱魔师是神秘的职业，因为极少有人掌握它们。" + "\n"
		                + "使用需求：需要游戏通关即可开启。",
		        "0x0000ff" + "<风暴阴阳师>^" + "\n" + "生命：升级+22点生命" + "\n" + "发挥：升级+1幸运" + "\n" + "圣盾：每秒恢复1%魔力。" + "\n"
		                + "0xff0000" + "风暴使者：所有技能没有冷却时间。^" + "\n" + "评价：风暴驱魔师是神秘的职业，因为极少有人掌握它们。" };
		int wlb = 0;
		if (!IsHero[OccupationIndex])
		{
			wlb = 0;
		}
		else
		{
			wlb = 1;
		}
		int WLBH = 0;
		g2.setClip(X + 10, Y + 70, W, H - 70 - 30);
		// Even entries are the locked text and odd entries the unlocked text, picked by
		// OccupationIndex * 2 + wlb.
		int wlbWH[] = TextUtil.drawPrint(g2, wlbstr1[OccupationIndex * 2 + wlb], 0x8f2e38, X + 20, Y + 70 + WLBH + aaaa,
		        W - 20 - 20, H + 300 - 70 - 30);
		TextUtil.renderSelection(g2, "确定", "返回");
		WLBH = wlbWH[1];
		// Scrolls only when the text is taller than the visible area less 20, which is 88 for H =
		// 208. Once the text has scrolled past its own height, it restarts from the bottom of the
		// area.
		if (WLBH >= H - 70 - 30 - 20)
		{
			aaaa--;
			// 滚动结束
			if (aaaa < -WLBH)
			{
				aaaa = H - 70 - 30;
				IsX = false;
			}
		}

		// While either popup is shown, only its dismiss key is read. Rotation and confirm are
		// ignored.
		if (IsOneOccupation)
		{
			PAINT.renderBox(g2, W / 2 + X - 64, H / 2 + Y - 20, 128, 40, 0x1b221f,
			        0xdbf9ec);// 框

			PAINT.renderBox(g2, W / 2 + X - 64 + 3, H / 2 + Y - 20 + 3,
			        122, 34, 0xdbf9ec, 0x73afa4);// 内框
			g2.setColor(0);
			Graphics_B.drawString(g2, "请选择职业", W / 2 + X + 1, H / 2 + Y + 1 + 10, 33);
			g2.setColor(0xffffff);
			Graphics_B.drawString(g2, "请选择职业", W / 2 + X, H / 2 + Y + 10, 33);
			if (DO_KEY(114720))
			{
				IsOneOccupation = false;
			}

		}
		else if (GaveResAbout)
		{

			PAINT.renderBox(g2, W / 2 + X - 64, H / 2 + Y - 20, 128, 40, 0x1b221f,
			        0xdbf9ec);// 框

			PAINT
			        .renderBox(g2, W / 2 + X - 64 + 3, H / 2 + Y - 20 + 3,
			                122, 34, 0xdbf9ec, 0x73afa4);// 内框

			g2.setColor(0);
			Graphics_B.drawString(g2, "未开启", W / 2 + X + 1, H / 2 + Y + 1 + 10, 33);
			g2.setColor(0xffffff);
			Graphics_B.drawString(g2, "未开启", W / 2 + X, H / 2 + Y + 10, 33);

			if (DO_KEY(114720))
			{
				GaveResAbout = false;
			}

		}
		else
		{

			// Switching returns at once after resetting the scroll to 20 and releasing the
			// laid-out text, so the new description is laid out next frame.
			if (DO_KEY(4112))
			{
				OccupationIndex--;
				IsZ = true;

				IsX = true;
				aaaa = 20;
				if (OccupationIndex < 0)
				{
					OccupationIndex = 2;
				}

				for (int i = 0; i < ct1.length; i++)
				{
					// Step = |distance| / num, so the move takes about 5 frames. A y distance of
					// 25 moves 5 per frame.
					ct[ct1[i]][4] = Math
					        .abs((XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][0] - ct[ct1[i]][0])
					                / num);
					ct[ct1[i]][5] = Math
					        .abs((XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][1] - ct[ct1[i]][1])
					                / num);

				}

				TextUtil.releasePrintText(true);
				return;
			}
			else if (DO_KEY(8256))
			{

				IsZ = true;

				IsX = true;
				aaaa = 20;

				OccupationIndex++;
				if (OccupationIndex > 2)
				{
					OccupationIndex = 0;
				}

				for (int i = 0; i < ct1.length; i++)
				{
					ct[ct1[i]][4] = Math.abs(
					        (XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][0] - ct[ct1[i]][0])
					                / num);
					ct[ct1[i]][5] = Math.abs(
					        (XY_MAX[(OccupationIndex + ct1[i] + 3) % 3][1] - ct[ct1[i]][1])
					                / num);

				}

				TextUtil.releasePrintText(true);
				return;

			}
			else if (DO_KEY(49184))
			{

				// Only an unlocked occupation starts a new game. A locked one raises the "未开启"
				// popup.
				if (IsHero[OccupationIndex])
				{
					TextUtil.releasePrintText(true);
					removeOccupation();

					stataNewGame();
				}
				else
				{
					GaveResAbout = true;
				}
			}
			else if (DO_KEY(65536))
			{
				TextUtil.releasePrintText(true);
				for (int i = 0; i < GameData.isGameSave.length; i++)
				{
					GameData.isGameSave(i);
				}

				ReadOpen = true;

				MainState = 18;
				removeOccupation();
				return;
			}

		}

	}

	public void GameUp()
	{
		PAINT.clearRect(g2, 0);
		PAINT.clip(g2, 0, 0, width, height);
		PAINT.clearRect(g2, 0x21e33);
		// 温馨提示
		UM.renderAutoDalog("温馨提示：免费下载（不含通信费），游戏过程中会收取部分功能费，具体资费游戏中会提示确认！", width, 120,
		        height - 120 - 20);
		TextUtil.renderSelection(g2, "立即下载", "返回菜单");
		if (DO_KEY(49184))
		{
			try
			{
				switch (selGame)
				{

					default:
						break;
				}
			} catch (Exception e)
			{
			}
		}
		if (DO_KEY(65536))
		{
			TextUtil.releasePrintText(false);
			MainState = 5;
		}
		else if (DO_KEY(5140))
		{
			selGame--;
			if (selGame < 0)
			{
				// selGame wraps over the entries 0..upGame.length - 2.
				selGame = upGame.length - 2;
			}
		}
		else if (DO_KEY(10560))
		{
			selGame++;
			if (selGame > upGame.length - 2)
			{
				selGame = 0;
			}
		}
	}

	public void ReturnWorldMap(int gate)
	{
		// 进入地图界面
		MainState = 19;
		imgWorldMap = new Image[1];
		imgWorldMap[0] = DAET.LoadImage("/UI/GameMenuUI/ui15.png");
	}

	public void ResetWorldMap()
	{
		imgWorldMap = null;
	}

	public static void showMapMessage(int X, int Y, int gate, int state)
	{

		if (IsShowMapMessage)
		{
			boolean IsKaiQi = false;
			String strTemp = "未开启";
			// Both state 1 and state 2 count as opened.
			if (state == 1 || state == 2)
			{
				strTemp = "已开启";
				IsKaiQi = true;
			}
			int MapLv1 = wlbScript.getMapLV_1(gate);
			int MapLv2 = wlbScript.getMapLV_2(gate);

			// gate holds the group in its hundreds and a 1-based entry below 100. For example, 203
			// reads group 2, entry index 2.
			String strtemp1 = wlbScript.MapName()[gate / 100][gate % 100 - 1] + "(" + strTemp + ")";
			String strtemp2 = "建议等级:" + MapLv1 + "-" + MapLv2;

			int aa1 = Graphics_B.getstringWidth(strtemp1);
			if (aa1 < Graphics_B.getstringWidth(strtemp2))
			{
				aa1 = Graphics_B.getstringWidth(strtemp2);
			}

			int W = aa1 + 40 + 10;
			int H = Graphics_B.getFont_Height() * 2 + 10 + 10 + 20;
			// The box widens by 20 per call up to W. It resets to 30 while hidden, so it grows
			// open each time it is shown.
			if (MapMessageW < W)
			{
				MapMessageW += 20;
				if (MapMessageW >= W)
				{
					MapMessageW = W;

				}
			}
			int Colortemp[] = { 0xa7a7a7, 0xffffff, 0x00ff1e, 0xf6ff00, 0xff0000 };
			int ColorType = 0;
			int LV_1 = 5;
			// Colour by hero level against the suggested range. Grey means above max + 5, white
			// above max, green within range, yellow at least max - 5, and red otherwise.
			if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate) + LV_1)
			{
				ColorType = 0;
			}
			else if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate))
			{
				ColorType = 1;
			}
			else if (wlbHeroPop.heroLV[0] >= wlbScript.getMapLV_1(gate))
			{
				ColorType = 2;
			}
			else if (wlbHeroPop.heroLV[0] > wlbScript.getMapLV_2(gate) - LV_1 - 1)
			{
				ColorType = 3;
			}
			else
			{
				ColorType = 4;
			}

			// The box sits above the point when there is room (Y > 90) and below it otherwise. X
			// is clamped so the box stays on screen.
			int i1 = Y > 90 ? Y - 90 : Y + 20;
			X = X < MapMessageW / 2 ? MapMessageW / 2 : X > width - MapMessageW / 2 ? width - MapMessageW / 2 : X;
			// 信息框
			Common.TextBox(g2, imgWorldMap[0], X - MapMessageW / 2, i1, MapMessageW, H, 0xeddab4, 4);

			// 设置剪切(关卡名)
			wlbPaint.setClip(g2, X, i1 + H / 2, MapMessageW - 8, H, 3);
			// With both levels 0, only the name is drawn, centred.
			if (MapLv1 == 0 && MapLv2 == 0)
			{
				wlbPaint.drawStringEffectShadow(g2, strtemp1, X, i1 + H / 2, IsKaiQi ? 0x50dd14 : 0xff0600, 0, 3);
			}
			else
			{
				wlbPaint.drawStringEffectShadow(g2, strtemp1, X, H / 2 + i1 - 1, IsKaiQi ? 0x50dd14 : 0xff0600, 0, 33);
				wlbPaint.drawStringEffectShadow(g2, strtemp2, X, H / 2 + i1 + 1, Colortemp[ColorType], 0, 17);
			}
		}
		else
		{
			MapMessageW = 30;
		}
	}

    public static void renderHint(int ss, int w, int h, int y) {
        if (imgHint == null) {
            imgHint = DAET.LoadImage("/UI/Hint.png");
        }

        int panelW = imgHint.getWidth() - 10;
        int height = imgHint.getHeight();

        // The local height is the image height and shadows the static field, so screen height
        // needs Game.height. The panel sits 8 px above the bottom.
        int panelY = Game.height - height / 2 - 8 ;

        // 绘制面板背景
        wlbPaint.drawImageFull(g2, imgHint, width / 2, panelY, 3);

        // Text box height is rounded down to whole lines: a 100 px image with a 20 px font gives
        // 94/20*20 = 80.
        TextUtil.drawPrint(g2, GaveRes[ss], 0xFFFFFF, (width - (panelW - 2 - Graphics_B.getFontWidth()) + 4) >> 1,
                panelY - Graphics_B.getFont_Height(), panelW - Graphics_B.getFontWidth(),
                (height - 6) / Graphics_B.getFont_Height() * Graphics_B.getFont_Height());

        // 退出逻辑
        if (DO_KEY(49184) || wlbTouch.IsReleased(0, 0, width, Game.height)) {
            // Dismissing drops the text and image so the next hint reloads them. A running script
            // entry gets field 7 set to 99 and ScriptDateID is released.
            TextUtil.releasePrintText(false);
            GaveRes[ss] = null;
            imgHint = null;
            if (ScriptAction && ScriptDateID >= 0) {
                ScriptDate[ScriptDateID][7] = 99;
                ScriptDateID = -1;
            }
        }
    }

    /**
	 * 帮助界面
	 */
	public static void GaveRes() {
		// setStory must already be loaded by setGaveRes. WorldMap calls this only while
		// GaveResAbout is true.
		wlbPaint.drawImageFull(g2, setStory, width / 2, height, 33);
		if (DO_KEY(49184) || wlbTouch.IsReleased(0,0,width,height)) {
			TextUtil.releasePrintText(false);
			imgHint=null;
			setStory = null;
			if(ScriptAction && ScriptDateID >= 0){
				ScriptDate[ScriptDateID][7] = 99;
				ScriptDateID=-1;
			}
			GaveResAbout = false;
		}
	}
	/**
	 * 显示帮助图片
	 */
	public static void setGaveRes(int s) {
		setStory = DAET.LoadImage("/storyAbout_data/"+s+".png");
		GaveResAbout = true;
	}

	public static void addBroadcast(String str,int IsOne) {
		addBroadcast(str,IsOne,6);
	}

	public static void addBroadcast(String str,int IsOne,int SP) {
		if(StrBroadcast!=null){
		for(int i=0;i<StrBroadcast.length;i++){
		// Duplicates are found by reference, so only the same String instance is skipped. An equal
		// string built elsewhere is queued again.
		if(StrBroadcast[i]==str){
			return;
		}
		}
		}
		IsBroadcast1 = true;
		String StrBroadcastTemp[];
		int BroadcastTemp[][];
		if (StrBroadcast != null) {
			StrBroadcastTemp = new String[StrBroadcast.length + 1];
			for (int i = 0; i < StrBroadcast.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i];
			}
			StrBroadcast = null;
			StrBroadcastTemp[StrBroadcastTemp.length - 1] = str;
			StrBroadcast = StrBroadcastTemp;
		} else {
			StrBroadcastTemp = new String[] { str };
			StrBroadcast = StrBroadcastTemp;
		}
		if (Broadcast != null) {
			// Rows have BroadcastNum columns and columns 0 and 1 are written, so BroadcastNum must
			// be at least 2. StrBroadcast and Broadcast grow together and stay index-aligned.
			int[] dims = new int[2];
			dims[0] = Broadcast.length + 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) java.lang.reflect.Array
					.newInstance(int.class, dims);
			for (int i = 0; i < Broadcast.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i][j];
				}
			}
			Broadcast = null;
			BroadcastTemp[BroadcastTemp.length - 1][0] = IsOne;
			BroadcastTemp[BroadcastTemp.length - 1][1] = SP;
			Broadcast = BroadcastTemp;
		} else {
			int[] dims = new int[2];
			dims[0] = 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) java.lang.reflect.Array
					.newInstance(int.class, dims);
			BroadcastTemp[0][0] = IsOne;
			BroadcastTemp[0][1] = SP;
			Broadcast = BroadcastTemp;
		}
	}

	/**
	 * 清除所有广播
	 */
	public static void RemoveBroadcast() {
		StrBroadcast = null;
		Broadcast = null;
		BroadcastIndex = 0;
		BroadcastType  = 0;
		Broadcasttime=0;
	}

	/**
	 * StrBroadcast and Broadcast must be non-null. Both lose entry ID and later entries shift
	 * down: removing 1 from [a,b,c] gives [a,c]. Playback then restarts at the first entry with a
	 * fresh scroll-in.
	 */
	public static void RemoveBroadcast(int ID) {
		if (StrBroadcast.length != 1) {
			int i = 0;
			String StrBroadcastTemp[] = new String[StrBroadcast.length - 1];
			for (i = 0; i < ID && i < StrBroadcast.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i];
			}
			for (i = ID; i < StrBroadcastTemp.length; i++) {
				StrBroadcastTemp[i] = StrBroadcast[i + 1];
			}
			StrBroadcast = StrBroadcastTemp;
			int BroadcastTemp[][];
			int[] dims = new int[2];
			dims[0] = Broadcast.length - 1;
			dims[1] = BroadcastNum;
			BroadcastTemp = (int[][]) Array.newInstance(int.class, dims);
			for (i = 0; i < ID && i < Broadcast.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i][j];
				}
			}
			for (i = ID; i < BroadcastTemp.length; i++) {
				for (int j = 0; j < Broadcast[i].length; j++) {
					BroadcastTemp[i][j] = Broadcast[i + 1][j];
				}
			}
			Broadcast = BroadcastTemp;
			BroadcastIndex = 0;
			BroadcastType  = 0;
			Broadcasttime=0;
		} else {
			RemoveBroadcast();
		}
	}

	public static void showBroadcast(int X, int Y) {
		if (IsBroadcast1) {
			// A new X or Y ends the current pass. The next frame stores the new position and
			// restarts the text from the right edge.
			if (BroadcastXMax != X || BroadcastYMax != Y) {
				IsBroadcast = false;
			}
			int b_H = Graphics_B.getFontHeight() + 8;
			int g_W = width;
			// This keeps the bar vertically centred on its final slot while its height grows or
			// shrinks by 4 px per frame.
			BroadcastY = BroadcastYMax + (b_H - BroadcastH) / 2;
			BroadcastX = BroadcastXMax;
			if (IsBroadcast) {
				if (StrBroadcast == null) {
					IsBroadcast = false;
					BroadcastStr_X = 0;
					BroadcastIndex = 0;
				}

				else {
					if (BroadcastH < b_H) {
						BroadcastH += 4;
						if (BroadcastH > b_H) {
							BroadcastH = b_H;
						}
					}

					else {
						// Clamp the index, since entries may have been removed after it was set.
						if (BroadcastIndex > StrBroadcast.length - 1) {
							BroadcastIndex = StrBroadcast.length - 1;
						}
						// 处理滚动
						if (BroadcastType == 0) {
							// In scroll-in the text moves 20 px per frame until its left edge is
							// 25 px from the bar's left (Str_X = g_W - 25, e.g. 455 when g_W is
							// 480), then it holds.
							BroadcastStr_X += 20;
							if (BroadcastStr_X > g_W - 25) {
								BroadcastStr_X = g_W - 25;
								BroadcastType = 1;
							}
						} else if (BroadcastType == 1){
							// The hold lasts 21 frames. Scroll-out then moves by the entry's own
							// speed from column 1.
							Broadcasttime++;
							if (Broadcasttime > 20) {
								Broadcasttime = 0;
								BroadcastType = 2;
							}
						} else
							BroadcastStr_X += Broadcast[BroadcastIndex][1];
						// 播放完毕时的动作，弹出广播队列
						if (BroadcastStr_X > g_W
								+ Graphics_B
										.getstringWidth(StrBroadcast[BroadcastIndex])) {
							// This runs once the text has moved fully past the left edge. It is
							// drawn at XMax + g_W - Str_X, so it is gone when Str_X exceeds g_W
							// plus its width. Column 0 then decides: -1 repeats forever, 0 removes
							// the entry, and a positive count is decremented while the entry
							// stays.
							if (Broadcast != null) {
								if (BroadcastIndex > Broadcast.length - 1) {
									BroadcastIndex = Broadcast.length - 1;
								}
								if (Broadcast[BroadcastIndex][0] == -1) {
									BroadcastIndex++;
									BroadcastType = 0;
								} else if (Broadcast[BroadcastIndex][0] == 0) {
									RemoveBroadcast(BroadcastIndex);
								} else if (Broadcast[BroadcastIndex][0] > 0) {
									Broadcast[BroadcastIndex][0]--;
									BroadcastIndex++;
									BroadcastType = 0;
								}
							}
							BroadcastStr_X = 0;
							if (StrBroadcast != null) {
								if (BroadcastIndex >= StrBroadcast.length)
									BroadcastIndex = 0;
							} else
								BroadcastIndex = 0;
							// Ending the pass makes the next frame restart the text for the
							// current index, or collapse the bar if the queue is now empty.
							IsBroadcast = false;
						}
					}
				}
			} else {
				if (BroadcastH > 0) {
					if (StrBroadcast != null) {
						BroadcastXMax = X;
						BroadcastYMax = Y;
						if (StrBroadcast != null) {
							IsBroadcast = true;
							BroadcastStr_X = 0;
						}
					} else {
						// With the queue empty the bar shrinks 4 px per frame. At 0, IsBroadcast1
						// is cleared and nothing is drawn until addBroadcast sets it again.
						BroadcastH -= 4;
						if (BroadcastH < 0) {
							BroadcastH = 0;
							IsBroadcast1 = false;
						}
					}
				} else {
					BroadcastXMax = X;
					BroadcastYMax = Y;
					if (StrBroadcast != null) {
						IsBroadcast = true;
						BroadcastStr_X = 0;
					}
				}
			}
			// The clip keeps the text inside the bar. The black fill, inset by 1 px, leaves a blue
			// line at the top and bottom.
			g2.setClip(BroadcastX,BroadcastY,g_W,BroadcastH);
			g2.setColor(0x009cff);
			g2.fillRect(BroadcastX,BroadcastY,g_W,BroadcastH);
			g2.setColor(0x000000);
			g2.fillRect(BroadcastX,BroadcastY+1,g_W,BroadcastH-2);
			g2.setColor(0xffffff);
			if (StrBroadcast != null) {
				Graphics_B.drawString(g2, StrBroadcast[BroadcastIndex], BroadcastXMax+ g_W - BroadcastStr_X, BroadcastYMax + 4,20);
			}

		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int Gate, boolean DIR, int X, int Y) {
		wlbScript.set_NextLevel_Gate(gate, ID, Gate, DIR ? 1 : 0, X, Y);
		// The stored level data is always updated. The live door actor at Door_Start + ID changes
		// only when gate is the loaded level.
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].ActorLv = Gate;
			act[ScriptControl.Door_Start + ID].Special[0] = X;
			act[ScriptControl.Door_Start + ID].Special[1] = Y;
			act[ScriptControl.Door_Start + ID].DieCount = DIR ? 1 : 0;
		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int X, int Y) {
		wlbScript.set_NextLevel_Gate(gate, ID, -1, -1, X, Y);
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].Special[0] = X;
			act[ScriptControl.Door_Start + ID].Special[1] = Y;
		}
	}

	public static void set_NextLevel_Gate(int gate, int ID, int Gate, boolean DIR) {
		wlbScript.set_NextLevel_Gate(gate, ID, Gate, DIR ? 1 : 0, -1, -1);
		if (gate == Game.gate) {
			act[ScriptControl.Door_Start + ID].ActorLv = Gate;
			act[ScriptControl.Door_Start + ID].DieCount = DIR ? 1 : 0;
		}
	}

	public static void set_NextLevel_coordinate(int gate, int ID, int X, int Y) {
		wlbScript.set_NextLevel_coordinate(gate, ID, X, Y);
		if (gate == Game.gate) {
			// Actor positions keep 8 fractional bits, so coordinate 100 becomes 25600.
			act[ScriptControl.Door_Start + ID].Xpos = X << 8;
			act[ScriptControl.Door_Start + ID].Ypos = Y << 8;
		}
	}

	public static void set_NextLevel_KG(int gate, int ID, int KaiGuan) {
		wlbScript.set_NextLevel_KG(gate, ID, KaiGuan);
		if (gate == Game.gate) {
			int i = ID + ScriptControl.Door_Start;
			// The switch state goes into initBeginX in the same shifted form. Only state 1 adds
			// the marker copy.
			act[i].initBeginX = KaiGuan << 8;
			act[i].gotoState(KaiGuan, true);
			setTanHao(KaiGuan, i);
		}
	}

	public static void initTanHao(int gate) {
		if (wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]) != null) {
			// Each door's record is ScriptDateLen ints long. Record i belongs to door actor
			// Door_Start + i.
			for (int i = 0; i < wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1]).length / ScriptDateLen; i++) {
				// 第9项为1表示开关已打开
				if (wlbScript.get_NextLevel_date(wlbScript.getSceneData(gate)[1])[ScriptDateLen * i + 9] == 1) {
					setTanHao(1, ScriptControl.Door_Start + i);
				}
			}
		}
	}

	public static void setTanHao(int KaiGuan, int ID) {
		if (KaiGuan == 1) {
			act[ID].CreatActorCopy(act[ID].myID, true, 53, 4, 100, false, 0, 1);
		}
	}

	private void WorldMap() {
		IsShowMapMessage = false;
		wlbHeroPop.BuffTime();
		int MapBroadcastY = height - 50;
        int minBroadcastY = 25;
		ScriptControl.ScriptAtion();
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		UM.flashScreen1();
					if (GameData.IsDrawSatrt) {
                                                g2.setClip(0,0,width,height);
						PAINT.DrawBox(g2, 475 - GameScreen.CameraX,
								43 - GameScreen.CameraY, 134, 28, 0);
						PAINT.DrawBox(g2,
								477 - GameScreen.CameraX, 45 - GameScreen.CameraY, 130, 24, 0xEDEBCE);
						TextUtil.renderText(g2, "从这里开始！", 482 - GameScreen.CameraX,
								47 - GameScreen.CameraY, 0,
								0xffffff,0);
					}

		gs.showActor();
		SecondMenuForm();
		MenuWoid();
                SkillIcon(0,height);
			JuQing();
		// Only one modal state is handled per frame, in this priority order. Actors act, and
		// broadcasts and keys are handled, only when none of them is open.
		if (HelpMessge) {
			ScriptControl.ScriptShow(g2);
			renderDalog();
                }else if(GaveResAbout) {
				ScriptControl.ScriptShow(g2);
				GaveRes();
			}
                else if (IsSelect) {
			Select = UM.renderYesNO(StrSelect,"\u662F","\u5426");
			if (Select != 0) {
				IsSelect = false;
			}
		}
             else{
			gs.actionActor(true);
                // At the lowest camera position the bar moves from height - 50 up to y 25.
                if(GameScreen.CameraY>=GameScreen.MaxCameraY){
                    MapBroadcastY = minBroadcastY;
                }
                showBroadcast(0, MapBroadcastY);
				showMapMessage(MapMessageX_MAX - GameScreen.CameraX, MapMessageY_MAX
					- GameScreen.CameraY, MapMessageGate, MapMessage);
			ScriptControl.initScript();

			if (DO_KEY(65536)) {

				gotoSecondMenu();
				MapMessageW = 30;
			}
                        else if(DO_KEY(32768)){
                              switch (wlbLogo) {
			      case  1:
			      case  2:
			      case  3:
			      case  4:
				  wlbMessBuy.setSMS_shop(true);
				  return;
			      }
                        }
		}
	}
	
	public static void gotoSecondMenu() {
		gotoSecondMenu(0);
	}
	
	public void leave_SecondMenu() {
		RightMenuForm_State = 3;
	}
	
	/**
	 * 调用次菜单
	 * 
	 * @param ShopState_
	 *            0普通1技能
	 */
	public static void gotoSecondMenu(int ShopState_) {
		RemoveCover();
		initRightMenuImage();
		ResetrihtMenuImg();
		MainState = 17;
		ShopState = ShopState_;
		DeleteMenuData();
		switch (ShopState) {
		case 0:
			Actor haero=act[HeroPoint];
			if(haero.ActorType==0){
			// A hero in state 1, 26 or 30 is stopped before the menu opens.
			if (haero.ActorState == 1
					|| haero.ActorState == 26
				|| haero.ActorState == 30) {
				haero.isRun = false;
				haero  . waitfor  (0);
				haero.ChangeToActor(0,0);
			}
			}
                        DrawMap = true;
			ShopState = 0;
			ResBagMenuW = 0;
			ResBagMenuH = 0;
			SelectItem = 0;
			RightMenuForm_State = 1;
			RightMenuBottomPointer = 0;
			// There is one width counter per bottom tab, and RightMenuForm_State_1 fills them in
			// turn.
			RightMenuBottomW_index = new int[StrRightMenuBottom().length];
			ShowHeroPopIndex = 0;
			HEROBAG_EQUIP=null;
			LoadrihtMenu(0);
                        wlbShop.IsLoadMenuShopImage(0);
			break;
                case 1:
                wlbShop.IsLoadShopImage(3);
                break;
       		case 2:
       		 wlbShop.IsLoadShopImage(4);
       		break;
       		case 3:
       		 wlbShop.IsLoadShopImage(9);
       		break;
       		case 4:
                 initProperty();
		  wlbShop.IsLoadShopImage(5);
		break;
      		case 5:
       		wlbShop.IsLoadShopImage(6);
       		break;
       		case 6:
                wlbShop.IsLoadShopImage(7);
         	break;
		}
	}
	
	
	
	
    @Override
	public void SecondMenu() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
                gs.showActor();

		DrawMap = false;
		// The map and actors are drawn under every panel. ShopState, set in gotoSecondMenu, picks
		// the panel.
		switch (ShopState) {
		case 0:
			SecondMenuForm();
			break;
		case 1:
			ShowSkillForm();
			break;
		case 2:
		       ShowEquipment();
			break;
                case 3:
                       ShowEquipment1();
                break;
		case 4:
			HeroProperty();
			break;
		case 5:
			ShowTask();
			break;
	        case 6:
			ShowSystem();
		}
	}

	public static String[] StrRightMenuBottom() {
		String[] StrRightMenuBottom = { "技能", "装备", "物品", "属性", "任务", "系统" };
		return StrRightMenuBottom;
	}

	public static void SecondMenuForm() {
	}

	public static void RightMenuForm_State_1(int Number, int RightMenuH_Max,
			int RightMenuBottom_W) {
		// Opening animation: the height grows 60 px per frame up to RightMenuH_Max. Then each tab
		// widens 35 px per frame (width 100: 35, 70, 100) before the pointer moves on. After all
		// six tabs, the state becomes 2.
		if (RightMenu_H < RightMenuH_Max) {
			RightMenu_H += 60;
			if (RightMenu_H > RightMenuH_Max) {
				RightMenu_H = RightMenuH_Max;
			}
		}

		else {
			if (RightMenuBottomW_index[RightMenuBottomPointer] < RightMenuBottom_W) {
				RightMenuBottomW_index[RightMenuBottomPointer] += 35;
				if (RightMenuBottomW_index[RightMenuBottomPointer] >= RightMenuBottom_W) {
					RightMenuBottomW_index[RightMenuBottomPointer] = RightMenuBottom_W;
					RightMenuBottomPointer++;
				}
			}
			if (RightMenuBottomPointer >= StrRightMenuBottom().length) {
				RightMenuForm_State = 2;

			}
		}
		
	}

	

	/**
	 * 绘制方形按钮
	 */
	
	public static void DrawButton1(Graphics g ,String str, int X, int Y, int W,
			int H, int Color1, int Color2, int Color3) {
		// Passing -1 for W or H sizes the button to its text: width + 12, height + 6.
		if (W == -1) {
			W = Graphics_B.getstringWidth(str) + 12;
		}
		if (H == -1) {
			H = Graphics_B.getFontHeight() + 6;
		}
		wlbPaint.fillColorRect(g, X, Y, W, H, 0x0);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, H - 2, 0x64768E);
		wlbPaint.fillColorRect(g, X + 2, Y + 2, W - 4, H - 4, 0x0);
		wlbPaint.fillColorRect(g, X + 3, Y + 3, W - 6, H - 6, Color2);
		wlbPaint.fillColorRect(g, X + 3, Y + H / 2, W - 6, H / 2 - 5, Color1);
		wlbPaint.fillColorRect(g, X + 6, Y + 3, W - 6 - 3, 1, 0xFFD3C5);
		wlbPaint.fillColorRect(g, X + 5, Y + 4, W - 6 - 2, 1, Color3);
		if (str != null) {
			wlbPaint.setClip(g2, W/2+X+3 , H/2 + Y,W-6, H, 3);
			wlbPaint.drawString(g2, str, X + W / 2, Y + H / 2, 0xffffff,3);

		}
	}
	
	public static void DrawButton3(Graphics g,String str, int X, int Y, int W,
			int H, int Color1, int Color2, int Color3) {
		wlbPaint.fillColorRect(g, X, Y, W, H, 0x0);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, H - 2, Color1);
		wlbPaint.fillColorRect(g, X + 1, Y + H / 2, W - 2, H / 2 - 1, Color2);
		wlbPaint.fillColorRect(g, X + 4, Y + H - 3, W - 8, 2, Color1);
		wlbPaint.fillColorRect(g, X + 1, Y + 1, W - 2, 1, Color3);
		if (str != null) {
			wlbPaint.setClip(g2, W/2+X+3 , H/2 + Y,W-6, H, 3);
			wlbPaint.drawString(g2, str, X + W / 2, Y + H / 2, 0xffffff,3);
		}
	}
	public static int getButton1_W(String str) {
		return Graphics_B.getstringWidth(str) + 10;
	}

	public static int getButton1_H() {
		return Graphics_B.getFontHeight() + 6;
	}
	public static void DrawButton1(Graphics g,String Str, int X, int Y, int W, int H,
			boolean Ispress_down) {
		if (!Ispress_down) {
			DrawButton1(g,Str, X, Y, W, H, 0x560B05, 0x853222, 0xAC7769);
            
            
		} else {
			DrawButton1(g,Str, X, Y, W, H, 0x130C4F, 0x3A2A7C, 0x7C6EA6);
		}
	}

/*
 * Screen-level shop and menu state lives in static fields, so every method here reads and writes
 * shared state, not per-instance state.
 */

	 public static void DrawButton2( Graphics g, String str, int X, int Y, int Width, int Height, boolean Ispress_down)
	  {
	                     // Both branches draw the same layout and differ only in the three colours
	                     // passed to DrawButton1.
	                     if (!Ispress_down)
	                     {
	                         // The button starts 10 px right of X and is 10 px narrower, so its
	                         // right edge stays at X+Width. The icon goes 5 px further in,
	                         // vertically centred on the button.
	                         DrawButton1(g, str, X + 10, Y, Width - 10, Height, 0x560B05, 0x853222, 0xAC7769);
	                         wlbPaint.drawImageFull(g2,imgMenuWoid[6], X +10+5, Height / 2+Y, 10);
	                     }
	                     else
	                     {
	                         DrawButton1(g, str, X + 10, Y, Width - 10, Height, 0x130C4F, 0x3A2A7C, 0x7C6EA6);
	                         wlbPaint.drawImageFull(g2,imgMenuWoid[6], X +10+5, Height / 2+Y, 10);
	                     }
	  }

	  public static void DrawButton3( Graphics g, String str, int X, int Y, int Width, int Height, boolean Ispress_down)
	  {
	                     if (!Ispress_down)
	                     {
	                         DrawButton3(g,str,X,Y,Width,Height, 0x691F14, 0x470C06, 0xA57D73);
	                     }
	                     else
	                     {
	                         DrawButton3(g,str,X,Y,Width,Height, 0x691F14, 0x470C06, 0xA57D73);
	                     }
	  }

	public static void RightMenuForm_State_2(int MainForm_ButtonCount)
	{
		int wid=0;
		wid=wlbShop.ImageMenuShop[2].getHeight()+5;
		// Only one key is handled per call, tested in this order.
		if (DO_KEY(65536))
		{
			RightMenuForm_State = 3;
			RightMenuBottomPointer=0;
		}
		else if (DO_KEY(1028))
		{
			// Moving past the first item wraps to the last. With 4 buttons, 0 goes to 3.
			SelectItem--;
			if (SelectItem < 0)
			{
				SelectItem = MainForm_ButtonCount-1;
			}
		}
		else if (DO_KEY(2304))
		{
			SelectItem++;
			// Moving past the last item wraps to 0.
			if (SelectItem > (MainForm_ButtonCount-1))
			{
				SelectItem = 0;
			}
		}
		else if (DO_KEY(49184))
		{
			// The chosen menu is stored 1-based (item 0 becomes 1) for gotoSecondMenu in state 4.
			ShopState_Temp = SelectItem + 1;
			RightMenuBottomPointer=0;
			RightMenuForm_State=4;
		}
	}

	static public void RightMenuForm_State_3(int MainForm_ButtonCount, int RightMenuHMAX, int RightMenuBottonW)
		{
            int j;
			// RightMenuBottomW_index must be non-null on entry, and this method nulls it at the
			// end.
			for (j = 0; j < RightMenuBottomW_index.length; j++)
			{
				RightMenuBottomW_index[j] = (0);
			}
			RightMenu_H = (0);
            DeleteMenuData();//清空菜单
            ShopState = (0);
			// Values of gate below 100 return to MainState 19, and everything else goes to 7.
			if (gate < 100 )
			{
				MainState = (19);
			}
			else
			{
				MainState = 7;
			}
			RightMenuForm_State = (0);
			RightMenuBottomPointer = (0);
            RightMenuBottomW_index = null;
		}

	public static void RightMenuForm_State_4(int MainForm_ButtonCount, int RightMenuHMAX, int RightMenuBottonW)
		{
			int j;
			// This needs RightMenuBottomW_index non-null, so it cannot run after
			// RightMenuForm_State_3 has cleared it.
			for (j = 0; j < RightMenuBottomW_index.length; j++)
			{
				RightMenuBottomW_index[j] = (0);
			}
			RightMenu_H = (0);
            gotoSecondMenu(ShopState_Temp);
		}

    //删除所有数据
    public static void DeleteShopData()
    {
        ShopState = 0;
        wlbShop.ImageShop = null;
        BagMenuX_Index = 0;
        BagMenuY_Index = 0;
        BagMenuBar_index = 0;
        Skill_Index = 0;
        BoxW = 0;
        BoxH = 0;
        SelectItem = 0;
        // BoxH is zeroed first, so index always becomes 0 - 115 - 40 = -155.
        index = BoxH - 115 - 40;
        BuyState = 0;
        DrawMap = true;
        ShopStateOld=0;
    }

    public static void DeleteMenuData()
    {
        MoveY=height;
        MoveH=208;
        wlbShop.ImageMenuShop = null;
        TextUtil.releasePrintText(false);
        SelectItem = 0;
        DrawMap = true;
        ShopStateOld=0;
    }

    public static void DrawArc(Graphics g2, int xRight_Up, int plusY, int i)
    {
        // Three discs share one centre, each 2 px smaller in diameter than the last. The first two
        // show as 1 px rings around the innermost fill.
        DrawArc(g2, xRight_Up, plusY, i, 0x152D4A);
        DrawArc(g2, xRight_Up, plusY, i-2, 0x4AB7F0);
        DrawArc(g2, xRight_Up, plusY, i-4, 0x0);
    }

    public static void DrawArc(Graphics g2, int xRight_Up, int plusY, int i, int color)
    {
        // The clip is reset to a square 2 px larger than the disc on every call, so a later draw
        // keeps whatever clip the last disc set.
        g2.setClip(xRight_Up-i/2, plusY-i/2, i + (2), i + (2));
        g2.setColor(color);
        g2.fillArc(xRight_Up-i/2, plusY-i/2, i,i,0,360);
    }

    public static void ShowSkillForm()
    {
        // The form body is drawn and handled only while Shop_Break returns false.
        if(!Shop_Break(3,"\u786e\u5b9a","\u8fd4\u56de"))
        {
        int x,y,w,h;
        int[] data=Shop_XYWH();
        x=data[0];
        y=data[1];
        w=data[2];
        h=data[3];
        // The skill grid has 5 rows of 2 columns. Skill_Menu and Skill_Lv are indexed as
        // row*2+column and by row, so Skill_Menu needs at least 10 entries and Skill_Lv at least
        // 5.
        int YS=5;

        wlbPaint.drawClipImage(g2, wlbShop.ImageShop[17], (x+w/2)-35, (y+32+10),0,0, wlbShop.ImageShop[17].getWidth()/2,wlbShop.ImageShop[17].getHeight(),10);
        wlbPaint.drawClipImage(g2, wlbShop.ImageShop[17], (x+w/2)+35, (y+32+10),wlbShop.ImageShop[17].getWidth()/2,0, wlbShop.ImageShop[17].getWidth()/2,wlbShop.ImageShop[17].getHeight(),6);

        String str_Name="\u7b49\u7ea7\u9700\u6c42";
        wlbPaint.setClip(g2, (x+w/2),(y+32+10), (Graphics_B.getstringWidth(str_Name)+2),(Graphics_B.getFontHeight()+2),3);
        wlbPaint.drawStringEffectShadow(g2, str_Name, x+(w/2),(y+32+10), 0xffffff, 0x0, 3);
        for(int i=0;i<YS;i++)
        {
            // A row that has either column learned gets a background bar, and the learned column
            // gets a highlight.
            if((Skill_Menu[i*2]==1)||(Skill_Menu[i*2+1]==1))
            {
               wlbPaint.fillColorRect(g2, (x+w/2),(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 60, (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0x3E2520, 3);
               if(Skill_Menu[i*2]==1)
               {
                   wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2,(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS)+2), 0x93603A, 3);
               }
               else if(Skill_Menu[i*2+1]==1)
               {
                   wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(40+wlbShop.ImageShop[18].getWidth()/2),(y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS)+2), 0x93603A, 3);
               }
            }

            // The cursor cell moves 40 px plus half the image width when Skill_X is 1, which
            // matches the right-column offset above.
            if(Skill_Y==i)
            {
              wlbPaint.fillColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(Skill_X*40)+((Skill_X==0)?0:wlbShop.ImageShop[18].getWidth()/2), (y+32+10)+23+(Skill_Y*wlbShop.ImageShop[18].getHeight())/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0x93603A, 3);
              wlbPaint.DrawClipColorRect(g2, (x+w/2)-20-wlbShop.ImageShop[18].getWidth()/2/2+(Skill_X*40)+((Skill_X==0)?0:wlbShop.ImageShop[18].getWidth()/2), (y+32+10)+23+(Skill_Y*wlbShop.ImageShop[18].getHeight())/YS, (wlbShop.ImageShop[18].getWidth()/2+8), (wlbShop.ImageShop[18].getHeight()/(YS))+2, 0xffffff,0x0,3);
            }
        // Each cell is a horizontal slice of the image, height/5 tall at slice i. Image 18 is used
        // once the cell is learned and image 19 before that. Column 0 takes the left half and
        // column 1 the right half.
        if(Skill_Menu[i*2]==0)
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[19], (x+w/2)-20, (y+32+10)+23+(wlbShop.ImageShop[19].getHeight()*i)/YS, 0, (wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()/(YS)), 10);
        }
        else
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[18], (x+w/2)-20, (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 0, (wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()/(YS)), 10);
        }
        if(Skill_Menu[i*2+1]==0)
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[19], (x+w/2)+20, (y+32+10)+23+(wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()*i)/YS, wlbShop.ImageShop[19].getWidth()/2, (wlbShop.ImageShop[19].getHeight()/(YS)), 6);
        }
        else
        {
            wlbPaint.drawClipImage(g2, wlbShop.ImageShop[18], (x+w/2)+20, (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()*i)/YS, wlbShop.ImageShop[18].getWidth()/2, (wlbShop.ImageShop[18].getHeight()/(YS)), 6);
        }
         wlbPaint.drawNum_16(g2, Game.imgRenderSuper[0], Skill_Lv[i], (x+w/2), (y+32+10)+23+(wlbShop.ImageShop[18].getHeight()*i)/YS, 3);
       }

        // The message order must follow the Skill_Menu index (row*2+column), because it is read as
        // ShopMessage[Skill_X+Skill_Y*2].
        String ShopMessage[]={
         "\u4f60\u7684\u9632\u5fa1\u53cd\u51fb\u7684\u65f6\u95f4\u5224\u65ad\u548c\u4f24\u5bb3\u90fd\u589e\u52a0\u4e86\u4e00\u500d",
         "\u4f60\u7684\u6bcf\u70b9\u8fde\u51fb\u90fd\u4f1a\u589e\u52a02%\u7684\u4f24\u5bb3",
         "7\u952e\u53ef\u4ee5\u4f7f\u7528\u6cbb\u7597\u672f\u4e86",
         "7\u952e\u53ef\u4ee5\u4f7f\u7528\u51b2\u950b\u4e86",

         "\u589e\u52a0\u7b49\u7ea7X10\u7684\u751f\u547d\u4e0a\u9650",
         "\u589e\u52a015\u70b9\u66b4\u51fb\u7387",
         "9\u952e\u53ef\u4ee5\u4f7f\u7528\u514d\u7f6a",
         "9\u952e\u53ef\u4ee5\u4f7f\u7528\u843d\u96f7\u4e86\uff0c\u5168\u5c4f\u4f24\u5bb3",
         "\u4f60\u4f7f\u7528\u836f\u7269\u7684\u56de\u590d\u91cf\u589e\u52a0\u4e00\u500d",
         "\u51b2\u950b\u53d8\u5f97\u66f4\u52a0\u5f3a\u5927",
        };

        wlbPaint.TextBox(g2, wlbShop.ImageShop[4], (x+w/2),(y+h-23),(w-36),68,33);
        wlbPaint.setClip(g2, (x+w/2),(y+h-23),(w-36),68,33);
        // The description text is printed only in BuyState 0, the selection state. The prompt
        // states do not print it.
        if((BuyState!=1)&&(BuyState!=2)&&(BuyState!=3)&&(BuyState!=4)&&(BuyState!=5))
        {
        TextUtil.drawPrint(g2,ShopMessage[Skill_X+Skill_Y*2],0xffffff,(x+w/2)+10-(w-36)/2,(y+h-23)+10-(68),(w-36)-20,48);
         // Once the whole text has printed and Common.SleepTime(13) returns true, the print text
         // is released.
         if((TextUtil.IsOnePrint()==false)&&(TextUtil.isPrintOver())&&(Common.SleepTime(13))&&(TextUtil.isNextPrint()==false))
         {
           TextUtil.releasePrintText(false);
         }
        }

        switch(BuyState)
        //0选择技能,1等级不足,2更换技能,3已经学习,4学习技能,5金币不足
        {
            case 0:
                    if(DO_KEY(65536))
                    {
                        gotoSecondMenu();
                    }
                    else if(DO_KEY(4112))
                    {
                       Skill_X=0;
                       TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(8256))
                    {
                        Skill_X=1;
                        TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(1028))
                    {
                        Skill_Y--;
                        // Rows are clamped to 0..4 with no wrap, unlike the right menu.
                        if(Skill_Y<0) Skill_Y=0;
                        TextUtil.releasePrintText(false);
                    }
                    else if(DO_KEY(2304))
                    {
                        TextUtil.releasePrintText(false);
                        Skill_Y++;
                        if(Skill_Y>4) Skill_Y=4;
                    }
                    else if(DO_KEY(49184))
                    {
                        // The row's level requirement is checked before anything else. Past that,
                        // an empty row goes to learning, the selected column already learned goes
                        // to state 3, and the other column learned goes to switching.
                        if(Skill_Lv[Skill_Y] > (wlbHeroPop.getHeroLV(0) ))
                             {
                              BuyState=1;
                              TextUtil.releasePrintText(false);
                             }else if((Skill_Menu[Skill_Y*2+0]==0)&&(Skill_Menu[Skill_Y*2+1]==0))
                                 {
                             BuyState=4;
                             TextUtil.releasePrintText(false);
                            }else if(Skill_Menu[Skill_Y*2+Skill_X]==1)
                            {
                              BuyState=3;
                              TextUtil.releasePrintText(false);
                            }else
                            {
                             BuyState=2;
                             TextUtil.releasePrintText(false);
                            }
                    }
                break;
            case 1:
                    if(ShowPromptBox("\u7b49\u7ea7\u4e0d\u8db3",0xff0000))
                    {
                      BuyState=0;
                      TextUtil.releasePrintText(false);
                    }
                    break;
            case 2:
                      // YS is reused here for the dialog result. The grid above has already used
                      // it as the row count 5. Any result other than 1 or 2 leaves BuyState
                      // unchanged, so the dialog is shown again on the next call.
                      YS=UM.renderYesNO("\u4e24\u8fb9\u6280\u80fd\u53ea\u80fd\u5b66\u4e60\u4e00\u4e2a,\u662f\u5426\u82b1\u8d39"+((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10)+"\u91d1\u5e01\u66f4\u6539\u6280\u80fd?","\u662f","\u5426");
                     switch(YS)
                    {
                        case 1:
                               int codeKEY;
                               // codeKEY is the column opposite the cursor. That column's effect
                               // is removed only if it was learned.
                               if(Skill_X==0) {codeKEY=1;} else {codeKEY=0;};
                               if(Skill_Menu[Skill_Y*2+codeKEY]==1)
                               {
                                switch (Skill_Y*2+codeKEY)
                               {
                                   case 0://防御反击伤害加成
                                       wlbHeroPop.Remove_ATT(0,5);
                                       break;
                                    case 1: //连击伤害加成
                                        wlbHeroPop.Remove_AP(0, 15);
                                        break;
                                    case 2://治疗的释放键
                                        Skill_Box[0][0]=4;
                                        wlbHeroPop.setSkillButton(4,false);
                                        wlbHeroPop.setSkill_Key(4,-1);
                                        break;
                                    case 3://冲锋的释放键
                                        Skill_Box[0][0]=7;
                                        wlbHeroPop.setSkillButton(7,false);
                                        wlbHeroPop.setSkill_Key(7,-1);
                                        break;
                                    case 4://生命上限
                                         wlbHeroPop.Remove_HP(0, 200);
                                         break;
                                    case 5://增加暴击率
                                        wlbHeroPop.Remove_DoubleAttack(0, 15);
                                        break;
                                    case 6://领悟免罪
                                        Skill_Box[1][0]=5;
                                        wlbHeroPop.setSkillButton(5,true);
                                        wlbHeroPop.setSkill_Key(5,-1);
                                        break;
                                    case 7://领悟落雷
                                        Skill_Box[1][0]=6;
                                        wlbHeroPop.setSkillButton(6,false);
                                        wlbHeroPop.setSkill_Key(6,-1);
                                        break;
                                    case 8://药物恢复量加成
                                        break;
                                    case 9://冲锋再升级
                                        wlbHeroPop.setSkill_ActorState(7,15);
                                        break;
                                }
                               }
                               // Both columns are cleared before the chosen one is set, so at most
                               // one skill per row is marked learned.
                               Skill_Menu[Skill_Y*2+0]=0;
                               Skill_Menu[Skill_Y*2+1]=0;
                               Skill_Menu[Skill_Y*2+Skill_X]=1;

                               TextUtil.releasePrintText(false);
                               //花费等级平方*10的金币
                               wlbBAG.SubMoney(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10));
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                           case 2:
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                    }
                    break;
               case 3:
                                     if(ShowPromptBox("\u5df2\u7ecf\u5b66\u4e60",0xff0000))
                                     {
                                       BuyState=0;
                                       TextUtil.releasePrintText(false);
                                     }
                                 break;
               case 4:
                                    YS=UM.renderYesNO("\u662f\u5426\u82b1\u8d39"+((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10)+"\u91d1\u5e01\u5b66\u4e60\u6280\u80fd?","\u662f","\u5426");
                     switch(YS)
                    {
                        case 1:
                             // The learn path runs only when neither column of the row is set (see
                             // the check in state 0). It needs money of at least level squared
                             // times 10, otherwise it goes to state 5.
                             if(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10) <= wlbBAG.getMoney() )
                             {
                                 // The row is marked learned before its effect is applied, and the
                                 // money is taken afterwards.
                                 Skill_Menu[Skill_Y*2+Skill_X]=1;
                                switch (Skill_Y*2+Skill_X)
                               {
                                   case 0://防御反击伤害加成
                                        wlbHeroPop.Add_ATT(0, 5);
                                        break;
                                    case 1: //连击伤害加成
                                        wlbHeroPop.Add_AP(0, 15);
                                        break;
                                    case 2://治疗的释放键
                                        Skill_Box[0][0]=4;
                                        wlbHeroPop.setSkillButton(4,true);
                                        // The skill bound here is keyed to 7, and the row 3 skills
                                        // below are keyed to 9. A switch sets the key back to -1.
                                        wlbHeroPop.setSkill_Key(4,7);
                                        break;
                                    case 3://冲锋的释放键
                                        Skill_Box[0][0]=7;
                                        wlbHeroPop.setSkillButton(7,true);
                                        wlbHeroPop.setSkill_Key(7,7);
                                        break;
                                    case 4://生命上限
                                        wlbHeroPop.Add_HP(0, 200);
                                        break;
                                    case 5://增加暴击率
                                        wlbHeroPop.Add_DoubleAttack(0, 15);
                                        break;
                                    case 6://领悟免罪
                                        Skill_Box[1][0]=5;
                                        wlbHeroPop.setSkillButton(5,true);
                                        wlbHeroPop.setSkill_Key(5,9);
                                        break;
                                    case 7://领悟落雷
                                        Skill_Box[1][0]=6;
                                        wlbHeroPop.setSkillButton(6,true);
                                        wlbHeroPop.setSkill_Key(6,9);
                                        break;
                                    case 8://药物恢复量加成
                                        break;
                                    case 9://冲锋再升级
                                        wlbHeroPop.setSkill_ActorState(7,15);
                                        break;
                               }
                               TextUtil.releasePrintText(false);
                               //花费等级平方*10的金币
                               wlbBAG.SubMoney(((Skill_Lv[Skill_Y]*(Skill_Lv[Skill_Y]))*10));
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                             }else
                             {
                                BuyState=5;
                             TextUtil.releasePrintText(false);
                                break;
                             }

                        case 2:
                               BuyState=0;
                               TextUtil.releasePrintText(false);
                               break;
                    }
                    break;
               case 5:
                                     if(ShowPromptBox("\u91d1\u5e01\u4e0d\u8db3",0xff0000))
                                     {
                                       BuyState=0;
                                       TextUtil.releasePrintText(false);
                                     }
                                 break;
        }
        }
   }
public static void openEquipmentBoxCore()
{
    // All flags are cleared first so that only the equipment box flag ends up set.
    closeAllCore();
    IsEquipmentBoxCore=true;
}
public static void closeAllCore()
{
    IsEquipmentBoxCore=false;
}
  public static int[] ShowEquipmentBox(int[] data, int x, int y, int w, int h, boolean dianjiyoutu)
{
  // This overload always passes true as the first argument.
  return  ShowEquipmentBox(true, data,x,y,w,h,dianjiyoutu);
}

	// 显示选择装备页面
	public static int[] ShowEquipmentBox(boolean IsResORBag,
			int[] HEROBAG_EQUIP, int X, int Y, int W, int H, boolean Is) {

		int space_between = 3;
		int Icon_W = 16;
		int W_NUM, H_NUM, WW, HH, BAG_NUM, X_Stater, Y_Stater;
		// 显示多少列
		W_NUM = ((W - 15) - 10) / 21;
		// 多少行
		H_NUM = (H - 10) / 21;
		// With 5 columns and 2 rows the grid spans 108 x 45 px, and X_Stater=(120-108)/2=6,
		// Y_Stater=(53-45)/2=4 centre it.
		WW = W_NUM * 21 + space_between;
		HH = H_NUM * 21 + space_between;
		X_Stater = ((W - 15) - WW) / 2;// 偏移
		Y_Stater = (H - HH) / 2;// 偏移
		// Rows needed, rounded up: 11 items in 5 columns take 3 rows.
		BAG_NUM = (HEROBAG_EQUIP == null ? 0
				: (HEROBAG_EQUIP.length / W_NUM + (HEROBAG_EQUIP.length
						% W_NUM == 0 ? 0 : 1)));// 需要显示的行数

		// -------------------Bar操作
		if (BagMenuBar_index >= BAG_NUM - H_NUM) {
			BagMenuBar_index = (BAG_NUM - H_NUM);
		}

		if (BagMenuBar_index < 0) {
			BagMenuBar_index = 0;
		}

		// Bar坐标
		int Bag_index = BagMenuY_Index + BagMenuBar_index;
		// 把位置数字转换为物品下标
		int i, j, Bag_ID = BagMenuY_Index
				* W_NUM
				+ BagMenuX_Index
				+ BagMenuBar_index * W_NUM;

		// 弹框
		wlbPaint.fillColorRect(g2, X, Y, W, H, 0x93603a);
		// ----------------------------------
		// Bar条
		ScrollBar(g2, X + W - 13, Y + Y_Stater, H - Y_Stater * 2, BAG_NUM,
				H_NUM, BagMenuY_Index, Bag_index);
		// ----------------------------------

		// 整备装备背景
		for (i = 0; i < W_NUM; i++) {
			for (j = 0; j < H_NUM; j++) {

				int Box_X = X + WW / W_NUM * i + WW / W_NUM / 2;
				int Box_Y = Y + HH / H_NUM * j + HH / H_NUM / 2;

				wlbPaint.fillColorRect(g2, X_Stater + Box_X, Y_Stater + Box_Y,
						18, 18, 0x3a0d09, 3);
				wlbPaint.DrawClipColorRect(g2, X_Stater + Box_X, Y_Stater + Box_Y,
						18, 18, 0xe4cac0, 0, 3);
			}
		}

		// 物品图标
		if (HEROBAG_EQUIP != null) {
			int NUM = 0;
			for (i = 0; i < HEROBAG_EQUIP.length; i++) {
				// 从Bar所在行开始显示
				if (i >= BagMenuBar_index * W_NUM) {
					int ID = i;
					int X2 = NUM % W_NUM;
					int Y2 = NUM / W_NUM;

					int BAG_ID = 0;
					wlbproperty.getResIcon(BAG_ID);
					// 每个 Box 是一块小区域，WW / W_NUM 就是每个 box 的大小。
					int Box_X = X + WW / W_NUM * X2 + WW / W_NUM / 2;
					int Box_Y = Y + HH / H_NUM * Y2 + HH / H_NUM / 2;

					int Color;
					// Bag entries are packed values read through wlbBAG. Otherwise the entries are
					// plain ids, drawn with no quality colour.
					if (IsResORBag) {
						BAG_ID = wlbBAG.getBAG_ID(HEROBAG_EQUIP[ID]);
						Color = wlbproperty.getResQualityRGB(wlbBAG
								.getBAG_Quality(HEROBAG_EQUIP[ID]));
					} else {
						BAG_ID = HEROBAG_EQUIP[ID];
						Color = 0;
					}
					// 品质底色
					wlbPaint.fillColorRect(g2, Box_X + X_Stater, Box_Y + Y_Stater,
							Icon_W, Icon_W, Color, 3);
					// 居中方式绘制
					wlbproperty.DrawIcon(g2, wlbShop.ImageShop[8], Box_X
							+ X_Stater, Box_Y + Y_Stater, BAG_ID, 3);
					// 数量大于1时显示数量
					if (IsResORBag && wlbBAG.getBAG_NUM(HEROBAG_EQUIP[ID]) > 1) {
						wlbPaint.drawNum(g2, imgRenderSuper[0],
								wlbBAG.getBAG_NUM(HEROBAG_EQUIP[ID]), Box_X
										+ X_Stater + 8, Box_Y + Y_Stater + 8, 7,
								imgRenderSuper[0].getHeight(), 40);
					}
					NUM++;
					if (NUM >= W_NUM * H_NUM) {
						break;
					}
				}
			}
		}

		int moved = 0;
		// 光标以及操作
		if (Is) {
			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[10], X + X_Stater + 18 + BagMenuX_Index
					* 21 + JianTouIndex,
					Y + Y_Stater + 18 + BagMenuY_Index * 21 + JianTouIndex, 0,
					0, 12, 8, 3);
			// After its first call the arrow offset swings between 0 and 3, one step per call, and
			// the slot row shares it.
			if (IsJianTou) {
				JianTouIndex++;
				if (JianTouIndex > 2) {
					IsJianTou = false;
				}
			} else {
				JianTouIndex--;
				if (JianTouIndex <= 0) {
					IsJianTou = true;
				}
			}
			// 操作
			if (DO_KEY(1028)) {
				BagMenuY_Index--;
				if (BagMenuY_Index < 0) {
					BagMenuY_Index = 0;
					BagMenuBar_index--;
					if (BagMenuBar_index < 0) {
						BagMenuBar_index = 0;
					}
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(2304)) {
				BagMenuY_Index++;
				if (BagMenuY_Index >= H_NUM) {
					BagMenuY_Index = H_NUM - 1;
					BagMenuBar_index++;
					if (BagMenuBar_index >= BAG_NUM - H_NUM) {
						BagMenuBar_index = BAG_NUM - H_NUM;
						TextUtil.releasePrintText(false);
						BuyState = ScrollBarIndex = 0;
					} else if (BagMenuBar_index < 0) {
						BagMenuBar_index = 0;
					}
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(4112)) {
				BagMenuX_Index--;
				if (BagMenuX_Index < 0) {
					// Left and right wrap within the row, even onto cells with no item.
					BagMenuX_Index = W_NUM - 1;
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			}

			else if (DO_KEY(8256)) {
				BagMenuX_Index++;
				if (BagMenuX_Index >= W_NUM) {
					BagMenuX_Index = 0;
				}
				TextUtil.releasePrintText(false);
				moved = 1;
			} else if (DO_KEY(65536)) {

				TextUtil.releasePrintText(false);
				BuyState = ScrollBarIndex = 0;
				moved = 1;
			} else if (DO_KEY(16416) || DO_KEY(32768)) {
				// 选择物品确定
				if (IsResORBag) {//选取真正的背包
					// moved is set for any confirm on a loaded list. State 3 is entered only for a
					// cell holding an id other than -1.
					if (HEROBAG_EQUIP != null) {
						if (Bag_ID < HEROBAG_EQUIP.length
								&& wlbBAG.getBAG_ID(HEROBAG_EQUIP[Bag_ID]) != -1) {
							BuyState = 3;// 进入整备装备界面
						}
						moved = 1;
					}
				} else {
					if (HEROBAG_EQUIP != null) {
						if (Bag_ID < HEROBAG_EQUIP.length
								&& HEROBAG_EQUIP[Bag_ID] != -1) {
							BuyState = 3;// 进入整备装备界面
						}
						moved = 1;
					}
				}

			}
		}

		// 代表光标现在在第几个
		Bag_ID = (BagMenuY_Index * W_NUM + BagMenuX_Index
				+ BagMenuBar_index * W_NUM);

		// Returns the item index, 1 when a key was taken, and the arrow's resting point without
		// the bob, which anchors the action menu.
		return new int[] {
		// 指针位置
				Bag_ID,
				// 返回标记
				moved,
				// 背包本身坐标
				X + X_Stater + 18 + BagMenuX_Index * 21,
				Y + Y_Stater + 18 + BagMenuY_Index * 21 };
	}

	// 显示各部位已装备的物品
	public static int[] ShowEquipPropBox(int X, int Y, int anchor, boolean Is) {

		int WW = 0;
		int i;
		int Box_W = 0, Box_H = 0, BAG_ID;
		Box_W = wlbShop.ImageShop[9].getWidth() / 4;
		Box_H = wlbShop.ImageShop[9].getHeight();

		// Anchor 17 centres the row on X. With WW 0 and four slots 24 px wide, X moves left by 48.
		switch (anchor) {
		case 17:
			X -= ((wlbHeroPop.getequipProp_TypeNum() * (Box_W + WW) + WW) / 2);
			break;
		}

		for (i = 0; i < wlbHeroPop.getequipProp_TypeNum(); i++) {
			BAG_ID = wlbHeroPop.getequipProp_ID(i);

			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[9], (Box_W + WW) * i + X, Y,
					i * (Box_W + WW), 0, Box_W, Box_H, 0);
			if (wlbHeroPop.getIsequip(i)) {
				int Color = wlbproperty.getResQualityRGB(wlbHeroPop.getequipProp_Quality(i));

				wlbPaint.fillColorRect(g2, (Box_W + WW) * i + X + Box_W / 2,
						Y + Box_H / 2, wlbproperty.getResIcon_W(),
						wlbproperty.getResIcon_H(), Color, 3);
			}
			wlbproperty.DrawIcon(g2, wlbShop.ImageShop[8], (Box_W + WW) * i + X + Box_W / 2, Box_H
					/ 2 + Y, BAG_ID, 3);
		}

		// 代表光标是否选择
		int Is_Select = 0;
		if (Is) {
			wlbPaint.drawClipImage(g2, wlbShop.ImageShop[10], ZhuangBeiIndex * Box_W + X
					+ JianTouIndex + Box_W, JianTouIndex + Y + Box_H, 0, 0, 12,
					8, 40);

			if (IsJianTou) {
				JianTouIndex++;
				if (JianTouIndex > 2) {
					IsJianTou = false;
				}
			} else {
				JianTouIndex--;
				if (JianTouIndex <= 0) {
					IsJianTou = true;
				}
			}
			// 操作

			if (DO_KEY(4112)) {
				// Clearing the list makes ShowEquipment load the items for the newly selected
				// slot.
				HEROBAG_EQUIP = null;
				ZhuangBeiIndex--;
				if (ZhuangBeiIndex < 0) {
					ZhuangBeiIndex = wlbHeroPop.getequipProp_TypeNum() - 1;
				}
				TextUtil.releasePrintText(false);
			} else if (DO_KEY(8256)) {
				HEROBAG_EQUIP = null;
				ZhuangBeiIndex++;
				if (ZhuangBeiIndex >= wlbHeroPop.getequipProp_TypeNum()) {
					ZhuangBeiIndex = 0;
				}
				TextUtil.releasePrintText(false);
			} else if (DO_KEY(1028)) {
				// 勾选状态
				BuyState = 1;
				BagMenuY_Index = 0;
				HEROBAG_EQUIP = null;
			} else if (DO_KEY(65536)) {
				gotoSecondMenu();
			} else if (DO_KEY(16416) || DO_KEY(32768)) {
				// 勾选状态
				BuyState = 2;
				Is_Select = 1;
			}
		}
		// Returns the slot index, 1 when confirm opened the action menu, and the menu anchor just
		// past the slot.
		return new int[] {
				// 光标数
				ZhuangBeiIndex,
				// 标记值
				Is_Select,
				// 弹框坐标
				ZhuangBeiIndex * Box_W + X + Box_W, Y + Box_H };
	}

	// 显示提示框
	public static boolean ShowPromptBox(String str, int Color) {

		boolean pressed = false;
		// 弹框
		wlbPaint.fillColorRect(g2, width / 2, height / 2,
				Graphics_B.getstringWidth(str) + 20, Graphics_B.getFontHeight() + 20,
				0x1b221f, 3);
		wlbPaint.fillColorRect(g2, width / 2, height / 2,
				Graphics_B.getstringWidth(str) + 14, Graphics_B.getFontHeight() + 14,
				0xdbf9ec, 3);

		wlbPaint.drawStringEffectShadow(g2, str, width / 2,
				height / 2,
				Color, 0, 3);

		if (DO_KEY(16416) || DO_KEY(32768)) {
			pressed = true;
		}

		return pressed;
	}

	// 整备整列表
	public static void ShowEquipment() {
		if (Shop_Break(4, "确定", "返回")) {
			return;
		}
		int[] Shop_XYWH = Shop_XYWH();
		int X = Shop_XYWH[0];
		int Y = Shop_XYWH[1];
		int W = Shop_XYWH[2];
		int H = Shop_XYWH[3];

		
		//若背包为空则获取装备背包
		if(HEROBAG_EQUIP == null){
			HEROBAG_EQUIP=wlbBAG.getResProp(wlbBAG.getResProp(14, ZhuangBeiIndex), 0, 2);
		}
		int[] EquipmentBox_XY=ShowEquipmentBox(HEROBAG_EQUIP, X + 20,
				Y + 32, 135, 53, BuyState==1);

		int ID=-1;
		// The cursor can rest on an empty cell, and there the hero preview gets -1.
		if (BuyState == 1&&HEROBAG_EQUIP!=null) {
			if(EquipmentBox_XY[0]<HEROBAG_EQUIP.length){
				ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
			}
		}
		ShowHeroPop(wlbShop.ImageShop[4], wlbShop.ImageShop[7], imgRenderSuper[0], 1, ID, W
				/ 2 + X, Y + H - 25, W - 12, H - 55 - 50 - 23 - 5 + 8,
				33);

		int[] EquipPropBox_XY = ShowEquipPropBox(X+W/2, Y+30+50,
				17, BuyState == 0&&EquipmentBox_XY[1]!=1);
		Shop_decorate();

		switch (BuyState) {
		case 0:
			break;
		case 7:
			{
				//查看已装备物品
				int X2=EquipPropBox_XY[2];
				int Y2=EquipPropBox_XY[3];

				boolean Is=lookEquipPop(g2, ZhuangBeiIndex, X2, Y2, 8, 8);
				if(Is){
					selectEquipIndex =0;
					SelectEquipY=0;
					BuyState =2;
					TextUtil.releasePrintText(false);
				}
			}
			break;
		case 1:
			break;
		case 2:
			// Skips the action menu in the frame whose confirm key opened it.
			if(EquipPropBox_XY[1]==1){
				break;
			}
			String[] ss  = new String[] { "更换", "卸下","查看" };
			if(!wlbHeroPop.getIsequip(ZhuangBeiIndex)){
				ss = new String[] { "更换"};
			}
			int temp1=selectEquip(ss, EquipPropBox_XY[2], EquipPropBox_XY[3]);
			if(temp1==0){
				  BuyState = 1;
				  HEROBAG_EQUIP = null;
			}else if(temp1==1){
				//卸下
				wlbHeroPop.Removeequip(ZhuangBeiIndex);
				  BuyState = 0;
				HEROBAG_EQUIP = null;
			}else if(temp1==2){
				BuyState = 7;
				  HEROBAG_EQUIP = null;
			}else if(temp1==-2){
				TextUtil.releasePrintText(false);
				// 各级页面的坐标归0
				selectEquipIndex = SelectEquipY =
				BagMenuX_Index = BagMenuY_Index = BagMenuBar_index = ScrollBarIndex = 0;
				BuyState = 0;
				HEROBAG_EQUIP = null;
			}
			break;
		case 3:
			//整备整备背包
			{
				if(EquipmentBox_XY[1]==1){
					break;
				}
			
				String[] str = new String[]{"装备","出售","查看"};
				// State 3 is entered only with an in-range item. The list and cursor stay
				// unchanged through states 3 to 5, so this index stays valid there.
				int temp=selectEquip(str, EquipmentBox_XY[2], EquipmentBox_XY[3]);
				if(temp==0){
					// 判断装备使用条件
					if (wlbBAG.ResUse(HEROBAG_EQUIP[EquipmentBox_XY[0]]) == 0) {
						BuyState = 1;
						HEROBAG_EQUIP = null;
					} else {
						BuyState = 6;
					}
				}else if(temp==1){
					//出售
					BuyState = 5;
				}else if(temp==2){
					//查看
					BuyState = 4;
				}else if(temp==-2){	
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
			}
			break;
		case 4:
			{
				//查看背包物品
				int X2=EquipmentBox_XY[2];
				int Y2=EquipmentBox_XY[3];
				
				boolean Is=lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], X2, Y2, 8, 8);
				if(Is){
						selectEquipIndex =0;
						SelectEquipY=0;
						BuyState =1;
						TextUtil.releasePrintText(false);
				}
			}
			break;
		case 5:
			//是否出售
			int wlb1=UM.renderYesNO("出售可获得"+
					wlbproperty.getResSellPrice(wlbBAG.getBAG_ID(HEROBAG_EQUIP[EquipmentBox_XY[0]]))+"个金币", "是", "否");
			// 1 sells one unit and reloads the list, 2 backs out, and any other value keeps the
			// dialog in state 5.
			switch(wlb1){
			case 1:
				wlbBAG.ResSell(HEROBAG_EQUIP[EquipmentBox_XY[0]], 1);
				HEROBAG_EQUIP=null;
				TextUtil.releasePrintText(true);
				BuyState = 1;
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(true);
				break;
			default :
				break;
			}
			break;
		case 6:
			//装备条件不足
			{
				boolean ISwlb=ShowPromptBox("等级不足", 0xff0000);
				if(ISwlb){
					BuyState = 1;
				}
			}
			break;
		default:
			break;
		}
	}

	public static void ShowEquipment1() {
		if (!Shop_Break(9, "确定", "返回")) {
			int X, Y, W, H;
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3];
			// The list is rebuilt lazily. Setting it to null after a use or sale forces a fresh
			// read next frame.
			if (HEROBAG_EQUIP == null) {
				HEROBAG_EQUIP = wlbBAG.getResProp(0, 1);
			}
			int[] EquipmentBox_XY = ShowEquipmentBox(HEROBAG_EQUIP, X + 20, Y
					+ 32, 135, 53, BuyState == 1);
			int ID = -1;
			if (BuyState == 1 && HEROBAG_EQUIP != null) {
				// The selection index can point past a list that has shrunk. It then shows no item
				// details.
				if (EquipmentBox_XY[0] < HEROBAG_EQUIP.length) {
					ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
				} else {
					ID = -1;
				}
			}
			ShowResPop(wlbShop.ImageShop[4], ID, W / 2 + X, Y + H - 25, W - 36,
					H - 32 - 50 - 23 - 5 - 20 + 20, BuyState != 5, 33);
			Shop_decorate();
			int choice;
			switch (BuyState) {
			// State 0 is entered only transiently and becomes browsing in the same frame. Key
			// 65536 leaves for the second menu.
			case 0:
				BuyState = 1;
				if (DO_KEY(65536)) {
					gotoSecondMenu();
				}
				TextUtil.releasePrintText(false);
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(false);
				break;
			case 3:
				if (EquipmentBox_XY[1] != 1) {
					String[] str1 = new String[2];
					str1[0] = "使用";
					str1[1] = "出售";
					choice = selectEquip(str1, EquipmentBox_XY[2],
							EquipmentBox_XY[3]);
					if (choice == 0) {
						// Results 1 and 2 keep the action menu open. Every unlisted result falls
						// back to the "cannot use" prompt.
						choice = wlbBAG.ResUse(HEROBAG_EQUIP[EquipmentBox_XY[0]]);
						if (choice == 0) {
							BuyState = 10;
							HEROBAG_EQUIP = null;
							TextUtil.releasePrintText(false);
						} else if (choice == 1 || choice == 2) {
							// these results leave the state unchanged
						} else if (choice == 3) {
							BuyState = 7;
							TextUtil.releasePrintText(false);
						} else if (choice == 4) {
							BuyState = 8;
							TextUtil.releasePrintText(false);
						} else if (choice == 5) {
							BuyState = 9;
							TextUtil.releasePrintText(false);
						} else if (choice == 6) {
							BuyState = 6;
							TextUtil.releasePrintText(false);
						} else {
							BuyState = 6;
							TextUtil.releasePrintText(false);
						}

					} else if (choice == 1) {
						BuyState = 5;
						TextUtil.releasePrintText(false);
					} else if (choice == 2) {
						BuyState = 4;
						TextUtil.releasePrintText(false);
					} else if (choice == -2) {
						selectEquipIndex = 0;
						SelectEquipY = 0;
						BuyState = 1;
						TextUtil.releasePrintText(false);
					}
				}
				break;
			case 4:
				int boxX = EquipmentBox_XY[2], boxY = EquipmentBox_XY[3];
				boolean lookDone = lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], boxX,
						boxY, 8, 8);
				if (lookDone) {
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
				break;
			case 5:
				choice = UM
						.renderYesNO(
								"出售可获得"
										+ wlbproperty.getResSellPrice(wlbBAG
												.getBAG_ID(HEROBAG_EQUIP[EquipmentBox_XY[0]]))
										+ "个金币", "是", "否");
				switch (choice) {
				case 1:
					wlbBAG.ResSell(HEROBAG_EQUIP[EquipmentBox_XY[0]], 1);
					HEROBAG_EQUIP = null;
					TextUtil.releasePrintText(true);
					BuyState = 1;
					break;
				case 2:
					BuyState = 1;
					TextUtil.releasePrintText(true);
					break;
				}
				break;
			case 6:
				boolean unusable = ShowPromptBox("不可使用", 0xff0000);
				if (unusable) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 7:
				boolean hpFull = ShowPromptBox("你的血已满", 0xff0000);
				if (hpFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 8:
				boolean mpFull = ShowPromptBox("你的蓝已满", 0xff0000);
				if (mpFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 9:
				boolean statusFull = ShowPromptBox("你的状态已满", 0xff0000);
				if (statusFull) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 10:
				boolean useSuccess = ShowPromptBox("使用成功", 0x1DA70F);
				if (useSuccess) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			}
		}
	}

	public static void initFM_S() {
		// The value stays -1 when no bag slot holds resource 49.
		FM_S_BAGID = -1;
		int bagMax = wlbBAG.getHEROBAG_MAX();
		for (int i = 0; i < bagMax; i++) {
			if (wlbBAG.getBAG_ID(i) == 49) {
				FM_S_BAGID = i;
				break;
			}
		}
	}

	public static void ShowFM() {
		if (!Shop_Break(2, "确定", "返回")) {
			int X, Y, W, H;
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3];
			if (HEROBAG_EQUIP == null) {
				HEROBAG_EQUIP = wlbBAG.getResProp(0, 2);
			}
			int[] EquipmentBox_XY = ShowEquipmentBox(HEROBAG_EQUIP, X + 20, Y
					+ 32, 135, 55, BuyState == 1);
			int ID = -1;
			if (BuyState == 1 && HEROBAG_EQUIP != null) {
				if (EquipmentBox_XY[0] < HEROBAG_EQUIP.length) {
					ID = HEROBAG_EQUIP[EquipmentBox_XY[0]];
				} else {
					ID = -1;
				}
			}
			// The cached slot is rechecked every frame, since using or selling can move or empty
			// it.
			if (wlbBAG.getBAG_ID(FM_S_BAGID) != 49) {
				FM_S_BAGID = -1;
			}
			int FM_S_NUM;
			if (FM_S_BAGID != -1) {
				FM_S_NUM = wlbBAG.getBAG_NUM(FM_S_BAGID);
			} else {
				FM_S_NUM = 0;
			}
			String str = wlbproperty.getResName(49) + " X "
					+ FM_S_NUM;
			wlbPaint.setClip(g2, W / 2 + X - 1, Y + 32 + 55 - 1,
					Graphics_B.getstringWidth(str) + 2,
					Graphics_B.getFontHeight() + 2, 17);
			wlbPaint.drawStringEffectShadow(g2, str, X + W / 2, Y + 32 + 55,
					0xFFFFFF, 0, 17);
			ShowResPop(wlbShop.ImageShop[4], ID, X + W / 2, Y + H - 25, W - 36,
					H - 32 - 50 - 23 - 5 - 20 + 20 - 20,
					BuyState != 5 && BuyState != 4, 33);
			Shop_decorate();
			int choice;
			switch (BuyState) {
			case 0:
				BuyState = 1;
				if (DO_KEY(65536)) {
					gotoSecondMenu();
				}
				TextUtil.releasePrintText(false);
				break;
			case 2:
				BuyState = 1;
				TextUtil.releasePrintText(false);
				break;
			case 3:
				if (EquipmentBox_XY[1] != 1) {
					String[] str1 = new String[2];
					str1[0] = "附魔";
					str1[1] = "查看";
					choice = selectEquip(str1, EquipmentBox_XY[2],
							EquipmentBox_XY[3]);
					if (choice == 0) {
						BuyState = 5;
						TextUtil.releasePrintText(false);
					} else if (choice == 1) {
						BuyState = 4;
						TextUtil.releasePrintText(false);
					} else if (choice == -2) {
						TextUtil.releasePrintText(false);
					}
				}
				break;
			case 4:
				int boxX = EquipmentBox_XY[2], boxY = EquipmentBox_XY[3];
				boolean lookDone = lookPop(g2, HEROBAG_EQUIP[EquipmentBox_XY[0]], boxX,
						boxY, 8, 8);
				if (lookDone) {
					selectEquipIndex = 0;
					SelectEquipY = 0;
					BuyState = 1;
					TextUtil.releasePrintText(false);
				}
				break;
			case 5:
				choice = UM.renderYesNO(
						"附魔需要\"" + wlbproperty.getResName(49)
								+ "\"是否附魔", "是", "否");
				switch (choice) {
				case 1:

					// 附魔
					if (FM_S_NUM <= 0) {
						BuyState = 7;
						break;
					}
					// 随机附魔属性
					int ID1 = -1;
					// Rolls chain onto one added-property id. The first success returns a new id,
					// and later rolls pass that id in so all bonuses land on the same record.
					if (Common.getGoodLuck(50)) {
						ID1 = wlbBAG.setAddProp_ADD(
								ID1,
								1,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) * 100
										/ 20 + 1));
					}
					// The id of the first success is kept, so a later roll never replaces ID1.
					if (Common.getGoodLuck(70)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								2,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) * 100
										/ 20 + 10));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(30)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								3,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 6 + 2));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(20)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								6,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 5 + 2));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(20)) {
						int idTemp = wlbBAG.setAddProp_ADD(
								ID1,
								4,
								Common.getRandom(wlbHeroPop
										.getHeroLV(0) / 5 + 1));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					if (Common.getGoodLuck(5)) {
						int i;
						// The item's first requirement is capped at 20 before the +1, so this
						// roll's bound never exceeds 21.
						if (wlbproperty
								.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0] >= 20) {
							i = 20;
						} else {
							i = wlbproperty
									.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0];
						}
						i += 1;
						int idTemp = wlbBAG.setAddProp_ADD(ID1,
								11, Common.getRandom(i));
						if (ID1 == -1) {
							ID1 = idTemp;
						}
					}
					int addition;
					// Quality and the added property are written only if at least one roll
					// succeeded.
					if ((addition = ID1) >= 0) {
						// 品质算法
						int score = wlbBAG.getResHP(addition) / 15
								+ wlbBAG.getResMP(addition) / 10
								+ wlbBAG.getResAP(addition) * 3
								+ wlbBAG.getResDodge(addition) * 2
								+ wlbBAG.getResDEF(addition) * 4
								+ wlbBAG.getResCritical(addition) * 8;
						// Division comes before the multiply. Score 30 with a first requirement of
						// 10 gives 30 / 10 * 2 + 1 = 7, which is quality 4. The first requirement
						// value must be non-zero.
						int rankID = score
								/ wlbproperty
										.getResRequire(HEROBAG_EQUIP[EquipmentBox_XY[0]])[0] * 2 + 1;
						int AddQuality;
						switch (rankID) {
						case 0:
						case 1:
						case 2:
							AddQuality = 1;
							break;
						case 3:
						case 4:
							AddQuality = 2;
							break;
						case 5:
							AddQuality = 3;
							break;
						default:
							AddQuality = 4;
							break;
						}
						wlbBAG.setBAGRes(HEROBAG_EQUIP[EquipmentBox_XY[0]],
								5, addition);
						wlbBAG.setBAGRes(HEROBAG_EQUIP[EquipmentBox_XY[0]],
								4, AddQuality);
						wlbBAG.RemoveNullAddProp();
					}
					// The material is consumed even when no roll succeeded. initFM_S then rescans,
					// because the slot may be empty or moved.
					wlbBAG.setHEROBAG_RES_ADD(FM_S_BAGID, -1);
					initFM_S();
					BuyState = 6;
					break;
				case 2:
					BuyState = 1;
					TextUtil.releasePrintText(true);
					break;
				}
				break;
			case 6:
				// After a success the menu returns to the second menu with fixed pointer and shop
				// states.
				boolean enchantDone = ShowPromptBox("附魔成功", 0xff0000);
				if (enchantDone) {
					gotoSecondMenu();
					RightMenuBottomPointer = 0;
					RightMenuForm_State = 4;
					ShopState_Temp = 2;
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			case 7:
				boolean materialLacking = ShowPromptBox("材料不足", 0xff0000);
				if (materialLacking) {
					// A shortage shows two prompts in turn, the second saying where the material
					// drops.
					BuyState = 8;
					TextUtil.releasePrintText(true);
				}
				break;
			case 8:
				boolean spiderHint = ShowPromptBox(wlbproperty
						.getResName(49) + "可以在野外大蜘蛛身上获得", 0xff0000);
				if (spiderHint) {
					BuyState = 1;
					TextUtil.releasePrintText(true);
				}
				break;
			}
		}
	}

	/**
	 * This only drops the preview actors. initProperty rebuilds them.
	 */
	public void restoreProperty() {
		aboutHero = null;
		aboutHero_weapon = null;
	}

	public static void initProperty() {
		aboutHero = new ActorHero();
		aboutHero.initData();
		aboutHero.initProperty(0);
		aboutHero.anim.initPic();
		aboutHero.gotoState(0, false);
		aboutHero.IsKaiQi = false;
		aboutHero_weapon = new ActorHero();
		aboutHero_weapon.initData();
		// The weapon actor takes the equipped item's actor id, or 3 when nothing is equipped.
		if (wlbHeroPop.getIsequip(0)) {
			aboutHero_weapon
					.initProperty((byte) wlbproperty
							.getResActor_ID(wlbHeroPop.heroEquip[0][0]));
		} else {
			aboutHero_weapon
					.initProperty(3);
			aboutHero_weapon.anim.initPic();
		}
	}

	public static int[] Shop_XYWH() {
		int[] Shop_XYWH = new int[4];
		// Both sides must exceed the cap. If only one does, the box takes the whole screen in both
		// directions.
		if (width > 176 && height > 208) {
			Shop_XYWH[2] = 176;// 中介框宽度
			Shop_XYWH[3] = 208;// 中介框高度
		} else {
			Shop_XYWH[2] = width;// 中介框宽度
			Shop_XYWH[3] = height;// 中介框高度
		}
		// Subtraction binds tighter than the shift, so this is (width - W) / 2. A 240x320 screen
		// gives X = 32 and Y = (320 - 208) / 2 = 56.
		Shop_XYWH[0] = width - Shop_XYWH[2] >> 1;// Ｘ
		Shop_XYWH[1] = height - Shop_XYWH[3] >> 1;// Ｙ
		return Shop_XYWH;
	}

	public static void Shop_decorate() {

	}

	public static boolean Shop_Break(int Shop_ID, String str_L, String str_R) {
		return Shop_Break(Shop_ID, str_L, str_R, false);
	}

	public static boolean Shop_Break(int Shop_ID, String str_L, String str_R,
			boolean IsFull) {
		int sign = 15;
		int X, Y, W, H;
		if (IsFull) {
			X = 0;
			Y = 0;
			W = width;
			H = height - sign;
		} else {
			int[] Shop_XYWH = Shop_XYWH();
			X = Shop_XYWH[0];
			Y = Shop_XYWH[1];
			W = Shop_XYWH[2];
			H = Shop_XYWH[3] - sign;
		}
		int ButtonL_W;
		int Button_H;
		int i;
		// The width is set to full before drawing each frame.
		ResBagMenuW = W;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[0], W / 2 + X,
				Y + sign, ResBagMenuW, ResBagMenuH,
				17);
		if (str_L != null) {
			ButtonL_W = Graphics_B.getstringWidth(str_L) + 16;
		} else {
			// A null label still reserves a button width so the layout stays fixed.
			ButtonL_W = Graphics_B.getstringWidth("俩字16");
		}
		if (str_R != null) {
			i = Graphics_B.getstringWidth(str_R) + 16;
		} else {
			i = Graphics_B.getstringWidth("俩字16");
		}
		Button_H = Graphics_B.getFontHeight() + 4;
		String strmoney = "金:" + wlbBAG.getMoney();
		// The money text is clipped and centred in the gap between the two buttons.
		wlbPaint.setClip(g2, X + ButtonL_W + (W - ButtonL_W - i) / 2, ResBagMenuH + Y
				- 2 - 1 + sign, W - ButtonL_W - i, Graphics_B.getFontHeight()
				+ 2, 33);
		wlbPaint.drawStringEffectShadow(g2, strmoney,
				(W - ButtonL_W - i) / 2 + (X + ButtonL_W), ResBagMenuH + Y - 2
						+ sign, 0xFFFFCD, 0, 33);
		DrawButton3(g2, str_L, X, ResBagMenuH + Y + sign - Button_H,
				ButtonL_W, Button_H, false);
		DrawButton3(g2, str_R, ResBagMenuW + X - i, ResBagMenuH + Y + sign - Button_H, i,
				Button_H, false);
		wlbPaint.drawClipImage(g2, wlbShop.ImageShop[1], W
				/ 2 + X, Y, 0, 0, wlbShop.ImageShop[1].getWidth(),
				wlbShop.ImageShop[1].getHeight(), 24);
		wlbPaint.drawClipRegion(g2, wlbShop.ImageShop[1], W
				/ 2 + X, Y, 0, 0, wlbShop.ImageShop[1].getWidth(),
				wlbShop.ImageShop[1].getHeight(),
				1, 20);
		// The strip image is split into ShopData.length equal rows and Shop_ID picks one. A height
		// of 300 with 10 entries and ID 2 draws rows 60 to 90.
		wlbPaint.drawClipRegion(g2, wlbShop.ImageShop[2], W / 2
				+ X, Y + 15, 0, wlbShop.ImageShop[2].getHeight()
				/ wlbShop.ShopData.length * Shop_ID,
				wlbShop.ImageShop[2].getWidth(),
				wlbShop.ImageShop[2].getHeight() / wlbShop.ShopData.length,
				0, 3);
		boolean Isbreak = false;
		// The panel opens by growing 60 pixels per call and returns true until it reaches H, so
		// callers draw nothing else meanwhile. With a 208-high box H is 193: 0 goes to 60, 120,
		// 180, 193 over four calls.
		if (ResBagMenuH < H) {
			ResBagMenuH += 60;
			if (ResBagMenuH > H) {
				ResBagMenuH = H;
			}
			Isbreak = true;
		}
		if (ResBagMenuW < W) {
			ResBagMenuW += 50;
			if (ResBagMenuW > W) {
				ResBagMenuW = W;
			}
			Isbreak = true;
		}
		return Isbreak;
	}

	public void HeroProperty() {
		if(Shop_Break(5, "积分上传", "返回"))
			return;
		int[] Shop_XYWH=Shop_XYWH();
		int X=Shop_XYWH[0];
		int Y=Shop_XYWH[1];
		int W=Shop_XYWH[2];
		int H=Shop_XYWH[3];
		
		wlbPaint.fillColorRect(g2, X+20, Y+32, W-40, 60, 0x93603a);
		// The weapon sprite copies the hero's position, facing and state, and its frame is
		// recomputed here every call. Only the hero is advanced by nextFrame, so the two stay in
		// step.
		aboutHero_weapon.Virtue[0]=aboutHero.Virtue[0];
		aboutHero_weapon.Virtue[3]=aboutHero.Virtue[3];
		aboutHero_weapon.Xpos=aboutHero.Xpos;
		aboutHero_weapon.Ypos=aboutHero.Ypos;
		aboutHero_weapon.ActorState=aboutHero.ActorState;
		aboutHero_weapon.ActorStateCode=aboutHero.ActorStateCode;
		aboutHero_weapon.m_iFrame=aboutHero_weapon.anim.getAnimFrame(aboutHero_weapon.ActorState, aboutHero_weapon.ActorStateCode);
		
		aboutHero.anim.renderSprite(W/2+X, Y+90-5, aboutHero.Virtue[0], aboutHero.Virtue[1], aboutHero.m_iFrame);
		// Drawn after the body at the same point so the weapon appears on top.
		aboutHero_weapon.anim.renderSprite(W/2+X, Y+90-5, aboutHero_weapon.Virtue[0], aboutHero_weapon.Virtue[1], aboutHero_weapon.m_iFrame);
		aboutHero.nextFrame(false);
		
		int WW=0;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[4],W/2+X+WW, Y+H-25, W-18, H-42-50-23-5+10,0x21);
		// ID 0 with no bag item shows every attribute with no comparison.
		ShowHeroPop(wlbShop.ImageShop[7], imgRenderSuper[0], 0, W/2+X+WW, Y+H-25-10, W-18-16, H-42-50-23-5-20+10,0x21);
		Shop_decorate();
		
		if(DO_KEY(0x10000))
			gotoSecondMenu();
		else DO_KEY(0x8000);
	}
	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image imgBox,Image ImgWord,Image imgNum,int ID,int x,int y,int w,int h,int anchor) {
		if(imgBox==null)
			ShowHeroPop(ImgWord,imgNum,ID,x, y, w, h, anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, ID, x, y, w, h, anchor);
			// The content is inset 10 on each side inside the box that was just drawn.
			ShowHeroPop(ImgWord,imgNum,ID,x, y-10, w-20, h-20, anchor);
		}
	}

	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image imgBox,Image ImgWord,Image imgNum,int ID,int Bag_ID,int x,int y,int w,int h,int anchor) {
		if(imgBox==null)
			ShowHeroPop(ImgWord,imgNum,ID,Bag_ID,x, y, w, h, anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, x, y, w, h, anchor);
			ShowHeroPop(ImgWord,imgNum,ID,Bag_ID,x, y-10, w-20, h-20, anchor);
		}
	}
	/**
	 * 显示英雄属性
	 */
	public static void ShowHeroPop(Image ImgWord,Image imgNum,int ID,int x,int y,int w,int h,int anchor) {
		ShowHeroPop(ImgWord, imgNum, ID, -1, x, y, w, h, anchor);
	}
	/**
	 * 显示英雄属性
	 * @param ID1 0:全部属性 1:不含等级和经验
	 * @param Bag_ID 小于0时只显示当前属性，否则显示与该背包物品的对比
	 */
	public static void ShowHeroPop(Image ImgWord,Image imgNum,int ID1,int Bag_ID,int x,int y,int w,int h,int anchor) {
		// This turns the anchor into a top-left corner. The values combine the MIDP Graphics
		// anchor flags, for example 3 = HCENTER|VCENTER and 33 = HCENTER|BOTTOM. Any anchor not
		// listed leaves x and y unchanged.
		switch (anchor) {
		case 3: y -= h/2; x -= w/2;		break;
		case 6: y -= h/2;		break;
		case 10: x -= w; y -= h/2;		break;
		case 17: x -= w/2;		break;
		case 24: x -= w;		break;
		case 33: x -= w/2; y -= h;		break;
		case 36: y -= h;		break;
		case 40: x -= w; y -= h;		break;
		}
		final int Y_H=1;
		// Each ID row pairs one to one with a wlb_NUM row, and every inner entry indexes
		// Wordclip_Data. Entry [3] of that data is the row height and [2] is the offset of the
		// number from its label. ID1 must be 0 or 1.
		final int[][] ID=ID1==0?
				new int[][]{{0},{1},{2,3},{4,5},{6},{7},{8}}
				:ID1==1?
						new int[][]{{2,3},{4,5},{6},{7},{8}}
						:new int[1][];
		// An entry of length 1 is a single number. An entry of length 3 is {left, mark passed to
		// drawKey, right}: current/max when Bag_ID<0, and current against the bag item otherwise.
		int[][][] wlb_NUM=ID1==0?
				Bag_ID<0?
						new int[][][]{
										{{wlbHeroPop.getHeroLV(0)}},//0:等级
										{{wlbHeroPop.getHeroEXing(0),13,wlbHeroPop.getLvUpEx(0)}},//1:经验
										{{wlbHeroPop.getAttack(0)},{wlbHeroPop.getMaxSubAttack(0)}},//2:攻击力//3:防御力
										{{wlbHeroPop.getMiss(0)},{wlbHeroPop.getDoubleAttack(0)}},//4:miss//5:暴击
										{{wlbHeroPop.getHeroHPing(0),13,wlbHeroPop.getMaxHP(0)}},//6:生命值
										{{wlbHeroPop.getHeroMPing(0),13,wlbHeroPop.getMaxMP(0)}},//7:魔法值
										{{wlbHeroPop.getHeroGrade(0)}},//8:属性
										}:
											new int[][][]{
															{{wlbHeroPop.getHeroLV(0)}},//0:等级
															{{wlbHeroPop.getLvUpEx(0)}},//1:经验
															{{wlbHeroPop.getAttack(0),DX(wlbHeroPop.getAttack(0),wlbHeroPop.getAttack(0, Bag_ID))+14,wlbHeroPop.getAttack(0, Bag_ID)},{wlbHeroPop.getMaxSubAttack(0),DX(wlbHeroPop.getMaxSubAttack(0),wlbHeroPop.getMaxSubAttack(0, Bag_ID))+14,wlbHeroPop.getMaxSubAttack(0, Bag_ID)}},//2:攻击力//3:防御力
															{{wlbHeroPop.getMiss(0),DX(wlbHeroPop.getMiss(0),wlbHeroPop.getMiss(0, Bag_ID))+14,wlbHeroPop.getMiss(0, Bag_ID)},{wlbHeroPop.getDoubleAttack(0),DX(wlbHeroPop.getDoubleAttack(0),wlbHeroPop.getDoubleAttack(0, Bag_ID))+14,wlbHeroPop.getDoubleAttack(0, Bag_ID)}},//4:miss//5:暴击
															{{wlbHeroPop.getMaxHP(0),DX(wlbHeroPop.getMaxHP(0),wlbHeroPop.getMaxHP(0, Bag_ID))+14,wlbHeroPop.getMaxHP(0, Bag_ID)}},//6:生命值
															{{wlbHeroPop.getMaxMP(0),DX(wlbHeroPop.getMaxMP(0),wlbHeroPop.getMaxMP(0, Bag_ID))+14,wlbHeroPop.getMaxMP(0, Bag_ID)}},//7:魔法值
															{{wlbHeroPop.getHeroGrade(0),DX(wlbHeroPop.getHeroGrade(0),wlbHeroPop.getHeroGrade(0, Bag_ID))+14,wlbHeroPop.getHeroGrade(0, Bag_ID)}},//8:属性
															}
						:
					ID1==1?
							Bag_ID<0?
									new int[][][]{
													{{wlbHeroPop.getAttack(0)},{wlbHeroPop.getMaxSubAttack(0)}},//2:攻击力//3:防御力
													{{wlbHeroPop.getMiss(0)},{wlbHeroPop.getDoubleAttack(0)}},//4:miss//5:暴击
													{{wlbHeroPop.getHeroHPing(0),13,wlbHeroPop.getMaxHP(0)}},//6:生命值
													{{wlbHeroPop.getHeroMPing(0),13,wlbHeroPop.getMaxMP(0)}},//7:魔法值
													{{wlbHeroPop.getHeroGrade(0)}},//8:属性
													}:
														new int[][][]{
																		{{wlbHeroPop.getAttack(0),DX(wlbHeroPop.getAttack(0),wlbHeroPop.getAttack(0, Bag_ID))+14,wlbHeroPop.getAttack(0, Bag_ID)},{wlbHeroPop.getMaxSubAttack(0),DX(wlbHeroPop.getMaxSubAttack(0),wlbHeroPop.getMaxSubAttack(0, Bag_ID))+14,wlbHeroPop.getMaxSubAttack(0, Bag_ID)}},//2:攻击力//3:防御力
																		{{wlbHeroPop.getMiss(0),DX(wlbHeroPop.getMiss(0),wlbHeroPop.getMiss(0, Bag_ID))+14,wlbHeroPop.getMiss(0, Bag_ID)},{wlbHeroPop.getDoubleAttack(0),DX(wlbHeroPop.getDoubleAttack(0),wlbHeroPop.getDoubleAttack(0, Bag_ID))+14,wlbHeroPop.getDoubleAttack(0, Bag_ID)}},//4:miss//5:暴击
																		{{wlbHeroPop.getMaxHP(0),DX(wlbHeroPop.getMaxHP(0),wlbHeroPop.getMaxHP(0, Bag_ID))+14,wlbHeroPop.getMaxHP(0, Bag_ID)}},//6:生命值
																		{{wlbHeroPop.getMaxMP(0),DX(wlbHeroPop.getMaxMP(0),wlbHeroPop.getMaxMP(0, Bag_ID))+14,wlbHeroPop.getMaxMP(0, Bag_ID)}},//7:魔法值
																		{{wlbHeroPop.getHeroGrade(0),DX(wlbHeroPop.getHeroGrade(0),wlbHeroPop.getHeroGrade(0, Bag_ID))+14,wlbHeroPop.getHeroGrade(0, Bag_ID)}},//8:属性
																		}
									:new int[1][][];
									
		//内容超出高度时循环滚动
		int H=(Wordclip_Data[0][3]+Y_H)*(wlb_NUM.length-1);
		// Scrolling only starts when the rows overflow the box. H is one row height times one less
		// than the row count. While H>h the offset counts down by one per call from 0 and resets
		// below -2H, so the content moves from H below its rest position to H above it. Example:
		// row height 20 and 7 rows give H=126, so the offset resets after 252 calls. Otherwise the
		// offset is pinned at -H, and the +H in the row position cancels it.
		if (H>h)
			if ((ShowHeroPopIndex-=1)<-H*2) {
				ShowHeroPopIndex=0;
			}else;
		else ShowHeroPopIndex=-H;

		for (int i = 0; i < wlb_NUM.length; i++) {
			for (int j = 0; j < wlb_NUM[i].length; j++) {
				int  Y=ShowHeroPopIndex+y+Wordclip_Data[ID[i][j]][3]/2+(Wordclip_Data[ID[i][j]][3]+Y_H)*i;
				Y+=H;
				// Both bounds are strict, so a row whose centre lies exactly on the top or bottom
				// edge is skipped.
				if (Y>y &&Y<y+h) {
					if (wlb_NUM[i][j].length==1) {
						// Rows with two entries split w into equal columns, and column j starts at
						// w/2*j.
						wlbPaint.drawClipImage(g2, ImgWord,x+w/wlb_NUM[i].length*j, Y, Wordclip_Data[ID[i][j]], 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][0],Wordclip_Data[ID[i][j]][2]+x+w/wlb_NUM[i].length*j, Y, 6);
					}else{
						wlbPaint.drawClipImage(g2, ImgWord,x+w/wlb_NUM[i].length*j, Y, Wordclip_Data[ID[i][j]], 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][0],Wordclip_Data[ID[i][j]][2]+x+w/wlb_NUM[i].length*j, Y, 6);
						// The digit strip is treated as 16 equal glyphs, so one glyph is
						// imgNum.getWidth()/16. Example: a 160-wide strip and a first value of 123
						// put the middle mark 30 past the label offset and the second number 40
						// past it.
						wlbPaint.drawKey(g2, imgNum, wlb_NUM[i][j][1], Wordclip_Data[ID[i][j]][2]+x+wlbPaint.getNnmLength(wlb_NUM[i][j][0])*imgNum.getWidth()/16+w/wlb_NUM[i].length*j, Y, 6);
						wlbPaint.drawNum_16(g2, imgNum, wlb_NUM[i][j][2],Wordclip_Data[ID[i][j]][2]+x+(wlbPaint.getNnmLength(wlb_NUM[i][j][0])+1)*imgNum.getWidth()/16+w/wlb_NUM[i].length*j, Y, 6);
					}
				}
			}
		}
	}

	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(Image imgBox,int Bag_ID,int x,int y,int w,int h,boolean is,int anchor) {
		ShowResPop(true,imgBox, Bag_ID, x, y, w, h, is,anchor);
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(boolean isBagOrRes,Image imgBox,int Bag_ID,int x,int y,int w,int h,boolean is,int anchor) {
		if(imgBox==null)
			ShowResPop(isBagOrRes,Bag_ID, x, y, w, h,anchor);
		else{
			wlbPaint.TextBox(g2, imgBox, x, y, w, h, anchor);
			// When is is false, only the box is drawn.
			if (is)
				ShowResPop(isBagOrRes,Bag_ID, x, y-10, w-20, h-20, anchor);
		}
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(int Bag_ID,int x,int y,int w,int h,int anchor) {
		ShowResPop(true, Bag_ID, x, y, w, h, anchor);
	}
	/**
	 * 英雄资源包
	 * @param Bag_ID 资源背包编号
	 */
	public static void ShowResPop(boolean isBagOrRes,int Bag_ID,int x,int y,int w,int h,int anchor) {
		String str;
		if (Bag_ID>=0) {
			// When isBagOrRes is true, Bag_ID is a bag slot resolved through wlbBAG. Otherwise it
			// is used directly as the resource ID.
			if(isBagOrRes)
				str=wlbproperty.getResProperty(wlbBAG.getBAG_ID(Bag_ID), 1, true, false);
			else{
				int ID=Bag_ID;
				StringBuffer str1=new StringBuffer();
				str1.append(wlbproperty.getResStrQualityRGB(0)).append(wlbproperty.getResName(ID)).append("：^\n");
				// The level requirement is printed in red, closed by ^, when the hero's level is
				// below it.
				if (wlbHeroPop.heroLV[0]<wlbproperty.getResRequire(ID)[0]) {
					str1.append("0xff0000");
				}
				str1.append("使用等级:").append(wlbproperty.getResRequire(ID)[0]).append("^");
				str1.append("\n");
				if (wlbproperty.getResPrice(ID)>0)
					str1.append("单价:").append(wlbproperty.getResPrice(ID));
				str=str1.toString();
			}
		}else
			str="无信息";

		wlbPaint.setClip(g2, x, y, w, h, anchor);
		int[] Revise=wlbPaint.anchorRevise(w, h, anchor);
		TextUtil.drawPrint(g2, str,0xffffff,x+Revise[0],y+Revise[1],w,h);
		if(!TextUtil.IsOnePrint()&&TextUtil.isPrintOver())
			if(Common.SleepTime(13))
				if(!TextUtil.isNextPrint())
					TextUtil.releasePrintText(false);
	}
	
	/**
	 * 任务
	 */
	public static void ShowTask() {
		if(Shop_Break(6, null,"返回"))
			return;
		
		int[] Shop_XYWH=Shop_XYWH();
		int X=Shop_XYWH[0];
		int Y=Shop_XYWH[1];
		int W=Shop_XYWH[2];
		int H=Shop_XYWH[3];
		
		//上方任务列表方框的高度
		final int Box1_H=65;
		final int option_H=Graphics_B.getFontHeight()+4;
		//项间隔
		final int Y_H=3;
		// Example: a font height of 14 gives rows of 21 and room for 2 of them in the 56-pixel
		// list. ButtonStrIndex is sized from the first value computed here.
		final int MaxNum=56/(option_H+Y_H);
		if(Game.ButtonStrIndex==null)
			Game.ButtonStrIndex=new int[MaxNum];

		wlbPaint.fillColorRect(g2, X+20, Y+32, W-40, Box1_H, 0x93603a);
		//任务列表
		for (int i = 0; i < MaxNum; i++) {
			int B_Y;
			// The rows are centred on Y+64. An even count adds half a row because each row is
			// drawn vertically centred.
			if (MaxNum%2==0) {
				B_Y=Y+32+32-MaxNum/2*(option_H+Y_H)+(option_H+Y_H)/2+(option_H+Y_H)*i;
			}else{
				B_Y=Y+32+32-MaxNum/2*(option_H+Y_H)+(option_H+Y_H)*i;
			}
			wlbPaint.fillColorRect(g2, X+25, B_Y, W-60, option_H,
					(Game.Skill_Index+Game.SelectItem)==i?0x3e2520:0x563a2d, 6);
			
			wlbPaint.setClip(g2, X+25+3, B_Y, W-60-6, option_H, 6);
			
			String str;
			int color;
			if(i<wlbTask.getwlb_Task_MAX()){
				str=wlbTask.getTaskName(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(i)))
				+(wlbTask.getIsAllTaskFinish((byte) wlbTask.getwlb_Task_ID(i))?"<完成>":"");
				color=0xffff;
			}else{
				str="无任务";
				color=0xff0000;
			}
			//名称过长时滚动显示
			if (Graphics_B.getstringWidth(str)>(W-60)-6) {
				// Names wider than the row start at the right edge and move left by one per frame.
				// They restart once they have passed the row width plus their own width.
				wlbPaint.drawStringEffectShadow(g2, str, X+25+(W-60)+Game.ButtonStrIndex[i], B_Y, color, 0, 6);
				
				Game.ButtonStrIndex[i]-=1;
				if (Game.ButtonStrIndex[i]<-(Graphics_B.getstringWidth(str)+(W-60)-6)) {
					Game.ButtonStrIndex[i]=0;
				}
			}else{
				wlbPaint.drawStringEffectShadow(g2, str, X+25+(W-60)/2+Game.ButtonStrIndex[i], B_Y, color, 0, 3);
			}
		}
		ScrollBar(g2, X+20+(W-40)-8, Y+32+5,  55, wlbTask.getwlb_Task_MAX(), 3,SelectItem,Skill_Index+SelectItem);
		
		int WW=0;
		wlbPaint.TextBox(g2, wlbShop.ImageShop[4],W/2+X+WW, Y+H-25, W-36, H-55-Box1_H-23-5+20,33);
		Shop_decorate();
		
		//显示介绍
		if((0+Skill_Index+SelectItem)<wlbTask.getwlb_Task_MAX())
		{
			wlbPaint.setClip(g2, W/2+X+WW-(W-36)/2+5,Y+H-25-(H-32-Box1_H-23-5)+5, W-36-10, H-32-Box1_H-23-5-10+20, 0);
			TextUtil.drawPrint(g2,
					(wlbTask.TaskAbout(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(0+Skill_Index+SelectItem)))
					+(wlbTask.TaskReward(wlbTask.getTask_ID(wlbTask.getwlb_Task_ID(0+Skill_Index+SelectItem))))), 0xffffff,W/2+X+WW-(W-36)/2+8,Y+H-25-(H-32-Box1_H-23-5)+8,W-36-16,H-55-Box1_H-23-5-16+20);
			
			if(!TextUtil.IsOnePrint()&&TextUtil.isPrintOver())
				if(Common.SleepTime(13))
					if(!TextUtil.isNextPrint())
						TextUtil.releasePrintText(false);
		}
		
		if(DO_KEY(0x10000))
			gotoSecondMenu();
		else if(DO_KEY(0x404))
		{
			// SelectItem is the row within the visible window and Skill_Index is where the window
			// starts. Moving past the top shifts the window back, never below 0.
			SelectItem-=1;
			if(SelectItem<0){
				SelectItem=0;
				Skill_Index-=1;
				if(Skill_Index<=0)
					Skill_Index=0;
			}
			// Released so the description is printed again for the newly selected task.
			TextUtil.releasePrintText(false);
		}
		else if(DO_KEY(0x900))
		{
			SelectItem+=1;
			if(SelectItem>=MaxNum){
				SelectItem=MaxNum-1;
				Skill_Index+=1;
				// The window start is capped at total minus MaxNum, then floored at 0 for lists
				// shorter than the window.
				if(Skill_Index>=wlbTask.getwlb_Task_MAX()-MaxNum)
					Skill_Index=wlbTask.getwlb_Task_MAX()-MaxNum;
				if(Skill_Index<0)
					Skill_Index=0;
			}
			TextUtil.releasePrintText(false);
		}
	}

    public static void ShowSystem() {
        if (!Shop_Break(7, "确定", "返回", true)) {
            int X = 0, Y = 0, W = width, H = height - 18;
            String[] m_strSubMenu = new String[6];
            m_strSubMenu[0] = "开启宝箱";
            m_strSubMenu[1] = "继续游戏";
            m_strSubMenu[2] = "QQ社区";
            m_strSubMenu[3] = "声音";
            m_strSubMenu[4] = "游戏帮助";
            m_strSubMenu[5] = "返回主菜单";
            // The label is rebuilt every frame so it always shows the current sound state.
            m_strSubMenu[3] = s_bIsSound ? "声音：开" : "声音：关";
            boolean[] isMenu = new boolean[m_strSubMenu.length];
            isMenu[1] = true;
            isMenu[3] = true;
            isMenu[4] = true;
            isMenu[5] = true;
            switch (wlbLogo) {
                case 2:
                    isMenu[2] = false;
                    // Selection values at or before the hidden entry 2 are pulled to entry 1 every
                    // frame.
                    if (SelectItem == 0 || SelectItem == 1) {
                        SelectItem = 1;
                    }
                    break;
                default:
                    if (SelectItem == 0 || SelectItem == 1 || SelectItem == 2) {
                        SelectItem = 1;
                    }
                    isMenu[2] = false;
                    break;
            }
            // Entry 2 ends up hidden whichever branch ran above.
            isMenu[2] = false;
            if (!IsMess) {
                isMenu[0] = false;
            }
            int temp = 0;
            for (int i = 0; i < isMenu.length; i++) {
                if (isMenu[i]) {
                    temp++;
                }
            }
            String[] str = new String[temp];
            temp = 0;
            for (int i = 0; i < m_strSubMenu.length; i++) {
                if (isMenu[i]) {
                    str[temp] = m_strSubMenu[i];
                    temp++;
                }
            }
            // SelectItem indexes the full six-entry list. This converts it to a row in the visible
            // list. For example, SelectItem 3 with entries 0 and 2 hidden gives row 1.
            int SelectItemTemp = SelectItem;
            for (int i = 0; i < SelectItem; i++) {
                if (!isMenu[i]) {
                    SelectItemTemp--;
                }
            }
            // Row widths are allocated once and then animate. The selected row widens 5 per frame
            // up to 150, and the others shrink back to 120.
            if (MenuWindex == null) {
                MenuWindex = new int[str.length];
                for (int i = 0; i < MenuWindex.length; i++) {
                    MenuWindex[i] = 120;
                }
            }
            wlbPaint.fillColorRect(g2, 0 + 15, 0 + 40 + 15, W - 15 * 2, H - 40 - 15 - 15 * 2, 0x93603A, 20);

            int HH = Graphics_B.getFontHeight() + 6;
            for (int i = 0; i < str.length; i++) {
                if (SelectItemTemp == i) {
                    if (MenuWindex[i] < 150) {
                        MenuWindex[i] += 5;
                    }
                } else {
                    if (MenuWindex[i] > 120) {
                        MenuWindex[i] -= 5;
                    }
                }
                if (HH < 30) {
                    HH = 30;
                }
                // Rows are spaced H/(n+1) apart. With height 320, H is 302 and with 4 rows they
                // sit at 60, 120, 180 and 240.
                wlbPaint.fillColorRect(g2, (W - MenuWindex[i]) / 2 + X, (H / (str.length + 1)) * (i + 1) + Y, MenuWindex[i], HH, SelectItemTemp == i ? 0x3E2520 : 0x563A2D, 20);
                wlbPaint.drawStringEffectDouble(g2, str[i], width / 2, (H / (str.length + 1)) * (i + 1) + Y + HH / 2, 1, 1, SelectItemTemp == i ? 0xEDFFA4 : 0xBCDC3B, 0x611700, 3);
            }
            system(m_strSubMenu, isMenu);
        }
    }
    private static void system(String[] m_strSubMenu, boolean[] isMenu) {
        if (keyUp(true)) {
            SelectItem--;
            if (SelectItem < 0) {
                SelectItem = m_strSubMenu.length - 1;
            }
            // Wrapping and skipping hidden entries always ends, because entry 1 is always visible.
            while (!isMenu[SelectItem]) {
                SelectItem--;
                if (SelectItem < 0) {
                    SelectItem = m_strSubMenu.length - 1;
                }
            }
        }
        if (keyDown(true)) {
            SelectItem++;
            if (SelectItem > m_strSubMenu.length - 1) {
                SelectItem = 0;
            }
            while (!isMenu[SelectItem]) {
                SelectItem++;
                if (SelectItem > m_strSubMenu.length - 1) {
                    SelectItem = 0;
                }
            }
        }
        int num = 0;
        for (int i = 0; i < isMenu.length; i++) {
            if (isMenu[i]) {
                num++;
            }
        }
        int[] num_ID = new int[num];
        int num1 = 0;
        for (int i = 0; i < isMenu.length; i++) {
            if (isMenu[i]) {
                num_ID[num1] = i;
                num1++;
            }
        }
        int i1 = Graphics_B.getFontHeight() + 8;
        if (DO_KEY(49184)) {
            // The community flag is cleared on every confirm and set only when entry 2 is chosen.
            isQQCommunity = false;
            switch (SelectItem) {
                case 1:
                    ResetrightMenu(ShopState);
                    DeleteMenuData();
                    DeleteShopData();
                    MainState = 7;
                    s_iMainCounter = 0;
                    PlaySound(1);
                    break;
                case 2:
                    isQQCommunity = true;
                    break;
                case 3:
                    s_bIsSound = !s_bIsSound;
                    PlaySound(1);
                    break;
                case 4:
                    MainState = 11;       // 游戏帮助
                    s_byInfo = 3;
                    break;
                case 5:
                    MainState = 23;       // 返回主菜单
                    break;
            }
        } else if (DO_KEY(65536)) {
            gotoSecondMenu();
        }
    }

    public void drugstore(int x, int y) {

        int W, H;
        // The panel is capped at 176 by 208 and centred on larger screens.
        if (width > 176 && height > 208) {
            W = 176;
            H = 208;
        } else {
            W = width;
            H = height;
        }
        int X = (width - W) >> 1;
        int Y = (height - H) >> 1;
        boolean Isbreak = false;
        // The panel grows 60 rows and 50 columns per frame. For 208 by 176 that takes four frames:
        // 60, 120, 180, 208 and 50, 100, 150, 176. Content and input are handled only once it is
        // fully open.
        if (ResBagMenuH < H) {
            ResBagMenuH += 60;
            if (ResBagMenuH > H) {
                ResBagMenuH = H;
            }
            Isbreak = true;
        }
        if (ResBagMenuW < W) {
            ResBagMenuW += 50;
            if (ResBagMenuW > W) {
                ResBagMenuW = W;
            }
            Isbreak = true;
        }

        PAINT.DrawBox(g2, X - 1, Y + 5 - 1, ResBagMenuW + 2, ResBagMenuH - 5 + 2, 0x000000);
        PAINT.DrawBox(g2, X, Y + 5, ResBagMenuW, ResBagMenuH - 5, 0xB2BFD2);

        if (!Isbreak) {
            PAINT.DrawBox(g2, X + 8 - 1, Y + 75 - 1 - 40, 158, 86, 0x017AA6);
            PAINT.DrawBox(g2, X + 8, Y + 75 - 40, 156, 84, 0xFCF3EA);
            // The potion count is cached. Setting DRUGNUM to null forces a recount over every bag
            // id that getResProp returns.
            if (DRUGNUM == null) {
                DRUGNUM = wlbBAG.getResProp(0, 1);
                if (DRUGNUM != null) {
                    NUMQQQ = 0;
                    for (int i = 0; i < DRUGNUM.length; i++) {
                        NUMQQQ += wlbBAG.getBAG_NUM(DRUGNUM[i]);
                    }
                }
            }

            String str = "您目前拥有金疮药" + NUMQQQ + "个,每个补充" + wlbproperty.getAllProp(43)[18] + "血量。";
            int[] WH = TextUtil.drawPrint(g2, str, 0x5D2606, X + 15 + 10, Y + 75 + 5 + 5 - 40, 126, 78);

            g2.setClip(X, Y, W, H);
            PAINT.DrawBox(g2, W / 2 + X - 24 - 5 - 1 + 5, Y + 75 + WH[1] - 1 - 18, 50, 23, 0x017AA6);
            PAINT.DrawBox(g2, W / 2 + X - 24 - 5 + 5, Y + 75 + WH[1] - 18, 48, 21, 0xFCF3EA);
            // menuFrame/3%3 runs 0,0,0,1,1,1,2,2,2,0,0,0 over the 12-frame cycle, so the arrows
            // nudge inward by up to two pixels.
            TextUtil.renderText(g2, "<<", W / 2 + X - 24 - 5 - 1 + 5 - 5 + menuFrame / 3 % 3, Y + 75 + WH[1] - 1 - 18, 0xFFFFFF, 0x000000, 24);
            TextUtil.renderText(g2, ">>", W / 2 + X - 24 - 5 - 1 + 5 + 5 + 48 + 2 - menuFrame / 3 % 3, Y + 75 + WH[1] - 1 - 18, 0xFFFFFF, 0x000000, 20);
            menuFrame++;
            menuFrame %= 12;

            g2.setColor(0x5D2606);
            Graphics_B.drawString(g2, medicineNum + "个", W / 2 + X, Y + 65 + WH[1] - 8, 17);
            Graphics_B.drawString(g2, "需支付" + medicineNum * wlbproperty.getResPrice(43), W / 2 + X, Y + 75 + 5 + WH[1] + 2, 17);


            PAINT.DrawBox(g2, W / 2 + X - 60, Y + 3, 120, 23, 0x315185);
            TextUtil.renderText(g2, "药店", -1, Y + 5, 0, 0xffffff, 0);


            g2.setClip(X, Y, W, H);
            //确定
            PAINT.DrawBox(g2, X, Y + H - 22, 45, 23, 0x315185);
            PAINT.DrawBox(g2, X + W - 45, Y + H - 22, 45, 23, 0x315185);
            g2.setColor(0x000000);
            // Each label is drawn in black one pixel off, then in colour on top, to give a shadow.
            Graphics_B.drawString(g2, "确定", X + 3 + 5, Y + H - 1, 36);
            Graphics_B.drawString(g2, "返回", X + W - 1 - 5, Y + H - 1, 40);
            g2.setColor(0xFFFFFF);
            Graphics_B.drawString(g2, "确定", X + 2 + 5, Y + H - 2, 36);
            Graphics_B.drawString(g2, "返回", X + W - 2 - 5, Y + H - 2, 40);

            g2.setColor(0x000000);
            Graphics_B.drawString(g2, "金" + wlbBAG.getMoney(), W / 2 + X + 1, Y + H - 3 + 1, 33);
            g2.setColor(0xFFD800);
            Graphics_B.drawString(g2, "金" + wlbBAG.getMoney(), W / 2 + X, Y + H - 3, 33);

            TextUtil.breakPrint();

            // 0 is choosing a quantity, 1 is the not-enough-gold notice and 2 is the purchase
            // confirmation.
            switch (CaoZuoIndex) {
                case 0:
                    if (DO_KEY(65536)) {
                        // Leaving resets the panel size to zero so the next opening animates
                        // again. It also clears the cached count.
                        ImgRightMenu = null;
                        LoadrihtMenu(0);
                        ShopState = 0;
                        ResBagMenuH = 0;
                        ResBagMenuW = 0;
                        DRUGNUM = null;
                    } else if (keyLeft(false)) {
                        medicineNum--;
                        if (medicineNum < 0) {
                            medicineNum = 0;
                        }
                    } else if (keyRight(false)) {
                        // If the new total cost would exceed the gold held, the step is undone and
                        // the notice is shown. The quantity never goes above 99.
                        medicineNum++;
                        if (medicineNum * wlbproperty.getResPrice(43) > wlbBAG.getMoney()) {
                            medicineNum--;
                            CaoZuoIndex = 1;
                        }
                        if (medicineNum > 99) {
                            medicineNum = 99;
                        }
                    } else if (DO_KEY(49184)) {
                        // Confirming with a quantity of zero does nothing.
                        if (medicineNum > 0) {
                            CaoZuoIndex = 2;
                            TextUtil.releasePrintText(false);
                        }
                    }
                    break;
                case 1:
                    PAINT.renderBox(g2, W / 2 + X - 50, H / 2 + Y - 20, 100, 40, 0x1B221F, 0xDBF9EC);
                    g2.setClip(W / 2 + X - 50, H / 2 + Y - 30, 100, 60);
                    g2.setColor(0x000000);
                    Graphics_B.drawString(g2, "金币不足", W / 2 + X + 2 + 1, H / 2 + Y - Graphics_B.getFontHeight() / 2 + 1, 17);
                    g2.setColor(0xFF0000);
                    Graphics_B.drawString(g2, "金币不足", W / 2 + X + 2, H / 2 + Y - Graphics_B.getFontHeight() / 2, 17);

                    if (DO_KEY(81952) || DO_KEY(4112) || DO_KEY(8256)) {
                        CaoZuoIndex = 0;
                    }
                    break;
                case 2:
                    PAINT.renderBox(g2, W / 2 + X - (Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8) / 2, H / 2 + Y - 20, Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8, 40, 0x1B221F, 0xDBF9EC);
                    g2.setClip(W / 2 + X - (Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8) / 2, H / 2 + Y - 20, Graphics_B.getstringWidth("获得" + medicineNum + "个金疮药") + 8, 60);
                    g2.setColor(0x000000);
                    Graphics_B.drawString(g2, "获得" + medicineNum + "个金疮药", W / 2 + X + 2 + 1, H / 2 + Y - Graphics_B.getFontHeight() / 2 + 1, 17);
                    g2.setColor(0x00FF00);
                    Graphics_B.drawString(g2, "获得" + medicineNum + "个金疮药", W / 2 + X + 2, H / 2 + Y - Graphics_B.getFontHeight() / 2, 17);
                    if (DO_KEY(49184)) {
                        if (medicineNum > 0) {
                            CaoZuoIndex = 0;
                            // The potions are added and the gold is taken only here, after the
                            // second confirm. The quantity is reset, and the count is cleared so
                            // it is recounted.
                            wlbBAG.setHEROBAG_ADD(43, 1, 0, medicineNum);
                            wlbBAG.SubMoney(medicineNum * wlbproperty.getResPrice(43));
                            TextUtil.releasePrintText(false);
                            medicineNum = 0;
                            DRUGNUM = null;
                        }
                    }
                    break;
            }
        }
    }

    public static void TextBox(Graphics g, Image img, int X, int Y, int W) {
        int i = 0;
        // The image is three equal slices: left cap, middle tile and right cap. For a 30-wide
        // image and W = 60, the slice is 10 and 60/10 - 2 + 1 = 5 middle tiles are drawn at X+10
        // through X+50.
        for (i = 0; i < W / (img.getWidth() / 3) - 2 + 1; i++) {
            g.setClip(img.getWidth() / 3 + X + img.getWidth() * i / 3, Y, img.getWidth() / 3, img.getHeight());
            g.drawImage(img, img.getWidth() / 3 + X - img.getWidth() / 3 + img.getWidth() * i / 3, Y, 0);
        }
        g.setClip(X, Y, img.getWidth() / 3, img.getHeight());
        g.drawImage(img, X, Y, 0);
        // The image is shifted left by two slices so only its third slice shows in the clip at X +
        // W - slice. The right cap overwrites the last middle tile.
        g.setClip(X + W - img.getWidth() / 3, Y, img.getWidth() / 3, img.getHeight());
        g.drawImage(img, X + W - img.getWidth() / 3 - img.getWidth() / 3 * 2, Y, 0);
    }

    /*
    为每个XY[ i * NUM + 0 ]的值：
    0未播放，1,播放过，2播放完毕。

    每个XY[ i * NUM + 1 ]的值:
    0在左方，1在右方，2在下方，3在上方
     */
    public static void selectBox(Graphics g, int X, int Y, int W, int H, int SP, int Color) {
        int i, j, LineLenth = 3, NUM = 4;
        g.setColor(Color);
        // The clip is one pixel larger than W and H. Otherwise the right edge at X + W and the
        // bottom edge at Y + H would be cut off.
        g.setClip(X, Y, W + 1, H + 1);

        // Integer division ignores a trailing partial record. XY must be non-null before the first
        // call.
        for (i = 0; i < XY.length / NUM; i++) {
            // Each XY record is four ints: state, side, x offset and y offset. Records move SP
            // pixels per call, so the border is traced clockwise: left goes up, top goes right,
            // right goes down, bottom goes left.
            if (XY[i * NUM + 0] < 2) {
                switch (XY[i * NUM + 1]) {
                    case 0:
                        XY[i * NUM + 3] += SP;
                        if (XY[i * NUM + 3] > H) {
                            // On first passing the corner, a segment hands off to the next side
                            // clockwise by reusing the first finished record (state 2 or more). If
                            // no record is finished, no new segment starts.
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 3;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            // The segment stays drawn until it is a full LineLenth past the edge.
                            // Only then is it marked finished and free for reuse.
                            if (XY[i * NUM + 3] >= H + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(XY[i * NUM + 2] + X, Y + H - XY[i * NUM + 3], XY[i * NUM + 2] + X, Y + H - XY[i * NUM + 3] + LineLenth);
                        break;
                    case 1:
                        XY[i * NUM + 3] += SP;
                        if (XY[i * NUM + 3] > H) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 2;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 3] >= H + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(X + W + XY[i * NUM + 2], XY[i * NUM + 3] + Y, X + W + XY[i * NUM + 2], XY[i * NUM + 3] + Y - LineLenth);
                        break;
                    case 2:
                        XY[i * NUM + 2] += SP;
                        if (XY[i * NUM + 2] > W) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 0;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 2] >= W + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(X + W - XY[i * NUM + 2], Y + H + XY[i * NUM + 3], X + W - XY[i * NUM + 2] + LineLenth, Y + H + XY[i * NUM + 3]);
                        break;
                    case 3:
                        XY[i * NUM + 2] += SP;
                        if (XY[i * NUM + 2] > W) {
                            if (XY[i * NUM + 0] == 0) {
                                for (j = 0; j < XY.length / NUM; j++) {
                                    if (XY[j * NUM + 0] >= 2) {
                                        XY[j * NUM + 0] = 0;
                                        XY[j * NUM + 1] = 1;
                                        XY[j * NUM + 2] = 0;
                                        XY[j * NUM + 3] = 0;
                                        break;
                                    }
                                }
                            }
                            XY[i * NUM + 0] = 1;
                            if (XY[i * NUM + 2] >= W + LineLenth) {
                                XY[i * NUM + 0] = 2;
                            }
                        }
                        g.drawLine(XY[i * NUM + 2] + X, XY[i * NUM + 3] + Y, XY[i * NUM + 2] + X - LineLenth, XY[i * NUM + 3] + Y);
                        break;
                }
            }
        }
    }
    /*
     * num1 为要添加的一维数组，num 为原二维数组，
     * 返回添加后的新二维数组
     */
    public static int[][] AddInt(int[][] num, int[] num1) {
        // Rows are shared with num rather than copied. num1 is stored as given, and a null num
        // yields a one-row array.
        int[][] wlbtemp;

        if (num == null) {
            wlbtemp = new int[1][];
        } else {
            wlbtemp = new int[num.length + 1][];
            for (int i = 0; i < num.length; i++) {
                wlbtemp[i] = num[i];
            }
        }

        wlbtemp[wlbtemp.length - 1] = num1;
        return wlbtemp;
    }

    /*
     * 判断两个数是 大小还是相等
     *  如果 i > j 返回2
     */
    public static int DX(int i, int j) {
        int I;
        if (i > j) {
            I = 2;		   //   >
        } else if (i < j) {
            I = 0;		   //   <
        } else {
            I = 1;		   //   ==
        }
        return I;
    }

    /*	 *返回整型数的长度	 */
    public static int NnmLength(int i) {
        String N = "" + i;
        int NUM = N.length();
        return NUM;
    }

    /**
     * Paints into g2; the g argument is not used.
     */
    public static void BiaoJi(Graphics g, Image Img, int Type, int X, int Y) {
        PAINT.drawPic(g2, Img, X, Y, 7, 6, 0, Type * 6);
    }

    /**
     * Zeroing the sizes makes the next popup grow from nothing. The cached print text is also
     * released.
     */
    public static void RemoveLookPop() {
        lookPop_Y = 0;
        lookPopW = 0;
        lookPopH = 0;
        lookPopW_MAX = 0;
        lookPopH_MAX = 0;
        IsLookPop = false;
        TextUtil.releasePrintText(false);
    }

    /**
     * Takes the item id and addition from bag slot ID and passes -1 for the last two arguments.
     */
    public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X, int gap_Y) {
        return lookPop(g, ID, X, Y, gap_X, gap_Y, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID), -1, -1);
    }

    public static boolean lookEquipPop(Graphics g, int equip_ID, int X, int Y, int gap_X, int gap_Y)
    {
        if(!IsLookPop)
        {
            // The zero-size clip hides this first drawPrint, so it only measures the text. The
            // measured size is latched in lookPopW_MAX/lookPopH_MAX while IsLookPop stays true,
            // and later calls reuse it.
            g.setClip(0, 0, 0, 0);
            int WH[] = TextUtil.drawPrint(g, wlbproperty.getResProperty(wlbHeroPop.getequipProp_ID(equip_ID), 1, true, true, wlbHeroPop.getequipProp_Add(equip_ID), wlbHeroPop.getequipProp_Quality(equip_ID), -1, true), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            IsLookPop = true;
            lookPopW_MAX = WH[0] + 12;
            lookPopH_MAX = WH[1] + 12;
            // Text wider than half the screen is capped. For example, with width 240 and 150 px of
            // text, 162 is more than 120, so the width becomes 120 - gap_X.
            if(lookPopW_MAX > width / 2)
                lookPopW_MAX = width / 2 - gap_X;
            if(lookPopH_MAX > height / 2)
                lookPopH_MAX = height / 2 - gap_Y;
        }
        int DIR = 0;
        // If the popup would cross the right or bottom edge, it flips to the other side of the
        // anchor, moved by its own size plus the gap. DIR gets 1 for right and 2 for bottom, so 3
        // means both.
        if(lookPopW_MAX + X > width)
        {
            X -= lookPopW_MAX + gap_X;
            DIR++;
        }
        if(lookPopH_MAX + Y > height)
        {
            Y -= lookPopH_MAX + gap_Y;
            DIR += 2;
        }
        return lookPop(g, 0, X, Y, lookPopW_MAX, lookPopH_MAX, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X, int Y, int gap_X, int gap_Y, int Res_ID, int addition, 
            int QualityID, int money)
    {
        if(!IsLookPop)
        {
            g.setClip(0, 0, 0, 0);
            int WH[];
            // A QualityID of -1 selects the property text built from ID. Any other value also uses
            // QualityID and money.
            if(QualityID == -1)
                WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Res_ID, 1, true, true, addition, ID), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            else
                WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Res_ID, 1, true, true, addition, QualityID, money, false), 0xffffff, X + 5, (Y + 5) - lookPop_Y, width / 2 - 12, -1);
            IsLookPop = true;
            lookPopW_MAX = WH[0] + 12;
            lookPopH_MAX = WH[1] + 12;
            if(lookPopW_MAX > width / 2)
                lookPopW_MAX = width / 2 - gap_X;
            if(lookPopH_MAX > height / 2)
                lookPopH_MAX = height / 2 - gap_Y;
        }
        int DIR = 0;
        if(lookPopW_MAX + X > width)
        {
            X -= lookPopW_MAX + gap_X;
            DIR++;
        }
        if(lookPopH_MAX + Y > height)
        {
            Y -= lookPopH_MAX + gap_Y;
            DIR += 2;
        }
        return lookPop(g, ID, X, Y, lookPopW_MAX, lookPopH_MAX, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X, int Y, int W, int H, int DIR)
    {
        return lookPop(g, ID, X, Y, W, H, wlbBAG.getBAG_ID(ID), wlbBAG.getBAG_addition(ID), -1, -1, DIR);
    }

    public static boolean lookPop(Graphics g, int ID, int X1, int Y1, int W, int H, int Bag_ID, int addition, 
            int QualityID, int money, int DIR)
    {
        int X = X1;
        int Y = Y1;
        int ScrollBarIndex = 0;
        // This opening animation adds 90 px of width and 110 px of height per call, clamped to
        // W/H. For W=200, the width goes 90, 180, 200 over three frames.
        if(lookPopW < W)
        {
            lookPopW += 90;
            if(lookPopW > W)
                lookPopW = W;
        }
        if(lookPopH < H)
        {
            lookPopH += 110;
            if(lookPopH > H)
                lookPopH = H;
        }
        // DIR: 1 = grows from the right edge, 2 = grows from the bottom edge, 3 = both
        switch(DIR)
        {
        case 0:
            X = X1;
            Y = Y1;
            break;

        case 1:
            X = (X1 + W) - lookPopW;
            Y = Y1;
            break;

        case 2:
            X = X1;
            Y = (Y1 + H) - lookPopH;
            break;

        case 3:
            X = (X1 + W) - lookPopW;
            Y = (Y1 + H) - lookPopH;
            break;
        }
        g.setClip(X, Y, lookPopW, lookPopH);
        g.setColor(0xacacac);
        g.fillRect(X, Y, lookPopW, lookPopH);
        g.setColor(0);
        g.fillRect(X + 1, Y + 1, lookPopW - 2, lookPopH - 2);
        // Text is inset 5 px on the left and top. The 7 px kept on the right leaves room for the
        // scroll bar at lookPopW + X - 3.
        g.setClip(X + 5, Y + 5, lookPopW - 12, lookPopH - 10);
        int WH[];
        if(QualityID == -1)
            WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Bag_ID, 1, true, true, addition, ID), 0xffffff, X + 5, (Y + 5) - lookPop_Y, W - 12, -1);
        else
            WH = TextUtil.drawPrint(g, wlbproperty.getResProperty(Bag_ID, 1, true, true, addition, QualityID, money, false), 0xffffff, X + 5, (Y + 5) - lookPop_Y, W - 12, -1);
        TextUtil.breakPrint();
        lookPopBar(g, (lookPopW + X) - 3, Y + 5, lookPopH - 10, WH[2], lookPop_Y);
        // The thumb position and size are proportional to the visible height. With a visible
        // height of 100, content of 400 and lookPop_Y of 100, the thumb sits at 25 and is 25 tall.
        ScrollBarIndex = (lookPop_Y * (lookPopH - 10)) / WH[2];
        int BarH = ((lookPopH - 10) * (lookPopH - 10)) / WH[2];
        // A tap on the thumb itself is consumed without scrolling. Its hit box is 20 px wide,
        // centred on the bar.
        if(wlbTouch.IsReleased(((lookPopW + X) - 3) - 10, (Y + 5) + ScrollBarIndex, 20, BarH))
            return false;
        // A key or a tap above the thumb scrolls up 20 px, never below 0.
        if(DO_KEY(1028) || wlbTouch.IsReleased(((lookPopW + X) - 3) - 20, Y + 5, 40, ScrollBarIndex))
        {
            lookPop_Y -= 20;
            if(lookPop_Y < 0)
                lookPop_Y = 0;
        } else
        if(DO_KEY(2304) || wlbTouch.IsReleased(((lookPopW + X) - 3) - 20, (Y + 5) + ScrollBarIndex + BarH, 40, (lookPopH - 10) - (BarH + ScrollBarIndex)))
        {
            // This only scrolls down when the content is taller than the viewport. The clamp stops
            // it so the last line ends at the bottom edge.
            if(WH[2] > H - 10)
            {
                lookPop_Y += 20;
                if(lookPop_Y > WH[2] - (H - 10))
                    lookPop_Y = WH[2] - (H - 10);
            }
        } else
        if(DO_KEY(16416) || DO_KEY(0x10000) || wlbTouch.IsReleased(X, Y, lookPopW - 40, lookPopH))
        {
            RemoveLookPop();
            return true;
        }
        return false;
    }

    public static void lookPopBar(Graphics g, int X, int Y, int H, int H1, int Index)
    {
        // When the content fits (H >= H1), the bar height is zeroed so nothing is drawn. For
        // example, H=100 and H1=80 would otherwise give 125.
        int BarH = (H * H) / H1;
        if(H >= H1)
            BarH = 0;
        int ScrollBarIndex = (Index * H) / H1;
        g.setColor(0xff0000);
        g.setClip(X, Y + ScrollBarIndex, 1, BarH);
        g.fillRect(X, Y + ScrollBarIndex, 1, BarH);
    }

    /**
     * qq holds indices into st, and row i shows st[qq[i]]. The return value is the row index, not
     * st's index: -1 while still choosing, or the chosen row once confirmed, which also resets the
     * selection and row spacing. NUM divides the menu height, so it must be nonzero.
     */
    public int selectEquip(int NUM, int qq[], int X, int Y)
    {
        String st[] = {
            "\u88C5\u5907", "\u5378\u4E0B", "\u51FA\u552E", "\u67E5\u770B", "\u9274\u5B9D", "\u9000\u51FA"
        };
        int Img1_H = 23;
        int Img1_W = Graphics_B.getFontWidth() * 2 + 10;
        int wordW = Graphics_B.getstringWidth(st[0]);
        int i = 0;
        if(X + wordW + 20 > width)
            X -= wordW + 20;
        if((qq.length * Img1_H) + Y > height)
            Y -= (qq.length * Img1_H);
        int ImgHMAX = Img1_H;
        // Row spacing grows 10 px per call up to one row height, so the rows slide apart as the
        // menu opens.
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < qq.length; i++)
        {
            PAINT.DrawBox(Game.g2, X, Y + SelectEquipY * i, Img1_W, Img1_H, i != selectEquipIndex ? 0x1f4574 : 0xfcf3ea);
            PAINT.DrawBox(Game.g2, X + 2, (Y + 2) + SelectEquipY * i, Img1_W - 4, 19, i != selectEquipIndex ? 0xfcf3ea : 0x4a739d);
            TextUtil.renderText(Game.g2, st[qq[i]], X + Img1_W / 2, (Y + 2) + SelectEquipY * i, 0xffffff, 0x59002c, 17);
        }

        // Up and down wrap around at both ends of the list.
        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = qq.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= qq.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        }
        return -1;
    }

    public static int selectEquip(String st[], int X, int Y)
    {
        int i = 0;
        // The width check uses a fixed two-character sample, not the widest entry of st.
        if(getButton1_W("\u6211\u6211") + X + 20 > width)
            X -= getButton1_W("\u6211\u6211") + 20;
        if(st.length * getButton1_H() + Y > height)
            Y -= st.length * getButton1_H();
        int ImgHMAX = getButton1_H();
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < st.length; i++)
            DrawButton1(Game.g2, st[i], X, Y + SelectEquipY * i, -1, -1, i == selectEquipIndex);

        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = st.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= st.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        } else
        if(DO_KEY(0x10000))
        {
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return -2;
        }
        return -1;
    }

    /**
     * ImgZi is a strip of NUM labels stacked vertically, and row i shows label qq[i]. With a
     * height of 120, NUM=6 and qq[i]=2, the source is y=40, 20 px tall.
     */
    public static int selectEquip(Image Img1, Image Img2, Image ImgZi, int NUM, int qq[], int X, int Y)
    {
        int i = 0;
        if(ImgZi.getWidth() + X + 20 > width)
            X -= ImgZi.getWidth() + 20;
        if((qq.length * Img1.getHeight()) + Y > height)
            Y -= (qq.length * Img1.getHeight());
        int ImgHMAX = Img1.getHeight();
        if(SelectEquipY < ImgHMAX)
        {
            SelectEquipY += 10;
            if(SelectEquipY > ImgHMAX)
                SelectEquipY = ImgHMAX;
        }
        for(i = 0; i < qq.length; i++)
        {
            TextBox(Game.g2, i != selectEquipIndex ? Img2 : Img1, X, Y + SelectEquipY * i, ImgZi.getWidth() + 20);
            PAINT.drawPic(Game.g2, ImgZi, X + 10, (Y + 6) + SelectEquipY * i, ImgZi.getWidth(), ImgZi.getHeight() / NUM, 0, (qq[i] * ImgZi.getHeight()) / NUM);
        }

        // Touch is checked before keys. The first tap on a row selects it, and a second tap on the
        // selected row confirms it.
        for(i = 0; i < qq.length; i++)
        {
            if(!wlbTouch.IsReleased(X, Y + SelectEquipY * i, ImgZi.getWidth() + 20, Img1.getHeight()))
                continue;
            if(selectEquipIndex == i)
            {
                int selectIndex = selectEquipIndex;
                selectEquipIndex = 0;
                SelectEquipY = 0;
                return selectIndex;
            }
            selectEquipIndex = i;
            TextUtil.releasePrintText(false);
            break;
        }

        if(DO_KEY(1028))
        {
            selectEquipIndex--;
            if(selectEquipIndex < 0)
                selectEquipIndex = qq.length - 1;
        } else
        if(DO_KEY(2304))
        {
            selectEquipIndex++;
            if(selectEquipIndex >= qq.length)
                selectEquipIndex = 0;
        } else
        if(DO_KEY(49184))
        {
            int selectIndex = selectEquipIndex;
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return selectIndex;
        } else
        if(DO_KEY(0x10000))
        {
            selectEquipIndex = 0;
            SelectEquipY = 0;
            return -2;
        }
        return -1;
    }

    /**
     * This method only draws. It returns IsVerifytemp as it stands and never changes it here.
     */
    public boolean Verify(Image Imgback, Image Imgback1, Image Image1, Image Image2, String st, int X, int Y, int W, int H)
    {
        int HHH;
        String menu[] = new String[2];
        menu[0] = "\u786E\u5B9A";
        menu[1] = "\u8FD4\u56DE";
        String strtemp[] = TextUtil.splitString(st, Graphics_B.getFont(), (W - 30) - 10);
        // The box height is 20 plus one font line plus 2 per wrapped line. For example, 3 lines at
        // font height 12 give 62. The box is centred vertically within H.
        HHH = 20 + strtemp.length * (Graphics_B.getFont_Height() + 2);
        Common.TextBox(Game.g2, Imgback, X, (H / 2 + Y) - HHH / 2, W, HHH);
        Common.TextBox(Game.g2, Imgback1, X + 15, ((H / 2 + Y) - HHH / 2 + 8) - 0, W - 30, HHH - 16);
        for(int i = 0; i < strtemp.length; i++)
        {
            Game.g2.setColor(0x8f2e38);
            Graphics_B.drawString(Game.g2, strtemp[i], (X + 15 + 5) - 0, ((H / 2 + Y) - HHH / 2 + 10 + (Graphics_B.getFont_Height() + 2) * i) - 0, 0);
        }

        Common.TextBox(Game.g2, Image2, X, ((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) - 0, Graphics_B.getstringWidth(menu[1]) + 20, Graphics_B.getFont_Height() + 8);
        Common.TextBox(Game.g2, Image2, (X + W) - (Graphics_B.getstringWidth(menu[1]) + 20), ((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) - 0, Graphics_B.getstringWidth(menu[1]) + 20, Graphics_B.getFontHeight() + 8);
        TextUtil.renderText(Game.g2, menu[0], (X + 10) - 0, (((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) + 4) - 0, 0xffffff, 0, 20);
        TextUtil.renderText(Game.g2, menu[1], ((X + W) - (Graphics_B.getstringWidth(menu[1]) + 10)) - 0, (((H / 2 + Y + HHH / 2) - (Graphics_B.getFont_Height() + 8) / 2) + 4) - 0, 0xffffff, 0, 20);
        return IsVerifytemp;
    }

    public static void ScrollBar(Graphics g, int X, int Y, int H, int NUM, int H_NUM, int Y_index, int index)
    {
        g.setClip(X, Y, 5, H);
        g.setColor(0x230b03);
        g.fillRect(X, Y, 5, H);
        g.setColor(0x6c2b07);
        g.fillRect(X + 1, Y + 1, 3, H - 2);
        // The thumb height is the track height divided by (NUM - H_NUM + 1), with a minimum of 1.
        // When everything fits, the divisor is 1 and the thumb fills the track. For example,
        // H=102, NUM=10 and H_NUM=5 give 100/6 = 16.
        int HH = (H - 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) >= 1 ? (H - 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) : 1;
        // The thumb steps by index - Y_index, floored at 0.
        int tempIndex = index - Y_index <= 0 ? 0 : index - Y_index;
        g.setColor(0x1c6e57);
        g.setClip(X + 1, Y + 1 + tempIndex * HH, 3, HH);
        g.fillRect(X + 1, Y + 1 + tempIndex * HH, 3, HH);
        g.setColor(0x3ce3e5);
        g.setClip(X + 2, 1 + Y + 1 + tempIndex * HH, 1, HH - 2);
        g.fillRect(X + 2, 1 + Y + 1 + tempIndex * HH, 1, HH - 2);
    }

    public void ScrollBar(Graphics g, Image img, int X, int Y, int H, int NUM, int H_NUM, int Y_index, int index)
    {
        // img holds three stacked tiles. Its first third is drawn at both ends, and the middle
        // third is repeated from both ends toward the centre.
        g.setClip(X, Y, img.getWidth(), img.getHeight() / 3);
        g.drawImage(img, X, Y, 0);
        for(int i = 0; i < ((H / 2 - img.getHeight() / 3) / (img.getHeight() / 3) + 1) - 0; i++)
        {
            g.setClip(X, Y + (i + 1) * (img.getHeight() / 3), img.getWidth(), img.getHeight() / 3);
            g.drawImage(img, X, (Y - img.getHeight() / 3) + (i + 1) * (img.getHeight() / 3), 0);
            g.setClip(X, ((Y + H) - (i + 2) * (img.getHeight() / 3)) - 0, img.getWidth(), img.getHeight() / 3);
            g.drawImage(img, X, ((Y + H) - img.getHeight() / 3) - (i + 2) * (img.getHeight() / 3), 0);
        }

        g.setClip(X, (Y + H) - img.getHeight() / 3, img.getWidth(), img.getHeight() / 3);
        g.drawImage(img, X, (Y + H) - img.getHeight() / 3, 0);
        // The track here excludes the two end tiles.
        int HH = (H - img.getHeight() / 3 * 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) >= 1 ? (H - img.getHeight() / 3 * 2) / (NUM - H_NUM <= 0 ? 1 : (NUM - H_NUM) + 1) : 1;
        int tempIndex = index - Y_index <= 0 ? 0 : index - Y_index;
        g.setColor(0x14998c);
        g.setClip(X, (Y + img.getHeight() / 3) - 0 + tempIndex * HH, img.getWidth(), HH);
        g.fillRect(X, (Y + img.getHeight() / 3) - 0 + tempIndex * HH, img.getWidth(), HH);
    }

    public void renderSelection(boolean Lkey, boolean Rkey)
    {
    }

    public static void ResetrightMenu(int rightState)
    {
        MenuWindex = null;
    }

    public static void ResetrihtMenuImg()
    {
        ImgRightMenu = null;
    }

    public static boolean LoadrihtMenu(int ID)
    {
        // Images load only while the array is null, so a different ID has no effect until
        // ResetrihtMenuImg clears it. Negative ids leave null slots.
        if(ImgRightMenu == null)
        {
            ImgRightMenu = new Image[loadimage_ID[ID].length + loadimage1_ID.length];
            int i;
            for(i = 0; i < loadimage_ID[ID].length; i++)
                if(loadimage_ID[ID][i] >= 0)
                    ImgRightMenu[i] = DAET.LoadImage((new StringBuilder()).append("/UI/GameMenuUI/ui").append(loadimage_ID[ID][i]).append(".png").toString());

            // GameUI images are stored after all the GameMenuUI images for this ID.
            for(i = 0; i < loadimage1_ID[ID].length; i++)
                if(loadimage1_ID[ID][i] >= 0)
                    ImgRightMenu[loadimage_ID[ID].length + i] = DAET.LoadImage((new StringBuilder()).append("/UI/GameUI/ui").append(loadimage1_ID[ID][i]).append(".png").toString());

        }
        return true;
    }

	@Override
	public void Record() {
		PAINT.clearRect(g2, 0);
		COVER();
		TextUtil.renderSelection(g2, "确定", "返回");
		int wlbW = 176;
		// Each slot is a quarter of the screen minus 10 pixels, starting an eighth of the way
		// down. With height 320: wlbH is 70 and the boxes start at y 40, 120 and 200.
		int wlbH = height / 4 - 10;
		for (int i = 0; i < 3; i++) {
			String[] wlbStr = new String[3];
			wlbStr[0] = GameData.LabelHeroLv[i][0] + "级";
			wlbStr[1] = "战斗评分" + GameData.HeroGrade[i];
			// Minutes below 10 get a leading zero, so 1 hour 5 minutes shows as "1:05".
			wlbStr[2] = GameData.GameHOUR[i] + ":" + (GameData.GameMINUTE[i] < 10 ? "0" : "") + GameData.GameMINUTE[i];
			if (i != saveItem) {
				g2.setColor(0x000000);
				PAINT.ARGBfillRect(g2, (width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH, 0x7f000000);
			} else {
				g2.setColor(0x000000);
				PAINT.ARGBfillRect(g2, (width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH, 0x7fffffff);
			}
			String[] ss = { "圣力驱魔使", "灵能除妖师", "风暴阴阳师" };
			if (saveItem == i) {
				g2.setColor(0xffffff);
				g2.drawRect((width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH);
				if (GameData.isGameSave[i] == true) {
					for (int j = 0; j < wlbStr.length; j++) {
						// A line is drawn only if it fits inside the box, so short screens drop
						// the lower lines.
						if (wlbH > (Graphics_B.getFont_Height() * (j + 1) + 2)) {
							TextUtil.renderText(g2, wlbStr[j], ((width - wlbW) >> 1) + 2, height / 4 / 2 + 2 + (height * i / 4) + Graphics_B.getFont_Height() * j, 0, 0xbcbcbc, 20);
						}
					}
				} else {
					TextUtil.renderText(g2, "无存档记录", -1, (height / 4 / 2) + ((wlbH - Graphics_B.getFont_Height()) >> 1) + (height * i / 4), 0, 0xbcbcbc, 20);
				}
			} else {
				g2.setColor(0x000000);
				g2.drawRect((width - wlbW) >> 1, height / 4 / 2 + (height * i / 4), wlbW, wlbH);
				if (GameData.isGameSave[i] == true) {
					for (int j = 0; j < wlbStr.length; j++) {
						if (wlbH > (Graphics_B.getFont_Height() * (j + 1) + 2)) {
							TextUtil.renderText(g2, wlbStr[j], ((width - wlbW) >> 1) + 2, height / 4 / 2 + 2 + (height * i / 4) + Graphics_B.getFont_Height() * j, 0xedffa4, 0x734200, 20);
						}
					}
				} else {
					TextUtil.renderText(g2, "无存档记录", -1, (height / 4 / 2) + ((wlbH - Graphics_B.getFont_Height()) >> 1) + (height * i / 4), 0xedffa4, 0x734200, 20);
				}
			}
		}
		TextUtil.renderSelection(g2, "确定", "返回");
		int YN;
		switch (s_iMenuState) {
			case 0:// 选择
				for (int i = 0; i < 3; i++) {
					// Tapping an unselected slot only selects it. Tapping the selected slot acts
					// like the confirm key. The break stops at the first hit box.
					if (wlbTouch.IsReleased((width - wlbW) >> 1, (height / 4 / 2) + (height * i / 4), wlbW, wlbH)) {
						if (saveItem != i) {
							saveItem = i;
						} else {
							// With ReadOpen set, a saved slot offers read or delete and an empty
							// slot offers a new game. Otherwise a saved slot offers save or read
							// and an empty slot offers saving.
							if (GameData.isGameSave[saveItem]) {
								TextUtil.releasePrintText(false);
								if (ReadOpen) {
									s_iMenuState = 5;// 选择读取与删除
								} else {
									s_iMenuState = 1;// 选择保存与读取
								}
							} else {
								if (ReadOpen) {
									s_iMenuState = 6;
								} else {
									s_iMenuState = 7;
								}
							}
						}
						break;
					}
				}
				if (DO_KEY(49184)) {
					if (GameData.isGameSave[saveItem]) {
						TextUtil.releasePrintText(false);
						if (ReadOpen) {
							s_iMenuState = 5;// 选择读取与删除
						} else {
							s_iMenuState = 1;// 选择保存与读取
						}
					} else {
						if (ReadOpen) {
							s_iMenuState = 6;
						} else {
							s_iMenuState = 7;
						}
					}
				}else if (DO_KEY(65536)) {//取消（清屏)
					// Cancelling from state 18 while reading returns to state 5. Otherwise the
					// cover is removed. ReadOpen is cleared either way.
					if (MainState==18) {
						if (ReadOpen) {
							MainState = 5;
						}else {
							RemoveCover();
							TextUtil.releasePrintText(false);
              ShopState = 0;
						}
					} else {
              ShopState = 0;
					}
					ReadOpen = false;
				}
				// The cursor wraps around the three slots in both directions.
				if (DO_KEY(5140)) {
					saveItem--;
					if (saveItem < 0) {
						saveItem = 2;
					}
				}
				else if (DO_KEY(10560)) {
					saveItem++;
					if (saveItem > 2) {
						saveItem = 0;
					}
				}
				break;
			case 1: // 选择保存与读取
				// Here 2 goes to reading (state 2) and 1 goes to overwriting (state 4), the
				// reverse of the label order.
				YN = UM.renderSelect("存储", "读取");
				if (YN == 2) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 2;
				} else if (YN == 1) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 4;
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 2: // 读取
				YN = UM.renderYesNO("读取此存档记录？", "确定", "取消");
				if (YN == 1) {
					// 游戏读取 //
					if (MainState == 17) {
						ShopState = 0;
						RML_sPoint = 0;
						RMNPoint = 0;
            TextUtil.ResetRenderbox();
					}
					// The state is reset before loading, so the slot's data overwrites the fresh
					// state rather than the other way round.
					newGame(false);
					GameData.loadGame(saveItem);
					TextUtil.releasePrintText(false);
					// 把存档时与当前步骤相关的数据全部刷新回来 //
					MainState = 2;
					s_iMenuState = 0;
					ReadOpen = false;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 3:// 删除
				YN = UM.renderYesNO("删除此存档记录？", "确定", "取消");
				if (YN == 1) {
					// This only clears the in-memory flag. Nothing is written to storage here.
					GameData.isGameSave[saveItem] = false;
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 4://存储
				YN = UM.renderYesNO("覆盖此存档记录？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					GameData.saveGame(saveItem);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 5:// 读取与删除
				YN = UM.renderSelect("读取", "删除");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 2;
				} else if (YN == 2) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 3;
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 6:
				YN = UM.renderYesNO("开始新的游戏？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(true);
					removeOccupation();
					stataNewGame();
					wlbScreenEffect.setScreenClose();
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 7:
				YN = UM.renderYesNO("保存游戏记录？", "确定", "取消");
				if (YN == 1) {
					TextUtil.releasePrintText(false);
					GameData.saveGame(saveItem);
					s_iMenuState = 0;
				} else if (YN == 2) {
					s_iMenuState = 0;
					TextUtil.releasePrintText(false);
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
			case 8:
				YN = UM.renderSelect("难度选择", "普通", "地狱", "天尊", DifficultyMax);
				if (YN == 1) {
					// Selection 1 to 3 maps to Difficulty 0 to 2. DifficultyMax is passed to the
					// selector.
					Difficulty = YN - 1;
					stataNewGame();
				} else if (YN == 2) {
					Difficulty = YN - 1;
					stataNewGame();
				} else if (YN == 3) {
					Difficulty = YN - 1;
					stataNewGame();
				}
				if (DO_KEY(65536)) {
					TextUtil.releasePrintText(false);
					s_iMenuState = 0;
				}
				break;
		}
	}

	public void stataNewGame() {
		// Coming from state 17, the shop and its counters are reset before the new game starts.
		if (MainState == 17) {
			ShopState = 0;
			RML_sPoint = 0;
			RMNPoint = 0;
      TextUtil.ResetRenderbox();
		}
		newGame(true);
		TextUtil.releasePrintText(false);
		gate = 101;
		ScriptControl.px = MAP.Wall_W;
		ScriptControl.py = 424;
		InitSkill_Box();
		ScriptControl.IsOn = true;
		MainState = 2;// 对话剧情 //
		s_iMenuState = 0;
		ReadOpen = false;
	}

	@Override
	public void Option() {
		switch (s_iMAIN_COUNTER) {
			case 0:
				initCover();
				s_iMAIN_COUNTER++;
				break;
			case 1:
				wlbPaint.clearRect(g2, 0);
				g2.drawImage(s_imgTitle[1], 0, 0, 20);
				TextUtil.renderText(g2, "关闭音乐游戏更加流畅", -1, height - Graphics_B.getFont_Height() - 60, 0xffe45f, 0, 20);
				TextUtil.renderText(g2, "是否开启音乐？", -1, height - 53 + ((26 - Graphics_B.getFont_Height()) >> 1), 0xffe45f, 0, 20);
				TextUtil.renderSelection(g2, "是", "否");
				wlbFlutterEffect.drawFeather();
				
        // Bit 0x8000 is the left soft key ("是") and 0x10000 the right ("否"). Both choices reset
        // the counter, so the next call to Option rebuilds the cover.
        if ((s_iKeyUsed & 0x8000) != 0) {
					MainState = 6;
					PlaySound(0);
					s_bIsSound = true;
					s_iMAIN_COUNTER = 0;
				} else if ((s_iKeyUsed & 0x10000) != 0) {
					MainState = 6;
					s_bIsSound = false;
					s_iMAIN_COUNTER = 0;
				}
				break;
			default:
				break;
		}
	}

	public static void renderText(Graphics g, String s, int x, int y, int color, int shadow, int anchor) {
		// An x of -1 centres the string horizontally.
		if (x == -1) {
			x = (width - Graphics_B.getstringWidth(s)) / 2;
		}
		g.setFont(Graphics_B.getFont());
		// The clip is reset to the full screen so that earlier clipped drawing cannot cut off the
		// text.
		g.setClip(0, 0, width, height);
		// 阴影代表-1，则不画阴影 //
		if (shadow >= 0) {
			g.setColor(shadow);
			Graphics_B.drawString(g, s, x + 1, y, anchor);
			Graphics_B.drawString(g, s, x - 1, y, anchor);
			Graphics_B.drawString(g, s, x, y + 1, anchor);
			Graphics_B.drawString(g, s, x, y - 1, anchor);
		}
		g.setColor(color);
		Graphics_B.drawString(g, s, x, y, anchor);
	}

	public static void gotoGameOver() {
		MainState = 25;
		sound.Stop();
		ResetImage(false);
	}

	public void GameOver() {
		MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
		gs.showActor();
		renderText(g2, "游戏失败", -1, (height >> 1), 0x000000, 0xffffff, 20);
		renderSuper();
		TextUtil.renderSelection(g2, "退出", "继续游戏");
		if (DO_KEY(65536)) // RIGHT SOFT
		{
			pass = -1;
			// Continuing reloads the current slot when it holds a save. Otherwise it starts a
			// fresh game and refills hero 0's HP and MP.
			if (GameData.isGameSave(saveItem)) {
				newGame(false);
				GameData.loadGame(saveItem);
				MainState = 2;
			} else {
				newGame(true);
				wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0));
				wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0));
				MainState = 2;// 对话剧情 //
			}
		} else if (DO_KEY(32768)) // LEFT SOFT
		{
			returnMenu();
		}
	}

	@Override
	public void PauseGame() {
		String[] m_strSubMenu = { "开启宝箱","继续游戏", "QQ社区", "声音", "游戏帮助", "返回主菜单" };
		m_strSubMenu[3] = s_bIsSound ? "声音：开" : "声音：关";
		boolean[] isMenu ={ true, true, true, true, true, true};
		isMenu[2] = false;// 为true开启QQ //
		if (!IsMess) {
			isMenu[0] = false;
		}
		int temp = 0;
		for (int i = 0; i < isMenu.length; i++) {
			if (isMenu[i] == true) {
				temp++;
			}
		}
		String[] str = new String[temp];
		temp = 0;
		for (int i = 0; i < m_strSubMenu.length; i++) {
			if (isMenu[i] == true) {
				str[temp] = m_strSubMenu[i];
				temp++;
			}
		}
		// s_iMenuItem indexes the full six-entry list, but the menu shows only the enabled
		// entries. Each hidden entry before the cursor shifts it up by one. For example, item 3
		// with entries 0 and 2 hidden becomes 1.
		int s_iMenuItemTemp = s_iMenuItem;
		for (int i = 0; i < s_iMenuItem; i++) {
			if (isMenu[i] == false) {
				s_iMenuItemTemp--;
			}
		}
		showOneMenu(str, s_iMenuItemTemp, true, true);
		// This gets the full list and the flags rather than the filtered array, so it can map the
		// choice back.
		eventID(m_strSubMenu, isMenu);

	}

	private void releaedLoGo() {
		// The reference is dropped so the logo image can be collected.
		s_imgRed = null;
		System.gc();
	}


	public void initLiad() {
		imgLoading = DAET.LoadImage("/UI/Loading.png");
		imgLoading1 = DAET.LoadImage("/UI/Loading1.png");
	}
	
	/**
	 * The position is stored even when the actor does not exist yet. Playback restarts from state
	 * 0.
	 */
	public static void setFanKui(int X,int Y) {
		FanKui_X = X;
		FanKui_Y = Y;
		if (FanKui != null) {
			FanKui.Virtue[3] = true;
			FanKui.gotoState(0, false);
		}
	}
	public void FanKui() {
		// The actor hides itself once its animation ends.
		if (FanKui!=null&&FanKui.Virtue[3]) {
			FanKui.renderActor1(FanKui_X, FanKui_Y);
			if (FanKui.checkAnimEnd()) {
				FanKui.Virtue[3] = false;
			}
		}
	}

	@Override
	public void Loading() {
		PAINT.clearRect(g2, 0);
		wlbPaint.drawImageFull(g2, imgLoading, width / 2, height / 2, 33);
		// The bar's clip width grows with the counter. For example, a 3-pixel-wide bar image at
		// s_iLoad 40 gives a 120-pixel clip.
		int i1 = 0 + imgLoading1.getWidth() * s_iLoad;
		wlbPaint.drawClipImage(g2, imgLoading1, width / 2 - imgLoading1.getWidth() / 2, height / 2 - 3, 0, 0, i1, imgLoading1.getHeight(), 36);
		switch (s_iLoad) {
			case 10:
				// The feedback actor is only created here. setFanKui and FanKui() check for null,
				// so calls made before this frame do nothing.
				FanKui = new headActor();
				FanKui.initProperty(41, 0, false, width / 2, height / 2);
				FanKui.gotoState(0, true);
				FanKui.Virtue[3] = true;
				Left_Menu = new headActor();
				Left_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Left_Menu.gotoState(0, true);
				Right_Menu = new headActor();
				Right_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Right_Menu.gotoState(0, true);
				Zhong_Menu = new headActor();
				Zhong_Menu.initProperty(40, 0, false, width / 2, height / 2);
				Zhong_Menu.gotoState(0, true);
			{
				GameData.loadinset();
				GameData.loadAchieve();
				GameData.loadPointsTop();
				GameData.loadGame(0);
				A5Lib.A5Community.downloadData(new A5UserRecordCB() {// 下载用户记录
					@Override
					public void onError(String error) {

					}

					@Override
					public void onFinished(A5UserRecordData data) {
						System.out.println("当前最好成绩:" + data.getData(String.valueOf(Game.Points)));
					}

				}, String.valueOf(Game.Points));
			}
				LoadLittleGate_Data();
				InitSkill_Box();
				initCover();
				releaedLoGo();
				GameData.LoadOccupation();
				GameData.newGameLoad();
				wlbTask.HasAcceptedTask();
				break;
			case 80:
				MAP.NewMapBufferImage_KMK();
				break;
			case 90:
				Text.LoadAllText();
				break;
			case 100:
				s_iLoad = 0;
				s_iMainCounter = 1;
				MenuState = 0;
				imgLoading = null;
				imgLoading1 = null;
				s_bIsSound=A5Lib.A5Menu.isStartGameNeedsMusic();
				PlaySound(0);
				returnMenu();
				break;
		}
		wlbFlutterEffect.drawFeather();
		// Every frame advances the counter by 10, so each case below runs once per pass: 10 on the
		// second frame, then 80, 90 and 100. Case 100 resets it to 0, and this line then leaves it
		// at 10.
		s_iLoad += 10;
	}

/*
 * In-game screen driver: GameMain picks one overlay or normal play each frame, and the About,
 * pause, potion, story-bar and HUD helpers share its static state.
 */

    @Override
    public void About() {
        // A release in this touch area leaves the screen: to state 36 before a game has started,
        // otherwise back to state 33 with menu item 1.
        if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
            if (!StartGame) {
                MainState = 36;
            } else {
                MenuItem = 1;
                MainState = 33;
                s_iMainCounter = 0;
            }
            // Dropping the image makes the next visit reload the background that matches the
            // current s_byInfo.
            imgAbout_Back = null;
            TextUtil.setPageReset();
            PAINT.clearRect(g2, 0);
        } else if (imgAbout_Back == null) {
            if (s_byInfo == 0) {
                imgAbout_Back = DAET.LoadImage("/about.png");
            } else if (s_byInfo == 1) {
                imgAbout_Back = DAET.LoadImage("/about1.png");
            }
        } else if (s_byInfo == 2) {
            wlbPaint.drawImageFull(g2, imgAbout_Back, 0, 0, 0);
            // Minus binds tighter than shift, so this is (30 - fontHeight) / 2, centering the
            // title in a 30 px band: a 20 px font gives y = 5.
            TextUtil.renderText(g2, "\u6e38\u620f\u8bbe\u7f6e", -1, 30 - Graphics_B.getFontHeight() >> 1, 15597476, 6895442, 20);
            String strTemp;
            if (s_bIsSound) {
                strTemp = "\u6e38\u620f\u58f0\u97f3\uff1a\u5f00\u542f";
            } else {
                strTemp = "\u6e38\u620f\u58f0\u97f3\uff1a\u5173\u95ed";
            }
            // (width - textWidth) >> 1 centers the line: width 480 and text 200 give x = 140.
            TextUtil.renderText(g2, strTemp, width - Graphics_B.getstringWidth(strTemp) >> 1, height >> 1, 0, 16777215, 20);
            TextUtil.renderSelection(g2, "\u66f4\u6539", "\u8fd4\u56de");
            if (DO_KEY(49184)) {
                // The sound flag flips before playing, so the sound is heard only when sound was
                // just turned on, if PlaySound honours the flag.
                s_bIsSound = !s_bIsSound;
                PlaySound(0);
            }
        } else if (s_byInfo == 0) {
            String Flow = A5Lib.A5Help.getNetworkFlowDesc();
            TextUtil.SHOWTEXT(g2, Text.about(), width / 2, 39, height, imgAbout_Back, null);
            DarwLR(-1, 2);
            if (Flow != null) {
                // The clip is reset to the full screen so the printed block is not cut by a clip
                // left from earlier drawing.
                g2.setClip(0, 0, width, height);
                TextUtil.drawPrint(g2, Flow, 16777215, 53, 440, width - 106, 200);
            }
        } else if (s_byInfo == 1) {
            TextUtil.SHOWTEXT(g2, Text.about(), width / 2, 39, height, imgAbout_Back, null);
            TextUtil.renderText(g2, "\u6e38\u620f\u5173\u4e8e", -1, 50, 16777215, 7875930, 20);
            String[] About = {"\u6e38\u620f\u540d\u79f0\uff1a", "\u6e38\u620f\u7c7b\u578b\uff1a",
                    "\u6e38\u620f\u7248\u672c\uff1a", "\u6e38\u620f\u5f00\u53d1\u5546\uff1a",
                    "\u5ba2\u670d\u7535\u8bdd\uff1a", "\u5ba2\u670d\u90ae\u7bb1\uff1a"};
            String[] About1 = {A5Lib.A5About.getGameName(), A5Lib.A5About.getGameType(),
                    A5Lib.A5About.getGameVersionName(), A5Lib.A5About.getCompanyName(),
                    A5Lib.A5About.getServiceCallNumber(), A5Lib.A5About.getServiceMail()};
            for (int i = 0; i < About.length; i++) {
                // A row with an empty value is skipped but keeps its slot, because y comes from i:
                // with a 20 px font, row 3 is always at y = 140.
                if (!About1[i].equals("")) {
                    TextUtil.renderText(g2, new StringBuilder(String.valueOf(About[i])).append(About1[i]).toString(), 53, MyFont.font.getHeight() * i + 80, 16777215, 7875930, 0);
                }
            }
            String DisClainmer = A5Lib.A5About.getDisClainmer();
            if (DisClainmer != null) {
                g2.setClip(0, 0, width, height);
                // The disclaimer starts below all six rows (6 * fontHeight + 80) whether or not
                // some rows were skipped.
                TextUtil.drawPrint(g2, DisClainmer, 16777215, 53, MyFont.font.getHeight() * 6 + 80, width - 106, 200);
            }
            DarwLR(-1, 2);
        }
    }

    /**
     * Clearing the highest unlocked difficulty unlocks the next one and saves; clearing a lower
     * one saves nothing. Splash images go into slots 1 to 4 only.
     */
    private void PassAllGame() {
        if (Difficulty == DifficultyMax) {
            DifficultyMax++;
            GameData.newGameSave();
        }
        ResetImage(true);
        for (int i = 1; i <= 4; i++) {
            s_imgTitle[i] = DAET.LoadImage("/UI/splash" + i + ".png");
        }
        GAME_OLD_STATE = 5;
        s_iMenuItem = 1;
    }

    /**
     * Updates run first (buffs, scripts, actors), then the map, effects and actors are drawn; the
     * HUD and win check run only in state 7.
     */
    private void playGame() {
        wlbHeroPop.BuffTime();
        ScriptControl.ScriptAtion();
        gs.actionActor(true);
        MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
        DrawSuperKill();
        UM.flashScreen1();
        UM.flashScreen3();
        guang2(g2);
        gs.showActor();
        if (MainState == 7) {
            showLvUp();
            DrawMoneyWord();
            DrawLoot();
            DrawHeroWord();
            PAINT.Shadow(g2);
            wlbTask.DarwTaskFinish(g2, 0, height / 3, 0);
            JuQing();
            KeyHelp();
            showTaskhelp();
            showGogo();
            renderSuper();
            showBroadcast(0, 50);
            ScriptControl.initScript();
            drawDieCount(g2, width / 2, 50);
            Actor HeroA = act[HeroPoint];
            // A hero in state 0 whose y reaches 0 wins the stage; the level runs toward y = 0, as
            // the distance bar also assumes.
            if (HeroA.getYpos() <= 0 && HeroA.ActorState == 0) {
                GotoWin();
            }
        }
    }

    // Rebuilds the sorted lists of healing (18) and mana (19) potions in the bag and their total counts
    public static void initTakeMedicine() {
        // Clearing the array first makes the null check pass, so both lists are always rebuilt
        // from the bag.
        DRUGNUM = null;
        int i;
        if (DRUGNUM == null) {
            // The result holds bag slots; counts are summed from the slots, then each entry is
            // replaced by its item ID in place.
            DRUGNUM = wlbBAG.getResProp(18, 1);
            if (DRUGNUM != null) {
                for (i = 0; i < DRUGNUM.length; i++) {
                    NUMQQQ = 0;
                }
                for (i = 0; i < DRUGNUM.length; i++) {
                    NUMQQQ += wlbBAG.getBAG_NUM(DRUGNUM[i]);
                    DRUGNUM[i] = wlbBAG.getBAG_ID(DRUGNUM[i]);
                }
                // Ascending sort by item ID, so USEMedicine always tries the lowest ID first.
                for (i = 1; i < DRUGNUM.length; i++) {
                    for (int j = 0; j < i; j++) {
                        if (DRUGNUM[j] > DRUGNUM[i]) {
                            int wlbTemp = DRUGNUM[i];
                            DRUGNUM[i] = DRUGNUM[j];
                            DRUGNUM[j] = wlbTemp;
                        }
                    }
                }
            } else {
                // No healing potions leaves DRUGNUM null and the total at 0.
                NUMQQQ = 0;
            }
        }
        LanDRUGNUM = null;
        if (LanDRUGNUM == null) {
            LanDRUGNUM = wlbBAG.getResProp(19, 1);
            if (LanDRUGNUM != null) {
                for (i = 0; i < LanDRUGNUM.length; i++) {
                    Lan_NUMQQQ = 0;
                }
                for (i = 0; i < LanDRUGNUM.length; i++) {
                    Lan_NUMQQQ += wlbBAG.getBAG_NUM(LanDRUGNUM[i]);
                    LanDRUGNUM[i] = wlbBAG.getBAG_ID(LanDRUGNUM[i]);
                }
                for (i = 1; i < LanDRUGNUM.length; i++) {
                    for (int j = 0; j < i; j++) {
                        if (LanDRUGNUM[j] > LanDRUGNUM[i]) {
                            int wlbTemp = LanDRUGNUM[i];
                            LanDRUGNUM[i] = LanDRUGNUM[j];
                            LanDRUGNUM[j] = wlbTemp;
                        }
                    }
                }
                return;
            }
            // Reached only when there are no mana potions.
            Lan_NUMQQQ = 0;
        }
    }

    // isWlb: manual use when HP is not full; otherwise automatic use below half HP
    public static boolean USEMedicine(boolean isWlb) {
        boolean used = true;
        if (isWlb) {
            if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0)) {
                if (DRUGNUM != null) {
                    for (int i = 0; i < DRUGNUM.length; i++) {
                        // A result of 1 counts as refused: the icon starts blinking and the next
                        // ID is tried. Any other result counts as used.
                        if (wlbBAG.Res_Use(DRUGNUM[i]) != 1) {
                            addWord(new StringBuilder("\u4f7f\u7528").append(wlbproperty.getResName(DRUGNUM[i])).toString(), 65322);
                            // Counts changed, so both lists and totals are rebuilt.
                            initTakeMedicine();
                            Yao_Count = 30;
                            return used;
                        }
                        if (!IsYaoBlink) {
                            IsYaoBlink = true;
                            YaoBlinkIndex = 8;
                        }
                    }
                }
            } else if (isWlb) {
                addBroadcast("\u751f\u547d\u5df2\u6ee1", 1, 9);
            }
        } else if (wlbHeroPop.getHeroHPing(0) < wlbHeroPop.getMaxHP(0) / 2 && DRUGNUM != null) {
            int i = 0;
            while (i < DRUGNUM.length) {
                if (wlbBAG.Res_Use(DRUGNUM[i]) == 1) {
                    if (!IsYaoBlink) {
                        IsYaoBlink = true;
                        YaoBlinkIndex = 8;
                    }
                    i++;
                } else {
                    addWord(new StringBuilder("\u4f7f\u7528").append(wlbproperty.getResName(DRUGNUM[i])).toString(), 65322);
                    DRUGNUM = null;
                    if (DRUGNUM == null) {
                        initTakeMedicine();
                    }
                    Yao_Count = 30;
                    return used;
                }
            }
        }
        return false;
    }

    public static void AutomaticTakeMedicine() {
    }

    /**
     * Switching direction mid-slide mirrors H_Index so the bars move on from their current height:
     * H_MAX 60, opened to 20, closing resumes at 40 (bar 60 - 40 = 20). A finished slide restarts
     * at 0.
     */
    public static void setJuQing(boolean IS) {
        boolean IswlbTemp = JuQing_switch;
        JuQing_switch = IS;
        Is_SpreadOver = false;
        if (H_Index < H_MAX) {
            if (JuQing_switch) {
                if (!IswlbTemp) {
                    H_Index = H_MAX - H_Index;
                }
            } else if (IswlbTemp) {
                H_Index = H_MAX - H_Index;
            }
        } else {
            H_Index = 0;
        }
    }

    public static boolean get_JuQing_switch() {
        return JuQing_switch;
    }

    public static boolean getIs_SpreadOver() {
        return Is_SpreadOver;
    }

    // Draws the black story bars at the top and bottom, sliding them in or out
    public void JuQing() {
        // Draws while sliding, or while the bars are held on; once closed and settled, nothing is
        // drawn. The clip reaches 20 px past both sides.
        if (!getIs_SpreadOver() || get_JuQing_switch()) {
            g2.setClip(-20, 0, width + 40, height);
            g2.setColor(0);
            if (get_JuQing_switch()) {
                g2.fillRect(-20, 0, width + 40, H_Index);
                g2.fillRect(-20, height - H_Index, width + 40, H_Index);
            } else {
                g2.fillRect(-20, 0, width + 20, H_MAX - H_Index);
                g2.fillRect(-20, height - (H_MAX - H_Index), width + 40, H_MAX - H_Index);
            }
            if (!getIs_SpreadOver()) {
                // 5 px per frame, clamped to H_MAX once passed, which ends the slide.
                H_Index += 5;
                if (H_Index > H_MAX) {
                    Is_SpreadOver = true;
                    H_Index = H_MAX;
                }
            }
        }
    }

    public void gotoPause() {
        MainState = 9;
        s_iMenuItem = IsMess ? 0 : 1;
        s_iMainCounter = 0;
        ResetImage(false);
    }

    public static void setSelect(String str) {
        IsSelect = true;
        TextUtil.releasePrintText(true);
        StrSelect = str;
    }

    public static void EmptySelect() {
        IsSelect = false;
        Select = 0;
        TextUtil.releasePrintText(true);
        StrSelect = null;
    }

    @Override
    public void GameMain() {
        if (IsGameOver) {
            drawDieCount(g2, width / 2, 50);
        } else if (s_bAllClear) {
            PassAllGame();
        } else if (IsSelect) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            JuQing();
            // Select stays 0 until answered; 1 runs the script in column 2, 2 the one in column 3.
            Select = UM.renderYesNO(StrSelect, "\u662f", "\u5426");
            if (Select != 0) {
                // A negative ScriptDateID means no script waits on the answer, so the dialog just
                // closes.
                if (ScriptDateID >= 0) {
                    if (Select == 1) {
                        int ID = ScriptDateID;
                        ScriptDate[ID][7] = 99;
                        ScriptControl.setInitScript(ScriptDate[ID][2], true);
                        EmptySelect();
                        ScriptDateID = -1;
                        IsSelect = false;
                    } else if (Select == 2) {
                        int ID = ScriptDateID;
                        ScriptDate[ID][7] = 99;
                        ScriptControl.setInitScript(ScriptDate[ID][3], true);
                        EmptySelect();
                        ScriptDateID = -1;
                    }
                }
                // Any answer closes the dialog, with or without a script.
                IsSelect = false;
            }
        } else if (shadowType) {
            switch (shadType) {
                // Case 0 waits until the shadow effect reports done before resuming the script;
                // case 1 resumes at once.
                case 0:
                    if (PAINT.Shadow(g2, true, 2, 1)) {
                        shadowType = false;
                        ScriptControl.ScriptAtion();
                    }
                    break;
                case 1:
                    shadowType = false;
                    ScriptControl.ScriptAtion();
                    break;
                default:
                    break;
            }
            JuQing();
            ScriptControl.ScriptShow(g2);
        } else if (HelpMessge) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            ScriptControl.ScriptShow(g2);
            JuQing();
            renderDalog();
        } else if (fadeinORfadeout) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            JuQing();
            boolean iS = TextUtil.DrawString(g2, " ", 5, height / 2 - 64, width - 10, 128, 0, 16777215);
            if (iS) {
                fadeinORfadeout = false;
            }
        } else if (GaveResAbout) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            ScriptControl.ScriptShow(g2);
            JuQing();
            GaveRes();
        } else if (KeyHelp1) {
            MAP.SHOW_MAP(CameraX, CameraY, g2);
            gs.showActor();
            PAINT.Shadow(g2);
            JuQing();
            SkillIcon(0, height);
            KeyHelp();
            ScriptControl.ScriptShow(g2);
        } else {
            playGame();
            int i = GameData.DoorTime;
        }
    }

    public static void setSuperKill() {
        // Positions are fixed point with 8 fraction bits: Xpos 25600 is pixel 100.
        SuperKill_X = act[HeroPoint].Xpos >> 8;
        SuperKill_Y = act[HeroPoint].Ypos >> 8;
        ActR = 40;
        wlbACT = 0;
        IsDrawSuperKill = true;
    }

    // Expanding elliptical rings around the hero's position when the super kill fires
    public void DrawSuperKill() {
        if (IsDrawSuperKill) {
            int X = SuperKill_X;
            int Y = SuperKill_Y;
            g2.setClip(0, 0, width, height);
            color = 13828095;
            g2.setColor(color);
            g2.drawArc((X - (ActR / 2)) - GameScreen.CameraX, ((Y - ((ActR / 4) / 2)) - GameScreen.CameraY) + 3, ActR, ActR / 4, 0, 360);
            color = 7403517;
            g2.setColor(color);
            g2.drawArc((X - ((ActR - 5) / 2)) - GameScreen.CameraX, ((Y - (((ActR - 5) / 4) / 2)) - GameScreen.CameraY) + 3, ActR - 5, (ActR - 5) / 4, 0, 360);
            color = 951286;
            g2.setColor(color);
            g2.drawArc((X - ((ActR - 10) / 2)) - GameScreen.CameraX, ((Y - (((ActR - 10) / 4) / 2)) - GameScreen.CameraY) + 3, ActR - 10, (ActR - 10) / 4, 0, 360);
            // Growth speeds up: r is drawn at 40, 50, 70, 100, 140 and 190, then reaches 250,
            // passes 200 and stops after six frames.
            ActR += wlbACT + 10;
            wlbACT += 10;
            if (ActR > 200) {
                ActR = 0;
                wlbACT = 0;
                IsDrawSuperKill = false;
            }
        }
    }

    public void renderSuper() {
        // The HUD is hidden during a black screen or a script action.
        if (!MAP.BlackScreen && !ScriptAction) {
            showCool();
            DoorBar();
            SecondMenuForm();
            HeroHeadP(0, 0);
            AutomaticTakeMedicine();
            SkillIcon(0, height - 50);
            MenuWoid();
        }
    }

    public void LoadRenderSuper() {
        int NUM = 1;
        imgRenderSuper = new Image[NUM];
        for (int i = 0; i < imgRenderSuper.length; i++) {
            imgRenderSuper[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/ui").append(i).append(".png").toString());
        }
        LoadHeroHead();
        LoadSkillIcon();
        LoadEnemyHead();
        LoadimgMenuWoid();
    }

    public void removeRenderSuper() {
        imgRenderSuper = null;
        removeHeroHead();
        removeSkillIcon();
        removeEnemyHead();
        removeimgMenuWoid();
    }

    public void LoadHeroHead() {
        int NUM = 4;
        imgHeroHead = new Image[NUM];
        for (int i = 0; i < imgHeroHead.length; i++) {
            imgHeroHead[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/HeroHead/ui").append(i).append(".png").toString());
        }
    }

    public static void LoadSkillIcon() {
        int NUM = 2;
        imgSkillIcon = new Image[NUM];
        for (int i = 0; i < imgSkillIcon.length; i++) {
            imgSkillIcon[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/skill/ui").append(i).append(".png").toString());
        }
    }

    public void LoadEnemyHead() {
        int NUM = 2;
        imgEnemyHead = new Image[NUM];
        for (int i = 0; i < imgEnemyHead.length; i++) {
            imgEnemyHead[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/Enemy/ui").append(i).append(".png").toString());
        }
    }

    public static void LoadimgMenuWoid() {
        // MenuWoid indexes slots 0 to 10, so this array must hold 11 images and be loaded before
        // MenuWoid runs.
        int NUM = 11;
        imgMenuWoid = new Image[NUM];
        for (int i = 0; i < imgMenuWoid.length; i++) {
            imgMenuWoid[i] = DAET.LoadImage(new StringBuilder("/UI/GameUI/menu/ui").append(i).append(".png").toString());
        }
    }

    public void removeHeroHead() {
        imgHeroHead = null;
    }

    public void removeSkillIcon() {
        imgSkillIcon = null;
    }

    public void removeEnemyHead() {
        imgEnemyHead = null;
    }

    public void removeimgMenuWoid() {
        imgMenuWoid = null;
    }

    public static void MenuWoid() {
        // The HUD is hidden while help, a reward or game over is showing.
        if (!HelpMessge && !GaveResAbout && !s_bGameOver) {
            DarwLR(1, 3);
            wlbPaint.drawRegionFull(g2, imgMenuWoid[2], width / 2, 0, 0, 17);
            wlbPaint.drawNum_16(g2, imgMenuWoid[3], getPoints(), width / 2, (imgMenuWoid[2].getHeight() / 2) - 5, 3);
            wlbPaint.drawImageFull(g2, imgMenuWoid[9], width / 2, height, 33);
            Actor HeroA = act[HeroPoint];
            // Progress marker along the distance bar
            wlbPaint.drawImageFull(g2, imgMenuWoid[10], ((width / 2) - (imgMenuWoid[9].getWidth() / 2)) + 3 + (((imgMenuWoid[9].getWidth() - 6) * (Distance_Max - (HeroA.getYpos() >> 8))) / Distance_Max), (height - imgMenuWoid[9].getHeight()) - 2, 33);
            if (HeroA.IsMan) {
                // HongPingIndex cycles 0, 1, 2, 3, 4, 3, 2 and back to 0, so the value passed here
                // pulses between 90 and 210.
                wlbPaint.drawImage(g2, imgMenuWoid[0], -40, -40, (HongPingIndex * 30) + 90, 2, 20);
                wlbPaint.drawImage(g2, imgMenuWoid[0], width + 30, -60, (HongPingIndex * 30) + 90, 3, 24);
                wlbPaint.drawImage(g2, imgMenuWoid[0], -30, height + 20, (HongPingIndex * 30) + 90, 0, 36);
                wlbPaint.drawImage(g2, imgMenuWoid[0], width, height, (HongPingIndex * 30) + 90, 1, 40);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[5], width, 8, 0, 24);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[6], width, 50, 0, 24);
                // Clipped width is proportional: 30 of 60 on a 100 px bar shows 50 px. ManIndexMAX
                // must be nonzero.
                wlbPaint.drawClipImage(g2, imgMenuWoid[8], width - 10, 59, 0, 0, (HeroA.ManIndex * imgMenuWoid[8].getWidth()) / HeroA.ManIndexMAX, imgMenuWoid[8].getHeight(), 24);
                if (!HongPing) {
                    HongPingIndex++;
                    if (HongPingIndex > 3) {
                        HongPing = true;
                    }
                } else {
                    HongPingIndex--;
                    if (HongPingIndex <= 1) {
                        HongPingIndex = 0;
                        HongPing = false;
                    }
                }
            }
            if (HeroA.HeroShuangBei) {
                wlbPaint.drawRegionFull(g2, imgMenuWoid[4], 0, 8, 0, 20);
                wlbPaint.drawRegionFull(g2, imgMenuWoid[6], 0, 50, 0, 20);
                // Same proportional clip for ShuangBeiTime; ShuangBeiTime_Max must be nonzero.
                wlbPaint.drawClipImage(g2, imgMenuWoid[7], 10, 59, 0, 0, (imgMenuWoid[7].getWidth() * HeroA.ShuangBeiTime) / HeroA.ShuangBeiTime_Max, imgMenuWoid[7].getHeight(), 20);
                Act_ShuangBei_L.renderActor1(90, height / 4);
                Act_ShuangBei_R.renderActor1(width - 90, height / 4);
            }
        }
    }

	/**
	 * Positions come from width and height at call time, so call this only after both are set; a
	 * later size change needs another call.
	 */
	public static void InitSkill_Box(){
		Skill_Box = null;
		Skill_Box = new int[][]{
				/**技能ID，释放位置X Y，图标索引，图标帧ID，图标箭头   */
				{ 0,   width/2 -10, height-25			,0,	40,	0,},
				{ 1,   width/2 +10, height-25			,1,	36,	1,},
				};
	}
	
	public static void SkillIcon( int X , int Y ){
		if (Game.gate != 101&&Game.gate != 102) {
			SkillIcon( X, Y, imgMenuWoid[3]);
		}
	}
	/**
	 * Skill_Box[i][5] picks a row of the local SkillIcon table and must be 0 or 1. Columns 2 and 3
	 * of that row are the X and Y offsets of the use count.
	 */
	public static void SkillIcon( int X , int Y ,Image imgNum ){
		int[][] SkillIcon = new int[][]{
				{3	,3	,23	,0	,},
				{3	,3	,80	,0	,},
			};
			
			
		// A negative skill ID in column 0 draws the icon only, with no count.
		if( Skill_Box != null ){
			
			for( int i = 0 ; i < Skill_Box.length ; i++ ){
				wlbPaint.drawRegionFull(g2, imgSkillIcon[i],Skill_Box[i][1], Skill_Box[i][2], Skill_Box[i][3], Skill_Box[i][4]);
				/**画上数字*/
				if( Skill_Box[i][0] >= 0 ){
					if( wlbHeroPop.getIsSkillButton( Skill_Box[i][0] ) ){
						int Icon_W = imgSkillIcon[1].getHeight();
						int Icon_H = Icon_W;
						
						int SkillON_T = wlbHeroPop.getSkilltime(Skill_Box[i][0] ) == 0 ? 0 :wlbHeroPop.getSkilltime(Skill_Box[i][0] )*Icon_H/wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0] );
						int SkillOFF_T = wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0] )==0 ? 0 : (wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0]) -wlbHeroPop.getSkilltime(Skill_Box[i][0] )) * Icon_H /wlbHeroPop.getSkilltimeMAX(Skill_Box[i][0]);	
						
						// The table is rebuilt on every call, so these sign flips never build up
						// across frames. With the default boxes, frame 40 turns row 0 into
						// {-3,-3,0,0}, putting the count at the icon's own X. Frame 36 turns row 1
						// into {3,-3,80,0}.
						switch( Skill_Box[i][4] ){
						case 24 :
							SkillIcon[Skill_Box[i][5]][0] = -SkillIcon[Skill_Box[i][5]][0];
							break;
						case 36 :
							SkillIcon[Skill_Box[i][5]][1] = -SkillIcon[Skill_Box[i][5]][1];
							break;
						case 40 :
							SkillIcon[Skill_Box[i][5]][0] = -SkillIcon[Skill_Box[i][5]][0];
							SkillIcon[Skill_Box[i][5]][1] = -SkillIcon[Skill_Box[i][5]][1];
							SkillIcon[Skill_Box[i][5]][2] = 0;
							break;
						}
					}
					
					/**绘制技能有效次数*/
					wlbPaint.drawNum_16(g2,imgNum,wlbHeroPop.getSkillNum(Skill_Box[i][0])
							,Skill_Box[i][1]+SkillIcon[Skill_Box[i][5]][2], Skill_Box[i][2]+SkillIcon[Skill_Box[i][5]][3], 40);
				}
			}
		}
	}
	
	public void DoorBar(){
		Actor Ha = act[HeroPoint];
		if( GameData.DoorTime != 0 ){
			int W = 30;
			int H = 7;
			// Actor positions hold 8 fractional bits; the shift gives pixels, then the camera
			// offset makes them screen coordinates.
			int X = (Ha.getXpos()>>8)-GameScreen.CameraX+5;
			int Y = (Ha.getYZpos()>>8)-GameScreen.CameraY;
			wlbPaint.fillColorRect(g2, X - W/2, Y + 4, W, H, 0x000000);   
			/** 画 百分比框架*/
			wlbPaint.fillColorRect( g2, X - W/2 + 1, Y + 4 + 1, W - 2, H - 2, 0x8d8d8d);
			// 28 is the inner width (W - 2), so DoorTime == DoorTimeMax fills the bar. DoorTimeMax
			// must be nonzero whenever DoorTime is nonzero.
			wlbPaint.fillColorRect( g2, X - W/2 + 1, Y + 4 + 1, GameData.DoorTime * 28 / GameData.DoorTimeMax, H - 2, 0x31fc09);
		}
		
	}
	public static void setHerobruise(int i){
		Herobruise = i;
	}
	
	/**英雄血条*/
	public static void HeroHeadP(int X , int Y ){
	}
	/**敌人血条*/
	public static void EnemyHeadP( int X , int Y ){		
		// EnemyHead must be non-null whenever EnemyHeadIndex > 0; initHeadP and restoreHeadP
		// always change the two together.
		if (EnemyHeadIndex > 0) {	//时间显示控制
			
			if( EnemyHead.HP <= 0 ){
				// A dead enemy's head blinks, drawn on even frames only. After 21 frames the index
				// is zeroed, so the decrement below clears the head in this same call.
				if (EnemyHeadDie % 2 == 0) {
					EnemyHead.anim.renderSprite(X,Y+24,EnemyHead.Virtue[0],EnemyHead.Virtue[1],EnemyHead.m_iFrame );
				}
				
				EnemyHeadDie ++;
				if (EnemyHeadDie > 20) {
					EnemyHeadDie = 0;
					EnemyHeadIndex = 0;
				}
			}else{
				EnemyHead.anim.renderSprite(X,Y+24,EnemyHead.Virtue[0],EnemyHead.Virtue[1],EnemyHead.m_iFrame );
			}
			//绘制红色血条框架
			g2.setColor(0x000000);
			g2.setClip(X-84,Y+24,84,50);
			g2.fillRect(X-84,Y+24, 84, 11);
			g2.setColor(0xe3cfc4);
			g2.fillRect(X-1-82,Y+24+1, 82, 9);
			g2.setColor(0x6a2619); 
			g2.fillRect(X-84+4,Y+24+2, 78, 7);
			g2.setColor(0); 
			g2.fillRect(X-84+5,Y+24+3, 76, 5);
			g2.setColor(0xe35128); 
			// This clamp keeps the two bar widths below from dividing by zero.
			if( EnemyHead.maxHP <= 0 ){
				EnemyHead.maxHP = 1;
			}
			// The trailing HP_Old bar is drawn first so the current HP bar covers it. Example: HP
			// 50 of 200 gives 50*76/200 = 19 px.
			g2.fillRect(X-84+5,Y+24+3,EnemyHead.HP_Old * 76/EnemyHead.maxHP, 5);
			g2.setColor(0x50dd14); 
			g2.fillRect(X-84+5,Y+24+3,EnemyHead.HP * 76/EnemyHead.maxHP, 5);
			
			if( EnemyHead.boss ){
				/**画  BOSS字样*/
				TextUtil.renderText( g2, "Boss" ,X-2, Y+24+13, 0xffffff,0,24);
			}else{
				/**画  M字样*/
				TextUtil.renderText( g2, EnemyHead.ActorLv+"级" ,X-2, Y+24+13, 0xffffff,0,24);
			}
			
			// The trailing bar closes 1/20 of the gap per frame, at least 2, and never goes below
			// HP. Example: HP_Old 200, HP 100 drops by 5; a gap under 20 drops by 2.
			if( EnemyHead.HP_Old > EnemyHead.HP  ){
				EnemyHead.HP_Old -= (EnemyHead.HP_Old-EnemyHead.HP) / 20 ==0 ? 2 : (EnemyHead.HP_Old-EnemyHead.HP) / 20 ; 
				
				if( EnemyHead.HP_Old <= EnemyHead.HP  ) {
					EnemyHead.HP_Old =  EnemyHead.HP ;
				}
			}
			
			EnemyHead.nextFrame(false);
			EnemyHeadIndex--;
			
			if (EnemyHeadIndex <= 0) {
				restoreHeadP();
			}
		}
		IsOneHead = false; 
	}
	
	/**清除头像数据*/
	static void restoreHeadP(){
		EnemyHead 	  = null;					//敌人血条
		EnemyHeadIndex = 0;
		EnemyHeadDie = 0;
		IsOneHead = false;
	}
	
	static void initHeadP( Actor pEA  , int enemyHP ){
		IsOneHead = true;
		if(  EnemyHead != null ){
			// A hit on the same enemy only refreshes HP and keeps HP_Old, so the trailing bar
			// keeps shrinking instead of restarting.
			if( OldMyID != pEA.myID ){
				EnemyHead = null;
				EnemyHead = new Actor();
				EnemyHead.initProperty((short)pEA.ActorType);		//设置敌人人物
				EnemyHead.HP = pEA.HP;				//得到怪物血
				if( OldMyID != pEA.myID ){
					EnemyHead.HP_Old = pEA.HP_Old;				//得到怪物血
				}
				OldMyID =pEA.myID;
				EnemyHead.maxHP = pEA.maxHP;		//得到怪物MAX血
				EnemyHead.ActorLv = pEA.ActorLv;
				EnemyHead.boss = pEA.boss;
				
				EnemyHead.Virtue[0] = false;
				EnemyHead.gotoState( 20 , false);
				
			}else{
				EnemyHead.HP = pEA.HP;				//得到怪物血
			}
		}else{
			EnemyHead = null;
			EnemyHead = new Actor();
			EnemyHead.initProperty((short)pEA.ActorType);		//设置敌人人物
			EnemyHead.HP = pEA.HP;				//得到怪物血
			EnemyHead.HP_Old = pEA.HP_Old;				//得到怪物血
			OldMyID =pEA.myID;
			EnemyHead.maxHP = pEA.maxHP;		//得到怪物MAX血
			EnemyHead.ActorLv = pEA.ActorLv;
			EnemyHead.boss = pEA.boss;
			EnemyHead.Virtue[0] = false;
			EnemyHead.gotoState( 20 , false);
		}
		// Each hit restarts the 40-frame display countdown.
		EnemyHeadIndex = 40;
	}
	/**设置连击数*/
	public static void setAddattkill(){
		// The count goes up only while IsOneHit is false; this method sets it and never clears it.
		// HitActor1 must already exist, since showHitNum creates it.
		if (!IsOneHit) {	//如果该动作完成
			HitActor1.gotoState(1, true);	//释放动画
			Iskillcou = true;
			HitTime = System.currentTimeMillis();
			attkillcou++;
			attkillFrame = 0;
			IsOneHit = true;		//动画没有释放
			// Example: 12 hits give 12/5 = 2.
			attkill_AP = attkillcou/5;
		}
	}

	private void showGogo(){
		if (IsShowGogo) {
			int i = width/4*3;
			g2.setClip(0, 0, width, height);
			wlbPaint.drawString(g2, "场景已解锁", width/2, 10, 0xffffff, 1 | 16);
			menuFrame++;
			menuFrame %= 12;
		}
	}

	private void showHitNum(int x, int y) {
		if (HitActor1 == null) {		//如果连击为空就新建连击图标对象
			HitActor1 = new headActor();
			HitActor1.initProperty( 79, 0);
		}
		if (HitActor2 == null) {
			HitActor2 = new headActor();
			HitActor2.initProperty( 80, 0);
		}
		if (HitNumActor1 == null) {	//如果连击数字为空就新建连击数字图标对象
			HitNumActor1 = new headActor();
			HitNumActor1.initProperty( 81, 10);
		}
		if (HitNumActor2 == null) {
			HitNumActor2 = new headActor();
			HitNumActor2.initProperty( 81, 10);
		}
		if (HitNumActor3 == null) {
			HitNumActor3 = new headActor();
			HitNumActor3.initProperty( 81, 10);
		}
		
		if( IsMax ){			
			HitActor2.gotoState(1, true);
			IsMax = false;
		}
		
		HitActor1.renderActor(x, height-y);			//绘制连击图标
		HitActor2.renderActor(x, height-y-40);
		int wlb_X = 30;
		HitNumActor1.renderActor(x-135-wlb_X, height-y+20);	//绘制连击数字图标
		HitNumActor2.renderActor(x-115-wlb_X, height-y+20);
		HitNumActor3.renderActor(x-95-wlb_X, height-y+20);
		
		if (HitActor1.ActorState == 1 && HitActor1.checkAnimEnd()) {	//如果连击图标释放完成，就停止
			HitActor1.gotoState(0, true);
		}

		if (HitActor2.ActorState == 1 && HitActor2.checkAnimEnd()) {	
			HitActor2.gotoState(0, true);
		}
		
		if (HitNumActor1.ActorState != 10 && HitNumActor1.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor1.gotoState(10, true);
		}
		if (HitNumActor2.ActorState != 10 && HitNumActor2.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor2.gotoState(10, true);
		}
		if (HitNumActor3.ActorState != 10 && HitNumActor3.checkAnimEnd()) {	//如果连击数释放完成，就停止
			HitNumActor3.gotoState(10, true);
		}
		
		// Three digit actors show the count, with state 10 for a missing leading digit. 123 shows
		// 1,2,3; 7 shows only the last digit; 1234 shows 234. Iskillcou makes the digits restart
		// once per new hit.
		if (attkillcou >= 1) {	//显示动画
			if(Iskillcou){
				if (attkillcou < 0) {
					HitNumActor3.gotoState(10, true);
				}else{	
					HitNumActor3.gotoState(attkillcou%10, true);
				}
				
				if (attkillcou < 10) {
					HitNumActor2.gotoState(10, true);
				}else{	
					HitNumActor2.gotoState(attkillcou%100/10, true);
				}
				if (attkillcou < 100) {
					HitNumActor1.gotoState(10, true);
				}else{	
					HitNumActor1.gotoState(attkillcou%1000/100, true);
				}
				Iskillcou = false;
			}
			int timer = (int) (System.currentTimeMillis() - HitTime);
			int Time = 2000;
			// The combo is dropped 2000 ms after the last hit.
			if (timer >= Time) {
				attkillcou = 0;
			}
		}
	}
	
	public void setGate( ){
		showGateTimer = 30;
		GateLine_W = 0;
		GateStr_H = 0;
	}
	
	private boolean showGate() {		
		boolean shown=false;
		if (showGateTimer>0) {
			// gate/100 picks the map group and gate%100 - 1 the entry, so gate 203 reads [2][2].
			// gate%100 must be at least 1.
			String str = wlbScript.MapName()[gate/100][(gate%100-1)];
			String str2 = wlbScript.getMapLV_1( gate )+"-"+wlbScript.getMapLV_2( gate );
			
			int GateLine_W_MAX = (Graphics_B.getstringWidth(str)>Graphics_B.getstringWidth(str2)?Graphics_B.getstringWidth(str):Graphics_B.getstringWidth(str2))+30; //wlb  地图提示动画
			
			// There are three phases. The line grows 6 px a frame to the wider string + 30, then
			// the text opens 2 px a frame up to font height + 1, and only then the 30-frame timer
			// counts down.
			if (GateLine_W<GateLine_W_MAX) {
				GateLine_W+=6;
				if(GateLine_W>GateLine_W_MAX){
					GateLine_W = GateLine_W_MAX;
				}
			}else if (GateStr_H<Graphics_B.getFont_Height()+1) {//wlb 字体高度加1 有提示有偏移，进行变量修改
				GateStr_H+=2;
				if(GateStr_H>Graphics_B.getFont_Height()+1){
					GateStr_H = Graphics_B.getFont_Height()+1;
				}
			} else {
				showGateTimer--;
			}
			
			g2.setClip(0, (height>>1)-GateStr_H, width, GateStr_H);
			TextUtil.renderText1(g2, str, -1, (height>>1)+Graphics_B.getFont_Height()-GateStr_H, 0,  0xffffff, 36);
			g2.setClip(width/2-GateLine_W/2, height>>1, GateLine_W, 2);
			g2.setColor(0xff0000);
			g2.fillRect(width/2-GateLine_W/2, height>>1, GateLine_W, 1);
			g2.setClip(0, (height>>1), width, GateStr_H);
			TextUtil.renderText1(g2, str2, -1, (height>>1)-Graphics_B.getFont_Height()+GateStr_H, 0,  0xffffff, 20);
			
			shown=true;
		}
		return shown;
	}

	/**显示/不显示动作说明按键*/
	public static boolean getIsKeyHelp(){
		return KeyHelp;
	}
	
	/**显示动作说明按键 n 显示按键  -1 不显示按 ID 说话的人*/
	public static void setKeyHelpNumber( int n , int ID  , boolean IsShow ){
		setKeyHelpNumber( n , ID );
		// This is set after the call because the two-argument form always resets IsHelpNum to
		// false.
		IsHelpNum = IsShow; 
	}
	
	public static void setKeyHelpNumber( int n , int ID  ){
		IsHelpNum = false;
		if( n >= 0){
			if (act_KeyHelp == null) {
				act_KeyHelp = new headActor();
				act_KeyHelp.initProperty(36 , 0 , false , width/2, height / 2 );
				act_KeyHelp.gotoState( 0 , true );
				act_KeyHelp.Virtue[3] = false;
			}
			act_KeyHelp.Virtue[3] = true;
			
			// A negative ID attaches the help to the hero.
			if( ID < 0 ){
				SpriteKEY_ID = HeroPoint;
			}else{
				SpriteKEY_ID = ID;
			}
			
			// This splits n into base-100 groups, most significant first. 12345 becomes {1,23,45},
			// and 0 to 99 give one element.
			int Wlb = 100;
			int wlbNum = 1;
			keyhelpNumber = null;
			while(n/Wlb>0){
				wlbNum++;
				Wlb*=100;
			}
			keyhelpNumber = new int [wlbNum];
			for (int i = 0; i < keyhelpNumber.length; i++) {
				keyhelpNumber[i] = n/(Wlb/100)%100;
				Wlb /=  100;
			}
			
			KeyHelp = true;			/**显示动作说明按键*/
		}else{
			keyhelpNumber = null;
			KeyHelp = false;			/**显示动作说明按键*/
			act_KeyHelp = null;
		}
	}
	
	public static void setKeyHelpNumber1( int n , int ID  , int wlbID){
		if( n >= 0){
			if (act_KeyHelp == null) {
				act_KeyHelp = new headActor();
				act_KeyHelp.initProperty( 36 , wlbID , false , width/2, height / 2 );
				act_KeyHelp.gotoState( wlbID , true );
				act_KeyHelp.Virtue[3] = false;
			}
			act_KeyHelp.Virtue[3] = true;
			
			if( ID < 0 ){
				SpriteKEY_ID = HeroPoint;
			}else{
				SpriteKEY_ID = ID;
			}
			
			int Wlb = 100;
			int wlbNum = 1;
			keyhelpNumber = null;
			while(n/Wlb>0){
				wlbNum++;
				Wlb*=100;
			}
			keyhelpNumber = new int [wlbNum];
			for (int i = 0; i < keyhelpNumber.length; i++) {
				keyhelpNumber[i] = n/(Wlb/100)%100;
				Wlb /=  100;
			}
			
			KeyHelp = true;			/**显示动作说明按键*/
			KeyHelp1 = true;
		}else{
			keyhelpNumber = null;
			s_imgkeyhelp = null;
			act_KeyHelp = null;
			KeyHelp = false;			/**显示动作说明按键*/
			KeyHelp1 = false;
			
			// The script entry is marked 99 only once, because ScriptDateID is reset to -1
			// afterwards.
			if( ScriptAction && ScriptDateID >= 0 ){
				ScriptDate[ScriptDateID][7] = 99;
				ScriptDateID = -1;
			}
		}
	}

	public void KeyHelp()// 新手提示
	{
		if (KeyHelp) {
			// Positions are fixed point with 8 fractional bits, then made camera-relative. For
			// example, getXpos 25600 gives 100 px before the camera offset.
			int A_X = (GameScreen.act[SpriteKEY_ID].getXpos() >> 8) - GameScreen.CameraX;
			int A_Y = (GameScreen.act[SpriteKEY_ID].getYZpos() >> 8) - GameScreen.CameraY;
			int m=0;
			// 新手提示面板
			for (m = 0; m < keyhelpNumber.length; m++) {
				// The panel is drawn only for the hero sprite. Steps 9 and 10 place it at the
				// bottom of the screen, and all other steps place it near the top.
				if (keyhelpNumber[m] > 0 && SpriteKEY_ID == HeroPoint) {
					if (act_KeyHelp != null && act_KeyHelp.Virtue[3]) {
						if (keyhelpNumber[m] == 9)
							act_KeyHelp.renderActor1(width / 2 - 25, height + 5);
						else if (keyhelpNumber[m] == 10)
							act_KeyHelp.renderActor1(width / 2 + 90, height + 5);
						else
							act_KeyHelp.renderActor1(width / 2, height / 2 - 250);
					}
				}
			}
			// 指引数字
			for (m = 0; m < keyhelpNumber.length; m++) {
				if (keyhelpNumber[m] > 0) {
					if (SpriteKEY_ID == HeroPoint) {
						int helpNumber = keyhelpNumber[m];
						int _Y = A_Y - 70;
					} else {
						int _Y = A_Y - 48;
					}
				}
			}

			// 检测指令输入
			if (KeyHelp1 || IsHelpNum) {
				boolean v_bHelp = true;
				// 新手提示
				for (int i = 0; i < keyhelpNumber.length; i++) {
					if (keyhelpNumber[i] > 0) {
						if (i>0) {
							m_lNewKey_Time = System.currentTimeMillis();
							// The first step has no time limit. Each later step must follow within
							// 400 ms of the previous one, or every completed step is set back to
							// pending and entry restarts from step 0.
							if (m_lNewKey_Time - m_lOldKey_Time > 400) {
								m_lOldKey_Time = m_lNewKey_Time;
								for (int j = 0; j < i; j++) {
									keyhelpNumber[j] = Math.abs(keyhelpNumber[j]);
								}
								v_bHelp = false;
								break;
							}
						}
						switch (keyhelpNumber[i]) {
						case 1: {
							if (keyUp(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 2: {
							if (keyLeft(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 3: {
							if (keyDown(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 4: {
							if (keyRight(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}// 不跳出
						case 5: {
							if (keyFire(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;

						case 6: {
							if (key_7(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 7: {
							if (key_9(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						} // 不跳出
						case 8: {
							if (key_0(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 9: {
							if (key_star(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 10: {
							if (key_well(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 11: {
							if (key_1(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						case 12: {
							if (key_3(true)) {
								keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);

								m_lOldKey_Time = System.currentTimeMillis();
								m_lNewKey_Time = System.currentTimeMillis();
							}
						}
							break;
						default:
							break;
						}
						v_bHelp = false;
						break;
					}
				}

				// No step is left pending, so the whole sequence was entered and the help is
				// advanced for this sprite.
				if (v_bHelp) {
					if (IsHelpNum) {
						setKeyHelpNumber(-1, SpriteKEY_ID);
					} else {
						setKeyHelpNumber1(-1, SpriteKEY_ID, 0);

					}

				}

			}
			keyhelpFrame++;// 时间
		}

	}

	/**
	 * Returns true only once every step of the key sequence has been entered. It shares the step
	 * and timeout rules of KeyHelp.
	 */
	public static boolean key() {
		if (keyhelpNumber != null) {
			boolean v_bHelp = true;
			for (int i = 0; i < keyhelpNumber.length; i++) {
				if (keyhelpNumber[i] > 0) {
					if (i>0) {
						m_lNewKey_Time = System.currentTimeMillis();
						if (m_lNewKey_Time - m_lOldKey_Time > 400) {
							m_lOldKey_Time = m_lNewKey_Time;
							for (int j = 0; j < i; j++) {
								keyhelpNumber[j] = Math.abs(keyhelpNumber[j]);
							}
							return false;
						}
					}
					// Only the first pending entry is checked each frame, so steps must be entered
					// in order. Case 4 falls into case 5 and case 7 into case 8, so the later key
					// also completes those steps.
					switch (keyhelpNumber[i]) {
					case 1: {
						if (keyUp(true)) {
							// Negating marks the step done but keeps its key code for a later
							// reset, for example 3 becomes -3.
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							// Both timestamps restart here, so the 400 ms window for the next step
							// counts from this press.
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 2: {
						if (keyLeft(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 3: {
						if (keyDown(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 4: {
						if (keyRight(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}// 不跳出
					case 5: {
						if (keyFire(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					case 6: {
						if (key_7(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 7: {
						if (key_9(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					} // 不跳出
					case 8: {
						if (key_0(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 9: {
						if (key_star(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 10: {
						if (key_well(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 11: {
						if (key_1(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;
					case 12: {
						if (key_3(true)) {
							keyhelpNumber[i] = -1 * Math.abs(keyhelpNumber[i]);
							m_lOldKey_Time = System.currentTimeMillis();
							m_lNewKey_Time = System.currentTimeMillis();
						}
					}
						break;

					default:
						break;
					}
					return false;
				}

			}
			// Reached only when no entry is positive, so a zero or all-negative array counts as
			// fully entered. A null array returns false.
			return v_bHelp;
		}

		return false;

	}

	public void showkeyhelpnumber(int x, int y, int FrameIndex)// 小数字
	{
		// The sheet holds 12x12 cells; this row gives the small digits, so frame 3 reads from
		// x=36.
		wlbPaint.drawClipImage(g2, s_imgkeyhelp, x, y, FrameIndex * 12, 0, 12, 12, 3);
	}

	public void showkeyhelpnumber2(int x, int y, int FrameIndex)// 大数字
	{
		// Same cells in the second row, which gives the large digits.
		wlbPaint.drawClipImage(g2, s_imgkeyhelp, x, y, FrameIndex * 12, 12, 12, 12, 3);
	}

	private void showTaskhelp() {
		if (Taskhelp != null) {
			g2.setFont(Graphics_B.getFont());
			PAINT.clip(g2);
			for (int i = 0; i < Taskhelp_Date.length; i++) {
				if (Taskhelp_Date[i][0] == 1) {
					wlbPaint.drawStringEffectShadow(g2, Taskhelp[i], width, Taskhelp_Date[i][1],
							Taskhelp_Date[i][2], 0, 40);
					// Lines rise 2 px per frame and are freed above height-50. A line starting at
					// height lasts about 25 frames.
					Taskhelp_Date[i][1] -= 2;
					if (Taskhelp_Date[i][1] < height - 50)
						Taskhelp_Date[i][0] = 0;
				}
			}

		}
	}

	public static void setTaskhelp(String ss, int Color) {
		// Each row holds an active flag, a y position and a colour. If every row is active the
		// message is dropped.
		for (int i = 0; i < Taskhelp_Date.length; i++) {
			if (Taskhelp_Date[i][0] == 0) {
				Taskhelp[i] = ss;
				Taskhelp_Date[i][0] = 1;
				Taskhelp_Date[i][1] = height;
				Taskhelp_Date[i][2] = Color;
				// 与上一条提示保持间距
				if ((height - Taskhelp_Date[save_taskhelpY][1]) <= 20) {
					Taskhelp_Date[i][1] = height + 20 - (height - Taskhelp_Date[save_taskhelpY][1]);
				}
				// Remembers the newest line so the next call can space itself from it.
				save_taskhelpY = i;
				break;
			}
		}
	}

	public static void setTaskhelp(String ss) {
		setTaskhelp(ss, 0x00ffffff);
	}

	public void showCool() {
		if (!HelpMessge && !GaveResAbout) {
			// 脚本时不显示
			if (!ScriptAction) {
				// 游戏中
				if (MainState == 7) {
					//左右开始菜单
					if (wlbTouch.IsReleased(width, height, 120, 120, 10)) {
							MenuItem = 0;
							gotoLeftMenu();
					} else if (wlbTouch.IsReleased(0, height, 120, 120, 6)) {
						MenuItem =0;
						gotoRightMenu();
					}else{
						DO_KEY(262144);
					}
				}			
			}
		}
	}
	
	public void JiNeng_UI1()// 技能UI
	{
		int A_X = 0, A_Y = 0;
		PAINT.drawPicFull(g2,
				IsPress == true ? ImgJineng_UI[7] : ImgJineng_UI[0],
				 width + A_X -100,  height + A_Y -150);
		
		// A key code is set only while the key delay has run out. Holding the button keeps it
		// pressed.
		if (wlbTouch.IsPressed(width + A_X - 70, height + A_Y -150, ImgJineng_UI[0].getWidth(),
				ImgJineng_UI[0].getHeight())) {
			IsPress = true;
			if (s_iKeyDelay <= 0) {
				key_jineng=-5;
				int x_b = Demo.game.getKeyCoder(key_jineng);
				s_iKeyCode = x_b;
			}
		} else if (wlbTouch.IsReleased(0, 0,  width, height)) {
			IsPress = false;
			int x_b = Demo.game.getKeyCoder(key_jineng);
			key_jineng=0;
				if ((s_iKeyBuffer & x_b) != 0)
					s_iKeyCode &= ~x_b;
				else
					s_iKeyReleased |= x_b;
		}
	}
	
	// 各版LOGO
	@Override
	public void LOGO() {
		// Logo types 2 and 3 share one screen.
		switch (wlbLogo) {
		case 0:
			WLB_LOGO();
			break;
		case 1:
			GJ_LOGO();
			break;

		case 2:
		case 3:	
			TX_LOGO();
			break;

		case 4:
			eGame_LOGO();
			break;
		default:
			break;
		}
		// Runs every frame, whichever logo is shown.
		wlbFlutterEffect.InitFeather(0);

	}

	// logo
	public void WLB_LOGO() {
		s_iMainCounter++;
		// Fills the screen white for 20 frames, then moves to state 8.
		if (s_iMainCounter < 20) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);
		} else {
			MainState = 8;
			s_iMainCounter = 0;
			s_iMenuState = 0;
		}
	}
	public void GJ_LOGO() {
		switch (s_iMAIN_COUNTER)
		{
		case 0:
			g2.setColor(0);
			g2.fillRect(0, 0, width, height);
			TextUtil.renderText(g2, "关闭音乐游戏更加流畅",-1, height-(Graphics_B.getFont_Height()+2)*3, 0xffe45f, 0x000000, 20);
			TextUtil.renderText(g2, "是否开启音乐？",-1, height-(Graphics_B.getFont_Height()+2)*2, 0xffe45f, 0x000000, 20);
			TextUtil.renderSelection(g2, "是", "否");
			// The first flag turns sound on and the second turns it off. Either one moves the
			// counter to 1.
			if ((s_iKeyUsed & 0x8000) != 0)
			{
				s_bIsSound = true;
				s_iMAIN_COUNTER=1;
			}else if ((s_iKeyUsed & 0x10000) != 0)
			{
				s_bIsSound = false;
				s_iMAIN_COUNTER=1;
			}
			break;
		// Once a choice is made the counter is 1, where nothing is drawn. The timed logo in the
		// default branch runs only for other counter values.
		case 1:
			break;
		default:
			s_iMainCounter++;
			if (s_iMainCounter < 20) {
				g2.setColor(0xffffff);
				g2.fillRect(0, 0, width, height);
			} else if (s_iMainCounter < 40) {
				g2.setColor(0xffffff);
				g2.fillRect(0, 0, width, height);
				if(s_imgRed!=null)//画LOGO
					g2.drawImage(s_imgRed, width>>1, height>>1, 3);

			} else {
				MainState = 6;	
				s_iMainCounter = 0;
				s_iMenuState = 0;
			}
			break;
		}
	}

	public void TX_LOGO() {
		MainState = 8;
		MainState = 6;
		// This logo skips the sound prompt and always starts muted.
		s_bIsSound=false;
		s_iMAIN_COUNTER=0;
		initLiad();// 加载进度
		s_iMainCounter = 0;
		s_iMenuState = 0;
	}

	public void eGame_LOGO() {
		s_iMainCounter++;
		if (s_iMainCounter < 20) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);
		} else if (s_iMainCounter < 40) {
			g2.setColor(0xffffff);
			g2.fillRect(0, 0, width, height);

		} else {
			MainState = 8;
			s_iMainCounter = 0;
			s_iMenuState = 0;
		}
	}
	// 绘换面板图组
	public static void DrawInstall() {
		int MenuW, MenuH;
		//设置面板大小
		if(width>176&&height>208) {
			MenuW=176;
			MenuH=208;
		}else {
			MenuW=width;
			MenuH=height;
		}
		
		int menuX = (width - MenuW) >>1;
		int menuY = (height - MenuH)>>1;
		wlbPaint.drawImageFull(g2, imgInstallback, 0, 0, 0);
		int misik;
		LeftMenuAct[0].renderActor1(width/2,height/2-103);//外框
		wlbPaint.drawImageFull(g2, img_LeftMenu[0], width/2, height/2, 17);//问号
		//三个
		LeftMenuAct[1].renderActor1(width/2-120,height/2+67);
		LeftMenuAct[2].renderActor1(width/2,height/2+67);
		LeftMenuAct[3].renderActor1(width/2+120,height/2+67);
		// Only one tap is handled per frame because of the else-if chain.
		if(wlbTouch.IsReleased(width/2-120, height/2+67, 75, 75, 3)) {
			getInfo(0);
			wav[10].playWAV(false);
		}else if(wlbTouch.IsReleased(width/2, height/2+67, 75, 75, 3)) {
			s_bIsSound = !s_bIsSound;//取反
			wav[10].playWAV(false);
			PlaySound(0);
			// State 6 shows sound on and 10 shows sound off, matching LoadInstall.
			if(s_bIsSound) {
				misik=6;
			}else {
				misik=10;
			}
			LeftMenuAct[2].gotoState(misik,true);
		}else if(wlbTouch.IsReleased(width/2+120, height/2+67, 75, 75, 3)) {
			getInfo(1);
			wav[10].playWAV(false);
		}else if(wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			// The panel assets are freed here, so LoadInstall must run again before DrawInstall is
			// drawn next.
			MainState=5;
			RemoveInstall();
			wav[10].playWAV(false);
		}
		DarwLR(-1, 2);
	}
	// 初始化界面素材
	public void initCover() {
		s_imgTitle[0] = DAET.LoadImage("/UI/splash1.png");
		s_imgTitle[1] = DAET.LoadImage("/UI/splash2.png");
		s_imgTitle[2] = DAET.LoadImage("/UI/splash3.png");
		s_imgTitle[3] = DAET.LoadImage("/UI/splash4.png");
		s_imgTitle[5] = DAET.LoadImage("/UI/splash7.png");
		s_imgTitle[6] = DAET.LoadImage("/UI/splash8.png");
		s_imgTitle[7] = DAET.LoadImage("/UI/splash9.png");

		// 封面滑出动画
		COVER_Index = 0;
		// Starts one screen width across for the slide-in.
		COVER_Index1 = width;

		// 封面点动光
		Act_DaoGuang = new headActor();
		Act_DaoGuang.initProperty(41, 5);
		// 点击进入
		Act_DianJiJinRu = new headActor();
		Act_DianJiJinRu.initProperty(41, 2);
	}

	/**
	 * Clears slots 0 to 8, so s_imgTitle needs at least nine entries.
	 */
	public static void RemoveCover() {
		s_imgTitle[1] = null;
		s_imgTitle[0] = null;
		s_imgTitle[2] = null;
		s_imgTitle[3] = null;
		s_imgTitle[4] = null;
		s_imgTitle[5] = null;
		s_imgTitle[6] = null;
		s_imgTitle[7] = null;
		s_imgTitle[8] = null;
		COVER_Index = 0;
		COVER_Index1 = 0;
	}

	static void GameUrl() {
		Demo.m_midlet.platformRequest("http://wapgame.189.cn");
	}
	// 初始化面板组
	public static void LoadInstall(){
		imgInstallback = DAET.LoadImage("/UI/GateMenuUI/ui0.png");
		img_LeftMenu = new Image[1];//问号
		for (int j = 0; j < img_LeftMenu.length; j++) 
			img_LeftMenu[j] = (DAET.LoadImage("/UI/LeftMenu/ui" + j + ".png"));
		
		LeftMenuAct = new headActor[4];
		LeftMenuAct[0]=new headActor();
		LeftMenuAct[0].initProperty( 42, 1,false,width/2, height/2);
		LeftMenuAct[0].gotoState(0, true);
		LeftMenuAct[1]=new headActor();
		LeftMenuAct[1].initProperty( 40, 0,false,width/2, height/2);
		LeftMenuAct[2]=new headActor();
		LeftMenuAct[2].initProperty( 2, 0,false,width/2, height/2);
		LeftMenuAct[3]=new headActor();
		LeftMenuAct[3].initProperty( 40, 0,false,width/2, height/2);
	
		LeftMenuAct[1].gotoState(7, true);
		int misik;
		// The sound button's starting state must match the one DrawInstall sets when toggling.
		if(s_bIsSound) {
			misik=6;
		}else {
			misik=10;
		}
		LeftMenuAct[2].ChangeToActor(40, misik);
		LeftMenuAct[3].gotoState(8, true);
	}
	public static void RemoveInstall(){
		imgInstallback = null;
		img_LeftMenu = null;
		LeftMenuAct=null;
	}
	public static void gotoInstall(){
		// The current state is kept before switching to 36. The assets load after the state change
		// and before the first DrawInstall, which dereferences LeftMenuAct.
		OldMainState = MainState;
		MainState=36;
		LoadInstall();
	}

/*
 * Title screen, main menu, exit and return confirmations, and the story dialog box. Almost
 * everything here runs once per frame and uses static state, so a step may finish over several
 * calls.
 */

    /**
     * Title animation. One image slides down, then a second slides left. The tap prompts and the
     * three external menu icons appear only after both have stopped.
     */
    public void COVER() {

        if (s_imgTitle[0] != null) {
            wlbPaint.drawImageFull(g2, s_imgTitle[0], width / 2, 0, 17);
        }
        wlbPaint.drawImageFull(g2, s_imgTitle[1], COVER_Index1 + 0, 0, 20);
        wlbPaint.drawImageFull(g2, s_imgTitle[2], width / 2, COVER_Index, 33);
        int Max = 200;
        // From 0 this takes 60, 120, 180, then clamps to 200. The clamp keeps the image from
        // overshooting when the step does not divide the target.
        if (COVER_Index < Max) {
            COVER_Index += 60;
            if (COVER_Index >= Max) {
                COVER_Index = Max;
            }
        } else if (COVER_Index1 > 0) {
            // Runs only after COVER_Index has reached 200, so the two slides never overlap.
            COVER_Index1 -= 200;
            if (COVER_Index1 < 0) {
                COVER_Index1 = 0;
            }
        } else {
            wlbPaint.drawImageFull(g2, s_imgTitle[3], 0, height, 36);
            Act_DaoGuang.renderActor1(width / 2 + 12, height / 2 + 149);

            Act_DianJiJinRu.renderActor1(width / 2, height - 50);

            // These icons are stacked 100 px apart up from the bottom-right corner. The tap boxes
            // in Menu case 0 use the same offsets, so moving one means moving the other.
            A5Menu moreGames = A5Lib.A5Menu.getMoreGamesMenu();
            if (moreGames != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(moreGames.getResource(), width, height, 40);
            }
            A5Menu Community = A5Lib.A5Menu.getCommunityMenu();
            if (Community != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(Community.getResource(), width, height - 100, 40);
            }
            A5Menu recommend = A5Lib.A5Menu.getRecommendMenu();
            if (recommend != null) {
                g2.setClip(0, 0, width, height);
                g2.drawBitmap(recommend.getResource(), width, height - 200, 40);
            }
        }
    }

    /**
     * Entry positions here must line up with the Ismenu flags set in Menu().
     */
    public String[] strMenu() {
        String strMenu[] = {
            "开始游戏",
            "QQ社区",
            "积分榜单",
            "QQ游戏中心",
            "更多游戏",
            "游戏设置",
            "游戏帮助",
            "游戏关于",
            "精品游戏推荐",
            "退出游戏"
        };
        return strMenu;
    }

    @Override
    public void Menu() {
                    // wlbLogo chooses which entries are enabled. Values outside 0 to 4 leave
                    // Ismenu as it was.
                    switch (Variable.wlbLogo) {
                case 0:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = false;
                        this.Ismenu[5] = false;
                    this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }

                    break;
                case 1:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] =false;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }

                    break;
                case 2:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = true;
                        this.Ismenu[2] = true;
                        this.Ismenu[3] = true;
                        this.Ismenu[4] = false;
                        this.Ismenu[5] = true;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
                case 3:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] = false;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
                case 4:
                    {
                        this.Ismenu[0] = true;
                        this.Ismenu[1] = false;
                        this.Ismenu[2] = false;
                        this.Ismenu[3] = false;
                        this.Ismenu[4] = true;
                        this.Ismenu[5] = true;
                     this.Ismenu[6] = true;
                     this.Ismenu[7] = true;
                     this.Ismenu[8] = false;//recomond
                     this.Ismenu[9] = true;
                    }
                    break;
            }
// Entries 1 and 2 are cleared after the switch, so they end up false for every wlbLogo value.
this.Ismenu[1] = false;
          this.Ismenu[2] = false;
        int wlbNUM = 0;
        for (int i = 0; i < Ismenu.length; i++) {
            if (Ismenu[i]) {
                wlbNUM++;
            }
        }

         PAINT.clearRect(g2, 0x0);
        PAINT.clip(g2, 0, 0, width, height);
        COVER();
        wlbFlutterEffect.drawFeather();

        // A nonzero Menu_Key means a transition is running. The white band's edge follows
        // Menu_Key_X, which only case 3 advances.
        if (Menu_Key != 0) {
            wlbPaint.setClip(g2, -width, 0, Menu_Key_X, height);
            wlbPaint.fillColorRect(g2, -width, 0, Menu_Key_X, height, 0xFFFFFF);

            wlbPaint.drawImageFull(g2, s_imgTitle[7], Menu_Key_X, 0, 24);
        }
        switch (Menu_Key) {
            /******************************************主页面**********************************************/
            case 0:

                // The full-screen tap must be tested last. Otherwise it would swallow the corner
                // taps for the icons drawn in COVER().
                if (wlbTouch.IsReleased(0, height, 100, 100, 36)) {
                    Menu_Key = 1;
    
                    wav[10].playWAV(false);
                } else if (wlbTouch.IsReleased(width, height, 110, 110, 40)) {
                    Menu_Key = 5;
                } else if (wlbTouch.IsReleased(width, height - 100, 110, 110, 40)) {
                    Menu_Key = 4;
                } else if (wlbTouch.IsReleased(width, height - 200, 110, 110, 40)) {
                    Menu_Key = 2;
                } else if (wlbTouch.IsReleased(0, 0, width, height, 0)) {

                    Menu_Key = 3;
                    wav[10].playWAV(false);
                }


                break;

            case 1:
                 // Cases 1, 2, 4 and 5 reset Menu_Key before acting, so the title screen comes
                 // back idle afterwards.
                 Menu_Key = 0;
                  gotoInstall();
                break;
            case 2: // recomond 精品游戏推荐
                 Menu_Key = 0;
                     if (A5Lib.A5Menu.getRecommendMenu() != null) {
                        A5Lib.A5Menu.getRecommendMenu().getCmd().action();
                    }
                break;
            case 3:

                // Moves 130 px per frame until past twice the width. With width 480 the limit is
                // 960, reached after eight steps (1040), and the switch happens on the next call.
                if (Menu_Key_X > (width << 1)) {
                    Menu_Key = 0;
                    GotoGateMenu();
                    Menu_Key_X = 0;
                    wlbScreenEffect.initEffect(true, 7, 0xffffff, 4, 0, 0);
                } else {
                    Menu_Key_X += 130;
                }

                break;
            case 4:
                Menu_Key = 0;
                if (A5Lib.A5Menu.getCommunityMenu() != null) {
                        A5Lib.A5Menu.getCommunityMenu().getCmd().action();
                    }
                break;
            case 5:
                Menu_Key = 0;
                if (A5Lib.A5Menu.getMoreGamesMenu() != null) {
                        A5Lib.A5Menu.getMoreGamesMenu().getCmd().action();
                    }
                break;
        }

        // Alternates 0 and 1 for two-frame blinking.
        menuFrame++;
        menuFrame %= 2;
    }

    // 显示游戏中心网址，右软键返回主页面
    public static void QQ_D608GAMECORE() {
        PAINT.clearRect(g2, 0x0);
        TextUtil.renderText(g2, "请登陆网址：http://g.3g.qq.com/g/s?ai", 5, 20, 0xFFFFFF, 0, 0);
        TextUtil.renderText(g2, "d=g_cp_adverseries=D608", 5, Graphics_B.getFont_Height() + 20 + 5, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, null, "返回");
        if (DO_KEY(0x10000)) {
            MainState = 5;
            TextUtil.releasePrintText(false);
        }
    }

    public void RTMENU() {
        PAINT.clearRect(g2, 0x0);
        PAINT.clip(g2, 0, 0, width, height);
        TextUtil.renderText(g2, "确认返回主菜单？", -1, height >> 1, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, "\u662F", "\u5426");
        // Both answers drop s_imgExit, so the exit screens reload it the next time they are shown.
        if (DO_KEY(0x8000)) {
            wlbShop.DeleteShopData();
            Game.DeleteShopData();
            returnMenu();
            s_imgExit = null;
            System.gc();
        } else if (DO_KEY(0x10000)) {
            s_iMainCounter = 0;
            LoadrihtMenu(6);
            MainState = 17;
            s_imgExit = null;
            System.gc();
        }
    }

    public void EgameExit() {
        g2.setClip(0, 0, width, height);
        g2.setColor(0x000000);
        g2.fillRect(0, 0, width, height);
        TextUtil.renderText(g2, "确认退出？", -1, height >> 1, 0xFFFFFF, 0, 0);
        TextUtil.renderSelection(g2, "是", "否");
        if (DO_KEY(0x8000)) {
            EX = 0;
            MainState = 0;
        } else if (DO_KEY(0x10000)) {
            // Back goes to the title page if no game has started. Otherwise it resumes state 9
            // with the counter reset.
            if (!StartGame) {
                MainState = 5;
            } else {
                s_iMainCounter = 0;
                MainState = 9;
            }
            EX = 0;
            s_imgExit = null;
            System.gc();
        }
    }

    public void exit() {
        switch (EX) {
            case 0:
                // On the frame the image is loaded nothing is drawn. Drawing starts on the next
                // call. If loading fails the image stays null and loading is retried every frame.
                if (s_imgExit == null) {
                    try {
                        s_imgExit = Image.createImage("/gjlogo/exit_bg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    g2.drawImage(s_imgExit, 0, 0, 0);
                    TextUtil.renderText(g2, "确认退出？", -1, height >> 1, 0xFFFFFF, 0, 0);
                    TextUtil.renderSelection(g2, "是", "否");
                    if (DO_KEY(0x8000)) {
                        // Confirming moves on to the second page, which leaves with MainState 0 on
                        // either key.
                        EX = 1;

                    } else if (DO_KEY(0x10000)) {
                        if (!StartGame) {
                            MainState = 5;
                        } else {
                            s_iMainCounter = 0;
                            MainState = 9;
                        }
                        EX = 0;
                        s_imgExit = null;
                        System.gc();
                    }
                }
                break;
            case 1:
                if (s_imgExit == null) {
                    try {
                        s_imgExit = Image.createImage("/gjlogo/exit_bg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    g2.drawImage(s_imgExit, 0, 0, 20);
                    TextUtil.renderText(g2, "更多精彩游戏", -1, (height - Graphics_B.getFont_Height() >> 1) - Graphics_B.getFont_Height(), 0xFFFFFF, 0, 0);
                    TextUtil.renderText(g2, "尽在游戏频道", -1, (height - Graphics_B.getFont_Height() >> 1), 0xFFFFFF, 0, 0);
                    TextUtil.renderText(g2, "wap.games.example", -1, (height - Graphics_B.getFont_Height() >> 1) + Graphics_B.getFont_Height(), 0xFFFFFF, 0, 0);
                    TextUtil.renderSelection(g2, "确定", "退出");
                    if (DO_KEY(0x8000)) {
                        MainState = 0;
                    } else if (DO_KEY(0x10000)) {
                        MainState = 0;
                    }
                }
                break;
        }
    }

    public void MoreGame() {
        String temp[] = new String[]{"", "http://gamepie.g188.net/gamecms/go/jpgd", "", "http://g.uc.cn", "http://wapgame.189.cn"};
        MainState = 0;
    }

    private void ResetRightMenu() {
    }

    /**
     * Draws a vertical button list inside an area of at most 176x220, centered on screen.
     */
    public void showOneMenu(String[] name, int point, boolean Lkey, boolean Rkey) {
        int W, H;
        if (width > 176 && height > 220) {
            W = 176;
            H = 220;
        } else {
            W = width;
            H = height;
        }
        int X = (width - W) >> 1;
        int Y = (height - H) >> 1;

        // The width cache is rebuilt whenever the item count changes. A stale array would index
        // out of range.
        if (MenuWindex != null && MenuWindex.length != name.length) {
            MenuWindex = null;
        }
        if (MenuWindex == null) {
            MenuWindex = new int[name.length];
            for (int i = 0; i < MenuWindex.length; i++) {
                MenuWindex[i] = Graphics_B.getFontWidth() * 8 + 10;
            }
        }
        for (int i = 0; i < name.length; i++) {
            if (point == i) {
                // The selected button grows and the others shrink 5 px per frame. With W = 176 the
                // selected one settles at about 136 to 140 and the rest at about 116 to 120.
                if (MenuWindex[i] < W - 40) {
                    MenuWindex[i] += 5;
                }
            } else {
                if (MenuWindex[i] > W - 60) {
                    MenuWindex[i] -= 5;
                }
            }

            // Drawn buttons are at least 32 px tall. The touch boxes below use a minimum of 30.
            int HH = Graphics_B.getFont_Height() + 8;
            if (HH < 32) {
                HH = 32;
            }
            // Row i sits at (i + 1) * H / (n + 2), leaving one empty slot above and below. For n =
            // 3 and H = 220 the rows are at 44, 88 and 132.
            wlbPaint.setClip(g2, (W - MenuWindex[i]) / 2 + X, (i + 1) * H / (name.length + 2) + Y, MenuWindex[i], HH, 0);
            PAINT.DrawBox(g2, (W - MenuWindex[i]) / 2 + X, (i + 1) * H / (name.length + 2) + Y, MenuWindex[i], HH, 0x248EE6);
            PAINT.DrawBox(g2, (W - MenuWindex[i]) / 2 + X + 4, (i + 1) * H / (name.length + 2) + Y + 4, MenuWindex[i] - 8, HH - 8, point == i ? 0x122423 : 0xFAEBDC);
            TextUtil.renderText(g2, name[i], width / 2, (i + 1) * H / (name.length + 2) + Y + ((HH - Graphics_B.getFont_Height()) >> 1), point == i ? 0xEDFFA4 : 0xBCDC3B, 0x611700, 17);

        }
        for (int i = 0; i < name.length; i++) {
            int HH = Graphics_B.getFont_Height() + 8;
            if (HH < 30) {
                HH = 30;
            }
            wlbTouch.IsReleased((W - 120) / 2 + X, H / (name.length + 2) * (i + 1) + Y, 120, HH);
        }
    }

    private static void getInfo(int info) {
        s_iMainCounter = 0;
        s_byInfo = (byte) info;
        MainState = 11;
    }

    public void returnMenu() {
        ResetrihtMenuImg();
        RML_sPoint = 0;
        RMNPoint = 0;
        ShopState = 0;
        rightMenuIndex = 0;
        rightMenuIndex1 = 0;
        TextUtil.ResetRenderbox();
        TextUtil.releasePrintText(false);
        ResetImage(true);

        // Only entries 1 to 4 of s_imgTitle are reloaded. Entry 0 and the rest keep whatever they
        // held.
        for (int i = 1; i <= 4; i++) {

            s_imgTitle[i] = DAET.LoadImage("/UI/splash" + i + ".png");
        }

        initCover();
        s_iMainCounter = 0;
        s_iMenuItem = 1;
        MenuItem_wlb = 0;
        StartGame = false;
        pass = -1;
        MainState = 5;//跳到的页面
        wlbFlutterEffect.InitFeather(0);
    }

    void newGame(boolean newgame) {
        wlbHeroPop.InitHeroskill_BAG();
        wlbScript.resetNextLevel_date();
        s_bGameOver = false;
        s_bAllClear = false;
        HelpMessge = false;
        GaveResAbout = false;
        
        goHome = 0;
        pass = -1;
        ActorHero.isResrelive = true;
        ScriptControl.resetScript();

        ScriptControl.OneScript = null;
        // Only a new game resets the gate to 3801. A continued game keeps the current gate for
        // GameData.newAllData.
        if (newgame) {
            Debug = true;
            Variable.gate = 3801;
        }
        GameData.newAllData(newgame);
    }

    /**
     * Moves the selection with wraparound, skipping disabled entries. At least one isMenu entry
     * must be true, or the skip loop never ends.
     */
    private void eventID(String[] m_strSubMenu, boolean[] isMenu) {
        if (keyUp(true)) {

            s_iMenuItem--;
            if (s_iMenuItem < 0) {
                s_iMenuItem = m_strSubMenu.length - 1;
            }


            while (!isMenu[s_iMenuItem]) {

                s_iMenuItem--;
                if (s_iMenuItem < 0) {
                    s_iMenuItem = m_strSubMenu.length - 1;
                }
            }
        }
        if (keyDown(true)) {

            s_iMenuItem++;
            if (s_iMenuItem > m_strSubMenu.length - 1) {
                s_iMenuItem = 0;
            }



            while (!isMenu[s_iMenuItem]) {

                s_iMenuItem++;
                if (s_iMenuItem > m_strSubMenu.length - 1) {
                    s_iMenuItem = 0;
                }

            }
        }
        if (DO_KEY(0xC020)) {
            ResetrightMenu(ShopState);
            switch (s_iMenuItem) {
                case 1:
                    ResetrightMenu(ShopState);
                    MainState = 7;
                    s_iMainCounter = 0;
                    ResetImage(false);
                    initImage(gate);
                    PlaySound(1);
                    break;
                case 3:
                    s_bIsSound = !s_bIsSound ? true : false;
                    break;
                case 4:
                    MainState = 11;
                    s_byInfo = 3;
                    break;

                case 5:
                    MainState = 23;
                    break;
            }
        } else if (DO_KEY(0x10000)) {
            // The cancel path also re-initializes every ActorData animation's pictures, which the
            // confirm paths do not.
            ResetrightMenu(ShopState);
            MainState = 7;
            s_iMainCounter = 0;
            ResetImage(false);
            initImage(gate);
            for (int j = 0; j < ActorData.anim.length; j++) {
                ActorData.anim[j].initPic();
            }
        }
    }

    /**
     * Ignored while a dialog is already showing. DalogType % 10 selects the text source and
     * DalogType / 10 selects the layout in renderDalog.
     */
    public static void setDalog(int gate, int DalogType) {
        if (!HelpMessge) {
            Game.DalogType = DalogType;
            DalogCount = 0;
            Daloging = gate;
            HelpMessge = true;
            TextUtil.releasePrintText(false);
            switch (Game.DalogType % 10) {
                case 0:
                    // Text is read from a per-id file first. If that returns null, the built-in
                    // table is indexed by the same id.
                    Dalog = DAET.loadStringArrayOne("/dalog_data/" + Daloging + ".t");
                    if (Dalog == null) {
                        Dalog = Text.FilmDalog()[Daloging];
                    }
                    break;
            }
        }
    }

    public void renderDalog() {

        if (HelpMessge) {
            int DalogCol = 0xEDFFA4;
            int DalogY = 0;
            int kuangH = 60;
            int kuangW = width - 30;
                        // The box height is two font lines plus 20 px. A 16 px font gives 52 px,
                        // anchored to the bottom edge.
                        int H=(Graphics_B.getFontHeight()*2+20);
            
            if (DalogType / 10 == 0) {

                if (!headID) {
                    getDaloghead();
                }
                if (headID) {
                    int HHH=0;
                        Head_ACT.renderActor(0, H-HHH);
                }
                JuQing();
                Graphics_B.setClip(g2, 0,0, width,height);
                Graphics_B.setColor(g2,0);
                Graphics_B.fillRect(g2,0,height-H,width,H);

                TextUtil.drawPrint(g2, StrDalog, DalogCol, (width - kuangW) >> 1, height-H+5 + DalogY, kuangW, H);


                Graphics_B.setClip(g2, 0,0, width,height);
                Graphics_B.setColor(g2,0);
                    // With Headsite 0 the name tag is right-aligned, otherwise left-aligned. Its
                    // width is chars * font width + 10, so 4 chars at 12 px give 58 px.
                    if(Headsite==0){
                        g2.fillRect(width  -(StrName.length()*Graphics_B.getFontWidth()+10), height-H-Graphics_B.getFontHeight()-5, StrName.length()*Graphics_B.getFontWidth()+10, Graphics_B.getFontHeight()+5);
                        Graphics_B.setColor(g2,0xffffff);
                        Graphics_B.drawString(g2,StrName,width-5, height-H-Graphics_B.getFontHeight() , 24);
                      }
                    else{
                        g2.fillRect(0, height-H-Graphics_B.getFontHeight()-5, StrName.length()*Graphics_B.getFontWidth()+10, Graphics_B.getFontHeight()+5);
                        Graphics_B.setColor(g2,0xffffff);
                        Graphics_B.drawString(g2,StrName,5, height-H-Graphics_B.getFontHeight() , 0);
                    }

            } else if (DalogType / 10 == 1) {

                PAINT.clearRect(g2, 0);
                TextUtil.drawPrint(g2, StrDalog, 0xffffff, (width - kuangW) >> 1, ((kuangH - (Graphics_B.getFontHeight() << 1)) >> 1)
                        + DalogY, kuangW, (Graphics_B.getFontHeight() << 1));

            }
            if (DO_KEY(0xC020) || wlbTouch.IsReleased(0, 0, width, height)) {
                // Advances only when TextUtil.setPrintState() returns true, so a tap never skips a
                // line on its own. headID is cleared so the next line fetches its own head.
                if (TextUtil.setPrintState()) {
                    TextUtil.releasePrintText(false);
                    DalogCount++;
                    headID = false;
                    System.gc();
                    // Past the last line the dialog closes and its text is dropped, so setDalog
                    // will accept a new one.
                    if (DalogCount >= Dalog.length) {
                        DalogCount = 0;
                        HelpMessge = false;
                        Dalog = null;
                        switch (DalogType % 10) {
                            case 0: {
                                int finishedDalog = Daloging;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

	public class Guang {
		public Guang(int X, int Y, int Color) {
			Xw = X;
			Yw = Y;
			setGuang2(Color);
		}

		int Xw = 120;
		int Yw = 160;

		/**
		 * Each row is one particle: [0] alive flag, [1] and [2] position, [3] and [4] step
		 * subtracted each frame, [5] size, [6] colour.
		 */
		public int[][] wwwd = { new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7],
				new int[7] };

        /**
         * Calling this again resets every particle to the origin with new random values.
         */
		public void setGuang2(int Color) {
			for (int i = 0; i < wwwd.length; i++) {
				wwwd[i][0] = 1;
				wwwd[i][1] = Xw;
				wwwd[i][2] = Yw;
				int x_tmep = (int) (Common.getRandomZF(20) + 1);
				int y_tmep = (int) (Common.getRandomZF(20) + 1);
				int sp = Common.getRandom(7) + 4;
				wwwd[i][3] = x_tmep;
				wwwd[i][4] = y_tmep;
				wwwd[i][5] = sp;
				wwwd[i][6] = (int) Color;
			}
		}

	}

	public class Guang1 {
		public Guang1(int X, int Y, int Color) {
			Xw = X;
			Yw = Y;
			setGuang1(Color);
		}

		int Xw = 120;
		int Yw = 160;

        /**
         * Same layout as Guang but with 14 particles. The x step comes from getRandomZF(6), while
         * the y step comes from getRandom(20) rather than getRandomZF.
         */
		public int[][] wwwd = { new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7] };

		public void setGuang1(int Color) {
			for (int i = 0; i < wwwd.length; i++) {
				wwwd[i][0] = 1;
				wwwd[i][1] = Xw;
				wwwd[i][2] = Yw;
				int x_tmep = (int) (Common.getRandomZF(6) + 1);
				int y_tmep = (int) (Common.getRandom(20) + 1);
				int sp = Common.getRandom(4) + 4;
				wwwd[i][3] = x_tmep;
				wwwd[i][4] = y_tmep;
				wwwd[i][5] = sp;
				wwwd[i][6] = (int) Color;
			}
		}

	}

	public class Enemy {
		int Enemy_ID = 0;

		public Enemy(int ID) {
			Enemy_ID = ID;
		}
	}

	public class JiNengWord {
		int JiNeng_ID = 0;

		public JiNengWord(int ID) {
			JiNeng_ID = ID;
		}
	}

	public class Star {
		int Star_X = 0;
		int Star_Y = 0;
		int Star_W = 0;
		int Star_H = 0;
		int Star_SP = 0;
		public Star(int X, int Y, int W, int H, int SP) {
			Star_X = X;
			Star_Y = Y;
			Star_W = W;
			Star_H = H;
			Star_SP = SP;
		}

	}

	public void getDaloghead() {
		String name = "";
		String State = "";
		StrName = "";
		int Head_State = 0;
		// name keeps everything up to and including the first full-width colon (65306), and
		// StrName keeps the same text without it. An empty line throws at charAt(0).
		for (int c = 0;; c++) {
			if (Dalog[DalogCount].charAt(c) != 65306) {
				StrName += Dalog[DalogCount].charAt(c);
			}
			name += Dalog[DalogCount].charAt(c);
			if (Dalog[DalogCount].charAt(c) == 65306
					|| c + 1 >= Dalog[DalogCount].length()) {
				break;
			}

		}
		// The head state is the number between the first '<' and '>'.
		for (int i = 0; i < Dalog[DalogCount].length(); i++) {
			if (Dalog[DalogCount].charAt(i) == 60) {
				for (int j = i + 1; j < Dalog[DalogCount].length(); j++) {
					if (Dalog[DalogCount].charAt(j) == 62) {
						break;
					}
					State += Dalog[DalogCount].charAt(j);
				}
				break;
			}
		}
		if (State != "") {
			Head_State = Integer.parseInt(State);
		}
		StrDalog = "";
		boolean ISDalog = false;
		boolean ISName = false;
		// StrDalog gets the text after the colon with the <...> tag left out.
		for (int i = 0; i < Dalog[DalogCount].length(); i++) {
			if (Dalog[DalogCount].charAt(i) == 65306) {
				ISDalog = true;
				ISName = true;
				i++;
			} else {
				if (!ISName) {
					State += Dalog[DalogCount].charAt(i);
				}
			}
			if (Dalog[DalogCount].charAt(i) == 60) {
				ISDalog = false;
			} else if (Dalog[DalogCount].charAt(i) == 62) {
				ISDalog = true;
				i++;
			}
			if (ISDalog) {
				StrDalog += Dalog[DalogCount].charAt(i);
			}
		}

		headID = true;
		IsFlipH = false;
		Headsite = 2;
		// Only the three listed speakers get a portrait; any other name clears headID.
		Head_ACT = new headActor();
		if (name.equals("尼奥：")) {
			Headsite = 0;
			Head_ACT.initProperty(1, Head_State, Headsite == 2);
		} else if (name.equals("乔安：")) {
			Headsite = 2;
			Head_ACT.initProperty(2, Head_State, Headsite == 2);
		} else if (name.equals("南希：")) {
			Headsite = 2;
			Head_ACT.initProperty(3, Head_State, Headsite == 2);
		} else {
			headID = false;
		}
	}

	/*
	 * 画圆圈刀光
	 */
	public static void DrawArc(Graphics g, int num, int X, int Y, int W,
			int Color) {
		ArcXY = new int[num][2];
		// num must be positive, since 0 throws ArithmeticException here.
		int degree = 360 / num;
		if (degree_offset >= 360) {
			degree_offset = 0;
		}
		for (int i = 0; i < ArcXY.length; i++) {
			// The offset is always below 360 here, so adding 360 keeps the angle positive; with
			// num 6, degree is 60 and point 0 sits at 60 minus the offset.
			int smallPointTemp = ((i + 1) * degree - degree_offset + 360) % 360;
			ArcXY[i] = wlbScreenEffect.calComponent(smallPointTemp, W);
			// calComponent results are divided by 256 before use as pixel offsets.
			ArcXY[i][0] = ArcXY[i][0] / 256;
			ArcXY[i][1] = ArcXY[i][1] / 256;
		}
		// H equals W, so the ellipse is twice as wide as it is tall.
		int H = (W * 2) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(Color);
		g.drawArc(X - W, Y - H / 2, W * 2, H, 0, 360);
		g.setColor(0);
		for (int i = 0; i < ArcXY.length; i++) {
			// Each point is joined to the one about a third of the way round; with num 6 the step
			// is 5 / 3 + 1 = 2, so point i links to i + 2 and two triangles form.
			int j = ((ArcXY.length - 1) / 3 + 1 + i) % ArcXY.length;
			// Y offsets are halved to follow the flattened ellipse.
			int Y1 = (int) ((ArcXY[i][1] * 100) / 2 / 100);
			int Y2 = (int) ((ArcXY[j][1] * 100) / 2 / 100);
			g.drawLine(ArcXY[i][0] + X, Y + Y1, ArcXY[j][0] + X, Y + Y2);
		}

	}

	/* 升级效果 */

	static void showLvUp() {
		if (isLvUp) {
			Actor hero = act[HeroPoint];
			// LvUpIndex2 runs the stages in order: 0 skips a frame, 1 draws the beam once, 2 draws
			// beam and rising text, and any later value shows the text alone.
			if (LvUpIndex2 == 0) {
				LvUpIndex2++;
			} else if (LvUpIndex2 == 1) {
				g2.setClip(0, 0, width, height);
				g2.setColor(0xf8d058);
				// The gold bar is 4 px wider on each side than the white one, which gives it an
				// outline.
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2 - 4, 0,
						LvUpIndex1 + 8, (hero.getYZpos() >> 8)
								- GameScreen.CameraY + 10);
				g2.setColor(0xf8f8f8);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2, 0, LvUpIndex1, (hero.getYZpos() >> 8)
						- GameScreen.CameraY + 10);
				LvUpIndex2++;
				// From the reset width of 50, stage 1 leaves 40 and stage 2 draws 40, 30, 20 and
				// 10 before moving on.
				LvUpIndex1 -= 10;
			} else if (LvUpIndex2 == 2) {
				g2.setClip(0, 0, width, height);
				g2.setColor(0xf8d058);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2 - 4, 0,
						LvUpIndex1 + 8, (hero.getYZpos() >> 8)
								- GameScreen.CameraY + 10);
				g2.setColor(0xf8f8f8);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2, 0, LvUpIndex1, (hero.getYZpos() >> 8)
						- GameScreen.CameraY + 10);
				TextUtil.renderText(g2, "升级", (hero.Xpos >> 8)
						- GameScreen.CameraX - 10, (hero.getYZpos() >> 8)
						- GameScreen.CameraY - 9 - 30 - 3 - LvUpIndex3,
						0xf1e911, 0xdf110c, 0);
				LvUpIndex3 += 10;
				LvUpIndex1 -= 10;
				if (LvUpIndex1 <= 0) {
					LvUpIndex2++;
					LvUpIndex1 = 50;
				}
			} else {
				TextUtil.renderText(g2, "升级", (hero.Xpos >> 8)
						- GameScreen.CameraX - 10, (hero.getYZpos() >> 8)
						- GameScreen.CameraY - 9 - 30 - 3 - LvUpIndex3,
						0xf1e911, 0xdf110c, 0);
				LvUpIndex3 += 10;
				// The text rises 10 px a frame, and all three counters are reset once it has risen
				// the screen height, so the next level-up starts fresh.
				if (LvUpIndex3 >= height) {
					isLvUp = false;
					LvUpIndex1 = 50;
					LvUpIndex2 = 0;
					LvUpIndex3 = 0;
				}
			}
		}
	}

	public static void removeAllJiNeng() {
		V_JiNeng.removeAllElements();
		JiNengNUM = 0;
	}

	public static void removeJiNeng(int ID) {
		V_JiNeng.removeElementAt(ID);
	}

	public static void addJiNeng(int ID) {
		// Inner classes need an outer instance, so Demo.game must be set before these static
		// helpers run.
		JiNengWord temp = Demo.game.new JiNengWord(ID);
		V_JiNeng.addElement(temp);
	}

	public static void removeAllEnemy() {
		V_Enemy.removeAllElements();
	}

	public static void removeEnemy(int V_Enemy_ID) {
		// The actor is looked up before the removal, while the index still points at it.
		GameScreen.act[getEnemy(V_Enemy_ID)].V_Enemy_ID = -1;
		V_Enemy.removeElementAt(V_Enemy_ID);

		// Renumbering keeps each actor's V_Enemy_ID equal to its vector index; removing index 1 of
		// 3 moves the old index 2 to 1.
		for (int i = 0; i < getEnemyMax(); i++) {
			GameScreen.act[getEnemy(i)].V_Enemy_ID = i;
		}
	}

	public static void addEnemy(int ID) {
		Enemy temp = Demo.game.new Enemy(ID);
		V_Enemy.addElement(temp);
	}

	public static int getEnemy(int V_Enemy_ID) {
		return ((Enemy) V_Enemy.elementAt(V_Enemy_ID)).Enemy_ID;
	}

	public static int getEnemyMax() {
		return V_Enemy.size();
	}

	public static boolean IsFullEnemy() {
		// Once Enemy_NUM is reached, add_Enemy ignores further actors.
		return getEnemyMax() >= Enemy_NUM ? true : false;
	}

	public static void add_Enemy(int Actor_ID) {
		if (!IsFullEnemy()) {
			Actor actor = GameScreen.act[Actor_ID];
			// The current size is the index the new entry will get.
			actor.V_Enemy_ID = getEnemyMax();
			addEnemy(Actor_ID);
		}
	}

	public static void removeAllStar() {
		V_Star.removeAllElements();
	}

	public static void removeStar(int V_Star_ID) {
		V_Star.removeElementAt(V_Star_ID);
	}

	public static void addStar(int X, int Y, int W, int H, int SP) {
		Star temp = Demo.game.new Star(X, Y, W, H, SP);
		V_Star.addElement(temp);
	}

	public static int getStar_X(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_X;
	}

	public static int getStar_Y(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_Y;
	}

	public static int getStar_W(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_W;
	}

	public static int getStar_H(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_H;
	}

	public static int getStar_SP(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_SP;
	}

	public static void SetStar_X(int V_Star_ID, int Star_X) {
		((Star) V_Star.elementAt(V_Star_ID)).Star_X += Star_X;
	}

	public static void SetStar_Y(int V_Star_ID, int Star_Y) {
		((Star) V_Star.elementAt(V_Star_ID)).Star_Y += Star_Y;
	}

	public static int getStarMax() {
		return V_Star.size();
	}

	/**
	 * Each call spawns one star on the bottom or right edge and moves every star up and left by
	 * its speed.
	 */
	public static void DarwStar(Graphics g) {
		int W = Common.getRandom(8);
		if (Common.getRandom(2) == 0) {
			addStar(Common.getRandom(width), height, W, W,
					Common.getRandom(6) + 2);
		} else {
			addStar(width, Common.getRandom(height), W, W,
					Common.getRandom(6) + 2);
		}
		g.setColor(0x000000);
		g.setClip(0, 0, 240, 320);
		g.fillRect(0, 0, 240, 320);
		g.setColor(0xffffff);
		// Going backwards lets removeStar shift only entries already visited.
		for (int i = getStarMax() - 1; i > 0; i--) {
			g.setClip(getStar_X(i), getStar_Y(i), getStar_W(i), getStar_H(i));
			g.fillArc(getStar_X(i), getStar_Y(i), getStar_W(i), getStar_H(i),
					0, 360);
			SetStar_X(i, -getStar_SP(i));
			SetStar_Y(i, -getStar_SP(i));
			if (getStar_X(i) < 0 || getStar_Y(i) < 0) {
				removeStar(i);
			}
		}

	}

	public static void removeAllGuang1() {
		V_guang1.removeAllElements();
	}

	public static void removeGuang1(int V_Star_ID) {
		V_guang1.removeElementAt(V_Star_ID);
	}

	public static void addGuang1(int X, int Y, int Color) {
		Guang1 temp = Demo.game.new Guang1(X, Y, Color);
		V_guang1.addElement(temp);
	}

	public static int[][] getGuang1_X(int V_Star_ID) {
		return ((Guang1) V_guang1.elementAt(V_Star_ID)).wwwd;
	}

	public static void setGuang1_X(int V_Star_ID, int X, int Y, int NUM) {
		((Guang1) V_guang1.elementAt(V_Star_ID)).wwwd[X][Y] = NUM;
	}

	/**
	 * Spent particles are respawned, so this effect loops for as long as the entry stays in
	 * V_guang1.
	 */
	public void guang1(Graphics g) {
		for (int j = V_guang1.size() - 1; j >= 0; j--) {
			for (int i = 0; i < getGuang1_X(j).length; i++) {
				if (getGuang1_X(j)[i][0] == 1) {
					g.setColor(getGuang1_X(j)[i][6]);
					g.setClip(
							getGuang1_X(j)[i][1] - CameraX,
							getGuang1_X(j)[i][2] - CameraY,
							getGuang1_X(j)[i][5],
							getGuang1_X(j)[i][5]);
					g.fillArc(
							getGuang1_X(j)[i][1] - CameraX,
							getGuang1_X(j)[i][2] - CameraY,
							getGuang1_X(j)[i][5],
							getGuang1_X(j)[i][5], 0, 360);
					setGuang1_X(j, i, 1, getGuang1_X(j)[i][1]
							- getGuang1_X(j)[i][3]);
					setGuang1_X(j, i, 2, getGuang1_X(j)[i][2]
							- getGuang1_X(j)[i][4]);
					// Size shrinks by 1 per drawn frame, so a particle lives as many frames as its
					// starting size, 4 to 7 when respawned.
					setGuang1_X(j, i, 5, getGuang1_X(j)[i][5] - 1);
					if (getGuang1_X(j)[i][5] <= 0) {
						setGuang1_X(j, i, 0, 0);
					}
				} else {
					// respawn the spent particle at the hero
					Actor hero = GameScreen.act[HeroPoint];
					getGuang1_X(j)[i][0] = 1;
					getGuang1_X(j)[i][1] = hero.getXpos() >> 8;
					getGuang1_X(j)[i][2] = (hero.getYZpos() >> 8) - 15;
					int x_tmep = (int) (Common.getRandomZF(10) + 1);
					int y_tmep = -(Common.getRandom(20) + 1);
					int sp = Common.getRandom(4) + 4;
					getGuang1_X(j)[i][3] = x_tmep;
					getGuang1_X(j)[i][4] = y_tmep;
					getGuang1_X(j)[i][5] = sp;
				}

			}
		}
	}

	public static void removeAllGuang() {
		V_guang.removeAllElements();
	}

	public static void removeGuang(int V_Star_ID) {
		V_guang.removeElementAt(V_Star_ID);
	}

	public static void addGuang(int X, int Y, int Color) {
		Guang temp = Demo.game.new Guang(X, Y, Color);
		V_guang.addElement(temp);
	}

	public static int[][] getGuang_X(int V_Star_ID) {
		return ((Guang) V_guang.elementAt(V_Star_ID)).wwwd;
	}

	public static void setGuang_X(int V_Star_ID, int X, int Y, int NUM) {
		((Guang) V_guang.elementAt(V_Star_ID)).wwwd[X][Y] = NUM;
	}

	/**
	 * This expects 0xRRGGBB with the top byte zero; 0xf8d058 gives 248, 208 and 88.
	 */
	public static int[] RGB(int RGB) {
		int[] rgb = new int[3];
		rgb[0] = RGB >> 16;
		rgb[1] = (RGB >> 8) % 256;
		rgb[2] = RGB % 256;
		return rgb;
	}

	/**
	 * Each component must be 0 to 255 or it spills into its neighbour.
	 */
	public static int RGB(int R, int G, int B) {
		return (R << 16) + (G << 8) + B;
	}

	/**
	 * Unlike guang1, a spent particle here stays dead.
	 */
	public void guang2(Graphics g) {
		for (int j = V_guang.size() - 1; j >= 0; j--) {
			for (int i = 0; i < getGuang_X(j).length; i++) {
				if (getGuang_X(j)[i][0] == 1) {
					g.setColor(getGuang_X(j)[i][6]);
					g.setClip(getGuang_X(j)[i][1] - CameraX,
							getGuang_X(j)[i][2] - CameraY,
							getGuang_X(j)[i][5], getGuang_X(j)[i][5]);
					g.fillArc(getGuang_X(j)[i][1] - CameraX,
							getGuang_X(j)[i][2] - CameraY,
							getGuang_X(j)[i][5], getGuang_X(j)[i][5], 0, 360);
					setGuang_X(j, i, 1,
							getGuang_X(j)[i][1] - getGuang_X(j)[i][3]);
					setGuang_X(j, i, 2,
							getGuang_X(j)[i][2] - getGuang_X(j)[i][4]);
					setGuang_X(j, i, 5, getGuang_X(j)[i][5] - 1);
					if (getGuang_X(j)[i][5] <= 0) {
						setGuang_X(j, i, 0, 0);
					}
				}
			}
		}
	}

	public void getFontHeight() {
	}

	public static void gotoLeftMenu() {
		// The state is set before loading, so the left menu is marked active while its images and
		// actors load.
		MainState = 33;
		LoadLeftMenu();
		PlaySound(0);
	}

	public static void LoadLeftMenu() {
		img_LeftMenu = new Image[1];
		for (int j = 0; j < img_LeftMenu.length; j++) {
			img_LeftMenu[j] = DAET.LoadImage("/UI/LeftMenu/ui" + j + ".png");
		}

		LeftMenuAct = new headActor[4];
		LeftMenuAct[0] = new headActor();
		LeftMenuAct[0].initProperty(42, (byte) 1, false, width / 2, height / 2);
		LeftMenuAct[0].gotoState(0, true);
		
		LeftMenuAct[1] = new headActor();
		LeftMenuAct[1].initProperty(40, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[1].gotoState(12, true);

		LeftMenuAct[2] = new headActor();
		LeftMenuAct[2].initProperty(2, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[2].gotoState(0, true);

		LeftMenuAct[3] = new headActor();
		LeftMenuAct[3].initProperty(40, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[3].gotoState(5, true);

	}

	/**
	 * 游戏开始，主菜单，游戏说明和音乐开关
	 */
	public static void LeftMenu() {
		int MenuW, MenuH;
		// The menu area is capped at 176 by 208 and uses the full screen when the screen is
		// smaller.
		if (width > 176 && height > 208) {
			MenuW = 176;
			MenuH = 208;
		} else {
			MenuW = width;
			MenuH = height;
		}
		int menuX, menuY;
		menuX = (width - MenuW) >> 1;
		menuY = (height - MenuH) >> 1;

		MAP.SHOW_MAP(CameraX, CameraY, g2);

		// In the confirm state only the exit image is drawn, in place of the three buttons.
		if (MenuItem == 2) {
			wlbPaint.drawImageFull(g2, imgExit, width / 2, height / 2, 3);
		} else {
			LeftMenuAct[0].renderActor1(width / 2, height / 2 - 103);
			wlbPaint.drawImageFull(g2, img_LeftMenu[0], width / 2,
					height / 2, 17);
			LeftMenuAct[1].renderActor1(width / 2 - 120, height / 2 + 67);
			LeftMenuAct[2].renderActor1(width / 2, height / 2 + 67);
			LeftMenuAct[3].renderActor1(width / 2 + 120, height / 2 + 67);
		}
		switch (MenuItem) {
		case 0:

			// 开始游戏
			if (wlbTouch.IsReleased(width / 2 - 120, height / 2 + 67, 75, 75,
					3)) {

				A5Lib.A5Community.clearChallengeState();

				// When leaving needs confirmation, the exit image is loaded on first use and
				// MenuItem 2 waits for the player's choice. RemoveLeftMenu frees that image again.
				if (A5Lib.A5Menu.isBackToMainMenuNeedsConfirm()) {
					if (imgExit == null)
						imgExit = DAET.LoadImage("/reten.png");
					MenuItem = 2;
				} else {
					RemoveLeftMenu();
					GotoLittleGateMenu();
					wav[10].playWAV(false);
				}
			} else if (wlbTouch
					.IsReleased(width / 2, height / 2 + 67, 75, 75, 3)) {
				gotoAchieve();
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 120, height / 2 + 67,
					75, 75, 3)) {
				MenuItem = 1;
				LeftMenuAct[1].gotoState(7, true);
				// The sound button shows state 6 when sound is on and 10 when off. The toggle
				// below uses the same mapping.
				int misik = s_bIsSound ? 6 : 10;
				LeftMenuAct[2].ChangeToActor(40, misik);
				LeftMenuAct[3].gotoState(8, true);
				wav[10].playWAV(false);
			}
			// 返回游戏
			else if (wlbTouch.IsReleased(width, height, 110, 100, 40)) {
				RemoveLeftMenu();
				gotoGo321();
				PlaySound(1);
				wav[10].playWAV(false);
			}

			DarwLR(-1, 4);
			break;
		case 1:
			// 游戏帮助
			if (wlbTouch
					.IsReleased(width / 2 - 120, height / 2 + 67, 75, 75, 3)) {
				getInfo(0);
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2, height / 2 + 67, 75, 75,
					3)) {
				s_bIsSound = !s_bIsSound;
				PlaySound(0);
				int misik = s_bIsSound ? 6 : 10;
				LeftMenuAct[2].gotoState(misik, true);
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 120, height / 2 + 67,
					75, 75, 3)) {
				getInfo(1);
				wav[10].playWAV(false);
			}
			// 返回主菜单
			else if (wlbTouch.IsReleased(width, height, 110, 100, 40)) {
				wav[10].playWAV(false);
				LeftMenuAct[1].gotoState(12, true);
				LeftMenuAct[2].ChangeToActor(2, 0);
				LeftMenuAct[3].gotoState(5, true);
				MenuItem = 0;

			}

			DarwLR(-1, 2);
			break;
		case 2:
			// 进入
			if (wlbTouch
					.IsReleased(width / 2 - 125, height / 2 + 26, 80, 80, 3)) {
				RemoveLeftMenu();
				GotoLittleGateMenu();
				wav[10].playWAV(false);
			} else if (wlbTouch.IsReleased(width / 2 + 125, height / 2 + 26,
					80, 80, 3)) {
				MenuItem = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 移除左侧菜单图片，恢复相应数据
	 */
	public static void RemoveLeftMenu() {
		img_LeftMenu = null;

		img_LeftMenuUI = null;

		SecondMenuItem = 0;
		MenuItem = 0;

		imgExit = null;
	}

	public static void ShowShop(int X, int Y, int W, int H) {
		int RextW = 106;
		int RectH = 45;
		int WorldW = img_LeftMenuUI[5].getWidth();
		// The label sheet holds 4 strips stacked vertically. Row i draws strip i.
		int WorldH = img_LeftMenuUI[5].getHeight() / 4;
		// Subtraction binds tighter than >>, so this is (RextW - WorldW) / 2. A label 80 wide sits
		// 13 pixels in from the box edge.
		int WorldX = RextW - WorldW >> 1;
		int WorldY = RectH - WorldH >> 1;
		for (int i = 0; i < 3; i++) {
			// Rows are 45 high and 49 apart, centred as a column 147 tall.
			wlbPaint.TextBox(g2, img_LeftMenu[2], X + (W - RextW >> 1), Y
					+ (H - 147 >> 1) + i * 49, RextW, RectH, 0);
			wlbPaint.drawClipImage(g2, img_LeftMenuUI[5], X + (W - RextW >> 1)
					+ WorldX, Y + (H - 147 >> 1) + i * 49 + WorldY, 0, i
					* WorldH, WorldW, WorldH, 0);
			if (SecondMenuItem == i) {
				wlbPaint.drawClipImage(g2, img_LeftMenuUI[6], X
						+ (W - RextW >> 1) + WorldX, Y + (H - 147 >> 1) + i
						* 49 + WorldY, 0, SecondMenuItem * WorldH, WorldW,
						WorldH, 0);
				wlbPaint.drawImageFull(g2, img_LeftMenuUI[0],
						X + (W - RextW >> 1) + RextW,
						Y + (H - 147 >> 1) + SecondMenuItem * 49 + RectH - 10,
						24);
			}
		}
	}

	/**
	 * 商店菜单的触摸与按键处理
	 */
	public static void ShopPressed() {

		int MenuX, MenuY, MenuW, MenuH;
		if (width > 176 && height > 208) {
			MenuW = 176;
			MenuH = 208;
		} else {
			MenuW = width;
			MenuH = height;
		}
		MenuX = (width - MenuW) >> 1;
		MenuY = (height - MenuH) >> 1;

		int RextW = 106;
		int RectH = 35;
		// 移动光标
		for (int i = 0; i < 3; i++) {
			if (wlbTouch.IsReleased(MenuX + ((MenuW - RextW) >> 1), MenuY
					+ ((MenuH - 117) >> 1) + i * 39, RextW, RectH)) {
				// A first tap selects a row and a second tap on the same row activates it. Only
				// row 2 acts, returning to MenuItem 1. The break stops at the first row that was
				// hit.
				if (SecondMenuItem == i) {
					switch (SecondMenuItem) {
					// 返回上层
					case 2:
						MenuItem = 1;
						SecondMenuItem = 0;
						break;
					}
				} else {
					SecondMenuItem = i;
				}
				break;
			}

		}
		// The keys move the cursor through 0 to 3, wrapping at both ends. Confirming at position 3
		// goes back up a level.
		if (DO_KEY(1028)) {
			if (SecondMenuItem > 0) {
				SecondMenuItem--;
			} else {
				SecondMenuItem = 3;
			}
			wav[10].playWAV(false);
		} else if (DO_KEY(2304)) {

			if (SecondMenuItem < 3) {
				SecondMenuItem++;
			} else {
				SecondMenuItem = 0;
			}
			wav[10].playWAV(false);
		} else if (DO_KEY(49184)) {

			switch (SecondMenuItem) {
			// 返回上层
			case 3:
				MenuItem = 1;
				SecondMenuItem = 0;
				break;
			}
		} else if (DO_KEY(65536)) {
			RemoveLeftMenu();
			MainState = 7;
		}
	}

	// 进入游戏右侧菜单
	public static void gotoRightMenu() {
		// The caller's state is kept so that closing the menu can return to it.
		OldMainState = MainState;
		MainState = 34;
		RightMenuState = 0;
		LoadRightMenu();
		PlaySound(0);

	}

	/** 载入右菜单UI */
	public static void LoadRightMenu_UI(int menu) {
		// 第三页与第二页共用界面图片
		int ID = menu;
		// The third page reuses the second page's interface images, so RightMenuUI_NUM is only
		// ever read at index 0 or 1.
		if (ID == 2)
			ID = 1;
		img_RightMenuUI = new Image[RightMenuUI_NUM[ID]];
		img_RightMenuUI_Back = null;
		for (int i = 0; i < img_RightMenuUI.length; i++) {
			img_RightMenuUI[i] = DAET.LoadImage("/UI/RightMenu/menu"
					+ (ID + 1) + "/ui" + i + ".png");
		}
		if (ID != 0) {
			img_RightMenuUI_Back = DAET.LoadImage("/UI/ui0.png");
			// Icon rows per page come from {0, 2, 3}, indexed by menu rather than ID. So page 1
			// gets 2 icons and page 2 gets 3, read from the page's own folder, while the ui images
			// above come from the shared folder. For menu 2: ui from "menu2/", icons from
			// "menu3/ui0_i.png" and so on.
			img_Icon = new Image[new int[] { 0, 2, 3 }[menu]][];
			for (int i = 0; i < img_Icon.length; i++) {
				img_Icon[i] = new Image[3];
				img_Icon[i][0] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui0_"
								+ i + ".png");
				img_Icon[i][1] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui1_"
								+ i + ".png");
				img_Icon[i][2] = DAET
						.LoadImage("/UI/RightMenu/menu" + (menu + 1) + "/ui2_"
								+ i + ".png");
			}
		}
		if (menu == 0) {
			img_YIGouMai = DAET.LoadImage("/UI/RightMenu/menu1/ui15.png");
		}
		if (menu == 1) {
			LoadSkillIcon();
		}
		// The cursor must restart at 0 because it indexes img_Icon and the price table. A value
		// left over from the 3-icon page would overrun page 1, which has 2 icons and 2 prices.
		SecondMenuItem = 0;
	}

	// 载入右侧菜单资源
	public static void LoadRightMenu() {
		img_RightMenu = new Image[14];
		for (int i = 0; i < img_RightMenu.length; i++) {
			img_RightMenu[i] = DAET.LoadImage("/UI/RightMenu/ui" + (i) + ".png");
		}
		LoadRightMenu_UI(0);
		img_Right_B = DAET.LoadImage("/UI/ui0.png");
		RightMenu_M = new Image[2];
		RightMenu_M[0] = DAET.LoadImage("/UI/GameUI/menu/ui2.png");
		RightMenu_M[1] = DAET.LoadImage("/UI/GameUI/menu/ui3.png");

		RightMenu = new headActor[3];
		RightMenu[0] = new headActor();
		RightMenu[0].initProperty(47, 1, false, width / 2, height / 2);
		RightMenu[0].gotoState(1, true);
		RightMenu[1] = new headActor();
		RightMenu[1].initProperty(41, 0, false, width / 2, height / 2);
		RightMenu[1].gotoState(1, true);
		RightMenu[2] = new headActor();
		RightMenu[2].initProperty(41, 0, false, width / 2, height / 2);
		RightMenu[2].gotoState(1, true);
		// JiNengNum exists only while the right menu is loaded. RemoveRightMenu clears it.
		JiNengNum = new int[2];
	}

	public static void RemoveRightMenu_UI() {
		img_RightMenuUI = null;
		img_RightMenuUI_Back = null;
		img_Icon = null;
		img_YIGouMai = null;
	}

	/**
	 * 释放右侧菜单
	 */
	public static void RemoveRightMenu() {
		RemoveRightMenu_UI();
		img_RightMenu = null;
		img_Right_B = null;
		img_RightMenuUI = null;
		SecondMenuItem = 0;
		MenuItem = 0;
		JiNengNum = null;
		img_Icon = null;
		RightMenu = null;
		RightMenu_M = null;
		RightMenuState = 0;

	}

	public static void RightMenu() {
		// 画背景框
		wlbPaint.drawImageFull(g2, img_RightMenu[0], width / 2, 0, 17);
		wlbPaint.drawRegionFull(g2, RightMenu_M[0], width, 0, 0, 24);
		wlbPaint.drawNum_16(g2, RightMenu_M[1], wlbBAG.getMoney(), width
				- RightMenu_M[0].getWidth() / 2 + 15, RightMenu_M[0]
				.getHeight() / 2 - 5, 3);

		for (int i = 0; i < 3; i++) {
			if (RightMenuState == i) {
				// 选中的标签
				wlbPaint.drawImageFull(g2, img_RightMenu[1], i * 100 + 70, 120,
						3);
				// 画标题
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 4], i * 100 + 70,
						120, 3);

			} else if (wlbTouch.IsPressed(i * 90 + 70, 120, 100, 132, 3)) {
				wlbPaint.drawImageFull(g2, img_RightMenu[3], i * 100 + 70, 120,
						3);
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 10], i * 100 + 70,
						120, 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenu[2], i * 100 + 70, 120,
						3);
				wlbPaint.drawImageFull(g2, img_RightMenu[i + 7], i * 100 + 70,
						120, 3);
				if (wlbTouch.IsReleased(i * 90 + 70, 120, 100, 140, 3)) {
					RightMenuState = i;
					// The old page's images are freed before the new page loads. The money warning
					// is cleared so it does not carry over to another tab.
					RemoveRightMenu_UI();
					LoadRightMenu_UI(RightMenuState);
					wav[10].playWAV(false);
					isMoneyNot = false;
				}
			}
		}
		switch (RightMenuState) {
		case 0:
			RightMenu0();
			break;
		case 1:
			RightMenu1();
			break;
		case 2:
			RightMenu2();
			break;
		}
		if (wlbTouch.IsReleased(width, height, 100, 100, 40)) {
			// After this call every right-menu array is null, so RightMenu() must not run again
			// until LoadRightMenu reloads them.
			RemoveRightMenu();
			wav[10].playWAV(false);
			// Returning to state 7 goes through gotoGo321 with PlaySound(1). Any other saved state
			// is restored directly.
			if (OldMainState == 7) {
				gotoGo321();
				PlaySound(1);
			} else {
				MainState = OldMainState;
				PlaySound(0);
			}
		}
		DarwLR(-1, 2);
	}

	public static void RightMenu0() {
		int[][] RightMenu0 = { { 200, 273 }, { 280, 453 }, { 200, 633 } };
		for (int i = 0; i < 3; i++) {
			// 画框
			if (wlbTouch.IsPressed(RightMenu0[i][0], RightMenu0[i][1], 380,
					187, 3)) {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[1], RightMenu0[i][0],
						RightMenu0[i][1], 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[0], RightMenu0[i][0],
						RightMenu0[i][1], 3);
			}
			// 画背景
			wlbPaint.drawImageFull(g2, img_RightMenuUI[2], RightMenu0[i][0]
					- 60, RightMenu0[i][1], 3);
			if (i != 0) {
				// Actors 1 and 2 are drawn under the selling point. Actor 0 is drawn over it,
				// further down, and only while unbought.
				RightMenu[i]
						.renderActor1(RightMenu0[i][0] - 60, RightMenu0[i][1]);
			}
			// 画卖点
			if (i == 0 && wlbMessBuy.IsDao) {
				wlbPaint.drawImageFull(g2, img_YIGouMai,
						RightMenu0[i][0] - 60, RightMenu0[i][1], 3);
			} else {
				wlbPaint.drawImageFull(g2, img_RightMenuUI[i + 3],
						RightMenu0[i][0] - 60, RightMenu0[i][1], 3);
			}
			if (i == 0 && !wlbMessBuy.IsDao) {
				RightMenu[i]
						.renderActor1(RightMenu0[i][0] - 60, RightMenu0[i][1]);
			}
			// 画价格
			wlbPaint.drawImageFull(g2, img_RightMenuUI[i + 6],
					RightMenu0[i][0] + 90, RightMenu0[i][1], 3);
			// 购买状态
			if (i == 0 && wlbMessBuy.IsDao) {
				if (wlbTouch.IsReleased(RightMenu0[i][0], RightMenu0[i][1],
						380, 187, 3)) {
					wav[10].playWAV(false);
				}
			} else if (wlbTouch.IsReleased(RightMenu0[i][0], RightMenu0[i][1],
					380, 187, 3)) {
				// Offers 0, 1 and 2 open purchase messages 2, 3 and 4.
				wlbMessBuy.setMessageBuy(i + 2);
				wav[10].playWAV(false);
			}
		}

	}

	public static void RightMenu1() {
		// Prices are indexed by SecondMenuItem, so this page's img_Icon must have no more than 2
		// rows.
		int money[] = { 300, 200 };
		wlbPaint.drawImageFull(g2, img_RightMenuUI_Back, width / 2, height / 2,
				3);
		RightMenu[2].renderActor1(width / 2, height / 2 - 80);
		wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][0], width / 2,
				height / 2 - 90, 3);
		wlbPaint.drawImageFull(g2, img_RightMenuUI[3], width / 2 - 50, height
				/ 2 + 5, 10);
		wlbPaint.drawNum_16(g2, img_RightMenuUI[4], money[SecondMenuItem],
				width / 2 - 50, height / 2 + 5, 6);

		// 画左
		if (wlbTouch.IsPressed(width / 2 - 130, height / 2 - 15, 90, 90, 10)
				&& !isMoneyNot) {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 - 130,
					height / 2 - 15, 1, 10);
		} else {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 - 130,
					height / 2 - 15, 1, 10);
		}

		// 画右
		if (wlbTouch.IsPressed(width / 2 + 130, height / 2 - 15, 90, 90, 6)
				&& !isMoneyNot) {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 + 130,
					height / 2 - 15, 0, 6);
		} else {
			wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 + 130,
					height / 2 - 15, 0, 6);
		}

		// 点
		if (wlbTouch.IsPressed(width / 2, height / 2 + 210, 210, 90, 3)
				&& !isMoneyNot) {
			wlbPaint.drawImageFull(g2, img_RightMenuUI[6], width / 2, height
					/ 2 + 210, 3);
		} else {
			wlbPaint.drawImageFull(g2, img_RightMenuUI[5], width / 2, height
					/ 2 + 210, 3);
		}
		wlbPaint.drawImageFull(g2, img_RightMenuUI[2], width / 2, height / 2
				+ 80, 3);
		wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][1], width / 2,
				height / 2 + 80, 3);
		SkillIcon(0, height, RightMenu_M[1]);
		// 钱不够
		if (isMoneyNot) {
			wlbPaint.drawImageFull(g2, img_RightMenu[13], width / 2, height
					/ 2, 3);
			if (Moneytime > 10) {
				isMoneyNot = false;
				wav[10].playWAV(false);
			}
			Moneytime++;
		}

		// 选择左
		else if (wlbTouch.IsReleased(width / 2 - 130, height / 2 - 20,
				img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 3)) {

			// Left and right wrap across the icon count. On a 3-icon page, left from 0 goes to 2.
			if (SecondMenuItem > 0) {
				SecondMenuItem--;
			} else {
				SecondMenuItem = img_Icon.length - 1;
			}
			wav[10].playWAV(false);
		}
		// 选择右
		else if (wlbTouch.IsReleased(width / 2 + 130, height / 2 - 20,
				img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 6)) {
			if (SecondMenuItem < img_Icon.length - 1) {
				SecondMenuItem++;
			} else {
				SecondMenuItem = 0;
			}
			wav[10].playWAV(false);
		}
		// 点
		else if (wlbTouch.IsReleased(width / 2, height / 2 + 210,
				img_RightMenu[3].getWidth(), img_RightMenu[3].getHeight(), 3)) {
			// MenuItem becomes 1 on every buy tap, whether or not the purchase succeeds.
			MenuItem = 1;
			// 判断钱够得够购买
			if (wlbBAG.isMoney(money[SecondMenuItem])) {
				// Money is taken before the skill count rises, and the game is saved only after
				// both changes, so the stored data holds the finished purchase.
				wlbBAG.SubMoney(money[SecondMenuItem]);
				wav[17].playWAV(false);
				switch (SecondMenuItem) {
				case 0:
					// Item 0 and item 1 each add one to the skill slot with the same index.
					wlbHeroPop.setSkillNum(0, wlbHeroPop.getSkillNum(0) + 1);
					GameData.saveGame(0);
					break;
				case 1:
					wlbHeroPop.setSkillNum(1, wlbHeroPop.getSkillNum(1) + 1);
					GameData.saveGame(0);
					break;

				}

			} else {
				wav[10].playWAV(false);
				isMoneyNot = true;
				Moneytime = 0;
			}
		}
	}

    public static void RightMenu2() {
        int[] monet = {500, 10000, 12000};
        wlbPaint.drawImageFull(g2, img_RightMenuUI_Back, width / 2,
                height / 2, 3);
        RightMenu[2].renderActor1(width / 2, height / 2 - 80);
        wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][0], width / 2,
                height / 2 - 90, 3);
        // The three outfit slots share one index: monet, ID, Hero_Clothes and img_Icon all take
        // SecondMenuItem, so they must stay the same length (three here). The price is drawn only
        // while the slot is not yet owned.
        if (!Hero_Clothes[SecondMenuItem]) {
            wlbPaint.drawImageFull(g2, img_RightMenuUI[3], width / 2 - 50,
                    height / 2 + 5, 10);
            wlbPaint.drawNum_16(g2, img_RightMenuUI[4], monet[SecondMenuItem],
                    width / 2 - 50, height / 2 + 5, 6);
        }
        // Press highlights are turned off while the not-enough-money notice shows, which matches
        // the input block further down.
        if (wlbTouch.IsPressed(width / 2 - 130, height / 2 - 15, 90, 90, 10) && !isMoneyNot) {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 - 130,
                    height / 2 - 15, 1, 10);
        } else {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 - 130,
                    height / 2 - 15, 1, 10);
        }
        if (wlbTouch.IsPressed(width / 2 + 130, height / 2 - 15, 90, 90, 6) && !isMoneyNot) {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[1], width / 2 + 130,
                    height / 2 - 15, 0, 6);
        } else {
            wlbPaint.drawRegionFull(g2, img_RightMenuUI[0], width / 2 + 130,
                    height / 2 - 15, 0, 6);
        }
        // Slot-to-hero mapping is 0, 48 and 49. ID[0] stays at the default 0, so slot 0 compares
        // against hero 0. This must agree with both switch statements below.
        int[] ID = new int[3];
        ID[1] = 48;
        ID[2] = 49;
        if (wlbTouch.IsPressed(width / 2, height / 2 + 210, 210, 90, 3) && !isMoneyNot) {

            if (wlbHeroPop.hero_ID == ID[SecondMenuItem]) {
                wlbPaint.drawImageFull(g2, img_RightMenuUI[10], width / 2,
                        height / 2 + 210, 3);
            } else {
                if (Hero_Clothes[SecondMenuItem]) {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[8], width / 2,
                            height / 2 + 210, 3);
                } else {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[6], width / 2,
                            height / 2 + 210, 3);
                }
            }
        } else {
            if (wlbHeroPop.hero_ID == ID[SecondMenuItem]) {
                wlbPaint.drawImageFull(g2, img_RightMenuUI[9], width / 2,
                        height / 2 + 210, 3);
            } else {
                if (Hero_Clothes[SecondMenuItem]) {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[7], width / 2,
                            height / 2 + 210, 3);
                } else {
                    wlbPaint.drawImageFull(g2, img_RightMenuUI[5], width / 2,
                            height / 2 + 210, 3);
                }
            }
        }
        wlbPaint.drawImageFull(g2, img_RightMenuUI[2], width / 2,
                height / 2 + 80, 3);
        wlbPaint.drawImageFull(g2, img_Icon[SecondMenuItem][1], width / 2,
                height / 2 + 80, 3);
        // While the notice is up, the else-if chain skips every touch. Moneytime starts at 0, and
        // the notice clears on the frame it reaches 11, so it shows for 12 frames.
        if (isMoneyNot) {
            wlbPaint.drawImageFull(g2, img_RightMenu[13], width / 2,
                    height / 2, 3);
            if (Moneytime > 10) {
                isMoneyNot = false;
            }
            Moneytime++;
        } else if (wlbTouch.IsReleased(width / 2 - 130, height / 2 - 20,
                img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 3)) {
            wav[10].playWAV(false);
            if (SecondMenuItem > 0) {
                SecondMenuItem--;
            } else {
                // Left arrow wraps from the first slot to the last, and the right arrow wraps back
                // to 0.
                SecondMenuItem = img_Icon.length - 1;
            }
        } else if (wlbTouch.IsReleased(width / 2 + 130, height / 2 - 20,
                img_RightMenu[1].getWidth(), img_RightMenu[1].getHeight(), 6)) {
            if (SecondMenuItem < img_Icon.length - 1) {
                SecondMenuItem++;
            } else {
                SecondMenuItem = 0;
            }
            wav[10].playWAV(false);
        } else if (wlbTouch.IsReleased(width / 2, height / 2 + 210,
                img_RightMenu[3].getWidth(), img_RightMenu[3].getHeight(), 3)) {
            // MenuItem is set before the purchase check, so it changes even when the purchase
            // fails.
            MenuItem = 1;
            wav[10].playWAV(false);
            if (!Hero_Clothes[SecondMenuItem]) {
                // The money check comes before SubMoney, so a failed check leaves both the balance
                // and ownership untouched.
                if (wlbBAG.isMoney(monet[SecondMenuItem])) {
                    wav[17].playWAV(false);
                    Hero_Clothes[SecondMenuItem] = true;
                    wlbBAG.SubMoney(monet[SecondMenuItem]);

                    switch (SecondMenuItem) {
                        case 0:
                            wlbHeroPop.hero_ID = 0;
                            break;
                        case 1:
                            wlbHeroPop.hero_ID = 48;
                            break;
                        case 2:
                            wlbHeroPop.hero_ID = 49;
                            break;
                        default:
                            break;
                    }
                    // Only when OldMainState is 7 does this also swap the live hero actor. It is
                    // swapped only if its current type is one of the three hero types, so other
                    // actors at HeroPoint keep their type.
                    if (Game.OldMainState == 7) {
                        Actor act = GameScreen.act[Game.HeroPoint];
                        if (act.ActorType == 0 || act.ActorType == 48 || act.ActorType == 49) {
                            act.ActorType = wlbHeroPop.hero_ID;


                            // Animations are created lazily per type and shared by every actor of
                            // that type. initPic runs on each swap, even when the animation
                            // already exists.
                            if (ActorData.anim[(act.ActorType)] == null) {
                                ActorData.initAnim(act.ActorType);
                            }
                            ActorData.anim[(act.ActorType)].initPic();
                            act.anim = ActorData.anim[(act.ActorType)];

                        }
                    }

                    // A purchase saves both the settings and game slot 0. Just switching to an
                    // owned outfit saves only the settings.
                    GameData.saveinset();
                    GameData.saveGame(0);
                } else {
                    Moneytime = 0;
                    isMoneyNot = true;
                }
            } else {
                //判断是否已存在..有就更换==================

                switch (SecondMenuItem) {
                    case 0:
                        wlbHeroPop.hero_ID = 0;
                        break;
                    case 1:
                        wlbHeroPop.hero_ID = 48;
                        break;
                    case 2:
                        wlbHeroPop.hero_ID = 49;
                        break;
                    default:
                        break;
                }

                if (Game.OldMainState == 7) {
                    Actor act = GameScreen.act[Game.HeroPoint];
                    if (act.ActorType == 0 || act.ActorType == 48 || act.ActorType == 49) {
                        act.ActorType = wlbHeroPop.hero_ID;

                        if (ActorData.anim[(act.ActorType)] == null) {
                            ActorData.initAnim(act.ActorType);
                        }
                        ActorData.anim[(act.ActorType)].initPic();
                        act.anim = ActorData.anim[(act.ActorType)];

                    }
                }
                GameData.saveinset();
            }
        }
    }

    public static void DrawSystem(int X, int Y, int W, int H) {
        int RextW = 106;
        int RectH = 35;
        int WorldW = img_LeftMenuUI[7].getWidth();
        // The label image is a vertical strip of six equal frames. Rows 0 to 4 use frames 0 to 4,
        // and frame 5 is the sound row's alternate label.
        int WorldH = img_LeftMenuUI[7].getHeight() / 6;
        // Subtraction binds tighter than >>, so this is (RextW - WorldW) >> 1, which centres the
        // label in its row. The same holds for (W - RextW >> 1) and (H - 175 >> 1).
        int WorldX = RextW - WorldW >> 1;
        int WorldY = (RectH - WorldH) >> 1;
        // Five rows of 35 px give 175 px, hence the 175 used for vertical centring. With W=176 and
        // H=208 the menu starts at X+35, Y+16.
        for (int i = 0; i < 5; i++) {
            wlbPaint.TextBox(g2, img_LeftMenu[2], (W - RextW >> 1) + X,
                    (H - 175 >> 1) + Y + i * RectH, RextW, RectH, 0);
            // Row 2 shows frame 2 when sound is on and frame 5 when it is off. The highlight image
            // uses the same frame.
            if (i == 2) {
                if (s_bIsSound) {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                    if (SecondMenuItem == i) {
                        wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                                (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                    }
                } else {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, WorldH * 5, WorldW, WorldH, 0);
                    if (SecondMenuItem == i) {
                        wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                                (H - 175 >> 1) + Y + i * RectH + WorldY, 0, WorldH * 5, WorldW, WorldH, 0);
                    }
                }
            } else {
                wlbPaint.drawClipImage(g2, img_LeftMenuUI[7], (W - RextW >> 1) + X + WorldX,
                        (H - 175 >> 1) + Y + i * RectH + WorldY, 0, i * WorldH, WorldW, WorldH, 0);
                if (SecondMenuItem == i) {
                    wlbPaint.drawClipImage(g2, img_LeftMenuUI[8], (W - RextW >> 1) + X + WorldX,
                            (H - 175 >> 1) + Y + i * RectH + WorldY, 0, SecondMenuItem * WorldH, WorldW, WorldH, 0);
                }
            }
        }

        // The cursor sits at the right edge of the selected row, 10 px above its bottom.
        wlbPaint.drawImageFull(g2, img_LeftMenuUI[0],
                (W - RextW >> 1) + X + RextW, (H - 175 >> 1) + Y
                + SecondMenuItem * RectH + RectH - 10, 24);
    }

    public static void SystemPressed() {
        int w;
        int h;
        // The panel is capped at 176x208 only when the screen is larger in both dimensions;
        // otherwise it fills the screen. The hit boxes below repeat DrawSystem's row geometry, so
        // both must change together.
        if (width > 176 && height > 208) {
            w = 176;
            h = 208;
        } else {
            w = width;
            h = height;
        }
        int X = width - w >> 1;
        int Y = height - h >> 1;
        int RextW = 106;
        int RectH = 35;
        for (int i = 0; i < 5; i++) {
            if (wlbTouch.IsReleased((w - RextW >> 1) + X, (h - 175 >> 1) + Y + i
                    * RectH, RextW, RectH)) {
                // The first tap on a row only selects it, and a second tap on the selected row
                // activates it. The break stops after the first row hit.
                if (SecondMenuItem == i) {
                    switch (SecondMenuItem) {
                        case 0:
                            SecondMenuItem = 0;
                            RemoveLeftMenu();
                            MainState = 7;
                            break;
                        case 1:
                            SecondMenuItem = 0;
                            // Level id is (GateMenu_Index + 1) * 100 + (LittleGate_index + 1). For
                            // example, indexes 1 and 2 give 203.
                            int Gate = (GateMenu_Index + 1) * 100
                                    + (LittleGate_index + 1);
                            // Points are cleared before the map reload, and skills are reset after
                            // setGoMap.
                            Points = 0;
                            RemoveLeftMenu();
                            ScriptControl.setGoMap(Gate, 0, 0, 0);
                            wlbHeroPop.InitHeroskill_BAG();
                            break;
                        case 2:
                            // The flag is flipped before PlaySound, so the sound call sees the new
                            // setting.
                            s_bIsSound = !s_bIsSound;
                            Game.PlaySound(1);
                            break;
                        case 3:
                            MainState = 11;
                            s_byInfo = 3;
                            break;
                        case 4:
                            SecondMenuItem = 0;
                            GotoLittleGateMenu();
                            break;
                    }
                } else {
                    SecondMenuItem = i;
                }
                break;
            }
        }
        // Keys run in the same call as touches, so a tap and a key can both act in one frame. Up
        // and down wrap over rows 0 to 4. The confirm key repeats the tap actions exactly, so the
        // two switches must be kept in step.
        if (Game.DO_KEY(1028)) {
            if (SecondMenuItem > 0) {
                SecondMenuItem--;
            } else {
                SecondMenuItem = 4;
            }
            wav[10].playWAV(false);
        } else if (Game.DO_KEY(2304)) {
            if (SecondMenuItem < 4) {
                SecondMenuItem++;
            } else {
                SecondMenuItem = 0;
            }
            wav[10].playWAV(false);
        } else if (Game.DO_KEY(49184)) {
            switch (SecondMenuItem) {
                case 0:
                    SecondMenuItem = 0;
                    RemoveLeftMenu();
                    MainState = 7;
                    break;
                case 1:
                    SecondMenuItem = 0;
                    int Gate = (GateMenu_Index + 1) * 100
                            + (LittleGate_index + 1);
                    Points = 0;
                    RemoveLeftMenu();
                    ScriptControl.setGoMap(Gate, 0, 0, 0);
                    wlbHeroPop.InitHeroskill_BAG();
                    break;
                case 2:
                    s_bIsSound = !s_bIsSound;
                    Game.PlaySound(1);
                    break;
                case 3:
                    MainState = 11;
                    s_byInfo = 3;
                    break;
                case 4:
                    SecondMenuItem = 0;
                    GotoLittleGateMenu();
                    break;
            }
        } else if (Game.DO_KEY(65536)) {//后退
            // Back resets both menu indexes.
            MenuItem = 0;
            SecondMenuItem = 0;
        }
    }

    /**
     * Inner classes here are not static, so creating one needs a Game instance.
     */
    public class showAchieve {
        int Achieve_ID;
        int Achieve_X;
        int Achieve_Y;

        public showAchieve(int id, int x, int y) {
            Achieve_ID = id;
            Achieve_X = x;
            Achieve_Y = y;
        }

        /**
         * Achieve_Date row layout: [0] is the icon index, [1] is the word image index, and [3] is
         * the state. State 0 draws icon 15, state 1 draws the row's icon plus the imgAchieve[6]
         * overlay, and any other value draws the icon alone.
         */
        public void drawAchieve(int Y) {
            Graphics_B.drawImage(g2, imgAchieve[2],
                    width / 2 + 15, Achieve_Y,
                    3);
            Graphics_B.drawImage(g2, imgAchieve_word[Achieve_Date[Achieve_ID][1]],
                    width / 2 + 15, Achieve_Y,
                    3);
            if (Achieve_Date[Achieve_ID][3] == 0) {
                Graphics_B.drawImage(g2, imgAchieve_icon[15],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            } else if (Achieve_Date[Achieve_ID][3] == 1) {
                Graphics_B.drawImage(g2, imgAchieve_icon[Achieve_Date[Achieve_ID][0]],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
                Graphics_B.drawImage(g2, imgAchieve[6],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            } else {
                Graphics_B.drawImage(g2, imgAchieve_icon[Achieve_Date[Achieve_ID][0]],
                        width / 2 - 170 + 15, Achieve_Y,
                        3);
            }
        }
    }
}
