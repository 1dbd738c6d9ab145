package main;
import android.api.lcdui.Image;
import java.util.Vector;
import king86.Control;
import king86.SOUND;
import king86.SoundEffect;

// Shared game state: images, sounds, menu, gate, achievement, broadcast, skill and state
// variables, along with the inner GateMenu holder for gate menu coordinates.
public class Game extends Variable implements Control {
	/**
	 * A byte holds -128 to 127, and arithmetic on it yields an int that must be cast back; for
	 * example, (byte)(MenuState + 1) turns 127 into -128.
	 */
	byte MenuState;
	/**
	 * Static fields are shared by every Game instance and keep their values when a new Game is
	 * created; only the non-static fields start fresh for each instance.
	 */
	public static short[][][] Point_Data;
	/**
	 * This is a jagged array, so each inner array may have its own length, and any level stays
	 * null until it is allocated.
	 */
	public static short[][][] LittleGate_Data;
	public static short[][][] LittleGate_Data_Temp;
	public static UsedMethods UM;
	public static int width;
	public static int height;
	static int color;
	public int s_iLoad;
	int[][][] initInsetImg_Date;
	int MoveIndex;
	int[][][] goalInsetImg_Date;
	int Exit_Oid;
	/**
	 * This flag is static and shared, unlike the per-instance IsGameOver further down; setting one
	 * never changes the other.
	 */
	public static boolean s_bGameOver;
	Image imgMore;
	public static SoundEffect Sound_Effect;
	int s_iMAIN_COUNTER;
	static boolean Iskillcou;
	public static int OccupationIndex;
	boolean IsOneOccupation;
	Image img_WeiKaiQi;
	boolean StartGame;
	public static GameScreen gs;
	int wlbX;
	int wlbY;
	/**
	 * Array fields like this one are null until allocated and keep a fixed length afterwards, so a
	 * different length needs a new array.
	 */
	public static boolean[] IsHero;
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
	public static int Points;
	public static int PointsTop;
	static long HitTime;
	static Actor EnemyHead;
	public static int Distance_Max;
	public static int[] HEROBAG_EQUIP;
	static int[] JiNengNum;
	static int[] Skill_Lv;
	static Image[] s_imgTitle;
	public static Image[] imgMenuWoid;
	public static Image[] imgSkillIcon;
	public static Image[] imgHeroHead;
	public static Image[] imgEnemyHead;
	public static Image[] imgWorldMap;
	static Image s_imgkeyhelp;
	static Image s_imgRed;
	static Image[] img_LeftMenuUI;
	static Image[] img_LittleGateMenuUI;
	static Image[] img_RightMenu;// 右侧按钮
	static Image img_RightMenuUI_Back;// 右侧
	static Image[] img_MenuGateUI;// 选取模式界面
	static Image img_YIGouMai;
	static Image img_Res;
	public static Image[] imgRenderSuper;
	public static Image[] ImgJineng_UI;
	static Image[] ImgRightMenu;
	static Image[] Img_Over;
	static Image setStory;
	public static boolean IsPlay;
	public static boolean[] Hero_Clothes;// 存档角色还未装备
	public static int[][] Broadcast;
	public static String[] StrBroadcast;
	static int Daloging;
	static int DalogCount;
	static String[] Dalog;
	String StrDalog;
	static int DalogType;
	public static boolean IsDieCount;
	public static int ShowEquip_BAG_ID;
	public static boolean IsEquipShow;
	static Image[] Img_ShopBack;
	static Image[] img_LittleGateMenu;
	static Image img_LittleGateMenuBack;
	public static headActor FanKui;
	static int Dieindex;
	public static boolean Debug;
	public static int GameLayerIndex;
	static int[] ButtonStrIndex;// 按钮提示窗口字的数组值
	static int keyPoint;
	static String R4about;
	int EX;
	boolean headID;
	/**
	 * With a raw Vector, elements come back as Object and need a cast; Vector methods are
	 * synchronized.
	 */
	public static Vector V_HeroWord;
	public static Vector V_Loot;
	public static boolean IsPassABarrier;
	public static boolean IsPassABarrier1;
	public static boolean IsPassABarrier2;
	/**
	 * 小关卡
	 */
	public static int LittleGate_index;

