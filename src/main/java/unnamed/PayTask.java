/*
 * Background task for one payment attempt. doInBackground builds a PayGet URL from the action item
 * and pay type, fetches it, and stores the parsed PayResponse on the activity. On the main thread,
 * onPostExecute then continues by pay type: type 1 hands the order info to PaymentRequester with
 * the activity's pay handler, and type 2 starts PayStatusChecker. A fetch that does not succeed,
 * or an exception during that flow, ends with an error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.R;

public final class PayTask extends AsyncTask {
	private Context context;

	private ActionItem payOrder;

	/**
	 * Chooses the branch in onPostExecute and is also sent as PayType in the request.
	 */
	private int payType;

	final PaylistActivity activity;

	@Override
	protected final Object doInBackground(Object[] args) {
		return executePayment();
	}

	@Override
	protected final void onPostExecute(Object o) {
		// This is the Boolean from executePayment, which is false unless the response status
		// reported success.
		Boolean isPaySuccess = (Boolean) o;
        if (isPaySuccess) {
        	try {
	            switch (payType) {
	            case 1:
	    			PaymentRequester prc = new PaymentRequester();
	                // Only when pay returns true is the current progress dialog replaced by one
	                // with the confirm title, stored on the activity.
	                if (prc.pay(
	                		PaylistActivity.getPayResponse(activity).orderInfo, 
	                		PaylistActivity.getPayHandler(activity), 
	                		1, 
	                		activity
	                		)) {
	                    activity.dismissProgress();
	                    PaylistActivity.setProgressDialog(activity, AppLog.showProgressDialog(
	                    		activity, 
	                    		null, 
	                    		activity.getString(R.string.confirmtitle), 
	                    		false));
	                }
	                break;
				case 2:
                    activity.dismissProgress();
                    // The progress dialog is dismissed first. A nonzero startPay result opens a
                    // dialog whose retry and give-up buttons go to PayRetryListener and
                    // PayCancelListener with this task.
                    int result = PayStatusChecker.startPay(
                    		activity, 
	            			null, 
	            			null, 
	            			PaylistActivity.getPayResponse(activity).orderInfo, 
	            			"00");
                    if (result != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						AlertDialog.Builder alert = builder.setIcon(
                                R.drawable.ic_launcher).setTitle(
                                R.string.app_name).setMessage(
                                R.string.pay_not_success);
						alert = alert.setPositiveButton(
								R.string.payretry, new PayRetryListener(this));
						alert = alert.setNegativeButton(
								R.string.payrenunt, new PayCancelListener(this));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
					break;
				}
			} catch (Exception e) {
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(
						activity, 
						activity.getResources().getString(
								R.string.payexception), 
						0).show();
			}
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, activity.getResources().getString(R.string.payexception), 0).show();
        }
        super.onPostExecute(isPaySuccess);
	}

	public PayTask(PaylistActivity context, ActionItem order, Context baseContext, int payType) {
		activity = context;
		payOrder = order;
		this.context = baseContext;
		this.payType = payType;
	}

	private Boolean executePayment() {
        boolean isPaySuccess = false;
        try {
			ActionItem action = payOrder;
			// The base URL comes from the action's hostKey, followed by /pay/PayGet. plus the page
			// extension and the ActionID, SourceID and ZID parameters. extraQuery is inserted as
			// is, followed by PayType, UIControl and the common parameters.
			String payurl = ApiConfig.getBaseUrl(
					context, 
					action.hostKey
					) + "/pay/PayGet." 
				+ ApiConfig.pageExtension 
				+ "?ActionID=" 
				+ action.actionId 
				+ "&SourceID=" 
				+ action.sourceId 
				+ "&ZID=" 
				+ action.zid 
				+ action.extraQuery 
				+ "&PayType=" + payType
				+ "&UIControl=" 
				+ action.uiControl 
				+ ApiConfig.getCommonParams(context);
			
			// The cache time is passed along with a flag that is true when that time is zero or
			// more.
			String bodycontent = HttpUtil.request(
            		context, 
            		payurl, 
            		action.cacheTime, 
            		action.cacheTime >= 0, 
            		false);
			PaylistActivity.setPayResponse(activity, new PayResponse(bodycontent));
            
           	isPaySuccess = PaylistActivity.getPayResponse(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
        return isPaySuccess;
	}
}
