/*
 * Fixed, immutable set of two first-party origins. Each entry is a full origin with its https
 * scheme, not just a host.
 */
package app.web;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The first-party HTTPS origins. */
public abstract class TrustedOrigins {
    public static final Set<String> allowedOrigins =
        SetsKt.setOf(new String[]{"https://app.vendor.example", "https://vendor.example"});
}
