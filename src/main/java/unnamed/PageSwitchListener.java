/*
 * A click listener that shows the page with the stored index on the activity, passing true to
 * showPage.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.BaseActivity;

public final class PageSwitchListener implements View.OnClickListener {

	private BaseActivity activity;
	private int pageIndex;
	
	public PageSwitchListener(BaseActivity activity, int pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void onClick(View v) {
		activity.showPage(pageIndex, true);
	}

}
