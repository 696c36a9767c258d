// Stand-in for the Play billing library (not served): background request of a buy intent that replaces a subscription.
package h.a.a.a;

public class i0 extends j0 {
    public i0(d client, f_2 params, j sku) {
        super(client, 0, sku, sku.b(), params, null);
    }
}
