package j;

/** Stand-in for androidx.appcompat's ActionMenuView.OnMenuItemClickListener (shrunk name j.n_2). */
public interface n_2 {
}
