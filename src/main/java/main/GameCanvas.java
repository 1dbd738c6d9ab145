/*
 * An Android canvas that draws the game into an off-screen image at game resolution and then
 * scales it to the screen, while turning key and touch input into shared Game state. Keys set bits
 * in Game.s_iKeyCode; each paint compares them with the previous frame's buffer to find the newly
 * pressed bits, then clears short presses. Touch coordinates are scaled from screen to game size
 * and passed to wlbTouch; in state 37 drags are tracked from the press point, and a quick release
 * leaves a fling velocity. While Game.s_bGAME_PAUSED is set, a pause screen replaces the game's
 * paint.
 */
package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import android.api.lcdui.MainCanvas;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Display;
import android.view.MotionEvent;

import king86.DAET;
import king86.PAINT;

import wlb.wlbPaint;
import wlb.wlbTouch;

public class GameCanvas extends MainCanvas implements Runnable{
	/**
	 * Holds the digit characters, '*', '#' and 500.
	 */
	int NumKey[] ={'0','1','2','3','4','5','6','7','8','9','*','#',500};
	
	boolean NumShowLock=false;
	int NumLock_NUM=0;
	boolean NumLock=false;
	int NumLock_X=0;
	int NumLock_Y=0;
	int NumLock_W=36;
	int NumLock_H=36;
	public int NumKey_Pointer=-1;
	Image ImgNumKey[];
	Image ImgPointer[];
	public Display display;
	/**
	 * All drawing goes into this image; Game.g2 is its Graphics, and it is set up in the
	 * constructor before any paint.
	 */
	public static Image BufferImage;
	public static Context s_context;
	/**
	 * A flag is true while its direction is not held: keyPressed clears it and keyReleased sets it
	 * again.
	 */
	public static boolean IsFTai = true;// Fire Tai
	public static boolean IsLTai = true;// Left Tai
	public static boolean IsRTai = true;// Right Tai
	public static boolean IsUTai = true;// Up Tai
	public static boolean IsDTai = true;// Down Tai
	public GameCanvas(Context context) {    	
    	super(context);  	
    	s_context=context;
 
		creatBufferImage(Game.width,Game.height);
    	setFocusable(true); 
	}

	void creatBufferImage(int w,int h) {
		BufferImage = Image.createImage(w, h);
		Game.g2 = BufferImage.getGraphics();
	}
	@Override
	public void hideNotify() {
		
		// Resetting the flags on hide means no direction stays held while the canvas is hidden.
		initTai();
		Demo.game.call();
	}

	@Override
	protected void showNotify() {
		
		Demo.game.callEnd();
		
	}


	@Override
	protected void paint(Graphics g) {	
		// Only bits that are set now but were not set last frame count as used; for example, a
		// buffer of 0x10 and a code of 0x30 give 0x20.
		Game.s_iKeyUsed = ~Game.s_iKeyBuffer&Game.s_iKeyCode;
		Game.s_iKeyBuffer = Game.s_iKeyCode;			
		
		wlbTouch.pointerKeyRun();
		if(!DrawPAUSED(Game.g2)){
		
		Demo.game.paint(Game.g2);
		}
		wlbTouch.DrawPointer(Game.g2);
		// 手动按键信息清除
		if(Game.s_iKeyReleased!=0)   
			Game.s_iKeyCode=0;
		Game.s_iKeyReleased = 0;
		SetBuf(BufferImage.mBitmap);
		
    }	
		
