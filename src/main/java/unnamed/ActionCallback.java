/*
 * When the callback completes, sends the held ShareResult's message as a request through the
 * ActionView's activity, passing null as the second argument.
 */
package unnamed;

import cn.ralrotra.client2022977.view.ActionView;

public final class ActionCallback
  implements ActionCallbackInterface {

  private ShareResult form;
  private ActionView av;

  public ActionCallback(ActionView av, ShareResult form) {
    this.av = av;
    this.form = form;
  }

  @Override
  public final void onComplete() {
    ActionView.getActivity(av).sendRequest(form.message, null);
  }
}
