/*
 * A static item catalogue for the game. ResDatatemp holds one row per item ID with 21 numeric
 * columns, and a parallel string array holds each item's name and description. Small getters read
 * one column by ID. The getResProperty overloads all funnel into the eight-argument version, which
 * builds a colour-tagged, multi-line text. That text scales stats by level through getResLvUp and
 * reads quality, extra property and hero level from wlbBAG and wlbHeroPop. DrawIcon turns an
 * item's icon column into a cell of a 13-column sheet of 16x16 icons.
 */
package wlb;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import wlb.Bag.wlbBAG;

// 物品定义系统
public class wlbproperty
{
	/** 图标宽度*/
    public static final int ResIcon_W=16;
    /** 图标高度*/
    public static final int ResIcon_H=16;
    /** 图标列数*/
    public static final int IconW_NUM=13;
//-----------------------------图标系统-----------------------------
    /**图标宽度*/
    public static int getResIcon_W()
    {
    	return ResIcon_W;
    }
    /**图标高度*/
    public static int getResIcon_H()
    {
    	return ResIcon_H;
    }
    
    /**绘制物品图标*/
    public static void DrawIcon(Graphics g,Image img,int x,int y,int Res_ID,int anchor)
    {
    	// The icon index picks a cell in the sheet: the column is IconID%13 and the row is
    	// IconID/13. For example, icon 42 gives column 3 and row 3, so the clip starts at source
    	// (48,48) with size 16x16.
    	int IconID=getResIcon(Res_ID);
    	wlbPaint.drawClipImage(g, img, x, y,
    	         IconID%IconW_NUM*getResIcon_W(),IconID/IconW_NUM*getResIcon_H(), getResIcon_W(),getResIcon_H(),
    	         anchor);
    }
//-------------------------描述名称系统-----------------------------
    private static final String[] ResAbout()
    {
        // Entries come in pairs: the name is at ID*2 and the description at ID*2+1, and an empty
        // description adds nothing to the text. Most descriptions start with "0x" plus six hex
        // digits and end with "^", the same colour-tag shape that getResStrQualityRGB produces. A
        // new array is built on every call.
        String[] ResAbouttemp=new String[]
	    {
        	//ID=0,1
	    	"长剑","","长剑贰","0xF3AC3E长剑改造后更加锋利，价格也稍微贵一些。^",
	    	//ID=2,3
	    	"白银戒指","","轻盔甲","0xF3AC3E轻松方便，300一件。^",
	    	//ID=4,5
	    	"骑士剑","0xF3AC3E厚重的骑士剑，稍带一些防御。^","翡翠项链","",
	    	//ID=6,7
	    	"青铜盔甲","","骑士剑贰","0xF3AC3E改造后的骑士剑，更加锋利了。^",
	    	//ID=8,9
	    	"青铜盔甲贰","0xF3AC3E青铜盔甲的改良版。^","蓝金戒指","0xF3AC3E蕴含魔能的金戒指。^",
	    	//ID=10,11
	    	"冰心项链","","生命项链","0xF3AC3E胸口的红心象征生命力。^",
	    	//ID=12,13
	    	"坠月饰品","","爆裂之刃","0xF3AC3E攻击敌人会有低概率发生爆炸。^",
	    	//ID=14,15
	    	"铁甲战衣","","长剑叁","0xF3AC3E长剑的终极改造版本。^",
	    	//ID=16,17
	    	"骑士剑叁","0xF3AC3E骑士剑最终改造版本。^","幸运铃铛","",
	    	//ID=18,19
	    	"冰棺葬神剑","0xF3AC3E攻击敌人会有低概率发生冻结。^","精炼戒指","",
	    	//ID=20,21
	    	"青铜勋章","","朱红勋章","",
	    	//ID=22,23
	    	"红叶胸饰","","骑士铠","",
	    	//ID=24,25
	    	"猫眼项链","","黑曜石剑","0xF3AC3E传说中英雄才能拔出的宝剑。攻击中敌人吸收1点魔力。^",
	    	//ID=26,27
	    	"魔骑士铠","0xF3AC3E附带魔力的盔甲，很罕见^","鬼刹剑","0xF3AC3E依靠运气爆发的武器^",
	    	//ID=28,29
	    	"龙眼戒指","","圣光铠","",
	    	//ID=30,31
	    	"赤武士铠","0xF3AC3E红色的盔甲激发勇士的潜能^","狮子奖章","0xF3AC3E国王三奖章之一^",
	    	//ID=32,33
	    	"金币奖章","0xF3AC3E国王三奖章之二^","风之奖章","0xF3AC3E国王三奖章之三^",
	    	//ID=34,35
	    	"水晶别针","","霜之哀伤","0xF3AC3E散发逼人的寒气，攻击敌人会有中概率发生冻结。^",
	    	//ID=36,37
	    	"雷鸣魔剑","0xF3AC3E攻击敌人最后一击会释放范围闪电。^","精炼金属剑","0xF3AC3E攻击力最高的武器，不过仅仅有攻击的属性^",
	    	//ID=38,39
	    	"炼狱","0xF3AC3E攻击敌人时最后一击会发生爆炸。^","圣龙指环","0xF3AC3E圣教六宝之一。^",
	    	//ID=40,41
	    	"灵佑十字架","0xF3AC3E圣教六宝之二。^","金盾勋章","0xF3AC3E最高骑士荣誉，颁发给顽强的勇士^",
	    	//ID=42,43
	    	"圣金铠","0xF3AC3E圣教六宝之三。^","占星球","0xF3AC3E圣教六宝之四。^",
	    	//ID=44,45
	    	"霸雷裂空刃","0xF3AC3E圣教六宝之五。^","阿修罗魔剑","0xF3AC3E圣教六宝之六。^",
	    	//ID=46,47
	    	"治疗药瓶","0xF3AC3E普通的疗伤药，治疗300生命。^","魔力药瓶","0xF3AC3E可以恢复魔力的药水，恢复200魔力。^",
	    	//ID=48,49
	    	"神奇药瓶","0xF3AC3E具有神圣力量的药水，恢复3000生命1000魔力。^",
	    	"魔种","0xF3AC3E强化所需的材料。^",
	    	//ID=50,51
	    	"生命之种","0xF3AC3E可以增强50点生命上限。^",
	    	"魔教徽记","散发魔气的徽记，有特殊的用途^",
	    };
		return ResAbouttemp;
    }
/**物品总数*/
public static final int getResMaxNum()
{
	// The count comes from the rows of the data table, not from the names. getResProperty uses it
	// as its ID bound.
	return ResData().length;
}
//---------------------------幸运属性系统---------------------------
    private static final String[] ResShuXing_About()
    {
        // Pairs again: the effect name is at ID*2 and its text at ID*2+1. For example, ID 1 reads
        // index 2, "爆炸", and index 3, "". There are 26 strings, so IDs 0 to 12 are valid.
        String[] ResAbouttemp=new String[]
	    {
	    	"","","爆炸","","爆炸","","冰冻","","冰冻","",
	    	"闪电","","闪电","","吸蓝","","吸蓝","","吸血","",
	    	"吸血","","减速","","减速",""
	    };
		return ResAbouttemp;
    }
    /**幸运属性数据表*/
    static final short[][] ResShuXing_Data=new short[][]
    {
    	{},{},{},{},{},{},{},{},{},{},{},{},{}
    };
    private static final short[][] ResShuXing_Data()
    {
    	// Returns the shared static array itself, which has 13 rows, each of length zero.
    	return ResShuXing_Data;
    }
    /**幸运属性名*/
    public static final String getResShuXingName(int ID)
    {
    	// Only the upper bound is checked, so ID 13 or more returns null instead of throwing.
    	return ID*2>=ResShuXing_About().length?null:ResShuXing_About()[ID*2];
    }
    /**幸运属性介绍*/
    public static final String getResShuXingAbout(int ID)
    {
    	return ID*2>=ResShuXing_About().length?null:ResShuXing_About()[ID*2+1];
    }
//--------------------------主要参数系统-------------------------------
/*
物品资料表各列：
	0	Sort	分类，2和3不可叠加
	1	HPMax	生命上限，负数为百分比
	2	MPMax	魔力上限，负数为百分比
	3	AP	攻击
	4	DEF	抵抗
	5	Critical	暴击
	6	Dodge	幸运
	7	ShuXing	幸运属性ID
	8	LV	强化等级
	9	Quality	物品品质
	10	Price	单价，不大于0时不可卖
	11	Lv	使用等级
	12	Str	所需力量
	13	Int	所需智力
	14	Place	装备位置，-1为不可装备
	15	Icon	图标ID
	16	Time	持续时间
	17	CoolTime	冷却时间，以0.1秒为单位
	18	HP	生命恢复，负数为百分比
	19	MP	魔力恢复，负数为百分比
	20	Actor_ID
 */
    /**品质颜色表*/
	public static final String[] getResQualityRGB()
	{
	    // There are five colours, indexed by quality 0 to 4. A fresh array is allocated on every
	    // call.
	    String[]getResQualityRGB=new String[]
	        {
	    		"ffffff","59BF4A","1036F7","9772BB","F3AC3E"
	        };
		return getResQualityRGB;
	}
	/**品质颜色的文字标记*/
	public final static String getResStrQualityRGB(int Bag_ID)
	{
		// Quality -1 means no colour tag. Otherwise the tag is "0x" plus the hex string, so
		// quality 4 gives "0xF3AC3E".
		if(Bag_ID==-1)return "";
		return new StringBuffer("0x").append(getResQualityRGB()[Bag_ID]).toString();
	}
	/**品质颜色值*/
	public final static int getResQualityRGB(int Bag_ID)
	{
		if(Bag_ID==-1)return 0;
		// Parses the same hex string as base 16, so quality 1 gives 0x59BF4A. Quality -1 gives 0.
		return Integer.parseInt(getResQualityRGB()[Bag_ID],16);
	}
	//--------------------------人物属性-------------------------
	/**物品属性显示*/
	public final static String getResProperty(int ID,int Lv,boolean about,boolean IsPrice)
	{
		// Defaults AddProp_ID to -1.
		return getResProperty(ID,Lv,about,IsPrice,-1);
	}
	/**物品属性显示*/
	public final static String getResProperty(int ID,int Lv,boolean about,boolean IsPrice,int AddProp_ID)
	{
		// Defaults Bag_ID to -1.
		return getResProperty(ID,Lv,about,IsPrice,AddProp_ID,-1);
	}
	/**物品属性显示*/
	public final static String getResProperty(int ID,int Lv,boolean about,boolean IsPrice,int AddProp_ID,int Bag_ID)
	{
		int QualityID;
		// A negative Bag_ID takes quality from the item table, where every row stores 0, which is
		// white. A bag slot's quality comes from wlbBAG instead.
		if(Bag_ID<0)
			 QualityID=getResQuality(ID);
		else QualityID=wlbBAG.getBAG_Quality(Bag_ID);
		// money -1 makes the text show the table price and the sell price. IsProperty true shows
		// the extra-property text.
		return getResProperty(ID,Lv,about,IsPrice,AddProp_ID,QualityID,-1,true);
	}
	/**物品属性显示*/
	public final static String getResProperty(int ID,int Lv,boolean about,boolean IsPrice,int AddProp_ID,int QualityID,int money,boolean IsProperty)
	{
		// An ID outside the table returns a fixed message instead of throwing.
		if(ID<0||ID>=getResMaxNum())return "无物品信息。";
        StringBuffer text=new StringBuffer();
        // The header is the quality colour tag, the name, then "：^" and a newline. With QualityID
        // -1 there is no tag.
        text.append(getResStrQualityRGB(QualityID)).append(getResName(ID)).append("：^\n");
        // The level line only appears above level 1. Level 0 and level 1 both show base values.
        if(Lv>1)text.append("等级: ").append(Lv).append(" \n");
        if(getResPlace(ID)>=0)
        	text.append("装备位置: ").append(wlbHeroPop.getequipName(getResPlace(ID))).append(" \n");
        
        // A positive value prints as a flat bonus and a negative one as a percentage. getResLvUp
        // drops the sign, so -10 at level 1 prints "生命上限+10%".
        if(getResHPMax(ID)>0)
        	{text.append("生命上限+").append(getResLvUp(getResHPMax(ID),Lv)).append(" \n");}
        else if(getResHPMax(ID)<0)
        	{text.append("生命上限+").append(getResLvUp(getResHPMax(ID),Lv)).append("% \n");}
        // A positive HP adds a flat amount. A negative HP prints as "生命恢复" plus a percentage, for
        // example the 300 on 治疗药瓶 shows as "生命+300".
        if(getResHP(ID)>0)
    		{text.append("生命+").append(getResLvUp(getResHP(ID),Lv)).append(" \n");}
    	else if(getResHP(ID)<0)
    		{text.append("生命恢复").append(getResLvUp(getResHP(ID),Lv)).append("% \n");}
    	
        if(getResMPMax(ID)>0)
    		{text.append("魔力上限+").append(getResLvUp(getResMPMax(ID),Lv)).append(" \n");}
    	else if(getResMPMax(ID)<0)
    		{text.append("魔力上限+").append(getResLvUp(getResMPMax(ID),Lv)).append("% \n");}
    	if(getResMP(ID)>0)
    		{text.append("魔力+").append(getResLvUp(getResMP(ID),Lv)).append(" \n");}
    	else if(getResMP(ID)<0)
    		{text.append("魔力恢复").append(getResLvUp(getResMP(ID),Lv)).append("% \n");}
        	
        // Attack, defence, crit and luck print only when positive; zero or negative values are not
        // shown.
        if(getResAP(ID)>0)
		{text.append("攻击+").append(getResLvUp(getResAP(ID),Lv)).append(" \n");}
		if(getResDEF(ID)>0)
		{text.append("抵抗+").append(getResLvUp(getResDEF(ID),Lv)).append(" \n");}
		if(getResCritical(ID)>0)
		{text.append("暴击+").append(getResLvUp(getResCritical(ID),Lv)).append(" \n");}
		if(getResDodge(ID)>0)
		{text.append("幸运+").append(getResLvUp(getResDodge(ID),Lv)).append(" \n");}
    	// Duration prints as stored, without level scaling.
    	if(getResTime(ID)>0)
		{text.append("持续时间:").append(getResTime(ID)).append(" \n");}
    	
    	// Only items with a level requirement above 0 get this line. Every potion row has 0, so
    	// they skip it.
    	if(getResRequire(ID)[0]>0)
    	{
    		// When the extra property is active, its own requirement array may lower the item's
    		// required level.
    		if(wlbBAG.getIsAddProp(AddProp_ID))
    		{
    			if(wlbBAG.getResRequire(AddProp_ID)==null||wlbBAG.getResRequire(AddProp_ID)[0]<=0)
    			{	//不加属性
					// The "0xff0000" tag colours the line when the hero's level is below the
					// requirement.
					if(wlbHeroPop.heroLV[0]<getResRequire(ID)[0])//未达到等级
						text.append("0xff0000");
					text.append("使用等级:").append(getResRequire(ID)[0]).append("^");
    			}
    			else
    			{
    				// The hero's level plus the reduction is compared with the requirement. Hero
    				// 8, reduction 3, required 10 gives 11, so no red tag. The line reads
    				// "使用等级:10" followed by a green "(-3)".
    				if((wlbHeroPop.heroLV[0]+wlbBAG.getResRequire(AddProp_ID)[0])<getResRequire(ID)[0])//未达到等级
						text.append("0xff0000");
					text.append("使用等级:").append(getResRequire(ID)[0])
    				.append(new StringBuffer().append("0x59BF4A").append("(-").append(wlbBAG.getResRequire(AddProp_ID)[0]).append(")")).append("^");
    			}
    		}
    		else
    		{
    			if(wlbHeroPop.heroLV[0]<getResRequire(ID)[0])//未达到等级
					text.append("0xff0000");
				text.append("使用等级:").append(getResRequire(ID)[0]).append("^");
    		}
			
			// Ends the level line, whichever branch wrote it.
			text.append("\n");
    	}
    	if(getResCoolTime(ID)>0)
		{text.append("冷却时间:").append(getResCoolTime(ID)/10);
		if((getResCoolTime(ID)%10)!=0)text.append(".").append(getResCoolTime(ID)%10);
		text.append("秒\n");
		}
    	// Shows wlbBAG's property text for AddProp_ID in green, or "未鉴定" when IsProperty is false.
    	// Only the second branch adds a newline.
    	if(IsProperty)
    		text.append("0x59BF4A").append(wlbBAG.getResProperty(AddProp_ID)).append("^");
    	else
    		text.append("0x59BF4A").append("未鉴定^").append("\n");
		// With no explicit money, the table price and a quarter of it are shown. 长剑 at 200 gives
		// "单价:200" and "出售单价:50". A given money replaces the unit price, and no sell line is
		// added.
		if(money<0)
		{
	    	if(getResPrice(ID)>0&&IsPrice)
	    		{text.append("单价:").append(getResPrice(ID)).append(" \n");}
	    	if(getResPrice(ID)>0&&IsPrice)
	    		{text.append("出售单价:").append(getResSellPrice(ID)).append(" \n");}
		}else if(getResPrice(ID)>0&&IsPrice)
    		{text.append("单价:").append(money).append(" \n");}
    	// The description is appended last, and only when asked.
    	if(about)//显示介绍
    		text.append(getResAbout(ID));
		return text.toString();
	}
	/**装备属性梯度，每级提升5%再加1*/
	static final int getResLvUp(int num,int Lv)
	{
		// Each level above 1 compounds: c*5/100 + c + 1, with integer division. Base 4 goes to 5
		// at level 2 and 6 at level 3, because 5% of small values truncates to 0. Base 100 at
		// level 2 gives 106. The recursion depth is Lv-1.
		num=Math.abs(num);
		if(Lv>1){
		int c=getResLvUp(num,Lv-1);
		num=c*5/100+c+1;
		}
		return num;
	}
	/**物品名*/
	public static final String getResName(int ID)
	{
		// Uses the same pair layout as getResAbout. An ID past the names returns null.
		return ID*2>=ResAbout().length?null:ResAbout()[ID*2];
	}
    /**物品相关介绍*/
    public static final String getResAbout(int ID)
    {
    	return ID*2>=ResAbout().length?null:ResAbout()[ID*2+1];
    }
    /**物品资料表*/
    static final short[][]ResDatatemp=new short[][]
    {
		//Sort	HPMax	MPMax	AP	DEF	Critical	Dodge	ShuXing	LV	Quality	Price	Lv	Str	Int	Place	Icon	Time	CoolTime	HP	MP	Actor_ID
		// 0      1      2      3    4      5        6       7      8      9     10    11   12   13    14    15     16      17     18   19    20
		{2,0,0,4,0,0,0,0,0,0,200,1,0,0,0,42,0,0,0,0,3},//长剑 0
		{2,0,0,8,0,0,0,0,0,0,450,1,0,0,0,42,0,0,0,0,2},//长剑贰 1
		{2,0,15,0,5,5,0,0,0,0,300,1,0,0,2,16,0,0,0,0,-1},//白银戒指 2
		{2,60,0,0,5,0,0,0,0,0,300,1,0,0,1,0,0,0,0,0,-1},//轻盔甲 3
		{2,0,0,15,2,0,2,0,0,0,650,10,0,0,0,39,0,0,0,0,3},//骑士剑 4
		{2,150,0,0,0,5,7,0,0,0,800,10,0,0,3,19,0,0,0,0,2},//翡翠项链 5
		{2,80,0,0,15,0,0,0,0,0,800,10,0,0,1,3,0,0,0,0,19},//青铜盔甲 6
		{2,0,0,22,4,2,4,0,0,0,1250,10,0,0,0,39,0,0,0,0,3},//骑士剑贰 7
		{2,100,0,0,25,0,0,0,0,0,1200,10,0,0,1,3,0,0,0,0,-1},//青铜盔甲贰 8
		{2,0,60,0,0,10,0,0,0,0,700,10,0,0,2,15,0,0,0,0,-1},//蓝金戒指 9
		{2,90,25,0,8,5,0,0,0,0,1000,10,0,0,3,18,0,0,0,0,-1},//冰心项链 10
		{2,200,0,0,0,3,0,0,0,0,1400,10,0,0,3,21,0,0,0,0,-1},//生命项链 11
		{2,70,7,7,7,7,7,0,0,0,1700,10,0,0,3,31,0,0,0,0,-1},//坠月饰品 12
		{2,0,0,42,0,0,0,1,0,0,3500,10,0,0,0,41,0,0,0,0,67},//爆裂之刃 13
		{2,150,0,0,32,0,5,0,0,0,1600,20,0,0,1,6,0,0,0,0,68},//铁甲战衣 14
		{2,0,0,70,0,0,0,0,0,0,1200,20,0,0,0,42,0,0,0,0,2},//长剑叁 15
		{2,0,0,75,10,9,0,0,0,0,1800,20,0,0,0,39,0,0,0,0,2},//骑士剑叁 16
		{2,0,0,0,0,7,27,0,0,0,777,20,0,0,3,34,0,0,0,0,-1},//幸运铃铛 17
		{2,0,40,68,0,0,0,3,0,0,4000,20,0,0,0,40,0,0,0,0,68},//冰棺葬神剑 18
		{2,0,150,0,0,12,10,0,0,0,2000,20,0,0,2,16,0,0,0,0,-1},//精炼戒指 19
		{2,355,0,0,10,0,0,0,0,0,2200,20,0,0,3,29,0,0,0,0,-1},//青铜勋章 20
		{2,0,0,10,0,5,20,0,0,0,2200,25,0,0,3,33,0,0,0,0,-1},//朱红勋章 21
		{2,0,0,0,0,25,0,0,0,0,2000,25,0,0,3,20,0,0,0,0,69},//红叶胸饰 22
		{2,500,0,0,38,0,0,0,0,0,2800,25,0,0,1,1,0,0,0,0,19},//骑士铠 23
		{2,120,20,12,12,12,12,0,0,0,4000,25,0,0,3,22,0,0,0,0,2},//猫眼项链 24
		{2,0,50,88,25,0,0,7,0,0,7800,25,0,0,0,37,0,0,0,0,19},//黑曜石剑 25
		{2,700,100,0,39,0,0,0,0,0,4500,30,0,0,1,4,0,0,0,0,-1},//魔骑士铠 26
		{2,0,0,1,0,20,150,0,0,0,4600,30,0,0,0,42,0,0,0,0,19},//鬼刹剑 27
		{2,0,100,0,0,15,40,0,0,0,5000,30,0,0,2,13,0,0,0,0,-1},//龙眼戒指 28
		{2,1200,0,0,40,0,0,0,0,0,5000,30,0,0,1,2,0,0,0,0,-1},//圣光铠 29
		{2,900,0,30,0,0,0,0,0,0,4500,40,0,0,1,7,0,0,0,0,-1},//赤武士铠 30
		{2,500,50,25,25,15,25,0,0,0,9000,40,0,0,3,30,0,0,0,0,3},//狮子奖章 31
		{2,0,0,0,0,0,0,0,40,0,20000,40,0,0,3,27,0,0,0,0,19},//金币奖章 32
		{2,0,0,0,0,45,30,0,0,0,9000,40,0,0,3,28,0,0,0,0,2},//风之奖章 33
		{2,1000,120,0,40,10,0,0,0,0,10000,40,0,0,3,36,0,0,0,0,-1},//水晶别针 34
		{2,0,40,150,40,0,0,4,0,0,25000,40,0,0,0,40,0,0,0,0,68},//霜之哀伤 35
		{2,0,100,120,0,0,0,5,0,0,22000,40,0,0,0,38,0,0,0,0,62},//雷鸣魔剑 36
		{2,0,0,255,0,0,0,0,0,0,20000,50,0,0,0,39,0,0,0,0,2},//精炼金属剑 37
		{2,0,0,199,0,20,20,2,0,0,27000,50,0,0,0,41,0,0,0,0,67},//炼狱 38
		{2,0,255,0,0,70,0,0,0,0,30000,50,0,0,2,14,0,0,0,0,-1},//圣龙指环 39
		{2,3000,100,0,0,50,0,0,0,0,30000,50,0,0,3,12,0,0,0,0,68},//灵佑十字架 40
		{2,1500,0,180,0,0,0,0,0,0,30000,50,0,0,3,32,0,0,0,0,69},//金盾勋章 41
		{2,2000,0,0,200,0,0,0,0,0,28000,50,0,0,1,5,0,0,0,0,-1},//圣金铠 42
		{2,0,200,0,0,0,377,0,0,0,28000,50,0,0,3,25,0,0,0,0,-1},//占星球 43
		{2,0,0,200,0,40,0,6,0,0,31000,50,0,0,0,38,0,0,0,0,62},//霸雷裂空刃 44
		{2,0,0,0,0,0,0,8,0,0,30000,40,0,0,0,37,0,0,0,0,19},//阿修罗魔剑 45
		{1,0,0,0,0,0,0,0,0,0,200,0,0,0,-1,8,0,20,300,0,-1},//治疗药瓶 46
		{1,0,0,0,0,0,0,0,0,0,500,0,0,0,-1,9,0,20,0,200,-1},//魔力药瓶 47
		{1,0,0,0,0,0,0,0,0,0,2000,0,0,0,-1,10,0,0,3000,1000,-1},//神奇药瓶 48
		{1,0,0,0,0,0,0,0,0,0,1000,0,0,0,-1,11,0,0,0,0,-1},//魔种 49
		{1,50,0,0,0,0,0,0,0,0,4000,0,0,0,-1,24,0,0,0,0,-1},//生命之种 50
		{1,0,0,0,0,0,0,0,0,0,1,0,0,0,-1,11,0,0,0,0,-1}//魔教徽记 51
	};
	/**
	 * Returns the shared table, not a copy, so any write through it changes what every getter
	 * reads.
	 */
	private static final short[][] ResData()
    {
		return ResDatatemp;
    }
	/**所有的信息*/
    public static final int[]getAllProp(int ID)
    {
    	// Gives 20 values in column order 0 to 19; Actor_ID, column 20, is left out. A negative ID
    	// makes getResRequire return null, so the [0] index throws NullPointerException.
    	final int[]temp=new int[]
    	{   getResSort(ID),
    		getResHPMax(ID),
    		getResMPMax(ID),
    		getResAP(ID),
    		getResDEF(ID),
    		getResCritical(ID),
    		getResDodge(ID),
    		getResShuXing(ID),
    		getResLV(ID),
    		getResQuality(ID),
    		getResPrice(ID),
    		getResRequire(ID)[0],
    		getResRequire(ID)[1],
    		getResRequire(ID)[2],
    		getResPlace(ID),
    		getResIcon(ID),
    		getResTime(ID),
    		getResCoolTime(ID),
    		getResHP(ID),
    		getResMP(ID)
    	};
		return temp;
    }
    /**是否能叠加*/
    public static final boolean getIsSuperimposed(int ID)
    {
    	// Sort 2 (every equipment row here) and sort 3 never stack. Sort 1 consumables do.
    	if(getResSort(ID)==3||getResSort(ID)==2)return false;
		return true;
    }
//---------------------------数据提取系统------------------------
    /**物品分类*/
    public static final int getResSort(int ID)
    {
	    // Every getter here follows one pattern. A negative ID returns a sentinel: -1 for
	    // identifiers and prices, 0 for stat bonuses, so sums ignore it. An ID at or past the row
	    // count throws ArrayIndexOutOfBoundsException.
	    return ID<0?-1:ResData()[ID][0];	
    }
    /**生命上限属性*/
    public static final int getResHPMax(int ID)
    {
	    return ID<0?0:ResData()[ID][1];

    }
    /**魔法上限属性*/
    public static final int getResMPMax(int ID)
    {
		return ID<0?0:ResData()[ID][2];

    }
    /**恢复生命*/
    public static final int getResHP(int ID)
    {
	    return ID<0?0:ResData()[ID][18];

    }
    /**恢复魔法*/
    public static final int getResMP(int ID)
    {
		return ID<0?0:ResData()[ID][19];

    }
    /**攻击属性*/
    public static final int getResAP(int ID)
    {
		return ID<0?0:ResData()[ID][3];

    }
    /**抵抗属性*/
    public static final int getResDEF(int ID)
    {
		return ID<0?0:ResData()[ID][4];

    }
    /**暴击属性*/
    public static final int getResCritical(int ID)
    {
		return ID<0?0:ResData()[ID][5];

    }
    /**幸运属性*/
    public static final int getResDodge(int ID)
    {
		return ID<0?0:ResData()[ID][6];

    }
    /**幸运属性ID*/
    public static final int getResShuXing(int ID)
    {
		return ID<0?-1:ResData()[ID][7];

    }
    /**强化等级*/
    public static final int getResLV(int ID)
    {
		return ID<0?-1:ResData()[ID][8];

    }
    /**物品品质*/
    public static final int getResQuality(int ID)
    {
		// Every row stores 0, so table-based quality is always the first colour.
		return ID<0?-1:ResData()[ID][9];
    }
    /**单价，不大于0时不可卖*/
    public static final int getResPrice(int ID)
    {
		return ID<0?-1:ResData()[ID][10];

    }
    /**在装备图片里的图标ID*/
    public static final int getResIcon(int ID)
    {
		return ID<0?-1:ResData()[ID][15];

    }
    /**装备位置，-1为不可装备*/
    public static final int getResPlace(int ID)
    {
		return ID<0?-1:ResData()[ID][14];

    }
    /**技能的持续时间*/
    public static final int getResTime(int ID)
    {
		return ID<0?-1:ResData()[ID][16];

    }
    /**技能的冷却时间，以0.1秒为单位*/
    public static final int getResCoolTime(int ID)
    {
		return ID<0?-1:ResData()[ID][17];
    }
    /**所需等级 力量和智力*/
    public static final int[] getResRequire(int ID)
    {
		// Returns level, strength and intelligence as a new array on every call. getResProperty
		// calls it repeatedly.
		return ID<0?null:new int[]{ResData()[ID][11],ResData()[ID][12],ResData()[ID][13]};
    }
    /**Actor_ID列*/
    public static final int getResActor_ID(int ID)
    {
		return ID<0?-1:ResData()[ID][20];
    }
    /**是否可以卖*/
    public static final boolean getIsCansell(int ID)
    {
    	// Prints the price to standard output on every call.
    	System.out.println(""+getResPrice(ID));
    	// A negative ID gives price -1, so the result is false. 魔教徽记, priced 1, counts as
    	// sellable.
    	return getResPrice(ID)>0;
    }
    /**单价1/4*/
    public static final int getResSellPrice(int ID)
    {
		// Integer quarter of the unit price, so 450 gives 112 and a price of 1 gives 0.
		return ID<0?-1:ResData()[ID][10]/4;
    }
    /**价格的1/10*NUM*/
    public static final int getResSellPrice(int ID,int NUM)
    {
		// Multiplies before dividing so small prices keep precision. 200 with NUM 3 gives 600/10,
		// which is 60.
		return ID<0?-1:ResData()[ID][10]*NUM/10;
    }
    /**全价*NUM*/
    public static final int getResPrice(int ID,int NUM)
    {
		// Unit price times NUM, computed in int after the short is promoted.
		return ID<0?-1:ResData()[ID][10]*NUM;
    }
}
