/*
 * Shows the outcome of a request: when the result carries at least one action it opens
 * AlertDialogActivity for a result with the first action's data, otherwise a plain alert with the
 * message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2022977.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable
  implements Runnable
{
  private Activity activity;
  private String message;
  private SelectionData result;

  ResultDialogRunnable(SelectionData result, Activity activity, String msg)
  {
    this.result = result;
    this.activity = activity;
    this.message = msg;
  }

  @Override
  public final void run() {
    // The null checks let a missing result or action list fall back to the plain alert rather than
    // throwing.
    if ((this.result != null) && (this.result.actions != null) && (this.result.actions.size() > 0)){
      Intent intent = new Intent(this.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.returnCode);
      intent.putExtra("Status", this.result.status);
      intent.putExtra("UIControl", ((ActionItem)this.result.actions.get(0)).uiControl);
      // The first action is passed as Serializable, so it must implement Serializable; request
      // code 60234 lets the activity match the returned result.
      intent.putExtra("ActionItem", (Serializable)this.result.actions.get(0));
      this.activity.startActivityForResult(intent, 60234);
    }else {
      new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.message).setNegativeButton(2131165220, new ResultDialogClickListener(this)).show();
      return;
    }
  }
}
