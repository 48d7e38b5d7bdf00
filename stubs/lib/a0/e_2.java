package a0;

import android.content.Context;

import java.net.URLConnection;

/**
 * Stand-in for two androidx classes the shrinker merged (shrunk name a0.e_2): the splash screen
 * installer before API 31, and webkit's asset helper (context and MIME type guess).
 */
public class e_2 {
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }

    /** Installs the splash screen. The app's theme declares no splash attributes, so nothing is handed over. */
    public void b() {
    }

    /** Guesses the MIME type from the file name; unknown names are served as text/plain. */
    public static String a(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "text/plain" : type;
    }
}
