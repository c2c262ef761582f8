/*
 * Forwards clicks on the viewer's button to its menuBar's onButtonClick, which decides what the
 * click does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewerButtonListener implements View.OnClickListener {
    
    private ImageViewerActivity activity;

    public ImageViewerButtonListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuBar.onButtonClick();
    }
    
}
