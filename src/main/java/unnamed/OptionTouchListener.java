package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.R;

/**
 * Shows a pressed colour on touch down and clears it when the touch ends.
 */
final class OptionTouchListener implements View.OnTouchListener {

	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.viewItemNormalBackground));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.transparent));
		}
		return false;
	}
}
