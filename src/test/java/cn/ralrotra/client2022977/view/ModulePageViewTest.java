/*
 * Opens module pages (display type 7) from the stub content data. It checks that each module kind
 * is built from the /content/Detail answer, that grid, list and search taps start actions for
 * result, and that recycled rows and cells are rebound. It also checks that gallery threads end on
 * interrupt or when the activity finishes, and that a web module loads its page and asks before
 * opening a download. openPage waits until the ModulePageLayout exists. started then checks the
 * ActionItem and InnerItem of the next started intent.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.EditTextLayout;
import unnamed.FrameTextLayout;
import unnamed.GalleryLayout;
import unnamed.ModuleGridLayout;
import unnamed.ModuleListLayout;

@RunWith(RobolectricTestRunner.class)
public class ModulePageViewTest extends ContentViewTestBase {
    /**
     * Set by openPage so started can read the intents that activity launched.
     */
    private BaseActivity activity;

    private ModulePageLayout openPage() throws Exception {
        activity = open(action(7, 71, "module"));
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, ModulePageLayout.class) != null);
        return find(root, ModulePageLayout.class);
    }

    /** The action the page started for its result (60234) with its ActionItem and InnerItem. */
    private Intent started(String sourceId, boolean withInnerItem) {
        // Removes the next started intent, so successive calls match successive taps in order.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(sourceId, ((ActionItem) intent.getSerializableExtra("ActionItem")).sourceId);
        // An InnerItem is present only for items with several actions, so its presence shows which
        // action path ran.
        assertEquals(withInnerItem, intent.getSerializableExtra("InnerItem") != null);
        return intent;
    }

    @Test
    public void pageFromTheServerShowsEachModule() throws Exception {
        ModulePageLayout page = openPage();
        assertTrue(requested("/content/Detail", "ID", "module"));
        // The title comes from the detail answer, not from the action's own title, module.
        assertEquals("模块页", activity.getTitle().toString());
        assertEquals(2, find(page, GalleryLayout.class).gallery.getAdapter().getCount());
        assertEquals(2, find(page, ModuleGridLayout.class).grid.getAdapter().getCount());
        assertEquals(2, find(page, ModuleListLayout.class).list.getAdapter().getCount());
        assertEquals("搜索资讯", find(page, EditTextLayout.class).label.getText().toString());
        assertEquals("欢迎光临本店", find(page, FrameTextLayout.class).textView.getText().toString());
    }

    @Test
    public void gridCellAndListRowTapsRunTheirActions() throws Exception {
        ModulePageLayout page = openPage();
        ModuleGridLayout grid = find(page, ModuleGridLayout.class);
        // Cell 0 has a single action and starts source 101 with no InnerItem.
        grid.grid.performItemClick(null, 0, 0);
        started("101", false);
        // several actions: the primary one runs, with the item as InnerItem
        grid.grid.performItemClick(null, 1, 1);
        started("102", true);

        ModuleListLayout list = find(page, ModuleListLayout.class);
        // The list has the opposite order to the grid: row 0 has several actions and row 1 has
        // one.
        list.list.getAdapter().getView(0, null, list.list).performClick();
        started("102", true);
        list.list.getAdapter().getView(1, null, list.list).performClick();
        started("101", false);
    }

    @Test
    public void recycledRowsAndCellsShowTheirOwnBandAndPicture() throws Exception {
        ModulePageLayout page = openPage();
        ListView list = find(page, ModuleListLayout.class).list;
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is passed as convertView for position 1, and the reused view must take on position
        // 1's band colour, 0xFFF2F2F2.
        assertEquals(0xFFF2F2F2, ((ColorDrawable) list.getAdapter().getView(1, row, list).getBackground()).getColor());
        GridView grid = find(page, ModuleGridLayout.class).grid;
        View cell = grid.getAdapter().getView(0, null, grid);
        assertNotNull(find(cell, ImageView.class).getDrawable());
        // Cell 0's view reused for cell 1 must lose cell 0's picture.
        assertNull(find(grid.getAdapter().getView(1, cell, grid), ImageView.class).getDrawable());
    }

    /** The threads that scroll the page's two galleries. */
    private List<Thread> openPageWithItsGalleryThreads() throws Exception {
        // Threads alive before the page opens are excluded, so only threads the page starts are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        List<Thread> galleries = new ArrayList<>();
        openPage();
        // Rescans on every poll: a new thread counts when any frame of its stack belongs to a
        // class starting with unnamed.Gallery. The wait ends at exactly two, one per gallery.
        await(() -> {
            galleries.clear();
            Thread.getAllStackTraces().forEach((t, stack) -> {
                if (!before.contains(t) && Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("unnamed.Gallery"))) {
                    galleries.add(t);
                }
            });
            return galleries.size() == 2;
        });
        return galleries;
    }

    @Test
    public void galleriesStopScrollingWhenInterruptedOrWhenThePageCloses() throws Exception {
        for (Thread gallery : openPageWithItsGalleryThreads()) {
            // An interrupt alone must end each thread within 10 seconds.
            gallery.interrupt();
            gallery.join(10000);
            assertFalse(gallery.isAlive());
        }
        List<Thread> galleries = openPageWithItsGalleryThreads();
        // In the second round there is no interrupt: finishing the activity alone must end both
        // threads.
        activity.finish();
        for (Thread gallery : galleries) {
            gallery.join(10000);
            assertFalse(gallery.isAlive());
        }
    }

    @Test
    public void searchRunsTheSearchUrlWithTheTypedWord() throws Exception {
        EditTextLayout box = find(openPage(), EditTextLayout.class);
        box.inputField.setText("hike");
        // Idling lets layout run, so the button beside the field gets a width before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(box, Button.class).getWidth() > 0); // laid out beside the field
        find(box, Button.class).performClick();
        // The typed word fills the search URL, which is opened as source /web/search.html?q=hike
        // with display type 10.
        Intent intent = started("/web/search.html?q=hike", false);
        assertEquals(10, ((ActionItem) intent.getSerializableExtra("ActionItem")).displayType);
    }

    @Test
    public void webFormLoadsItsUrlAndAsksBeforeADownload() throws Exception {
        activity = open(action(7, 72, "web"));
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, WebView.class) != null);
        WebView web = find(root, WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(":" + server.port() + "/web/module.html"));
        // Robolectric loads nothing, so onPageFinished is fired by hand, and after it the WebView
        // must be visible.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        String apk = "http://127.0.0.1:" + server.port() + "/web/file.apk";
        // A download first shows a dialog, and nothing is launched until its positive button is
        // pressed.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 10);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming opens an ACTION_VIEW intent whose data is the download URL.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apk, view.getDataString());
    }
}
