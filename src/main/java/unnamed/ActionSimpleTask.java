/*
 * Fetches the sub-actions of an action on the AsyncTask worker, then on the UI thread either
 * offers them in a chooser or shows a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An action with sub-actions: fetches them from the server and lets the user choose one.
 */
public final class ActionSimpleTask extends AsyncTask {
  private Context context;
  private ActionItem actionItem;
  private InnerItem innerItem;
  private ApiResponse reply;
  private ArrayList items;
  private String error;

  public ActionSimpleTask(Context context, ActionItem actionItem, Object owner, String actionParam, int childMode, InnerItem innerItem, Object callback, Object data) {
    this.context = context;
    this.actionItem = actionItem;
    this.innerItem = innerItem;
  }

  @Override
  protected Object doInBackground(Object... params) {
    try {
      // Asks the Children page for the action's ID, with the common parameters added.
      String body = HttpUtil.request(this.context, ApiConfig.getBaseUrl(this.context, this.actionItem.hostKey) + "/action/Children." + ApiConfig.pageExtension
          + "?ActionID=" + this.actionItem.actionId + ApiConfig.getCommonParams(this.context), 0, false, true);
      this.reply = new ApiResponse(body);
      // The body is parsed a second time for its "items" array; an absent array gives an empty
      // list.
      this.items = ActionItem.list(new JSONObject(body).optJSONArray("items"));
    } catch (Exception e) {
      this.error = e.getMessage();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Object result) {
    // The chooser is offered only when a reply exists and its status reports success.
    if (this.reply != null && this.reply.status.success) {
      ActionHelper.showActionChooser((Activity) this.context, this.items, this.innerItem);
    } else {
      // With no reply, the request or parsing failed and its exception message is shown; otherwise
      // the server's own message is shown.
      ActionHelper.postMessage((Activity) this.context, this.reply == null ? this.error : this.reply.status.message, null);
    }
  }
}
