package d0;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (shrunk name d0.c). */
public interface c {
    f_2 build();

    void u(int flags);

    void q(Uri linkUri);

    void setExtras(Bundle extras);
}
