package unnamed;

import cn.ralrotra.client2022977.view.ActionView;

public final class ActionCallback
  implements ActionCallbackInterface {

  private ShareResult item;
  private ActionView av;

  public ActionCallback(ActionView av, ShareResult item) {
    this.av = av;
    this.item = item;
  }

  @Override
  public final void onComplete() {
    ActionView.getActivity(av).sendRequest(item.message, null);
  }
}
