package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands the chosen file back to the form that asked for it, or opens it when nothing asked.
 */
final class OpenFileConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener listener;
	private String path;

	OpenFileConfirmListener(FileItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = listener.adapter.activity;
		Uri uri = Uri.fromFile(new File(path));
		if (activity.getCallingActivity() != null) {
			activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
			activity.finish();
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "*/*"));
		}
	}
}
