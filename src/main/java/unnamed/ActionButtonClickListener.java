/*
 * Handles the single visible action button of a full-list row. It runs the action through
 * ActionHelper, and for actions that remove a row it drops the item from the shared items list and
 * rebuilds the adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.CListFullView;

final class ActionButtonClickListener implements View.OnClickListener {
    ActionButtonClickListener(ListHolder listHolder, ActionItem action, FeedItem item) {
        this.listHolder = listHolder;
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionHelper.runAction(this.listHolder.activity, this.action, null);
        // these actions remove the item from the list
        if (this.action.actionId == 402 || this.action.kind == 1 && this.action.subKind == 4) {
            CListFullView.getItems(this.listHolder.listView).remove(this.item);
            // Installing a new ListHolder makes the list view read CListFullView.getItems again,
            // so the removed row disappears from the display.
            CListFullView.getListView(this.listHolder.listView).setAdapter(new ListHolder(this.listHolder.listView, this.listHolder.activity));
        }

    }

    private ListHolder listHolder;
    private ActionItem action;
    private FeedItem item;
}
