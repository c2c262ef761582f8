package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog of the floating back button: the page stays open.
 */
final class DragCancelListener implements DialogInterface.OnClickListener {
	DragCancelListener(HtmlDragTouchListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
