package s;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx.core's ShortcutInfoCompat (shrunk name s.a_2): context, intents, short label, icon. */
public final class a_2 {
    public Context a;
    public Intent[] b;
    public CharSequence c;
    public IconCompat d;
}
