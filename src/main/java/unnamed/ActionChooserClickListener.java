/*
 * Handles clicks in an action chooser dialog whose entries list the selection's actions, then an
 * optional retry entry. Picking an action runs it, and picking the entry just past the actions
 * starts the list's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.view.CListFullView;

public final class ActionChooserClickListener implements DialogInterface.OnClickListener {
    public ActionChooserClickListener(CListFullView listView, SelectionData selection, CharSequence[] items) {
        this.listView = listView;
        this.selection = selection;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 3 actions, which 0 to 2 run that action, and which 3 retries unless
        // noRetry is set. Any higher index does nothing.
        if (which < this.selection.actions.size()) {
            ActionHelper.runAction(CListFullView.getActivity(this.listView), (ActionItem) this.selection.actions.get(which), null);
        } else {
            // the entry after the actions retries loading
            if (which == this.selection.actions.size() && !this.selection.noRetry) {
                (new Thread(CListFullView.getLoadTask(this.listView))).start();
                return;
            }

        }
    }

    private CListFullView listView;
    private SelectionData selection;
    private CharSequence[] items;
}
