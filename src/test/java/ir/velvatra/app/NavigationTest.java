/*
 * Tests how URLs are routed from the site view and from the overlay, as well as deep links,
 * shortcut actions, the back button and the root's insets padding. The helpers call the WebView
 * clients' hooks directly with built requests. They read the outcome from started intents, the
 * site view's URL and the overlay's URL.
 */
package ir.velvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;

import java.util.List;

import org.junit.Test;

public class NavigationTest extends Harness {
    private static final String HOME = "https://app.vendor.example/";

    /**
     * Returns shouldOverrideUrlLoading's answer: false lets the site view load the URL itself,
     * while true means the app handled or blocked it.
     */
    private static boolean navigate(MainActivity activity, String url, boolean mainFrame) {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(activity.webView, request(url, mainFrame));
    }

    private static boolean navigateOverlay(MainActivity activity, String url) {
        WebViewClient client = shadowOf(activity.overlayWebView).getWebViewClient();
        return client.shouldOverrideUrlLoading(activity.overlayWebView, request(url, true));
    }

    private static void assertBrowsed(MainActivity activity, String url) {
        // An external URL must go out as a VIEW intent with the BROWSABLE category.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    private static WebResourceError error(String description) {
        // Always a connect error; only the description changes, and in these tests the app's
        // reaction depends on it.
        return new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            public CharSequence getDescription() {
                return description;
            }
        };
    }

    @Test
    public void siteLinksAreRouted() {
        MainActivity activity = startOnboarded();
        // The same host over https loads in place.
        assertFalse(navigate(activity, "https://app.vendor.example/a", true));
        // Plain http to the site host is taken over, and the site view ends up on the https URL.
        assertTrue(navigate(activity, "http://app.vendor.example/a", true));
        assertEquals("https://app.vendor.example/a", activity.webView.getUrl());
        assertTrue(navigate(activity, "https://other.example/", true));
        assertBrowsed(activity, "https://other.example/");
        assertTrue(navigate(activity, "mailto:a@b.example", true));
        assertBrowsed(activity, "mailto:a@b.example");
        // javascript: URLs are swallowed: no app starts and no overlay opens.
        assertTrue(navigate(activity, "javascript:x", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.overlayWebView);
        // The native settings link opens the bundled settings page in the overlay.
        assertTrue(navigate(activity, "dara-native://settings", true));
        assertEquals(ASSETS + "settings.html", overlayUrl(activity));

        // With activity checking on, tel: finds no handler, so a no-app notice shows instead of a
        // launch.
        shadowOf(app).checkActivities(true);
        assertTrue(navigate(activity, "tel:123", true));
        assertEquals(ASSETS + "notice.html#no-app", overlayUrl(activity));
    }

    @Test
    public void subframesLoadOnlyHttpAndErrorsShowOffline() {
        MainActivity activity = startOnboarded();
        // A subframe from another host still loads in place, but a non-http subframe is blocked.
        assertFalse(navigate(activity, "https://other.example/frame", false));
        assertTrue(navigate(activity, "intent:x", false));

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // An aborted main-frame load and a failed subresource both leave the overlay uncreated.
        client.onReceivedError(activity.webView, request("https://app.vendor.example/b", true), error("net::ERR_ABORTED"));
        client.onReceivedError(activity.webView, request("https://app.vendor.example/img.png", false), error("net::ERR_FAILED"));
        assertNull(activity.overlayWebView);
        client.onReceivedError(activity.webView, request("https://app.vendor.example/b", true), error("net::ERR_INTERNET_DISCONNECTED"));
        assertEquals(ASSETS + "offline.html", overlayUrl(activity));
        // The URL that failed is kept as homeUrl.
        assertEquals("https://app.vendor.example/b", activity.homeUrl);
    }

    @Test
    public void overlayLinksAreRoutedAndBlockedWhileLocked() {
        MainActivity activity = settingsOverSite();
        // A bundled page URL loads in the overlay itself.
        assertFalse(navigateOverlay(activity, ASSETS + "notice.html#no-app"));
        assertTrue(navigateOverlay(activity, "https://app.vendor.example/help"));
        assertEquals("https://app.vendor.example/help", activity.webView.getUrl());
        assertTrue(navigateOverlay(activity, "https://other.example/"));
        assertBrowsed(activity, "https://other.example/");
        // Other paths on the shell origin are blocked.
        assertTrue(navigateOverlay(activity, "https://appassets.androidplatform.net/other/x.html"));

        // Setting the flag directly, without a prompt, is enough for routing to block links.
        activity.lockState.locked = true;
        assertTrue(navigateOverlay(activity, "https://app.vendor.example/x"));
        assertTrue(navigateOverlay(activity, "https://other.example/"));
        // While locked, neither the site view nor an external app gets the link, and the site view
        // keeps its URL.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://app.vendor.example/help", activity.webView.getUrl());
        // The lock page itself still loads.
        assertFalse(navigateOverlay(activity, ASSETS + "lock.html"));
    }

    @Test
    public void deepLinksOpenInAppUrls() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/x"));
        MainActivity before = start(link);
        // Before onboarding, the deep link waits behind the onboarding page.
        assertEquals(ASSETS + "onboarding.html", overlayUrl(before));
        // Finishing onboarding then opens the saved link.
        shell(before, "{\"type\":\"onboarding-done\"}");
        assertEquals("https://app.vendor.example/x", before.webView.getUrl());

        MainActivity activity = start(link);
        assertEquals("https://app.vendor.example/x", activity.webView.getUrl());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/y")));
        // A new intent for another host changes nothing, and the site stays visible.
        assertEquals("https://app.vendor.example/x", activity.webView.getUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void theShortcutActionsOpenSettingsAndAnalyses() {
        Intent analyses = new Intent("ir.velvatra.app.action.OPEN_ANALYSES");
        MainActivity first = start(analyses);
        // Before onboarding, the analyses action opens no site, yet the settings action still
        // shows its page.
        assertEquals(ASSETS + "onboarding.html", overlayUrl(first));
        assertNull(first.webView.getUrl());
        controller.newIntent(new Intent("ir.velvatra.app.action.SETTINGS"));
        assertEquals(ASSETS + "settings.html", overlayUrl(first));

        MainActivity activity = startOnboarded();
        controller.newIntent(analyses);
        // Once onboarded, the analyses action opens the site's analyses path.
        assertEquals("https://app.vendor.example/analyses", activity.webView.getUrl());
    }

    @Test
    public void theSettingsShortcutIsPublishedAtStart() {
        MainActivity activity = startOnboarded();
        List<ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Exactly one dynamic shortcut, and it fires the settings action.
        assertEquals(1, shortcuts.size());
        assertEquals(activity.getString(R.string.shortcut_settings), shortcuts.get(0).getShortLabel().toString());
        assertEquals("ir.velvatra.app.action.SETTINGS", shortcuts.get(0).getIntent().getAction());
    }

    @Test
    public void backClosesTheOverlayOrGoesBackOrFinishes() {
        MainActivity settings = settingsOverSite();
        // Settings shows over the site while unlocked, so back closes the overlay and shows the
        // site that was already loaded.
        settings.onBackPressed();
        assertFalse(settings.showingPage);
        assertEquals(View.VISIBLE, settings.webView.getVisibility());
        assertEquals(HOME, settings.webView.getUrl());
        assertFalse(settings.isFinishing());

        shadowOf(settings.webView).setCanGoBack(true);
        // With no page shown and history available, back goes back once without finishing.
        settings.onBackPressed();
        assertEquals(1, shadowOf(settings.webView).getGoBackInvocations());
        assertFalse(settings.isFinishing());

        shadowOf(settings.webView).setCanGoBack(false);
        // Without history, finishing is the only choice left.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backFinishesFromTheOnboardingAndLockPages() {
        // A fresh start without onboarding; back on the onboarding page finishes the activity.
        MainActivity onboarding = start(new Intent(Intent.ACTION_MAIN));
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());

        MainActivity locked = startOnboarded();
        locked.loadPage("settings.html", true);
        // Locked with a page over the site, back finishes even though the site could go back.
        locked.lockState.locked = true;
        shadowOf(locked.webView).setCanGoBack(true);
        locked.onBackPressed();
        assertTrue(locked.isFinishing());
        assertEquals(0, shadowOf(locked.webView).getGoBackInvocations());
    }

    @Test
    public void theSystemBarsInsetsPadTheRoot() {
        MainActivity activity = startOnboarded();
        activity.rootLayout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        View root = activity.rootLayout;
        assertEquals(1, root.getPaddingLeft());
        assertEquals(2, root.getPaddingTop());
        assertEquals(3, root.getPaddingRight());
        assertEquals(4, root.getPaddingBottom());
    }
}
