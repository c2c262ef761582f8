/*
 * Handles the give-up button by finishing the activity that the pay task holds.
 */
package unnamed;

import android.content.DialogInterface;

// “放弃”：不付款，离开支付列表
final class PayCancelListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayCancelListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
	}
}
