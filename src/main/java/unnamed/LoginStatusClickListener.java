/*
 * Click handler for UserInfoView's login status text that opens one of two dialogs, chosen by the
 * login string captured when the view was built. A non-empty string offers logout through
 * LogoutConfirmListener. An empty one offers login, register or cancel, each handled by a listener
 * that holds this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022977.UserInfoActivity;

final class LoginStatusClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the dialog listeners reach the activity through userInfoView.activity.
	 */
	final UserInfoView userInfoView;
	private String loginString;
	
	LoginStatusClickListener(UserInfoView userInfoView, UserInfoActivity activity,
			String loginstr) {
		this.userInfoView = userInfoView;
		this.loginString = loginstr;
	}

	@Override
	public final void onClick(View view) {
		if (!loginString.equals(""))
		{
			// 已登录，点击事件设为注销
		    new AlertDialog.Builder(userInfoView.activity)
		            .setIcon(2130837615)
		            .setTitle(2131165219)
		            .setMessage(2131165367)
		            .setPositiveButton(2131165216, new LogoutConfirmListener(this))
		            .setNegativeButton(2131165217,
		                    new LogoutCancelListener(this)).show();
		} else {
			// 未登录，显示未登录的选择
            new AlertDialog.Builder(userInfoView.activity)
        		.setIcon(2130837615)
        		.setTitle(2131165219)
                .setMessage(userInfoView.activity.getString(2131165520))
                .setPositiveButton(2131165223,
                        new LoginRedirectListener(this))
                .setNeutralButton(2131165254,
                        new RegisterRedirectListener(this))
                .setNegativeButton(2131165255,
                        new LoginDialogCancelListener(this)).show();
		}
	}
}
