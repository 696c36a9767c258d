// Stand-in for the Play billing library (not served): purchase parsed from JSON.
package h.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {
    public final JSONObject c;

    public h_2(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
