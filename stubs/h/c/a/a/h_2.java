// Stand-in for the list adapter library (not served): a click on one view of an item.
package h.c.a.a;

public interface h_2 {
    void a();
}
