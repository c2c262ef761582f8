/*
 * Registers an account automatically in the background and, on success, stores and applies the
 * returned login. doInBackground requests the registration URL and records success and the server
 * message; onPostExecute then runs on the UI thread and, only if success is true, saves the
 * credentials and relaunches the main screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2022977.main;

public final class RegisterTask extends AsyncTask {

  private Context context;
  private ApiResponse loginResult;
  private String message;
  private boolean success = false;

  public RegisterTask(Context context) {
    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object... params)
  {
    try {
      // The URL is the base URL, the registration path with the configured page extension, a
      // DevName parameter from a string resource, and then the common parameters from ApiConfig.
      String apiUrl = ApiConfig.getBaseUrl(this.context, "") + "/passport/UserRegAuto." + ApiConfig.pageExtension + "?DevName=" + this.context.getString(2131165517);
      apiUrl = apiUrl + ApiConfig.getCommonParams(this.context);
      this.loginResult = new ApiResponse(HttpUtil.request(this.context, apiUrl, 0, false, true));
      this.success = this.loginResult.status.success;
      this.message = this.loginResult.status.message;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return this.success ? Boolean.valueOf(true) : Boolean.valueOf(false);
  }

  @Override
  protected final void onPostExecute(Object result) {
    if (this.success) {
      ApiConfig.loginString = this.loginResult.loginString;
      String plainPassword = this.loginResult.password;
      // The credentials dialog appears only when that string resource is empty; the stored login
      // and the launch happen either way.
      if (this.context.getString(2131165512).equals("")) {
        new AlertDialog.Builder(this.context).setIcon(2130837615).setTitle(this.message).setMessage(this.context.getString(2131165255) + "：\n\n" + this.context.getString(2131165246) + "：" + this.loginResult.username + this.context.getString(2131165243) + "：" + plainPassword + "\n\n" + this.context.getString(2131165381)).show();
      }
      SharedPreferences settings = this.context.getSharedPreferences("login", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putString("loginstr", this.loginResult.loginString);
      editor.putString("username", this.loginResult.username);
      editor.putString("password", plainPassword);
      // commit writes the preferences synchronously, so they are saved before the main screen is
      // launched.
      editor.commit();
      main.loggedIn = true;
      AppLog.log("reg success");
      main.launch(this.context);
    }
    super.onPostExecute(result);
  }
}
