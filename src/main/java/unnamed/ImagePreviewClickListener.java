/*
 * Opens the image viewer activity for a form item, passing the item's sourceId under the SourceID
 * extra; it is started without requesting a result, so nothing returns to the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewDialogActivity;
import cn.ralrotra.client2022977.view.ActionView;

public final class ImagePreviewClickListener
  implements View.OnClickListener {

  private ActionView av;
  private ItemInfo item;

  public ImagePreviewClickListener(ActionView av, ItemInfo item) {
    this.av = av;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(ActionView.getActivity(this.av), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", item.sourceId);
    ActionView.getActivity(this.av).startActivity(intent);
  }
}
