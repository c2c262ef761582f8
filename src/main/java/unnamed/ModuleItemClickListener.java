/*
 * Item click handler for a module grid or list that runs the clicked item's chosen action through
 * ActionHelper; items with a null or empty action list do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int i,
			long id) {
		// The click position indexes items directly, so this list must hold the same entries in
		// the same order as the adapter's.
		if (((ListItem) items.get(i)).actions != null
				&& ((ListItem) items.get(i)).actions
				.size() > 0) {
	        ListItem page = (ListItem) items.get(i);
	        ActionItem action = (ActionItem) page.actions.get(0);
	        // The first primary action is chosen, otherwise the first entry; for example, [A, B
	        // primary] runs B.
	        for (int j = 0; j < page.actions.size(); j++)
	        {
	            if (((ActionItem) page.actions.get(j)).primary)
	            {
	                action = (ActionItem) page.actions.get(j);
	                break;
	            }
	        }

	        // Several actions also pass an InnerItem wrapping the page; a single action passes
	        // null and is skipped if the entry is null.
	        if (page.actions.size() > 1) {
	        	InnerItem item = new InnerItem(true, null,
	        			page);
	            ActionHelper.runAction(
	            		ModulePageLayout.getActivity(layout), action, item);
	        } else if (page.actions.size() == 1 && action != null) {
	            ActionHelper.runAction(
	            		ModulePageLayout.getActivity(layout), action, null);
	        }
		}

	}
}
