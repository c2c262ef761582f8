/*
 * Payment method list for the ActionItem passed in the intent, with two rows built in order. The
 * dialog, the response and the result Handler are shared with PayResultHandler and PaylistAdapter
 * through public fields and static accessors.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.OrderInfo;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;

/**
 * 支付列表：列出支付方式（1 支付宝，2 银联），extra "ActionItem" 为付费的操作
 */
public class PaylistActivity extends Activity {

	public ActionItem actionItem;
	public ActionItem payInfo;
	public ArrayList payList = new ArrayList();
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	/**
	 * Created with the activity, on the main thread's looper.
	 */
	private Handler payHandler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Same object as actionItem at first; it is not a copy.
		payInfo = actionItem;
		// Order of adding sets the row order: id 1 first, id 2 second.
		payList.add(new OrderInfo(this, getString(R.string.pay_alipay), 1));
		payList.add(new OrderInfo(this, getString(R.string.pay_unionpay), 2));
		ListView listView = new ListView(this);
		listView.setAdapter(new PaylistAdapter(this, this));
		setContentView(listView);
	}

	/**
	 * The null check and reset make repeated calls do nothing after the first.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static Handler getPayHandler(PaylistActivity a) {
		return a.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(PaylistActivity a, PayResponse response) {
		a.payResponse = response;
	}

	/**
	 * Replaces the reference without dismissing the old dialog; dismissProgress reaches only the
	 * last one set.
	 */
	public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}
}
