package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The start screen's data (/content/Home): the groups of menu entries, whether the options hide
 * the account entries, the banner and its popup icon.
 */
public final class HomeData {
  public SelectionData status;
  public ArrayList groups = new ArrayList();
  public boolean hideAccount;
  public Banner banner;
  public Icon icon;

  public HomeData(String body) throws JSONException {
    JSONObject json = new JSONObject(body);
    this.status = new SelectionData(json.optJSONObject("status"));
    JSONArray groups = json.optJSONArray("groups");
    for (int i = 0; groups != null && i < groups.length(); i++) {
      this.groups.add(new ListGroup(groups.getJSONObject(i)));
    }
    this.hideAccount = json.optBoolean("hideAccount");
    this.banner = new Banner(json.optJSONObject("banner"));
    if (json.optJSONObject("icon") != null) {
      this.icon = new Icon(json.optJSONObject("icon"));
    }
  }

  /** The banner behind the popup icon: its colour ("#AARRGGBB") and how long it shows. */
  public static final class Banner {
    public int backgroundColor;
    public long delayMillis;

    Banner(JSONObject json) {
      json = json == null ? new JSONObject() : json;
      this.backgroundColor = Color.parseColor(json.optString("backgroundColor", "#80000000"));
      this.delayMillis = json.optLong("delayMillis", 5000);
    }
  }

  /** The popup icon: its image and the action a tap on it runs. */
  public static final class Icon {
    public String imageUrl;
    public ActionItem action;

    Icon(JSONObject json) {
      this.imageUrl = json.optString("imageUrl");
      this.action = new ActionItem(json.optJSONObject("action"));
    }
  }
}
