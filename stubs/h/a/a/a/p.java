// Stand-in for the Play billing library (not served): background query of sku details from the Store.
package h.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class p implements Callable<Void> {
    private final d client;
    private final String skuType;
    private final List<w> skus;
    private final k listener;

    public p(d client, String skuType, List<w> skus, Object unused, k listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<String> ids = new ArrayList<>();
        for (w sku : skus) {
            ids.add(sku.a);
        }
        final List<j> list = new ArrayList<>();
        for (String json : Store.details(skuType, ids)) {
            try {
                list.add(new j(json));
            } catch (JSONException ex) {
                h.d.a.a.a.a.a.b("BillingClient", "Got an exception trying to decode the sku details.");
            }
        }
        client.post(() -> listener.a(v.l, list));
        return null;
    }
}
