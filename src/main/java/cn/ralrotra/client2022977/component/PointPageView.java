/*
 * Draws one dot per page in a centred row, with the current page white and the rest grey. Each
 * setter stores its value and redraws.
 */
package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a paged gallery; the dot of the current page is drawn white, the others grey.
 */
public class PointPageView extends View {
	private int pageCount;
	private int pageIndex;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and dot centres are 4r apart. Example: height 8,
		// width 100 and 3 pages give r=2, a row (3*4-2)*2=20 wide, and centres at 42, 50 and 58.
		float r = getHeight() / 4f;
		float x = (getWidth() - (pageCount * 4 - 2) * r) / 2 + r;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * 4 * r, getHeight() / 2f, r, paint);
		}
	}
}
