/*
 * Handles a tap on the load-more row of a CListFullView: it swaps which child views are shown,
 * moves to the next page and runs the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.CListFullView;

/**
 * The "load more" row: shows its progress view and loads the next page.
 */
final class LoadMoreClickListener implements View.OnClickListener {
    private ListHolder holder;

    LoadMoreClickListener(ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Taps during a running load do nothing, so no second load thread starts.
        if (CListFullView.isLoading(this.holder.listView)) {
            return;
        }
        CListFullView.setReloading(this.holder.listView, false);
        view.findViewById(2131296425).setVisibility(View.GONE);
        view.findViewById(2131296438).setVisibility(View.GONE);
        view.findViewById(2131296440).setVisibility(View.VISIBLE);
        CListFullView.nextPage(this.holder.listView);
        new Thread(CListFullView.getLoadTask(this.holder.listView)).start();
    }
}
