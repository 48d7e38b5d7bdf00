package androidx.biometric;

import android.content.ClipDescription;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.t0_2;

import java.util.function.Function;

/**
 * Stand-in for three classes the shrinker merged (shrunk name e_2): InputContentInfoCompat's
 * base holder (a, b, c_2), BiometricManager, which hands on to the framework's, and
 * ViewModelProvider, which keeps one view model per class in the store.
 */
public final class e_2 {
    public Uri a;
    public ClipDescription b;
    public Uri c_2;
    public t_2 injector;
    public t0_2 store;
    public Function<Class<?>, Object> factory;

    public e_2() {
    }

    public e_2(t_2 injector) {
        this.injector = injector;
    }

    public e_2(t0_2 store, Function<Class<?>, Object> factory) {
        this.store = store;
        this.factory = factory;
    }

    public e_2(ComponentActivity owner) {
        this(owner.e(), null);
    }

    /** canAuthenticate: 0 when one of the authenticators can be used. */
    public int e(int authenticators) {
        BiometricManager manager = injector.a.getSystemService(BiometricManager.class);
        if (manager == null) {
            return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
        }
        return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
    }

    /** get: the stored view model of the class, created on first use. */
    public Object h(Class modelClass) {
        // A local or anonymous class has no canonical name, so every such class shares one key
        // here, whereas the library's get throws IllegalArgumentException for it.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        Object model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            try {
                model = factory != null ? factory.apply(modelClass) : modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.a.put(key, model);
        }
        return model;
    }
}
