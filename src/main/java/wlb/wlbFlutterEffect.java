/*
 * Drives a screen-wide particle effect of drifting leaves or flakes, all kept in static state that
 * every instance shares. InitFeather picks a sprite image, clip rectangles, a frame sequence and a
 * particle count by type, then scatters the particles at random. drawFeather is meant to be called
 * once per frame. It advances the particles through RunFeather, which respawns dead ones via
 * AddFeather and kills those that FeatherY finds off screen, then draws each live particle's
 * current frame. Calling InitFeather again replaces the effect for every caller.
 */
package wlb;

import android.api.lcdui.Image;

import king86.Common;
import king86.DAET;

import main.Game;

/**
 * <p>Description:树叶。滞空效果
 *  飘动效果添加在滞空效果中
 *  </p>
 */
public class wlbFlutterEffect {
	/**
	 * Clip rectangles {x, y, width, height} into imgFeather, indexed by a particle's Frame column.
	 */
	public static int [][] Feather_0_FramePos;
	/**
	 * Sequence of frame indexes: each value from 0 to 4 is held for nine ticks, giving a 45-tick
	 * loop.
	 */
	public static byte [] mapleLeafPos_0;
	static int Type = 0;
	static int PIAO = 0;//是否是飘动类型
	/**
	 * One row per particle, nine ints wide, with columns addressed by the Feather_* constants. It
	 * stays null until InitFeather runs, so RunFeather and drawFeather do nothing before then.
	 */
	public static int [][] FeatherDate = null;
	public static Image imgFeather = null;
	public static int Feather_ID = 0;
    public static int Feather_X = 1;
    public static int Feather_Y = 2;
    public static int Feather_SpeedX = 3;
    public static int Feather_SpeedY = 4;
    public static int Feather_Live = 5;
    public static int Feather_Type = 6;
	public static int Feather_Frame = 7;
	public static int Feather_FrameCount= 8;
    
    /*
     * 类型：
     * 0：滞空-自然-枫叶（树叶）
     * 1：飘动-自然-枫叶（树叶）
     * 2：飘动-自然-雪片
     */
    public wlbFlutterEffect(int ID){
    	InitFeather(ID);
    }
    
