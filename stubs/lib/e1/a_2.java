package e1;

/** Stand-in for Kotlin's Function0 (shrunk name e1.a_2). */
public interface a_2 {
    Object a();
}
