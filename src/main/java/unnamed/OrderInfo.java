/*
 * Holds an order id and an amount. The activity argument is accepted but not stored.
 */
package unnamed;

import cn.ralrotra.client2022977.PaylistActivity;

public final class OrderInfo {
	int amount;

	String orderId;

	public OrderInfo(PaylistActivity activity, String orderId, int amount) {
		this.orderId = orderId;
		this.amount = amount;
	}
}
