/*
 * Feeds accelerometer readings to CShakeView through Robolectric's sensor shadow. The first
 * reading runs action 730 and shows the result panel filled from the server's answer. After two
 * more seconds of looper time, a second reading hides the panel again.
 */
package cn.ralrotra.client2022977.view;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client2022977.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class CShakeViewTest extends ContentViewTestBase {
    @Test
    public void shakeShowsTheServersResultAndASecondShakeClosesIt() throws Exception {
        BaseActivity activity = open(action(5, 730, "shake"));
        CShakeView view = find(activity.getWindow().getDecorView(), CShakeView.class);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The same reading is sent for both shakes, and its magnitude counts as a shake.
        float[] shake = {25F, 5F, 9F};

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        await(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
        assertTrue(requested("/action/Run", "ActionID", "730"));
        // Shake type 18 and the third result text both come from the server's answer to action
        // 730.
        assertEquals(18, CShakeView.getShakeType(view));
        assertEquals("一张优惠券", ((TextView) CShakeView.getThirdResultView(view)).getText().toString());

        // The second shake arrives two seconds later on the main looper's clock, and it closes the
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        assertEquals(View.GONE, CShakeView.getResultPanel(view).getVisibility());
    }
}
