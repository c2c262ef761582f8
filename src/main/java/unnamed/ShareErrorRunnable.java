/*
 * Posted to the share screen's handler after a share attempt throws; it shows the exception's
 * message to the user.
 */
package unnamed;

import cn.ralrotra.client2022977.ShareActivity;

final class ShareErrorRunnable implements Runnable{

	private Exception e;
	private ShareTask task;

	ShareErrorRunnable(ShareTask task, Exception exception){
		this.task = task;
		this.e = exception;
	}
	

	 public final void run() {
		 ShareActivity.showMessage(task.listener.activity, task.listener.activity, this.e.getMessage()); // fail
	}
	
}
