/*
 * Click handler that opens LocalSettingsActivity from the adapter's activity; OptionListAdapter
 * attaches it to rows whose option id is 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
	private OptionListAdapter owner;
	
	OpenSettingsListener(OptionListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
		owner.activity.startActivity(intent);		
	}
}
