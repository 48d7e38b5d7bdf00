package app.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.velvatra.app.MainActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads offline.html when the main frame fails to load, and routes main-frame
 * navigation through UrlRouter: external links go to the system browser and
 * the settings link opens settings.html.
 */
public final class NavigationClient extends WebViewClient {

    public final MainActivity activity;

    public NavigationClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the main frame: a failed iframe or subresource must not swap the
        // whole app for an offline page...
        if (!request.isForMainFrame()) return;

        // ...and an aborted load is not treated as offline.
        CharSequence description = error.getDescription();
        if (description != null && description.toString().contains("ERR_ABORTED")) return;

        String url = request.getUrl().toString();
        // The failed URL is kept as homeUrl before the offline page replaces it.
        activity.homeUrl = url;
        activity.loadPage("offline.html", false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();

        // Subframes may load only http(s) URLs; any other scheme is blocked.
        if (!request.isForMainFrame()) {
            // Returning true blocks the load. Subframes may load only http and https.
            return !url.startsWith("https://") && !url.startsWith("http://");
        }

        UrlTarget target = UrlRouter.resolve(url);
        if (target instanceof InAppUrl) {
            // Load the canonicalized URL when it differs from the requested one.
            String inAppUrl = ((InAppUrl) target).url;
            // Returning false lets the WebView load the request itself. A rewritten URL is loaded
            // explicitly, and the original navigation is cancelled.
            if (!inAppUrl.equals(url)) {
                view.loadUrl(inAppUrl);
                return true;
            }
            return false;
        }
        if (target instanceof ExternalUrl) {
            // External links never load inside the WebView.
            MainActivity.openExternal(activity, ((ExternalUrl) target).url);
            return true;
        }
        // The settings link opens the bundled page instead of being navigated to.
        if (target.equals(SettingsTarget.INSTANCE)) {
            activity.loadPage("settings.html", true);
            return true;
        }
        // Any other UrlTarget type is unexpected and throws.
        if (!target.equals(IgnoredTarget.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        // Ignored links are swallowed.
        return true;
    }
}
