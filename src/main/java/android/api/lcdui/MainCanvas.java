/*
 * A SurfaceView that runs a render thread while its surface exists and forwards drawing and touch
 * input to subclass hooks. surfaceCreated records the screen size and starts the thread.
 * surfaceChanged calls showNotify, and surfaceDestroyed calls hideNotify, then stops the thread by
 * clearing running and joining it. Each pass of run locks the surface canvas, calls paint with the
 * shared Graphics and then DrawGame with the raw canvas, posts the frame, and waits out the rest
 * of a 75 ms slot. Content-view switching and asset access go through the static MIDlet.Midlet.
 */
package android.api.lcdui;

import android.api.midlet.MIDlet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class MainCanvas extends SurfaceView implements SurfaceHolder.Callback, Runnable,SensorEventListener
{
	private SurfaceHolder sfh;
	private Canvas canvas;
	private Thread th;
	/**
	 * Built from the first locked canvas in draw and reused for every later frame.
	 */
	Graphics	G;
	private static Bitmap BufBitmap;
	/**
	 * Taken from the view size in surfaceCreated, so both are zero until a surface first exists.
	 */
	public static int ScreenW,ScreenH;
	private Paint paint; //画笔
	/**
	 * Written on the UI thread and read by the render thread; volatile makes the stop visible so
	 * run's loop ends and join returns.
	 */
	private volatile boolean running;
	public static final int P_KEY_DOWN = 0;
	public static final int P_KEY_UP = 1;
	public static final int P_KEY_MOVE = 2;

	public MainCanvas(Context context) {
		super(context);
		// Created here but started only in surfaceCreated, once a surface can be locked.
		th = new Thread(this);
		sfh = this.getHolder();
		this.sfh.addCallback(this);
		this.paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		setKeepScreenOn(true);
		setFocusable(true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
		// Re-installs this view as the activity's content, so MIDlet.Midlet must be non-null by
		// now.
		MIDlet.Midlet.setContentView(this);
	}
	
	@Override
	protected void onSizeChanged(int w,int h,int oldw,int oldh) {
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
		MIDlet.Midlet.setContentView(this);
	}	
	

	public void surfaceCreated(SurfaceHolder holder) {
		ScreenW = this.getWidth();
		ScreenH = this.getHeight();
		
		// a new render thread is started when the previous one has ended
		running = true;
		if (th.getState()==Thread.State.TERMINATED) {
			th = new Thread(this);
		}
		// A thread can be started only once, so start is called only in NEW state; a still-running
		// thread is left alone instead of throwing IllegalThreadStateException.
		if (th.getState()==Thread.State.NEW) {
			th.start();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		showNotify();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		this.hideNotify();
		running = false;
		try {
			// Blocks the UI thread until the current frame finishes, so no frame locks the surface
			// after it is destroyed.
			th.join();
		} catch (InterruptedException e) {
			// Restores the interrupt flag that the catch cleared.
			Thread.currentThread().interrupt();
		}
	}
	public static void SetBuf(Bitmap buf)
	{
		BufBitmap = buf;
	}
	private void draw() {
		canvas = null;
		try {
			canvas = sfh.lockCanvas();
			if(G == null)
			{
				G = new Graphics(canvas);
			}
			this.paint(G);
			// DrawGame runs after paint, so its output lands on top of whatever paint drew.
			this.DrawGame(canvas, paint);
			// Exceptions from drawing are logged here so the render loop keeps going.
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				// lockCanvas returns null when the surface is not ready, and only a locked canvas
				// may be posted.
				sfh.unlockCanvasAndPost(canvas);
			}
		}
	}
	
	public static DataInputStream GetDataInputStream(String dest)
	{
		DataInputStream Result = null;
		try 
		{
			// The caller must close the returned stream and must handle a null result, which
			// signals failure.
			Result = new	DataInputStream(MIDlet.Midlet.getAssets().open(dest));
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			Result = null;
		}
		return Result;
	}
	public void run() 
	{
		while (running) 
		{
			try
			{
				long Time = System.currentTimeMillis();
				draw();
				long Elapsed;

	            // Spins until 75 ms have passed since the frame began: a 20 ms draw yields for
	            // about 55 ms, and a 90 ms draw exits after one yield. An elapsed time of 0 or
	            // less also ends the wait at once.
	            do
	            {
	                Thread.yield();
	                Elapsed = System.currentTimeMillis() - Time;
	            }
	            while (Elapsed < 75 && Elapsed > 0);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A failed frame is logged and the loop continues until running is cleared.
				continue;
			}
		}
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		this.OnTouchEvent(event);
		// Returns true whatever the subclass returns, so this view consumes every touch event.
		return true;
	}
	
	public void onSensorChanged(SensorEvent event) {
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	protected abstract boolean OnTouchEvent(MotionEvent event);
	protected abstract boolean DrawGame(Canvas canvas, Paint paint);
	
    protected abstract void paint(Graphics g);

    protected abstract void keyPressed(int key);

    protected abstract void keyReleased(int key);

    protected abstract void pointerDragged(float x, float y);

    protected abstract void pointerPressed(float x, float y);

    protected abstract void pointerReleased(float x, float y);

    protected abstract void showNotify();

    protected abstract void hideNotify();
}
