/*
 * Performs the login request off the UI thread. The username goes URL-encoded in the query string
 * and the password in the POST body to the UserLogin endpoint. On success, it stores the returned
 * login string in ApiConfig and the login preferences, then finishes LoginActivity with RESULT_OK.
 * Server-reported failures and exceptions are posted to the activity's handler as
 * LoginFailedRunnable and LoginErrorRunnable, so they run on that handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2022977.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {

    final LoginClickListener parentListener;
    private String username;
    private String password;
    
    LoginRunnable(LoginClickListener loginClickListener, String user, String pass) {
        this.parentListener = loginClickListener;
        this.username = user;
        this.password = pass;
    }

    @Override
    public final void run() {
        try {
            LoginActivity context = parentListener.formView.activity;
            final String url = ApiConfig.getBaseUrl(context, "") + "/passport/UserLogin." + ApiConfig.pageExtension + "?u=" + URLEncoder.encode(username) + ApiConfig.getCommonParams(context);
            ApiResponse response = new ApiResponse(HttpUtil.post(context, url, "p=" + URLEncoder.encode(password)));
            if(response.status.success) {
                ApiConfig.loginString = response.loginString;
                SharedPreferences.Editor editor = parentListener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", username);
                // The password entry is overwritten with an empty string, so only the username and
                // login string are kept.
                editor.putString("password", "");
                editor.commit();
                // The result is set before finish so the caller receives RESULT_OK.
                parentListener.formView.activity.setResult(Activity.RESULT_OK);
                parentListener.formView.activity.finish();
            } else {
                LoginActivity.getHandler(parentListener.formView.activity).post(new LoginFailedRunnable(this, response));
            }
        } catch(Exception e) {
            LoginActivity.getHandler(parentListener.formView.activity).post(new LoginErrorRunnable(this, e));
        }
    }
    
}
