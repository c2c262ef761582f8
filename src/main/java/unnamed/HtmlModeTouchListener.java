/*
 * Handles each touch on HtmlModeActivity's content. When the config allows toggling and the
 * floating bar is showing, it hides that bar and shows the title bar and toolbar. It also gives
 * the touched view focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {

    private HtmlModeActivity htmlActivity;
    
    public HtmlModeTouchListener(HtmlModeActivity activity) {
        this.htmlActivity = activity;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(htmlActivity.config.toggleBarsOnTouch && HtmlModeActivity.getFloatingBar(htmlActivity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getFloatingBar(htmlActivity).setVisibility(View.GONE);
            HtmlModeActivity.getTitleBar(htmlActivity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getToolbar(htmlActivity).setVisibility(View.VISIBLE);
        }
        // Focus is requested only when the view lacks it, so repeat touches cost nothing.
        // Returning false leaves the event to the view's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: 
                if(!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        return false;
    }

}
