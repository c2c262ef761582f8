package unnamed;

import org.json.JSONObject;

/**
 * A title-only row of a list page (/content/List "simpleItems").
 */
public class SimpleItem {
    public String title = "";

    SimpleItem() {
    }

    public SimpleItem(JSONObject json) {
        this.title = json.optString("title");
    }
}
