/*
 * Routing result for a link that opens outside the app. It wraps the trimmed input URL, and
 * equality and hashing depend only on that URL.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalUrl implements UrlTarget {
    /**
     * Holds the trimmed input text as it is; the router never rebuilds it.
     */
    public final String url;

    public ExternalUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof ExternalUrl)) return false;
        ExternalUrl other = (ExternalUrl) otherObject;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "External(url=" + url + ")";
    }
}
