// Stand-in for kotlin's IntProgressionIterator under its shrunk name; next() is in i.l.f_2.
package i.p;

public final class b extends i.l.f_2 {
    public final int e;
    public boolean f;
    public int g;
    public final int h;

    public b(int first, int last, int step) {
        this.e = last;
        this.f = step > 0 ? first <= last : first >= last;
        this.g = this.f ? first : last;
        this.h = step;
    }

    @Override
    public boolean hasNext() {
        return this.f;
    }
}
