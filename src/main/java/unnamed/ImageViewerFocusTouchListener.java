/*
 * Tells the viewer's menu bar about every touch on the content, then gives the touched view focus
 * on press and release if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;
    
    public ImageViewerFocusTouchListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.menuBar.onContentTouch();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: 
                if(!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false leaves the event to the view's own handling, such as scrolling.
        return false;
    }
    
}
