package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.BaseMenuBar;

/**
 * Forwards menu-bar clicks to the bar's handler.
 */
final class MenuBarClickListener implements View.OnClickListener {
    MenuBarClickListener(MenuBarPanel holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The handler is optional; with none set, a click does nothing.
        if (BaseMenuBar.getMenuHandler(this.holder.menuBar) != null) {
            BaseMenuBar.getMenuHandler(this.holder.menuBar).onMenuClick();
        }

    }

    private MenuBarPanel holder;
}
