/*
 * Shows the server's status message for an unsuccessful login in a long toast on the form view's
 * activity.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailedRunnable implements Runnable {
	private LoginRunnable task;
	private ApiResponse response;

	LoginFailedRunnable(LoginRunnable task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parentListener.formView.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
