/*
 * Parses a list page reply from its JSON body. Entries of "items" become FeedItems and entries of
 * "simpleItems" become SimpleItems, each kept in order, and an absent array leaves its list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a list (/content/List): its rows ("items" as FeedItems, "simpleItems" as
 * SimpleItems), the paging and the status.
 */
public final class ListPage {
    public SelectionData status;
    public ArrayList feedItems = new ArrayList();
    public ArrayList simpleItems = new ArrayList();
    /**
     * Defaults to a Paging built from an empty object, so pageCount is 0 when the reply has no
     * paging.
     */
    public Paging paging = new Paging(new JSONObject());

    public ListPage(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        JSONArray list = json.optJSONArray("items");
        for (int i = 0; list != null && i < list.length(); i++) {
            // getJSONObject throws JSONException for a non-object entry, which ends the
            // constructor.
            this.feedItems.add(new FeedItem(list.getJSONObject(i)));
        }
        list = json.optJSONArray("simpleItems");
        for (int i = 0; list != null && i < list.length(); i++) {
            this.simpleItems.add(new SimpleItem(list.getJSONObject(i)));
        }
        if (json.optJSONObject("paging") != null) {
            this.paging = new Paging(json.optJSONObject("paging"));
        }
    }

    public static final class Paging {
        public int pageCount;

        Paging(JSONObject json) {
            this.pageCount = json.optInt("pageCount");
        }
    }
}
