package android.TYRZQSG;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start command (see README): runs the game as Android would, lets its own render thread
 * play for a few seconds and writes the current frame to target/frame.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartGame.Surface.class)
public class StartGame {

	/** The last whole frame, taken when the render thread posts it to the surface. */
	static volatile Bitmap frame;

	/** The host's surface: the render thread locks a canvas on it and posts each frame. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(Bitmap.createBitmap(GameCanvas.ScreenW, GameCanvas.ScreenH, Bitmap.Config.ARGB_8888));
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frame = GameCanvas.BufferImage.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		@Override
		public FakeSurfaceHolder getFakeSurfaceHolder() {
			return holder;
		}
	}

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
		try (FileOutputStream out = new FileOutputStream("target/frame.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
