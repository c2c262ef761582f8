/*
 * Inflates frame_image_layout into this LinearLayout and exposes its FrameImageView as frameImage
 * for the page to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.FrameImageView;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class ImageFrameLayout extends LinearLayout {
    public FrameImageView frameImage;

    public ImageFrameLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // The inflated views are attached under this view, so findViewById finds frameImage.
        inflate(context, R.layout.frame_image_layout, this);
        frameImage = (FrameImageView) findViewById(R.id.frameImage);
    }
}
