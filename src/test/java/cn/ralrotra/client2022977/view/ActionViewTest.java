package cn.ralrotra.client2022977.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.FileListActivity;
import cn.ralrotra.client2022977.TestServer;
import stubs.server.ContentServer;
import unnamed.ActionItem;
import unnamed.CheckBoxItemView;
import unnamed.InputItemView;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static BaseActivity open(String sourceId) {
        ActionItem item = new ActionItem();
        item.type = 10;
        item.displayType = 6;
        item.sourceId = sourceId;
        return Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    @Test
    public void formThatCannotBeLoadedOffersRetryAndClose() throws Exception {
        BaseActivity activity = open("no-such-form");
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && (dialog == null || dialog instanceof ProgressDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        assertEquals("内容不存在", shadowOf(dialog).getTitle());
        assertEquals(2, dialog.getListView().getCount()); // 重试, 关闭
        shadowOf(dialog).clickOnItem(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formSendsTextCheckBoxAndChosenFileToTheServer() throws Exception {
        BaseActivity activity = open("h3-form");
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && find(root, InputItemView.class) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActionView form = find(root, ActionView.class);

        InputItemView input = find(root, InputItemView.class);
        input.editText.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals(140, input.editText.getText().length());
        find(root, CheckBoxItemView.class).checkBox.setChecked(false);

        ActionView.getSelectLayout(form).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(3, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/a.txt"))));
        assertEquals(View.VISIBLE, ActionView.getPreviewLayout(form).getVisibility());

        ViewGroup body = (ViewGroup) form.getChildAt(0);
        body.getChildAt(body.getChildCount() - 1).performClick(); // the send button

        Map<String, String> sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (ContentServer.Request r : server.requests()) {
                if (r.path().equals("/action/Run")) {
                    sent = r.params();
                }
            }
        }
        assertEquals("602", sent.get("ActionID"));
        assertEquals(140, sent.get("content").length());
        assertEquals("0", sent.get("notify"));
        assertEquals("1", sent.get("kind"));
        assertEquals("/sdcard/a.txt", sent.get("file"));
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
