package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client2022977.view.BaseMenuBar;

/**
 * Holds the activity and the menu bar for the bar's buttons: home returns to the main activity.
 */
public final class MenuBarPanel {
	final Activity activity;
	final BaseMenuBar menuBar;

	public MenuBarPanel(Activity activity, BaseMenuBar menuBar, View homeButton) {
		this.activity = activity;
		this.menuBar = menuBar;
		homeButton.setOnClickListener(new MainActivityClickListener(this));
	}
}
