package androidx.emoji2.text;

/** Stand-in for androidx.emoji2's TypefaceEmojiRasterizer (shrunk name x_2); c holds its cache bits. */
public class x_2 {
    public int c;
}
