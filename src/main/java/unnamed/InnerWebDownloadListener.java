/*
 * Catches downloads started in InnerWebView and asks the user whether to open the link elsewhere.
 * Yes passes the URL to InnerDownloadConfirmListener, and no goes to InnerDownloadCancelListener.
 * Only the URL is used; user agent, content disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener {
	final InnerWebView view;

	public InnerWebDownloadListener(InnerWebView view) {
		this.view = view;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(InnerWebView.getActivity(this.view))
				.setIcon(R.drawable.android_64)
				.setTitle(R.string.operator_prompt)
				.setMessage(R.string.openhere)

				.setPositiveButton(R.string.yes,
						new InnerDownloadConfirmListener(this, url))

				.setNegativeButton(R.string.no,
						new InnerDownloadCancelListener(this)).show();
	}
}
