/*
 * Opens ManageAccountActivity from the options list with the boolean extra "isExtends" set to
 * true, started without waiting for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ManageAccountActivity;

/**
 * Option count 1: account management.
 */
final class OptionFirstListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionFirstListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
