/*
 * Serves fixed game text and asset paths as static tables. Each call builds a new array. The about
 * text depends on Game.wlbLogo, and a dialog line is picked by index.
 */
package main;

public class Text {
    static void LoadAllText(){

        
    }
    
    
    /**
     * Returns seven paths: index 0 is the menu track, 1 to 4 are the stage tracks, 5 is win and 6
     * is over.
     */
    static final String[] MusicName() {
        String[] MusicName ={
            "sound/menu.mid",
            "sound/gate1.mid","sound/gate2.mid","sound/gate3.mid","sound/gate4.mid","sound/win.mid","sound/over.mid"};

        return MusicName;
    }





    public static final int MusicName1() {


        return 0;
    }
    
    
    
    
	/**
	 * Returns eight tips in Chinese, shown during loading.
	 */
	static final String[] loadinghelp() {
		String[] loadinghelptemp={"每关开始用上一个保护罩，等于给自己一次重生的机会。",
			"鱼和熊掌不能兼得，有的时候还是以通关为目的比较好。",
			"在有炸弹的情况下，尽量选择切相对安全一些的水果。",
			"技能次数不足可以去技能商店购买。",
			"每关星星的数量和你这关切到的水果数量有关。",
			"你通关时得到的金钱的数量等于你切到的水果的数量。",
			"利用回跳来切一些难切的水果。",
			"有的时候迅速做选择比考虑选哪个更为重要。"
		};
		return loadinghelptemp;

	}

    public static String[] about() {
        String[] abouttemp=null;

                    // Values 0 to 3 share the first list, 4 selects the second, and any other
                    // value yields a single empty string.
                    switch (Game.wlbLogo) {
            case 0:
            case 1:
            case 2:
            case 3:
                abouttemp=new String[]  {
                    
           "内容提供",
                "示例发行商",
                "客服电话", "000-0000000",
                "客服邮箱","support@publisher.example",
                "示例发行商为忍者跳跃-切水果游戏的软件著作权人。"}; 
                break;

                
            case 4: 
                String[] abouttemp4 = {
                    "应用名称:",
                    "屠魔三国-无双战纪",
                    "应用类型:动作",
                    "版本号:V1.0",
                    "示例开发商",
                    "(demo)",
                    "客服电话：",
                    "000-0000001",
                    "(转8002)",
                    "客服邮箱：",
                    "support@developer.example",
                    "免责声明",
                    "本游戏版权归",
                    "示例开发商",
                    "(demo)所有,",
                    "游戏中的文字、图片等",
                    "内容均为游戏版权所有",
                    "者的个人态度或立场,",
                 "中国电信对此不承担任",        
                    "何法律责任"};
                    abouttemp=abouttemp4;
                break;

            default:
                abouttemp=new String[]{""};
                break;
        }

        return abouttemp;
    }


    /**
     * After two header lines, the entries mostly alternate between a touch action and a line
     * starting with "=" that names its effect.
     */
    public static String[] help() {
        String[] helptemp = {
         "<操作帮助>",
         "",
         "触摸屏幕=跳跃",
         "跳跃过程中触摸屏幕",
         "=回跳",
            "触摸下方旋风图标（左图标）",
         "=无敌分身斩",
         "触摸下方球型图标（右图标）",
         "=保护罩","触摸左软键","=商城","触摸右软键","=技能商店",
        };
        return helptemp;
    }


  
    private static String[] TaskAbout(){
        String[] TaskAbouttemp={};
        
        return TaskAbouttemp;
    }




    /**
     * Indexes eight lines, so an ID outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String renderDalog_ABOUT(int ID) {
        String[] renderDalog_ABOUTtemp={
                "初章 逃",
		 "天佑... ",
                 "天佑!!!",
		 "微风拂过脸颊，少年清醒许多",
		 "按下导航键左上，左，右，下控制角色四方向移动。",
                 "按下导航中键不动即可连续攻击敌人",
		 "点击屏幕中*图标可以补血",
		 "前面似乎有些亮光，少年怔了一下，向前走去"};

		return renderDalog_ABOUTtemp[ID];
    }   


    /**
     * Returns an array with no rows.
     */
    public static String[][] FilmDalog(){


        String[][] FilmDalogtemp = new String[0][];

        return FilmDalogtemp;
        
    
    }
    

    
	
}
