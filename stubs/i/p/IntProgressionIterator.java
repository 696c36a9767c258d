// Stand-in for kotlin's IntProgressionIterator; next() is in i.l.IntIterator.
package i.p;

import i.l.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    /**
     * Public here, unlike Kotlin, where finalElement, hasNext and next are private.
     */
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
        this.step = step;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
