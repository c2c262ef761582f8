/*
 * Forwards each gallery selection change to the pager controller's updatePageIndex with the new
 * position; losing the selection does nothing, and the page layout argument is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	private GalleryPagerLayout controller;
	
	public GallerySelectionListener(ModulePageLayout layout, GalleryPagerLayout controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		controller.updatePageIndex(position);        
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
