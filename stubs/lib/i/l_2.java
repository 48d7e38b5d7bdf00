package i;

import android.view.MenuItem;

/** Stand-in for androidx.appcompat's MenuBuilder.Callback (shrunk name i.l_2). */
public interface l_2 {
    boolean i(n_2 menu, MenuItem item);

    void j(n_2 menu);
}
