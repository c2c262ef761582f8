/*
 * Its only member is a constructor that takes an activity and keeps nothing.
 */
package unnamed;

import cn.ralrotra.client2022977.HtmlModeActivity;

public final class HtmlModeInitializer {
	public HtmlModeInitializer(HtmlModeActivity activity) {}
}
