package e1;

/** Stand-in for Kotlin's Function1 as its one implementer uses it (shrunk name e1.l_2). */
public interface l_2 {
    void a(Object value);
}
