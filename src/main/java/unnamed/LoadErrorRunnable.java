/*
 * Posted to the UI handler by HtmlLoadRunnable when loading throws, it shows a dialog with the
 * exception's message. The dialog offers retry through LoadErrorRetryListener or cancel through
 * LoadErrorCancelListener. The task field is package-visible so that both listeners can reach the
 * view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.WeiboDetailPageView;

final class LoadErrorRunnable implements Runnable {
	final HtmlLoadRunnable task;
	private Exception error;

	LoadErrorRunnable(HtmlLoadRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.task.view))
					.setIcon(R.drawable.android_64)
					.setTitle(R.string.operator_prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.operator_retry,
							new LoadErrorRetryListener(this))

					.setNegativeButton(2131165220,
							new LoadErrorCancelListener(this)).show();
		} catch (Exception e) {
			// A failure while building or showing the dialog is only printed, so the user sees
			// nothing.
			e.printStackTrace();
		}

	}
}
