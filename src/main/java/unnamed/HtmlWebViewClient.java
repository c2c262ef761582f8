/*
 * Web view client for the HTML screen. It records visited URLs on the activity's history stack
 * and, when a page finishes, updates the title and syncs cookies. Each navigation goes to
 * AppLog.handleUrl to decide how it opens, and load errors are reported through the activity's
 * handler.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class HtmlWebViewClient extends WebViewClient {
	final HtmlModeActivity activity;

	public HtmlWebViewClient(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling means any page with a certificate error does not load.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The error is passed to the activity's handler as a runnable carrying the description.
		activity.handler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Jump pages on the own server are not kept in the history
		if (!((url.indexOf("Jump.aspx?") >= 0) && url.startsWith(ApiConfig.getBaseUrl(view.getContext(), "")))) {
			activity.historyStack.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		// With keepTitle set, the screen title is left alone. Otherwise the page title, parsed as
		// HTML, or a fixed fallback is used.
		if (!activity.config.keepTitle) {
			if (view.getTitle() != null) {
				activity.setTitle(Html.fromHtml(view.getTitle()));
			} else {
				activity.setTitle(2131165502);
			}
			activity.pageTitle = view.getTitle();
		}
		CookieSyncManager.getInstance().sync();
		PageFinishedTask task = new PageFinishedTask(activity, url, 0);
		Object[] objects = new Object[0];
		task.start(objects);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean done = true; 
		// If the action says to load in the web view, false is returned so the web view loads the
		// URL itself; otherwise true stops it. An ACTIONGROUP param is parsed as an integer and
		// routed again, so "12" becomes "actionitems:12".
		UrlAction action = AppLog.handleUrl(activity, url);
		if (action.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			done = false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {
			int actionId = Integer.parseInt(action.param);
			AppLog.handleUrl(activity, "actionitems:" + actionId);
		}
		return done;
	}
}
