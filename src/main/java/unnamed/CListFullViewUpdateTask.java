/*
 * Merges the latest load result into a full list view on the UI thread. A reload clears both item
 * lists, and otherwise the trailing load-more placeholder is removed first. The result's feed
 * items, or else its simple items, are appended, with a new placeholder when more pages remain.
 * The adapter is then either refreshed or, on the first page, replaced. The task ends by
 * signalling load completion and clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

import java.util.ArrayList;

public final class CListFullViewUpdateTask implements Runnable {
    public CListFullViewUpdateTask(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // The scroll listener sets reloading to false before a next-page load, so pagination takes
        // the append branch below.
        if (CListFullView.isReloading(this.listView)) {
            CListFullView.getItems(this.listView).clear();
            CListFullView.getSimpleItems(this.listView).clear();
        } else {
            // drop the trailing "load more" entry before appending the next page
            if (CListFullView.getItems(this.listView).size() > 0 && CListFullView.getItems(this.listView).get(CListFullView.getItems(this.listView).size() - 1) instanceof LoadMoreFeedItem) {
                CListFullView.getItems(this.listView).remove(CListFullView.getItems(this.listView).size() - 1);
                // Only when the view's page count is 1 is the adapter updated right after the
                // removal. Otherwise the adapter is updated after the new rows are appended.
                if (CListFullView.getPageCount(this.listView) == 1) {
                    ListHolder adapter = (ListHolder) CListFullView.getListView(this.listView).getAdapter();
                    adapter.items = CListFullView.getItems(this.listView);
                    adapter.notifyDataSetChanged();
                }
            }

            if (CListFullView.getSimpleItems(this.listView).size() > 0 && CListFullView.getSimpleItems(this.listView).get(CListFullView.getSimpleItems(this.listView).size() - 1) instanceof LoadMoreSimpleItem) {
                CListFullView.getSimpleItems(this.listView).remove(CListFullView.getSimpleItems(this.listView).size() - 1);
                if (CListFullView.getPageCount(this.listView) == 1) {
                    SimpleItemAdapter simpleAdapter = (SimpleItemAdapter) CListFullView.getListView(this.listView).getAdapter();
                    simpleAdapter.items = CListFullView.getSimpleItems(this.listView);
                    simpleAdapter.notifyDataSetChanged();
                }
            }
        }

        // Feed items take precedence: simple items are used only when the result has no feed
        // items. With neither, the lists stay as the clearing or trimming above left them.
        if (CListFullView.getResult(this.listView).feedItems.size() > 0) {
            for (FeedItem feedItem : (ArrayList<FeedItem>) CListFullView.getResult(this.listView).feedItems) {
                CListFullView.getItems(this.listView).add(feedItem);
            }

            // Example: with pageCount 3 and current page 2 a placeholder is added. On page 3 none
            // is added, so the list ends with real rows.
            if (CListFullView.getResult(this.listView).paging.pageCount > CListFullView.getCurrentPage(this.listView)) {
                CListFullView.getItems(this.listView).add(new LoadMoreFeedItem(CListFullView.getActivity(this.listView).getString(2131165306)));
            }

            // Pages after the first reuse the installed adapter, so the cast must match the
            // adapter created for page 1. If it fails, the exception is swallowed and the adapter
            // is left unchanged.
            if (CListFullView.getCurrentPage(this.listView) > 1) {
                try {
                    ListHolder adapter = (ListHolder) CListFullView.getListView(this.listView).getAdapter();
                    adapter.items = CListFullView.getItems(this.listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(this.listView).setAdapter(new ListHolder(this.listView, CListFullView.getActivity(this.listView)));
            }
        } else if (CListFullView.getResult(this.listView).simpleItems.size() > 0) {
            for (SimpleItem simpleItem : (ArrayList<SimpleItem>) CListFullView.getResult(this.listView).simpleItems) {
                CListFullView.getSimpleItems(this.listView).add(simpleItem);
            }

            if (CListFullView.getResult(this.listView).paging.pageCount > CListFullView.getCurrentPage(this.listView)) {
                CListFullView.getSimpleItems(this.listView).add(new LoadMoreSimpleItem(CListFullView.getActivity(this.listView).getString(2131165306)));
            }

            if (CListFullView.getCurrentPage(this.listView) > 1) {
                try {
                    SimpleItemAdapter simpleAdapter = (SimpleItemAdapter) CListFullView.getListView(this.listView).getAdapter();
                    simpleAdapter.items = CListFullView.getSimpleItems(this.listView);
                    simpleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(this.listView).setAdapter(new SimpleItemAdapter(this.listView, CListFullView.getActivity(this.listView)));
            }
        }

        // Completion is signalled before loading is cleared, and every path through run reaches
        // both calls.
        CListFullView.onLoadComplete(this.listView);
        CListFullView.setLoading(this.listView, false);
    }

    private CListFullView listView;
}
