package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs a message action (type 1) on the server and shows the reply: its message, or the dialog of
 * its follow-up actions.
 */
public class ActionMessageTask extends AsyncTask {
  Context context;
  ActionItem actionItem;
  String actionParam;
  ApiResponse reply;
  private String error;

  public ActionMessageTask(Context context, ActionItem actionItem, Object owner, String actionParam, int childMode, InnerItem innerItem, Object callback, Object data) {
    this.context = context;
    this.actionItem = actionItem;
    this.actionParam = actionParam;
  }

  /** The server address that runs an action, with the action's own parameters and the extra ones. */
  public static String runUrl(Context context, ActionItem item, String extraParam) {
    return ApiConfig.getBaseUrl(context, item.hostKey) + "/action/Run." + ApiConfig.pageExtension + "?ActionID=" + item.actionId
        + "&SourceID=" + item.sourceId + "&ZID=" + item.zid + item.param + extraParam + ApiConfig.getCommonParams(context);
  }

  @Override
  protected Object doInBackground(Object... params) {
    try {
      this.reply = new ApiResponse(HttpUtil.request(this.context, runUrl(this.context, this.actionItem, this.actionParam), 0, true, true));
    } catch (Exception e) {
      this.error = e.getMessage();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Object result) {
    if (this.reply == null) {
      ActionHelper.postMessage((Activity) this.context, this.error, null);
    } else {
      ActionHelper.postMessage((Activity) this.context, this.reply.status.message, this.reply.status);
    }
  }
}
