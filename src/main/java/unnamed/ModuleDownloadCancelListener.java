package unnamed;

import android.content.DialogInterface;

/**
 * "No" in the download dialog of a module page: nothing is opened.
 */
final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener {
	ModuleDownloadCancelListener(ModulePageDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
