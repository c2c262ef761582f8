/*
 * Runs the action chosen in a chooser list, on the given activity and inner item.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Runs the action chosen in ActionHelper.showActionChooser; the last entry (cancel) runs none.
 */
final class ActionChooserListener implements DialogInterface.OnClickListener {
  private Activity activity;
  private ArrayList items;
  private InnerItem innerItem;

  ActionChooserListener(CharSequence[] list, Activity activity, ArrayList items, InnerItem innerItem) {
    this.activity = activity;
    this.items = items;
    this.innerItem = innerItem;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Indexes past the action list, such as the closing cancel entry, run nothing.
    if (which < this.items.size()) {
      ActionHelper.runAction(this.activity, (ActionItem) this.items.get(which), this.innerItem);
    }
  }
}
