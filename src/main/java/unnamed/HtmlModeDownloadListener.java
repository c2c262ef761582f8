/*
 * Handles download requests from HtmlModeActivity's WebView by asking the user in a dialog instead
 * of downloading. The confirm button gives the URL to DownloadConfirmListener, and the cancel
 * button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.R;

public final class HtmlModeDownloadListener implements DownloadListener {

    final HtmlModeActivity activity;
    
    public HtmlModeDownloadListener(HtmlModeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A new dialog is shown for each download request, and nothing is downloaded here.
        new AlertDialog.Builder(activity)
            .setIcon(2130837615)
            .setTitle(R.string.prompt)
            .setMessage(R.string.download_not_supported)
            .setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url))
            .setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
            .show();
    }
    
}
