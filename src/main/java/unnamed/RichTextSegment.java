package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One piece of a post's text: type 1 a URL, 2 and 3 a mention or topic that runs target, other
 * types plain text.
 */
public final class RichTextSegment {
    public int type;
    public String text;
    public ActionItem target;

    public RichTextSegment(JSONObject json) {
        this.type = json.optInt("type");
        this.text = json.optString("text");
        this.target = json.optJSONObject("target") != null ? new ActionItem(json.optJSONObject("target")) : null;
    }

    /** The segments of a JSON array (empty when the array is absent). */
    static ArrayList list(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new RichTextSegment(array.optJSONObject(i)));
        }
        return list;
    }
}
