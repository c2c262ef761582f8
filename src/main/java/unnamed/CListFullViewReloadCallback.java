/*
 * Refresh callback whose onRefresh reloads its full list view through CListFullView.reload, the
 * same behavior as CListFullViewRefreshCallback.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

public final class CListFullViewReloadCallback implements Callback2 {
    public CListFullViewReloadCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(this.listView);
    }

    private CListFullView listView;
}
