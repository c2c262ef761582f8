package cn.ralrotra.client2022977;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web views: declares the file chooser hooks of the older WebViews,
 * and sends the newer file chooser to them.
 * The callback a hook gets takes the chosen files as Uri[] (WebChromeClient.FileChooserParams.parseResult).
 */
public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient chromeClient) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		openFileChooser(filePathCallback, "", "");
		return true;
	}
}
