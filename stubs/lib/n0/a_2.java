package n0;

import java.util.function.Function;

/** Stand-in for androidx.loader's LoaderViewModel (shrunk name n0.a_2): e is its factory, d its loaders. */
public final class a_2 {
    public static final Function<Class<?>, Object> e = modelClass -> new a_2();
    public final m.l_2 d = new m.l_2();
}
