/*
 * Inflates list_page_layout into this LinearLayout and exposes its MyListView as listView for the
 * page to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ModulePageLayout;
import cn.ralrotra.client2022977.component.MyListView;

public final class ListPageLayout extends LinearLayout {
    public MyListView listView;

    public ListPageLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // The views are added under this view, so findViewById finds listView.
        inflate(context, R.layout.list_page_layout, this);
        listView = (MyListView) findViewById(R.id.listView);
    }
}
