/*
 * When the action completes, asks the view's activity to show the detail data currently stored on
 * the view.
 */
package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

public final class WeiboDetailLoadCallback implements ActionCallbackInterface {
	// 缓存view用于后续操作
	private WeiboDetailPageView view;

	public WeiboDetailLoadCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		WeiboDetailPageView.getActivity(view).showDetail(
				WeiboDetailPageView.getDetailData(view));
	}
}
