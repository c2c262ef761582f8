/*
 * Opens the grid source with display types 2 and 3. Type 2 loads more items when scrolled to the
 * end, and tapping a type 3 cell runs its action and fetches the list again. openGrid waits for a
 * non-empty adapter, so the first page has arrived before any check.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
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
        BaseActivity activity = open(action(displayType, 12, "grid"));
        GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
        await(() -> grid.getAdapter().getCount() > 0);
        return grid;
    }

    @Test
    public void gridShowsTheFirstPageAndScrollingToTheEndLoadsTheNext() throws Exception {
        GridView grid = openGrid(2);
        // Page 1 holds ten cells, and selecting the last one requests page 2, which brings the
        // count to 12.
        assertEquals(10, grid.getAdapter().getCount());
        grid.setSelection(9);
        await(() -> grid.getAdapter().getCount() == 12);
        assertTrue(requested("/content/List", "Page", "2"));
    }

    @Test
    public void imageTextCellTapRunsItsActionAndReloadsTheGrid() throws Exception {
        GridView grid = openGrid(3);
        grid.getAdapter().getView(1, null, grid).performClick();
        // A second list request shows that the grid reloaded after cell 1's action ran.
        await(() -> requested("/action/Run", "SourceID", "2") && listRequests() == 2);
        assertTrue(requested("/action/Run", "ActionID", "720"));
    }

    /**
     * Counts every /content/List request in the log, so the first load and each reload are all
     * included.
     */
    private long listRequests() {
        return server.requests().stream().filter(r -> r.path().equals("/content/List")).count();
    }
}
