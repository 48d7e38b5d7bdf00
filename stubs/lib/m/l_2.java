package m;

/** Stand-in for androidx.collection's SparseArrayCompat (shrunk name m.l_2): keys a, values b, size c_2. */
public final class l_2 {
    public int[] a = new int[0];
    public Object[] b = new Object[0];
    public int c_2;
}
