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

    /** The response code of a store answer; 6 (error) when it has none. */
    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String b(Bundle bundle, String tag) {
        String msg = bundle == null ? null : bundle.getString("DEBUG_MESSAGE");
        return msg == null ? "" : msg;
    }
}
