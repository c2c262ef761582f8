/*
 * Negative-button handler of the load error dialog. It finishes the activity hosting the list
 * view, reached through the dialog task's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.CListFullView;

final class LoadErrorFinishClickListener implements DialogInterface.OnClickListener {
    LoadErrorFinishClickListener(LoadErrorDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListFullView.getActivity(this.dialogTask.owner.listView).finish();
    }

    private LoadErrorDialogTask dialogTask;
}
