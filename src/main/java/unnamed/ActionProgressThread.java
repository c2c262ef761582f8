/*
 * Runs a command action on the server from its own thread while a progress dialog is showing. It
 * then dismisses the dialog and posts the result to the UI handler as a ResultDialogTask.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Runs a server command (type 4) while the progress dialog shows, then shows its result.
 */
public final class ActionProgressThread extends Thread {
  final Activity activity;
  final ActionItem selection;
  private String childQuery;
  private ProgressDialog dialog;

  public ActionProgressThread(ActionParamItem[] params, Activity activity, ActionItem selection, String childQuery, InnerItem innerItem, ProgressDialog dialog) {
    this.activity = activity;
    this.selection = selection;
    this.childQuery = childQuery;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    SelectionData result;
    try {
      result = new ApiResponse(HttpUtil.request(this.activity, ActionMessageTask.runUrl(this.activity, this.selection, this.childQuery), 0, false, true)).status;
    } catch (Exception e) {
      // A failed request becomes a failure result whose return code is the error message, so the
      // dialog task still has a result to show.
      result = SelectionData.failure(e);
      result.returnCode = result.message;
    }
    // Dismissed before the result is posted, on success and on failure alike.
    this.dialog.dismiss();
    ActionHelper.uiHandler.post(new ResultDialogTask(this, result));
  }
}
