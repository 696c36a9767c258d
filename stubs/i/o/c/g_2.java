// Stand-in for kotlin's Intrinsics checks under their shrunk name; each hands on to kotlin.jvm.internal.Intrinsics.
package i.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
