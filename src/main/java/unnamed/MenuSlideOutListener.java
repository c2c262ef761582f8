/*
 * Counterpart of the slide-in listener for closing: the bar is flagged as animating while the
 * animation runs, then marked closed and no longer animating when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2022977.view.BaseMenuBar;

public final class MenuSlideOutListener
  implements Animation.AnimationListener {

  private BaseMenuBar bar;

  public MenuSlideOutListener(BaseMenuBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    BaseMenuBar.setMenuOpen(this.bar, false);
    BaseMenuBar.setAnimating(this.bar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {
    BaseMenuBar.setAnimating(this.bar, true);
  }
}
