package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the download dialog of the inner web view: nothing is opened.
 */
final class InnerDownloadCancelListener implements DialogInterface.OnClickListener {
	InnerDownloadCancelListener(InnerWebDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
