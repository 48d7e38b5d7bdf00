package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t0_2;

import app.web.BackCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

/**
 * Stand-in for androidx.activity.ComponentActivity with the members the app calls: d is the
 * saved-state registry controller, b the context-aware helper, l the new-intent listeners, h adds
 * a configuration listener, k registers for an activity result, e is the view-model store and i
 * the back dispatcher.
 */
public class ComponentActivity extends Activity implements s_2 {
    public final SavedStateRegistryController d = new SavedStateRegistryController();
    public final ContextAwareHelper b = new ContextAwareHelper();
    public final CopyOnWriteArrayList<Consumer<Object>> l = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Consumer<Object>> configurationListeners = new CopyOnWriteArrayList<>();
    private final ArrayList<b.g> launchers = new ArrayList<>();
    private final t0_2 viewModelStore = new t0_2();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public static final class SavedStateRegistryController {
        public final SavedStateRegistry b = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        final Map<String, i_2> providers = new LinkedHashMap<>();

        /** registerSavedStateProvider. */
        public void f(String key, i_2 provider) {
            if (providers.putIfAbsent(key, provider) != null) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /** a: the listeners waiting for the context; b: the context once available. */
    public static final class ContextAwareHelper {
        public final Set a = new CopyOnWriteArraySet();
        public ComponentActivity b;
    }

    public static final class OnBackPressedDispatcher {
        final ArrayList<BackCallback> callbacks = new ArrayList<>();

        /** addCallback. */
        public void a(s_2 owner, BackCallback callback) {
            // The owner is ignored and the callback is live at once; the real dispatcher ties each
            // callback to its owner's lifecycle.
            callbacks.add(callback);
        }
    }

    /** addOnConfigurationChangedListener. */
    public final void h(Consumer<Object> listener) {
        configurationListeners.add(listener);
    }

    /** registerForActivityResult: each launcher gets its own request code. */
    public final b.g k(b.b_2 callback, h0_2 contract) {
        // Request codes run 1, 2, 3 in registration order, and launcher() below maps them back by
        // index; the real activity result registry draws random request codes instead.
        b.g launcher = new b.g(this, callback, contract, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    /** getViewModelStore. */
    public final t0_2 e() {
        return viewModelStore;
    }

    /** getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher i() {
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b.b = this;
        for (Object listener : b.a) {
            ((j_2) listener).a(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        for (Map.Entry<String, i_2> provider : d.b.providers.entrySet()) {
            // Each provider's bundle goes straight into outState under its own key, and onCreate
            // never reads it back; the real registry nests all providers in one bundle and
            // restores them on creation.
            outState.putBundle(provider.getKey(), provider.getValue().a());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Consumer<Object> listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Consumer<Object> listener : l) {
            listener.accept(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.callbacks.isEmpty()) {
            super.onBackPressed();
        } else {
            backDispatcher.callbacks.get(backDispatcher.callbacks.size() - 1).handleOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        b.g launcher = launcher(requestCode);
        if (launcher != null) {
            launcher.b.a(new b.a_2(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        b.g launcher = launcher(requestCode);
        if (launcher != null) {
            launcher.b.a(grantResults.length > 0 && grantResults[0] == 0);
        }
    }

    private b.g launcher(int requestCode) {
        return requestCode >= 1 && requestCode <= launchers.size() ? launchers.get(requestCode - 1) : null;
    }
}
