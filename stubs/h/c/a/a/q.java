// Stand-in for the list adapter library (not served): one item type, its layout and its binder.
package h.c.a.a;

import h.c.a.a.a.a_2;

public class q {
    public final int layout;
    public final Class<?> type;
    public final a_2 binder;

    public q(int layout, Class<?> type, a_2 binder) {
        this.layout = layout;
        this.type = type;
        this.binder = binder;
    }
}
