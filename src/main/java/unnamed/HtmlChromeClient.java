/*
 * Chrome client for the HTML screen that handles page file pickers and JavaScript alerts. Each
 * openFileChooser variant stores the page's callback on the activity, then starts a system content
 * chooser with request code 1, so the pick comes back to the activity's result handling. onJsAlert
 * replaces the default alert with a native dialog that cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.MyWebChromeClient;
import cn.ralrotra.client2022977.R;

public final class HtmlChromeClient extends MyWebChromeClient {
	private HtmlModeActivity activity;

	public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient chromeClient) {
		super(chromeClient);
		this.activity = activity;
	}

	@Override
	public final void openFileChooser(ValueCallback value, String contentTypes, String capture) {
		HtmlModeActivity.setUploadCallback(activity, value);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback value, String contentTypes) {
		HtmlModeActivity.setUploadCallback(activity, value);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback value) {
		// The one-argument variant asks for any type. It starts a chooser only when no callback is
		// pending; otherwise this request's callback is not stored.
		if (HtmlModeActivity.getUploadCallback(activity) == null) {
			HtmlModeActivity.setUploadCallback(activity, value);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			activity.startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u6587\u4ef6"), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity).setTitle(R.string.app_name)
				.setMessage(message).setNegativeButton(2131165220, new JsAlertDismissListener(this, result));
		// Because the dialog cannot be cancelled, the button is the only way to close it, and its
		// listener is handed the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the web view the alert is handled here, so it shows no dialog of
		// its own.
		return true;
	}
}
