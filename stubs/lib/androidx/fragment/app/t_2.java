package androidx.fragment.app;

/** Stand-in for Kotlin's NoWhenBranchMatchedException (shrunk name t_2). */
public class t_2 extends RuntimeException {
    public t_2() {
    }
}
