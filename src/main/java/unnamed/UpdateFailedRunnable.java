/*
 * Runnable that shows the update reply's status message as a long toast in the activity reached
 * through the update-check task; it needs a Looper thread.
 */
package unnamed;

import android.widget.Toast;

final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailedRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.adapter.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
