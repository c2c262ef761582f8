/*
 * Toggles playback from one button: a playing player is paused and a stopped one is started. The
 * icon is switched to show the action the next tap will take, play while paused and pause while
 * playing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.MediaPlayerActivity;
import cn.ralrotra.client2022977.R;

public final class PlayPauseListener implements android.view.View.OnClickListener{
	private MediaPlayerActivity activity;

	public PlayPauseListener(MediaPlayerActivity myMediaPlayerActivity) {
		this.activity = myMediaPlayerActivity;
	}
	
	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()){
    		MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.action_play);
    		MediaPlayerActivity.getPlayer(this.activity).pause();
    	}else{
    		MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.action_pause);
    		MediaPlayerActivity.getPlayer(this.activity).start();
    	}
	}
	
}
