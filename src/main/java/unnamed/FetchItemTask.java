package unnamed;

import android.app.Activity;

/**
 * Fetches one item (/content/Detail) and shows the server's answer.
 */
public final class FetchItemTask extends SendRequestTask {
  public FetchItemTask(Activity activity) {
    super(activity);
  }

  @Override
  protected Object doInBackground(Object... params) {
    return super.doInBackground("?ID=" + params[0], "/content/Detail." + ApiConfig.pageExtension);
  }
}
