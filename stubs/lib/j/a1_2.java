package j;

/** Stand-in for a page-change style listener of the support libraries (shrunk name j.a1_2). */
public interface a1_2 {
    void f(int state);

    void p(int state);

    void s(int position, float offset);
}
