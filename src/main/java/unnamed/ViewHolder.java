/*
 * Holds the views of one post row, including the quoted post's name, text, image and counts. The
 * constructor sets nothing, so the caller fills every field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row views of a person's post list.
 */
final class ViewHolder {
	ImageView avatar;
	TextView name;
	TextView time;
	ImageView image;
	TextView body;
	RelativeLayout quoteLayout;
	TextView quoteName;
	TextView quoteText;
	ImageView quoteImage;
	TextView quoteCommentCount;
	TextView quoteRepostCount;

	ViewHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
