package app.web;

/**
 * A navigation decision to open url through the activity. url must be non-null and is checked at
 * construction.
 */
public final class OpenInAppUrl {
    public final String url;

    public OpenInAppUrl(String url) {
        f1.c.e(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof OpenInAppUrl)) return false;
        OpenInAppUrl other = (OpenInAppUrl) otherObject;
        if (!f1.c.a(url, other.url)) return false;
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
