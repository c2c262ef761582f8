/*
 * Click listener that moves the activity's web view forward one page. When there is no forward
 * history, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class ForwardButtonClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;

	public ForwardButtonClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}
}
