package j;

/** Stand-in for androidx.appcompat's ActionMenuPresenter (shrunk name j.k_2): c is its menu, e its callback. */
public class k_2 {
    public i.n_2 c;
    public i.y_2 e;
}
