/*
 * Checks the first screen after a cold start: onboarding for a new user, the site after
 * onboarding, and the bundled offline or WebView-too-old pages when the network or a usable
 * WebView is missing.
 */
package ir.velvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ColdStartTest extends Harness {
    /**
     * The launcher intent, so a start matches tapping the app icon.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void firstRunShowsOnboardingOverTheHiddenSite() {
        MainActivity activity = start(LAUNCHER);
        assertEquals(ASSETS + "onboarding.html", overlayUrl(activity));
        assertEquals(View.VISIBLE, activity.overlayWebView.getVisibility());
        // INVISIBLE rather than GONE, so the site view stays laid out behind the overlay.
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void afterOnboardingTheSiteShows() {
        MainActivity activity = startOnboarded();
        assertEquals("https://app.vendor.example/", activity.webView.getUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void offlineShowsTheOfflinePage() {
        online(false);
        MainActivity activity = startOnboarded();
        assertEquals(ASSETS + "offline.html", overlayUrl(activity));
        // The site is never requested while offline.
        assertNull(activity.webView.getUrl());
    }

    @Test
    public void anOldOrMissingWebViewShowsTheTooOldPageAndHandlesNoIntent() {
        // 110.x falls below what the app accepts, while the harness default of 120.x passes; null
        // removes the WebView package entirely.
        for (String version : new String[] {"110.0.5481.153", null}) {
            webViewVersion(version);
            MainActivity activity = startOnboarded();
            assertEquals(ASSETS + "webview-too-old.html", overlayUrl(activity));
            assertNull(activity.webView.getUrl());
            assertFalse(activity.webViewSupported);
        }
    }

    @Test
    public void dumpPrintsTheActivityAndFragmentManagerState() {
        MainActivity activity = startOnboarded();
        StringWriter out = new StringWriter();
        activity.dump("", null, new PrintWriter(out), new String[0]);
        String text = out.toString();
        // The dump must hold the activity's lifecycle flags and the fragment manager's section;
        // the full text is the failure message.
        assertTrue(text, text.contains("mCreated=true mResumed=true mStopped=false"));
        assertTrue(text, text.contains("FragmentManager misc state:"));
        assertTrue(text, text.contains("mCurState=7"));
    }
}
