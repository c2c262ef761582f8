package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonFocusListener;
import unnamed.ButtonTextFocusListener;
import unnamed.ButtonTextTouchListener;
import unnamed.ButtonTouchListener;

/**
 * Button of an image over a text (the child tagged "mText"); the text turns white while the
 * button is pressed or focused. A button without image uses the text listeners.
 */
public class ImgTxtButton extends LinearLayout {
	public ImageView image;
	public TextView text;

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		image = new ImageView(context);
		addView(image);
		text = new TextView(context);
		text.setTag("mText");
		text.setGravity(Gravity.CENTER);
		text.setTextColor(getResources().getColor(unnamed.R.color.textDefColor));
		addView(text);
	}

	/** Sets the text; without image the image view is hidden and the text listeners are used. */
	public void setContent(CharSequence title, boolean hasImage) {
		text.setText(title);
		if (hasImage) {
			setOnFocusChangeListener(new ButtonFocusListener(this));
			setOnTouchListener(new ButtonTouchListener(this));
		} else {
			image.setVisibility(GONE);
			setOnFocusChangeListener(new ButtonTextFocusListener(this));
			setOnTouchListener(new ButtonTextTouchListener(this));
		}
	}
}
