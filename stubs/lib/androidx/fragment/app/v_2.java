package androidx.fragment.app;

import ir.velvatra.app.MainActivity;

import java.util.function.Consumer;

/**
 * Stand-in for FragmentActivity's configuration and new-intent listeners (shrunk name v_2, kinds
 * 0 and 1): both note that the state is no longer saved.
 */
public final class v_2 implements Consumer<Object> {
    public final MainActivity activity;
    public final int kind;

    public v_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object unused) {
        activity.fragmentController.noteStateNotSaved();
    }
}
