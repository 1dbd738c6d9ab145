/*
 * Turns touch events into game key codes. pointerPressed stores the touch point and maps it to a
 * virtual key with printerkey, according to Game.MainState; An then sets that key through
 * Demo.game.getKeyCoder. pointerReleased applies Tai to the key stored at press time, so where the
 * finger lifts doesn't change which key is released. IsPressed tests the current touch point and
 * IsReleased tests the last release point, and DrawPointer clears any release point that wasn't
 * consumed.
 */
package wlb;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;

import main.Game;

public class wlbTouch{
	static int F_W = 80;
	static int F_H = 80;
	static int LR_W = 60;
	static int LR_H = 60;
	
	public static int Radius = 0;
	
	static int NumLock_NUM = 0;
	static byte NumType = 0;
	static boolean Is_NumF =true;
	
	static boolean IsShowCoordinates = true;
	static boolean Is_CoordinatesF =true;
	
	static int Pointer_X = 0;
	static int Pointer_Y = 50;
	
	static int Key_NUM = 0;
	
	public static int W = 100;
	public static int H = 100;
	
	static boolean ISPressed = false;
	static boolean ISpointer = false;
	
	public static boolean ISDragged = false;
	
	/**
	 * -1 means no active touch; setRect rejects it for any rectangle whose origin is 0 or more.
	 */
	static int CPX = -1;
	public static int CPY = -1;
	
	static int TaiCPX = -1;
	static int TaiCPY = -1;
	
	static int key_jineng = 0;
	
	static boolean IsPress = false;
	
	boolean NumShowLock = false;
	
	public static void NewPointer(){
		
	}
	
	public static void DrawPointer(Graphics g){
	    setReleasedRect();
	}
	
	public static void pointerKeyRun(){
		
	}
	
	public static void pointerPressed(int x, int y) {
		
		ISDragged = false;
		ISPressed = true;
	    CPX = x;
		CPY = y;
		
		Key_NUM = printerkey(x,y);
		
		An(Key_NUM);
		
		return;
	}

	public static void pointerReleased(int x, int y) {
		
		TaiCPX = x;
		TaiCPY = y;
		
		CPX = -1;
		CPY = -1;
		
		ISPressed = false;
		ISDragged = false;
		Tai(Key_NUM);
		
		Game.setFanKui(x,y);
		
		return;
	}
	
	public static void pointerDragged(int x, int y) {
		ISPressed = false;
		ISDragged = true;
		CPX = x;
		CPY = y;
	}
	
	public static int printerkey(int x,int y){
		
		switch(Game.MainState){
		case 5:
			if(setRect(x,y,0,Game.height -H, W,H)){//左下
				return -6;
			}else   if(setRect(x,y,Game.width -W, Game.height -H, W,H)){//右下
				return -7;
			}
			break;
			
		case 7:
		case 19:
		    if(Game.Skill_Box != null){
	        for(int i=0;i<Game.Skill_Box.length;i++){
	        	// This depends on pointerPressed having set CPX and CPY before printerkey runs. A
	        	// hit on a skill button returns 42 for skill key 11 or 35 for skill key 12, except
	        	// in gates 101 and 102, and returns 0 otherwise, skipping the corner checks.
	        	if(IsPressed(Game.Skill_Box[i][1],Game.Skill_Box[i][2],90,90,Game.Skill_Box[i][4])){
	        		int key=wlbHeroPop.getSkill_Key(Game.Skill_Box[i][0]);
	        		if(Game.gate != 101 && Game.gate != 102){
	        			if(key == 11){
	        				return 42;
	        			}
	        			if(key == 12){return 35;}
	        		}
	        		return 0;
	        	}
	        }   		
		    }
		    //左下
			if(setRect(x,y,0,Game.height -LR_H, LR_W,LR_H)){
				return -6;
			}else   //右下
				if(setRect(x,y,Game.width -LR_W, Game.height -LR_H, LR_W,LR_H)){
				return -7;
			}
			// Any other touch strictly inside the screen maps to -5, so in these states 0 comes
			// only from a skill button or from a point on or past the screen edge.
			if(setRect(x,y,0,0,Game.width,Game.height)){
				return -5;
			}
			break;
			
		case 13:
		case 14:
		case 17:
			{
				//居中的176x208区域
				int X = Game.width - 176 >> 1;
				// Subtraction binds before the shift. A 480x320 screen gives X = 152 and Y = 56,
				// so the bottom-left key covers 100x100 from (152, 164).
				int Y = Game.height - 208 >> 1;
				if(setRect(x,y,X + 0,Y + 208 -H, W,H)){//左下
					return -6;
				}else   if(setRect(x,y,X + 176 -W, Y + 208 -H, W,H)){//右下
					return -7;
				}
			}
			break;
			
		default:
			if(setRect(x,y,0,Game.height -H, W,H)){//左下
				return -6;
			}else   if(setRect(x,y,Game.width -W, Game.height -H, W,H)){//右下
				return -7;
			}
			break;
		}
		
		return 0;
	}
	
	
	protected void hideNotify()
	{
		Demo.game.call();
		
	}

	protected void showNotify()
	{
		Demo.game.callEnd();
		
	}
	
	
	protected static boolean setReleasedRect(){
		ISpointer = false;
		
		TaiCPX = -1;
		TaiCPY = -1;
		
		return true;
	}
	
	public static boolean IsReleased(int X,int Y,int W,int H){
		return IsReleased(X,Y,W,H ,0);
	}
	
	
	public static boolean IsReleased(int X,int Y,int W,int H,int anchor){
		int[] Anchor = wlbPaint.anchorRevise(W, H, anchor);
		X += Anchor[0];
		Y += Anchor[1];
		// A hit consumes the release point through setReleasedRect, so only the first matching
		// check per release returns true.
		if(setRect(TaiCPX,TaiCPY,X,Y,W,H)){
		   setReleasedRect();
		   return true;
		}
		return false;
	}
	
	
	
	public static boolean ISPressed(){
		return ISPressed;
	}
	
	public static boolean IsPressed(int X,int Y,int W,int H){
		return IsPressed(X,Y,W,H,0);
	}
	
	public static boolean IsPressed(int X,int Y,int W,int H,int anchor){
		
		int[] Anchor = wlbPaint.anchorRevise(W, H, anchor);
		X += Anchor[0];
		Y += Anchor[1];
		
		return setRect(CPX,CPY,X,Y,W,H);
	}
	
	//设置判断是否点中区域
	public static boolean setRect(int x,int y,int X,int Y,int W,int H){
		// Bounds are exclusive: a point on the edge, such as x == X, misses.
		if(x > X &&  x < X + W &&  y > Y &&  y < Y +H){
			return true;
		}else{
			return false;
		}
	}
	
	public static void An(int K){
	    K = Demo.game.getKeyCoder(K);
		Game.s_iKeyCode = K;
	}
	
	public static void Tai(int K){
		K = Demo.game.getKeyCoder(K);
		// If the key is still in the key buffer it is cleared from s_iKeyCode; otherwise it is
		// flagged in s_iKeyReleased.
		if((Game.s_iKeyBuffer  & K) != 0)Game.s_iKeyCode &= ~K;else Game.s_iKeyReleased |= K;	
	}

}
