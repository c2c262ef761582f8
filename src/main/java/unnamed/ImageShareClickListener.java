/*
 * Starts an ImageShareTask for the viewer's current source id when the share row built by
 * ImageViewerAdapter is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

final class ImageShareClickListener implements View.OnClickListener {
    
    private ImageViewerAdapter adapter;
    
    ImageShareClickListener(ImageViewerAdapter imageViewerAdapter) {
    	this.adapter = imageViewerAdapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageShareTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }

}
