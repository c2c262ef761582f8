package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog of the toolbar back button: the page stays open.
 */
final class BackCancelListener implements DialogInterface.OnClickListener {
	BackCancelListener(BackButtonClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
