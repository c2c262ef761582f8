/*
 * Discards the selected Uri and returns the form to its selection state by showing the select
 * layout and hiding the preview layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022977.view.ActionView;

public final class ClearUriClickListener
  implements View.OnClickListener {

  private ActionView av;

  public ClearUriClickListener(ActionView av) {
    this.av = av;
  }

  @Override
  public final void onClick(View view) {
    ActionView.setUri(av, (Uri) null);
    ActionView.getSelectLayout(av).setVisibility(View.VISIBLE);
    ActionView.getPreviewLayout(av).setVisibility(View.GONE);
  }
}
