/*
 * When an action completes, this callback pushes the grid view's current items into its grid
 * adapter through setItems.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListGridView;

public final class GridActionCallback implements ActionCallbackInterface {
    public GridActionCallback(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onComplete() {
        CListGridView.getGridAdapter(this.gridView).setItems(CListGridView.getItems(this.gridView));
    }

    private CListGridView gridView;
}
