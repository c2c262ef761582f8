package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cell views of a module grid.
 */
final class ModuleGridViewHolder {
	ImageView image;
	TextView title;

	ModuleGridViewHolder(ModuleGridAdapter adapter) {
	}
}
