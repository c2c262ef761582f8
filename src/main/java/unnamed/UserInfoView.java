/*
 * Builds the account screen. It inflates the layout, titles the page, and fills username, password
 * and login status from the "login" preferences that LogoutConfirmListener blanks. Tapping the
 * status opens LoginStatusClickListener's dialogs, which use the loginstr read here and do not
 * read it again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, 2130903058, this);

        // 显示标题
        activity.setPageTitle(getResources()
				.getString(2131165332), null);

        // 读取保存的登录信息
        SharedPreferences preferences = activity
                .getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = preferences.getString("username",
		        "");
        String password = preferences.getString("password",
		        "");

        // 用户名
        TextView username_textview = (TextView) findViewById(
                2131296324);
        username_textview.setText((new StringBuilder())
                .append(activity
						.getString(2131165333)).append("：")
                .append(username).toString());

        // 密码
        TextView password_textview = (TextView) findViewById(
                2131296325);
        // An empty stored password is shown as a placeholder string instead of a blank.
        String passwordText = password;
        if (password.equals(""))
        	passwordText = activity
                    .getString(2131165383);
        password_textview.setText((new StringBuilder())
                .append(activity
						.getString(2131165335)).append("：")
                .append(passwordText).toString());

        // 登录状态
        TextView loginstatus_textview = (TextView) findViewById(
                2131296326);

        // The status text is replaced only when loginstr is empty, so a logged-in user sees the
        // layout's own text.
        String loginstr = activity
                .getSharedPreferences("login", Context.MODE_PRIVATE).getString(
                        "loginstr", "");
        if (loginstr.equals(""))
            loginstatus_textview.setText(getResources()
    				.getString(2131165224));
        
        // The same loginstr decides which dialog opens, so a login change made elsewhere shows
        // only once this view is built again.
        loginstatus_textview.setOnClickListener(new LoginStatusClickListener(
                this, activity, loginstr));
    }
}
