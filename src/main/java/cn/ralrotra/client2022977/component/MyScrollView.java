package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the detail page.
 */
public class MyScrollView extends ScrollView {
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
