package cn.ralrotra.client2022977.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client2022977.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class CListGridViewTest extends ContentViewTestBase {
    private GridView openGrid(int displayType) throws Exception {
        BaseActivity activity = open(action(displayType, 12, "h6-grid"));
        GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        return grid;
    }

    @Test
    public void gridShowsTheFirstPageAndScrollingToTheEndLoadsTheNext() throws Exception {
        GridView grid = openGrid(2);
        assertEquals(10, grid.getAdapter().getCount());
        grid.setSelection(9);
        waitFor(() -> grid.getAdapter().getCount() == 12);
        assertEquals(12, grid.getAdapter().getCount());
        assertTrue(requested("/content/List", "Page", "2"));
    }

    @Test
    public void imageTextCellTapRunsItsActionAndReloadsTheGrid() throws Exception {
        GridView grid = openGrid(3);
        grid.getAdapter().getView(1, null, grid).performClick();
        waitFor(() -> requested("/action/Run", "SourceID", "2") && listRequests() == 2);
        assertTrue(requested("/action/Run", "ActionID", "720"));
        assertEquals(2, listRequests());
    }

    private long listRequests() {
        return server.requests().stream().filter(r -> r.path().equals("/content/List")).count();
    }
}
