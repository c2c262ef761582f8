/*
 * Dialog button listener that quits the app: it sets an OK result on PhoneGap, lets the
 * application run its own exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.PhoneGap;

public final class PhoneGapExitListener implements android.content.DialogInterface.OnClickListener{
	
	private PhoneGap phoneGap;
	
	public PhoneGapExitListener(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		this.phoneGap.setResult(Activity.RESULT_OK);
		
		MyApplication.instance.exit();
		// System.exit ends the whole process, so nothing after this line runs.
		System.exit(0);
	}
}
