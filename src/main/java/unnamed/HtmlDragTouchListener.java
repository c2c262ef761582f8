/*
 * Touch listener for a floating button on the HTML screen. A tap without dragging acts as back
 * navigation or asks to close the app. A vertical drag moves this button and the floating menu
 * button together. The last Y, a touch-down flag and a dragged flag live on the activity and are
 * reset on each press; ToolbarDragTouchListener uses the same fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.R;

public final class HtmlDragTouchListener implements View.OnTouchListener {
	final HtmlModeActivity activity;

	public HtmlDragTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is in screen coordinates, so later moves are measured independently of the
			// view's own shifting position.
			HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(activity, true);
			HtmlModeActivity.setDragged(activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// A release without dragging counts as a click on the back button
			if (!HtmlModeActivity.isDragged(activity)) {
				if (activity.webView.canGoBack()) {
					activity.webView.goBack();
					return true;
				} else {
					new AlertDialog.Builder(activity
							).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name
							).setMessage(R.string.sureclose).setPositiveButton(
									R.string.Btn_OK, new DragExitConfirmListener(this)
							).setNegativeButton(R.string.Btn_Cancel, new DragCancelListener(this)
					).show();
					return false;
				}
			}
			HtmlModeActivity.setTouchDown(activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// y is the finger's travel since the last recorded position. For example, lastY 300
			// and rawY 312 give y = 12, which moves both edges down 12 pixels.
			int y = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
			int x1 = view.getLeft();
			int x2 = HtmlModeActivity.getFloatMenuButton(activity).getLeft();
			int y1 = view.getTop() + y;
			int y2 = view.getBottom() + y;
			// Since y1 - top equals y, only moves of more than 5 pixels count; smaller jitter
			// during a tap does not mark a drag.
			if ((HtmlModeActivity.isTouchDown(activity)) && 
					((Math.abs(y1 - view.getTop()) > 5)
					|| (Math.abs(y2 - view.getBottom()) > 5))) {
				int usableHeight = HtmlModeActivity.getMaxBottom(activity);
				// The span is clamped within 0 and getMaxBottom at constant height. With a height
				// of 100 and a max of 800, a y2 of 830 becomes 800 and y1 becomes 700.
				if (y1 < 0) {
					y1 = 0;
					y2 = 0 + view.getHeight();
				}
				if (y2 > usableHeight) {
					y2 = usableHeight;
					y1 = y2 - view.getHeight();
				}
				view.layout(x1, y1, view.getRight(), y2);
				// The menu button takes the same vertical span and keeps its own left and right
				// edges.
				HtmlModeActivity.getFloatMenuButton(activity).layout(x2, y1, HtmlModeActivity.getFloatMenuButton(activity).getRight(), y2);
				// Updating lastY makes the next move measure from here rather than from the
				// initial press.
				HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(activity, true);
			}
			break;
		}
		return false;
	}
}
