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
			String usernameVal = this.username;
			String passwordVal = this.password;
			String phoneVal = this.phone;
			String emailVal = this.email;
			String str2 = ApiConfig.getBaseUrl(activity, "") + "/passport/UserReg." + ApiConfig.pageExtension + "?UserName=" + URLEncoder.encode(usernameVal) + ApiConfig.getCommonParams(activity);
			if ((phoneVal != null) && (phoneVal.equals("")) == false) {
				str2 = str2 + "&UserPhone=" + URLEncoder.encode(phoneVal);
			}
			if ((emailVal != null) && (emailVal.equals("")) == false) {
				str2 = str2 + "&UserEmail=" + URLEncoder.encode(emailVal);
			}

			ApiResponse resFormShowList = new ApiResponse(HttpUtil.post(activity, str2, "PassWord=" + URLEncoder.encode(passwordVal)));
			if (resFormShowList.status.success) {
				ApiConfig.loginString = resFormShowList.loginString;
				SharedPreferences.Editor localEditor2 = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
				localEditor2.putString("loginstr", resFormShowList.loginString);
				localEditor2.putString("username", this.username);
				localEditor2.putString("password", "");
				localEditor2.commit();
				
				this.listener.layout.activity.setResult(Activity.RESULT_OK);
				this.listener.layout.activity.finish();
			} else {
				showMessage(resFormShowList.status.message);
			}
		} catch (Exception localException1) {
			localException1.printStackTrace();
			showMessage(localException1.toString());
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
