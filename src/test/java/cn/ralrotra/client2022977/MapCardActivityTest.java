/*
 * Opens MapCardActivity for an ActionItem whose sourceId names a card on the server, waits until
 * the title view is filled from the reply, and then checks each field and the dial Intent from the
 * phone row. The server is started inside the test and stopped in stop afterwards.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MapCardActivityTest {

    @After
    public void stop() {
        TestServer.stop();
    }

    @Test
    public void showsTheServersCardAndItsPhoneRowDials() throws Exception {
        ContentServer server = TestServer.start();
        ActionItem item = new ActionItem();
        item.sourceId = "card";
        MapCardActivity a = Robolectric.buildActivity(MapCardActivity.class,
                new Intent().putExtra("ActionItem", item)).setup().get();
        // The card loads asynchronously, and an empty title means it has not arrived yet.
        TestServer.await(() -> MapCardActivity.getTitleView(a).getText().length() > 0);
        // The item's sourceId is sent as the ID parameter of the first request.
        assertEquals("card", server.requests().get(0).params().get("ID"));
        assertEquals("城市书店", MapCardActivity.getTitleView(a).getText().toString());
        // The card's title is also set as the activity title.
        assertEquals("城市书店", a.getTitle().toString());
        assertEquals("中山路 18 号", MapCardActivity.getAddressView(a).getText().toString());
        assertEquals("每天 9:00-21:00", MapCardActivity.getDateView(a).getText().toString());
        assertEquals("02588886666", MapCardActivity.getTelView(a).getText().toString());

        // Clicking the phone row opens the dialer with a tel: URI built from the shown number
        // rather than placing the call.
        MapCardActivity.getTelLayout(a).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02588886666", dial.getDataString());
    }
}
