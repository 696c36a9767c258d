// Stand-in for the Play billing library (not served): billing client base class.
package h.a.a.a;

public abstract class c {
    public abstract void a(e listener);
}
