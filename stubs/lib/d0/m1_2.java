package d0;

import android.view.View;
import android.view.Window;

/** Stand-in for androidx.core's WindowInsetsControllerCompat before API 30 (shrunk name d0.m1_2). */
public class m1_2 {
    public final Window a;

    public m1_2(Window window) {
        this.a = window;
    }

    /** setAppearanceLightStatusBars(true): dark status bar icons on the light page. */
    public void z() {
        View decorView = a.getDecorView();
        // The library also adjusts window flags here.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
