/*
 * Reads the two HTML mode flags from boolean resources when constructed; callers read the public
 * fields directly.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2022977.R;

/**
 * Settings of HTML mode, from the app's resources.
 */
public final class HtmlModeConfig {
	public boolean toggleBarsOnTouch;
	public boolean keepTitle;

	public HtmlModeConfig(Context context) {
		toggleBarsOnTouch = context.getResources().getBoolean(R.bool.html_toggle_bars);
		keepTitle = context.getResources().getBoolean(R.bool.html_keep_title);
	}
}
