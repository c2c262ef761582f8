/*
 * Posted when the share API reports failure; it shows the message from the share result stored on
 * the activity.
 */
package unnamed;

import cn.ralrotra.client2022977.ShareActivity;

final class ShareSuccessRunnable implements Runnable{

	private ShareTask task;

	ShareSuccessRunnable(ShareTask task){
		this.task = task;
	}
	

	 public final void run() {
		 ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).status.message); // fail
	}
	
}
