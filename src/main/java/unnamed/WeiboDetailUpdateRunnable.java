/*
 * Loads the repost or comment list for a WeiboDetailPageView, depending on the view's state, and
 * stores it on the view. The stored result is then checked. On failure a
 * DetailUpdateFailureRunnable is posted to the UI handler and the loading dialog is dismissed. On
 * success a DetailUpdateSuccessRunnable is posted.
 */
package unnamed;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

public final class WeiboDetailUpdateRunnable implements Runnable {
	final WeiboDetailPageView view;

	public WeiboDetailUpdateRunnable(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {

		try {
			// State 1 loads the repost page and state 2 the comment page. Any other state loads
			// nothing, and the check below reads whatever store the view already holds.
			switch (WeiboDetailPageView.getState(view)) {
			case 1:
				WeiboDetailPageView.setDetailStore(
						view,
						AppLog.loadList(
								WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getAuthor(view),
								WeiboDetailPageView.getRepostPage(view), false));
				break;

			case 2:
				WeiboDetailPageView.setDetailStore(
						view,
						AppLog.loadList(
								WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getAuthor(view),
								WeiboDetailPageView.getCommentPage(view), false));
				break;
			default:
				break;
			}

			// 判断执行状况
			if (!WeiboDetailPageView.getDetailStore(view).result.success) {
				// The result is captured before posting, so the UI runnable receives it directly.
				SelectionData actionResult = WeiboDetailPageView.getDetailStore(view).result;

				WeiboDetailPageView.getUiHandler(view).post(
						new DetailUpdateFailureRunnable(this, actionResult));
				// The dialog is dismissed here only on failure; on success it is not dismissed in
				// this method.
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
			} else {
				WeiboDetailPageView.getUiHandler(view).post(
						new DetailUpdateSuccessRunnable(this));
			}
		} catch (Exception e) {
			// An exception only dismisses the loading dialog; nothing is posted, so no error is
			// shown.
			e.printStackTrace();
			WeiboDetailPageView.getLoadingDialog(view).dismiss();
		}

	}
}
