/*
 * Seeks the player when the user drags the seek bar, turning the bar's position into a time in the
 * media.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2022977.MediaPlayerActivity;

public final class MediaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekListener(MediaPlayerActivity myMediaPlayerActivity) {
		this.activity = myMediaPlayerActivity;
	}
	
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
        	// Progress is scaled as progress / max * duration; for example, progress 25 of max 100
        	// on a 200000 ms clip seeks to 50000 ms. Changes made by code, such as the timer's
        	// updates, are ignored, so they cause no seeks.
        	MediaPlayerActivity.getPlayer(this.activity).seekTo((int)((progress * 1.0D / seekBar.getMax()) * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
        	seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {

    }

    public final void onStopTrackingTouch(SeekBar seekbar) {

    }
}
