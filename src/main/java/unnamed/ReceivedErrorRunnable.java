package unnamed;

import android.widget.Toast;

/**
 * Shows a page load error of HTML mode on the UI thread.
 */
final class ReceivedErrorRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String description;

	ReceivedErrorRunnable(HtmlWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.activity, description, Toast.LENGTH_LONG).show();
	}
}
