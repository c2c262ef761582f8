/*
 * Inflates the shared settings layout for the option list page, gives its list view to the
 * activity with one-pixel dividers, then has the activity load its options into that list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.OptionListActivity;
import cn.ralrotra.client2022977.R;

public final class OptionListLayout extends RelativeLayout{
	public OptionListLayout(OptionListActivity optionlistActivity, Context context) {
		super(context);
		inflate(context, R.layout.setting_page, this);
		
		optionlistActivity.listView = (ListView) findViewById(R.id.setting);
		optionlistActivity.listView.setDividerHeight(1);
	    OptionListActivity.loadOptions(optionlistActivity);
	}
}
