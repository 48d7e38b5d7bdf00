package androidx.activity;

import android.content.Context;

import androidx.fragment.app.w_2;

import ir.velvatra.app.MainActivity;

/** Stand-in for FragmentActivity's context-available listener (shrunk name j_2): it attaches the fragment host. */
public final class j_2 {
    public final MainActivity activity;
    public final int kind;

    public j_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void a(Context context) {
        w_2 host = (w_2) activity.fragmentController.value;
        // Only the host is set; the library's attachHost also wires container and parent.
        host.p.host = host;
    }
}
