package i;

/** Stand-in for androidx.appcompat's MenuItemImpl (shrunk name i.p_2). */
public class p_2 {
}
