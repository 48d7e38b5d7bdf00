/*
 * One class serves three activity result routes, chosen by the id fixed at construction.
 * File-chooser results are parsed into URIs and passed to the pending WebView callback. Save-file
 * results take and clear the pending download, then hand it with the URL's cookies to a background
 * save task. The permission result updates the reminder setting and posts shell state.
 */
package app.web;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import ir.velvatra.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity callbacks selected by id: 1 delivers file-chooser results, 2 saves a
 * pending download to the picked document, any other id handles the
 * notification-permission result.
 */
public final class MainCallback implements e1.l_2, b.b_2 {
    public final int callbackId;
    public final MainActivity activity;

    public MainCallback(MainActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void a(final Object obj) {
        switch (callbackId) {
            default: {
                // Here obj is the Boolean permission result. A granted permission stores
                // reminder_enabled before the shell state is posted.
                if (((Boolean) obj).booleanValue()) {
                    // Reminders are not offered (postShellState reports reminderAvailable false),
                    // so ReminderScheduler only clears the alarm and never sets one.
                    ((SharedPreferences) activity.settings.value).edit().putBoolean("reminder_enabled", true).apply();
                    ReminderScheduler.cancelReminder(activity);
                    // If no last_analysis_date has been saved, the message is "no-analysis-yet";
                    // once a date exists, the message is null.
                    MainActivity.postShellState(activity, null, ((SharedPreferences) activity.settings.value).getString("last_analysis_date", null) == null ? "no-analysis-yet" : null, 1);
                } else {
                    MainActivity.postShellState(activity, null, "notifications-denied", 1);
                }
                return;
            }
            case 1: {
                b.a_2 result = (b.a_2) obj;
                Intrinsics.checkNotNullParameter(result, "r");
                ValueCallback valueCallback = activity.fileChooserCallback;
                if (valueCallback != null) {
                    Intent intent = result.b;
                    // The result code and data are turned into a URI array, which may be null. The
                    // callback is invoked either way, so the WebView gets an answer.
                    Uri[] parseResult = WebChromeClient.FileChooserParams.parseResult(result.a, intent);
                    valueCallback.onReceiveValue(parseResult);
                }
                // Cleared in every case, so a later chooser will not cancel a callback that was
                // already answered.
                activity.fileChooserCallback = null;
                return;
            }
            case 2: {
                b.a_2 result = (b.a_2) obj;
                Intrinsics.checkNotNullParameter(result, "r");
                final DownloadRequest requestIfAny = activity.pendingDownload;
                // The pending download is taken and cleared before the result is checked, so a
                // cancelled picker also drops it.
                activity.pendingDownload = null;
                if (result.a == Activity.RESULT_OK && requestIfAny != null) {
                    Intent data = result.b;
                    final Uri targetFileUri = data != null ? data.getData() : null;
                    if (targetFileUri != null) {
                        final ContentResolver cr = activity.getApplicationContext().getContentResolver();
                        // Cookies are read on the calling thread and passed to the task, so the
                        // background save carries the WebView's session.
                        final String cookie = CookieManager.getInstance().getCookie(requestIfAny.url);
                        final MainCallback exportCallback = new MainCallback(activity, 0);
                        // Runs on a single-thread executor, so saves happen one at a time. A new
                        // instance with id 0 is handed to the task.
                        DownloadUtils.ioExecutor.execute(new DownloadSaveTask(requestIfAny, cookie, cr, targetFileUri, exportCallback));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
