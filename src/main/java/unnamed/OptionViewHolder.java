/*
 * Holds the icon and title views of one options list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	ImageView icon;
	TextView title;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
