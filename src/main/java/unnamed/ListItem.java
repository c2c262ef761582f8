/*
 * Parses one module item from JSON, with optString giving empty strings for absent text fields. A
 * chain of Link, Target and TargetDetail leads to the target's picture and thumbnail, and each
 * object in the chain is built only when its JSON object exists.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module of a module page: texts, image, actions, and the link whose target's
 * picture stands in for a missing image (ModuleGridAdapter).
 */
public final class ListItem implements Serializable {
    public String title;
    public String subtitle;
    public String detail;
    public String description;
    public String imageUrl;
    public ArrayList actions;
    public Link link;

    public ListItem(JSONObject json) {
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        this.detail = json.optString("detail");
        this.description = json.optString("description");
        this.imageUrl = json.optString("imageUrl");
        this.actions = ActionItem.list(json.optJSONArray("actions"));
        // link is never null: Link turns a missing object into an empty one, which gives type 0
        // and a null target.
        this.link = new Link(json.optJSONObject("link"));
    }

    /** What the item links to; type 2 links carry a target. */
    public static final class Link implements Serializable {
        public int type;
        public Target target;

        Link(JSONObject json) {
            if (json == null) {
                json = new JSONObject();
            }
            this.type = json.optInt("type");
            // target, and detail below it, stay null when absent, so readers must check each step
            // before reaching picUrl or thumbUrl.
            this.target = json.optJSONObject("target") != null ? new Target(json.optJSONObject("target")) : null;
        }
    }

    public static final class Target implements Serializable {
        public String picUrl;
        public TargetDetail detail;

        Target(JSONObject json) {
            this.picUrl = json.optString("picUrl");
            this.detail = json.optJSONObject("detail") != null ? new TargetDetail(json.optJSONObject("detail")) : null;
        }
    }

    public static final class TargetDetail implements Serializable {
        public String thumbUrl;

        TargetDetail(JSONObject json) {
            this.thumbUrl = json.optString("thumbUrl");
        }
    }
}
