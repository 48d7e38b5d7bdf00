/*
 * Routing result for a page that stays in the WebView. It holds the URL exactly as it should be
 * loaded: either the trimmed input or its https rebuild.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUrl implements UrlTarget {
    public final String url;

    public InAppUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof InAppUrl)) return false;
        InAppUrl other = (InAppUrl) otherObject;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "InApp(url=" + url + ")";
    }
}
