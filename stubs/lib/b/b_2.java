package b;

/** Stand-in for androidx.activity.result.ActivityResultCallback (shrunk name b.b_2). */
public interface b_2 {
    void a(Object result);
}
