/*
 * Touch listener for a floating button on the HTML screen. A vertical drag moves the view it is
 * attached to and the floating back button together within the usable height. A tap while the
 * toolbar is hidden shows the toolbar and hides both floating buttons. It uses the same last-Y,
 * touch-down and dragged fields on the activity as HtmlDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class ToolbarDragTouchListener implements View.OnTouchListener {
	private HtmlModeActivity activity;

	public ToolbarDragTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(activity, (int) motionEvent.getRawY());
			HtmlModeActivity.setDragged(activity, false);
			HtmlModeActivity.setTouchDown(activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// A click brings back the toolbar and hides the floating buttons
			if ((!HtmlModeActivity.isDragged(activity)) && 
					(HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE)) {
				HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getFloatBackButton(activity).setVisibility(View.GONE);
				HtmlModeActivity.getFloatMenuButton(activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setTouchDown(activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Same step as the back button: rawY 500 with lastY 480 gives y = 20, and only a y of
			// more than 5 pixels either way moves anything.
			int y = (int) motionEvent.getRawY() - HtmlModeActivity.getLastTouchY(activity);
			int x1 = HtmlModeActivity.getFloatBackButton(activity).getLeft();
			int x2 = view.getLeft();
			int y1 = view.getTop() + y;
			int y2 = view.getBottom() + y;
			if ((HtmlModeActivity.isTouchDown(activity)) && 
					((Math.abs(y1 - view.getTop()) > 5)
					|| (Math.abs(y2 - view.getBottom()) > 5))) {
				int usableHeight = HtmlModeActivity.getMaxBottom(activity);
				// The span is clamped to between 0 and getMaxBottom at constant height, so a y1 of
				// -8 becomes 0 and y2 becomes the view's height.
				if (y1 < 0) {
					y1 = 0;
					y2 = 0 + view.getHeight();
				}
				if (y2 > usableHeight) {
					y2 = usableHeight;
					y1 = y2 - view.getHeight();
				}
				view.layout(x2, y1, view.getRight(), y2);
				// The back button follows with the same vertical bounds and keeps its own left and
				// right edges.
				HtmlModeActivity.getFloatBackButton(activity).layout(x1, y1, HtmlModeActivity.getFloatBackButton(activity).getRight(), y2);
				// Moving the reference point means each later move measures only the new travel.
				HtmlModeActivity.setLastTouchY(activity, (int) motionEvent.getRawY());
			}
			break;
		}
		return false;
	}
}
