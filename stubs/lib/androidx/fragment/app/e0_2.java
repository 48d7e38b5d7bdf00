package androidx.fragment.app;

/** Stand-in for the FragmentManager's menu provider (shrunk name e0_2). */
public class e0_2 {
    public m0_2 a;
}
