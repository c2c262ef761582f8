/*
 * Runnable that shows the given message as a long toast in task.parent.owner.activity; it must run
 * on a Looper thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowPasswordMessageTask implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ShowPasswordMessageTask(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
