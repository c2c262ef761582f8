/*
 * WebViewClient for the module page that logs page starts, turns image loading on and shows the
 * WebView when a page finishes, and routes links. Links other than mailto:, geo: and tel: go
 * through AppLog.handleUrl, whose result decides whether the WebView loads them itself. Those
 * three schemes are sent to the system as ACTION_VIEW intents. When a page finishes, the view's
 * loading flag is cleared, cookies are synced and a PageFinishedTask is started with that URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022977.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient{
	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}

	private ModulePageView view;

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppLog.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
								   SslError error) {
		// Any SSL error cancels the load instead of proceeding.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		AppLog.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are unblocked and automatic image loading is enabled only once the page
		// has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
		new PageFinishedTask(ModulePageView.getActivity(this.view), url, 0)
			.start(new Object[]{});

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true means this client has handled the URL and the WebView will not load it;
		// false lets the WebView load it.
		boolean returnValue=true;
		if ((!url.startsWith("mailto:") && !url.startsWith("geo:") && !url
			.startsWith("tel:"))) {
			UrlAction actionResult = AppLog.handleUrl(
				ModulePageView.getActivity(this.view), url);
			if (actionResult.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				returnValue = false;
			} else {
				if (actionResult.type == UrlActionType.ACTIONGROUP) {
					// For an ACTIONGROUP result the param must be an integer and is sent again as
					// an actionitems: URL, so param "12" becomes "actionitems:12". A non-numeric
					// param throws NumberFormatException.
					int action =Integer.parseInt(actionResult.param);
					AppLog.handleUrl(ModulePageView.getActivity(this.view)
						, "actionitems:" + action);
				}
			}
		} else {
			// mailto:, geo: and tel: links leave the WebView and open in whatever app handles the
			// intent.
			Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
		}
		return returnValue;

	}
}
