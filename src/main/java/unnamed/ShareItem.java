/*
 * Describes one share target: its label, icon resource id, and a type code that ShareTask sends
 * and ShareItemClickListener checks.
 */
package unnamed;

import cn.ralrotra.client2022977.ShareActivity;

public final class ShareItem {
	String label;
	Integer iconRes;
	int type;

	public ShareItem(ShareActivity activity, Integer icon, String label, int type) {
		this.iconRes = icon;
		this.label = label;
		this.type = type;
	}
}
