package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ImgTxtButton;

/**
 * Whitens the child tagged "mText" while pressed and restores the default colour on release or
 * cancel.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public ButtonTouchListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL change the colour; other actions leave it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources().getColor(
                            R.color.white));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources().getColor(
                            R.color.textDefColor));
        }
        // Returning false lets click handling continue after the colour change.
        return false;
    }
}
