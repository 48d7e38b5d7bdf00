package androidx.biometric;

/**
 * Stand-in for three classes the shrinker merged (shrunk name w_2): the prompt info (a title, b
 * subtitle), the emoji edit text helper (a the view, b its watcher) and Kotlin's match result (a
 * the matcher, b its group values).
 */
public final class w_2 {
    public Object a;
    public Object b;

    public w_2(int kind) {
    }

    public w_2(CharSequence title, CharSequence subtitle) {
        this.a = title;
        this.b = subtitle;
    }
}