    static public void InitFeather(int ID){
    	Type = ID;
    	if(imgFeather!=null){
    		imgFeather=null;
    	}
    	// The image is always reloaded for the new ID, because the test just above clears any
    	// previous one.
    	if(imgFeather==null){
    		imgFeather = DAET.LoadImage("/FlutterEffect/ball_"+ ID +".png");
    	}
    	// Type 0 is the only non-drifting type and keeps ten particles. Types 1 and 2 keep five,
    	// and types 3 and 4 keep ten. Any other ID leaves the previous tables and particles in
    	// place.
    	if(Type==0){
    		PIAO = 0;
	    	int [][] temp = 
	    	{{0,0,11,11},
	    	{11,0,11,11},
	    	{22,0,11,11},
	    	{33,0,11,11},
	    	{22,0,11,11},
	    	{11,0,11,11}};
			Feather_0_FramePos = temp;
			
			byte [] mapleLeafPos = {0,0,0,0,0,0,0,0,0,
	                1,1,1,1,1,1,1,1,1,
	                2,2,2,2,2,2,2,2,2,
	                3,3,3,3,3,3,3,3,3,
	                4,4,4,4,4,4,4,4,4};
			mapleLeafPos_0 = mapleLeafPos;
			FeatherDate = new int[10][9];
    	}else if(Type==1){//自制每次恢复原位后重新随机个方向。
    		PIAO = 1;
	    	int [][] temp = 
	    	{{0,0,12,11},
	    	{12,0,8,6},
	    	{0,0,12,11},
	    	{12,0,8,6},
	    	{0,0,12,11},
	    	{12,0,8,6}};
			Feather_0_FramePos = temp;
				
			byte [] mapleLeafPos = {0,0,0,0,0,0,0,0,0,
	                1,1,1,1,1,1,1,1,1,
	                2,2,2,2,2,2,2,2,2,
	                3,3,3,3,3,3,3,3,3,
	                4,4,4,4,4,4,4,4,4,
	                };
			mapleLeafPos_0 = mapleLeafPos;
			FeatherDate = new int[5][9];
    	}else if(Type==2){//自制每次恢复原位后重新随机个方向。
    		PIAO = 1;
	    	int [][] temp = 
	    	{{0,0,13,19},
	    	{0,0,13,19},
	    	{0,0,13,19},
	    	{0,0,13,19},
	    	{0,0,13,19},
	    	{0,0,13,19}};
			Feather_0_FramePos = temp;
				
			byte [] mapleLeafPos = {0,0,0,0,0,0,0,0,0,
	                1,1,1,1,1,1,1,1,1,
	                2,2,2,2,2,2,2,2,2,
	                3,3,3,3,3,3,3,3,3,
	                4,4,4,4,4,4,4,4,4,
	                };
			mapleLeafPos_0 = mapleLeafPos;
			FeatherDate = new int[5][9];
    	}else if(Type==3){//自制每次恢复原位后重新随机个方向。
    		PIAO = 1;
	    	int [][] temp = 
	    	{{0,0,14,20},
	    	{0,20,14,8},
	    	{0,0,14,20},
	    	{0,20,14,8},
	    	{0,0,14,20},
	    	{0,20,14,8}};
			Feather_0_FramePos = temp;
				
			byte [] mapleLeafPos = {0,0,0,0,0,0,0,0,0,
	                1,1,1,1,1,1,1,1,1,
	                2,2,2,2,2,2,2,2,2,
	                3,3,3,3,3,3,3,3,3,
	                4,4,4,4,4,4,4,4,4,
	                };
			mapleLeafPos_0 = mapleLeafPos;
			FeatherDate = new int[10][9];
    	}else if(Type==4){//自制每次恢复原位后重新随机个方向。
    		PIAO = 1;
	    	int [][] temp = 
	    	{{0,0,8,8},
	    	{8,0,5,5},
	    	{0,0,8,8},
	    	{8,0,5,5},
	    	{0,0,8,8},
	    	{8,0,5,5}};
			Feather_0_FramePos = temp;
				
			byte [] mapleLeafPos = {0,0,0,0,0,0,0,0,0,
	                1,1,1,1,1,1,1,1,1,
	                2,2,2,2,2,2,2,2,2,
	                3,3,3,3,3,3,3,3,3,
	                4,4,4,4,4,4,4,4,4,
	                };
			mapleLeafPos_0 = mapleLeafPos;
			FeatherDate = new int[10][9];
    	}
    	// Frame counters start at random values so the particles don't animate in step.
    	if(FeatherDate!=null){
    		for (int i=0;i<FeatherDate.length;i++){
    			FeatherDate[i][Feather_Live]=1;
        		FeatherDate[i][Feather_X]= Common.getRandom(Game.width-10)+5;
        		FeatherDate[i][Feather_Y]= Common.getRandom(Game.height);
        		FeatherDate[i][Feather_SpeedX]= Common.getRandomZF(3);
        		FeatherDate[i][Feather_SpeedY]= Common.getRandom(2)+2;
        		FeatherDate[i][Feather_ID]= Common.getRandom(2);
        		FeatherDate[i][Feather_Type]= 2;	
        		FeatherDate[i][Feather_FrameCount]= Common.getRandom(mapleLeafPos_0.length);
        		FeatherDate[i][Feather_Frame]= Common.getRandom(Feather_0_FramePos.length);
    		}
    	}
    }
    
    /**
     * Only revives a dead particle. Drifting types restart at the top edge (Y = 0), while type 0
     * reappears anywhere on screen, and both restart their animation at frame 0.
     */
    public static void AddFeather(int i){
    	if(FeatherDate[i][Feather_Live]==0){
    		FeatherDate[i][Feather_Live]=1;
    		if(PIAO==0){
	    		FeatherDate[i][Feather_X]= Common.getRandom(Game.width-10)+5;
	    		FeatherDate[i][Feather_Y]= Common.getRandom(Game.height);
	    		FeatherDate[i][Feather_SpeedX]= Common.getRandomZF(3);
	    		FeatherDate[i][Feather_SpeedY]= Common.getRandom(2)+2;
	    		FeatherDate[i][Feather_ID]= Common.getRandom(2);
	    		FeatherDate[i][Feather_Type]= 2;	
	    		FeatherDate[i][Feather_FrameCount]= 0;
	    		FeatherDate[i][Feather_Frame]= 0;
    		}
    		if(PIAO==1){
	    		FeatherDate[i][Feather_X]= Common.getRandom(Game.width-10)+5;
	    		FeatherDate[i][Feather_Y]= 0;
	    		FeatherDate[i][Feather_SpeedX]= Common.getRandomZF(3);
	    		FeatherDate[i][Feather_SpeedY]= Common.getRandom(2)+2;
	    		FeatherDate[i][Feather_ID]= Common.getRandom(2);
	    		FeatherDate[i][Feather_Type]= 2;	
	    		FeatherDate[i][Feather_FrameCount]= 0;
	    		FeatherDate[i][Feather_Frame]= 0;
    		}
        }
    }
    
