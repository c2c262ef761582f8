package unnamed;

import android.content.Context;

/**
 * A message action (type 3) whose reply may be served from the cache for cacheTime.
 */
public final class ActionTimedTask extends ActionMessageTask {
  public ActionTimedTask(Context context, ActionItem actionItem, Object owner, String actionParam, int cacheTime, int childMode, InnerItem innerItem, Object callback, Object data) {
    super(context, actionItem, owner, actionParam, childMode, innerItem, callback, data);
    this.cacheTime = cacheTime;
  }
}
