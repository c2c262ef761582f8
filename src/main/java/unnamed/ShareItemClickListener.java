/*
 * Handles a tap on a share target. Types 1 and 2 need the app behind wxApi, and if that app is
 * missing an error message is shown instead. Otherwise a cancelable spinner dialog is stored on
 * the activity and shown, and ShareTask runs on a new thread with the tapped position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.ShareActivity;

public final class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity myshareActivity) {
		this.activity = myshareActivity;
	}

	// click listener
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		// When wxApi is null the install check is skipped and the share goes ahead.
		if (((((ShareItem)ShareActivity.getShareItems(this.activity).get(position)).type == 1) || (((ShareItem)ShareActivity.getShareItems(this.activity).get(position)).type == 2)) && (MyApplication.wxApi != null) && (!MyApplication.wxApi.isWXAppInstalled())) {
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.no_weixin_error));
		} else {		
			
			// The dialog is stored before ShareTask starts because ShareTask dismisses it through
			// the activity's getter when a request finishes or throws.
			ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
		
			ShareActivity.getProgressDialog(activity).setCancelable(true);
			ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.share_contentting));
			ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ShareActivity.getProgressDialog(activity).show();
			
			//ShareTask class
			Thread shareTaskThread = new Thread(new ShareTask(this, position));
			shareTaskThread.start();
            
		}
	}
}
