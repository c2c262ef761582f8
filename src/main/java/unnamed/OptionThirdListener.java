package unnamed;

import android.view.View;

/**
 * Option count 3: check for a new version.
 */
final class OptionThirdListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	OptionThirdListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
