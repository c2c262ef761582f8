/*
 * Inflates a layout found by its resource name and sizes it to the full page width with a height
 * of 5/8 of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class ScaledViewLayout extends LinearLayout {
    public View contentView;

    public ScaledViewLayout(ModulePageLayout moduleLayoutView, Context context, String layoutName) {
        super(context);
        // Because a root is given, inflate returns that root, so contentView refers to this layout
        // itself.
        contentView = inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
        // Integer arithmetic: a 640 px page gives 640 x 400, and a 500 px page gives a height of
        // 312.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(moduleLayoutView),
                ModulePageLayout.getPageWidth(moduleLayoutView) * 5 / 8);
        contentView.setLayoutParams(layoutParams);
    }
}
