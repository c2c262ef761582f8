/*
 * Drives ShareActivity and WXEntryActivity under Robolectric against the loopback content server
 * that TestServer starts. It checks the share request, the result screen that follows it, the
 * toast for each result code, and a retry after a failed share. setUp starts a new server for each
 * test. tearDown stops it and clears ApiConfig.loginString, the static login value the tests set
 * to choose between an accepted share and a rejected one. Work done off the main thread is
 * observed through TestServer.await, which pumps the main looper until a condition holds.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.ralrotra.client2022977.TestServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.ralrotra.client2022977.component.AlertDialogActivity;
import cn.ralrotra.client2022977.wxapi.WXEntryActivity;

import stubs.server.ContentServer;
import unnamed.ActionItem;
import unnamed.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    static final String LOGIN = "5d0e1c7a9b3f4e21"; // user "demo" in stubs/server/data/core.json
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // Reset because loginString is static and would otherwise carry one test's login into the
        // next test.
        ApiConfig.loginString = "";
    }

    /**
     * Builds ShareActivity with an ActionItem extra, whose title is later checked as the request's
     * title parameter. It then taps the share target and returns the activity so callers can wait
     * on it.
     */
    private ShareActivity shareOnWeibo() {
        ActionItem item = new ActionItem();
        item.title = "欢迎使用";
        item.shareDesc = "第一条资讯";
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        tapWeibo(a);
        return a;
    }

    private static void tapWeibo(ShareActivity a) {
        // The share targets list is the first child of the content frame, and position 2 is its
        // third row, which the request below reports as sharetype 3.
        ListView targets = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        targets.performItemClick(null, 2, 2);
    }

    @Test
    public void shareReachesServerAndOpensResultScreen() throws Exception {
        ApiConfig.loginString = LOGIN;
        ShareActivity a = shareOnWeibo();
        // Once the activity is finishing, the share has been handled, so the request is already in
        // the server's log.
        await(a::isFinishing);
        // The last recorded request is the share itself.
        ContentServer.Request r = server.requests().get(server.requests().size() - 1);
        assertEquals("/content/share2aiidnew", r.path());
        assertEquals("3", r.params().get("sharetype"));
        assertEquals("欢迎使用", r.params().get("title"));
        // getNextStartedActivityForResult removes the intent from the shadow, so each started
        // intent can be read only once.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("ShareType", 0));

        // the result form's button runs its action; once its answer screen is left, the form asks the share reply's page
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        ArrayList<View> button = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(button, "查看分享", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent answer = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AlertDialogActivity.class.getName(), answer.getComponent().getClassName());
        shadowOf(form).receiveResult(answer, 0, null);
        // String.valueOf turns the dialog's CharSequence message into a String, so equals can
        // match it.
        await(() -> "感谢您的分享".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // After the answer screen is left, the most recent request is the form asking for the
        // share reply's page, with ActionID 842.
        assertEquals("842", server.requests().get(server.requests().size() - 1).params().get("ActionID"));
    }

    @Test
    public void weChatResultShowsItsToastAndCloses() {
        // codes[i] pairs with toasts[i]: 0 is success, -2 is cancelled, -4 is refused, and 1
        // stands for an unrecognised code.
        int[] codes = {0, -2, -4, 1};
        String[] toasts = {"分享成功", "分享已取消", "分享被拒绝", "分享返回未知结果"};
        for (int i = 0; i < codes.length; i++) {
            // Each round builds a new activity, and ShadowToast's latest toast is the one that
            // activity showed in setup.
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", codes[i])).setup().get();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void shareFailureShowsServerMessage() throws Exception {
        ApiConfig.loginString = "";
        ShareActivity a = shareOnWeibo();
        // ProgressDialog extends AlertDialog, so the second check skips the progress dialog shown
        // while the request runs and waits for the error alert.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A rejected share leaves the activity open so the same screen can try again.
        assertFalse(a.isFinishing());
        ApiConfig.loginString = LOGIN; // the user logs in and tries again
        tapWeibo(a);
        await(a::isFinishing);
        // The server log holds two requests: the rejected share and the retried one.
        assertEquals(2, server.requests().size());
    }
}
