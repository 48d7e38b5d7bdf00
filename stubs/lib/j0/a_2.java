package j0;

import android.text.Editable;

/** Stand-in for androidx.emoji2's EmojiEditableFactory (shrunk name j0.a_2): a is the lock, b the instance. */
public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class c;
}
