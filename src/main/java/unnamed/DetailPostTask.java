/*
 * Connects one WeiboDetail to a WeiboDetailPageView. run fills the view and registers this object
 * as the click listener of both counts and the footer row. onClick then either switches lists
 * through showList or starts the view's refresh task on a new thread. State 1 means reposts and
 * state 2 means comments. Both page counters start at 2, the next page to fetch after the one the
 * detail carries.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * Fills the detail page with a post on the UI thread: author, time, source, rich text, image,
 * counts, and the first page of comments. It then takes the page's taps: the repost and comment
 * counts switch the list, the "load more" row loads the next page of the shown list.
 */
public final class DetailPostTask implements Runnable, View.OnClickListener {
	private WeiboDetailPageView view;
	private WeiboDetail detail;
	private BaseActivity activity;

	public DetailPostTask(WeiboDetailPageView view, WeiboDetail detail, BaseActivity activity) {
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A null detail leaves the view untouched and installs no listeners.
		if (detail == null) {
			return;
		}
		if (!detail.avatarUrl.equals("")) {
			// The avatar is asked for at 48dp square in pixels, for example 96 by 96 at density 2.
			int w = ViewUtil.dipToPx(activity, 48.0F);
			activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, detail.avatarUrl, w, w),
					WeiboDetailPageView.getAvatarImage(view), activity.defaultAvatar, 0, 0, null, 0);
		}
		WeiboDetailPageView.getNameText(view).setText(detail.name);
		WeiboDetailPageView.getTimeText(view).setText(detail.time);
		WeiboDetailPageView.getSourceText(view).setText(detail.from);
		WeiboDetailPageView.setRichText(view, detail.text, WeiboDetailPageView.getContentText(view));
		// The body row holds the text of the reposted source post and is hidden when there is no
		// source.
		if (detail.source != null) {
			WeiboDetailPageView.setRichText(view, detail.source.text, WeiboDetailPageView.getBodyText(view));
		}
		WeiboDetailPageView.getBodyText(view).setVisibility(detail.source != null ? View.VISIBLE : View.GONE);
		if (!detail.imageUrl.equals("")) {
			// The attached image is asked for at 150dp square, and its layout is hidden when
			// imageUrl is empty.
			int w = ViewUtil.dipToPx(activity, 150.0F);
			activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, detail.imageUrl, w, w),
					WeiboDetailPageView.getThumbImage(view), activity.defaultImage, 0, 0, null, 0);
		}
		WeiboDetailPageView.getImageLayout(view).setVisibility(!detail.imageUrl.equals("") ? View.VISIBLE : View.GONE);
		// Label string followed by the number, so 12 reposts read as the label then "12".
		WeiboDetailPageView.getRepostCountText(view).setText(activity.getString(R.string.weibo_repost_count) + detail.repostCount);
		WeiboDetailPageView.getCommentCountText(view).setText(activity.getString(R.string.weibo_comment_count) + detail.commentCount);
		WeiboDetailPageView.getRepostCountText(view).setOnClickListener(this);
		WeiboDetailPageView.getCommentCountText(view).setOnClickListener(this);

		WeiboDetailPageView.setRepostAdapter(view, new WeiboListAdapter(activity, detail.reposts));
		WeiboDetailPageView.setCommentAdapter(view, new WeiboListAdapter(activity, detail.comments));
		// DetailUpdateSuccessRunnable adds one to the shown list's counter after each appended
		// page.
		WeiboDetailPageView.setRepostPage(view, 2);
		WeiboDetailPageView.setCommentPage(view, 2);
		// The footer is added only once, so running this again on the same view does not stack
		// "load more" rows.
		if (WeiboDetailPageView.getCommentListView(view).getFooterViewsCount() == 0) {
			TextView more = new TextView(activity);
			more.setPadding(10, 20, 10, 20);
			more.setText(R.string.load_more);
			more.setOnClickListener(this);
			WeiboDetailPageView.getCommentListView(view).addFooterView(more);
		}
		// Comments are shown first.
		showList(2);
	}

	private void showList(int state) {
		// The state decides which adapter DetailUpdateSuccessRunnable appends to and which counter
		// it advances.
		WeiboDetailPageView.setState(view, (byte) state);
		WeiboDetailPageView.setAuthor(view, state == 1 ? detail.repostList : detail.commentList);
		WeiboDetailPageView.getCommentListView(view).setAdapter(state == 1
				? WeiboDetailPageView.getRepostAdapter(view) : WeiboDetailPageView.getCommentAdapter(view));
	}

	@Override
	public final void onClick(View v) {
		// Any click other than the two counts comes from the footer row.
		if (v == WeiboDetailPageView.getRepostCountText(view)) {
			showList(1);
		} else if (v == WeiboDetailPageView.getCommentCountText(view)) {
			showList(2);
		} else {
			WeiboDetailPageView.getLoadingDialog(view).show();
			// The fetch runs off the UI thread; DetailUpdateSuccessRunnable dismisses the dialog
			// after appending a page.
			new Thread(WeiboDetailPageView.getRefreshTask(view)).start();
		}
	}
}
