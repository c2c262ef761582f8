package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Gallery that can be stepped one item forward or back, also from the auto-scroll threads: the
 * step is posted to the UI thread and stops at either end.
 */
public class MyGallery extends Gallery implements Runnable {
	private int step;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step = 1;
		post(this);
	}

	public void showPrevious() {
		step = -1;
		post(this);
	}

	@Override
	public void run() {
		int position = getSelectedItemPosition() + step;
		if (position >= 0 && position < getCount()) {
			setSelection(position);
		}
	}
}
