/*
 * Shows list items as a three-column grid of image cells, fetching one page per run of loadTask on
 * a new thread and posting the outcome to the handler. showResult appends each page's items to the
 * shared items list and hands the list to the adapter. It replaces the items instead when the
 * reloading flag is set, and it records the new page count. Page number, page count, saved scroll
 * position and the flags are exposed through static accessors.
 */
package cn.ralrotra.client2022977.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ralrotra.client2022977.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.GridActionCallback;
import unnamed.GridItemSelectionListener;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridTouchListener;
import unnamed.ImgTxtGridAdapter;
import unnamed.ListPage;

/**
 * Grid page: the items of /content/List for the action's source as image cells, one page at a
 * time; scrolling to the end loads the next page.
 */
public class CListGridView extends LinearLayout {
    /**
     * Package-private; CListGridImgTxtView reads it directly.
     */
    BaseActivity activity;
    private ActionItem actionItem;
    private GridView gridView;
    private ImgTxtGridAdapter gridAdapter;
    private Handler handler = new Handler();
    private ArrayList items = new ArrayList();
    private ProgressDialog progressDialog;
    private int currentPage = 1;
    /**
     * Starts at 1 and is replaced by each successful page's pageCount.
     */
    private int pageCount = 1;
    private int lastFirstVisible;
    private boolean loading;
    private boolean reloading;

    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Set on the load thread and cleared on the handler's thread, in both the success and
            // the error path.
            loading = true;
            try {
                // Fetches the page numbered currentPage as it is when the thread runs.
                final ListPage page = AppLog.loadList(activity, actionItem.sourceId, "", currentPage, 0, actionItem.param);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showResult(page);
                    }
                });
            } catch (final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        progressDialog.dismiss();
                        // A thrown exception shows its message. A server-side failure instead
                        // comes back as a page and is handled in showResult.
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        this.progressDialog = new ProgressDialog(activity);
        this.gridView = new GridView(activity);
        this.gridView.setNumColumns(3);
        // Only the image-text subclass is handed to the adapter; a plain grid passes null.
        this.gridAdapter = new ImgTxtGridAdapter(activity, this instanceof CListGridImgTxtView ? (CListGridImgTxtView) this : null, this.items);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridView.setOnScrollListener(new GridScrollListener(this));
        this.gridView.setOnItemSelectedListener(new GridItemSelectionListener(this));
        this.gridView.setOnTouchListener(new GridTouchListener(this));
        addView(this.gridView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        activity.setCallback(new GridActionCallback(this));
        activity.setCallback(new GridRefreshCallback(this));
        // The first page loads as soon as the view is built.
        new Thread(this.loadTask).start();
    }

    private void showResult(ListPage page) {
        this.loading = false;
        this.progressDialog.dismiss();
        // A failed status shows its message and leaves the cells and page count as they were.
        if (!page.status.success) {
            Toast.makeText(this.activity, page.status.message, Toast.LENGTH_LONG).show();
            return;
        }
        // With reloading set, the old cells are dropped before the new page is added. For example,
        // 12 cells plus a reloaded page of 9 give 9, not 21.
        if (this.reloading) {
            this.items.clear();
        }
        this.items.addAll(page.feedItems);
        this.pageCount = page.paging.pageCount;
        this.gridAdapter.setItems(this.items);
    }

    public static ImgTxtGridAdapter getGridAdapter(CListGridView view) {
        return view.gridAdapter;
    }

    public static ArrayList getItems(CListGridView view) {
        return view.items;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static ProgressDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static int getCurrentPage(CListGridView view) {
        return view.currentPage;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    public static void nextPage(CListGridView view) {
        view.currentPage++;
    }

    /**
     * Starts over from page 1; the result replaces all cells.
     */
    public static void reload(CListGridView view) {
        // Resets the page and saved position before starting the same load task on a new thread.
        view.currentPage = 1;
        view.lastFirstVisible = 0;
        view.reloading = true;
        new Thread(view.loadTask).start();
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView view, int position) {
        view.lastFirstVisible = position;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static void setReloading(CListGridView view, boolean reloading) {
        view.reloading = reloading;
    }
}
