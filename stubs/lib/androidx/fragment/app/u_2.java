package androidx.fragment.app;

import androidx.lifecycle.s_2;

import ir.velvatra.app.MainActivity;

/**
 * Stand-in for androidx.fragment's Fragment (shrunk name u_2): u is its host, N its lifecycle,
 * tag the tag it was added under.
 */
public class u_2 implements s_2 {
    public w_2 u;
    public final androidx.lifecycle.u_2 N = new androidx.lifecycle.u_2(this);
    public String tag;
    public boolean created;
    private m0_2 childFragmentManager;

    /** getChildFragmentManager. */
    public m0_2 i() {
        // Created even before the fragment has a host, whereas the library's
        // getChildFragmentManager throws IllegalStateException then.
        if (childFragmentManager == null) {
            childFragmentManager = new m0_2();
            childFragmentManager.host = u;
        }
        return childFragmentManager;
    }

    /** getActivity. */
    public MainActivity h() {
        return u == null ? null : (MainActivity) u.q;
    }

    /** getString. */
    public String m(int resId) {
        return h().getString(resId);
    }

    /** Called once, when the fragment first reaches the created state. */
    public void onCreate() {
    }
}
