/*
 * Click on the loaded icon: with no items it does nothing; otherwise it cancels the pending banner
 * hide, hides the banner at once and runs the first item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.main;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view) {
    if (this.task.items.size() <= 0) return;
    main.getHandler(task.activity).removeCallbacks(main.getHideBannerRunnable(task.activity));
    main.getBannerView(task.activity).setVisibility(View.GONE);
    ActionHelper.runAction(task.activity, (ActionItem)this.task.items.get(0), null);
  }
}
