/*
 * Extends MyWebChromeClient to serve file-upload requests and JavaScript alerts for InnerWebView.
 * Each openFileChooser overload stores the page's ValueCallback on InnerWebView and launches a
 * system chooser with request code 1. The chosen file therefore comes back through the activity's
 * result for request code 1. JavaScript alerts are shown as a native dialog that cannot be
 * cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022977.MyWebChromeClient;
import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

	private InnerWebView view;

	public InnerWebChromeClient(InnerWebView view, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.view = view;
		
	}

	@Override
	public void openFileChooser(ValueCallback uploadFile,
			String acceptType, String capture) {
		// The callback is stored even when one is already pending, which replaces it; the
		// single-argument overload behaves differently.
		InnerWebView.setUploadCallback(view, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// The two- and three-argument overloads always restrict the picker to images, whatever
		// acceptType asks for; capture is not used.
		i.setType("image/*");
		InnerWebView.getActivity(view).startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"), 1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		InnerWebView.setUploadCallback(view, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		InnerWebView.getActivity(view).startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"), 1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg) {
		// A chooser starts only when no upload callback is pending; otherwise the new callback is
		// not stored and no chooser opens.
		if (InnerWebView.getUploadCallback(view) == null) {
			InnerWebView.setUploadCallback(view, uploadMsg);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// This overload accepts any MIME type.
			i.setType("*/*");
			InnerWebView.getActivity(view)
					.startActivityForResult(
							Intent.createChooser(i, "选择文件"),
							1);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

		// The activity comes from the InnerWebView field, reached as this.view because the WebView
		// parameter shadows the field name inside this method.
		AlertDialog.Builder builder = new AlertDialog.Builder(
			InnerWebView.getActivity(this.view)).setTitle(R.string.operator_prompt).setMessage(
				message).setNegativeButton(2131165220,
			new JsAlertDismissListener(this, result));
		// Because the dialog cannot be cancelled, the JsResult is settled only through the
		// button's JsAlertDismissListener.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView that the alert is handled here, so it shows no default
		// dialog and waits on the JsResult.
		return true;
	}
}
