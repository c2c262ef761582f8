package unnamed;

import cn.ralrotra.client2022977.view.CListGridView;

/**
 * Refresh callback; each onRefresh reloads the grid view.
 */
public final class GridRefreshCallback implements Callback2 {
    public GridRefreshCallback(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onRefresh() {
        CListGridView.reload(this.gridView);
    }

    private CListGridView gridView;
}
