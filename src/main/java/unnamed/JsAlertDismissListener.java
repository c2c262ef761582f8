package unnamed;

import android.content.DialogInterface;

/**
 * Closes the JavaScript alert dialog of HtmlChromeClient or InnerWebChromeClient.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(HtmlChromeClient client) {
	}

	JsAlertDismissListener(InnerWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
