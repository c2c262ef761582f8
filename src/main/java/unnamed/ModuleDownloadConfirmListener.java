/*
 * Handles the positive button of ModulePageDownloadListener's download prompt. It sends the
 * download URL to the system as an ACTION_VIEW intent, started from the ModulePageView's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022977.view.ModulePageView;

final class ModuleDownloadConfirmListener implements DialogInterface.OnClickListener{
	private ModulePageDownloadListener owner;
	private String url;

	ModuleDownloadConfirmListener(ModulePageDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		ModulePageView.getActivity(owner.view).startActivity(intent);
	}
}
