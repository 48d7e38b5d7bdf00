package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx.lifecycle.ViewModelStore (shrunk name t0_2): view models by key. */
public final class t0_2 {
    public final HashMap<String, Object> a = new HashMap<>();
}
