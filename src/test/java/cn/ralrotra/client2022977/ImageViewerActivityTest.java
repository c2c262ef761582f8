/*
 * Checks the image screens. ImageViewerActivity shows the URL from the SourceID extra in a
 * WebView, with a menu toggled by a button whose rows go home or share. ImageViewDialogActivity
 * opens the viewer when its content is tapped and then finishes itself. The find helper walks the
 * view tree because the views are located by type and label rather than by id.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {
    private static final String IMAGE = "http://127.0.0.1:9/images/shop.png";

    @Test
    public void viewerShowsImageTogglesMenuGoesToMainAndShares() throws Exception {
        ImageViewerActivity a = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent().putExtra("SourceID", IMAGE)).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals(IMAGE, shadowOf(find(root, WebView.class, null)).getLastLoadedUrl());
        ListView menu = find(root, ListView.class, null);
        Button menuButton = find(root, Button.class, "菜单");
        // The menu button toggles the list: the first click shows it and the second hides it.
        menuButton.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        menuButton.performClick();
        assertEquals(View.GONE, menu.getVisibility());

        // Row 0 goes back to main with FLAG_ACTIVITY_CLEAR_TOP, so activities above main are
        // dropped instead of a new copy being stacked.
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Row 1 shares, and ShareActivity is started asynchronously, so the test peeks without
        // consuming until it appears and then takes it; the ActionItem passed along carries the
        // image URL in imageUrl.
        menu.getAdapter().getView(1, null, menu).performClick();
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(IMAGE, ((ActionItem) share.getSerializableExtra("ActionItem")).imageUrl);
    }

    @Test
    public void dialogTapOpensTheViewer() {
        ImageViewDialogActivity d = Robolectric.buildActivity(ImageViewDialogActivity.class,
                new Intent().putExtra("SourceID", IMAGE)).setup().get();
        ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the dialog's first content child opens the viewer with the same SourceID and
        // finishes the dialog.
        Intent viewer = shadowOf(d).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(IMAGE, viewer.getStringExtra("SourceID"));
        assertTrue(d.isFinishing());
    }

    /**
     * Depth-first search from v that returns the first view of the given type, or null if none
     * matches; when text is given it must equal the view's text, and the cast to Button means text
     * only works for Button searches.
     */
    static <T> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString()))) {
            return type.cast(v);
        }
        // The loop condition rechecks instanceof on each pass, so a view that is not a ViewGroup
        // runs no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
