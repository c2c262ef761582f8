/*
 * Makes the back key close both the dialog and the AlertDialogActivity that hosts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2022977.component.AlertDialogActivity;

public final class DialogKeyListener implements android.content.DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;
	public DialogKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
            this.activity.finish();
		}
		// Returns true for every key, so each key counts as handled and the dialog runs none of
		// its own key handling.
		return true;
	}	
}
