package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One post (a person's posts, a detail page's reposts and comments): author, time, text, image,
 * the post it quotes, and its actions.
 */
public final class WeiboItem {
    public String name;
    public String avatarUrl;
    public String time;
    public String body;
    public String imageUrl;
    public QuotedItem quote;
    public ArrayList actions;

    public WeiboItem(JSONObject json) {
        this.name = json.optString("name");
        this.avatarUrl = json.optString("avatarUrl");
        this.time = json.optString("time");
        this.body = json.optString("body");
        this.imageUrl = json.optString("imageUrl");
        this.quote = json.optJSONObject("quote") != null ? new QuotedItem(json.optJSONObject("quote")) : null;
        this.actions = ActionItem.list(json.optJSONArray("actions"));
    }

    /** The WeiboItems of a JSON array (empty when the array is absent). */
    static ArrayList list(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new WeiboItem(array.optJSONObject(i)));
        }
        return list;
    }
}
