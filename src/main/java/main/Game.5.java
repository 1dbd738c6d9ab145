package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;
import java.util.Vector;

import king86.Common;
import king86.Control;

import wlb.Bag.wlbBAG;
import wlb.wlbFlutterEffect;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbproperty;

import cyvedor.Graphics_B;

// Rain effect, floating words above the hero, loot and money words, and the little gate menu drawing.
public class Game extends Variable implements Control {
    // UI image tables for the little gate menu screen.
    static Image[] img_LittleGateMenu;
    static Image[] img_LittleGateMenuUI;
    public static boolean IsPassABarrier = false;
    public static boolean IsPassABarrier1 = false;
    public static boolean IsPassABarrier2 = false;
    public static int GateMenu_Index = 0;
    // Outer screen size used by the game renderer.
    public static int width;
    public static int height;
    // 人物头上文字列表
    public static Vector V_HeroWord;
    // 掉落物列表
    public static Vector V_Loot;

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
		public Loot(int X, int Y, int res_id, int lv, int num, int quality, int addition) {   
			x = X; y = Y; 
			res_ID = res_id; LV = lv; NUM= num; Quality = quality; Addition = addition;         //赋值
			Type = 0; Type0_Y = y - 20;                   //赋值默认值
		}          	  
    }
    
    
    //雨的模板
    int rain[] = null;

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
   
	public static headActor GateMenuJianBian, LittleGateGuanQuan;
	static headActor[] LittleGate_XingXing_Liang;//第关犬模式上面的小闪闪亮点
	public static int NUMQQQ = 0;
	public static boolean IsBreak = false;
	static int[][] MoneyWord;//需要显示的文字
	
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
}
