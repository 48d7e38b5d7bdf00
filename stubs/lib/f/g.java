package f;

/** Stand-in for androidx.webkit.WebMessageCompat (shrunk name f.g): a is 0 for text, 1 for an array buffer. */
public final class g {
    public final int a;
    public final String data;
    public final byte[] arrayBuffer;

    public g(String data) {
        this.a = 0;
        this.data = data;
        this.arrayBuffer = null;
    }

    public g(byte[] arrayBuffer) {
        this.a = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }

    /** getData. */
    public String b() {
        if (a != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. String expected, but got ArrayBuffer");
        }
        return data;
    }
}
