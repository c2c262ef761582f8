/*
 * Refresh callback whose onRefresh reloads its full list view through CListFullView.reload,
 * holding no state beyond that view.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

public final class CListFullViewRefreshCallback implements Callback2 {
    public CListFullViewRefreshCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(this.listView);
    }

    private CListFullView listView;
}
