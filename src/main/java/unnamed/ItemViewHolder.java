package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a module list (ItemListAdapter) and of the home list (ItemListAdapter2).
 */
final class ItemViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	View dividerView;
	ImageView icon;
	TextView title;

	ItemViewHolder(ItemListAdapter adapter, byte unused) {
	}

	ItemViewHolder(ItemListAdapter2 adapter) {
	}
}
