package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed colour on a plain feed row and restores its alternating background when the
 * touch ends.
 */
final class RowTouchListener implements View.OnTouchListener {
    private int position;

    RowTouchListener(ListHolder holder, int position) {
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(2131230754));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // the same odd/even colours ListHolder.getView gives the row
            view.setBackgroundColor(view.getResources().getColor(this.position % 2 == 1 ? 2131230752 : 2131230753));
        }
        return false;
    }
}
