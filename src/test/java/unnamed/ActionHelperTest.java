/*
 * Robolectric tests for ActionHelper.runAction and fetchItem. Each test builds an ActionItem from
 * a JSON literal, runs it on a plain host activity, and checks what follows: a result dialog, a
 * chooser, or an intent recorded by the host's shadow. A test server is started before each test
 * and stopped after it. The small helpers wait for the next dialog that is not a progress dialog,
 * click its buttons and read its message. Tests that expect several dialogs pass the previous one
 * to dialogAfter, so each wait ends only when a new dialog appears.
 */
package unnamed;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.HtmlModeActivity;
import cn.ralrotra.client2022977.MapCardActivity;
import cn.ralrotra.client2022977.MediaPlayerActivity;
import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.PhoneGap;
import cn.ralrotra.client2022977.TestServer;
import cn.ralrotra.client2022977.component.AlertDialogActivity;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Running actions: each type a tap can run, against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActionHelperTest {
    /**
     * A bare Activity with no app screen behind it, so the tests see only what ActionHelper itself
     * shows or starts.
     */
    Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static ActionItem action(String json) throws Exception {
        // The tests write lenient JSON, with unquoted keys and single-quoted strings, which
        // org.json's parser accepts.
        return new ActionItem(new JSONObject(json));
    }

    /** Waits for a new dialog other than the progress dialog, then returns it. */
    static AlertDialog dialogAfter(AlertDialog before) throws InterruptedException {
        // Comparing by identity with before skips the dialog that an earlier step left as the
        // latest one; null accepts the first dialog. The ProgressDialog check skips the loading
        // spinner, which is an AlertDialog subclass.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, such as finishing the host,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void commandShowsItsResultAndClosesTheScreen() throws Exception {
        // With uiControl 1, the negative button on a successful result must finish the host; the
        // next test shows that a refused command leaves it open.
        ActionHelper.runAction(host, action("{type:4, actionId:801, uiControl:1}"), null);
        AlertDialog result = dialogAfter(null);
        assertEquals("执行成功", message(result));
        click(result, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(host.isFinishing());
    }

    @Test
    public void refusedCommandShowsTheReasonAndStays() throws Exception {
        ActionHelper.runAction(host, action("{type:4, actionId:802, uiControl:1}"), null);
        AlertDialog result = dialogAfter(null);
        assertEquals("余额不足", message(result));
        click(result, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(host.isFinishing());

        // Stopping the server makes the next command fail to connect. dialogAfter(result) waits
        // for the new error dialog rather than the old one, and that dialog's message holds the
        // connection error.
        TestServer.stop();
        ActionHelper.runAction(host, action("{type:4, actionId:801}"), null);
        assertTrue(message(dialogAfter(result)).contains("Connect"));
    }

    @Test
    public void followUpActionsShowInAlertDialogActivityWhoseResultReachesTheCaller() throws Exception {
        ActionHelper.runAction(host, action("{type:4, actionId:803}"), null);
        // The follow-up screen is started only after the reply arrives, so the test polls the
        // shadow until an activity started for result appears.
        await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a real AlertDialogActivity so its dialog can be
        // clicked; the positive button must set result code 6 and finish that activity.
        AlertDialogActivity dialogActivity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已提交", message(dialog));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, shadowOf(dialogActivity).getResultCode());
        assertTrue(dialogActivity.isFinishing());
    }

    @Test
    public void messageAndWebActionsAskTheServer() throws Exception {
        ActionHelper.runAction(host, action("{type:1, actionId:811}"), null);
        assertEquals("今天有新活动", message(dialogAfter(null)));

        // Type 2 opens HtmlModeActivity, which gets the whole ActionItem, source path included, as
        // a serializable extra.
        ActionHelper.runAction(host, action("{type:2, actionId:821, sourceId:'/pages/about.html'}"), null);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(HtmlModeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/pages/about.html", ((ActionItem) web.getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void screenDialAndViewActionsStartTheirIntents() throws Exception {
        // zid and sourceId arrive as the ZID and SourceID string extras. getFlags is compared
        // whole, so FLAG_ACTIVITY_NO_HISTORY must be the only flag set.
        ActionHelper.runAction(host, action("{type:10, actionId:11, sourceId:'101', zid:'5', param:'&a=1'}"), null);
        Intent screen = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BaseActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("101", screen.getStringExtra("SourceID"));
        assertEquals("5", screen.getStringExtra("ZID"));
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, screen.getFlags());

        // Type 100 turns sourceId into a tel: URI for ACTION_DIAL, which opens the dialer without
        // placing the call.
        ActionHelper.runAction(host, action("{type:100, sourceId:'10086'}"), null);
        Intent dial = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // Type 101 puts the URL as the intent's data.
        ActionHelper.runAction(host, action("{type:101, sourceId:'http://example.com/'}"), null);
        assertEquals("http://example.com/", shadowOf(host).getNextStartedActivityForResult().intent.getDataString());

        // Parallel arrays: entry i pairs a type with the activity it must start and the source it
        // must carry; for example, type 13 with source card must start MapCardActivity.
        Class[] screens = {MediaPlayerActivity.class, MapCardActivity.class, PhoneGap.class};
        String[] sources = {"/media/intro.mp3", "card", "/web/index.html"};
        int[] types = {12, 13, 17};
        for (int i = 0; i < types.length; i++) {
            ActionHelper.runAction(host, action("{type:" + types[i] + ", sourceId:'" + sources[i] + "'}"), null);
            screen = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(sources[i], ((ActionItem) screen.getSerializableExtra("ActionItem")).sourceId);
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, screen.getFlags());
        }
        // After the loop, screen holds the PhoneGap intent. Building that screen and pressing back
        // must ask the user to confirm leaving.
        Robolectric.buildActivity(PhoneGap.class, screen).setup().get().onBackPressed();
        assertEquals("确定要退出吗？", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void subActionsAreFetchedAndChosen() throws Exception {
        // With subCount 2 the chooser lists three rows. The first row, a dial action, is clicked
        // to check that a chosen child runs like any other action.
        ActionHelper.runAction(host, action("{type:1, actionId:831, subCount:2}"), null);
        AlertDialog chooser = dialogAfter(null);
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        assertEquals("拨打客服", chooser.getListView().getAdapter().getItem(0).toString());
        shadowOf(chooser).clickOnItem(0);
        assertEquals("tel:10086", shadowOf(host).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void fetchedItemShowsItsTitleAndAnUnknownIdTheReason() throws Exception {
        // 851 should give a dialog with the item's text and 852 an error with the reason; the
        // second wait skips past the first dialog.
        ActionHelper.fetchItem(host, 851);
        AlertDialog item = dialogAfter(null);
        assertEquals("限时优惠：全场八折", message(item));
        ActionHelper.fetchItem(host, 852);
        assertEquals("内容不存在", message(dialogAfter(item)));
    }

    @Test
    public void weChatShareWithoutWeChatAsksToInstallIt() throws Exception {
        // No IWXAPI is given here, unlike the next test, and the share must end in the prompt to
        // install WeChat.
        ActionHelper.runAction(host, action("{type:104, sourceId:'http://example.com/', title:'t'}"), null);
        assertEquals("请先安装微信", message(dialogAfter(null)));
    }

    @Test
    public void weChatShareGoesWithoutTheThumbnailItCannotFetch() throws Exception {
        // A one-slot array lets the anonymous class store the sent request, since a captured local
        // must be effectively final.
        SendMessageToWX.Req[] sent = {null};
        // A fake IWXAPI that reports WeChat as installed and keeps the request it is sent, so the
        // test can inspect it.
        MyApplication.wxApi = new IWXAPI() { // WeChat installed: what the app sends it
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                sent[0] = (SendMessageToWX.Req) req;
                return true;
            }
        };
        // The thumbnail URL is one the test expects to fail to load, so the message must still go
        // out, with thumbData left null.
        ActionHelper.runAction(host, action("{type:105, sourceId:'http://example.com/', title:'t', imageUrl:'" + System.getProperty("server.url") + "/img/none.png'}"), null);
        await(() -> sent[0] != null);
        assertEquals("t", sent[0].message.title);
        assertNull(sent[0].message.thumbData);
        // Type 105 shares to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent[0].scene);
    }
}
