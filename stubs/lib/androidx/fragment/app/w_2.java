package androidx.fragment.app;

import ir.velvatra.app.MainActivity;

/** Stand-in for FragmentActivity.HostCallbacks (shrunk name w_2): p is the fragment manager, q the host activity. */
public final class w_2 {
    public final m0_2 p = new m0_2();
    public final Object q;

    public w_2(MainActivity activity) {
        this.q = activity;
    }
}
