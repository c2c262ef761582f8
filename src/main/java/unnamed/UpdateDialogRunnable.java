/*
 * Builds and shows an alert dialog with content as its message in the activity reached through the
 * update-check task. The positive button calls back to this object's onClick, which opens
 * downloadUrl with an ACTION_VIEW intent; cancel only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022977.R;

/**
 * Shows the server's version text and offers the download.
 */
final class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask task;
	private String content;
	private String downloadUrl;

	UpdateDialogRunnable(UpdateCheckTask task, String content, String downloadUrl) {
		this.task = task;
		this.content = content;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.owner.adapter.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.option_update)
				.setMessage(content).setPositiveButton(R.string.update_download, this)
				.setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is not checked, because only the positive button has this listener.
		task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}
}
