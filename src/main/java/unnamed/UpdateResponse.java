package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /utility/Update: the newest version, what it changes, and where to download it.
 */
public final class UpdateResponse {
    public SelectionData status;
    public String versionInfo;
    public String updateInfo;
    public String downloadUrl;

    public UpdateResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        this.versionInfo = json.optString("versionInfo");
        this.updateInfo = json.optString("updateInfo");
        this.downloadUrl = json.optString("downloadUrl");
    }
}
