/*
 * Wraps touch dispatch in a GestureDetector fed by SwipeGestureListener. When the detector
 * consumes an event while downHandled is true, the flag is reset and the hosting activity
 * finishes. Otherwise events pass on as usual.
 */
package cn.ralrotra.client2022977.component;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * Root layout of a page: a level rightward swipe over it goes back (closes the page).
 */
public class LayoutRelative extends RelativeLayout {
    public boolean slideEnabled = true;
    public boolean slideAllowed = true;
    /**
     * Set only through setDownHandled; a swipe closes the page only while it is true.
     */
    private boolean downHandled;
    private SwipeGestureListener scrollListener;
    private GestureDetector detector;

    public LayoutRelative(Context context) {
        super(context);
        this.scrollListener = new SwipeGestureListener(this);
        this.detector = new GestureDetector(context, this.scrollListener);
    }

    public static SwipeGestureListener getScrollListener(LayoutRelative layout) {
        return layout.scrollListener;
    }

    public static boolean isDownHandled(LayoutRelative layout) {
        return layout.downHandled;
    }

    public static void setDownHandled(LayoutRelative layout, boolean handled) {
        layout.downHandled = handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // once per gesture: the swipe clears the down that SwipeGestureListener recorded
        if (this.detector.onTouchEvent(event) && this.downHandled) {
            this.downHandled = false;
            ((Activity) getContext()).finish();
            return true;
        }
        // Any event not ending in a swipe reaches the children as usual.
        return super.dispatchTouchEvent(event);
    }
}
