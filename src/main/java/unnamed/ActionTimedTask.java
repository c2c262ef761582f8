package unnamed;

import android.content.Context;

/**
 * A type 3 action, run and answered as a message action.
 */
public final class ActionTimedTask extends ActionMessageTask {
  public ActionTimedTask(Context context, ActionItem actionItem, Object owner, String actionParam, int unused, int childMode, InnerItem innerItem, Object callback, Object data) {
    super(context, actionItem, owner, actionParam, childMode, innerItem, callback, data);
  }
}