    /**
     * True while the particle lies inside the screen, edges included: with a width of 240, X = 240
     * is inside and X = 241 is not.
     */
    public static boolean FeatherY(int i){
    	return (FeatherDate[i][Feather_Y]>=0) && (FeatherDate[i][Feather_X]>=0)
    	&& (FeatherDate[i][Feather_X]<=Game.width) && (FeatherDate[i][Feather_Y]<=Game.height);
    }
    
    public static void RunFeather(){//处理粒子数据
    	if(FeatherDate!=null){
	    	for (int i=0;i<FeatherDate.length;i++){
	    		AddFeather(i);
	    		if (FeatherDate[i][Feather_Live] == 1){
	    			// The bounds test runs before the move. A particle that steps off screen is
	    			// still drawn that frame, is marked dead on the next tick, and is respawned on
	    			// the tick after that.
	    			if(!FeatherY(i)){
    					FeatherDate[i][Feather_Live] = 0;
    				}
	    			if(PIAO==1){
		    			// For drifting types, only particles whose ID column is 0 or 1 animate;
		    			// the others keep their frame.
		    			if ((FeatherDate[i][Feather_ID] == 0) || (FeatherDate[i][Feather_ID] == 1)){
		    				// The counter runs from 0 to 44 and then wraps: at 44 it resets to 0,
		    				// and a counter of 9 maps to frame 1.
		    				if ((FeatherDate[i][Feather_FrameCount]>=0) 
		    						&& (FeatherDate[i][Feather_FrameCount] < (mapleLeafPos_0.length-1)))  {
			    				FeatherDate[i][Feather_FrameCount]++;
			    			} else {
			    				FeatherDate[i][Feather_FrameCount]=0;
			    			}
			    			FeatherDate[i][Feather_Frame]= mapleLeafPos_0[FeatherDate[i][Feather_FrameCount]];
		    			}
		    			FeatherDate[i][Feather_X] +=FeatherDate[i][Feather_SpeedX];
		    			FeatherDate[i][Feather_Y] +=FeatherDate[i][Feather_SpeedY];
	    			}else if(PIAO==0){
    					if ((FeatherDate[i][Feather_FrameCount]>=0) 
	    						&& (FeatherDate[i][Feather_FrameCount] < (mapleLeafPos_0.length-1))) {
		    				FeatherDate[i][Feather_FrameCount]++;
		    			} else {
		    				FeatherDate[i][Feather_FrameCount]=0;
		    			}
		    			FeatherDate[i][Feather_Frame]= mapleLeafPos_0[FeatherDate[i][Feather_FrameCount]];
		    			FeatherDate[i][Feather_X] +=FeatherDate[i][Feather_SpeedX];
		    			// Type 0 moves upward by subtracting SpeedY, the opposite direction to the
		    			// drifting types.
		    			FeatherDate[i][Feather_Y] -=FeatherDate[i][Feather_SpeedY];
	    			}
	    		}
	    	}
    	}
    }
    
    /**
     * Each call advances the simulation one tick before drawing, so the drawing rate sets the
     * animation speed.
     */
    public static void drawFeather(){
    	RunFeather();
    	if(FeatherDate!=null){
	    	for (int i=0;i<FeatherDate.length;i++){
	    		if (FeatherDate[i][Feather_Live]==1){
	    			if(imgFeather!=null){
	    				wlbPaint.drawClipImage(Game.g2, imgFeather, FeatherDate[i][Feather_X], 
		  	    				FeatherDate[i][Feather_Y], Feather_0_FramePos[FeatherDate[i][Feather_Frame]],3);
	    			}
	    		}
	    	}
    	}
    }

}
