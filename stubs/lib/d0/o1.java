package d0;

import android.view.Window;
import android.view.WindowInsetsController;

/** Stand-in for androidx.core's WindowInsetsControllerCompat for API 30 (shrunk name d0.o1). */
public class o1 {
    public final Window a;

    public o1(Window window) {
        this.a = window;
    }

    /** setAppearanceLightStatusBars(true): dark status bar icons on the light page. */
    public void z() {
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        a.getInsetsController().setSystemBarsAppearance(light, light);
    }
}
