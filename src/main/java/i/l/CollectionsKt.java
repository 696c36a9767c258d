/*
 * Two list and map helpers that reject a null receiver or destination with Kotlin-style null
 * checks.
 */
package i.l;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class CollectionsKt {
    /**
     * Size 0 returns the shared empty list, size 1 a singleton holding list.get(0), and two or
     * more the same list unchanged.
     */
    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "$this$optimizeReadOnlyList");
            throw null;
        }
        int size = list.size();
        if (size != 0) {
            return size != 1 ? (List<T>) list : Collections.singletonList(list.get(0));
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Each pair is put in iteration order, so a repeated key keeps the last value; for example,
     * (a,1),(a,2) leaves a mapped to 2. The filled destination itself is returned.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable, M destination) {
        if (iterable == null) {
            Intrinsics.checkNotNullParameter(iterable, "$this$toMap");
            throw null;
        } else if (destination != null) {
            for (Pair<? extends K, ? extends V> pair : iterable) {
                destination.put(pair.getFirst(), pair.getSecond());
            }
            return destination;
        } else {
            Intrinsics.checkNotNullParameter(destination, "destination");
            throw null;
        }
    }
}
