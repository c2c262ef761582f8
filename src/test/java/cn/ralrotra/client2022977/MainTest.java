/*
 * Runs the start screen main against the local content server: menu taps, the action-group list,
 * the options row, the back prompt, retry after the server was down, reload state, and device
 * account registration on first start. start builds main from a plain ACTION_MAIN Intent, and
 * requested searches the server's recorded requests by path, so assertions can check which
 * endpoints the app called. The server is started before each test and stopped after it, and menu
 * loading is awaited through AppStartTest.menu.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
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
import unnamed.ApiResponse;
import unnamed.HttpUtil;
import unnamed.InnerItem;

/** The start screen against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * requested reads this instance, which serverDownShowsRetryThatLoadsOnceItIsUp replaces after
     * restarting the server.
     */
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static main start() {
        return Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.path().equals(path));
    }

    @Test
    public void tapsRunTheEntriesAndGroupsAndBackAsks() throws Exception {
        // Because a saved login string means an account already exists, main must not call the
        // auto-registration endpoint.
        AccountTest.login().edit().putString("loginstr", AccountTest.DEMO_LOGIN).commit();
        main a = start();
        AppStartTest.menu(a);
        assertFalse(requested("/passport/UserRegAuto"));

        ((ListAdapter) main.getListView(a).getAdapter()).getView(1, null, null).performClick();
        // Menu row 1 opens BaseActivity for a result and passes the row's ActionItem.
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("精彩图集", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);

        // The groups list is the second child of the menu list's parent; clicking position 0 opens
        // the group's first item with both its ActionItem and its InnerItem group.
        ListView groups = (ListView) ((ViewGroup) main.getListView(a).getParent()).getChildAt(1);
        groups.performItemClick(null, 0, 0);
        opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("最新资讯", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
        assertEquals("栏目", ((InnerItem) opened.getSerializableExtra("InnerItem")).group.title);

        // The last row is the options entry, and it starts OptionListActivity normally rather than
        // for a result.
        int last = main.getListView(a).getAdapter().getCount() - 1;
        ((ListAdapter) main.getListView(a).getAdapter()).getView(last, null, null).performClick();
        opened = shadowOf(a).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), opened.getComponent().getClassName());

        a.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
        // The negative button cancels the exit, so the result code stays 0 and main keeps running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(0, shadowOf(a).getResultCode());
        assertFalse(a.isFinishing());
    }

    @Test
    public void serverDownShowsRetryThatLoadsOnceItIsUp() throws Exception {
        // The server is stopped before main starts, so the first load fails: an error dialog
        // appears and the list gets no adapter.
        TestServer.stop();
        main a = start();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shadowOf(error).getMessage());
        assertEquals(null, main.getListView(a).getAdapter());

        // The server is restarted before retry is pressed, and the reloaded menu must contain an
        // entry from the server data.
        server = TestServer.start();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppStartTest.menu(a).contains("会员充值"));
    }

    @Test
    public void reloadStartsWithNoIconShown() throws Exception {
        main a = start();
        AppStartTest.menu(a);
        main.setIconShown(a, true); // as IconLoadTask leaves it once the server's icon is in
        // A RELOAD extra on a new Intent must reset the shown-icon flag before main loads again.
        a.onNewIntent(new Intent().putExtra("RELOAD", true));
        assertFalse(main.isIconShown(a));
    }

    @Test
    public void firstStartRegistersADeviceAccountTheServerKnows() throws Exception {
        main a = start();
        // With no saved login, first start registers a device account; await polls until loginstr
        // is saved, and the stored username and password must then log in on the server's
        // UserLogin endpoint.
        TestServer.await(() -> !AccountTest.login().getString("loginstr", "").isEmpty());
        assertTrue(requested("/passport/UserRegAuto"));
        String url = System.getProperty("server.url") + "/passport/UserLogin.aspx?u=" + AccountTest.login().getString("username", "")
                + "&p=" + AccountTest.login().getString("password", "");
        // ApiResponse parses the reply, and its status must report success for these credentials.
        assertTrue(new ApiResponse(HttpUtil.request(a, url, 0, false, true)).status.success);
    }
}
