package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * Retry runs the view's load task on a new thread and shows the loading dialog again.
 */
final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable error;

	LoadErrorRetryListener(LoadErrorRunnable error) {
		this.error = error;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		new Thread(WeiboDetailPageView.getLoadTask(this.error.task.view)).start();
		// The dialog was dismissed on error, so it has to be shown again here.
		WeiboDetailPageView.getLoadingDialog(this.error.task.view).show();
	}

}
