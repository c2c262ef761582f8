/*
 * Inflates a list layout into this LinearLayout and exposes the MyListView found there as the
 * public list field; the page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.component.ModulePageLayout;
import cn.ralrotra.client2022977.component.MyListView;

public final class ModuleListLayout extends LinearLayout {
	public MyListView list;

	public ModuleListLayout(ModulePageLayout layout, Context context) {
		super(context);
        inflate(context, 2130903094, this);
        list = (MyListView) findViewById(2131296491);
	}
}