	public boolean DrawPAUSED(Graphics g){
		// The first paused frame only loads the background, the second draws it and loads the
		// pause image, and later frames draw both.
		if(Game.s_bGAME_PAUSED){ 
		PAINT.clearRect(g, 0);
		if(imgPause_back==null){
			imgPause_back=DAET.LoadImage("/UI/RightMenu/ui0.png");
		}else
			if(imgPause==null){
			wlbPaint.drawImageFull(g, imgPause_back, Game.width/2, Game.height/2, 3);
			imgPause=DAET.LoadImage("/Pause.png");
		}else{
			wlbPaint.drawImageFull(g, imgPause_back, Game.width/2, Game.height/2, 3);
			wlbPaint.drawImageFull(g, imgPause, Game.width/2, Game.height/2, 3);	
		}	
		
		// A release anywhere on the screen unpauses; states 7, 35 and 38 also call gotoGo321 and
		// play sound 1, and others play sound 0.
		if(wlbTouch.IsReleased(0,0,Game.width,Game.height)){
		Game.s_bGAME_PAUSED=false;
		if(Game.MainState==7
			 ||Game.MainState==35 
			 ||Game.MainState==38){
			Game.gotoGo321();
			Game.PlaySound(1);
		}
		else{
			Game.PlaySound(0);
		}
			
			
		}
		
    	// 手动按键信息清除
    	if(Game.s_iKeyReleased!=0)   
			Game.s_iKeyCode=0;
		Game.s_iKeyReleased = 0;
		// Returning true makes paint skip the game's own drawing for this frame.
		return true;
		}
    	return false;
		}
	 Image imgPause;
	 Image imgPause_back;
	public static void initTai() {
		IsFTai = true;
		IsLTai = true;
		IsRTai = true;
		IsUTai = true;
		IsDTai = true;
	}
	@Override
	public void keyPressed(int keyCode) {
		// Presses are ignored while s_iKeyDelay is positive; each direction is matched on two
		// mapped codes.
		if(Game.s_iKeyDelay<=0){
			keyCode=Demo.game.getKeyCoder(keyCode);
			if (keyCode == 4112 || keyCode == 16) {
				IsLTai = false;
			}
			if (keyCode == 8256 || keyCode == 64) {
				IsRTai = false;
			}
			if (keyCode == 1028 || keyCode == 4) {
				IsUTai = false;
			}
			if (keyCode == 2304 || keyCode == 256) {
				IsDTai = false;
			}
			if (keyCode == 16416 || keyCode == 32) {
				IsFTai = false;
			}
			// The new code replaces the whole key state rather than adding a bit to it.
			Game.s_iKeyCode = keyCode;
		}
			
	}

	@Override
	public void keyReleased(int keyCode) {
		keyCode=Demo.game.getKeyCoder(keyCode);
		if (keyCode == 4112 || keyCode == 16) {
			IsLTai = true;
		}
		if (keyCode == 8256 || keyCode == 64) {
			IsRTai = true;
		}
		if (keyCode == 1028 || keyCode == 4) {
			IsUTai = true;
		}
		if (keyCode == 2304 || keyCode == 256) {
			IsDTai = true;
		}
		if (keyCode == 16416 || keyCode == 32) {
			IsFTai = true;
		}		
		 // If the last paint already saw the key, its bit is removed now; otherwise the release is
		 // only recorded, so the next paint still sees the press once and then clears it.
		 if((Game.s_iKeyBuffer&keyCode)!=0)Game.s_iKeyCode = Game.s_iKeyCode&~keyCode;
		 else Game.s_iKeyReleased=Game.s_iKeyReleased|keyCode;	
	}	

	public void keyRepeated(int keyCode){
		if(Game.s_iKeyDelay<=0){
			keyCode=Demo.game.getKeyCoder(keyCode);
			Game.s_iKeyCode = keyCode;	
		}
	}
	
	public int [] NumKey_ID;
	public int [][] NumKey_coordinates;
	public int Radius=0;
    protected void pointerPressed(int x, int y)
	{
    	// A new press stops any fling that is still running.
    	Game.moveVX=0;
    	Game.moveVY=0;
		wlbTouch.pointerPressed(x, y);
		pointerMove(x, y);		
	}
    protected void pointerReleased(int x, int y)
    {
		System.out.println("\u62ac\u8d77x = "+x);
    	System.out.println("\u62ac\u8d77y = "+y);
    	
    	wlbTouch.pointerReleased(x, y);	
    	pointerMoveEnd();
		// Clearing the drag and setting MoveTouchEnd stops pointerDragged from updating the move
		// deltas.
		Game.moveX0 =0;
		Game.moveY0 =0;
		Game.moveX1 = 0;
		Game.moveY1 =0;
		Game.MoveTouchEnd =true;
		//移动结束
		Game.IsGunDong=false;

    }

