package cn.ralrotra.client2022977.view;

import cn.ralrotra.client2022977.BaseActivity;

import unnamed.ActionHelper;
import unnamed.ActionItem;

/**
 * Image-text grid page: a grid page whose cells run their action when tapped, after which the
 * grid is loaded again.
 */
public class CListGridImgTxtView extends CListGridView {
    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity, item);
    }

    public static void handleAction(CListGridImgTxtView view, ActionItem action) {
        ActionHelper.runAction(view.activity, action, null);
    }

    public static void refreshList(CListGridImgTxtView view) {
        CListGridView.reload(view);
    }
}
