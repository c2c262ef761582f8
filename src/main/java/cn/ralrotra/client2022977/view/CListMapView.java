/*
 * Shows a map filling the view and, once the list for the action's source has loaded on a worker
 * thread, adds one marker per listed item, titled with that item's title. The map manager is set
 * up with the key and the listener before the map view is built. When the application has marked
 * the key as not valid, the map is shown with no markers and no list is loaded. UI changes happen
 * only inside post, so they run on the UI thread.
 */
package cn.ralrotra.client2022977.view;

import android.widget.LinearLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MapView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.R;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.FeedItem;
import unnamed.ListPage;
import unnamed.MapGeneralListener;

/**
 * Map page: puts the items of /content/List for the action's source on the map as markers.
 * Map errors (no key, no network) reach the user through MapGeneralListener's toasts.
 */
public class CListMapView extends LinearLayout {
    /**
     * Static, so getMapView returns the map of the most recently built page.
     */
    private static MapView mapView;
    private MapGeneralListener listener = new MapGeneralListener();

    public CListMapView(final BaseActivity activity, final ActionItem item) {
        super(activity);
        new BMapManager(activity).init(activity.getString(R.string.map_key), this.listener);
        final MapView map = mapView = new MapView(activity);
        addView(map, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With no valid key the page stops here: the map is shown empty and no thread is started.
        if (!MyApplication.instance.mapKeyValid) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread: page 1 of the list for the action's source, with
                    // the action's own parameters.
                    final ListPage page = AppLog.loadList(activity, item.sourceId, "", 1, 0, item.param);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // One marker per feed item, in list order; an empty page adds none.
                            for (Object feedItem : page.feedItems) {
                                map.addMarker(((FeedItem) feedItem).title);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed load reaches the user through the same listener as map errors, as
                    // network state 2.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGetNetworkState(2);
                        }
                    });
                }
            }
        }).start();
    }

    public static MapView getMapView() {
        return mapView;
    }
}
