/*
 * Confirm handler for the BackNavButtonClickListener close dialog. It sets an OK result on the
 * owner's activity, calls exit on the application instance, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.MyApplication;

final class BackNavExitConfirmListener implements DialogInterface.OnClickListener {
	private BackNavButtonClickListener owner;

	BackNavExitConfirmListener(BackNavButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_OK);
		(MyApplication.instance).exit();
		System.exit(0);
	}
}
