/*
 * Closes the media player screen when the attached view is clicked, by finishing the activity
 * passed in.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.MediaPlayerActivity;

public final class FinishClickListener implements android.view.View.OnClickListener{
	private MediaPlayerActivity activity;

	public FinishClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
