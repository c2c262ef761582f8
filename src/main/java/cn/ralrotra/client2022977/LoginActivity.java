/*
 * Fills the screen with the login form, which is given this activity. The activity provides a
 * title setter and a Handler bound to the main thread when the activity is constructed.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

/**
 * 登录
 */
public class LoginActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginFormView(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
