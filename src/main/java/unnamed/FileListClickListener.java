/*
 * Opens the file list screen for a result; the isExtends extra is set to true, and request code 3
 * lets the ActionView's activity recognise the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.FileListActivity;
import cn.ralrotra.client2022977.view.ActionView;

public final class FileListClickListener
  implements View.OnClickListener {

  private ActionView av;

  public FileListClickListener(ActionView av) {
    this.av = av;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(view.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    ActionView.getActivity(av).startActivityForResult(intent, 3);
  }
}
