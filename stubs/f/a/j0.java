// Stand-in for kotlinx.coroutines' GlobalScope under its shrunk name.
package f.a;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class j0 {
    public static final CoroutineScope e = GlobalScope.INSTANCE;
}
