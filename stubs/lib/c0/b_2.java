package c0;

/** Stand-in for androidx.core.util.Pair (shrunk name c0.b_2). */
public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
