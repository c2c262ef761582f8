/*
 * Dialog button listener that does nothing, so the button only dismisses the dialog; the activity
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.ShareActivity;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener{

	// NoOpDialogListener
	public NoOpDialogListener(ShareActivity activity) {

	}

	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
