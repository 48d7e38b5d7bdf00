package app.web;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Classifies navigation URLs: in-app pages on the allowed hosts, external links
 * (mailto:, tel: and other hosts), the native settings link, and everything
 * else as ignored.
 */
public abstract class UrlRouter {

    /**
     * Hosts are compared after lowercasing. Subdomains not listed here count as external.
     */
    public static final Set allowedHosts = SetsKt.setOf(new String[]{"app.vendor.example", "vendor.example"});
    /**
     * Schemes outside this set are ignored, not opened externally.
     */
    public static final Set allowedSchemes = SetsKt.setOf(new String[]{"http", "https", "mailto", "tel"});

    /**
     * In-app hosts are accepted only without user info and on the scheme's
     * default port. An https URL without a port is kept as it is; any other
     * accepted URL is rebuilt as https://host/path?query#fragment. In-app hosts
     * with user info or another port are ignored.
     */
    public static UrlTarget resolve(String urlString) {
        String trimmed;
        if (urlString != null) {
            trimmed = StringsKt.trim(urlString).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        // Null or empty input is ignored.
        if (trimmed.length() != 0) {
            // The native settings link is handled by the app itself.
            if (trimmed.equals("dara-native://settings")) {
                return SettingsTarget.INSTANCE;
            }
            URI uri;
            try {
                uri = new URI(trimmed);
            } catch (URISyntaxException e) {
                // Unparsable URLs are ignored rather than opened.
                return IgnoredTarget.INSTANCE;
            }
            String rawScheme = uri.getScheme();
            if (rawScheme != null) {
                String scheme = rawScheme.toLowerCase(Locale.ROOT);
                if (allowedSchemes.contains(scheme)) {
                    if (scheme.equals("mailto") || scheme.equals("tel")) {
                        return new ExternalUrl(trimmed);
                    }
                    String rawHost = uri.getHost();
                    // A URI with no host, such as https:foo, is ignored.
                    if (rawHost != null) {
                        String host = rawHost.toLowerCase(Locale.ROOT);
                        if (!allowedHosts.contains(host)) {
                            return new ExternalUrl(trimmed);
                        }
                        if (uri.getRawUserInfo() == null) {
                            int defaultPort = scheme.equals("https") ? 443 : 80;
                            if (uri.getPort() == -1 || uri.getPort() == defaultPort) {
                                // Kept as trimmed, so the host keeps its original case.
                                if (scheme.equals("https") && uri.getPort() == -1) {
                                    return new InAppUrl(trimmed);
                                }
                                // Rebuild as a port-less https URL; an empty path becomes "/".
                                StringBuilder builder = new StringBuilder();
                                String rawPath = uri.getRawPath();
                                String path = rawPath != null ? rawPath : "";
                                builder.append(path.length() == 0 ? "/" : path);
                                String rawQuery = uri.getRawQuery();
                                if (rawQuery != null) {
                                    builder.append('?');
                                    builder.append(rawQuery);
                                }
                                String rawFragment = uri.getRawFragment();
                                if (rawFragment != null) {
                                    builder.append('#');
                                    builder.append(rawFragment);
                                }
                                // Rebuilt from the lowercased host and the raw, still-encoded
                                // components.
                                return new InAppUrl("https://" + host + builder.toString());
                            }
                        }
                    }
                }
            }
        }
        return IgnoredTarget.INSTANCE;
    }
}
