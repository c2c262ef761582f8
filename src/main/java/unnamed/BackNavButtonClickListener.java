/*
 * Another back click handler for the web view screen. It goes back in the web view history when it
 * can; otherwise it shows a close confirmation whose buttons go to BackNavExitConfirmListener and
 * BackNavCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.R;

public final class BackNavButtonClickListener implements View.OnClickListener {
	final HtmlModeActivity activity;

	public BackNavButtonClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			AlertDialog.Builder alert = builder.setIcon(
					R.drawable.ic_launcher
					).setMessage(R.string.sureclose);
			builder = alert.setPositiveButton(
					R.string.Btn_OK, new BackNavExitConfirmListener(this)
					);
			alert = builder.setNegativeButton(
					R.string.Btn_Cancel, new BackNavCancelListener(this)
					);
			// The AlertDialog.Builder setters return the same builder, so setting the title after
			// the buttons still puts it on the dialog shown next.
			alert = builder.setTitle(R.string.app_name);
			alert.show();
		}
	}
}
