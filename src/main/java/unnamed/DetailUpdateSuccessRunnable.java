package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * A loaded page of reposts (state 1) or comments (state 2) is appended to its list, and the next
 * page number of that list advances.
 */
final class DetailUpdateSuccessRunnable implements Runnable {
	private WeiboDetailUpdateRunnable task;

	DetailUpdateSuccessRunnable(WeiboDetailUpdateRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeiboDetailPageView view = task.view;
		WeiboListAdapter adapter;
		if (WeiboDetailPageView.getState(view) == 1) {
			adapter = WeiboDetailPageView.getRepostAdapter(view);
			WeiboDetailPageView.setRepostPage(view, WeiboDetailPageView.getRepostPage(view) + 1);
		} else {
			adapter = WeiboDetailPageView.getCommentAdapter(view);
			WeiboDetailPageView.setCommentPage(view, WeiboDetailPageView.getCommentPage(view) + 1);
		}
		adapter.items.addAll(WeiboDetailPageView.getDetailStore(view).items);
		adapter.notifyDataSetChanged();
		WeiboDetailPageView.getLoadingDialog(view).dismiss();
	}
}
