/*
 * Handles a click on the back button of the web view screen. When the web view has history it
 * steps back one page; otherwise it asks the user to confirm closing. The two dialog listeners
 * read this object's activity field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.R;

public final class BackButtonClickListener implements View.OnClickListener {
	final HtmlModeActivity activity;

	public BackButtonClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			new AlertDialog.Builder(activity
					).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name
					).setMessage(R.string.sureclose).setPositiveButton(
							R.string.Btn_OK, new BackExitConfirmListener(this)
					).setNegativeButton(R.string.Btn_Cancel, new BackCancelListener(this)
			).show();
		}
	}
}
