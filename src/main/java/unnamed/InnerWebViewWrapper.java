/*
 * Empty class whose constructor takes an InnerWebView and keeps no state.
 */
package unnamed;

import cn.ralrotra.client2022977.view.InnerWebView;

public final class InnerWebViewWrapper {
	public InnerWebViewWrapper(final InnerWebView view) {
	}

}
