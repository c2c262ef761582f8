/*
 * Does the same as ModulePageRefreshCallback: onRefresh reloads the stored ModulePageView's page.
 */
package unnamed;

import cn.ralrotra.client2022977.view.ModulePageView;

public final class ModulePageReloadCallback implements Callback2 {
	// 缓存view用于后续操作
	private ModulePageView view;

	public ModulePageReloadCallback(ModulePageView view){
		this.view=view;
	}

	@Override
	public final void onRefresh(){
		ModulePageView.reloadPage(view);
	}
}
