/*
 * Reports WebView load progress to the activity's window progress. The 0–100 percentage is scaled
 * by 100 to the window range of 0–10000, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;
    
    public ImageViewerChromeClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }
    
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }
    
}
