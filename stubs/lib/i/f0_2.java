package i;

/** Stand-in for androidx.appcompat's SubMenuBuilder (shrunk name i.f0_2): z is the parent menu, A the item. */
public class f0_2 extends n_2 {
    public n_2 z;
    public p_2 A;

    @Override
    public n_2 k() {
        return z.k();
    }
}
