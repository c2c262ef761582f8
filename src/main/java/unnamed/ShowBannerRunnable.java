/*
 * Shows the banner in the background colour from the loaded data and schedules the hide runnable
 * after the configured delay. IconClickListener removes callbacks for the runnable from the same
 * getter, which cancels this hide when that getter returns the same object.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.main;

final class ShowBannerRunnable
  implements Runnable
{
  private ControllerState owner;

  ShowBannerRunnable(ControllerState owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    main.getBannerView(owner.activity).setBackgroundColor(main.getData(owner.activity).banner.backgroundColor);
    main.getBannerView(owner.activity).setVisibility(View.VISIBLE);
    main.getHandler(owner.activity).postDelayed(main.getHideBannerRunnable(owner.activity), main.getData(owner.activity).banner.delayMillis);
  }
}
