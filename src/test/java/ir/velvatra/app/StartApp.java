/*
 * A manual run rather than a check: it launches MainActivity with a launcher intent through the
 * harness and prints either the site's URL, when the site WebView is visible, or the overlay
 * page's URL.
 */
package ir.velvatra.app;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

/**
 * Starts MainActivity from the launcher, as a phone with a current WebView and a network would,
 * and prints the page it shows. Run it with the command in the README.
 */
public class StartApp extends Harness {
    @Test
    public void start() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        boolean site = activity.webView.getVisibility() == View.VISIBLE;
        System.out.println("MainActivity shows " + (site ? "the site: " + activity.webView.getUrl()
                : "a bundled page: " + overlayUrl(activity)));
    }
}
