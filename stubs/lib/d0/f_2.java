package d0;

/** Stand-in for androidx.core's ContentInfoCompat (shrunk name d0.f_2). */
public final class f_2 {
    public final e_2 a;

    public f_2(e_2 compat) {
        this.a = compat;
    }
}
