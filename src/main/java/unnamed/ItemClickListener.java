package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private ArrayList items;
    private ModulePageLayout layout;

    public ItemClickListener(ModulePageLayout moduleLayoutView, ArrayList list) {
        this.layout = moduleLayoutView;
        this.items = list;
    }

    /**
     * Runs the tapped item's default action; items with no actions do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (((ListItem) this.items.get(position)).actions != null
                && ((ListItem) this.items.get(position)).actions.size() > 0) {
            ListItem itemData = (ListItem) this.items.get(position);
            // The first action flagged isDefault wins; with none flagged, the first action is
            // used.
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
