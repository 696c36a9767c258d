// Stand-in for kotlin's Pair under its shrunk name.
package i;

public final class e<A, B> {
    public final A e;
    public final B f;

    public e(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
