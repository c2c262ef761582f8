/*
 * Shows a failed login's exception text in a long toast, using the activity reached through the
 * task's listener and form view.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
	private LoginRunnable task;
	private Exception exception;

	LoginErrorRunnable(LoginRunnable task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parentListener.formView.activity, exception.toString(), Toast.LENGTH_LONG).show();
	}
}