	public static boolean IsNextGate;

	/**
	 * 选取模式
	 */
	public static int GateMenu_Index;

	public static int[][] GateMenu_XY_TOP;

	public static headActor[] GateMenu;
	public static headActor GateMenuHero;
	public static headActor GateMenuDaoGuang;
	public static headActor GateMenuGuangQuan;
	public static headActor GateMenuJianBian;
	static int GateMenuY_index;
	static int GateMenuY_SP;
	static boolean ISGateMenuY;
	static int[] MenuWindex;
	static int ScriptPiont;
	static boolean[] IsGateMenu;

	static boolean IsGotoLittleGate;
	// 胜利画面
	static int WinState;

	static headActor EquipShow;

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
	/**
	 * 成就开启判断
	 */
	static boolean[] Achieve_YD;
	
	/**
	  *  成就已领取判断 
	  */
	public static int[] Achieve_TJ;
	
	static int[][] Achieve_Date;
	static Vector V_showAchieve;
	static int AchieveX;
	static int AchieveY;
	static int AchievementMovingY;// 滚动速度
	static int[][] AchieveXY;
	static int AchievementTouchY;
	static int Achieve_Y;
	static int Achieve_NUM;// 成就达成个数
	static int Achieve_H;
	static boolean IsGunDong;// 滚动判断
	static int GunDong_Y;
	static int GunDong_Y_temp;

	static Image img_Name[];
	static int[] XY;
	public static boolean IsBroadcast;
	public static boolean IsBroadcast1;
	public static int BroadcastIndex;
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
	public static int BroadcastNum;
	static Image img_Right_B;
	static headActor[] LeftMenuAct;
	static Actor[] ActCG;// 用于特殊CG动画
	static int[][] MoneyWord;// X+W,X,Y
	static headActor Die_SB;
	static String[] GaveRes;
	static boolean GaveResAbout;
	static int[] LanDRUGNUM; // 买药数量x
	static int[] DRUGNUM; // 买药数量x
	public static int NUMQQQ; // 买的红总量
	public static int Lan_NUMQQQ; // 买的篮总量
	public static String[] Waw_STR;
	public static int wav_Max;
	static boolean IsEquipmentBoxCore;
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
	int WinPoints = 0;
	int WinPoints_Temp = 0;
	int ShuangBeiTime = 0;
	/**  新手引导*/
	public int TeachingState = 0;
	
	public int[][] Teaching_XY;
	public Image[] imgTeaching;
	Image imgAbout_Back;
	static headActor HitActor1;
	static headActor HitActor2;
	static headActor HitNumActor1;
	static headActor HitNumActor2;
	static headActor HitNumActor3;
	public static int Difficulty; // 难度
	public static int DifficultyMax; // 难度最大值
	/**
	 * This is a byte while ShopState is an int, so copying ShopState into it needs a cast, and
	 * values outside -128 to 127 wrap around.
	 */
	static byte ShopStateOld; // 显示的是哪个打开商店
	static boolean DrawMap;
	public static boolean IsBreak;// 判断是否提前关闭菜单 暂停效果
	public static int DieCount;
	public static int DieCountMAX;
	public static int SelectItem;
	static int MoveY, MoveH;
	public static int SkillY_Index;
	static int Skill_Menu[];
	public static int Skill_Index;
	public static int SkillNum;
	static int Skill_X;
	static int Skill_Y;
	static int RightMenuForm_State;
	public static int FM_S_BAGID;
	static int RightMenuBottomW_index[];
	static int RightMenuBottomPointer;
	public static Image[] ImageRelease_UI;
	public static int[][] loadimage_ID;// 要加载的图片ID
	public static int[][] loadimage1_ID;// 要加载的图片ID
	boolean[] Ismenu;
	public static boolean IsSelect;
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
	static int HongPingIndex;
	static boolean HongPing;// 判断是否使用红瓶
	public int Menu_Key;
	int Menu_Key_X;//游戏暂停界面选择X坐标
	public static int ShopState;
	
