/*
 * Holds the game's shared state: the drawing Graphics, key input fields, pause and main-state
 * flags, camera, script and actor data, shake values and fixed layout offsets. Everything except
 * m_lCurrentTime is static, so all code that reads these fields sees a single copy.
 */
package main;

import android.api.lcdui.Graphics;

public class Variable {
	/**
	 * 游戏绘制用的Graphics
	 */
	public static Graphics g2;
	/**
	 * 存储读取到的按键
	 */
	public static int s_iKeyCode = 0;
	/**
	 * 标记使用的按键
	 */
	public static int s_iKeyUsed = 0;
	public static int s_iKeyBuffer = 0;
	public static int s_iKeyReleased = 0;
	public static int s_iKeyDelay = 0;
	/**
	 * 游戏是否暂停
	 */
	public static boolean s_bGAME_PAUSED = false;
	public static boolean s_bPHONE = false;
	/**
	 * 主状态机的当前状态
	 */
	public static int MainState = 1;
	/**
	 * 存储老的游戏状态以便进行返回
	 */
	static int GAME_OLD_STATE;
	/**
	 * 用于记录相机当前位置
	 */
	static int CameraPoint = 0;
	/**
	 * 是否开启自动相机
	 */
	static boolean AutoCamera = false;
	static boolean CameraAction = false;

	static final int AnimMax = 90;
	/**
	 * 队伍成员数
	 * **/
	static final int HeroMAX = 1;
	static int ScriptPoint = 0;
	/**
	 * 当前关卡
	 * */
	public static int s_iLevel = 0;
	/**
	 * 当前主角编号
	 * */
	public static int HeroPoint = 0;
	/**
	 * 选中角色的编号
	 */
	static int SelHero = 0;
	/**
	 * 主菜单项
	 */
	static int s_iMenuItem = 4;
	/**
	 * 游戏主循环计数
	 */
	static int s_iMainCounter = 0;

	/**
	 * 用于设置Camera的坐标
	 * <p>
	 * 第一个变量是X坐标
	 * <p>
	 * 第二个变量是Y坐标
	 */
	public static int CameraX = 0, CameraY = 0;

	/**
	 * 剧本信息存放
	 */
	public static short[][] ScriptDate;
	static short[] actorID;
	static long saveSytemTime = 0;

	static int s_iShakeX;
	static int s_iShakeY;
	static int s_iShakeL;
	static boolean s_bAllClear;

	/**
	 * These arrays start null; only actorTemp and UIanim are created when the class loads.
	 */
	public static Actor act[];
	static int[] s_iPropertyPointer;
	static int[] s_byScript;
	static int[][] s_iRange;
	static boolean[] actorLife;
	static Actor actorTemp = new Actor();
	/**
	 * Each *_B offset is 16 past its *_T: L_T is 20 and L_B is 36, R_T is 24 and R_B is 40, and
	 * H_T is 17 and H_B is 33.
	 */
	public static final int L_T = 1 + 16 + 3;
	public static final int L_B = L_T + 16;
	public static final int R_T = 1 + 20 + 3;
	public static final int R_B = R_T + 16;
	public static final int L_V = 6;
	public static final int R_V = 10;
	public static final int H_T = 1 + 13 + 3;
	public static final int H_B = H_T + 16;
	public static final int H_V = 3;
	static Anim UIanim = new Anim();

	public static boolean ScriptAction = false;
	static boolean ScriptAction_Battle = false;
	static boolean enemy_AI = true;
	static boolean BiSha = false;
	static boolean IsMess = false;
	public static byte wlbLogo = 2;
	public static boolean isQQCommunity = false;
	public static int gate;
	/**
	 * 控制帮助说明开启的变量
	 */
	static boolean HelpMessge = false;
	static int nextDoorID = -1;
	static byte goHome = 0;
	public static byte ScriptDateLen = 11;

	public static boolean s_bIsSound = true;

	long m_lCurrentTime;
}
