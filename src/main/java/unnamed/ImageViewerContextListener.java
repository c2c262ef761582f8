/*
 * Dialog button handler that starts ImageViewerActivity from a Context instead of an Activity,
 * passing sourceId under the same "SourceID" extra key as ImageViewerActivityListener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.ImageViewerActivity;

final class ImageViewerContextListener implements DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;
	
	ImageViewerContextListener(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    Intent intent = new Intent(context, ImageViewerActivity.class);
	    intent.putExtra("SourceID", sourceId);
	    context.startActivity(intent);
	}
}
