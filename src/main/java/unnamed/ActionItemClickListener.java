package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.WeiboDetailPageView;

/**
 * Pick in the detail page's action dialog: one of the result's actions, retry (when offered) or
 * close, which leaves the page.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private SelectionData data;
	private Context context;
	private CharSequence[] items;

	public ActionItemClickListener(WeiboDetailPageView view, SelectionData data, Context context, CharSequence[] items) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < data.items.size()) {
			ActionHelper.runAction((Activity) context, (ActionItem) data.items.get(which), null);
		} else if (which == items.length - 1) {
			((Activity) context).finish();
		} else {
			WeiboDetailPageView.startLoading(view, context);
		}
	}
}
