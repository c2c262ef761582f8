/*
 * On refresh, restarts loading of the detail view through startLoading, using the view's own
 * activity.
 */
package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements Callback2 {
	// 缓存view用于后续操作
	private WeiboDetailPageView view;

	public WeiboDetailReloadCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		WeiboDetailPageView.startLoading(view,
				WeiboDetailPageView.getActivity(view));
	}
}
