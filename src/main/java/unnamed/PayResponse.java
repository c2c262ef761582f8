package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /pay/PayGet: the order to hand to the pay plug-in, and the key its result is checked
 * with.
 */
public final class PayResponse {
    public SelectionData status;
    public String orderInfo;
    public String publicKey;

    public PayResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.status = new SelectionData(json.optJSONObject("status"));
        this.orderInfo = json.optString("orderInfo");
        this.publicKey = json.optString("publicKey");
    }
}
