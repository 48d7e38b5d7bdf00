package androidx.biometric;

import android.content.Context;

/** Stand-in for androidx.biometric's BiometricManager.DefaultInjector (shrunk name t_2). */
public final class t_2 {
    public final Context a;

    public t_2(Context context) {
        this.a = context;
    }
}
