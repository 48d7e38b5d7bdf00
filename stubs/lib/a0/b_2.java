package a0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for androidx.core's ContentInfoCompat builder helpers for API 31 (shrunk name a0.b_2). */
public final class b_2 {
    public static ContentInfo.Builder g(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void l(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void m(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void n(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
