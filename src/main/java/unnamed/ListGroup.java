package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of actions of the main menu (/content/Home "groups").
 */
public final class ListGroup implements Serializable {
    public String title;
    public ArrayList items;

    public ListGroup(JSONObject json) {
        this.title = json.optString("title");
        this.items = ActionItem.list(json.optJSONArray("items"));
    }
}
