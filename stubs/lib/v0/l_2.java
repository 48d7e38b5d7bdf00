package v0;

import java.util.Arrays;

/** Stand-in for androidx.webkit's WebViewFeatureInternal (shrunk name v0.l_2). */
public final class l_2 {
    public static final l_2 a = new l_2("WEB_MESSAGE_ARRAY_BUFFER");
    public static final l_2 c = new l_2("WEB_MESSAGE_LISTENER");
    public static final l_2 d = new l_2("DOCUMENT_START_SCRIPT");

    public final String name;

    public l_2(String name) {
        this.name = name;
    }

    /** isSupportedByWebView: the WebView package's glue lists the feature. */
    public boolean b() {
        o_2 factory = u0.c.d();
        return factory != null && Arrays.asList(factory.e()).contains(name);
    }
}
