package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
  private BaseMenuBar bar;

  public MenuBarClickListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  @Override
  public final void onClick(View view) {
    bar.toggle();
  }
}
