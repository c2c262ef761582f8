/*
 * Fetches the current page for a full list view on a background thread and hands the outcome back
 * through the view's handler. It marks the view as loading, stores the AppLog.loadList result and
 * clears the first-load flag. A failed status then posts a ShowMessageTask, and success calls
 * postResult. An exception instead clears the loading flag and posts a LoadErrorDialogTask that
 * offers a retry.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

public final class CListFullViewLoadTask implements Runnable {
    public CListFullViewLoadTask(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        CListFullView.setLoading(this.listView, true);

        try {
            CListFullView.setResult(this.listView, AppLog.loadList(CListFullView.getActivity(this.listView), CListFullView.getSourceId(this.listView), "", CListFullView.getCurrentPage(this.listView), 0, CListFullView.getQuery(this.listView)));
            CListFullView.setFirstLoad(this.listView, false);
            if (!CListFullView.getResult(this.listView).status.success) {
                SelectionData status = CListFullView.getResult(this.listView).status;
                String message = CListFullView.getResult(this.listView).status.message;
                CListFullView.getHandler(this.listView).post(new ShowMessageTask(this, status, message));
                return;
            }

            CListFullView.postResult(this.listView);
            return;
        } catch (Exception e) {
            CListFullView.setLoading(this.listView, false);
            CListFullView.getHandler(this.listView).post(new LoadErrorDialogTask(this, e));
        }

    }

    final CListFullView listView;
}
