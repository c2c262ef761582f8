/*
 * Sends a username change to the server and posts the server's status message through the
 * activity's handler. On success it replaces the login string in memory and in the "login"
 * preferences, stores the new name, and finishes the activity. Any exception is posted as an error
 * task instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2022977.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
	
	final ChangeUsernameClickListener parent;
	
	ChangeUsernameTask(ChangeUsernameClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			String password = parent.passwordInput.getText().toString();
			String newName = parent.newNameInput.getText().toString();
			ChangeUsernameActivity activity = parent.owner.activity;
			// The new name goes in the URL query string together with the common parameters, while
			// the password goes in the POST body.
			String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(newName) + ApiConfig.getCommonParams(activity);
			ApiResponse response = new ApiResponse(HttpUtil.post(activity, url, "PassWord=" + URLEncoder.encode(password)));
			String result = response.status.message;
			ChangeUsernameActivity.getHandler(parent.owner.activity).post(new ShowUsernameMessageTask(this, result));
			if (response.status.success) {
				// The static login string is replaced before it is saved, so the in-memory and
				// saved copies match.
				ApiConfig.loginString = response.loginString;
				SharedPreferences.Editor edit = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				edit.putString("loginstr", response.loginString);
				edit.putString("username", newName);
				edit.commit();
				parent.owner.activity.finish();
			}
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(parent.owner.activity).post(new ShowUsernameErrorTask(this, e));
		}
		
	}
	
}
