/*
 * Button of the not-logged-in prompt that opens RegActivity with isExtends set to true and then
 * finishes the user info activity, just as LoginRedirectListener does for login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.RegActivity;

final class RegisterRedirectListener implements DialogInterface.OnClickListener {
	private LoginStatusClickListener parent;
	
	RegisterRedirectListener(LoginStatusClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(
	        DialogInterface dialog, int which) {
	    Intent intent = new Intent();
	    intent.setClass(parent.userInfoView.activity,
	            RegActivity.class);
	    intent.putExtra("isExtends", true);
	    parent.userInfoView.activity.startActivity(intent);
	    parent.userInfoView.activity.finish();
	}
}
