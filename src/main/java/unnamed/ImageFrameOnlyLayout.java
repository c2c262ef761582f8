/*
 * Inflates frame_image_layout, the same layout ImageFrameLayout uses, and exposes its
 * FrameImageView as the public field frameImage.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.FrameImageView;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class ImageFrameOnlyLayout extends LinearLayout {
    public FrameImageView frameImage;

    public ImageFrameOnlyLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // The views are added under this view; the cast expects R.id.frameImage to be a
        // FrameImageView.
        inflate(context, R.layout.frame_image_layout, this);
        frameImage = (FrameImageView) findViewById(R.id.frameImage);
    }
}
