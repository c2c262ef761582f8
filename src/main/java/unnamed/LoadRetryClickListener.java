/*
 * Dialog button that retries loading content: it marks the activity as loading and then starts the
 * load-content task on a new thread, away from the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.main;

final class LoadRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ControllerHolder loader;

  LoadRetryClickListener(ControllerHolder loader)
  {
    this.loader = loader;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    AppLog.log("loadContent Start 4");
    main.setLoading(loader.state.activity, true);
    new Thread(main.getLoadContentTask(loader.state.activity)).start();
  }
}
