/*
 * Inflates styled_text_layout into this LinearLayout and exposes its FrameTextView as textView for
 * the page to fill in.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.FrameTextView;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class FrameTextLayout extends LinearLayout {
    public FrameTextView textView;

    public FrameTextLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // The views are attached under this view, so findViewById below finds textView.
        inflate(context, R.layout.styled_text_layout, this);
        textView = (FrameTextView) findViewById(R.id.textView);
    }
}
