/*
 * Dialog button listener that closes the app from the HTML screen. It sets an OK result on the
 * activity, calls exit on the shared application instance, then calls System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.MyApplication;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;

	public ExitConfirmListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		(MyApplication.instance).exit();
		System.exit(0);
	}
}
