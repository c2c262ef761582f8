package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * A page of reposts or comments the server refused: its message is shown.
 */
final class DetailUpdateFailureRunnable implements Runnable {
	private WeiboDetailUpdateRunnable task;
	private SelectionData result;

	DetailUpdateFailureRunnable(WeiboDetailUpdateRunnable task, SelectionData result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeiboDetailPageView.getActivity(task.view), result.message, Toast.LENGTH_LONG).show();
	}
}
