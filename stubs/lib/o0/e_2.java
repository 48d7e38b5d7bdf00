package o0;

/** Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (shrunk name o0.e_2). */
public interface e_2 {
    void m();

    void o(int code, Object extra);
}
