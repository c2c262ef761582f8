package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a detail page's reposts or comments (AppLog.loadList from /content/List): the
 * status (result) and the posts (WeiboItem).
 */
public final class DetailStore {
    public SelectionData result = new SelectionData();
    public ArrayList items = new ArrayList();

    public DetailStore() {
    }

    public DetailStore(String reply) throws JSONException {
        JSONObject json = new JSONObject(reply);
        this.result = new SelectionData(json.optJSONObject("status"));
        this.items = WeiboItem.list(json.optJSONArray("items"));
    }
}
