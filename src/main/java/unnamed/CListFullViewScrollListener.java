/*
 * Pages a full list view. When the last row scrolls into view and more pages remain, it switches
 * the last row's children to a loading state, advances the page and starts the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2022977.view.CListFullView;

public final class CListFullViewScrollListener implements AbsListView.OnScrollListener {
    public CListFullViewScrollListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the end of the list has been reached: load the next page
        if (visibleItemCount < totalItemCount && visibleItemCount + firstVisibleItem == totalItemCount && firstVisibleItem != CListFullView.getLastFirstVisible(this.listView)) {
            // Example: with 10 rows, 6 visible from index 4, 6 + 4 == 10. Recording 4 here stops
            // further callbacks at that same position from loading twice, and a list that fits on
            // screen never pages.
            CListFullView.setLastFirstVisible(this.listView, firstVisibleItem);
            if (CListFullView.getCurrentPage(this.listView) < CListFullView.getPageCount(this.listView) && !CListFullView.isLoading(this.listView)) {
                View lastChild = view.getChildAt(visibleItemCount - 1);
                // Clearing reloading makes CListFullViewUpdateTask append the new page instead of
                // clearing the items.
                CListFullView.setReloading(this.listView, false);
                lastChild.findViewById(2131296425).setVisibility(View.GONE);
                lastChild.findViewById(2131296438).setVisibility(View.GONE);
                lastChild.findViewById(2131296440).setVisibility(View.VISIBLE);
                CListFullView.nextPage(this.listView);
                (new Thread(CListFullView.getLoadTask(this.listView))).start();
            }
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private CListFullView listView;
}
