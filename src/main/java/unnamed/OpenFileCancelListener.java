package unnamed;

import android.content.DialogInterface;

final class OpenFileCancelListener implements DialogInterface.OnClickListener {
	private FileItemClickListener listener;

	OpenFileCancelListener(FileItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