	int loadingTextSel = 0;
	static int Herobruise;
	static int HeroHead_index;
	static int EnemyHeadIndex;
	/**
	 * The array stays null until it is assigned, so any reader must check for null before indexing
	 * it.
	 */
	int[] rain = null;// 此数组存放雨滴的实体
	static int OldMyID;
	static int EnemyHeadDie;
	static boolean IsOneHead;
	static int attkillFrame;
	static int attkillcou;
	static int attkill_AP;
	static boolean IsOneHit;
	public static boolean IsShowGogo;
	boolean IsBuydrugstore;
	static boolean IsMax;
	static Image imgExit;
	Image s_imgExit;
	public boolean IsPress;
	static int[] keyhelpNumber;
	static int SpriteKEY_ID;
	public static boolean IsHelpNum;
	public static int ScriptDateID;
	static int[][] Taskhelp_Date;// 任务分割点由哪些任务组成
	static String[] Taskhelp;
	boolean IsVerify; // 是否校检
	int SJ_Time;// 随机
	int CaoZuoIndex;
	boolean IsVerifytemp;
	int WordY;

	static int YaoBlinkIndex;
	static int Lan_YaoBlinkIndex;
	static boolean IsYaoBlink;
	
	static int Yao_Count;
	static boolean IsDrawSuperKill;
	static int LanYao_Count;
	static int Jineng_UI_NUM;
	static boolean ISISIS;
	static int COVER_Index;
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
	static int MapMessageX_MAX;
	static int MapMessageY_MAX;
	static int MapMessageGate;
	static int MapMessage;
	static boolean IsShowMapMessage;
	static int MapMessageX;
	static int MapMessageW;
	static int CGindex;

	static boolean Isinset[];
	static Image[] RightMenu_M;

	static Image imgInstallback;
	static Image[][] img_Icon;

	static headActor Act_DianJiJinRu;
	static headActor ActorGo321;
	static int[][] ArcXY;
	public static headActor Left_Menu;
	static Image Imgload;
	public static other Other;
	static headActor[] RightMenu;
	public static headActor Right_Menu;
	public static headActor Zhong_Menu;
	static ActorHero aboutHero;
	static ActorHero aboutHero_weapon;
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
	public static SOUND sound;
	public static SOUND[] wav;
	static Image[] img_hitnum;
	static Image[] UI;
	/**
	 * KeyHelp is private, so unlike KeyHelp1 it can be reached only from code inside Game, not
	 * from subclasses or other classes in the package.
	 */
	private static boolean KeyHelp;
	static boolean KeyHelp1;
	static Vector V_GateMenu;
	public static int Broadcasttime;
	static int RightMenu_H;
	static int ShopState_Temp;
	public static int BoxW;
	public static int BoxH;
	public static int index;
	public static int BuyState;
	public static int MaxNum;
	public static int SkillType;
	static int ShowHeroPopIndex;
	public static int[][] Wordclip_Data;
	static int BagMenuX_Index;
	static int BagMenuY_Index;
	static int BagMenuBar_index;
	static int ZhuangBeiIndex;
	static int ResBagMenuW;
	static int ResBagMenuH;
	static int JianTouIndex;
	static boolean IsJianTou;
	static int lookPop_Y;
	static int lookPopW;
	static int lookPopH;
	static int lookPopW_MAX;
	static int lookPopH_MAX;
	static boolean IsLookPop;
	static int selectEquipIndex;
	static int SelectEquipY;
	static byte ScrollBarIndex;
	static int Quest_Main_ID_temp;
	static int rightMenuIndex2;
	static int saveItem;
	static int FanKui_X;
	static int FanKui_Y;
	static int H_MAX;
	static int H_Index;
	static boolean JuQing_switch;
	static boolean Is_SpreadOver;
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
	int[] ct1;
	boolean IsZ;
	int aaaa;
	boolean IsX;
	int selGame;
	String[] upGame;
	int RMNPoint;
	/**
	 * RML_sPoint is private, unlike the neighbouring package-visible menu indexes.
	 */
	private int RML_sPoint;
	int rightMenuIndex;
	int rightMenuIndex1;
	int rightMenuIndex3;
	boolean ReadOpen;
	int ccccc;
	int showGateTimer;
	int GateLine_W;
	int GateStr_H;
	int keyhelpFrame;
	int HP_w;
	int MP_w;
	int menuFrame;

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
}
