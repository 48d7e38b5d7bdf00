package androidx.core.graphics.drawable;

/**
 * Stand-in for androidx.core's IconCompat as createWithResource fills it: a is the type (2 for a
 * resource), b the resource name, e the resource id, j the package.
 */
public class IconCompat {
    public final int a;
    public Object b;
    public int e;
    public String j;

    public IconCompat(int type) {
        this.a = type;
    }
}
