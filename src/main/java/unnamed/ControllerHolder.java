/*
 * Runs on the UI thread, posted by ControllerState after a failed home load: it ends the loading
 * state and shows the error message.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.main;

/**
 * Shows why the home data did not load, with a retry.
 */
final class ControllerHolder implements Runnable {
  final ControllerState state;
  private String message;

  ControllerHolder(ControllerState state, String message) {
    this.state = state;
    this.message = message;
  }

  @Override
  public final void run() {
    main.setLoading(this.state.activity, false);
    // Retry gets this holder, whose state field leads back to the activity; cancel only closes the
    // dialog.
    new AlertDialog.Builder(this.state.activity).setIcon(R.drawable.android_64).setTitle(R.string.operator_prompt).setMessage(this.message)
        .setPositiveButton(R.string.operator_retry, new LoadRetryClickListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}
