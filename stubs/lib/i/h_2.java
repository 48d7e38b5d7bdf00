package i;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for androidx.appcompat's CascadingMenuPopup (shrunk name i.h_2): its hover handler and showing menus. */
public class h_2 {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final ArrayList h = new ArrayList();
}
