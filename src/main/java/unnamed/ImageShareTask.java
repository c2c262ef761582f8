/*
 * Opens the share screen for the image being viewed. doInBackground does no work, so all of it
 * happens in onPostExecute on the UI thread: it fills an ActionItem and starts ShareActivity with
 * it under the extra key "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2022977.ImageViewerActivity;
import cn.ralrotra.client2022977.ShareActivity;

/**
 * Shares the viewed image: opens the share screen with an item holding the image URL.
 */
final class ImageShareTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String sourceId;

	ImageShareTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionItem item = new ActionItem();
		item.sourceId = sourceId;
		// sourceId fills both the item's id and its image URL, and the share description stays
		// empty.
		item.imageUrl = sourceId;
		item.title = activity.getTitle().toString();
		item.shareDesc = "";
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		activity.startActivity(intent);
	}
}
