/*
 * Lays out a top bar, a zoomable WebView and a BaseMenuBar in a vertical column, then loads the
 * page URL of the SourceID extra into the WebView. The menu bar is created first because the home
 * button's MenuBarPanel is given it. getSourceId exposes the image address to the listener
 * classes.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2022977.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerButtonListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.MenuBarPanel;

/**
 * Full-screen image viewer (extra "SourceID" = the image URL): the image in a zoomable web view,
 * a top bar (close, home, menu) and a menu bar with "main page" and "share".
 */
public class ImageViewerActivity extends Activity {
	public BaseMenuBar menuBar;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_PROGRESS must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		sourceId = getIntent().getStringExtra("SourceID");

		// The two entries carry only a displayType, 100 and 105, for the adapter to act on. Every
		// other field of each ActionItem keeps its default.
		ArrayList items = new ArrayList();
		items.add(menuItem(100));
		items.add(menuItem(105));
		menuBar = new BaseMenuBar(this, new ImageViewerAdapter(this, this, items));

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout topBar = new LinearLayout(this);
		topBar.setOnTouchListener(new ImageViewerTouchListener(this));
		topBar.addView(button("\u5173\u95ed", new ImageViewerCloseListener(this)));
		Button home = button("\u9996\u9875", null);
		// The panel is wired to the menu bar and the home button and is not kept. The home button
		// gets no click listener of its own here.
		new MenuBarPanel(this, menuBar, home);
		topBar.addView(home);
		topBar.addView(button("\u83dc\u5355", new ImageViewerButtonListener(this)));
		root.addView(topBar);

		WebView webView = new WebView(this);
		// Built-in zoom controls let the image be zoomed inside the WebView.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// Height 0 with weight 1 makes the WebView take all the space between the top bar and the
		// menu bar.
		root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(menuBar);
		setContentView(root);
		webView.loadUrl(AppLog.getPageUrl(this, sourceId));
	}

	private ActionItem menuItem(int displayType) {
		ActionItem item = new ActionItem();
		item.displayType = displayType;
		return item;
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.sourceId;
	}
}
