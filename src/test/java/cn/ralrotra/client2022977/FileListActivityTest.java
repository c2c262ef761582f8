/*
 * Drives FileListActivity through a temporary directory. It starts at the filesystem root; the
 * test clicks down through each ancestor of the folder, goes up one level with the first row,
 * comes back, and picks a file. getPaths exposes the listed paths in row order, and click finds a
 * row by its path, so each click follows what the list shows. Choosing a file asks for
 * confirmation, and confirming returns the file as RESULT_OK data.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void browsesFromRootIntoDirectoryAndUpAndReturnsChosenFile() throws Exception {
        // The canonical path has no links or relative parts, so its string can be compared with
        // the paths the browser lists.
        File dir = tmp.newFolder("docs").getCanonicalFile();
        File file = new File(dir, "a.txt");
        file.createNewFile();
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class,
                new Intent().putExtra("isExtends", true));
        // The browser is given a caller before setup, as an activity started for a result would
        // have.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("cn.ralrotra.client2022977", "Form"));
        FileListActivity browser = controller.setup().get();
        assertEquals("/", FileListActivity.getPaths(browser).get(0));

        ArrayList<File> chain = new ArrayList<>();
        // Collects dir's ancestors outermost first and stops before the root, which is already
        // listed; for example /tmp/x/docs gives [/tmp, /tmp/x, /tmp/x/docs].
        for (File f = dir; f.getParentFile() != null; f = f.getParentFile()) {
            chain.add(0, f);
        }
        for (File step : chain) {
            click(browser, step);
        }
        // Inside docs the list holds two paths: the first is the current directory and the second
        // is a.txt.
        assertEquals(dir.getPath(), FileListActivity.getPaths(browser).get(0));
        assertEquals(2, FileListActivity.getPaths(browser).size());

        clickRow(browser, 0); // the first row goes up
        // After going up, the first listed path is the parent's.
        assertEquals(dir.getParent(), FileListActivity.getPaths(browser).get(0));
        click(browser, dir);
        click(browser, file);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm click's work runs on the main looper, so it is idled before the result code
        // and data are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(file.getPath(), shadowOf(browser).getResultIntent().getData().getPath());
    }

    private static void click(FileListActivity browser, File f) {
        // Finds the row by its path string, so the click lands on whatever row the list shows that
        // path in.
        clickRow(browser, FileListActivity.getPaths(browser).indexOf(f.getPath()));
    }

    private static void clickRow(FileListActivity browser, int row) {
        // Builds the row view with the adapter and clicks the view itself, so the row's own click
        // listener runs rather than the ListView's item click.
        browser.fileListView.getAdapter().getView(row, null, browser.fileListView).performClick();
    }
}
