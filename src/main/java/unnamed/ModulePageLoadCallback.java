/*
 * Completion callback that shows the page of the ModulePageView it was built with once the action
 * finishes.
 */
package unnamed;

import cn.ralrotra.client2022977.view.ModulePageView;

	public final class ModulePageLoadCallback implements ActionCallbackInterface {
		// 缓存view用于后续操作
		private ModulePageView view;

		public ModulePageLoadCallback(ModulePageView view) {
			this.view = view;
		}

		@Override
		public final void onComplete() {
			ModulePageView.showPage(view);
		}
	}
