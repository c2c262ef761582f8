/*
 * Scrolls the activity in equal steps on the UI thread while the animating flag is set.
 * doInBackground splits the total distance params[0] into ceil(params[0] / |params[1]|) steps and
 * publishes each step's index. onProgressUpdate scrolls by params[1], shortening the last step to
 * whatever distance is left. For example, 250 and -100 give 3 steps of -100, -100 and -50, a total
 * of -250.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2022977.BaseActivity;

/**
 * 列表动画过渡效果
 */
public final class PageLoadTask extends AsyncTask<Integer, Integer, Void> {
	
	private BaseActivity activity;
	
	public PageLoadTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Void doInBackground(Integer... params) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		// A step size of 0 makes this division throw.
		int pageCount = params[0] / Math.abs(params[1]);
		if ( params[0] % Math.abs(params[1]) != 0 ) {
			pageCount += 1;
		}
		
		for ( int i = 0; i < pageCount; i++ ) {
			Integer[] p = {params[0], params[1], i + 1};
			publishProgress(p);
		}
		
		return null;
	}
	
	@Override
	protected final void onProgressUpdate(Integer... values) {
		//注意，由values表示的每个页面的高度，最后一页的高度不一定是页面高度
		int toY = Math.abs(values[1]) * values[2];
		int remain = values[0] - toY;
		// The sign of params[1] sets the direction; when remain is not positive, the step shrinks
		// by the overshoot, so the total distance comes out exact.
		int surplus = values[1] < 0
				? remain > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remain))
				: remain > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remain);
		BaseActivity.scrollByStep(activity, surplus);
		
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(Void result) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}
}
