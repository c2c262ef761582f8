package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the account pages (login, registration, name and password change) and of commands:
 * the status and, for the account pages, the user's login string, name and password; title is a
 * fetched item's.
 */
public final class ApiResponse {
    public SelectionData status;
    public String loginString;
    public String username;
    public String password;
    public String title;

    public ApiResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        this.loginString = json.optString("loginString");
        this.username = json.optString("username");
        this.password = json.optString("password");
        this.title = json.optString("title");
    }
}