    protected void pointerDragged(int x, int y){

    	wlbTouch.pointerDragged(x, y);
    
    	wlbTouch.ISDragged=true;
		if(!Game.MoveTouchEnd){
      	Game.moveX1=x;
      	Game.moveY1=y;
      	// Deltas are measured from the press point; for example, a press at (100,300) dragged to
      	// (130,280) gives moveX 30 and moveY -20.
      	Game.moveX = Game.moveX1-Game.moveX0;
      	Game.moveY = Game.moveY1-Game.moveY0;
		}
	}
    
    @Override
    protected void pointerPressed(float x, float y)
	{  	
    	this.pointerPressed((int)x, (int)y);	    	
	}
    @Override
    protected void pointerReleased(float x, float y){
    	this.pointerReleased((int)x, (int)y);
    }
    @Override
    protected void pointerDragged(float x, float y){
    	this.pointerDragged((int)x, (int)y);
    }
    
    @Override
	 protected boolean OnTouchEvent(MotionEvent event) {
	     
	    // 得到touch事件的次数
	    event.getPointerCount();
	  
	    // Masking with 255 drops the pointer-index bits, and %5 maps a second finger's down (5)
	    // and up (6) onto down (0) and up (1), using the first pointer's coordinates.
	    final int action=( event.getAction() &255 ) %5;
	
	    switch( action )
	    {
	        //释放
	        case MotionEvent.ACTION_UP:
	        {
	            float X = event.getX();//touch抬起处首点x坐标
	            float Y = event.getY();//touch抬起处首点y坐标
	            // Screen pixels are scaled to game coordinates; for example, with a game width of
	            // 480 and a screen width of 960, x 300 becomes 150.
	            pointerReleased(Game.width*X/ScreenW, Game.height*Y/ScreenH);
	            break;
	        }
	        //拖动
	        case MotionEvent.ACTION_MOVE:
	        {
	            float X = event.getX();//touch拖动处首点x坐标  
	            float Y = event.getY();//touch拖动处首点y坐标   
	            pointerDragged(Game.width*X/ScreenW, Game.height*Y/ScreenH);
	            break;
	        }
	        case MotionEvent.ACTION_DOWN:
	        {
	            float X = event.getX();
	            float Y = event.getY();
	            pointerPressed(Game.width*X/ScreenW, Game.height*Y/ScreenH);
	            break;
	        }
	        default:
	            break;
	    }
	
	    return true;
	}
    @Override
    protected boolean  DrawGame(final Canvas canvas, final Paint mPaint) {

		// A scaled copy of the whole buffer is created on every draw.
		Bitmap mBitmap = Bitmap.createScaledBitmap(BufferImage.mBitmap, ScreenW,
	   		  ScreenH, true);//缩放到屏幕宽高
  		     //从(0, 0)点开始绘制
		  
		canvas.drawBitmap(mBitmap, 0, 0, mPaint); 
    	
    	return true;
    }   
    
    void pointerMove(int x,int y){
    	
    	boolean IsOpen=false;
    	switch(Game.MainState){
    	case 37 :
    		// Drag tracking starts only in state 37, for presses with x in 0..480 and y in
    		// 230..720.
    		if(x>=0&&y>=230&&x<=480&&y<=720){
    			IsOpen=true;
    		}
    		else{
    			IsOpen=false;
    		}break;
    	default : break;
    	}
    	System.out.println("--------------------pointerMove ="+IsOpen);
    	if(IsOpen){
    		 Game.moveX = 0;
       	  Game.moveY = 0;
       	  Game.moveX0 =x;
       	  Game.moveY0 = y;
       	  Game.moveX1 =x;
       	  Game.moveY1 = y;
       	  Game.MoveTouchEnd = false;
     	 Game.PointDownTime = System.currentTimeMillis();
    	}
    	
    }
    private void pointerMoveEnd(){
 
 	// A release within 500 ms turns the last drag delta into velocity, with the scale 100 - ms/5
 	// (200 ms gives 60); slower releases leave the velocity at the zero set on press.
 	long SubTime=System.currentTimeMillis()-Game.PointDownTime;
     	if(SubTime<=500){
     	
    //初速度比例
   int BIT=(int) (100-SubTime/5);
   Game.moveVBit=BIT;
     	Game.moveVX = Game.moveX;
     	Game.moveVY = Game.moveY;
 	   }
    }
	    }
