package j;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.appcompat's Toolbar menu callbacks (shrunk name j.x2): a is the toolbar,
 * whose menu host helper G keeps the menu providers in b.
 */
public class x2 implements n_2 {
    public final Toolbar a = new Toolbar();

    /** onMenuModeChange: the toolbar keeps no state that follows the menu's mode. */
    public void j(i.n_2 menu) {
    }

    public static final class Toolbar {
        public final MenuHost G = new MenuHost();
    }

    public static final class MenuHost {
        public final Object b = new CopyOnWriteArrayList();
    }
}
