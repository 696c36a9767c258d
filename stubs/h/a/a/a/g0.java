// Stand-in for the Play billing library (not served): timeout answer for an acknowledge.
package h.a.a.a;

public class g0 implements Runnable {
    private final b listener;

    public g0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.n);
    }
}
