package f1;

/** Stand-in for Kotlin's Ref.IntRef (shrunk name f1.e_2). */
public final class e_2 {
    public int a;
}
