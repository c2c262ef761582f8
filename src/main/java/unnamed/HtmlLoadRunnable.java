/*
 * Fetches the detail data for a WeiboDetailPageView and then reports the outcome, sending dialogs
 * through the view's UI handler. A loading flag on the view stops a second run from starting while
 * one is in progress. The flag is set before the fetch, and each outcome clears it and dismisses
 * the loading dialog. An unsuccessful result is posted as HtmlLoadedRunnable, a thrown exception
 * as LoadErrorRunnable, and a successful body goes straight to postDetail.
 */
package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView view;

	public HtmlLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// While another run holds the loading flag, this call returns at once and does nothing.
		if (WeiboDetailPageView.isLoading(this.view)) {
			return;
		}
		WeiboDetailPageView.setLoading(this.view, true);

		AppLog.log("ZhuiDebug", "StartLoadingHtml");
		try {
			// The fetched data is stored on the view first, because both branches below read the
			// result and body back from the view rather than from a local.
			WeiboDetailPageView.setDetailData(this.view, AppLog.loadDetail(WeiboDetailPageView.getActivity(this.view),
			WeiboDetailPageView.getActionItem(this.view).url, WeiboDetailPageView.getActionItem(this.view).id, "",
			WeiboDetailPageView.getActionItem(this.view).params, 1, 0, "", "",
			200, WeiboDetailPageView.getActionItem(this.view), true));
			AppLog.log("ZhuiDebug", "EndLoadingHtml");

			// 判断执行状况
			if (!WeiboDetailPageView.getDetailData(this.view).result.success) {
				// The result is captured in a local, so the posted runnable keeps this result even
				// if the view's data is replaced later.
				SelectionData actionResult = WeiboDetailPageView.getDetailData(this.view).result;
				WeiboDetailPageView.setLoading(this.view, false);
				WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
				WeiboDetailPageView.getUiHandler(this.view).post(
						new HtmlLoadedRunnable(this, actionResult));
			} else {
				// On success the detail body is handed to the view directly from this thread,
				// without a post.
				WeiboDetailPageView.postDetail(this.view, WeiboDetailPageView.getActivity(this.view),
						WeiboDetailPageView.getDetailData(this.view).body.detail);
				WeiboDetailPageView.setLoading(this.view, false);
				WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.setLoading(this.view, false);
			WeiboDetailPageView.getLoadingDialog(this.view).dismiss();

			// The exception itself is passed on, so the error dialog can show its message and
			// offer a retry.
			WeiboDetailPageView.getUiHandler(this.view).post(new LoadErrorRunnable(this, e));
		}

	}
}
