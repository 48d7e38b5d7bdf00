package androidx.appcompat.widget;

/** Stand-in for androidx.appcompat's ActionMenuView: z is its item click listener, u its menu builder callback. */
public class ActionMenuView {
    public j.n_2 z;
    public j.x2 u;
}
