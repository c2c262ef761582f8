/*
 * Checks OptionListActivity's rows and its update check against the local server. open builds the
 * activity with HideAccount set as asked, row builds one row view straight from the list's
 * adapter, and title reads that row's cell_title text; clicks go to each row view's own listener.
 */
package cn.ralrotra.client2022977;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Options list: rows by HideAccount, settings row, update check. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * HideAccount decides whether the account-management row is listed, as the two row counts in
     * rowsOpenAccountAndSettings show.
     */
    static OptionListActivity open(boolean hideAccount) {
        return Robolectric.buildActivity(OptionListActivity.class,
                new Intent().putExtra("isExtends", true).putExtra("HideAccount", hideAccount)).setup().get();
    }

    static View row(OptionListActivity a, int position) {
        return a.listView.getAdapter().getView(position, null, a.listView);
    }

    static String title(OptionListActivity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.cell_title)).getText().toString();
    }

    @Test
    public void rowsOpenAccountAndSettings() {
        OptionListActivity a = open(false);
        // With the account row shown there are six rows in the listed order; row 0 opens
        // ManageAccountActivity and row 1 opens LocalSettingsActivity.
        assertEquals(6, a.listView.getAdapter().getCount());
        String[] titles = {"账号管理", "本地设置", "检查更新", "分享给好友", "关于", "退出"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(a, i));
        }
        row(a, 0).performClick();
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, 1).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Hiding the account row leaves five rows and moves the settings row to position 0.
        a = open(true);
        assertEquals(5, a.listView.getAdapter().getCount());
        assertEquals("本地设置", title(a, 0));
    }

    @Test
    public void updateCheckShowsTheServersVersion() throws Exception {
        OptionListActivity a = open(false);
        // Row 2 checks for updates, and the dialog message must show the version and notes from
        // the server data.
        row(a, 2).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains("最新版本：1.1\n更新内容：修正了一些问题"));

        // With the server stopped, the same row reports the failure in a toast instead of a
        // dialog.
        TestServer.stop();
        row(a, 2).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
