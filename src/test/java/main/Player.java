package main;

import static org.robolectric.Shadows.shadowOf;

import android.TYRZQSG.Demo;
import android.api.lcdui.MainCanvas;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts Demo under Robolectric and plays it as the render thread and a finger
 * would, one frame of the game's own paint at a time. Touches are given in the game's 480x800
 * logical coordinates and reach the canvas in view pixels.
 */
public class Player {
	public final ActivityController<Demo> controller;
	public final GameCanvas canvas;

	public Player() {
		// A new process starts from the logo with no progress in memory; in one JVM the game's
		// statics survive, so those two come back first.
		Game.MainState = 1;
		Game.LittleGate_Data = null;
		controller = Robolectric.buildActivity(Demo.class).setup();
		canvas = (GameCanvas) shadowOf(controller.get()).getContentView();
		// What surfaceCreated does, without starting the render thread.
		MainCanvas.ScreenW = canvas.getWidth();
		MainCanvas.ScreenH = canvas.getHeight();
	}

	/** Starts the game and plays it to the title screen. */
	public static Player title() {
		Player player = new Player();
		org.junit.Assert.assertTrue(player.until(5, 30));
		player.frames(10);
		return player;
	}

	public void frame() {
		canvas.paint(Game.g2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Plays frames until the game reaches the state; false if it does not within max frames. */
	public boolean until(int state, int max) {
		for (int i = 0; i < max && Game.MainState != state; i++) {
			frame();
		}
		return Game.MainState == state;
	}

	/** Taps the point while the game stays in the state, as on pages that wait for a tap. */
	public boolean tapWhile(int state, int x, int y, int max) {
		for (int i = 0; i < max && Game.MainState == state; i++) {
			tap(x, y);
		}
		return Game.MainState != state;
	}

	public void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(int x, int y) {
		press(x, y);
		frame();
		release(x, y);
		frame();
	}

	/** A finger pressed at the first point, moved to the second over some frames, lifted. */
	public void drag(int x0, int y0, int x1, int y1) {
		press(x0, y0);
		frame();
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
			frame();
		}
		release(x1, y1);
		frame();
	}

	/** Writes the current frame to target/name.png (real pixels need @GraphicsMode(NATIVE)). */
	public void shot(String name) throws java.io.IOException {
		try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
			GameCanvas.BufferImage.getBitmap().copy(android.graphics.Bitmap.Config.ARGB_8888, false)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void touch(int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action,
				(x + 0.5f) * MainCanvas.ScreenW / Game.width, (y + 0.5f) * MainCanvas.ScreenH / Game.height, 0);
		canvas.onTouchEvent(event);
		event.recycle();
	}
}
