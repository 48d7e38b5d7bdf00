package f1;

import java.util.Objects;

/** Stand-in for Kotlin's Intrinsics (shrunk name f1.c). */
public final class c {
    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** checkNotNull. */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** checkNotNullParameter. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
