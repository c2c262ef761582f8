/*
 * Fills the screen with the username change form, which is given this activity. The activity
 * provides a title setter and a Handler bound to the main thread at construction.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * 修改用户名
 */
public class ChangeUsernameActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
