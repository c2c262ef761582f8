package unnamed;

import cn.ralrotra.client2022977.OptionListActivity;

public final class OptionItem {
	String title = "";
	
	int count = 0;

	public OptionItem(OptionListActivity activity, String title, int count) {
		this.title = title;
		this.count = count;
	}
}
