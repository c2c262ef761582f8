/*
 * A click listener that shows the tab with the stored index through activity.showPage with true,
 * the same call PageSwitchListener makes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.BaseActivity;

public final class TabSwitchListener implements View.OnClickListener {

	private BaseActivity activity;
	private int tabIndex;
	
	public TabSwitchListener(BaseActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void onClick(View v) {
		activity.showPage(tabIndex, true);
	}

}
