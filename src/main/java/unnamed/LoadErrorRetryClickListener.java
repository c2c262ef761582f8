/*
 * Retry-button handler of the load error dialog. It starts the list view's load task again on a
 * new thread, and the page and query stay as they were.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.CListFullView;

final class LoadErrorRetryClickListener implements DialogInterface.OnClickListener {
    LoadErrorRetryClickListener(LoadErrorDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(CListFullView.getLoadTask(this.dialogTask.owner.listView))).start();
    }

    private LoadErrorDialogTask dialogTask;
}
