package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay payment plug-in's payer (a billing service that can't be had here). It takes no payment:
 * the result it hands back to the app's handler says "not paid" (resultStatus 6001) unless a test's own call to
 * setResult gives another result string.
 */
public final class PaymentRequester {
	private static String result = "resultStatus={6001};memo={};result={}";

	public static void setResult(String payResult) {
		result = payResult;
	}

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
