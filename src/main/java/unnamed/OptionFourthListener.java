/*
 * Shares the application: an ActionItem carrying only the application name as its title goes to
 * ShareActivity under the extra "ActionItem", the key ImageShareTask also uses. Its other fields
 * keep their defaults.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.ShareActivity;

/**
 * Option count 4: share the application through the share screen.
 */
final class OptionFourthListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionFourthListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.title = owner.activity.getString(R.string.app_name);
		Intent intent = new Intent(owner.activity, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		owner.activity.startActivity(intent);
	}
}
