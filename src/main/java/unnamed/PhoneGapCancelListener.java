/*
 * Dialog button listener that sets the PhoneGap activity's result to cancelled; it does not finish
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.PhoneGap;

public final class PhoneGapCancelListener implements android.content.DialogInterface.OnClickListener{

	
	private PhoneGap phoneGap;
	
	public PhoneGapCancelListener(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		this.phoneGap.setResult(Activity.RESULT_CANCELED);
	}
	
}
