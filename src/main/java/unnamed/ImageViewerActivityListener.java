/*
 * Dialog button handler that starts ImageViewerActivity from the held activity with sourceId as
 * the "SourceID" extra; the dialog and which button was pressed are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.ImageViewerActivity;

final class ImageViewerActivityListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;
	
	ImageViewerActivityListener(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    Intent intent = new Intent(activity, ImageViewerActivity.class);
	    intent.putExtra("SourceID", sourceId);
	    activity.startActivity(intent);
	}
}
