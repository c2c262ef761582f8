/*
 * Shows the about dialog: the application name, then a line with the version label, a full-width
 * colon and the version name. Its OK button has no listener, so tapping it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022977.R;

/**
 * Option count 5: about (application name and current version).
 */
final class OptionFifthListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionFifthListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.option_about)
				.setMessage(owner.activity.getString(R.string.app_name) + '\n' + owner.activity.getString(R.string.current_version) + "："
						+ owner.activity.getString(R.string.version_name))
				.setPositiveButton(R.string.Btn_OK, null).show();
	}
}
