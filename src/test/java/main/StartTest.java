/*
 * Follows the start-up: state 1 (logo) moves to 6 after one frame and then to the title (5). A
 * copied frame proves the title draws something other than the loading frame.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startsThroughLogoAndLoadingToTitle() {
		Player player = new Player();
		assertEquals(1, Game.MainState);
		player.frame();
		assertEquals(6, Game.MainState);
		player.frame();
		// Captures the frame drawn two frames in, while the game is between the logo and the
		// title.
		Bitmap loading = frame();
		assertTrue(player.until(5, 20));
		player.frames(10);
		assertEquals(5, Game.MainState);
		assertFalse(frame().sameAs(loading));
	}

	/**
	 * Copies the buffer, so later paints into GameCanvas.BufferImage cannot change the captured
	 * frame.
	 */
	private static Bitmap frame() {
		return GameCanvas.BufferImage.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
	}
}
