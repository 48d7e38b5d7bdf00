package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer (shrunk name z_2). */
public interface z_2 {
    void t(Object value);
}
