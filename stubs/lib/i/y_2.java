package i;

/** Stand-in for androidx.appcompat's MenuPresenter.Callback (shrunk name i.y_2). */
public interface y_2 {
    void a(n_2 menu, boolean allMenusAreClosing);

    boolean k(n_2 subMenu);
}
