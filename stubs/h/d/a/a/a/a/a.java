// Stand-in for the Play billing library (not served): logging and bundle reading helpers.
package h.d.a.a.a.a;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    @SuppressWarnings("deprecation")
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received.");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        b(tag, "Missing or unexpected response code: " + code);
        return 6;
    }

    public static String b(Bundle bundle, String tag) {
        String msg = bundle == null ? null : bundle.getString("DEBUG_MESSAGE");
        return msg == null ? "" : msg;
    }
}
