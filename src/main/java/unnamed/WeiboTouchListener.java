package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed colour on a weibo row and restores its fixed background when the touch ends.
 */
final class WeiboTouchListener implements View.OnTouchListener {
    WeiboTouchListener(ListHolder holder) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(2131230754));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources().getColor(2131230752));
        }
        return false;
    }
}
