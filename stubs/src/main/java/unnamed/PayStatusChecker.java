package unnamed;

import android.content.Context;

/**
 * Stand-in for the UnionPay payment plug-in (a billing service that can't be had here). It takes no payment:
 * startPay answers -1 (not paid).
 */
public final class PayStatusChecker {
	public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
