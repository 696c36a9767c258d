// Stand-in for the Play billing library (not served): sku details response listener.
package h.a.a.a;

import java.util.List;

public interface k {
    void a(g_2 result, List<j> skuDetailsList);
}
