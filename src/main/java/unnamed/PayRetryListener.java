/*
 * Builds a fresh PayTask from the old task's activity and its payInfo on each tap and executes it,
 * passing 2 as the last argument.
 */
package unnamed;

import android.content.DialogInterface;

// “重试”：再向服务器要订单并调起银联支付
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayRetryListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new PayTask(task.activity, task.activity.payInfo, task.activity, 2).execute();
	}
}
