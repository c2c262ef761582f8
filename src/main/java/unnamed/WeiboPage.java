package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /content/Detail for a detail page (AppLog.loadDetail): the status (result) and the
 * post (body.detail).
 */
public final class WeiboPage {
    public SelectionData result;
    public Body body;

    /** An empty page (a detail view shows it until its load is done). */
    public WeiboPage() {
        this.result = new SelectionData();
        this.body = new Body(null);
    }

    public WeiboPage(String reply) throws JSONException {
        JSONObject json = new JSONObject(reply);
        this.result = new SelectionData(json.optJSONObject("status"));
        this.body = new Body(json.optJSONObject("body"));
    }

    public static final class Body {
        public WeiboDetail detail;

        Body(JSONObject json) {
            this.detail = new WeiboDetail(json != null ? json.optJSONObject("detail") : null);
        }
    }
}
