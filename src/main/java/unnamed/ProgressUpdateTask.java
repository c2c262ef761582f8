/*
 * Refreshes the elapsed/total time label and the seek bar position from the player, but only while
 * it is playing, so a paused player leaves both unchanged.
 */
package unnamed;

import cn.ralrotra.client2022977.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable{
	
	private ProgressTimerTask task;

	ProgressUpdateTask(ProgressTimerTask timerTask){
		this.task = timerTask;
	}

	public final void run() {
		if (MediaPlayerActivity.getPlayer(this.task.listener.activity).isPlaying()) {
			//update progress and timer
			float current = MediaPlayerActivity.getPlayer(this.task.listener.activity).getCurrentPosition();
			int total = MediaPlayerActivity.getPlayer(this.task.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.task.listener.activity).setText( MediaPlayerActivity.formatTime((int)current)+" / " + MediaPlayerActivity.formatTime(total));
			// current is a float, so the ratio is not cut to zero by integer division; for
			// example, 30000 of 120000 ms on a bar with max 100 gives 25.
			MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int)(current / total * MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax()));
		}
	}
}
