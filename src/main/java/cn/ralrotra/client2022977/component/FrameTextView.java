package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleStyle;
import unnamed.PageTheme;

/**
 * Text of a text module.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1 (selected) takes the theme's primary colour as background, state 2 the page background. */
	public void applyStyle(ModuleStyle style, int state, PageTheme theme) {
		setBackgroundColor(state == 1 ? theme.primaryDividerColor : theme.backgroundColor);
		setTextColor(theme.textColor);
	}
}
