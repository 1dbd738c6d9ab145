/*
 * Defines the constants and screen hooks the game's main class implements. NokiaAPI is a
 * compile-time switch that picks the key code, screen size and loop sleep time. The int constants
 * are state IDs, each value distinct, that pick which screen method runs. The byte constants are
 * map terrain codes, and the KEY_ constants are bit masks for a pressed-key set.
 */
package king86;

public interface Control {
	public static final boolean Debug				= true;

	/**
	 * Left false, so the ternaries below pick the second branch: key code 1, a 480 by 800 screen
	 * and a sleep time of 70.
	 */
	public static final boolean NokiaAPI			= false;
	public static final byte Telephone_Key 			= NokiaAPI ? 20 : 1;		//0键
     
	public static final int width1               = NokiaAPI ? 240 : 480;   //手机屏的宽度、高度
	public static final int height1              = NokiaAPI ? 320 : 800;

	public static final long RunSleepTime = NokiaAPI ? 100 : 70;
	
	void LOGO();
		
	/**
	 * Numbering is not in order and skips 0x0F and 0x14, so a new state needs a value checked
	 * against every entry here.
	 */
	static final int 
		LOGO			= 0x1,							//Logo
		GAMEMAIN		= 0x7,
		RESSHOP         = 0x3,                          //资源的购买
		RIGHTMENU       = 0x11,                         //关于 帮助 得分 帮助（在关于里） 的二级菜单
	    RTMENU          = 0x17,                         //滚屏界面
	    QQScoresTop     = 0x18,                         //QQ积分皇冠
		LOADING			= 0x6,							//Loading
	    GAMECG          = 0x4,                          //Loading 完成后播放的CG
	    GJEXIT          = 0x16,                         //过关详细信息
		MENU			= 0x5,							//Menu
		OPTION			= 0x8,							//Option
		ABOUT			= 0x0B,							//About
		PAUSE			= 0x9,							//Pause
		GATELOADING		= 0x2,							//GateLoading
		STORYBEGAN		= 0x0A,							//stroy 
	    STORYEND        = 0x10,                         //剧情
		TASK			= 0x0D,							//任务
		SHOP			= 0x0E,							//购买
		RECORD			= 0x12,							//记载
		WORLDMAP		= 0x13,							//地图
		MOREGAME		= 0x15,
		EXIT		    = 0x00,	                        //退出
		EgameEXIT       = 0x1C,                         //e游退出
	    QQD608GAMECORE  = 0x1B,                         //游戏逻辑处理
		GAMEOVER		= 0x19,							//GameOver
		DIFFICULTY		= 0x0C,							//难度等级
		OCCUPATION      = 0x1a;                         //玩家职业
		
	static final byte
		MapNothing      = 0x01,                         //没有地形
		MapDesk         = 0x04,                         //桌子
	    MapWall         = 0x03,                         //墙壁
	    MapSlopeWall    = 0x09,                         //上坡墙壁
	    MapSlopeDesk    = 0x0A,                         //上坡桌子
	    MapSlope1Desk   = 0x07,                         //下桌子
	    MapSlope2Desk   = 0x08,                         //上桌子
	    MapSlope1Wall   = 0x05,                         //下墙壁
	    MapSlope2Wall   = 0x06,                         //上墙壁
	    MapBridge       = 0x0B;                         //楼梯
	
	/**
	 * Each digit key owns one bit. Each direction and fire mask adds its own bit to a digit's bit:
	 * KEY_UP 0x0404 holds KEY_2's 0x0004, KEY_DOWN holds KEY_8, KEY_LEFT holds KEY_4, KEY_RIGHT
	 * holds KEY_6 and KEY_FIRE holds KEY_5. So with up pressed, keys & KEY_2 is also non-zero.
	 */
	public static final int 
		KEY_0			= 0x0001,
		KEY_1			= 0x0002,
		KEY_2			= 0x0004,
		KEY_3			= 0x0008,
		KEY_4			= 0x0010,
		KEY_5			= 0x0020,
		KEY_6			= 0x0040,
		KEY_7			= 0x0080,
		KEY_8			= 0x0100,
		KEY_9			= 0x0200,
		KEY_UP			= 0x0404,	
		KEY_DOWN		= 0x0900,	
		KEY_LEFT		= 0x1010,
		KEY_RIGHT		= 0x2040,
        KEY_star		= 0x40000,
        KEY_well		= 0x80000,
		KEY_FIRE		= 0x4020,	
		KEY_SOFT_LEFT	= 0x8000,
		KEY_SOFT_RIGHT	= 0x10000;
	
	public int getKeyCoder(int i);
	public void InitNewGate();
	public void Loading();			//loading
	public void Menu();				//决定进入那个菜单
	public void GameMain();			//游戏界面
	public void Option();
	public void About();
	public void SecondMenu();
	public void PauseGame();
	public void Record();
}
