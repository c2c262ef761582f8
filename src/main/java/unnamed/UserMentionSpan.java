package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * Link of an @mention (or #topic) in a post's text: runs the action it points to.
 */
public final class UserMentionSpan extends ClickableSpan {
	private WeiboDetailPageView view;
	private ActionItem target;

	public UserMentionSpan(WeiboDetailPageView view, ActionItem target) {
		this.view = view;
		this.target = target;
	}

	@Override
	public final void onClick(View widget) {
		if (target != null) {
			ActionHelper.runAction(WeiboDetailPageView.getActivity(view), target, null);
		}
	}
}
