/*
 * Fills the screen with the password change form, built with this activity as both context and
 * owner. The activity offers the form a title setter and a Handler, which is created on the main
 * thread when the activity is constructed.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
