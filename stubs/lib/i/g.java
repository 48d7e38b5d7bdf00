package i;

/** Stand-in for androidx.appcompat's CascadingMenuPopup.CascadingMenuInfo (shrunk name i.g). */
public class g {
    public n_2 b;
}
