/*
 * Touch listener for a grid view that returns false for every event, leaving all touches to the
 * grid's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {
    public GridTouchListener(CListGridView gridView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
