// Stand-in for kotlin's shared empty list under its shrunk name.
package i.l;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c {
    public static final List<Object> e = CollectionsKt.emptyList();
}
