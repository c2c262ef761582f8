package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog of the navigation back button: the page stays open.
 */
final class BackNavCancelListener implements DialogInterface.OnClickListener {
	BackNavCancelListener(BackNavButtonClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
