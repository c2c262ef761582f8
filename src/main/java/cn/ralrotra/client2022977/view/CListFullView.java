/*
 * Shows a paged list for the action's source, loading it on background threads with one shared
 * load task that the constructor starts at once. The load state and the last result live here and
 * are exposed through static accessors. That state covers the current page, the last first-visible
 * row, and the loading and reloading flags. postResult hands UI work back to the handler's thread.
 * reload resets to page 1 and starts the same task again.
 */
package cn.ralrotra.client2022977.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;

import java.util.ArrayList;

import unnamed.ActionChooserClickListener;
import unnamed.ActionItem;
import unnamed.CListFullViewActionCallback;
import unnamed.CListFullViewLoadTask;
import unnamed.CListFullViewRefreshCallback;
import unnamed.CListFullViewScrollListener;
import unnamed.CListFullViewUpdateTask;
import unnamed.ListPage;
import unnamed.SelectionData;

/**
 * Full list page: the rows of /content/List for the action's source, one page at a time.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ListView listView;
    /**
     * Created on the thread that builds the view, so posted tasks run on that thread.
     */
    private Handler handler = new Handler();
    private ArrayList items = new ArrayList();
    private ArrayList simpleItems = new ArrayList();
    private ListPage result;
    private Runnable loadTask = new CListFullViewLoadTask(this);
    /**
     * Pages are counted from 1; nextPage only increments and reload sets it back to 1.
     */
    private int currentPage = 1;
    private int lastFirstVisible;
    private boolean loading;
    private boolean reloading;
    private boolean firstLoad = true;
    private boolean refreshing;

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        this.listView = new ListView(activity);
        addView(this.listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.listView.setOnScrollListener(new CListFullViewScrollListener(this));
        activity.setCallback(new CListFullViewActionCallback(this));
        activity.setCallback(new CListFullViewRefreshCallback(this));
        // The first load starts as soon as the view is built, after both callbacks are set.
        new Thread(this.loadTask).start();
    }

    /**
     * A failed status offers its actions, and a retry unless noRetry is set, in a chooser.
     */
    public void showStatus(SelectionData status) {
        // Without any actions no dialog shows at all, not even retry.
        if (status.actions == null || status.actions.size() == 0) {
            return;
        }
        // One extra slot holds retry unless noRetry is set. For example, three actions give four
        // choices, with retry last at index 3.
        CharSequence[] choices = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++) {
            choices[i] = ((ActionItem) status.actions.get(i)).title;
        }
        if (!status.noRetry) {
            choices[choices.length - 1] = this.activity.getString(R.string.operator_retry);
        }
        new AlertDialog.Builder(this.activity).setTitle(status.message).setItems(choices, new ActionChooserClickListener(this, status, choices)).show();
    }

    public static BaseActivity getActivity(CListFullView view) {
        return view.activity;
    }

    public static Handler getHandler(CListFullView view) {
        return view.handler;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static ArrayList getItems(CListFullView view) {
        return view.items;
    }

    public static ArrayList getSimpleItems(CListFullView view) {
        return view.simpleItems;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static String getSourceId(CListFullView view) {
        return view.actionItem.sourceId;
    }

    public static String getQuery(CListFullView view) {
        return view.actionItem.param;
    }

    public static ListPage getResult(CListFullView view) {
        return view.result;
    }

    public static void setResult(CListFullView view, ListPage result) {
        view.result = result;
    }

    public static void postResult(CListFullView view) {
        // The update task runs later on the handler's thread, not on the calling load thread.
        view.handler.post(new CListFullViewUpdateTask(view));
    }

    public static int getCurrentPage(CListFullView view) {
        return view.currentPage;
    }

    public static int getPageCount(CListFullView view) {
        // Reads the stored result's paging, so a result must have been set first.
        return view.result.paging.pageCount;
    }

    public static void nextPage(CListFullView view) {
        view.currentPage++;
    }

    /**
     * Starts over from page 1; the next result replaces all rows.
     */
    public static void reload(CListFullView view) {
        view.currentPage = 1;
        // Page and saved first visible position are reset together before the flag is set and the
        // task restarts.
        view.lastFirstVisible = 0;
        view.reloading = true;
        new Thread(view.loadTask).start();
    }

    /**
     * Shows the rows again after a load or a finished action.
     */
    public static void onLoadComplete(CListFullView view) {
        // Skipped when no adapter is set yet; otherwise the adapter must be a BaseAdapter for the
        // cast to succeed.
        if (view.listView.getAdapter() != null) {
            ((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
        }
    }

    public static int getLastFirstVisible(CListFullView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListFullView view, int position) {
        view.lastFirstVisible = position;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isReloading(CListFullView view) {
        return view.reloading;
    }

    public static void setReloading(CListFullView view, boolean reloading) {
        view.reloading = reloading;
    }

    public static void setFirstLoad(CListFullView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static void setRefreshing(CListFullView view, boolean refreshing) {
        view.refreshing = refreshing;
    }
}
