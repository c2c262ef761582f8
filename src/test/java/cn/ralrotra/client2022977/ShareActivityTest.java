package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static cn.ralrotra.client2022977.TestServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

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
        ApiConfig.loginString = "";
    }

    private ShareActivity shareOnWeibo() {
        ActionItem item = new ActionItem();
        item.title = "欢迎使用";
        item.shareDesc = "第一条资讯";
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        tapWeibo(a);
        return a;
    }

    private static void tapWeibo(ShareActivity a) {
        ListView targets = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        targets.performItemClick(null, 2, 2);
    }

    @Test
    public void shareReachesServerAndOpensResultScreen() throws Exception {
        ApiConfig.loginString = LOGIN;
        ShareActivity a = shareOnWeibo();
        await(a::isFinishing);
        ContentServer.Request r = server.requests().get(server.requests().size() - 1);
        assertEquals("/content/share2aiidnew", r.path());
        assertEquals("3", r.params().get("sharetype"));
        assertEquals("欢迎使用", r.params().get("title"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("ShareType", 0));
    }

    @Test
    public void shareFailureShowsServerMessage() throws Exception {
        ApiConfig.loginString = "";
        ShareActivity a = shareOnWeibo();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.isFinishing());
        ApiConfig.loginString = LOGIN; // the user logs in and tries again
        tapWeibo(a);
        await(a::isFinishing);
        assertEquals(2, server.requests().size());
    }
}
