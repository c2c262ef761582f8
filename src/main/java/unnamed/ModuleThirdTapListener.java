/*
 * Tap handler that selects one action of a module page item and hands it to ActionHelper with the
 * page's activity; it does nothing for a null or empty action list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class ModuleThirdTapListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ListItem page;
	
	public ModuleThirdTapListener(ModulePageLayout layout, ListItem page) {
		this.layout = layout;
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (page.actions != null
				&& page.actions.size() > 0) {
	        ActionItem action = (ActionItem) page.actions.get(0);
	        // Stops at the first primary action; if none is primary the first action runs, as with
	        // [A, B] running A.
	        for (int i = 0; i < page.actions.size(); i++)
	        {
	            if (((ActionItem) page.actions.get(i)).primary)
	            {
	                action = (ActionItem) page.actions.get(i);
	                break;
	            }
	        }

	        // Several actions send the page wrapped in an InnerItem; a single action is sent alone
	        // with null and only when that entry is non-null.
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
