package Lang.ze.tools;

import Lang.ze.Langze;

import android.app.Activity;
import android.media.MediaPlayer;

public class PlayMusic {
	private boolean play = false;
	private Activity activity = null;
	private MediaPlayer mediaPlayer = null;

	/**
	 * 创建音乐播放工具
	 * 
	 * @param activity
	 *            上下文
	 */
	public PlayMusic(Activity activity) {
		if (activity == null) {
			Langze.log("PlayMusic Structure Exception: activity = null");
			throw new NullPointerException(
					"PlayMusic Structure Exception: activity = null");
		}
		this.activity = activity;
	}

	/**
	 * 播放音乐,必须是在raw下的内容
	 * 
	 * @param rawIdentification
	 */
	public void startPlayRawMusic(int rawIdentification) {
		// The player is created only once per start-stop cycle. rawIdentification is read only
		// when it is created.
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(activity, rawIdentification);
		}
		// A start call while already playing is ignored. The player, not the flag, tells this, as a
		// track that has played to its end stops by itself.
		if (!mediaPlayer.isPlaying()) {
			play = true;
			mediaPlayer.start();
		}
	}

	/**
	 * 关闭音乐并释放内存
	 * 
	 * @param rawIdentification
	 */
	public void stopPlayRawMusic(int rawIdentification) {
		// After release the field is set to null, so the next start builds a fresh player.
		if (play) {
			play = false;
			mediaPlayer.stop();
			// a stopped player cannot be started again without prepare
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
