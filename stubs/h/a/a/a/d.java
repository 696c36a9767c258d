// Stand-in for the Play billing library (not served): billing client backed by the in-process Store.
package h.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c {
    public Context e;
    public String b_3 = "3.0.3";
    public String u;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean n;
    public boolean r;
    public boolean s;
    public BroadcastManager d_3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean connected;

    public d(boolean enablePendingPurchases, Context context, i_2 purchasesListener) {
        e = context;
        d_3 = new BroadcastManager(purchasesListener);
    }

    /**
     * Connecting binds no service here: it registers the purchases receiver, sets every feature
     * flag to true and posts an OK result, whereas the Play billing library binds to the Play
     * Store's billing service and reports what that service answers.
     */
    @Override
    public void a(final e listener) {
        if (!connected) {
            d_3.register(e);
            i = j = l = n = r = s = true;
            connected = true;
        }
        handler.post(() -> listener.a(v.l));
    }

    public boolean a() {
        return connected;
    }

    public Future<?> a(Callable<?> callable, long timeoutMillis, final Runnable onTimeout) {
        final Future<?> future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException ex) {
            h.d.a.a.a.a.a.b("BillingClient", "Async task failed to start: " + ex);
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
        }
        return future;
    }

    public g_2 b() {
        return v.m;
    }

    public void a(final g_2 result) {
        handler.post(() -> d_3.b.a_3.a(result, null));
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
