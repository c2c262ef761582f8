/*
 * Runs the action attached to a tapped entry, either as an item-click listener over a list of
 * ListItem or as a plain click listener for one feed, weibo or action entry. The first constructor
 * fills layout and items for onItemClick; each of the others fills activity and actions for
 * onClick. Both paths choose the first action marked isDefault, fall back to the first action, and
 * hand the choice to ActionHelper.runAction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ArrayList items;
    private ModulePageLayout layout;
    private Activity activity;
    private ArrayList actions;

    /**
     * For the list path only: activity and actions stay null, so onClick returns at once on a
     * listener built this way.
     */
    public ItemClickListener(ModulePageLayout moduleLayoutView, ArrayList list) {
        this.layout = moduleLayoutView;
        this.items = list;
    }

    ItemClickListener(ListHolder holder, FeedItem item) {
        this.activity = holder.activity;
        this.actions = item.actions;
    }

    /**
     * Wraps the single action in a one-element list, so onClick handles it the same way as an
     * entry with several actions.
     */
    ItemClickListener(ItemListAdapter2 adapter, ActionItem action) {
        this.activity = adapter.activity;
        this.actions = new ArrayList();
        this.actions.add(action);
    }

    ItemClickListener(PersonDetailAdapter adapter, WeiboItem item) {
        this.activity = adapter.activity;
        this.actions = item.actions;
    }

    /**
     * A tapped row runs its default action, picked as in onItemClick.
     */
    @Override
    public void onClick(View view) {
        if (this.actions == null || this.actions.size() == 0) {
            return;
        }
        // The first action is the fallback: for [A, B with isDefault] B runs, and for [A, B] with
        // no default A runs.
        ActionItem actionData = (ActionItem) this.actions.get(0);
        for (int i = 0; i < this.actions.size(); i++) {
            if (((ActionItem) this.actions.get(i)).isDefault) {
                actionData = (ActionItem) this.actions.get(i);
                break;
            }
        }
        ActionHelper.runAction(this.activity, actionData, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose action list is null or empty are ignored.
        if (((ListItem) this.items.get(position)).actions != null
                && ((ListItem) this.items.get(position)).actions.size() > 0) {
            ListItem itemData = (ListItem) this.items.get(position);
            ActionItem actionData = (ActionItem) itemData.actions.get(0);
            for (int i = 0; i < itemData.actions.size(); i++) {
                if (((ActionItem) itemData.actions.get(i)).isDefault) {
                    actionData = (ActionItem) itemData.actions.get(i);
                    break;
                }
            }
            // With several actions an InnerItem for the item is passed along with the default
            // action; a single action runs with none.
            if (itemData.actions.size() > 1) {
                InnerItem actionSelection = new InnerItem(true, null, itemData);
                ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), actionData, actionSelection);
            } else if (itemData.actions.size() == 1 && actionData != null) {
                ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), actionData, null);

            }
        }
    }
}
