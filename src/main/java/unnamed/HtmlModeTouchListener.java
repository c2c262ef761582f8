package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {

    private HtmlModeActivity htmlActivity;
    
    public HtmlModeTouchListener(HtmlModeActivity HtmlModeActivity) {
        this.htmlActivity = HtmlModeActivity;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(htmlActivity.config.toggleBarsOnTouch && HtmlModeActivity.getFloatingBar(htmlActivity).getVisibility() == 0) {
            HtmlModeActivity.getFloatingBar(htmlActivity).setVisibility(8);
            HtmlModeActivity.getTitleBar(htmlActivity).setVisibility(0);
            HtmlModeActivity.getToolbar(htmlActivity).setVisibility(0);
        }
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
