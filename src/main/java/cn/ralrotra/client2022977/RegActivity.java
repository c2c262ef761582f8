/*
 * Registration screen whose whole content is a RegLayout; setPageTitle sets the window title from
 * its first argument and ignores the second.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RegLayout;

/**
 * 注册新用户
 */
public class RegActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegLayout(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}
}
