package androidx.emoji2.text;

/** Stand-in for androidx.emoji2's EmojiProcessor.EmojiProcessCallback (shrunk name q_2). */
public interface q_2 {
    boolean g(CharSequence text, int start, int end, x_2 rasterizer);

    Object b();
}
