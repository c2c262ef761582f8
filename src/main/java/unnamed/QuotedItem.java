/*
 * Parses a quoted post from JSON: poster name, text, image URL, and comment and repost counts.
 * Absent strings become empty and absent counts become 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The post a WeiboItem quotes, with its counts.
 */
public final class QuotedItem {
    public String name;
    public String text;
    public String imageUrl;
    public int comments;
    public int reposts;

    public QuotedItem(JSONObject json) {
        this.name = json.optString("name");
        this.text = json.optString("text");
        this.imageUrl = json.optString("imageUrl");
        this.comments = json.optInt("comments");
        this.reposts = json.optInt("reposts");
    }
}
