package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * Loads the detail page off the UI thread; all dialog work is posted through the view's handler.
 */
public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView view;

	public HtmlLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// Skips the run when a load is already marked as in progress.
		if (WeiboDetailPageView.isLoading(this.view)) {
			return;
		}
		WeiboDetailPageView.setLoading(this.view, true);

		AppLog.debug("ZhuiDebug", "StartLoadingHtml");
		try {
			WeiboDetailPageView.setDetailData(this.view, AppLog.loadDetail(WeiboDetailPageView.getActivity(this.view),
			WeiboDetailPageView.getUser(this.view).url, WeiboDetailPageView.getUser(this.view).id, "",
			WeiboDetailPageView.getUser(this.view).params, 1, 0, "", "",
			200, WeiboDetailPageView.getUser(this.view), true));
			AppLog.debug("ZhuiDebug", "EndLoadingHtml");

			// 判断执行状况
			if (!WeiboDetailPageView.getDetailData(this.view).result.success) {
				ActionResult actionResult = WeiboDetailPageView.getDetailData(this.view).result;
				WeiboDetailPageView.getHandler(this.view).post(
						new HtmlLoadedRunnable(this, actionResult));
			} else {
				WeiboDetailPageView.postDetail(this.view, WeiboDetailPageView.getActivity(this.view),
						WeiboDetailPageView.getDetailData(this.view).item.content);
				WeiboDetailPageView.setLoading(this.view, false);
				WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.setLoading(this.view, false);
			WeiboDetailPageView.getLoadingDialog(this.view).dismiss();

			WeiboDetailPageView.getHandler(this.view).post(new LoadErrorRunnable(this, e));
		}

	}
}
