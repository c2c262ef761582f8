/*
 * Reads the trimmed username and password when sign-in is tapped. Only when both are non-empty
 * does it run LoginRunnable on a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022977.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    final LoginFormView formView;
    private EditText usernameField;
    private EditText passwordField;
    
    LoginClickListener(LoginFormView loginFormView, LoginActivity loginActivity, EditText usernameField, EditText passwordField) {
        this.formView = loginFormView;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        String user = usernameField.getText().toString().trim();
        String pass = passwordField.getText().toString().trim();
        // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and no login
        // starts.
        if(user != null && pass != null && !user.equals("") && !pass.equals("")) {
            Thread t = new Thread(new LoginRunnable(this, user, pass));
            t.start();
        }
    }
    
}
