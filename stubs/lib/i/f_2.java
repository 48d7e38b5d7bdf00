package i;

import app.webbridge.TypedHolder;

/**
 * Stand-in for androidx.appcompat's CascadingMenuPopup hover-enter runnable (shrunk name i.f_2):
 * hovering an item closes the menus shown after its own.
 */
public final class f_2 implements Runnable {
    public final TypedHolder popup;
    public final g next;
    public final p_2 item;
    public final n_2 menu;

    public f_2(TypedHolder popup, g next, p_2 item, n_2 menu) {
        this.popup = popup;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Only closes; the library also opens an enabled item's submenu.
        if (next != null) {
            next.b.c(false);
        }
    }
}
