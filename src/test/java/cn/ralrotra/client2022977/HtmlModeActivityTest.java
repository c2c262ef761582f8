/*
 * Opens HtmlModeActivity on a page of the local server and checks how its WebView is wired:
 * toolbar back, forward and reload, the WebViewClient's link routing, the download listener, the
 * script alert handler and the back-key exit prompt. Before each test, open builds a new activity
 * from an ActionItem whose sourceId is a path under the server URL, and stop shuts the server
 * afterwards. Robolectric's WebView shadow records loads and history instead of rendering, so the
 * tests push history entries and call the listeners directly.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ContentServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeActivityTest {
    private ContentServer server;
    private String base;
    private HtmlModeActivity a;
    private WebView web;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        // This is the base URL the app is pointed at; every expected page URL below is built from
        // it.
        base = System.getProperty("server.url");
        ActionItem item = new ActionItem();
        item.sourceId = "/web/index.html";
        item.title = "网页";
        a = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        web = a.webView;
    }

    @After
    public void stop() {
        TestServer.stop();
    }

    @Test
    public void loadsStartPageAndGoesBackForwardAndReloads() {
        // The first load is the base URL plus the item's sourceId.
        assertEquals(base + "/web/index.html", shadowOf(web).getLastLoadedUrl());
        // The shadow does not navigate, so two history entries are pushed to give back and forward
        // something to move between.
        shadowOf(web).pushEntryToHistory(base + "/web/index.html");
        shadowOf(web).pushEntryToHistory(base + "/web/about.html");
        LinearLayout toolbar = HtmlModeActivity.getToolbar(a);
        assertEquals(View.GONE, toolbar.getVisibility()); // floating buttons first; a touch on the page brings the bars
        // A single touch at (10,10) is enough to swap the floating buttons for the toolbar.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, HtmlModeActivity.getFloatingBar(a).getVisibility());
        // Toolbar children in order are back, forward and reload: back from about.html gives
        // index.html, forward returns to about.html, and reload counts one reload.
        toolbar.getChildAt(0).performClick();
        assertEquals(base + "/web/index.html", web.getOriginalUrl());
        toolbar.getChildAt(1).performClick();
        assertEquals(base + "/web/about.html", web.getOriginalUrl());
        toolbar.getChildAt(2).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void linkToActionGroupRunsItAndPageLinksStayInTheView() throws Exception {
        // An http link returns false, so the WebView loads it itself; an actiongroup: link returns
        // true and the app handles it by requesting that group from the server and listing its
        // entries in a dialog.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/web/about.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:861"));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The last request carries the id from the link, 861, as its ActionID parameter.
        assertEquals("861", server.requests().get(server.requests().size() - 1).params().get("ActionID"));
        assertEquals("关于我们", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
    }

    @Test
    public void downloadAsksBeforeOpeningTheFile() {
        // A download only asks at first; nothing is started until the positive button is pressed,
        // after which an ACTION_VIEW Intent opens the same URL.
        shadowOf(web).getDownloadListener().onDownloadStart(base + "/web/manual.pdf", "", "", "application/pdf", 100);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(base + "/web/manual.pdf", view.getDataString());
    }

    @Test
    public void scriptAlertLetsThePageGoOnOnceClosed() {
        boolean[] confirmed = {false};
        // The callback records how the page was released; starting at false proves that the
        // dialog's button set it.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, base + "/web/index.html", "已保存", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已保存", shadowOf(dialog).getMessage());
        // Even the negative button confirms the alert, so the page's script goes on rather than
        // staying blocked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }

    @Test
    public void backAtFirstPageAsksToExit() {
        // On the first page there is no history, so back asks before closing; the negative button
        // dismisses the dialog and leaves the activity running.
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.sureclose), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
    }
}
