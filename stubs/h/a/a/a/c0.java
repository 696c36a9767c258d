// Stand-in for the Play billing library (not served): background acknowledge of a purchase at the Store.
package h.a.a.a;

import java.util.concurrent.Callable;

public class c0 implements Callable<Void> {
    private final d client;
    private final a params;
    private final b listener;

    public c0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final g_2 result = Store.acknowledge(params.a) ? v.l : v.make(8, "Item not owned.");
        client.post(() -> listener.a(result));
        return null;
    }
}
