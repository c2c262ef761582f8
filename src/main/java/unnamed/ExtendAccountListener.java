/*
 * Dialog button listener that starts ManageAccountActivity from the context reached through its
 * owner's host field. It passes the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.ManageAccountActivity;

final class ExtendAccountListener implements DialogInterface.OnClickListener {
	private ExtendAccountDialog owner;

	ExtendAccountListener(ExtendAccountDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent manageAccountIntent = new Intent(owner.host.context, ManageAccountActivity.class);
		manageAccountIntent.putExtra("isExtends", true);
		owner.host.context.startActivity(manageAccountIntent);
	}
}
