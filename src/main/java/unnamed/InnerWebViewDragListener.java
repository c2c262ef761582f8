/*
 * Touch handler for a floating button on InnerWebView that can be dragged up and down together
 * with the back button. A touch with no movement counts as a tap that collapses the buttons into
 * the show button. The drag state (last Y, dragging, moved) is kept on InnerWebView through the
 * same accessors that InnerWebViewTouchListener uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebViewDragListener implements View.OnTouchListener {
	private InnerWebView view;
	private ActionItem item;

	public InnerWebViewDragListener(InnerWebView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is recorded so the reference point does not shift as the view itself
			// moves.
			InnerWebView.setLastY(this.view, (int) event.getRawY());
			InnerWebView.setDragging(this.view, true);
			InnerWebView.setMoved(this.view, false);
			break;
		case MotionEvent.ACTION_UP:
			// 未拖动时视为点击：收起浮动按钮
			if (!InnerWebView.isMoved(this.view) && this.item.buttonMode != 1) {
				InnerWebView.getBackButton(this.view).setVisibility(View.GONE);
				InnerWebView.getHideButton(this.view).setVisibility(View.GONE);
				InnerWebView.getShowButton(this.view).setVisibility(View.VISIBLE);
			}
			InnerWebView.setDragging(this.view, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Only the vertical offset since the last accepted point is used; left and right stay
			// fixed for both views.
			int dy = (int) event.getRawY() - InnerWebView.getLastY(this.view);
			int l1 = InnerWebView.getBackButton(this.view).getLeft();
			int l2 = v.getLeft();
			int t1 = v.getTop() + dy;
			int r1 = InnerWebView.getBackButton(this.view).getRight();
			int r2 = v.getRight();
			int b1 = v.getBottom() + dy;

			if (InnerWebView.isDragEnabled(this.view)) {
				// Moves of 5 px or less are ignored and lastY is not updated, so small steps add
				// up. For example, lastY 100 and raw 103 give dy 3, which is ignored; raw 107 then
				// gives dy 7 and moves the view by 7.
				if (Math.abs(t1 - v.getTop()) > 5
						|| Math.abs(b1 - v.getBottom()) > 5) {

					// Clamps to the top edge: a top of 2 with dy -10 gives t1 -8, which is reset
					// to 0 with the bottom at the view's height.
					if (t1 < 0) {
						t1 = 0;
						b1 = v.getHeight() + t1;
					}
					// Clamps the bottom to the view's height limit while keeping the button's
					// height unchanged.
					if (b1 > InnerWebView.getHeightLimit(this.view)) {
						b1 = InnerWebView.getHeightLimit(this.view);
						t1 = b1 - v.getHeight();
					}

					// Both views get the same top and bottom, so the back button stays level with
					// this one while keeping its own left and right.
					v.layout(l2, t1, r2, b1);
					InnerWebView.getBackButton(this.view)
							.layout(l1, t1, r1, b1);
					InnerWebView.setLastY(this.view, (int) event.getRawY());
					InnerWebView.setMoved(this.view, true);
				}
			}

			break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
