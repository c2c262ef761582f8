package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server-described form (ActionView): type 1 text, 2 check box, 3 image, 4 file, 5 choice.
 * name is the request parameter, value the preset value, sourceId the image URL.
 */
public final class ItemInfo implements Serializable {
  public int type;
  public String name;
  public String title;
  public String value;
  public String sourceId;
  public ArrayList options = new ArrayList();

  public ItemInfo(JSONObject json) {
    this.type = json.optInt("type");
    this.name = json.optString("name");
    this.title = json.optString("title");
    this.value = json.optString("value");
    this.sourceId = json.optString("sourceId");
    JSONArray list = json.optJSONArray("options");
    for (int i = 0; list != null && i < list.length(); i++) {
      JSONObject option = list.optJSONObject(i);
      this.options.add(new String[] { option.optString("label"), option.optString("value") });
    }
  }
}
