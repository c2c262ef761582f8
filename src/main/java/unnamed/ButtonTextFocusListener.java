/*
 * Recolours the TextView tagged "mText" inside a view as its focus changes: the text is white
 * while the view is focused and returns to the textDefColor resource once focus is lost.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ImgTxtButton;

public final class ButtonTextFocusListener implements View.OnFocusChangeListener {
    public ButtonTextFocusListener(ImgTxtButton imgTxtButton) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The listener must be set on a view that holds, or is, a TextView tagged mText, because
        // findViewWithTag searches v and its children.
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources()
                            .getColor(R.color.white));
        } else {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources().getColor(R.color.textDefColor));
        }
    }
}
