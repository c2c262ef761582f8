/*
 * Pages a grid view. At the end of the grid, with more pages left and no load running, it clears
 * the reloading flag, advances the page, shows the view's progress dialog and starts the load task
 * on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2022977.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    public GridScrollListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the end of the grid has been reached: load the next page
        if (visibleItemCount < totalItemCount && visibleItemCount + firstVisibleItem == totalItemCount && firstVisibleItem != CListGridView.getLastFirstVisible(this.gridView)) {
            // Recording the position keeps repeated callbacks at the same end position from
            // starting another load. A grid that shows all of its cells never pages.
            CListGridView.setLastFirstVisible(this.gridView, firstVisibleItem);
            if (CListGridView.getCurrentPage(this.gridView) < CListGridView.getPageCount(this.gridView) && !CListGridView.isLoading(this.gridView)) {
                CListGridView.setReloading(this.gridView, false);
                CListGridView.nextPage(this.gridView);
                CListGridView.getProgressDialog(this.gridView).show();
                (new Thread(CListGridView.getLoadTask(this.gridView))).start();
            }
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private CListGridView gridView;
}
