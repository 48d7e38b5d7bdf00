package androidx.fragment.app;

/** Stand-in for the activity result contracts (shrunk name h0_2): kind 2 asks for a permission, 3 starts an activity for a result. */
public final class h0_2 {
    public final int a;

    public h0_2(int kind) {
        this.a = kind;
    }
}
