// Stand-in for kotlin's marker interface of read-only collections, under its shrunk name.
package i.o.c.o;

public interface a {
}
