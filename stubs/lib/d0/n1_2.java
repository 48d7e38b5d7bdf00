package d0;

import android.view.Window;

/** Stand-in for androidx.core's WindowInsetsControllerCompat for API 26 (shrunk name d0.n1_2). */
public class n1_2 extends m1_2 {
    public n1_2(Window window) {
        super(window);
    }
}
