/*
 * One fieldless shared instance; the private constructor keeps it the only one.
 */
package app.web;

/** A navigation decision: a bundled asset loads in the overlay itself. */
public final class AssetTarget {
    public static final AssetTarget INSTANCE = new AssetTarget();

    private AssetTarget() {
    }
}
