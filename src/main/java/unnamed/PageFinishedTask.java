package unnamed;

import android.content.Context;

/**
 * After-load step of a web page (module page, HTML mode), run off the UI thread once the page
 * finished: it records the finished page in the log.
 */
public final class PageFinishedTask implements Runnable {
	private String url;
	private int kind;

	public PageFinishedTask(Context context, String url, int kind) {
		this.url = url;
		this.kind = kind;
	}

	public final void start(Object[] params) {
		new Thread(this).start();
	}

	@Override
	public final void run() {
		AppLog.log("ZhuiDebug", "PageFinished(" + kind + "):" + url);
	}
}
