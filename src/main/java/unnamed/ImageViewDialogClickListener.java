/*
 * Opens the full ImageViewerActivity for the same SourceID as this dialog, then finishes the
 * dialog. Pressing back from the viewer therefore skips the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewDialogActivity;
import cn.ralrotra.client2022977.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {
    
    private ImageViewDialogActivity activity;
    
    public ImageViewDialogClickListener(ImageViewDialogActivity imageViewDialogActivity) {
        this.activity = imageViewDialogActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
    
}
