package i;

/** Stand-in for androidx.appcompat's MenuBuilder (shrunk name i.n_2). */
public class n_2 {
    public boolean closed;

    /** getRootMenu: a top-level menu is its own root. */
    public n_2 k() {
        return this;
    }

    /** close. */
    public void c(boolean allMenusAreClosing) {
        // No presenter is notified here.
        closed = true;
    }
}
