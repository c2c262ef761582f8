package unnamed;

import cn.ralrotra.client2022977.main;

/**
 * Loads the home data on a background thread and hands it to the start screen; once the icon is
 * in (or there is none) the splash fades out and the banner shows. A failed load shows the error
 * with a retry.
 */
public final class ControllerState implements Runnable {
  final main activity;

  public ControllerState(main activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      String url = ApiConfig.getBaseUrl(this.activity, "") + "/content/Home." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(this.activity);
      final HomeData data = new HomeData(HttpUtil.request(this.activity, url, 0, false, true));
      if (!data.status.success) {
        throw new Exception(data.status.message);
      }
      main.getHandler(this.activity).post(new Runnable() {
        @Override
        public void run() {
          main.showContent(activity, data);
        }
      });
      main.getInitLatch(this.activity).await();
      main.getHandler(this.activity).post(new FadeOutRunnable(this.activity));
      if (main.isIconShown(this.activity)) {
        main.getHandler(this.activity).post(new ShowBannerRunnable(this));
      }
    } catch (Exception e) {
      AppLog.log("loadContent failed: " + e);
      main.getHandler(this.activity).post(new ControllerHolder(this, e.getMessage()));
    }
  }
}
