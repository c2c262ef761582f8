/*
 * Fetches a page description on a worker thread and then shows it on the UI thread, with run
 * serving both sides: off the main looper it loads and posts itself, on the main looper it hides
 * the progress bar and calls showPage. The loading flag, switched only through setLoading, keeps
 * reloadPage from starting a second fetch while one runs. showPage swaps out the previous content
 * at child index 0, so the progress bar, added first, stays the last child and is drawn above it.
 * A reply carrying a "url" becomes a web view, and any other reply becomes a native layout in a
 * scroll view.
 */
package cn.ralrotra.client2022977.view;

import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.AppLog;
import unnamed.HttpUtil;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

/**
 * Module page (display type 7): loads the page description (/content/Detail?ID=sourceId) off the
 * UI thread, then shows it natively (ModulePageLayout) or, when it names a "url", as a web page.
 */
public class ModulePageView extends FrameLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ProgressBar progress;
	private JSONObject page;
	private String error;
	/**
	 * Guards reloadPage; changed only through setLoading, which also shows or hides the progress
	 * bar.
	 */
	private boolean loading;

	public ModulePageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		progress = new ProgressBar(activity);
		addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		activity.setCallback(new ModulePageLoadCallback(this));
		activity.setCallback(new ModulePageReloadCallback(this));
		// First load, started as soon as the view is built.
		reloadPage(this);
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
		view.progress.setVisibility(loading ? VISIBLE : GONE);
	}

	/** Loads the description again and shows it; a load already running is left to finish. */
	public static void reloadPage(ModulePageView view) {
		if (!view.loading) {
			setLoading(view, true);
			new Thread(view).start();
		}
	}

	/** Off the UI thread: fetches the description, then shows it on the UI thread. */
	@Override
	public void run() {
		// Reached here only through post(this) below: the fetch is done, so the result is shown on
		// the UI thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			setLoading(this, false);
			showPage(this);
			return;
		}
		try {
			JSONObject reply = new JSONObject(HttpUtil.request(activity, AppLog.detailUrl(activity, actionItem.hostKey, actionItem.sourceId), 0, false, true));
			JSONObject status = reply.optJSONObject("status");
			// A missing status counts as success; for example
			// {"status":{"success":false,"message":"x"}} sets error to "x".
			error = status != null && !status.optBoolean("success") ? status.optString("message") : null;
			// The reply is kept even when it reports a failure; showPage checks error first.
			page = reply;
		} catch (Exception e) {
			// On an exception page keeps whatever it held before, and the set error wins in
			// showPage.
			error = e.getMessage();
		}
		post(this);
	}

	/** Shows the held description (or the load error) in place of what the page showed. */
	public static void showPage(ModulePageView view) {
		// With more than one child, index 0 is the content shown before, and it is removed before
		// new content is added.
		if (view.getChildCount() > 1) {
			view.removeViewAt(0);
		}
		// No error and no page shows an empty message.
		if (view.error != null || view.page == null) {
			TextView message = new TextView(view.activity);
			message.setText(view.error);
			message.setGravity(Gravity.CENTER);
			view.addView(message, 0);
			return;
		}
		// The page's own title, or the action's title when the description has none.
		view.activity.setPageTitle(view.page.optString("title", view.actionItem.title), null);
		String url = view.page.optString("url");
		if (!url.equals("")) {
			WebView web = new WebView(view.activity);
			web.getSettings().setJavaScriptEnabled(true);
			// Kept invisible with network images blocked, and the progress bar is shown again
			// below while the page loads.
			web.getSettings().setBlockNetworkImage(true);
			web.setVisibility(INVISIBLE);
			web.setWebViewClient(new ModulePageWebViewClient(view));
			web.setDownloadListener(new ModulePageDownloadListener(view));
			view.addView(web, 0);
			view.activity.setCallback(new ModulePageRefreshCallback(view));
			setLoading(view, true);
			// A url starting with "http" is used as it is; otherwise it is taken as a path on the
			// action's host, for example "/p/1" becomes the base URL plus "/p/1".
			web.loadUrl(url.startsWith("http") ? url : ApiConfig.getBaseUrl(view.activity, view.actionItem.hostKey) + url);
			return;
		}
		try {
			ScrollView scroll = new ScrollView(view.activity);
			scroll.addView(new ModulePageLayout(view.activity, view.page));
			view.addView(scroll, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
