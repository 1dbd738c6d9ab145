/*
 * Activity base that maps the Android lifecycle onto MIDP-style hooks. onCreate and onResume call
 * startApp, onPause calls pauseApp, and key events go to OnKeyDown and OnKeyUp. Lifecycle calls
 * are also forwarded to A5Lib, and a challenge delegate is registered when A5Lib asks for one.
 * onDestroy and notifyDestroyed end the process with System.exit. The static Midlet is the shared
 * activity handle that MainCanvas uses.
 */
package android.api.midlet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.community.A5ChallengeDelegate;

public abstract class MIDlet extends Activity
{
		/**
		 * Nothing in this class assigns it, yet MainCanvas's focus and size callbacks and
		 * GetDataInputStream dereference it, so it must be set before those run.
		 */
		public static MIDlet Midlet = null;

		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
			        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Android accepts window features only before content is set, so this call comes
			// before startApp.
			requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawable(null);
			// Android calls onResume after onCreate, so startApp runs twice on launch and must
			// tolerate repeated calls.
			this.startApp();
			
			A5Lib.onCreate(this);
			if(A5Lib.A5Community.needsChallengeSystem())
			{
				A5Lib.A5Community.setChallengeDelegate(new A5ChallengeDelegate(){
					@Override
					public void challenge() {
						
					}
				});
			}
		}
		
		public void onConfigurationChanged(Configuration newConfig) 
		{
			try
			 {
				 super.onConfigurationChanged(newConfig);
				  // Only logs the new orientation; any exception here is swallowed.
				  if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
				  {
					  Log.v("AppConfig", "onConfigurationChanged_ORIENTATION_LANDSCAPE");
				  }
				  else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
				  {
					  Log.v("AppConfig", "onConfigurationChanged_ORIENTATION_PORTRAIT");
				  }
			   }
			 catch(Exception ex){
			     }
		}

		public boolean onKeyDown(int keyCode, KeyEvent event) 
		{
			// The subclass result decides whether the key is consumed; returning false lets the
			// Activity's default handling run.
			return this.OnKeyDown(keyCode, event);
		}
		
		public boolean onKeyUp(int keyCode, KeyEvent event) 
		{
			return this.OnKeyUp(keyCode, event);
		}
		
		protected void onSaveInstanceState(Bundle outState) 
		{
			super.onSaveInstanceState(outState);
		}
		
		protected void onDestroy() 
		{
			super.onDestroy();
			A5Lib.onDestroy();
			
			// Ends the whole process, so static state such as Midlet and MainCanvas's screen size
			// starts fresh on the next launch.
			System.exit(0);
			Log.i("AppLifecycle", "Destroy");		
		}
		
		protected void onPause() {
			// pauseApp runs before the framework's onPause, while the activity is still in its
			// resumed state.
			this.pauseApp();
			super.onPause();
			A5Lib.onPause();
			Log.i("AppLifecycle", "Pause");
		}
		
		protected void onStart() {
		    super.onStart();
		    A5Lib.onStart();
		    Log.i("AppLifecycle", "Start");
		}
		
		protected void onRestart() {
		    super.onRestart();
		    Log.i("AppLifecycle", "Restart");
		}

		
		
		protected void onResume()
		{
			super.onResume();
			// startApp runs on every resume, including the first one after onCreate.
			this.startApp();
			A5Lib.onResume();
			Log.i("AppLifecycle", "Resume");
		}
		
		public abstract void destroyApp(boolean bool);
		public abstract boolean OnKeyDown(int keyCode, KeyEvent event);
		public abstract boolean OnKeyUp(int keyCode, KeyEvent event);
		public abstract void	startApp();
		public abstract void	pauseApp();
		public abstract void	resumeRequest();
		public void notifyDestroyed()
		{
			// Ends the process immediately, with no Activity lifecycle callbacks.
			System.exit(0);
		}
		public void notifyPaused()
		{
		}
		
		public String getAppProperty(String key)
		{
			// Returns null for every key.
			return null;
		}

		    // Opens the dialer for "tel:" URLs, otherwise views the URL.
		    public boolean platformRequest(String URL) 
		    {
		    	Uri uri;
		    	String type;
		    	uri = Uri.parse(URL);
		    	// "tel:123" opens the dialer prefilled with that number, and any other scheme is
		    	// viewed.
		    	if(URL.startsWith(PROTOCOL_PHONE))
		    	{
		    		type = Intent.ACTION_DIAL;
		    	}
		    	else
		    	{
		    		type = Intent.ACTION_VIEW;
		    	}
		    	Intent tel = new Intent(type, uri);  
		    	// startActivity throws ActivityNotFoundException when no app handles the intent.
		    	this.startActivity(tel);
		    	// Returns false in every case, including after a successful launch.
		    	return false;
		    	
		    }
		    /** for telphone */
		    public static final String PROTOCOL_PHONE = "tel:";
}
