/*
 * Runs in the background to register the device's push id with the server and to make sure the
 * push service chosen by the pushType string resource is running. The id is sent only when
 * pushType is socket and either it was never sent or it differs from the TSID saved in
 * preferences; after a send, the id and a haveSend flag are saved so later runs skip it. For http
 * the CheckNewService is started, and for socket the TuisongService, each only when it is not
 * already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2022977.CheckNewService;
import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.main;
import cn.ralrotra.push.TuisongService;

public final class PushRegistrationTask implements Runnable {
    private Context context;

    public PushRegistrationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AppLog.log("mSPUtil.getBoolean(haveSend) = "
                    + main.getSpUtil().getBoolean("haveSend"));
            AppLog.log("mSPUtil.getString(TSID) = "
                    + main.getSpUtil().getString("TSID"));
            AppLog.log("TSID = " + main.pushId);
            // For example, with haveSend true and a saved TSID equal to main.pushId the send is
            // skipped, while a new pushId sends again.
            if ((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil()
                    .getString("TSID").equals(main.pushId))
                    && context.getString(R.string.pushType).equals("socket")) {
                AppLog.log("sendToken");

                String request = ApiConfig.getBaseUrl(context, "")
                        + "/apns/Bind." + ApiConfig.pageExtension + "?"
                        + "TOKEN=" + main.pushId
                        + ApiConfig.getCommonParams(context);
                // Any exception from the request skips the two saves below and goes to the catch
                // block.
                new ApiResponse(HttpUtil.request(context, request, 0, false, true));
                main.getSpUtil().putString("TSID",
                        main.pushId);
                main.getSpUtil().putBoolean("haveSend", true);
            }
            // Whether a service is running is checked by its full class name.
            if (context.getString(R.string.pushType)
                    .equals("http")
                    && !main.isServiceRunning(context,
                    "cn.ralrotra.client2022977.CheckNewService")) {
                context.startService(new Intent(context,
                        CheckNewService.class));
            }
            if (context.getString(R.string.pushType)
                    .equals("socket")
                    && !main.isServiceRunning(
                    context,
                    "cn.ralrotra.push.TuisongService")) {
                context.startService(new Intent(context,
                        TuisongService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one while starting a service, clears the saved id and
            // haveSend, so the next socket run sends the id again.
            main.getSpUtil().putString("TSID", "");
            main.getSpUtil().putBoolean("haveSend", false);
        }
    }
}
