/*
 * Runs once the player has prepared the media: it swaps the loading indicator for the time
 * display, starts playback, and schedules ProgressTimerTask to refresh the time and seek bar.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2022977.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener{

	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity myMediaPlayerActivity) {
		this.activity = myMediaPlayerActivity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer player) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		
		
		// The first run comes after 1000 ms and then every 1000 ms at a fixed rate, on the
		// scheduler's thread rather than the UI thread.
		player.start();
		
		//Timer 
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this) , 1000, 1000, TimeUnit.MILLISECONDS);

	}

	

}
