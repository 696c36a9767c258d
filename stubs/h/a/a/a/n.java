// Stand-in for the Play billing library (not served): background request of a plain buy intent.
package h.a.a.a;

public class n extends j0 {
    public n(d client, j sku, String skuType) {
        super(client, 0, sku, skuType, null, null);
    }
}
