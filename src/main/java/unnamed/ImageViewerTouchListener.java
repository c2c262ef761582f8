/*
 * Tells the viewer's menu bar about each touch on the content. It takes no focus and, by returning
 * false, does not consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;
    
    public ImageViewerTouchListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.menuBar.onContentTouch();
        return false;
    }

}
