package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status object every server reply carries ("status"): whether the request succeeded, its
 * message, and the actions (and items) the server offers next.
 */
public final class SelectionData implements Serializable {
    public boolean success;
    public String message = "";
    public String returnCode = "";
    public int status;
    public ArrayList actions = new ArrayList();
    public ArrayList items = new ArrayList();
    public Boolean isOwn = Boolean.FALSE;
    public String title = "";
    public boolean loadable;
    public boolean noRetry;

    public SelectionData() {
    }

    public SelectionData(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.success = json.optBoolean("success");
        this.message = json.optString("message");
        this.returnCode = json.optString("returnCode");
        this.status = json.optInt("status");
        this.actions = ActionItem.list(json.optJSONArray("actions"));
        this.items = ActionItem.list(json.optJSONArray("items"));
        this.isOwn = Boolean.valueOf(json.optBoolean("isOwn"));
        this.title = json.optString("title");
        this.loadable = json.optBoolean("loadable");
        this.noRetry = json.optBoolean("noRetry");
    }

    /** A failed status carrying the message of an exception (no reply could be had). */
    static SelectionData failure(Exception e) {
        SelectionData data = new SelectionData();
        data.message = e.getMessage() != null ? e.getMessage() : e.toString();
        return data;
    }
}
