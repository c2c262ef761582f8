/*
 * Catches downloads started in the module page's web view and asks the user whether to open the
 * link elsewhere. Yes passes the URL to ModuleDownloadConfirmListener, and no goes to
 * ModuleDownloadCancelListener. Only the URL is used; user agent, content disposition, MIME type
 * and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener{
	final ModulePageView view;

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
									  String mimetype, long contentLength) {
		new AlertDialog.Builder(ModulePageView.getActivity(this.view))
			.setIcon(R.drawable.android_64)
			.setTitle(R.string.operator_prompt)
			.setMessage(R.string.openhere)

			.setPositiveButton(R.string.yes,
				new ModuleDownloadConfirmListener(this, url))

			.setNegativeButton(R.string.no,
				new ModuleDownloadCancelListener(this)).show();
	}
}
