package king86;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short sound effects from the assets (paths like "sound/xing1.ogg") played through one
 * SoundPool. An effect whose file cannot be opened stays silent.
 */
public class SoundEffect
{
	private final Context mContext;
	private final SoundPool mPool = new SoundPool.Builder().setMaxStreams(8).build();
	private final HashMap<String, Integer> mIds = new HashMap<String, Integer>();

	public SoundEffect(Context context)
	{
		mContext = context;
	}

	/**
	 * Loads each path once; the load finishes in the background.
	 */
	public synchronized void preloadEffect(String path)
	{
		if(!mIds.containsKey(path))
		{
			int id = 0;
			try
			{
				AssetFileDescriptor fd = mContext.getAssets().openFd(path);
				id = mPool.load(fd, 1);
				fd.close();
			}
			catch(Exception e)
			{
			}
			mIds.put(path, id);
		}
	}

	public synchronized void playEffect(String path, boolean loop)
	{
		preloadEffect(path);
		int id = mIds.get(path);
		if(id != 0)
		{
			mPool.play(id, 1, 1, 1, loop ? -1 : 0, 1);
		}
	}
}
