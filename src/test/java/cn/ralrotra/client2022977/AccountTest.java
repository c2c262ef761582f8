/*
 * Robolectric tests of the login, registration, user info, account management, change-username and
 * change-password screens. Each test runs against a content server that TestServer starts before
 * and stops after it. A test opens an activity with the isExtends extra, types into fields and
 * clicks, then waits with await for the server's request count and the newest toast. It then
 * checks the result code, the stored login preferences, ApiConfig.loginString and the parameters
 * the server received. Some tests stop the server first to force a network error.
 */
package cn.ralrotra.client2022977;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;
import unnamed.ApiConfig;

/** Account screens against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A login string stored or set directly so that screens behave as logged in without a login
     * request.
     */
    static final String DEMO_LOGIN = "5d0e1c7a9b3f4e21";
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * setup() drives the activity through create, start and resume, so its views exist before the
     * test types or clicks.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Presses a button of the dialog shown last. */
    static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, so the caller can assert on its
        // effects at once.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Waits for the app's reply to the request just sent, then for its toast. */
    String toastAfter(int requests) throws InterruptedException {
        // Both conditions are needed: the count shows the request reached the server, and the
        // toast shows the reply was handled. requests() counts every request since this server
        // started.
        await(() -> server.requests().size() == requests && ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void loginStoresLoginStringAndFinishes() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        assertEquals("用户登录", a.getTitle());
        // Clicking with both fields empty sends nothing. That is why one request is counted after
        // the bad password, and why the successful login is request 1.
        a.findViewById(R.id.signin_btn).performClick();
        type(a, R.id.username_field, "demo");
        type(a, R.id.password_field, "bad");
        a.findViewById(R.id.signin_btn).performClick();
        assertEquals("用户名或密码错误", toastAfter(1));
        assertFalse(a.isFinishing());

        type(a, R.id.password_field, "123456");
        a.findViewById(R.id.signin_btn).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("demo", login().getString("username", ""));
        // The stored login string must equal the static one the app set from the reply, and it
        // must not be empty.
        assertEquals(ApiConfig.loginString, login().getString("loginstr", ""));
        assertFalse(ApiConfig.loginString.isEmpty());
        assertEquals("123456", server.requests().get(1).params().get("p"));
        assertFalse(server.requests().get(1).query().contains("123456")); // the password goes in the form body
    }

    @Test
    public void loginShowsNetworkError() throws Exception {
        // Stopping the server before the click makes the request fail, so the toast shows the
        // exception text and the screen stays open.
        TestServer.stop();
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.username_field, "demo");
        type(a, R.id.password_field, "123456");
        a.findViewById(R.id.signin_btn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("Exception"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registrationLogsInANewNameOnly() throws Exception {
        TestServer.stop();
        RegActivity a = open(RegActivity.class);
        assertEquals("注册新用户", a.getTitle());
        type(a, R.id.ett_username, "demo");
        type(a, R.id.ett_password, "secret");
        a.findViewById(R.id.btn_submit).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("Exception"));

        // A new server starts with an empty request log. Resetting the toasts makes toastAfter
        // wait for the reply to this click rather than the earlier error toast.
        server = TestServer.start();
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("用户名已被注册", toastAfter(1));
        assertFalse(a.isFinishing());

        // Only the name changes; the password field keeps its earlier text.
        type(a, R.id.ett_username, "newbie");
        a.findViewById(R.id.btn_submit).performClick();
        await(a::isFinishing);
        // Request 1 of the new server is the newbie registration, the second after the taken-name
        // attempt.
        assertFalse(server.requests().get(1).query().contains("secret"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("newbie", login().getString("username", ""));
        assertEquals(ApiConfig.loginString, login().getString("loginstr", ""));
    }

    @Test
    public void userInfoLogsOut() {
        // The stored login has an empty password, and the second label checks how such a password
        // is shown.
        login().edit().putString("loginstr", DEMO_LOGIN).putString("username", "demo").putString("password", "").commit();
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("cn.ralrotra.client2022977_preferences", 0);
        // These are pre-set values the logout must clear, checking that it resets the default
        // preferences as well as the login ones.
        settings.edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
        UserInfoActivity a = open(UserInfoActivity.class);
        assertEquals("用户信息", a.getTitle());
        assertEquals("用户名：demo", ((TextView) a.findViewById(R.id.userinfo_username)).getText().toString());
        assertEquals("密码：（未设置）", ((TextView) a.findViewById(R.id.userinfo_password)).getText().toString());

        a.findViewById(R.id.userinfo_loginstatus).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", login().getString("loginstr", "x"));
        assertEquals("", login().getString("username", "x"));
        assertEquals("", settings.getString("TSID", "x"));
        assertFalse(settings.getBoolean("haveSend", true));
        // Logout finishes with result code 1, not RESULT_OK.
        assertEquals(1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutUserInfoOffersLoginOrCancel() {
        UserInfoActivity a = open(UserInfoActivity.class);
        TextView status = a.findViewById(R.id.userinfo_loginstatus);
        assertEquals("未登录（点击登录）", status.getText().toString());
        status.performClick();
        // The negative button closes the dialog and keeps the screen open. The positive one then
        // starts login with isExtends and finishes this screen.
        assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(a.isFinishing());

        status.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isExtends", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void manageAccountRowsOpenTheirScreens() {
        ManageAccountActivity a = open(ManageAccountActivity.class);
        assertEquals("账号管理", a.getTitle());
        Class[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows 0 to 3 each start the screen at the same index of screens, passing isExtends as
            // true.
            a.listView.performItemClick(null, i, i);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void changeUsernameNeedsThePassword() throws Exception {
        // ApiConfig.loginString is static, so setting it makes the screen act as logged in without
        // a login request.
        ApiConfig.loginString = DEMO_LOGIN;
        ChangeUsernameActivity a = open(ChangeUsernameActivity.class);
        assertEquals("修改用户名", a.getTitle());
        type(a, R.id.change_username_password, "bad");
        type(a, R.id.change_username_username, "demo2");
        a.findViewById(R.id.change_username_submit).performClick();
        assertEquals("密码错误", toastAfter(1));
        assertFalse(a.isFinishing());

        type(a, R.id.change_username_password, "123456");
        a.findViewById(R.id.change_username_submit).performClick();
        await(a::isFinishing);
        // Request 1 is the successful change, and the password is kept out of its query.
        assertFalse(server.requests().get(1).query().contains("123456"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("demo2", login().getString("username", ""));
        assertEquals(ApiConfig.loginString, login().getString("loginstr", ""));
    }

    @Test
    public void changePasswordStoresAndFinishes() throws Exception {
        ApiConfig.loginString = DEMO_LOGIN;
        // A stored password that the successful change is expected to clear to an empty string.
        login().edit().putString("password", "123456").commit();
        ChangePasswordActivity a = open(ChangePasswordActivity.class);
        assertEquals("修改密码", a.getTitle());
        type(a, R.id.change_password_old, "123456");
        type(a, R.id.change_password_new, "654321");
        a.findViewById(R.id.change_password_submit).performClick();
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Request 0 is used because this test sends only the change request.
        assertEquals("654321", server.requests().get(0).params().get("NewPassWord"));
        assertNull(server.requests().get(0).query()); // both passwords go in the form body
        assertEquals("", login().getString("password", "x"));
    }
}
