package android.TYRZQSG;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the game as Android would, lets its own render thread
 * play for a few seconds and writes the current frame to target/frame.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void run() throws Exception {
		Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
		SurfaceView view = (SurfaceView) shadowOf(demo).getContentView();
		// The host's part: a device sends these once the surface exists.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
			callback.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
		}
		Thread.sleep(Long.getLong("seconds", 5) * 1000);
		Bitmap frame = GameCanvas.BufferImage.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
		try (FileOutputStream out = new FileOutputStream("target/frame.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
