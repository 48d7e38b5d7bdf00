package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.n_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentManager (shrunk name m0_2). Fragment states: -1 none,
 * 1 created, 4 activity created, 5 started, 7 resumed.
 */
public class m0_2 {
    public final Store c_2 = new Store();
    public boolean H;
    public boolean I;
    public final NonConfig O = new NonConfig();
    public final ArrayList<a_2> pending = new ArrayList<>();
    public w_2 host;
    public int state = -1;

    /** The layout inflater factory: no layout here holds a fragment tag, so every view is left to the activity. */
    public final LayoutInflater.Factory2 f = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    };

    /** The fragment store; g lists the added fragments. */
    public static final class Store {
        public final ArrayList<u_2> added = new ArrayList<>();

        public List g() {
            return new ArrayList<>(added);
        }
    }

    /** The non-config state; i is whether the state is saved. */
    public static final class NonConfig {
        public boolean i;
    }

    /** moveToState: every fragment, and each one's children, follows the new state. */
    public void u(int newState) {
        state = newState;
        for (u_2 fragment : c_2.added) {
            moveFragment(fragment);
        }
    }

    /**
     * Only onCreate is called; the library also calls onActivityCreated, onStart and onResume, and
     * their reverses, as the state changes.
     */
    private void moveFragment(u_2 fragment) {
        if (state >= 1 && !fragment.created) {
            fragment.created = true;
            fragment.onCreate();
        }
        fragment.N.c_2 = state >= 7 ? n_2.RESUMED : state >= 5 ? n_2.STARTED : state >= 1 ? n_2.CREATED : n_2.DESTROYED;
        fragment.i().u(state);
    }

    /** execPendingActions: the committed transactions add their fragments. */
    public void z(boolean allowStateLoss) {
        while (!pending.isEmpty()) {
            for (u_2 fragment : pending.remove(0).added) {
                fragment.u = host;
                c_2.added.add(fragment);
                moveFragment(fragment);
            }
        }
    }

    /** dispatchDestroy. */
    public void l() {
        z(true);
        u(-1);
        host = null;
    }

    /** dispatchContextItemSelected: no fragment here has a context menu. */
    public boolean j() {
        return false;
    }

    /** dispatchOptionsItemSelected: no fragment here has an options menu. */
    public boolean p() {
        return false;
    }

    public void v(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("Added Fragments:");
        for (int index = 0; index < c_2.added.size(); index++) {
            u_2 fragment = c_2.added.get(index);
            writer.print(prefix);
            writer.print("  #");
            writer.print(index);
            writer.print(": ");
            writer.print(fragment.getClass().getSimpleName());
            writer.print(" tag=");
            writer.println(fragment.tag);
        }
        writer.print(prefix);
        writer.println("FragmentManager misc state:");
        writer.print(prefix);
        writer.print("  mHost=");
        writer.println(host == null ? null : host.q);
        writer.print(prefix);
        writer.print("  mCurState=");
        writer.print(state);
        writer.print(" mStateSaved=");
        writer.print(H);
        writer.print(" mStopped=");
        writer.println(I);
    }

    /** isStateSaved. */
    public boolean O() {
        return H || I;
    }

    /** findFragmentByTag. */
    public u_2 C(String tag) {
        // Searches the oldest fragment first, and a null tag fails in equals, whereas the
        // library's findFragmentByTag checks the newest added fragment first and returns null for
        // a null tag.
        for (u_2 fragment : c_2.added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** forcePostponedTransactions: transactions are never postponed here. */
    public void D() {
    }

    /** noteStateNotSaved. */
    public void Q() {
        H = false;
        I = false;
        O.i = false;
        for (u_2 fragment : c_2.added) {
            fragment.i().Q();
        }
    }
}
