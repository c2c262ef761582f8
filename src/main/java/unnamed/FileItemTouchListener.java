/*
 * Touch listener for one file row; position picks the colour the row returns to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.R;

/**
 * Highlights a file row while it is pressed and restores its alternating colour afterwards.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Press shows the highlight and moves keep it; up, cancel and any other action restore the
		// row colour.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.viewItemNormalBackground));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Odd positions get bbcgray and even ones white, so row 3 is gray and row 4 white.
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? R.color.bbcgray : R.color.base_color_text_white));
		}
		// Returning false leaves the event to the row's own click handling.
		return false;
	}
}
