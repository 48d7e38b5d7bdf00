/*
 * Makes one HTTP GET of request.url carrying the given cookie and the request's user agent, and
 * streams the body into the picked document. It then posts a single ExportResultNotifier with true
 * or false to the main handler. Every failure path, from connecting to writing, ends in that one
 * post, so the callback always hears back exactly once.
 */
package app.web;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a download with the site's cookie and user agent and writes it to the picked document,
 * then reports the outcome on the main thread.
 */
public final class DownloadSaveTask implements Runnable {
    public final DownloadRequest request;
    public final String cookie;
    public final ContentResolver contentResolver;
    public final Uri target;
    public final MainCallback callback;

    public DownloadSaveTask(DownloadRequest request, String cookie, ContentResolver contentResolver, Uri target, MainCallback callback) {
        this.request = request;
        this.cookie = cookie;
        this.contentResolver = contentResolver;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setRequestProperty("User-Agent", request.userAgent);
                if (cookie != null) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                // An HTTP error status fails the export instead of saving the error page.
                ok = connection.getResponseCode() / 100 == 2;
                if (ok) {
                    try (InputStream body = connection.getInputStream();
                         OutputStream out = contentResolver.openOutputStream(target, "wt")) {
                        if (out == null) {
                            // The throw lands in the outer catch, which sets ok back to false even
                            // after a 2xx status.
                            throw new IOException("No stream for " + target);
                        }
                        byte[] buffer = new byte[8192];
                        for (int count; (count = body.read(buffer)) != -1; ) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            ok = false;
        }
        DownloadUtils.mainHandler.post(new ExportResultNotifier(callback, ok));
    }
}
