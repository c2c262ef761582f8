/*
 * Builds one styled text cell from styled_text_layout. The ModuleStyle sets its width, line mode,
 * colours and alignment, with different colours for the selected and unselected states.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.FrameTextView;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class StyledTextLayout extends LinearLayout {
    public FrameTextView textView;

    public StyledTextLayout(ModulePageLayout moduleLayoutView, Context context, ModuleStyle style, boolean isSelected) {
        super(context);
        inflate(context, R.layout.styled_text_layout, this);
        textView = (FrameTextView) findViewById(R.id.textView);
        // In a multi-column layout each cell is (page width − 20) / columns − 3 pixels wide: a 720
        // px page with 4 columns gives 700 / 4 − 3 = 172.
        if (style.columnCount > 0 && style.layoutType > 1) {
            textView.getLayoutParams().width = (ModulePageLayout.getPageWidth(moduleLayoutView) - 20) / style.columnCount - 3;
            // Layout type 3 keeps each cell to a single line.
            if (style.layoutType == 3) {
                textView.setSingleLine(true);
            }
        }
        // applyStyle gets mode 1 when the cell is selected and 2 otherwise; the text colour set
        // next replaces any colour it applied.
        textView.applyStyle(style, isSelected ? 1 : 2, ModulePageLayout.getPageTheme(moduleLayoutView));
        if (isSelected)
            textView.setTextColor(style.selectedTextColor);
        else
            textView.setTextColor(style.textColor);
        // The size is 15 scaled pixels with 10 px padding on every side, whatever the style says.
        textView.setTextSize(15);
        textView.setPadding(10, 10, 10, 10);

        // 1 centres the text, 2 aligns it left and 3 aligns it right, each vertically centred; any
        // other value keeps the layout's gravity.
        switch (style.textAlign) {
            case 1:
                textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 3:
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }
    }
}
