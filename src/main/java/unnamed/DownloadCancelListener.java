package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the download dialog of HTML mode: nothing is downloaded.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(HtmlModeDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
