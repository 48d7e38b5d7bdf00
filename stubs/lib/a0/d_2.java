package a0;

import android.app.Activity;

/** Stand-in for androidx.core's splash screen installer for API 31 and up (shrunk name a0.d_2). */
public final class d_2 extends e_2 {
    public d_2(Activity activity) {
        super(activity);
    }
}
