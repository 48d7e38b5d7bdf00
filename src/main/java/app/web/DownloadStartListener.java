/*
 * Turns a WebView download into a launch of the save-file picker. The URL goes through UrlRouter,
 * and only an in-app target becomes a DownloadRequest. The request is stored on the activity
 * before the picker intent is launched, so the picker's result handler can take it from there.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.webkit.DownloadListener;

import ir.velvatra.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the system save-file picker for downloads from in-app URLs; other
 * downloads are ignored.
 */
public final class DownloadStartListener implements DownloadListener {

    public final MainActivity activity;

    public DownloadStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadRequest request;
        UrlTarget target = UrlRouter.resolve(url);
        // External, settings and ignored URLs give no request, and the method then returns without
        // doing anything.
        InAppUrl inAppTarget = ((target instanceof InAppUrl) ? (InAppUrl) target : null);

        if (inAppTarget == null) {
            request = null;
        } else {
            Intrinsics.checkNotNull(userAgent);
            // Uses the router's URL, which may be a rebuilt one; for example, an http in-app link
            // becomes its https form.
            request = new DownloadRequest(
                inAppTarget.url,
                userAgent,
                contentDisposition,
                mimeType
            );
        }
        if (request == null) return;
        activity.pendingDownload = request;
        try {
            activity.saveFileLauncher.H(
                DownloadUtils.createSaveIntent(request)
            );
        } catch (ActivityNotFoundException e) {
            // Clearing the request when no picker app exists keeps a stale request from being used
            // by a later picker result.
            activity.pendingDownload = null;
            activity.showNotice("export-failed");
        }
    }
}
