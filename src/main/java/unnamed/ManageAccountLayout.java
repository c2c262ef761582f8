/*
 * Builds the account-settings page: inflates the shared settings layout, gives its list view to
 * the activity, fills it with four fixed rows, attaches ManageAccountItemListener and sets the
 * page title. The activity's listView field is written here, so it is only usable after this
 * constructor has run.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.ManageAccountActivity;
import cn.ralrotra.client2022977.R;

public final class ManageAccountLayout extends RelativeLayout{

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context) {
		super(context);
		this.activity = manageAccountActivity;
		
		inflate(context, R.layout.setting_page, this);
		activity.listView = ((ListView)findViewById(R.id.setting));
	    activity.listView.setDividerHeight(1);
	    // The row order here is what ManageAccountItemListener's switch relies on; the labels come
	    // from string resources, so only the order matters to it.
	    activity.listView.setAdapter(new ArrayAdapter(manageAccountActivity, android.R.layout.simple_list_item_1, new String[] { manageAccountActivity.getString(R.string.manage_username), manageAccountActivity.getString(R.string.manage_password), manageAccountActivity.getString(R.string.manage_logout), manageAccountActivity.getString(R.string.manage_getuserinfo) }));
	    activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, manageAccountActivity));
	    
	    manageAccountActivity.setPageTitle(getResources().getString(R.string.manage_account), null);
	}
}
