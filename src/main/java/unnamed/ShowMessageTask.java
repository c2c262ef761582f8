/*
 * Runs on the UI thread when a load returns an unsuccessful status. It passes the status to the
 * view's showStatus and replaces the list's adapter with a one-row TextListAdapter showing the
 * status message.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowMessageTask implements Runnable {
    ShowMessageTask(CListFullViewLoadTask owner, SelectionData selection, String message) {
        this.owner = owner;
        this.selection = selection;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.listView.showStatus(this.selection);
        // The single row is a map under the key text, which the from and to arrays bind to one
        // view in the row layout.
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", this.message);
        rows.add(row);
        TextListAdapter adapter = new TextListAdapter(CListFullView.getActivity(this.owner.listView), rows, 2130903083, new String[]{"text"}, new int[]{2131296442});
        CListFullView.getListView(this.owner.listView).setAdapter(adapter);
    }

    private CListFullViewLoadTask owner;
    private SelectionData selection;
    private String message;
}
