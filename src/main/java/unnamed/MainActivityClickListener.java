/*
 * Menu bar click handler that dismisses the menu bar first and then starts the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.main;

final class MainActivityClickListener implements View.OnClickListener {
    MainActivityClickListener(MenuBarPanel holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.menuBar.dismiss();
        Intent intent = new Intent(this.holder.activity, main.class);
        // clear top + single top: return to the running main activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.holder.activity.startActivity(intent);
    }

    private MenuBarPanel holder;
}
