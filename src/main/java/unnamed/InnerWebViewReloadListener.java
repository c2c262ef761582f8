/*
 * Click handler that reloads the current page of the WebView held by InnerWebView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebViewReloadListener implements View.OnClickListener {
	private InnerWebView view;

	public InnerWebViewReloadListener(InnerWebView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		InnerWebView.getWebView(this.view).reload();
	}

}
