package org.chromium.android_webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the WebView provider's FileChooserParams.parseResult, which is absent under
 * Robolectric: RESULT_OK gives the data's Uri, or the clip's Uris; anything else gives null.
 */
@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (data.getData() != null) {
            return new Uri[] {data.getData()};
        }
        ClipData clip = data.getClipData();
        if (clip == null) {
            return null;
        }
        Uri[] uris = new Uri[clip.getItemCount()];
        for (int index = 0; index < uris.length; index++) {
            uris[index] = clip.getItemAt(index).getUri();
        }
        return uris;
    }
}
