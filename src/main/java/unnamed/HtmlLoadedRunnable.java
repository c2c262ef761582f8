/*
 * Posted to the UI handler when a detail load returns an unsuccessful result, it shows the view's
 * action dialog for that result.
 */
package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

final class HtmlLoadedRunnable implements Runnable {
	private HtmlLoadRunnable task;
	private SelectionData result;

	HtmlLoadedRunnable(HtmlLoadRunnable task, SelectionData result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		this.task.view.showActionDialog(WeiboDetailPageView.getActivity(this.task.view),
				this.result);
	}
}
