/*
 * Recolours the TextView tagged "mText" inside a view as its focus changes: the text turns white
 * while the view has focus and returns to the textDefColor resource when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public ButtonFocusListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // findViewWithTag searches v and its descendants, so the view must hold a TextView tagged
        // mText.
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
