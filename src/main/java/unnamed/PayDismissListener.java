/*
 * Dialog button listener that dismisses the dialog, then finishes the payment activity with its
 * action item's uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
