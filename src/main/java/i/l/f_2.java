package i.l;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class f_2 implements Iterator, KMappedMarker {
    @Override
    public Object next() {
        i.p.b iterator = (i.p.b) this;
        int value = iterator.g;
        // The value that equals the last element ends the stepping; flag f permits exactly one
        // more return, and then NoSuchElementException is thrown.
        if (value != iterator.e) {
            iterator.g = iterator.h + value;
        } else if (!iterator.f) {
            throw new NoSuchElementException();
        } else {
            iterator.f = false;
        }
        return Integer.valueOf(value);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
