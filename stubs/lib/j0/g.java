package j0;

import android.widget.TextView;

/** Stand-in for androidx.emoji2's EmojiTextViewHelper internals (shrunk name j0.g). */
public class g {
    public final TextView a;

    public g(TextView textView) {
        this.a = textView;
    }
}
