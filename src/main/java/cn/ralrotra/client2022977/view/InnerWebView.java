/*
 * Hosts a web page inside the app, with JavaScript on and its own web, chrome and download
 * clients, each given this view. Over the page sit floating controls: a back icon at the bottom
 * left that takes the touch listener, a bottom-right button with a drag listener and a twin that
 * starts hidden, and a top-right button that reloads. The page URL comes from AppLog.getPageUrl
 * for the action's sourceId. The static getters and setters share the view's fields with those
 * listener classes: the history list, the pending upload callback and the drag state (last Y,
 * dragging, moved).
 */
package cn.ralrotra.client2022977.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDragListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewTouchListener;

/**
 * Web page inside the app (display type 10): loads the action's page (sourceId, full or a path on
 * the content server), with a floating back button that can be dragged, a hide button (the show
 * button brings both back) and a reload button.
 */
public class InnerWebView extends FrameLayout implements View.OnClickListener {
	private BaseActivity activity;
	private WebView webView;
	private ImageView backIcon;
	private TextView hideButton;
	private TextView showButton;
	/**
	 * Only created here; it is filled and read through getHistory.
	 */
	private ArrayList history = new ArrayList();
	/**
	 * Pending file-chooser callback, set through setUploadCallback and used once by
	 * onUploadResult.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Touch state for dragging the floating controls, read and written only through the static
	 * accessors.
	 */
	private int lastY;
	private boolean dragging;
	private boolean moved;

	public InnerWebView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		// The chrome client wraps a plain WebChromeClient together with this view.
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		addView(webView);

		backIcon = new ImageView(activity);
		backIcon.setImageResource(R.drawable.inner_back);
		backIcon.setOnTouchListener(new InnerWebViewTouchListener(this));
		// A 120 by 120 pixel icon pinned to the bottom left.
		addView(backIcon, new LayoutParams(120, 120, Gravity.BOTTOM | Gravity.LEFT));
		hideButton = floatingText("\u9690\u85cf", Gravity.BOTTOM | Gravity.RIGHT);
		// This button gets the drag listener, which also receives the action item.
		hideButton.setOnTouchListener(new InnerWebViewDragListener(this, item));
		showButton = floatingText("\u663e\u793a", Gravity.BOTTOM | Gravity.RIGHT);
		// Starts hidden; onClick hides it again and shows the back icon and the hide button.
		showButton.setVisibility(GONE);
		showButton.setOnClickListener(this);
		// The reload button is not kept in a field, so only its listener acts on it.
		floatingText("\u5237\u65b0", Gravity.TOP | Gravity.RIGHT).setOnClickListener(new InnerWebViewReloadListener(this));

		webView.loadUrl(AppLog.getPageUrl(activity, item.sourceId));
	}

	/**
	 * Adds a text with 20 pixel padding at the given gravity, sized to its content, and returns it
	 * so the caller can attach a listener.
	 */
	private TextView floatingText(String text, int gravity) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setPadding(20, 20, 20, 20);
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}

	/** The show button brings back the floating buttons. */
	@Override
	public void onClick(View v) {
		showButton.setVisibility(GONE);
		backIcon.setVisibility(VISIBLE);
		hideButton.setVisibility(VISIBLE);
	}

	/** Hands the file chosen for an upload (request 1 of the hosting activity) to the page. */
	public static void onUploadResult(InnerWebView v, int resultCode, Intent data) {
		// A result with no pending callback is ignored; clearing it afterwards means each callback
		// receives exactly one value.
		if (v.uploadCallback != null) {
			v.uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			v.uploadCallback = null;
		}
	}

	public static BaseActivity getActivity(InnerWebView v) {
		return v.activity;
	}

	public static WebView getWebView(InnerWebView v) {
		return v.webView;
	}

	public static ArrayList getHistory(InnerWebView v) {
		return v.history;
	}

	public static ImageView getBackButton(InnerWebView v) {
		return v.backIcon;
	}

	public static TextView getHideButton(InnerWebView v) {
		return v.hideButton;
	}

	public static TextView getShowButton(InnerWebView v) {
		return v.showButton;
	}

	/**
	 * The view's current height, which is 0 before the first layout.
	 */
	public static int getHeightLimit(InnerWebView v) {
		return v.getHeight();
	}

	public static ValueCallback getUploadCallback(InnerWebView v) {
		return v.uploadCallback;
	}

	public static void setUploadCallback(InnerWebView v, ValueCallback callback) {
		v.uploadCallback = callback;
	}

	public static int getLastY(InnerWebView v) {
		return v.lastY;
	}

	public static void setLastY(InnerWebView v, int y) {
		v.lastY = y;
	}

	/**
	 * Returns the dragging flag set through setDragging.
	 */
	public static boolean isDragEnabled(InnerWebView v) {
		return v.dragging;
	}

	public static void setDragging(InnerWebView v, boolean dragging) {
		v.dragging = dragging;
	}

	public static boolean isMoved(InnerWebView v) {
		return v.moved;
	}

	public static void setMoved(InnerWebView v, boolean moved) {
		v.moved = moved;
	}
}
