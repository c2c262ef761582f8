/*
 * Maps a choice in a dialog list to a step: indexes below the group's action count run that
 * action, the next index can start a background load, and the final item closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.ActionView;

public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener {

  private ActionView av;
  private SelectionData actionGroup;
  private CharSequence[] items;

  public ActionDialogClickListener(ActionView av, SelectionData actionGroup, CharSequence[] items) {
    this.av = av;
    this.actionGroup = actionGroup;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Example with 3 actions and 5 items: 0 to 2 run an action, 3 loads only when loadable is
    // false, and 4 finishes; with loadable true and 4 items, index 3 finishes instead.
    if (which < this.actionGroup.actions.size()) {
      ActionHelper.runAction(ActionView.getActivity(this.av), (ActionItem)this.actionGroup.actions.get(which), null);
    } else if ((which == this.actionGroup.actions.size()) && (!this.actionGroup.loadable)) {
      // The progress dialog is shown before the action task thread starts, so it is visible while
      // the load runs off the UI thread.
      ActionView.getProgressDialog(this.av).show();
      new Thread(ActionView.getActionTask(this.av)).start();
    } else if (which == this.items.length - 1) {
      ActionView.getActivity(this.av).finish();
    }
  }
}
