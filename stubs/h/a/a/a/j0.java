// Stand-in for the Play billing library (not served): background request of a buy intent from the Store.
package h.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class j0 implements Callable<Bundle> {
    private final d client;
    private final j sku;

    public j0(d client, int apiVersion, j sku, String skuType, f_2 params, Bundle extraParams) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return Store.buyIntent(client.e, sku.a());
    }
}
