package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Lifecycle.State (shrunk name n_2), in lifecycle order. */
public enum n_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
