package i.l;

import java.util.Iterator;
import java.util.NoSuchElementException;

import i.p.IntProgressionIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Only IntProgressionIterator may extend this, since next casts this to it.
 */
public abstract class IntIterator implements Iterator, KMappedMarker {
    @Override
    public Object next() {
        IntProgressionIterator iterator = (IntProgressionIterator) this;
        int value = iterator.next;
        // The value that equals the last element ends the stepping; flag hasNext permits exactly one
        // more return, and then NoSuchElementException is thrown.
        if (value != iterator.finalElement) {
            // Step is added only before the last element, so stepping never passes finalElement; 1
            // to 7 by 3 gives 1, 4, 7.
            iterator.next = iterator.step + value;
        } else if (!iterator.hasNext) {
            throw new NoSuchElementException();
        } else {
            iterator.hasNext = false;
        }
        return Integer.valueOf(value);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
