/*
 * Base class for the Robolectric tests. Before each test it sets a WebView package version and an
 * online network. It offers MainActivity starts, lifecycle control through the stored controller,
 * and helpers that play the WebViews' part: page messages, requests and the overlay's current URL.
 */
package ir.velvatra.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/** A phone with a current WebView and a network; tests start MainActivity and act as its pages. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    /**
     * The origin that bundled pages load from; ASSETS adds the asset path, so a page's URL reads
     * ASSETS plus its name.
     */
    public static final String SHELL_ORIGIN = "https://appassets.androidplatform.net";
    public static final String SITE_ORIGIN = "https://app.vendor.example";
    public static final String ASSETS = SHELL_ORIGIN + "/assets/www/";

    protected Application app;
    protected ActivityController<MainActivity> controller;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        // 120.x counts as current; a test can replace it before starting the activity.
        webViewVersion("120.0.6099.230");
        online(true);
    }

    public static void webViewVersion(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.webview";
        info.versionName = versionName;
        // A null version installs no WebView package at all.
        ShadowWebView.setCurrentWebViewPackage(versionName == null ? null : info);
    }

    public void online(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            // Without INTERNET the active network shows as offline to the app.
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    public SharedPreferences prefs() {
        // Mode 0 is private; this file holds the flags the tests set, such as onboarding_done and
        // lock_enabled.
        return app.getSharedPreferences("dara_settings", 0);
    }

    public MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept for
        // later lifecycle steps and new intents.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** Starts from the launcher after onboarding. */
    public MainActivity startOnboarded() {
        // commit() writes at once, so the new activity reads the flag at start.
        prefs().edit().putBoolean("onboarding_done", true).commit();
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The settings page over the site, opened by the Settings shortcut. */
    public MainActivity settingsOverSite() {
        MainActivity activity = startOnboarded();
        // Delivered to the running activity as a new intent.
        controller.newIntent(new Intent("ir.velvatra.app.action.SETTINGS"));
        return activity;
    }

    /** A bundled page posts to DaraShell; returns what the app posted back, or null if not delivered. */
    public static SupportLibReflectionUtil.ReplyProxy shell(MainActivity activity, String json) {
        // Posts to the overlay view on channel DaraShell, from the shell origin, as a main-frame
        // message.
        SupportLibReflectionUtil.ReplyProxy reply = SupportLibReflectionUtil.page(activity.overlayWebView)
                .postMessage("DaraShell", SHELL_ORIGIN, true, json);
        // Idling runs what the message queued on the main thread before the caller checks the
        // replies.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The site posts to DaraNative from the given origin and frame. */
    public static SupportLibReflectionUtil.ReplyProxy site(MainActivity activity, String origin, boolean mainFrame, String json) {
        SupportLibReflectionUtil.ReplyProxy reply = SupportLibReflectionUtil.page(activity.webView)
                .postMessage("DaraNative", origin, mainFrame, json);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** A request as the WebView hands it to its client. */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        // A plain GET with a gesture, no redirect and no headers, for the given URL and frame.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    public static String overlayUrl(MainActivity activity) {
        // Null when the overlay view was never created, so a test can check that no page opened.
        return activity.overlayWebView == null ? null : activity.overlayWebView.getUrl();
    }
}
