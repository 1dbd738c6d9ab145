package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.api.lcdui.MainCanvas;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The surface's life as the host drives it; a class of its own, as leaving pauses the game. */
@RunWith(RobolectricTestRunner.class)
public class SurfaceTest {

	/** What the host does when the app goes to the background and comes back. */
	@Test
	public void theRenderThreadEndsWithTheSurfaceAndStartsAgainWithTheNext() throws Exception {
		Player player = Player.title();
		SurfaceHolder holder = player.canvas.getHolder();
		player.canvas.surfaceCreated(holder);
		player.canvas.surfaceDestroyed(holder);
		assertFalse(rendering());
		player.canvas.surfaceCreated(holder);
		for (int i = 0; i < 100 && !rendering(); i++) {
			Thread.sleep(10);
		}
		assertTrue(rendering());
		player.canvas.surfaceDestroyed(holder);
	}

	static boolean rendering() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement call : thread.getStackTrace()) {
				if (call.getClassName().equals(MainCanvas.class.getName()) && call.getMethodName().equals("run")) {
					return true;
				}
			}
		}
		return false;
	}
}
