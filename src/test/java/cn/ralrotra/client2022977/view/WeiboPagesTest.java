/*
 * Robolectric tests for the post detail page and the person page. Each test opens a screen for an
 * ActionItem through the base class helpers and waits until the view has filled from the server.
 * It then checks the shown text, the lists, the dialogs and the intents that taps start. The
 * detail tests share openDetail, which leaves the opened screen in the activity field so later
 * assertions can read the intents it started.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.ImageViewDialogActivity;
import cn.ralrotra.client2022977.R;
import unnamed.ActionItem;
import unnamed.UserMentionSpan;

@RunWith(RobolectricTestRunner.class)
public class WeiboPagesTest extends ContentViewTestBase {
    /**
     * The screen opened by the current test, set by openDetail or by the test itself; shadowOf
     * reads from it which activity a tap started.
     */
    private BaseActivity activity;

    private WeiboDetailPageView openDetail() throws Exception {
        ActionItem item = action(8, 81, "weibo");
        // The source key and the id are both set to the same post key; the not-found test below
        // does the same with a key the server does not have.
        item.id = "weibo";
        activity = open(item);
        WeiboDetailPageView view = find(activity.getWindow().getDecorView(), WeiboDetailPageView.class);
        // Loading is asynchronous, so await polls until the content text is filled; asserting
        // earlier would see empty text.
        await(() -> WeiboDetailPageView.getContentText(view).length() > 0);
        return view;
    }

    @Test
    public void detailShowsTheTextWithAWorkingMentionAndItsComments() throws Exception {
        WeiboDetailPageView view = openDetail();
        TextView text = WeiboDetailPageView.getContentText(view);
        assertEquals("周末一起去爬山吧 @小明 详见 http://example.com/hike", text.getText().toString());
        assertEquals("小红", WeiboDetailPageView.getNameText(view).getText().toString());
        assertEquals(10, WeiboDetailPageView.getCommentAdapter(view).getCount());
        ((Spanned) text.getText()).getSpans(0, text.length(), UserMentionSpan.class)[0].onClick(text);
        ActionItem person = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
        assertEquals("person", person.sourceId);
        assertEquals(9, person.displayType);
    }

    @Test
    public void theLoadMoreRowLoadsTheSecondPageOfComments() throws Exception {
        WeiboDetailPageView view = openDetail();
        ListView list = WeiboDetailPageView.getCommentListView(view);
        // Row 10 follows the ten comments loaded first and is the load-more row; clicking it
        // should request page 2, and the count then grows from 10 to 12.
        list.getAdapter().getView(10, null, list).performClick();
        await(() -> WeiboDetailPageView.getCommentAdapter(view).getCount() == 12);
        assertTrue(requested("/content/List", "SourceID", "comments"));
        assertTrue(requested("/content/List", "Page", "2"));
    }

    @Test
    public void aFailedLoadOffersRetryAndRetryLoads() throws Exception {
        // The live address is saved so it can be put back; port 1 on loopback makes the first load
        // fail to connect.
        String live = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1");
        ActionItem item = action(8, 81, "weibo");
        item.id = "weibo";
        activity = open(item);
        // The progress dialog is excluded because ProgressDialog is itself an AlertDialog, so only
        // the error alert ends the wait.
        await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog && !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
        // Restored before the retry button is clicked, so the retried load reaches the working
        // server and fills the page.
        System.setProperty("server.url", live);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WeiboDetailPageView view = find(activity.getWindow().getDecorView(), WeiboDetailPageView.class);
        await(() -> WeiboDetailPageView.getContentText(view).length() > 0);
        assertEquals("小红", WeiboDetailPageView.getNameText(view).getText().toString());
    }

    @Test
    public void aPostTheServerDoesNotHaveShowsTheReason() throws Exception {
        ActionItem item = action(8, 81, "none");
        item.id = "none";
        activity = open(item);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("提示:内容不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Besides the reason being shown, the loading dialog must already be closed.
        assertFalse(WeiboDetailPageView.getLoadingDialog(find(activity.getWindow().getDecorView(), WeiboDetailPageView.class)).isShowing());
    }

    @Test
    public void personPageListsPostsAndAQuotedImageOpensTheImageDialog() throws Exception {
        activity = open(action(9, 91, "person"));
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        // The test treats a set adapter as the end of loading, then expects two posts.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // A click on the quoted image opens the image dialog with the image path as SourceID,
        // while a click on the rest of the row opens the post's detail screen.
        row.findViewById(R.id.quote_image).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("/img/hike.png", image.getStringExtra("SourceID"));
        row.performClick();
        assertEquals("weibo", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).id);
        // Runs the tasks the clicks posted to the main looper, so none is left pending when the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
