// Stand-in for the Play billing library (not served): sku details parsed from JSON.
package h.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class j {
    public final String a;
    public final JSONObject b;

    public j(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }

    public String d() {
        return b.optString("skuDetailsToken");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
