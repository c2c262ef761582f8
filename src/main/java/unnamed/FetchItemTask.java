package unnamed;

import android.app.Activity;

/**
 * Fetches one item (/content/Detail) and shows its title; a failure shows the server's answer.
 */
public final class FetchItemTask extends SendRequestTask {
  public FetchItemTask(Activity activity) {
    super(activity);
  }

  @Override
  protected Object doInBackground(Object... params) {
    super.doInBackground("?ID=" + params[0], "/content/Detail." + ApiConfig.pageExtension);
    if (this.reply != null && this.reply.status.success) {
      this.reply.status.message = this.reply.title;
    }
    return null;
  }
}
