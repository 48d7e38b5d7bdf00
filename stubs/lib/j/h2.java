package j;

import android.view.MenuItem;

/** Stand-in for androidx.appcompat's MenuItemHoverListener (shrunk name j.h2). */
public interface h2 {
    void d(i.n_2 menu, i.p_2 item);

    void h(i.n_2 menu, MenuItem item);
}
