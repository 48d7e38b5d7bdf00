package y0;

import java.util.Collection;
import java.util.Objects;

/** Stand-in for Kotlin's CollectionsKt (shrunk name y0.g). */
public final class g {
    /** contains. */
    public static boolean U(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
