/*
 * Builds the login form by inflating view_login_form into this layout. It wires the sign-in text
 * view to a LoginClickListener holding the two input fields, and sets the activity's page title.
 * The listener later reaches the activity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.LoginActivity;
import cn.ralrotra.client2022977.R;

public final class LoginFormView extends RelativeLayout {

    final LoginActivity activity;
    
    public LoginFormView(LoginActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;

        // The fields can only be found after inflation, since findViewById sees only this layout's
        // children.
        inflate(context, R.layout.view_login_form, this);
        EditText usernameField = (EditText) findViewById(R.id.username_field);
        EditText passwordField = (EditText) findViewById(R.id.password_field);
        TextView textView = (TextView) findViewById(R.id.signin_btn);
        textView.setOnClickListener(new LoginClickListener(this, loginActivity, usernameField, passwordField));
        loginActivity.setPageTitle(this.getResources().getString(R.string.normallogin), null);
    }
}
