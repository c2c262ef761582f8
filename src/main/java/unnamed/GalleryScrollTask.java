/*
 * Background loop that moves a GalleryPagerLayout's gallery one item per tick and reverses
 * direction at either end by toggling the controller's scrollingBack flag.
 */
package unnamed;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

//轮播图每 3 秒来回滚动
public final class GalleryScrollTask implements Runnable {
	private ModulePageLayout layout;
	private GalleryPagerLayout controller;
	private ArrayList items;
	
	public GalleryScrollTask(ModulePageLayout layout, GalleryPagerLayout controller,
			ArrayList items) {
		this.layout = layout;
		this.controller = controller;
		this.items = items;
	}

	@Override
	public final void run() {
		// Steps every 3 s until the page's activity finishes. An interrupt ends the thread.
		do {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			// The position is read before the step, so the end test sees the old index. With 5
			// items moving forward, the flip happens after a step that starts from position 4, not
			// on landing there.
			int i = controller.gallery
					.getSelectedItemPosition();
			if (controller.scrollingBack) {
				controller.gallery.showPrevious();
				if (i <= 0)
					controller.scrollingBack = !controller.scrollingBack;
			} else {
				controller.gallery.showNext();
				if (i >= -1 + items.size())
					controller.scrollingBack = !controller.scrollingBack;
			}
		} while (!ModulePageLayout.getActivity(layout).isFinishing());
	}
}
