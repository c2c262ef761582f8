/*
 * A dialog button listener that does nothing, so tapping the button only closes the dialog; the
 * activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	public EmptyDialogClickListener(BaseActivity activity) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// doNoting
	}

}
