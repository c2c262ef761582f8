/*
 * Dialog button listener that only sets the given activity's result to canceled. It does not
 * finish the activity or end the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class CancelResultListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;

	public CancelResultListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
