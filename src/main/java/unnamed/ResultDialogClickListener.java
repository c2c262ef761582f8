package unnamed;

import android.content.DialogInterface;

/**
 * Closes the result message of an action.
 */
final class ResultDialogClickListener implements DialogInterface.OnClickListener {
  ResultDialogClickListener(ResultDialogRunnable owner) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
