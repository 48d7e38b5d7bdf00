package androidx.fragment.app;

/** Stand-in for androidx.fragment's DialogFragment (shrunk name q_2); b0 is whether it shows as a dialog. */
public class q_2 extends u_2 {
    /**
     * Starts false; the library's starts true.
     */
    public boolean b0;
}
