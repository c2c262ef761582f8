/*
 * ImageView subclass adding no behaviour, with only the constructor used when inflating from XML.
 */
package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of an image module.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
