/*
 * When an action completes, this callback tells its full list view that loading is done through
 * CListFullView.onLoadComplete.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

public final class CListFullViewActionCallback implements ActionCallbackInterface {
    public CListFullViewActionCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onComplete() {
        CListFullView.onLoadComplete(this.listView);
    }

    private CListFullView listView;
}
