/*
 * Sends taps on the account-management list to the matching screen: the row position picks the
 * activity class, and the intent always carries isExtends set to true before it is started from
 * the layout's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.ChangePasswordActivity;
import cn.ralrotra.client2022977.ChangeUsernameActivity;
import cn.ralrotra.client2022977.LoginActivity;
import cn.ralrotra.client2022977.ManageAccountActivity;
import cn.ralrotra.client2022977.UserInfoActivity;

final class ManageAccountItemListener implements android.widget.AdapterView.OnItemClickListener {

	private ManageAccountLayout layout;

	ManageAccountItemListener(ManageAccountLayout manageAccountLayout, ManageAccountActivity activity) {
		this.layout = manageAccountLayout;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Positions 0 to 3 follow the order of the string array in ManageAccountLayout (username,
		// password, logout to the login screen, user info), so reordering either side changes
		// which screen a row opens.
		switch(position)
		{
			case 0:
				intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(this.layout.activity, ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(this.layout.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(this.layout.activity, UserInfoActivity.class);
			
		}
		intent.putExtra("isExtends",true);
	    this.layout.activity.startActivity(intent);
	}

}
