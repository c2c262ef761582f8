/*
 * Settings menu screen whose content is an OptionListLayout; loadOptions fills the public listView
 * with up to six OptionItems.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

import java.util.ArrayList;

/**
 * 设置菜单：帐号管理、本地设置、检查更新、分享、关于、退出
 */
public class OptionListActivity extends Activity {
	/**
	 * loadOptions dereferences it, so it must be set before that call; onCreate never assigns it.
	 */
	public ListView listView;
	public View backgroundView;
	public Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backgroundView = new OptionListLayout(this, this);
		setContentView(backgroundView);
	}

	/**
	 * Each row's id picks its action in OptionListAdapter; the account row is left out when
	 * the home data hides the account.
	 */
	public static void loadOptions(OptionListActivity activity) {
		// Ids 1 to 6 stay fixed even when the account row is left out, so positions shift but ids
		// do not: without it, position 0 carries id 2.
		ArrayList items = new ArrayList();
		// A missing extra counts as false, so the account row is shown.
		if (!activity.getIntent().getBooleanExtra("HideAccount", false)) {
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.sharetofriends), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
