/*
 * Decision object telling AssetInterceptClient to open a URL through the activity's openUrl. The
 * URL must be non-null and alone defines equality.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class OpenInAppUrl {
    public final String url;

    public OpenInAppUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof OpenInAppUrl)) return false;
        OpenInAppUrl other = (OpenInAppUrl) otherObject;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "OpenInApp(url=" + url + ")";
    }
}
