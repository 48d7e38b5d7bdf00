/*
 * Robolectric tests for the messages the bundled pages post to the app's shell listener. Each test
 * starts MainActivity through the harness and posts a JSON message as the shell page. It then
 * checks the saved preferences, which WebView is visible, the loaded URL, or the replies recorded
 * by the stub's reply proxy. The tests also check that other origins, sub-frames and malformed
 * messages get no answer, and that the overlay's WebViewClient serves bundled pages from the
 * assets.
 */
package ir.velvatra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;

public class ShellBridgeTest extends Harness {
    /**
     * The exact reply text expected. The test below expects it twice, so set-reminder with on:true
     * still answers reminder:false in this setup, where reminderAvailable is false.
     */
    private static final String SETTINGS = "{\"lock\":false,\"reminder\":false,\"reminderAvailable\":false}";

    @Test
    public void onboardingDoneSavesAndOpensTheSite() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        shell(activity, "{\"type\":\"onboarding-done\"}");
        assertTrue(prefs().getBoolean("onboarding_done", false));
        assertEquals("https://app.vendor.example/", activity.webView.getUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void settingsAreAnsweredForGetSettingsAndSetReminder() {
        MainActivity activity = settingsOverSite();
        assertEquals(ASSETS + "settings.html", overlayUrl(activity));
        // The stub keeps one reply proxy per listener, so this proxy also collects the answer to
        // the later set-reminder message, which is why the list holds two entries.
        SupportLibReflectionUtil.ReplyProxy reply = shell(activity, "{\"type\":\"get-settings\"}");
        shell(activity, "{\"type\":\"set-reminder\",\"on\":true}");
        assertEquals(java.util.Arrays.asList(SETTINGS, SETTINGS), reply.messages);
    }

    @Test
    public void closeShowsTheSiteOnlyFromAnOverlay() {
        MainActivity onboarding = start(new Intent(Intent.ACTION_MAIN));
        // On the onboarding page, close changes nothing: the overlay stays visible and the site
        // WebView never gets a URL.
        shell(onboarding, "{\"type\":\"close\"}");
        assertEquals(View.VISIBLE, onboarding.overlayWebView.getVisibility());
        assertNull(onboarding.webView.getUrl());

        MainActivity activity = settingsOverSite();
        shell(activity, "{\"type\":\"close\"}");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.INVISIBLE, activity.overlayWebView.getVisibility());
    }

    @Test
    public void retryAndRecheckLoadTheSiteOnceTheyCan() {
        // Starting offline leaves the site unloaded; retry loads it only after online(true) has
        // been set.
        online(false);
        MainActivity offline = startOnboarded();
        online(true);
        shell(offline, "{\"type\":\"retry\"}");
        assertEquals("https://app.vendor.example/", offline.webView.getUrl());

        // While the reported version is 110.0, recheck-webview leaves the site unloaded. After the
        // version changes, the same message marks WebView as supported and loads the site.
        webViewVersion("110.0");
        MainActivity old = startOnboarded();
        shell(old, "{\"type\":\"recheck-webview\"}");
        assertNull(old.webView.getUrl());
        webViewVersion("121.0.6167.101");
        shell(old, "{\"type\":\"recheck-webview\"}");
        assertTrue(old.webViewSupported);
        assertEquals("https://app.vendor.example/", old.webView.getUrl());
    }

    @Test
    public void otherOriginsAndMalformedMessagesGetNoAnswer() {
        MainActivity activity = settingsOverSite();
        SupportLibReflectionUtil.Page page = SupportLibReflectionUtil.page(activity.overlayWebView);
        // The listener name is the same, but neither the site origin nor the http asset origin
        // matches the shell listener's rules, so no listener receives the message and the stub
        // returns null.
        assertNull(page.postMessage("DaraShell", SITE_ORIGIN, true, "{\"type\":\"get-settings\"}"));
        assertNull(page.postMessage("DaraShell", "http://appassets.androidplatform.net", true, "{\"type\":\"get-settings\"}"));
        for (String message : new String[] {"not json", "{}"}) {
            // Text that is not JSON, and an object with no type, both reach the listener but get
            // no reply.
            assertTrue(shell(activity, message).messages.isEmpty());
        }
        // The message comes from the shell origin but not from the main frame: it is delivered,
        // yet no reply is posted.
        assertTrue(page.postMessage("DaraShell", SHELL_ORIGIN, false, "{\"type\":\"get-settings\"}").messages.isEmpty());
    }

    @Test
    public void bundledPagesAreServedFromTheAssets() throws Exception {
        MainActivity activity = settingsOverSite();
        WebViewClient client = shadowOf(activity.overlayWebView).getWebViewClient();
        WebResourceResponse page = client.shouldInterceptRequest(activity.overlayWebView, request(ASSETS + "settings.html", true));
        assertEquals("text/html", page.getMimeType());
        try (InputStream served = page.getData(); InputStream asset = activity.getAssets().open("www/settings.html")) {
            assertArrayEquals(asset.readAllBytes(), served.readAllBytes());
        }
        // A missing asset still gets a response, with null data, so the request never falls
        // through to the network. A URL outside the assets gets null, so the WebView loads it
        // itself.
        WebResourceResponse missing = client.shouldInterceptRequest(activity.overlayWebView, request(ASSETS + "missing.html", true));
        assertNotNull(missing);
        assertNull(missing.getData());
        assertNull(client.shouldInterceptRequest(activity.overlayWebView, request("https://app.vendor.example/", true)));
    }
}
