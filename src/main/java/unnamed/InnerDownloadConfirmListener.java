/*
 * Handles the positive button of InnerWebDownloadListener's download prompt. It sends the download
 * URL to the system as an ACTION_VIEW intent, started from the InnerWebView's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022977.view.InnerWebView;

final class InnerDownloadConfirmListener implements DialogInterface.OnClickListener {
	private InnerWebDownloadListener owner;
	private String url;

	InnerDownloadConfirmListener(InnerWebDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		InnerWebView.getActivity(owner.view).startActivity(intent);
	}

}
