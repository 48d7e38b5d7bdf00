package app.web;

import java.util.Set;

/** The first-party HTTPS origins. */
public abstract class TrustedOrigins {
    /**
     * These are full origins with scheme. The same hosts appear bare in UrlRouter.allowedHosts.
     */
    public static final Set<String> allowedOrigins =
        s.d_2.S(new String[]{"https://app.vendor.example", "https://vendor.example"});
}
