package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.BaseMenuBar;

/**
 * Menu-bar click: toggles the given bar, or forwards the click to the handler of the panel's bar.
 */
public final class MenuBarClickListener implements View.OnClickListener
{
  private BaseMenuBar bar;
  private MenuBarPanel holder;

  public MenuBarClickListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  MenuBarClickListener(MenuBarPanel holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    if (holder != null) {
      // The handler is optional; with none set, a click does nothing.
      if (BaseMenuBar.getMenuHandler(this.holder.menuBar) != null) {
        BaseMenuBar.getMenuHandler(this.holder.menuBar).onMenuClick();
      }
      return;
    }
    bar.toggle();
  }
}
