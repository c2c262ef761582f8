/*
 * Shows one image as the whole content, loaded from AppLog.getPageUrl of the SourceID extra. The
 * ID is kept for the click listener, which reads it through getSourceId.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AppLog;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/**
 * An image (extra "SourceID" = its URL) shown as a dialog; a tap opens the full viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		// The 200-pixel minimum keeps the view a tappable size before the image arrives.
		image.setMinimumWidth(200);
		image.setMinimumHeight(200);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		new ImageLoader().loadImage(this, AppLog.getPageUrl(this, sourceId), image, null, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
