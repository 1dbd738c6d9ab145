package king86;

import android.TYRZQSG.Demo;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import main.Game;

public final class SOUND
{
	private MediaPlayer player;
	private Context activity;
	int ID = 0;

	public SOUND(Context ac){
		activity = ac;
	}
   
    public SOUND(Context ac,int ID){
    	activity = ac;
		this.ID=ID;
	}
    
	public void playMIDI(String URL,boolean loop,int Type)
	{
		// Type is not used.
		Start(URL,loop);
	}
    /**
     * 是否播放音效
     * @param loop
     */
	public void playWAV(boolean loop)
	{
		// loop is not used. The path comes from Game.Waw_STR[ID], and the effect plays only while
		// s_bIsSound is true.
		if(Game.s_bIsSound==true)   //全局变量判断是否需要播放
			Game.Sound_Effect.playEffect("sound/"+Game.Waw_STR[ID],false);
	}

	/**
	 * 设置音源
	 * @param loop
	 */
	public void Start(String URL,boolean loop)
	{
		try
		{
			// The player is built only once. Later calls restart it with the first URL and loop
			// flag, so call Stop before changing track. On error the player is released.
			if (player == null)
			{
				player = new MediaPlayer();
				AssetFileDescriptor fileDescriptor = Demo.Midlet.getAssets().openFd(URL);
				player.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();
				player.prepare();
				player.setLooping(loop);// 音乐循环
				player.seekTo(0);// 指向到指定位置
			}
			player.start();// 播放音乐
		}
		catch (Exception e){
			if (player != null)
			{
				player.release();
				player = null;
			}
		}
	}

	/**
	 * 停止音乐播放
	 */
	public void Stop()
	{
		if (player != null)
		{
			player.stop();
			player.release();
			player = null;
		}
	}
}
