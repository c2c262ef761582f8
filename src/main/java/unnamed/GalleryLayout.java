/*
 * Gallery container whose gallery and scrollingBack flag are driven from outside by
 * GalleryAutoScrollTask; its page indicator is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.component.ModulePageLayout;
import cn.ralrotra.client2022977.component.MyGallery;

public final class GalleryLayout  extends LinearLayout {	 
	public MyGallery gallery;
	private RelativeLayout indicatorLayout;
	/**
	 * Direction flag for the auto-scroll task; true means the next step goes to the previous item.
	 */
	boolean scrollingBack;

	public GalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
        scrollingBack = true;
		inflate(context, 2130903091, this);
        gallery = (MyGallery) findViewById(2131296486);
        indicatorLayout = (RelativeLayout) findViewById(2131296487);
        // Gone, so the indicator takes no space.
        indicatorLayout.setVisibility(View.GONE);
        // Spacing between gallery items is set to -1 pixels.
        gallery.setSpacing(-1);
	}
}
