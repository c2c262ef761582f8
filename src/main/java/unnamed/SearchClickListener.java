/*
 * Runs a search. The typed text is URL-encoded (a space becomes +) and substituted for every
 * {zhuiword} in the configured search URL, which is then run as a URL action. Any exception is
 * printed and nothing else happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements
		View.OnClickListener {
	private ModulePageLayout layout;
	private EditTextLayout searchBox;
	private TextStyle config;
	
	public SearchClickListener(ModulePageLayout layout,
			EditTextLayout searchBox, TextStyle config) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		try {
			// The single-argument encode uses the platform default charset.
			String keyword = URLEncoder
					.encode(searchBox.inputField
							.getText().toString());
			String url = config.searchUrl.replace(
					"{zhuiword}", keyword);
			ActionUrl actionUrl = new ActionUrl(url);
			ActionItem action = new ActionItem(actionUrl);
			ActionHelper.runAction(ModulePageLayout.getActivity(layout),
					action, null);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
