/*
 * Serves WebView requests from packaged assets and decides which navigations the WebView may
 * perform itself. shouldInterceptRequest walks the loader's list of matchers in order; the first
 * one whose authority and path prefix fit an https URL opens the rest of the path from the asset
 * manager and returns it as the response. When nothing matches it returns null.
 * shouldOverrideUrlLoading first turns the URL into a decision object, reading the activity's
 * shared lock flag, and then acts on it through the activity's in-app and external open methods.
 */
package app.web;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.velvatra.app.MainActivity;
import app.webbridge.TypedHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Serves the bundled assets through the asset loader's path handlers and keeps
 * main-frame navigation on the asset origin; other main-frame links are routed
 * through UrlRouter.
 */
public final class AssetInterceptClient extends WebViewClient {

    /**
     * Read on every request; its value must be an ArrayList of matchers, tried in list order.
     */
    public final TypedHolder loader;
    /**
     * Supplies the lock flag and performs the in-app and external opens.
     */
    public final MainActivity activity;

    public AssetInterceptClient(TypedHolder loader, MainActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        ArrayList matchers = (ArrayList) loader.value;
        int size = matchers.size();
        int index = 0;
        // The first matching entry wins. Once a response is returned, including the empty one
        // after an IOException, no later entry is tried.
        while (index < size) {
            u0.b_2 matcher = (u0.b_2) matchers.get(index);
            index++;
            String pathPrefix = matcher.b;
            u0.a_2 handler;
            // Only https requests on the matcher's authority and path prefix are handled.
            if (url.getScheme().equals("http") || !url.getScheme().equals("http") && !url.getScheme().equals("https")
                    || !url.getAuthority().equals(matcher.a) || !url.getPath().startsWith(pathPrefix)) {
                handler = null;
            } else {
                handler = matcher.c;
            }
            if (handler == null) {
                continue;
            }
            // Removes the first occurrence of the prefix, which replaceFirst treats as a regular
            // expression. For example, prefix "/assets" and path "/assets/www/app.js" give
            // "/www/app.js".
            String path = url.getPath().replaceFirst(pathPrefix, "");
            try {
                a0.e_2 assetHelper = handler.a;
                String assetPath;
                // Drops the leading slash so the asset manager gets a relative path, e.g.
                // "/www/app.js" becomes "www/app.js". A lone "/" is left as it is.
                if (path.length() > 1 && path.charAt(0) == '/') {
                    assetPath = path.substring(1);
                } else {
                    assetPath = path;
                }
                InputStream stream = assetHelper.a.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
                // Files ending in .svgz are decompressed while being read, so the WebView receives
                // plain bytes.
                InputStream body = assetPath.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
                // The MIME type is derived from the stripped path before the slash is removed.
                String mimeType = a0.e_2.a(path);
                return new WebResourceResponse(mimeType, null, body);
            } catch (IOException e) {
                Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
                // A non-null response with no stream still counts as handled, so the WebView does
                // not fetch this URL itself.
                return new WebResourceResponse(null, null, null);
            }
        }
        // Null means no matcher applied, and the WebView loads the request normally.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String rawUrl = request.getUrl().toString();
        boolean forMainFrame = request.isForMainFrame();
        boolean locked = activity.lockState.locked;
        // Trimming keeps surrounding whitespace from defeating the prefix check. A null URL
        // becomes empty and falls through to the default decision.
        String url = rawUrl != null ? StringsKt.trim(rawUrl).toString() : null;
        if (url == null) {
            url = "";
        }

        // Bundled assets always load; while locked, and for subframes, everything
        // else is blocked.
        Object decision;
        // This is a literal prefix compare, so a different letter case or an explicit port sends
        // the URL down the routed branch instead.
        if (url.startsWith("https://appassets.androidplatform.net/assets/www/")) {
            decision = AssetTarget.INSTANCE;
        } else if (forMainFrame && !locked) {
            String host;
            try {
                // The host is parsed separately so that other pages on the asset host stay in the
                // WebView without being routed. An unparsable URL gets a null host and is routed.
                String hostName = new URI(url).getHost();
                host = hostName != null ? hostName.toLowerCase(Locale.ROOT) : null;
            } catch (Throwable e) {
                host = null;
            }
            if (!"appassets.androidplatform.net".equals(host)) {
                UrlTarget target = UrlRouter.resolve(url);
                if (target instanceof InAppUrl) {
                    decision = new OpenInAppUrl(((InAppUrl) target).url);
                } else if (target instanceof ExternalUrl) {
                    decision = new OpenExternalUrl(((ExternalUrl) target).url);
                } else {
                    // Settings and ignored targets are not opened here; they only block the load.
                    if (!target.equals(SettingsTarget.INSTANCE) && !target.equals(IgnoredTarget.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    decision = DefaultTarget.INSTANCE;
                }
            } else {
                decision = DefaultTarget.INSTANCE;
            }
        } else {
            decision = DefaultTarget.INSTANCE;
        }

        if (decision.equals(AssetTarget.INSTANCE)) {
            // Returning false lets the WebView load bundled asset URLs itself.
            return false;
        }
        if (decision instanceof OpenInAppUrl) {
            activity.openUrl(((OpenInAppUrl) decision).url);
        } else if (decision instanceof OpenExternalUrl) {
            MainActivity.openExternal(activity, ((OpenExternalUrl) decision).url);
        } else if (!decision.equals(DefaultTarget.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        // Returning true cancels the WebView's own load for every other decision. For example,
        // while locked, a main-frame link to another host opens nothing at all.
        return true;
    }
}
