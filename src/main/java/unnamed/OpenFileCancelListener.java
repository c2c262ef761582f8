/*
 * Dismisses the open-file dialog without using the file; the listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class OpenFileCancelListener implements DialogInterface.OnClickListener {
	OpenFileCancelListener(FileItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
