package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2022977.HtmlModeActivity;

/**
 * A web action (type 2): once the server lets it run, its page (sourceId) opens; a refusal shows
 * the server's message.
 */
public final class ActionWebTask extends ActionMessageTask {
  public ActionWebTask(Context context, ActionItem actionItem, Object owner, String actionParam, int childMode, InnerItem innerItem, Object callback, Object data) {
    super(context, actionItem, owner, actionParam, childMode, innerItem, callback, data);
  }

  @Override
  protected void onPostExecute(Object result) {
    if (this.reply != null && this.reply.status.success) {
      this.context.startActivity(new Intent(this.context, HtmlModeActivity.class).putExtra("ActionItem", this.actionItem));
    } else {
      super.onPostExecute(result);
    }
  }
}
