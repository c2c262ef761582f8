/*
 * Feeds a list view with SimpleItem rows, taking the item list from CListFullView.getSimpleItems
 * when constructed. For each position, getView inflates a fresh row, fills its text view with the
 * title parsed as HTML, and hides two other views of the layout.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.view.CListFullView;

import java.util.ArrayList;

/**
 * Adapter for simple items: title-only rows in the plain feed row layout, so the scroll listener
 * finds the same views in the last row.
 */
public final class SimpleItemAdapter extends BaseAdapter {
    /**
     * The list is read again at each getCount and getView call, so later changes to this list
     * object show once the list view redraws.
     */
    ArrayList items;
    private LayoutInflater inflater;

    SimpleItemAdapter(CListFullView listView, BaseActivity activity) {
        this.items = CListFullView.getSimpleItems(listView);
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. The position must lie in 0 to
        // size()-1, or get() throws.
        View row = this.inflater.inflate(2130903078, null);
        ((TextView) row.findViewById(2131296425)).setText(Html.fromHtml(((SimpleItem) this.items.get(position)).title));
        row.findViewById(2131296438).setVisibility(View.GONE);
        row.findViewById(2131296439).setVisibility(View.GONE);
        return row;
    }
}
