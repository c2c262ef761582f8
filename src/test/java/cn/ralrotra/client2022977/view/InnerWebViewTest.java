/*
 * Checks InnerWebView (display type 10). The action's path loads under server.url. The floating
 * back button goes back through WebView history on a tap but not on a drag, and it finishes the
 * activity at the first page. A script alert is confirmed through its JsResult once the dialog is
 * closed. Touches are sent straight to the button at fixed coordinates.
 */
package cn.ralrotra.client2022977.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2022977.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest extends ContentViewTestBase {

    @Test
    public void loadsActionPageGoesBackOnTapAndClosesAtFirstPage() throws Exception {
        BaseActivity a = open(action(10, 0, "/web/index.html"));
        InnerWebView view = find(a.getWindow().getDecorView(), InnerWebView.class);
        WebView web = InnerWebView.getWebView(view);
        String index = System.getProperty("server.url") + "/web/index.html";
        assertEquals(index, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own, so two entries are pushed to give the
        // back button somewhere to go.
        shadowOf(web).pushEntryToHistory(index);
        shadowOf(web).pushEntryToHistory(System.getProperty("server.url") + "/web/about.html");
        View back = InnerWebView.getBackButton(view);

        touch(back, MotionEvent.ACTION_DOWN, 300);
        touch(back, MotionEvent.ACTION_MOVE, 200); // a drag moves the button and is no tap
        touch(back, MotionEvent.ACTION_UP, 200);
        // A 100 px drag is not a tap, so goBack is never called.
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        // The first tap goes back from about.html to the index page.
        tap(back);
        assertEquals(index, web.getOriginalUrl());
        assertFalse(a.isFinishing());
        // At the first page there is no history left, so the tap finishes the activity.
        tap(back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void scriptAlertLetsThePageGoOnOnceClosed() throws Exception {
        WebView web = InnerWebView.getWebView(find(open(action(10, 0, "/web/index.html")).getWindow().getDecorView(), InnerWebView.class));
        boolean[] confirmed = {false};
        // onJsAlert returns true, so the view handles the alert itself. The JsResult's receiver
        // records whether it was confirmed.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已保存", new JsResult(r -> confirmed[0] = r.getResult())));
        // Closing the dialog with its negative button still confirms the alert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }

    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 100);
        touch(v, MotionEvent.ACTION_UP, 100);
    }

    /**
     * Each event is at x 10 with a zero timestamp, so a tap is just a down and an up at the same
     * y.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }
}
