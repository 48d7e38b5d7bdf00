/*
 * Connects WebView file inputs to the activity's picker launcher. The activity holds a single
 * pending callback: opening a chooser replaces it, and MainCallback later delivers the picker
 * result to it and clears it.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ir.velvatra.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands WebView file-picker requests to the system picker. A still pending
 * callback is cancelled before a new picker opens.
 */
public final class FileChooserClient extends WebChromeClient {

    public final MainActivity activity;

    public FileChooserClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback callback, FileChooserParams params) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(params, "params");

        ValueCallback previousCallback = activity.fileChooserCallback;
        if (previousCallback != null) {
            // Answering the old callback with null cancels that request before it is overwritten,
            // so the WebView is not left waiting on it.
            previousCallback.onReceiveValue(null);
        }
        activity.fileChooserCallback = callback;
        try {
            Intent intent = params.createIntent();
            activity.fileChooserLauncher.H(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            activity.fileChooserCallback = null;
            // The callback is cleared and false is returned, which tells the WebView the chooser
            // was not shown.
            return false;
        }
    }
}
