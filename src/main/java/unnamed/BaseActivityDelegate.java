/*
 * Holds a BaseActivity and forwards runAction to that activity's performAction, so other code can
 * trigger the action through this wrapper.
 */
package unnamed;

import cn.ralrotra.client2022977.BaseActivity;

public class BaseActivityDelegate {
    public final BaseActivity activity;

    public BaseActivityDelegate(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void runAction() {
        this.activity.performAction();
    }
}
