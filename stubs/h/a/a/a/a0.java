// Stand-in for the Play billing library (not served): timeout answer for a sku details query.
package h.a.a.a;

public class a0 implements Runnable {
    private final k listener;

    public a0(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.n, null);
    }
}
