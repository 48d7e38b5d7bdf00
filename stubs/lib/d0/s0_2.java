package d0;

import android.view.Window;

/** Stand-in for androidx.core's WindowCompat for API 30 and 35 (shrunk name d0.s0_2). */
public final class s0_2 {
    /** setDecorFitsSystemWindows(window, false): content is laid out behind the system bars. */
    public static void c(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void d(Window window) {
        c(window);
    }
}
