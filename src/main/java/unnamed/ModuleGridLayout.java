/*
 * Inflates a grid layout into this LinearLayout and exposes the MyGridView found there as the
 * public grid field; the page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.component.ModulePageLayout;
import cn.ralrotra.client2022977.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout {
	public MyGridView grid;

	public ModuleGridLayout(ModulePageLayout layout, Context context) {
		super(context);
        inflate(context, 2130903092, this);
        grid = (MyGridView) findViewById(2131296489);
	}
}
