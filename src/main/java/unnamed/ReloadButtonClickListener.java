/*
 * Click listener that reloads the current page of the activity's web view, without checking
 * history or load state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class ReloadButtonClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;

	public ReloadButtonClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.webView.reload();
	}
}
