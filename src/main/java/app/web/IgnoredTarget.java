/*
 * The single UrlTarget instance for such URLs; the private constructor allows no other.
 */
package app.web;

/** A URL that is neither opened nor followed. */
public final class IgnoredTarget implements UrlTarget {
    public static final IgnoredTarget INSTANCE = new IgnoredTarget();

    private IgnoredTarget() {
    }
}
