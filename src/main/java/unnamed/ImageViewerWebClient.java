/*
 * Handles load events for the image viewer's WebView. A load error shows a long toast with the
 * httperror label and the error description. Page completion does only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2022977.ImageViewerActivity;
import cn.ralrotra.client2022977.R;

public final class ImageViewerWebClient extends WebViewClient {

    private ImageViewerActivity activity;
    
    public ImageViewerWebClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }
    
    /**
     * This older error callback gets the code, description and URL separately, and only the
     * description is shown.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.httperror) + ": " + description, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
    
}
