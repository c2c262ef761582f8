/*
 * User info screen whose whole content is a UserInfoView; setPageTitle sets the window title from
 * its first argument and ignores the second.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * 用户信息
 */
public class UserInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}
}
