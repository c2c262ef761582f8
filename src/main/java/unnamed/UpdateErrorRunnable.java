/*
 * Runnable that shows the exception's toString() as a long toast in the activity reached through
 * the update-check task; it needs a Looper thread.
 */
package unnamed;

import android.widget.Toast;

final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception exception;

	UpdateErrorRunnable(UpdateCheckTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.adapter.activity, exception.toString(), Toast.LENGTH_LONG).show();
	}
}
