/*
 * Opens form actions (display type 6) from the stub content data and checks two paths. A missing
 * source shows an error dialog whose second item closes the page. A filled-in form sends its text,
 * checkbox state and picked file to /action/Run. The test reaches into the form through
 * ActionView's static accessors and the shared find helper, and it waits on the server's request
 * log because sending is asynchronous.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.FileListActivity;
import unnamed.CheckBoxItemView;
import unnamed.InputItemView;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest extends ContentViewTestBase {
    @Test
    public void formThatCannotBeLoadedOffersRetryAndClose() throws Exception {
        BaseActivity activity = open(action(6, 0, "no-such-form"));
        // ProgressDialog is also an AlertDialog, so both checks are needed to wait past the
        // loading dialog to the error dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("内容不存在", shadowOf(dialog).getTitle());
        assertEquals(2, dialog.getListView().getCount()); // 重试, 关闭
        // Item 1, the second entry, closes the activity.
        shadowOf(dialog).clickOnItem(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formSendsTextCheckBoxAndChosenFileToTheServer() throws Exception {
        BaseActivity activity = open(action(6, 0, "form"));
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, InputItemView.class) != null);
        ActionView form = find(root, ActionView.class);

        InputItemView input = find(root, InputItemView.class);
        // 150 characters are typed but the field keeps 140, so the input is capped at 140
        // characters, and that length reaches the server as content.
        input.editText.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals(140, input.editText.getText().length());
        // Unchecking the box is what makes the request's notify parameter 0.
        find(root, CheckBoxItemView.class).checkBox.setChecked(false);

        ActionView.getSelectLayout(form).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started with request code 3, and receiveResult below hands the result back
        // through that same request.
        assertEquals(3, pick.requestCode);
        // Returning a file URI with RESULT_OK makes the preview area visible, and the file's path
        // becomes the file parameter sent below.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/a.txt"))));
        assertEquals(View.VISIBLE, ActionView.getPreviewLayout(form).getVisibility());

        // The send button is the last child of the form's first child.
        ViewGroup body = (ViewGroup) form.getChildAt(0);
        body.getChildAt(body.getChildCount() - 1).performClick(); // the send button

        // The form runs ActionID 602, and the first /action/Run request in the log is read below.
        await(() -> requested("/action/Run", "ActionID", "602"));
        Map<String, String> sent = server.requests().stream().filter(r -> r.path().equals("/action/Run")).findFirst().get().params();
        assertEquals(140, sent.get("content").length());
        assertEquals("0", sent.get("notify"));
        assertEquals("1", sent.get("kind"));
        assertEquals("/sdcard/a.txt", sent.get("file"));
    }
}
