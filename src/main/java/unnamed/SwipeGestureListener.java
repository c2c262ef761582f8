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
	    // The down is recorded only when sliding is both enabled and allowed.
	    if (relative.slideEnabled && relative.slideAllowed) {
	    	LayoutRelative.setDownHandled(relative, true);
	    }
	    return super.onDown(e);
	  }

	 /**
	  * Reports true only for a rightward drag that stays level; everything else, including null
	  * events, gives false.
	  */
	 @Override
	 public boolean onScroll(MotionEvent e1,
	      MotionEvent e2, float distanceX, float distanceY) {
	    boolean bool = false;
	    if ((e1 != null) && (e2 != null)) {        
	      if ((relative.slideEnabled) && (relative.slideAllowed)) {
	  		if (!LayoutRelative.isDownHandled(relative) && LayoutRelative.getScrollListener(relative) != null) {
	  			LayoutRelative.getScrollListener(relative);
	  		}

	        // f1 < 0 means the finger moved right: from down at (100, 200) to (150, 203), f1 = -50
	        // and f2 = 3, so it counts.
	        float f1 = e1.getX() - e2.getX();
	        float f2 = Math.abs(e1.getY() - e2.getY());
	        // Vertical drift must stay under 6 px.
	        if ((f1 < 0.0F) && (f2 < 6.0F)) {
	      	  
	          bool = true;
	        } else {
	          bool = false;
	        }
	      } else {
	        bool = false;
	      }
	    } else {
	      bool = false;
	    }
	    return bool;
	  }
}
