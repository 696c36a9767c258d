// Stand-in for the Play billing library (not served): acknowledge response listener.
package h.a.a.a;

public interface b {
    void a(g_2 result);
}
