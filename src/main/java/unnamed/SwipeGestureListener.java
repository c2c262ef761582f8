/*
 * Gesture callback for a LayoutRelative. While sliding is both enabled and allowed, onDown marks
 * the down event as handled in the layout, and onScroll returns true only for a rightward drag
 * with less than 6 px of vertical drift.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2022977.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;
	public SwipeGestureListener(LayoutRelative layout) {
		relative = layout;
	}
	
	@Override
	  public boolean onDown(MotionEvent e) {
	    if (relative.slideEnabled && relative.slideAllowed) {
	    	LayoutRelative.setDownHandled(relative, true);
	    }
	    // SimpleOnGestureListener.onDown returns false.
	    return super.onDown(e);
	  }

	 @Override
	 public boolean onScroll(MotionEvent e1,
	      MotionEvent e2, float distanceX, float distanceY) {
	    boolean rightward = false;
	    // A null start or end event, or sliding that is disabled or not allowed, returns false.
	    if ((e1 != null) && (e2 != null)) {        
	      if ((relative.slideEnabled) && (relative.slideAllowed)) {
	  		if (!LayoutRelative.isDownHandled(relative) && LayoutRelative.getScrollListener(relative) != null) {
	  			LayoutRelative.getScrollListener(relative);
	  		}

	        // dx < 0 means the finger moved right: from down at (100, 200) to (150, 203), dx = -50
	        // and dy = 3, so it counts.
	        float dx = e1.getX() - e2.getX();
	        float dy = Math.abs(e1.getY() - e2.getY());
	        // dy is measured from the down point, so drift adds up over the whole drag; once the
	        // finger has wandered 6 px vertically, the drag stops counting.
	        if ((dx < 0.0F) && (dy < 6.0F)) {
	      	  
	          rightward = true;
	        } else {
	          rightward = false;
	        }
	      } else {
	        rightward = false;
	      }
	    } else {
	      rightward = false;
	    }
	    return rightward;
	  }
}
