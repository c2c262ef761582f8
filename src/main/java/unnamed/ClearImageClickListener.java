/*
 * Removes the chosen image from the form: clears the stored image Uri, blanks the preview, and
 * hides the image row's button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022977.view.ActionView;

public final class ClearImageClickListener
  implements View.OnClickListener {

  private ActionView av;

  public ClearImageClickListener(ActionView av) {
    this.av = av;
  }

  @Override
  public final void onClick(View view) {
    ActionView.setImageUri(av, (Uri) null);
    ActionView.getImageItemView(av).imageView.setImageBitmap(null);
    ActionView.getImageItemView(av).button.setVisibility(View.GONE);
  }
}
