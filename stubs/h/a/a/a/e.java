// Stand-in for the Play billing library (not served): billing client state listener.
package h.a.a.a;

public interface e {
    void a(g_2 result);

    void a();
}
