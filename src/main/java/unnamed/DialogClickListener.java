/*
 * Handles a button press in the dialog shown by an AlertDialogActivity. When the dialog is set to
 * finish on click, the action type decides what happens: types 1, 2 and 6 set a matching result
 * code, and types 7 and 8 bring main back to the front. When it is not set to finish, the dialog's
 * action is run through ActionHelper.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.component.AlertDialogActivity;
import cn.ralrotra.client2022977.main;

public final class DialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public DialogClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isFinishOnClick(this.activity)) {
			switch (AlertDialogActivity.getActionType(this.activity)) {
			case 1:
				this.activity.setResult(1);
				break;
			case 2:
				this.activity.setResult(2);
				break;
			case 6:
				this.activity.setResult(6);
				break;
			case 7:
				// CLEAR_TOP together with SINGLE_TOP brings an existing main to the front and
				// closes every activity above it, rather than starting a second copy.
				Intent intent = new Intent(this.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(intent);
				return;
			case 8:
				intent = new Intent(this.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Same as type 7, but adds a RELOAD extra set to true for main to read.
				intent.putExtra("RELOAD", true);
				this.activity.startActivity(intent);
				return;
			}
			// Types 1, 2 and 6 reach this line, and so does any type not listed; an unlisted type
			// finishes the activity without setting a result here.
			this.activity.finish();
		} else {
			// The dialog activity stays open on this path, and a null action does nothing.
			if (AlertDialogActivity.getAction(this.activity) != null) {
				ActionHelper.runAction(this.activity,
                        AlertDialogActivity.getAction(this.activity), null);
			}
		}
	}
}
