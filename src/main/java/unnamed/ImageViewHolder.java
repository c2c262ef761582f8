package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of the image viewer's menu list.
 */
final class ImageViewHolder {
	ImageView imageView;
	TextView textView;

	ImageViewHolder(ImageViewerAdapter adapter) {
	}
}
