/*
 * Value object that the download listener builds and stores on the activity while the save picker
 * is open. Equality and hashing cover all four fields, and the URL must be non-null.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters of an in-WebView download awaiting the system save-file picker.
 */
public final class DownloadRequest {

    public final String url;
    /**
     * Must be non-null for hashCode, which uses it without a null check; DownloadStartListener
     * checks it before constructing the request.
     */
    public final String userAgent;
    /**
     * May be null; it is passed on when guessing the saved file name.
     */
    public final String contentDisposition;
    public final String mimeType;

    public DownloadRequest(String url, String userAgent, String contentDisposition, String mimeType) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof DownloadRequest)) return false;
        DownloadRequest other = (DownloadRequest) otherObject;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        if (!Intrinsics.areEqual(userAgent, other.userAgent)) return false;
        if (!Intrinsics.areEqual(contentDisposition, other.contentDisposition)) return false;
        if (!Intrinsics.areEqual(mimeType, other.mimeType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the usual multiplier of 31; a null contentDisposition or
        // mimeType contributes 0.
        int result = url.hashCode();
        result = 31 * result + userAgent.hashCode();
        result = 31 * result + (contentDisposition == null ? 0 : contentDisposition.hashCode());
        result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Request(url=" + url + ", userAgent=" + userAgent + ", contentDisposition=" + contentDisposition +
            ", mimeType=" + mimeType + ")";
    }
}
