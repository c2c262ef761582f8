/*
 * Dialog button handler that marks the activity's result as cancelled; it does not close the
 * activity, so the code is delivered when the activity later finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.main;

public final class CancelResultClickListener
  implements DialogInterface.OnClickListener {

  private main activity;

  public CancelResultClickListener(main activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(Activity.RESULT_CANCELED);
  }
}
