package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Closes the JavaScript alert dialog of HtmlChromeClient or InnerWebChromeClient, and confirms
 * the alert's result so that the page's script goes on.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	private JsResult result;

	JsAlertDismissListener(HtmlChromeClient client, JsResult result) {
		this.result = result;
	}

	JsAlertDismissListener(InnerWebChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
		dialog.dismiss();
	}
}
