package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The post a detail page shows (WeiboDetailPageView): author, time, where it was sent from, its
 * rich text, image, counts, the post it reposts (source), the first page of reposts and
 * comments, and the lists to load their next pages from (repostList, commentList: sourceIds of
 * /content/List).
 */
public final class WeiboDetail {
    public String name;
    public String avatarUrl;
    public String time;
    public String from;
    public ArrayList text;
    public String imageUrl;
    public int repostCount;
    public int commentCount;
    public Source source;
    public ArrayList reposts;
    public ArrayList comments;
    public ActionItem repostList;
    public ActionItem commentList;

    public WeiboDetail(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.name = json.optString("name");
        this.avatarUrl = json.optString("avatarUrl");
        this.time = json.optString("time");
        this.from = json.optString("from");
        this.text = RichTextSegment.list(json.optJSONArray("text"));
        this.imageUrl = json.optString("imageUrl");
        this.repostCount = json.optInt("repostCount");
        this.commentCount = json.optInt("commentCount");
        this.source = json.optJSONObject("source") != null ? new Source(json.optJSONObject("source")) : null;
        this.reposts = WeiboItem.list(json.optJSONArray("reposts"));
        this.comments = WeiboItem.list(json.optJSONArray("comments"));
        this.repostList = new ActionItem(json.optJSONObject("repostList"));
        this.commentList = new ActionItem(json.optJSONObject("commentList"));
    }

    /** The reposted post: its text and its author. */
    public static final class Source {
        public ArrayList text;
        public ActionItem author;

        Source(JSONObject json) {
            this.text = RichTextSegment.list(json.optJSONArray("text"));
            this.author = new ActionItem(json.optJSONObject("author"));
        }
    }
}
