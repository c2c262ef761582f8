package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place card (reply of /content/Detail): name, address, date, phone and logo.
 */
public final class MapCard {
	public String title;
	public String address;
	public String date;
	public String tel;
	public String imageUrl;

	public MapCard(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		title = json.optString("title");
		address = json.optString("address");
		date = json.optString("date");
		tel = json.optString("tel");
		imageUrl = json.optString("imageUrl");
	}
}
