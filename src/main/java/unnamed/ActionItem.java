package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One server-defined action: what ActionHelper runs (type), what it runs on (actionId, sourceId,
 * zid, param) and how it shows (title, icons, displayType...).
 */
public final class ActionItem implements Serializable, Cloneable {
    public int type;
    public int actionId;
    public String sourceId = "";
    public String zid = "";
    public String param = "";
    public String title = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public int subCount;
    public boolean keepTask;
    public boolean resultFlag;
    public int uiControl;
    public boolean isDefault;
    public boolean primary;
    public boolean hidden;
    public int kind;
    public int subKind;
    public int displayType;
    public int buttonMode;
    public int cacheTime;
    public String extraQuery = "";
    public String hostKey = "";
    public String name = "";
    public String shareDesc = "";
    public String url = "";
    public String id = "";
    public String params = "";

    public ActionItem() {
    }

    /** An action as the server gives it; null gives an empty action. */
    public ActionItem(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.type = json.optInt("type");
        this.actionId = json.optInt("actionId");
        this.sourceId = json.optString("sourceId");
        this.zid = json.optString("zid");
        this.param = json.optString("param");
        this.title = json.optString("title");
        this.iconUrl = json.optString("iconUrl");
        this.imageUrl = json.optString("imageUrl");
        this.subCount = json.optInt("subCount");
        this.keepTask = json.optBoolean("keepTask");
        this.resultFlag = json.optBoolean("resultFlag");
        this.uiControl = json.optInt("uiControl");
        this.isDefault = json.optBoolean("isDefault");
        this.primary = json.optBoolean("primary");
        this.hidden = json.optBoolean("hidden");
        this.kind = json.optInt("kind");
        this.subKind = json.optInt("subKind");
        this.displayType = json.optInt("displayType");
        this.buttonMode = json.optInt("buttonMode");
        this.cacheTime = json.optInt("cacheTime");
        this.extraQuery = json.optString("extraQuery");
        this.hostKey = json.optString("hostKey");
        this.name = json.optString("name");
        this.shareDesc = json.optString("shareDesc");
        this.id = json.optString("id");
        this.params = json.optString("params");
    }

    /** A search URL opened as a page inside the app (InnerWebView). */
    public ActionItem(ActionUrl actionUrl) {
        this.type = 10;
        this.displayType = 10;
        this.sourceId = actionUrl.url;
    }

    public ActionItem copy() {
        try {
            return (ActionItem) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The action as request parameters, in the form the server's action pages take them. */
    public String toParamString() {
        return "ActionID=" + this.actionId + "&SourceID=" + this.sourceId + "&ZID=" + this.zid + this.param;
    }

    /** The ActionItems of a JSON array (empty when the array is absent). */
    static ArrayList list(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ActionItem(array.optJSONObject(i)));
        }
        return list;
    }
}
