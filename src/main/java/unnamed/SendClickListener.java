/*
 * Submits the form by performing the first action of the held ShareResult with the ActionView's
 * activity and the current selection from its state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.ActionView;

public final class SendClickListener
  implements View.OnClickListener {

  private ActionView av;
  private ShareResult item;

  public SendClickListener(ActionView av, ShareResult item) {
    this.av = av;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ActionView.performAction(av,
      ActionView.getActivity(av),
      (ActionItem)item.actions.get(0),
      ActionView.getState(av).selection);
  }
}
