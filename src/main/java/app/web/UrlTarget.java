package app.web;

/** Where UrlRouter sends a URL: InAppUrl, ExternalUrl, SettingsTarget or IgnoredTarget. */
public interface UrlTarget {
}
