// Stand-in for the Play billing library (not served): common billing results.
package h.a.a.a;

public final class v {
    public static final g_2 b = make(-2, "Acknowledge is not supported.");
    public static final g_2 g = make(5, "SKU type can't be empty.");
    public static final g_2 h_4 = make(-2, "Extra params are not supported.");
    public static final g_2 i = make(-2, "Offer id tokens are not supported.");
    public static final g_2 j = make(5, "Invalid purchase token.");
    public static final g_2 l = make(0, "");
    public static final g_2 m = make(-1, "Service disconnected.");
    public static final g_2 n = make(-3, "Timeout communicating with service.");
    public static final g_2 o = make(-2, "Subscriptions are not supported.");
    public static final g_2 p = make(-2, "Subscription update is not supported.");
    public static final g_2 q = make(-2, "Multi-item purchases are not supported.");

    private v() {
    }

    static g_2 make(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
