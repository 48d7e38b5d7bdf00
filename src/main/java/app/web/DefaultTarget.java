/*
 * One fieldless shared instance stands for every blocked navigation; no other can be built.
 */
package app.web;

/** A navigation decision: the navigation is blocked. */
public final class DefaultTarget {
    public static final DefaultTarget INSTANCE = new DefaultTarget();

    private DefaultTarget() {
    }
}
