/*
 * Runs every second on the scheduler thread set up by MediaPreparedListener; it only posts a
 * ProgressUpdateTask to the activity's handler, so the view updates run on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import cn.ralrotra.client2022977.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener listener;

	ProgressTimerTask(MediaPreparedListener mediaPreparedListener) {
		this.listener = mediaPreparedListener;
	}
	
	public final void run() {
		Handler progressHandler = MediaPlayerActivity.getHandler(this.listener.activity);
		progressHandler.post(new ProgressUpdateTask(this));
	}
}
