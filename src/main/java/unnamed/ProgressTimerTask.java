package unnamed;

import android.os.Handler;

import cn.ralrotra.client2022977.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener task;

	ProgressTimerTask(MediaPreparedListener mediaPreparedListener) {
		this.task = mediaPreparedListener;
	}
	
	public final void run() {
		Handler progressHandler = MediaPlayerActivity.getHandler(this.task.activity);
		progressHandler.post(new ProgressUpdateTask(this));
	}
}
