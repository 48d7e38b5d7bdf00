package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleRegistry (shrunk name u_2); c_2 is the current state. */
public final class u_2 {
    public final s_2 owner;
    public n_2 c_2 = n_2.INITIALIZED;

    public u_2(s_2 owner) {
        this.owner = owner;
    }

    /** handleLifecycleEvent. */
    public void d(m_2 event) {
        // No observers are notified, unlike the library.
        c_2 = event.a;
    }

    /** setCurrentState(CREATED). */
    public void g() {
        c_2 = n_2.CREATED;
    }
}
