/*
 * Opens the system dialer with the current map card's phone number filled in; MapCardTask attaches
 * it to the phone row after filling in the card.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022977.MapCardActivity;

final class DialPhoneListener implements android.view.View.OnClickListener{

	private MapCardTask task;

	DialPhoneListener(MapCardTask mapcardTask) {
		this.task = mapcardTask;
	}
	
	@Override
	public final void onClick(View v) {
		// The number is read at tap time, so it follows whatever card the activity holds then.
		Uri uri = Uri.parse("tel:"+MapCardActivity.getMapCard(this.task.activity).tel);
         
		// The dial action only shows the dialer with the number; the user still places the call.
		Intent intent = new Intent("android.intent.action.DIAL",uri);
		this.task.activity.startActivity(intent);
	}

	

}
