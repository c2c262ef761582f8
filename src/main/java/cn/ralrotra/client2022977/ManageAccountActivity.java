/*
 * Fills the screen with the account management layout, built with this activity. setPageTitle only
 * sets the window title.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * 帐号管理
 */
public class ManageAccountActivity extends Activity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}
}
