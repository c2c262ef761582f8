package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.ralrotra.client2022977.BaseActivity;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ListGroup;
import unnamed.SectionItemView;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ContentViewTestBase {
    @Test
    public void groupTabsSwitchToTheMapPageWhichShowsItsItemsAndPausesWithTheActivity() throws Exception {
        // Starts from an empty JSON object, so the group holds only the two actions added here,
        // with the list action first.
        ListGroup group = new ListGroup(new JSONObject());
        group.items.add(action(1, 11, "list"));
        group.items.add(action(4, 14, "map"));
        // The ActionItem is the group's first action, so the list page opens first and no
        // CListMapView exists yet. InnerItem carries the group.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                        .putExtra("ActionItem", (ActionItem) group.items.get(0))
                        .putExtra("InnerItem", new InnerItem(true, group, null))).setup();
        View root = controller.get().getWindow().getDecorView();
        assertNull(find(root, CListMapView.class));
        ((android.view.ViewGroup) find(root, SectionItemView.class).getParent()).getChildAt(1).performClick();
        // The map view is reached through a static accessor. The wait ends when it holds a second
        // child, the entry checked next.
        await(() -> CListMapView.getMapView().getChildCount() == 2);
        assertEquals("故宫", ((TextView) CListMapView.getMapView().getChildAt(1)).getText().toString());
        // Switching tabs replaces the list page instead of keeping it alongside the map.
        assertNull(find(root, CListFullView.class));
        // Pausing the activity must reach the map view, which records the pause in its paused
        // field.
        controller.pause();
        assertTrue(CListMapView.getMapView().paused);
    }

    @Test
    public void levelRightwardSwipeGoesBackButASlantedOneDoesNot() throws Exception {
        BaseActivity activity = open(action(1, 11, "list"));
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // First gesture goes 60 px right and 30 px down, slanted enough that the page stays open
        // even after ACTION_UP.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 230, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160, 230, 0));
        assertFalse(activity.isFinishing());
        t += 100;
        // Second gesture goes 120 px right with at most 3 px of vertical drift. The moves alone,
        // with no ACTION_UP, count as a back swipe and finish the activity.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 202, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 220, 203, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionResultRefreshesTheListOrClosesThePage() throws Exception {
        BaseActivity activity = open(action(1, 11, "list"));
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        await(() -> list.getAdapter() != null);
        // Tapping row 2 starts an action for result.
        list.getAdapter().getView(2, null, list).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Result code 2 makes the list reload, which shows up as a second request to the server.
        shadowOf(activity).receiveResult(started, 2, null);
        await(() -> server.requests().size() == 2);
        list.getAdapter().getView(2, null, list).performClick();
        // Result code 1 finishes the page instead of reloading it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, null);
        assertTrue(activity.isFinishing());
    }
}
