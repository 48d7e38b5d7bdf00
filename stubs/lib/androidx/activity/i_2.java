package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.w_2;
import androidx.lifecycle.m_2;

import ir.velvatra.app.MainActivity;

/**
 * Stand-in for FragmentActivity's saved-state provider (shrunk name i_2): saving the state marks
 * the fragments as created and stops the fragments' lifecycle.
 */
public final class i_2 {
    public final MainActivity activity;
    public final int kind;

    public i_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** saveState. */
    public Bundle a() {
        while (MainActivity.stopFragments(((w_2) activity.fragmentController.value).p)) {
        }
        activity.lifecycleRegistry.d(m_2.ON_STOP);
        return new Bundle();
    }
}
