/*
 * Builds the page in code: a title bar, a frame holding the WebView under a layer of floating
 * buttons, and a bottom tool bar, and then loads the start page. The bar views, the pending upload
 * callback and the touch state are private. The separate listener classes reach them through the
 * static accessors. HtmlModeConfig decides once, at creation, whether the bars or the floating
 * buttons show first.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.BackButtonClickListener;
import unnamed.BackNavButtonClickListener;
import unnamed.CancelResultListener;
import unnamed.ExitConfirmListener;
import unnamed.ForwardButtonClickListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeDownloadListener;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadButtonClickListener;
import unnamed.ToolbarDragTouchListener;

/**
 * HTML mode: the app as a web page, with a title bar, a tool bar (back, forward, reload) and
 * floating back/menu buttons. Opened with the extra "ActionItem" (its sourceId is the page), or
 * as the app's home when the resource html_mode_url names the start page.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public HtmlModeConfig config;
	public Handler handler = new Handler();
	public Stack historyStack = new Stack();
	public String pageTitle;

	private LinearLayout titleBar;
	private TextView titleView;
	private LinearLayout bottomBar;
	private FrameLayout floatingBar;
	private TextView floatBackButton;
	private TextView floatMenuButton;
	/**
	 * Pending file-upload callback, set through setUploadCallback and cleared once a result has
	 * been handed over.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Touch state kept for the touch listeners, which read and write it only through the static
	 * accessors.
	 */
	private int lastTouchY;
	private boolean touchDown;
	private boolean dragged;

	/** Starts HTML mode instead of the menu when the app is set to HTML mode. */
	public static boolean startAsHome(Activity activity) {
		// An empty html_mode_url resource keeps the normal home screen. Otherwise the caller is
		// finished, so Back from HTML mode does not return to it.
		if (activity.getString(R.string.html_mode_url).length() == 0) {
			return false;
		}
		activity.startActivity(new Intent(activity, HtmlModeActivity.class));
		activity.finish();
		return true;
	}

	/** A page address as given by the server: full, or a path on the content server. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = new HtmlModeConfig(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar = new LinearLayout(this);
		titleBar.addView(button("\u8fd4\u56de", new BackNavButtonClickListener(this)));
		titleView = new TextView(this);
		titleBar.addView(titleView);
		root.addView(titleBar);

		FrameLayout content = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new HtmlModeDownloadListener(this));
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		content.addView(webView);
		floatingBar = new FrameLayout(this);
		floatBackButton = new TextView(this);
		floatBackButton.setText("\u8fd4\u56de");
		floatBackButton.setOnTouchListener(new HtmlDragTouchListener(this));
		floatingBar.addView(floatBackButton, new FrameLayout.LayoutParams(120, 120));
		floatMenuButton = new TextView(this);
		floatMenuButton.setText("\u83dc\u5355");
		floatMenuButton.setOnTouchListener(new ToolbarDragTouchListener(this));
		FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(120, 120);
		// Sizes are fixed in pixels, not dip. A left margin of 140 leaves a 20-pixel gap after the
		// 120-pixel back button.
		menuParams.leftMargin = 140;
		floatingBar.addView(floatMenuButton, menuParams);
		// The floating layer fills the content frame over the WebView, so its height is the value
		// getMaxBottom reports.
		content.addView(floatingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Height 0 with weight 1 gives the content all the space left between the two bars.
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		bottomBar = new LinearLayout(this);
		bottomBar.addView(button("\u540e\u9000", new BackButtonClickListener(this)));
		bottomBar.addView(button("\u524d\u8fdb", new ForwardButtonClickListener(this)));
		bottomBar.addView(button("\u5237\u65b0", new ReloadButtonClickListener(this)));
		root.addView(bottomBar);
		setContentView(root);

		// With toggleBarsOnTouch the page starts with the floating buttons only.
		titleBar.setVisibility(config.toggleBarsOnTouch ? View.GONE : View.VISIBLE);
		bottomBar.setVisibility(config.toggleBarsOnTouch ? View.GONE : View.VISIBLE);
		// At start, either both bars or only the floating layer is visible, never both.
		floatingBar.setVisibility(config.toggleBarsOnTouch ? View.VISIBLE : View.GONE);
		// setTitle reaches onTitleChanged, which writes into titleView, so titleView must be built
		// before this call.
		setTitle(item != null ? item.title : getString(R.string.app_name));
		// With an ActionItem its sourceId is the page; otherwise the html_mode_url resource is.
		// Both go through AppLog.getPageUrl.
		webView.loadUrl(AppLog.getPageUrl(this, item != null ? item.sourceId : getString(R.string.html_mode_url)));
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Copies the activity title into the custom title bar.
		titleView.setText(title);
	}

	/** Back goes back in the page history; at the first page it asks whether to exit. */
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// The dialog can be cancelled, so dismissing it with Back runs neither listener.
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
					.setMessage(R.string.sureclose)
					.setPositiveButton(R.string.Btn_OK, new ExitConfirmListener(this))
					.setNegativeButton(R.string.Btn_Cancel, new CancelResultListener(this)).show();
		}
	}

	/** Hands the file chosen for an upload (request 1) to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, or a result with no pending callback, are ignored.
		if (requestCode == 1 && uploadCallback != null) {
			// parseResult yields null when the chooser was cancelled, and the page still receives
			// that null. The callback is then dropped so it is answered only once.
			uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			uploadCallback = null;
		}
	}

	public static LinearLayout getTitleBar(HtmlModeActivity a) {
		return a.titleBar;
	}

	public static LinearLayout getToolbar(HtmlModeActivity a) {
		return a.bottomBar;
	}

	public static FrameLayout getFloatingBar(HtmlModeActivity a) {
		return a.floatingBar;
	}

	public static TextView getFloatBackButton(HtmlModeActivity a) {
		return a.floatBackButton;
	}

	public static TextView getFloatMenuButton(HtmlModeActivity a) {
		return a.floatMenuButton;
	}

	/**
	 * Height of the floating layer, which spans the whole content frame below the title bar.
	 */
	public static int getMaxBottom(HtmlModeActivity a) {
		return a.floatingBar.getHeight();
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isTouchDown(HtmlModeActivity a) {
		return a.touchDown;
	}

	public static void setTouchDown(HtmlModeActivity a, boolean down) {
		a.touchDown = down;
	}

	public static boolean isDragged(HtmlModeActivity a) {
		return a.dragged;
	}

	public static void setDragged(HtmlModeActivity a, boolean dragged) {
		a.dragged = dragged;
	}
}
