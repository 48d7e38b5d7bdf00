/*
 * A value pair of title and URL, with equality, hashing and the text form built from both fields.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

/** Shared content: a title and a URL. */
public final class ShareContent {
    public final String title;
    public final String url;

    public ShareContent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof ShareContent)) return false;
        ShareContent other = (ShareContent) otherObject;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the title hash plus the url hash, so swapping the two values
        // usually changes it.
        int result = title.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Share(title=" + title + ", url=" + url + ")";
    }
}
