package f0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Stand-in for androidx.core's InputContentInfoCompat for API 25 (shrunk name f0.g). */
public final class g {
    public final InputContentInfo a;

    public g(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = new InputContentInfo(contentUri, description, linkUri);
    }
}
