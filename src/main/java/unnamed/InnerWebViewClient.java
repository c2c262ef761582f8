package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022977.view.InnerWebView;

/**
 * Keeps links inside the inner web view and records the pages it visits.
 */
public final class InnerWebViewClient extends WebViewClient {
	private InnerWebView view;

	public InnerWebViewClient(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
		if (!isReload) {
			InnerWebView.getHistory(view).add(url);
		}
	}
}
