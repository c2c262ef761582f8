/*
 * Recolours a button's TextView tagged "mText" as it is touched: the text turns white on press and
 * returns to the textDefColor resource on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ImgTxtButton;

public final class ButtonTextTouchListener implements View.OnTouchListener {
    public ButtonTextTouchListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP change the colour; MOVE, CANCEL and every other action
        // leave it unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources().getColor(
                            R.color.white));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v.findViewWithTag("mText"))
                    .setTextColor(v.getResources().getColor(
                            R.color.textDefColor));
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still run.
        return false;
    }
}
