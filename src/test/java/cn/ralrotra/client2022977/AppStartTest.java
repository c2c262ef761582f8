/*
 * Starts the local content server, launches main through the package's launcher Intent under
 * Robolectric, and checks the menu the server sends and the splash hiding afterwards. The menu
 * helper is also used by MainTest, and tearDown stops the server after each test so no server
 * outlives it.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start (README's start command): the server stand-in, then main from its launcher Intent; prints the menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The menu main shows, row by row (the last row opens the options). */
    static List<String> menu(main a) throws InterruptedException {
        // Waits until the list has an adapter, which marks the menu as loaded, before reading
        // rows.
        TestServer.await(() -> main.getListView(a).getAdapter() != null);
        ListAdapter adapter = (ListAdapter) main.getListView(a).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built by the adapter with no recycled view, and its menu_title
            // TextView holds the title shown for that row.
            titles.add(((TextView) adapter.getView(i, null, main.getListView(a)).findViewById(R.id.menu_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void startShowsTheServersMenu() throws Exception {
        TestServer.start();
        // The Intent is resolved from the package manager, so the test goes through the manifest's
        // launcher entry instead of naming main directly.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.ralrotra.client2022977");
        main a = (main) Robolectric.buildActivity(main.class, launcher).setup().get();
        List<String> titles = menu(a);
        System.out.println("menu: " + String.join(" | ", titles));
        assertTrue(titles.size() >= 3);
        assertEquals("最新资讯", titles.get(0));
        assertEquals("更多", titles.get(titles.size() - 1));
        // await polls until the splash view is GONE, so the test fails if the splash stays up
        // after the menu has loaded.
        TestServer.await(() -> main.getSplashView(a).getVisibility() == View.GONE);
    }
}
