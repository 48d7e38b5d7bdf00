package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Lifecycle.Event (shrunk name m_2); a is the state each event leads to. */
public enum m_2 {
    ON_CREATE(n_2.CREATED),
    ON_START(n_2.STARTED),
    ON_RESUME(n_2.RESUMED),
    ON_PAUSE(n_2.STARTED),
    ON_STOP(n_2.CREATED),
    ON_DESTROY(n_2.DESTROYED);

    public final n_2 a;

    m_2(n_2 target) {
        this.a = target;
    }
}
