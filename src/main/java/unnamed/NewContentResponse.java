package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /content/NewCheck: how many notices are new since LastID, the newest one's id
 * (lastId), text (content), zid (id) and type.
 */
public final class NewContentResponse {
    public SelectionData status;
    public int newCount;
    public String lastId;
    public String content;
    public int id;
    public int type;

    public NewContentResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        this.newCount = json.optInt("newCount");
        this.lastId = json.optString("lastId");
        this.content = json.optString("content");
        this.id = json.optInt("id");
        this.type = json.optInt("type");
    }
}
