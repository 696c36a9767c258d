// Stand-in for the Play billing library (not served): acknowledge purchase params.
package h.a.a.a;

public class a {
    public String a;

    public a(Object unused) {
    }
}
