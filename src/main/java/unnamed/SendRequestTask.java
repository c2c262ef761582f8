package unnamed;

import android.app.Activity;
import android.os.AsyncTask;


/**
 * Sends a request to a server page (full address or a path on the content server) with the given
 * parameters and shows the server's answer.
 */
public class SendRequestTask extends AsyncTask {
  private Activity activity;
  ApiResponse reply;
  private String error;

  public SendRequestTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  protected Object doInBackground(Object... params) {
    try {
      String url = AppLog.getPageUrl(this.activity, (String) params[1]) + (params[0] == null ? "" : params[0]) + ApiConfig.getCommonParams(this.activity);
      this.reply = new ApiResponse(HttpUtil.request(this.activity, url, 0, false, true));
    } catch (Exception e) {
      this.error = e.getMessage();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Object result) {
    ActionHelper.postMessage(this.activity, this.reply == null ? this.error : this.reply.status.message, this.reply == null ? null : this.reply.status);
  }
}
