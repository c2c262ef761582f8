/*
 * Registers a new user with the server off the UI thread. It builds the UserReg URL with the
 * username and any phone and email, and posts the password in the body. On success it saves the
 * login string and closes the screen with an OK result. A failure message or any exception is
 * shown as a toast posted to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client2022977.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {
	
	private RegSubmitListener listener;
	private String username;
	private String password;
	private String phone;
	private String email;
	
	RegTask(RegSubmitListener listener, String usernameVal, String passwordVal, String phoneVal, String emailVal){
		this.listener = listener;
		this.username = usernameVal;
		this.password = passwordVal;
		this.phone = phoneVal;
		this.email = emailVal;
	}

	public final void run() {
		try {
			RegActivity activity = this.listener.layout.activity;
			// Each value is URL-encoded with the platform default charset; ApiConfig supplies the
			// base URL, the page extension and the common parameters added after the username.
			String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserReg." + ApiConfig.pageExtension + "?UserName=" + URLEncoder.encode(this.username) + ApiConfig.getCommonParams(activity);
			if ((this.phone != null) && (this.phone.equals("")) == false) {
				url = url + "&UserPhone=" + URLEncoder.encode(this.phone);
			}
			if ((this.email != null) && (this.email.equals("")) == false) {
				url = url + "&UserEmail=" + URLEncoder.encode(this.email);
			}

			// The password travels in the POST body, not in the query string.
			ApiResponse response = new ApiResponse(HttpUtil.post(activity, url, "PassWord=" + URLEncoder.encode(this.password)));
			if (response.status.success) {
				// The login string is kept both in memory on ApiConfig and in the private login
				// preferences, and the password is stored as an empty string; commit writes
				// synchronously, on this worker thread.
				ApiConfig.loginString = response.loginString;
				SharedPreferences.Editor editor = this.listener.layout.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();
				
				this.listener.layout.activity.setResult(Activity.RESULT_OK);
				this.listener.layout.activity.finish();
			} else {
				showMessage(response.status.message);
			}
		} catch (Exception e) {
			// Any exception from building, sending or reading the request takes the same toast
			// path as a server-reported failure.
			e.printStackTrace();
			showMessage(e.toString());
		}
	}

	/** Shows message on the registration screen; the task runs off the UI thread. */
	private void showMessage(final String message) {
		final RegActivity activity = this.listener.layout.activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
}
