package unnamed;

import cn.ralrotra.client2022977.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable{
	
	private ProgressTimerTask task;

	ProgressUpdateTask(ProgressTimerTask timerTask){
		this.task = timerTask;
	}

	public final void run() {
		if (MediaPlayerActivity.getPlayer(this.task.task.activity).isPlaying()) {
			//update progress and timer
			float current = MediaPlayerActivity.getPlayer(this.task.task.activity).getCurrentPosition();
			int total = MediaPlayerActivity.getPlayer(this.task.task.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.task.task.activity).setText( MediaPlayerActivity.formatTime((int)current)+" / " + MediaPlayerActivity.formatTime(total));
			MediaPlayerActivity.getSeekBar(this.task.task.activity).setProgress((int)(current / total * MediaPlayerActivity.getSeekBar(this.task.task.activity).getMax()));
		}
	}
}
