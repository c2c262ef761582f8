package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the download dialog of HTML mode: hands the URL to an app that can open it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private HtmlModeDownloadListener owner;
	private String url;

	DownloadConfirmListener(HtmlModeDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
