/*
 * Cancels the logout dialog and does nothing else; the parent passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {

	LogoutCancelListener(LoginStatusClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
