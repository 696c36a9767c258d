// Stand-in for the Play billing library (not served): one sku asked for in a details query.
package h.a.a.a;

public class w {
    public final String a;

    public w(String sku, Object unused) {
        a = sku;
    }
}
