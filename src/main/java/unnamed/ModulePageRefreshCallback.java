/*
 * Refresh callback that reloads the page of the stored ModulePageView each time onRefresh fires.
 */
package unnamed;

import cn.ralrotra.client2022977.view.ModulePageView;

public final class ModulePageRefreshCallback implements Callback2 {

	// 缓存view用于后续操作
	private ModulePageView view;

	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		ModulePageView.reloadPage(view);
	}
}
