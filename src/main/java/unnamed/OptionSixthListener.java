/*
 * Exits: it sets RESULT_OK on the activity and asks MyApplication to exit, then System.exit(0)
 * ends the process, so no code after it runs.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client2022977.MyApplication;

/**
 * Option count 6: exit the application.
 */
final class OptionSixthListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionSixthListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.setResult(Activity.RESULT_OK);
		(MyApplication.instance).exit();
		System.exit(0);
	}
}
