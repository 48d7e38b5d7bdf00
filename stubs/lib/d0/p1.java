package d0;

import android.view.Window;

/** Stand-in for androidx.core's WindowInsetsControllerCompat for API 35 (shrunk name d0.p1). */
public class p1 extends o1 {
    public p1(Window window) {
        super(window);
    }
}
