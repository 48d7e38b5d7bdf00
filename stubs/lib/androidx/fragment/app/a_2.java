package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for androidx.fragment's BackStackRecord (shrunk name a_2): the fragments it adds. */
public final class a_2 {
    public final m0_2 manager;
    public final ArrayList<u_2> added = new ArrayList<>();

    public a_2(m0_2 manager) {
        this.manager = manager;
    }

    /** doAddOp. */
    public void f(int containerViewId, u_2 fragment, String tag) {
        // containerViewId is ignored; the library's doAddOp stores it as the fragment's container.
        fragment.tag = tag;
        added.add(fragment);
    }

    /** commitInternal: queued until the manager runs its pending actions. */
    public int e(boolean allowStateLoss, boolean now) {
        if (!allowStateLoss && manager.O()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.pending.add(this);
        return -1;
    }
}
