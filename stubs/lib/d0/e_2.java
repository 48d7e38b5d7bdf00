package d0;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in for androidx.core's ContentInfoCompat.Compat (shrunk name d0.e_2). */
public interface e_2 {
    ClipData c();

    ContentInfo n();

    int l();

    int r();
}
