/*
 * Runnable that shows the exception's toString() as a long toast in task.parent.owner.activity; it
 * must run on a Looper thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowPasswordErrorTask implements Runnable {
	private ChangePasswordTask task;
	private Exception exception;

	ShowPasswordErrorTask(ChangePasswordTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.owner.activity, exception.toString(), Toast.LENGTH_LONG).show();
	}
}
