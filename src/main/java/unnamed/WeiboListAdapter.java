/*
 * Shows each WeiboItem of a shared list as one padded TextView. getCount and getView read the list
 * at each call, so items appended to it appear once the list view refreshes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Reposts or comments of a detail page, one row per WeiboItem ("name：text  time"); later pages
 * are appended to the items.
 */
public final class WeiboListAdapter extends BaseAdapter {
	private Context context;
	final ArrayList items;

	public WeiboListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is a TextView, and the padding is in raw pixels.
		// For example, name "a", body "hi" and time "1m" give "a：hi  1m".
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		WeiboItem item = (WeiboItem) items.get(position);
		row.setPadding(10, 10, 10, 10);
		row.setText(item.name + "：" + item.body + "  " + item.time);
		return row;
	}
}
