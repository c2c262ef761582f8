package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The action button of a feed row with several actions: offers the visible ones in a chooser.
 */
final class ActionMenuClickListener implements View.OnClickListener {
    private ListHolder holder;
    private FeedItem item;

    ActionMenuClickListener(ListHolder holder, FeedItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ArrayList visible = new ArrayList();
        for (Object action : this.item.actions) {
            if (!((ActionItem) action).hidden) {
                visible.add(action);
            }
        }
        ActionHelper.showActionChooser(this.holder.activity, visible, null);
    }
}
