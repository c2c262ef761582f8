/*
 * Cancels the login dialog; the parent listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginDialogCancelListener implements DialogInterface.OnClickListener {

	LoginDialogCancelListener(LoginStatusClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
