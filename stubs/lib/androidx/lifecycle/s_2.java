package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleOwner (shrunk name s_2). */
public interface s_2 {
}
