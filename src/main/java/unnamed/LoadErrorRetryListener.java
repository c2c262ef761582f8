/*
 * Retry button of the load error dialog: it starts the view's load task on a new thread and shows
 * the loading dialog again while that task runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable dialogTask;

	LoadErrorRetryListener(LoadErrorRunnable dialogTask) {
		this.dialogTask = dialogTask;
	}

	public void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadTask(this.dialogTask.task.view)).start();
		WeiboDetailPageView.getLoadingDialog(this.dialogTask.task.view).show();
	}

}
