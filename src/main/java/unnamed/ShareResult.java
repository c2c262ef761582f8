package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply shown as a form (ActionView): the share reply of /content/share2aiidnew, or a form
 * description of /content/Detail. actions are the status' actions, items the form's fields;
 * message is the server page the shared form asks once an action on it comes back.
 */
public final class ShareResult implements Serializable {
    public SelectionData status;
    public ArrayList actions;
    public String message;
    public ArrayList items = new ArrayList();

    public ShareResult(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        this.actions = this.status.actions;
        this.message = json.optString("message");
        JSONArray list = json.optJSONArray("items");
        for (int i = 0; list != null && i < list.length(); i++) {
            this.items.add(new ItemInfo(list.getJSONObject(i)));
        }
    }
}
