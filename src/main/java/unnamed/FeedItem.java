/*
 * Parses a list row with the opt getters, so a missing key gives an empty string, 0 or null rather
 * than throwing. Weibo, Status and Retweet mirror the nested "weibo", "status" and "retweet"
 * objects. weibo and retweet are null when absent, while a missing status still yields a Status
 * with empty fields.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of a list page (/content/List "items"): texts, icon, image, actions, and for weibo
 * rows (weibo.type 2) the post with its counts and retweet.
 */
public class FeedItem {
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public String iconUrl = "";
    public String imageSource = "";
    public ArrayList actions = new ArrayList();
    public Weibo weibo;

    /**
     * Keeps the field defaults: empty strings, an empty action list and a null weibo.
     */
    FeedItem() {
    }

    public FeedItem(JSONObject json) {
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        this.summary = json.optString("summary");
        this.iconUrl = json.optString("iconUrl");
        this.imageSource = json.optString("imageSource");
        // ActionItem.list is handed null when "actions" is missing.
        this.actions = ActionItem.list(json.optJSONArray("actions"));
        this.weibo = json.optJSONObject("weibo") != null ? new Weibo(json.optJSONObject("weibo")) : null;
    }

    public static final class Weibo {
        public int type;
        public Status status;

        Weibo(JSONObject json) {
            this.type = json.optInt("type");
            // An empty JSONObject is used when "status" is missing, so status is never null.
            this.status = new Status(json.optJSONObject("status") != null ? json.optJSONObject("status") : new JSONObject());
        }
    }

    public static final class Status {
        public String name;
        public String text;
        public String source;
        public String avatarUrl;
        public String imageUrl;
        public int repostCount;
        public int commentCount;
        public Retweet retweet;

        Status(JSONObject json) {
            this.name = json.optString("name");
            this.text = json.optString("text");
            this.source = json.optString("source");
            this.avatarUrl = json.optString("avatarUrl");
            this.imageUrl = json.optString("imageUrl");
            // A missing or non-numeric count reads as 0.
            this.repostCount = json.optInt("repostCount");
            this.commentCount = json.optInt("commentCount");
            this.retweet = json.optJSONObject("retweet") != null ? new Retweet(json.optJSONObject("retweet")) : null;
        }
    }

    public static final class Retweet {
        public String author;
        public String text;
        public String imageUrl;

        Retweet(JSONObject json) {
            this.author = json.optString("author");
            this.text = json.optString("text");
            this.imageUrl = json.optString("imageUrl");
        }
    }
}
