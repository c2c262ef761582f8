/*
 * Main-thread handler for payment results that arrive as strings in messages with what equal to 1.
 * It pulls the resultStatus value out of the text and checks the signature against the stored
 * public key. It then shows an alert, finishes the activity with its uiControl result, or shows an
 * error message looked up for that status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String payResult = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgress();
				try {
					// Takes the text after "resultStatus=" up to and including the next closing
					// brace. For example, resultStatus={9000}; yields "{9000}".
					String resultStatus = payResult.substring(payResult.indexOf("resultStatus=") + 
							"resultStatus=".length(), payResult.indexOf("}", payResult.indexOf("resultStatus=") + 
									"resultStatus=".length()) + 1);
					PayResultParser parser = new PayResultParser(payResult);
					if (parser.checkSign(PaylistActivity.getPayResponse(activity).publicKey) == 1) {
						AppLog.showAlert(
								activity, 
								activity.getString(R.string.app_name), 
								activity.getResources().getString(R.string.pay_success), 
								android.R.drawable.ic_dialog_alert
								);
						break;
					}
					if (resultStatus.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
						break;
					}
					// The braces are stripped and the status is joined to alpay_error_ to look up
					// a string by name, so "{4000}" looks up alpay_error_4000. An unknown status
					// gives identifier 0, getString throws, and the catch shows the raw result.
					String resultcontent = activity.getString(
							activity.getResources().getIdentifier(
									"alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), 
									"string", activity.getPackageName()));
					AppLog.showAlert(
							activity, 
							activity.getString(R.string.app_name), 
							resultcontent, 
							R.drawable.login_exception
							);
				} catch (Exception e) {
					e.printStackTrace();
					AppLog.showAlert(
							activity, 
							activity.getString(R.string.app_name), 
							payResult, 
							R.drawable.login_exception
							);
				}
				break;
			}
			// The outer catch keeps any remaining exception inside this handler.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
