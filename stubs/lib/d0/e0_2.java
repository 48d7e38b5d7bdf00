package d0;

import android.view.View;

import app.web.RootInsetsListener;

/** Stand-in for androidx.core's ViewCompat (shrunk name d0.e0_2). */
public final class e0_2 {
    /** setOnApplyWindowInsetsListener. */
    public static void h(View view, RootInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
