/*
 * Shows an alert on the UI thread with the exception's message when CListFullViewLoadTask fails.
 * The retry button restarts the load, and the negative button finishes the activity. Any exception
 * while building or showing the dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022977.view.CListFullView;

final class LoadErrorDialogTask implements Runnable {
    LoadErrorDialogTask(CListFullViewLoadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(CListFullView.getActivity(this.owner.listView));
            builder.setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new LoadErrorRetryClickListener(this)).setNegativeButton(2131165220, new LoadErrorFinishClickListener(this)).show();
        } catch (Exception e) {
        }

    }

    final CListFullViewLoadTask owner;
    private Exception error;
}
