/*
 * Inflates styled_text_layout, the same layout FrameTextLayout uses, and exposes its FrameTextView
 * as the public field textView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.FrameTextView;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class FrameTextOnlyLayout extends LinearLayout {
    public FrameTextView textView;

    public FrameTextOnlyLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // The inflated views become children of this view; the cast expects R.id.textView to be a
        // FrameTextView.
        inflate(context, R.layout.styled_text_layout, this);
        textView = (FrameTextView) findViewById(R.id.textView);
    }
}
