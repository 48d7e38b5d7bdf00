package u0;

/**
 * Stand-in for androidx.webkit's WebViewAssetLoader.PathMatcher (shrunk name u0.b_2), on the
 * default authority and for https only: a is the authority, b the path prefix, c the handler.
 */
public final class b_2 {
    public final String a;
    public final String b;
    public final a_2 c;

    /**
     * Unlike androidx.webkit, the path is not checked to start and end with a slash.
     */
    public b_2(String path, a_2 handler) {
        this.a = "appassets.androidplatform.net";
        this.b = path;
        this.c = handler;
    }
}
