package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Tap on a module list row: runs the item's default action as ItemClickListener does.
 */
final class ItemRowClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ListItem item;

	ItemRowClickListener(ItemListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ArrayList items = new ArrayList();
		items.add(item);
		new ItemClickListener(adapter.layout, items).onItemClick(null, v, 0, 0);
	}
}
