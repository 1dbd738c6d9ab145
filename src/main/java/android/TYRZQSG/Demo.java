package android.TYRZQSG;

import android.api.midlet.MIDlet;
import android.view.KeyEvent;

import main.Game;
import main.GameCanvas;

/**
 * The launcher activity. The first startApp builds the game and its canvas; later calls only
 * resume. Device keys reach the canvas as the J2ME key codes that Game.getKeyCoder reads.
 */
public class Demo extends MIDlet
{
		public static Game game;
		public static Demo m_midlet;
		private GameCanvas canvas;

		public void startApp()
		{
			if(canvas != null)
			{
				game.callEnd();
				return;
			}
			// The game opens its record stores and assets through Midlet while it is built.
			Midlet = this;
			m_midlet = this;
			game = new Game();
			canvas = new GameCanvas(this);
			setContentView(canvas);
		}

		public void pauseApp()
		{
			if(game != null)
			{
				game.call();
			}
		}

		public void resumeRequest()
		{
			startApp();
		}

		public void destroyApp(boolean unconditional)
		{
			// Callers run on the render thread; finishing leads to MIDlet.onDestroy.
			runOnUiThread(new Runnable() {
				public void run() {
					finish();
				}
			});
		}

		public boolean OnKeyDown(int keyCode, KeyEvent event)
		{
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				game.gotoExit();
				return true;
			}
			int key = toJ2meKey(keyCode);
			if(key == 0)
			{
				return false;
			}
			if(event.getRepeatCount() > 0)
			{
				canvas.keyRepeated(key);
			}
			else
			{
				canvas.keyPressed(key);
			}
			return true;
		}

		public boolean OnKeyUp(int keyCode, KeyEvent event)
		{
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				return true;
			}
			int key = toJ2meKey(keyCode);
			if(key == 0)
			{
				return false;
			}
			canvas.keyReleased(key);
			return true;
		}

		/** J2ME codes: -1..-4 arrows, -5 fire, -6 left soft key, '0'..'9', '*', '#'; 0 for none. */
		private static int toJ2meKey(int keyCode)
		{
			if(keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			{
				return '0' + keyCode - KeyEvent.KEYCODE_0;
			}
			switch(keyCode)
			{
			case KeyEvent.KEYCODE_DPAD_UP:
				return -1;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				return -2;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				return -3;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				return -4;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				return -5;
			case KeyEvent.KEYCODE_MENU:
				return -6;
			case KeyEvent.KEYCODE_STAR:
				return '*';
			case KeyEvent.KEYCODE_POUND:
				return '#';
			default:
				return 0;
			}
		}
}
