/*
 * Checks the full list page (display type 1) against the stub data. It covers the first page and
 * the next one fetched when the list reaches its end or row 10 is tapped, rows for different feed
 * items, a row's default action and its button, a failed status, and a network error with retry.
 * openList opens the page and waits for the adapter, which exists only after the first answer has
 * been handled. row builds a fresh view for a position.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.TestServer;
import unnamed.ActionItem;
import unnamed.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class CListFullViewTest extends ContentViewTestBase {
    /**
     * Set by openList and read by row, so each test must open its list first.
     */
    private BaseActivity activity;
    private ListView list;

    private void openList(String sourceId) throws Exception {
        activity = open(action(1, 11, sourceId));
        list = find(activity.getWindow().getDecorView(), ListView.class);
        await(() -> list.getAdapter() != null);
    }

    /**
     * Passes no convertView, so each call builds and binds a new row from the adapter's current
     * items.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void firstPageShowsPlainAndWeiboRowsAndScrollingToTheEndLoadsTheNext() throws Exception {
        openList("list");
        // The first page gives 11 rows, and row 1 is read through a different view ID than row 2
        // because it uses another row layout.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("资讯 3", ((TextView) row(2).findViewById(2131296425)).getText().toString());
        assertEquals("今天天气不错", ((TextView) row(1).findViewById(2131296387)).getText().toString());
        // Selecting the last position counts as reaching the end and sends the Page 2 request,
        // which adds one row.
        list.setSelection(10);
        await(() -> list.getAdapter().getCount() == 12);
        assertEquals("资讯 12", ((TextView) row(11).findViewById(2131296425)).getText().toString());
        assertTrue(requested("/content/List", "Page", "2"));
    }

    @Test
    public void rowsOfOtherWeiboTypesImagesAndTwoActionsShowThem() throws Exception {
        openList("list");
        // getItems exposes the list the adapter reads from. Inserting at the front makes rows 0 to
        // 2 render the new items, because row builds views straight from the adapter.
        ArrayList items = CListFullView.getItems(find(activity.getWindow().getDecorView(), CListFullView.class));
        items.add(0, new FeedItem(new JSONObject("{title:'转发', weibo:{type:1}}")));
        items.add(1, new FeedItem(new JSONObject("{title:'图片', iconUrl:'/img/icon.png', imageSource:'/img/photo.png'}")));
        items.add(2, new FeedItem(new JSONObject("{title:'两项', actions:[{type:1, title:'收藏'}, {type:1, title:'分享'}]}")));
        assertEquals("转发", ((TextView) row(0).findViewById(2131296425)).getText().toString());
        // Building row 1 starts its image load, and the photo is requested with width 90.
        row(1);
        await(() -> requested("/img/photo.png", "w", "90"));
        // With two actions, the row's button is visible, and tapping it lists the actions in a
        // dialog.
        View button = row(2).findViewById(2131296437);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("分享", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
    }

    @Test
    public void loadMoreRowLoadsTheNextPage() throws Exception {
        openList("list");
        row(10).performClick();
        await(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void rowTapRunsItsDefaultActionAndTheButtonRemovesTheRow() throws Exception {
        openList("list");
        // Tapping row 2 starts its default action: a BaseActivity for source detail-3.
        row(2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("detail-3", ((ActionItem) started.intent.getSerializableExtra("ActionItem")).sourceId);

        // Row 0's button removes that row at once, taking the count from 11 to 10, and also runs
        // action 402 on the server.
        row(0).findViewById(2131296437).performClick();
        assertEquals(10, list.getAdapter().getCount());
        await(() -> requested("/action/Run", "ActionID", "402"));
    }

    @Test
    public void failedStatusShowsItsMessageRow() throws Exception {
        openList("missing");
        // A failed status becomes a single message row whose item map holds the server's text
        // under the key text.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("内容不存在", ((Map) list.getAdapter().getItem(0)).get("text"));
    }

    @Test
    public void networkErrorOffersARetryThatLoadsTheList() throws Exception {
        // Stopping the server first makes the list request fail, which shows an alert.
        TestServer.stop();
        activity = open(action(1, 11, "list"));
        list = find(activity.getWindow().getDecorView(), ListView.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // TestServer.start points server.url at the new server before the alert's retry button is
        // clicked.
        TestServer.start();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter() != null);
        assertEquals(11, list.getAdapter().getCount());
    }
}
