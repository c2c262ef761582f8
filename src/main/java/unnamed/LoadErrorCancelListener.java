/*
 * Negative button of the load error dialog: it finishes the activity hosting the detail view,
 * reached through the error runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable dialogTask;

	LoadErrorCancelListener(LoadErrorRunnable dialogTask) {
		this.dialogTask = dialogTask;
	}

	public void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.dialogTask.task.view).finish();
	}

}
