/*
 * Handles a click on an action in the image-and-text grid. It passes the action to
 * CListGridImgTxtView.handleAction for the adapter's grid view, then calls refreshList on that
 * view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.CListGridImgTxtView;

final class CListGridImgTxtClickListener implements View.OnClickListener {
    CListGridImgTxtClickListener(ImgTxtGridAdapter owner, ActionItem action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CListGridImgTxtView.handleAction(this.owner.gridView, this.action);
        CListGridImgTxtView.refreshList(this.owner.gridView);
    }

    private ImgTxtGridAdapter owner;
    private ActionItem action;
}
