/*
 * Holds one option row's display title and numeric id; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2022977.OptionListActivity;

public final class OptionItem {
	String title = "";
	
	int id = 0;

	public OptionItem(OptionListActivity activity, String title, int id) {
		this.title = title;
		this.id = id;
	}
}
