/*
 * Decision object telling AssetInterceptClient to pass a URL to the activity's external opener;
 * equality depends only on the URL.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class OpenExternalUrl {
    public final String url;

    public OpenExternalUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof OpenExternalUrl)) return false;
        OpenExternalUrl other = (OpenExternalUrl) otherObject;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "OpenExternal(url=" + url + ")";
    }
}
