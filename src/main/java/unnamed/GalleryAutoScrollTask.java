/*
 * Background loop that steps a carousel gallery one item per tick and reverses direction at either
 * end. It shares the scrollingBack flag with GalleryLayout, which starts it as true. On the first
 * tick it therefore calls showPrevious, finds position 0 and turns forward.
 */
package unnamed;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

//自动滚动轮播图
public final class GalleryAutoScrollTask implements Runnable {
	private ModulePageLayout layout;
	private GalleryLayout galleryHolder;
	private ArrayList items;
	private TextStyle config;

	public GalleryAutoScrollTask(ModulePageLayout pageLayout,
			GalleryLayout galleryLayout, ArrayList listItems,
			TextStyle textStyle) {
		layout = pageLayout;
		galleryHolder = galleryLayout;
		items = listItems;
		config = textStyle;
	}

	@Override
	public final void run() {
		// Steps every 3 s until the page's activity finishes. An interrupt ends the thread.
		do {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
				return;
			}

			if (galleryHolder.scrollingBack) {
				galleryHolder.gallery.showPrevious();
				if (galleryHolder.gallery.getSelectedItemPosition() <= 0)
					galleryHolder.scrollingBack = !galleryHolder.scrollingBack;
			} else {
				galleryHolder.gallery.showNext();
				// The forward end is size − columns − 1 when there is more than one column,
				// otherwise size − 1. For example, 10 items at 3 columns flip at position 6, and
				// at 1 column they flip at position 9.
				if (galleryHolder.gallery.getSelectedItemPosition() >= -1
						+ (items.size() - (config.columns > 1 ? config.columns
								: 0)))
					galleryHolder.scrollingBack = !galleryHolder.scrollingBack;
			}
		} while (!ModulePageLayout.getActivity(layout).isFinishing());
	}
}
