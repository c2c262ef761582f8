/*
 * Touch handler for a button on InnerWebView that can be dragged up and down together with the
 * hide button and acts on a tap. A tap with no movement goes back one page in the WebView, or
 * finishes the activity when it cannot go back, and then sets the back button's icon. It shares
 * drag state on InnerWebView with InnerWebViewDragListener. Its move logic is the same, with the
 * two views' roles swapped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView view;

	public InnerWebViewTouchListener(InnerWebView view) {
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setLastY(this.view, (int) event.getRawY());
			InnerWebView.setDragging(this.view, true);
			InnerWebView.setMoved(this.view, false);
			break;
		case MotionEvent.ACTION_UP:
			// 未拖动时视为点击：能后退则后退，否则关闭
			if (!InnerWebView.isMoved(this.view)) {
				// With no back history, a tap closes the hosting activity instead of navigating.
				if (!InnerWebView.getWebView(this.view).canGoBack()) {
					InnerWebView.getActivity(this.view).finish();
				} else {
					InnerWebView.getWebView(this.view).goBack();
					// After goBack, the close icon is shown if the view's history holds more than
					// one entry or a forward page exists; otherwise the back icon is shown.
					if (InnerWebView.getHistory(this.view).size() > 1
							|| InnerWebView.getWebView(this.view).canGoForward()) {
						InnerWebView.getBackButton(this.view).setImageResource(
								R.drawable.inner_close);
					} else
						InnerWebView.getBackButton(this.view).setImageResource(
								R.drawable.inner_back);
				}
			}
			InnerWebView.setDragging(this.view, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// The drag rule is the same as in the other listener: a move counts only when the
			// offset is over 5 px, and only then is lastY updated.
			int dy = (int) event.getRawY() - InnerWebView.getLastY(this.view);
			int l1 = v.getLeft();
			int l2 = InnerWebView.getHideButton(this.view).getLeft();
			int t1 = v.getTop() + dy;
			int r1 = v.getRight();
			int r2 = InnerWebView.getHideButton(this.view).getRight();
			int b1 = v.getBottom() + dy;
			if (InnerWebView.isDragEnabled(this.view)) {
				if (Math.abs(t1 - v.getTop()) > 5
						|| Math.abs(b1 - v.getBottom()) > 5) {
					if (t1 < 0) {
						t1 = 0;
						b1 = v.getHeight() + t1;
					}
					// Example: a height limit of 800, a view height of 60, a bottom of 790 and dy
					// 30 give b1 820, which is clamped to 800 with the top at 740.
					if (b1 > InnerWebView.getHeightLimit(this.view)) {
						b1 = InnerWebView.getHeightLimit(this.view);
						t1 = b1 - v.getHeight();
					}
					// The hide button keeps its own left and right but takes this view's new top
					// and bottom.
					v.layout(l1, t1, r1, b1);
					InnerWebView.getHideButton(this.view)
							.layout(l2, t1, r2, b1);
					InnerWebView.setLastY(this.view, (int) event.getRawY());
					InnerWebView.setMoved(this.view, true);
				}
			}

			break;
		}
		// The event is not consumed, so other touch and click handling on the view stays active.
		return false;
	}

}
