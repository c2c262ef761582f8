/*
 * Sends the old and new passwords to the server, shows the server's status message through the
 * activity's handler, and on success blanks the stored password and closes the activity. Any
 * exception is posted to the handler as an error task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2022977.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
	
	final ChangePasswordClickListener parent;
	
	ChangePasswordTask(ChangePasswordClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = parent.oldPasswordInput.getText().toString();
			String newPassword = parent.newPasswordInput.getText().toString();
			ChangePasswordActivity activity = parent.owner.activity;
			String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiConfig.pageExtension;
			// Both passwords are URL-encoded into the POST body, and the common parameters are
			// added after them.
			ApiResponse response = new ApiResponse(HttpUtil.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiConfig.getCommonParams(activity)));
			String result = response.status.message;
			// The message is posted before the success check, so it is shown whether the change
			// worked or failed.
			ChangePasswordActivity.getHandler(parent.owner.activity).post(new ShowPasswordMessageTask(this, result));
			if (response.status.success) {
				SharedPreferences.Editor edit = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// The saved password is replaced with an empty string rather than removed.
				edit.putString("password", "");
				edit.commit();
				parent.owner.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(parent.owner.activity).post(new ShowPasswordErrorTask(this, e));
		}
		
	}
	
}
