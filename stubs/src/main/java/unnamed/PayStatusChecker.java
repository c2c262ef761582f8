package unnamed;

import android.content.Context;

/**
 * Stand-in for the UnionPay payment plug-in (a billing service that can't be had here). It takes no payment:
 * startPay answers -1 (not paid) unless a test's own call to setResult gives another answer.
 */
public final class PayStatusChecker {
	private static int result = -1;

	public static void setResult(int payResult) {
		result = payResult;
	}

	public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
		return result;
	}
}
