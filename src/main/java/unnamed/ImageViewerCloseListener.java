/*
 * Finishes the image viewer when the attached view is clicked, returning to the previous screen in
 * the task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
    
    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
    
}
