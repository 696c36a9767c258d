// Stand-in for the list adapter library (not served): marker of list items.
package h.c.a.a;

public interface p {
}
