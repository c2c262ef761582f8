/*
 * Drives PaylistActivity's pay rows against the local server and PaymentRequester's canned result.
 * setUp starts the server and sets ApiConfig.loginString; tearDown clears it and puts back a
 * result string with resultStatus 6001, so each test starts with the same payment outcome. open
 * builds the activity for a fixed pay ActionItem, tap clicks a row of the list that is the content
 * view's first child, and shownAlert returns the visible alert but never a progress dialog. The
 * tests cover an unpaid order with retry, an unreachable server, and a payment result whose
 * signature does not match its content.
 */
package cn.ralrotra.client2022977;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.PaymentRequester;

@RunWith(RobolectricTestRunner.class)
public class PaylistActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Pay requests are made as the user of ShareActivityTest.LOGIN; tearDown clears it so that
        // later tests do not inherit the login.
        ApiConfig.loginString = ShareActivityTest.LOGIN;
    }

    @After
    public void tearDown() {
        TestServer.stop();
        ApiConfig.loginString = "";
        // Restores the default canned result, since forgedResultIsNotTakenAsPaid replaces it.
        PaymentRequester.setResult("resultStatus={6001};memo={};result={}");
    }

    private static PaylistActivity open() {
        ActionItem item = new ActionItem();
        item.type = 15;
        item.actionId = 501;
        item.sourceId = "501";
        item.zid = "0";
        item.extraQuery = "";
        item.uiControl = 1;
        item.cacheTime = -1;
        // The item's actionId, 501, is what the order request sends as ActionID.
        return Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
    }

    private static void tap(PaylistActivity a, int row) {
        ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        list.getAdapter().getView(row, null, list).performClick();
    }

    private static AlertDialog shownAlert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while the latest dialog is a ProgressDialog or the latest alert is
        // dismissed, so await waits for a real prompt.
        return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
    }

    @Test
    public void unpaidOrderShowsRetryDialog() throws Exception {
        PaylistActivity a = open();
        tap(a, 1); // UnionPay
        // Row 1 sends /pay/PayGet with ActionID 501 and PayType 2; the default result is not a
        // success, so the not-paid message appears.
        await(() -> shownAlert() != null);
        ContentServer.Request r = server.requests().get(0);
        assertEquals("/pay/PayGet", r.path());
        assertEquals("501", r.params().get("ActionID"));
        assertEquals("2", r.params().get("PayType"));
        assertEquals(a.getString(R.string.pay_not_success), shadowOf(shownAlert()).getMessage().toString());
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // retry: a new order, still unpaid
        // Retry makes a second order request, so the test waits for both that request and the next
        // alert.
        await(() -> server.requests().size() == 2 && shownAlert() != null);
        shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // give up
        // Giving up must finish the activity, and await polls until it is finishing.
        await(a::isFinishing);
    }

    @Test
    public void unreachableServerShowsThePayErrorAndClosesTheWait() throws Exception {
        PaylistActivity a = open();
        // The server is stopped after open, so the pay list itself has loaded; the pay request
        // then fails, a toast shows payexception, and the wait dialog is closed.
        TestServer.stop();
        tap(a, 1); // UnionPay
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.payexception), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgedResultIsNotTakenAsPaid() throws Exception {
        // A package with this name is installed in the shadow package manager before the pay row
        // is tapped.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.alipay.android.app";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        String content = "partner=\"2088000000000000\"&out_trade_no=\"P1\"&total_fee=\"0.01\"&success=\"true\"";
        // The signature is made over the same content with total_fee 100.00 instead of 0.01, so it
        // does not match the content sent; an alert appears and the activity stays open.
        PaymentRequester.setResult(result(content, sign(content.replace("0.01", "100.00"))));
        PaylistActivity a = open();
        tap(a, 0); // Alipay
        await(() -> shownAlert() != null);
        // Row 0 sends PayType 1.
        assertEquals("1", server.requests().get(0).params().get("PayType"));
        assertFalse(a.isFinishing());
        // With a signature over the exact content, the result is accepted and the activity
        // finishes with result code 1.
        PaymentRequester.setResult(result(content, sign(content)));
        tap(a, 0);
        await(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
    }

    private static String result(String content, String sign) {
        // Builds the result in the resultStatus={...};memo={...};result={...} layout, with 9000 as
        // the status and sign_type and sign appended to the content.
        return "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
    }

    /** Signs as the pay service would, with the private key that belongs to the order's public key. */
    private static String sign(String content) throws Exception {
        // The Base64 PKCS#8 key comes from the pay section of the server's core.json, read
        // relative to the working directory; SHA1WithRSA over the content's UTF-8 bytes gives the
        // signature, returned as Base64.
        String key = new JSONObject(Files.readString(Paths.get("stubs/server/data/core.json"))).getJSONObject("pay").getString("privateKey");
        Signature s = Signature.getInstance("SHA1WithRSA");
        s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))));
        s.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(s.sign());
    }
}
