/*
 * Hosts the app's web content in two stacked WebViews inside one FrameLayout: a main view for
 * remote pages and a lazily created overlay view that serves bundled asset pages such as
 * onboarding, settings, notices, offline and lock screens. Launch and new intents go through
 * handleIntent, which chooses either an asset page (loadPage) or a remote URL (openUrl). Both
 * record in shared fields which view should be visible, and updateViewVisibility applies that
 * choice together with lockState. An optional lock, backed by biometrics or the device credential,
 * sets FLAG_SECURE, locks again after a minute in the background, and keeps the lock page up until
 * the prompt succeeds. Framework lifecycle callbacks forward to the dispatch helpers, which keep
 * the fragment manager and lifecycle registry in step for hosted fragments such as the biometric
 * prompt.
 */
package ir.velvatra.app;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.j_2;
import androidx.biometric.a0_2;
import androidx.biometric.e_2;
import androidx.biometric.o_2;
import androidx.biometric.p_2;
import androidx.biometric.q_2;
import androidx.biometric.t_2;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.v_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.u_2;

import d0.e0_2;
import d0.m1_2;
import d0.n1_2;
import d0.o1;
import d0.p1;
import d0.s0_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;

import v0.g;
import app.webbridge.TypedHolder;
import v0.l_2;

import app.web.AssetInterceptClient;
import app.web.BackCallback;
import app.web.BiometricCallback;
import app.web.DownloadRequest;
import app.web.DownloadStartListener;
import app.web.FileChooserClient;
import app.web.InAppUrl;
import app.web.LockPromptAction;
import app.web.LockState;
import app.web.MainCallback;
import app.web.NavigationClient;
import app.web.RootInsetsListener;
import app.web.TrustedOrigins;
import app.web.UrlRouter;
import app.web.UrlTarget;

public final class MainActivity extends ComponentActivity {
    /**
     * Reply channel for the overlay page's shell bridge. postShellState returns without sending
     * anything while this is null.
     */
    public g shellReplyProxy;
    public ValueCallback fileChooserCallback;
    public DownloadRequest pendingDownload;
    /**
     * Holder whose value is read as SharedPreferences under the keys lock_enabled, onboarding_done
     * and reminder_enabled. It is created in onCreate, so handleIntent, postShellState and
     * unlockApp must not run before then.
     */
    public TypedHolder settings;
    /**
     * Shared lock flags. enabled means the user turned the lock on and the device can support it.
     * locked means the lock page must cover the content. authenticating and stoppedAt feed the
     * relock timer in onStart and onStop.
     */
    public LockState lockState;
    public FrameLayout rootLayout;
    public WebView webView;
    public boolean overlayOnly;
    /**
     * Asset path, relative to the www folder, that the overlay should show. updateViewVisibility
     * reloads it after an unlock. It starts as a placeholder that loadPage overwrites.
     */
    public String pendingPage;
    /**
     * Null until ensureOverlayWebView first runs. It is inserted at child index 1, so it draws
     * above the main webView.
     */
    public WebView overlayWebView;
    /**
     * True while the overlay page should be shown in place of the main webView. loadPage sets it
     * and openUrl clears it.
     */
    public boolean showingPage;
    /**
     * Target for openUrl when it is given null. During onboarding, handleIntent also stores a deep
     * link here so it opens after onboarding finishes.
     */
    public String homeUrl;

    public final TypedHolder fragmentController = new TypedHolder(4, new w_2(this));
    public final u_2 lifecycleRegistry = new u_2(this);
    /**
     * created guards the one-time fragment step in dispatchStart. resumed and stopped are kept up
     * to date by the dispatch methods and printed by dump.
     */
    public boolean created;
    public boolean resumed;
    public boolean stopped = true;

    /**
     * Makes lock.html load only once per locked period, and marks that the overlay must be
     * restored on unlock.
     */
    public boolean lockPageShown;
    /**
     * Set when a prompt starts. While it is set, unlockApp does nothing and onStop leaves
     * unlockPromptShown alone, so the prompt's own pause and stop do not start a second prompt.
     */
    public boolean authInProgress;
    /**
     * Limits onResume to one unlock prompt per foreground period. onStop clears it unless a prompt
     * is running.
     */
    public boolean unlockPromptShown;
    /**
     * False once checkWebViewVersion rejects the installed WebView. After that, intents are
     * ignored and the too-old page stays up.
     */
    public boolean webViewSupported = true;

    public final b.g fileChooserLauncher;
    public final b.g saveFileLauncher;

    /**
     * Sets the default field values. With the default homeUrl, a cold start that has no deep link
     * still has something to open, because openUrl(null) keeps this value.
     */
    public MainActivity() {
        this.d.b.f("android:support:lifecycle", new androidx.activity.i_2(this, 1));
        this.h(new v_2(this, 0));
        this.l.add(new v_2(this, 1));
        final j_2 contextListener = new j_2(this, 1);
        final ComponentActivity availableContext = this.b.b;
        // If a context is already attached, the listener runs now; it is also added to the list
        // for any later notification.
        if (availableContext != null) {
            contextListener.a(availableContext);
        }
        this.b.a.add(contextListener);
        this.pendingPage = "-";
        this.homeUrl = "https://app.vendor.example/";
        this.fileChooserLauncher =
            this.k(
                new MainCallback(this, 1),
                    new h0_2(3));
        // The third registration below keeps no reference, so its result is handled only through
        // its MainCallback.
        this.saveFileLauncher =
            this.k(
                new MainCallback(this, 2),
                    new h0_2(3));
        this.k(
            new MainCallback(this, 3),
                new h0_2(2));
    }

    /**
     * Only ACTION_VIEW intents are considered. UrlRouter.resolve classifies the data string, and
     * only an InAppUrl result yields a URL; any other target, or a null intent, gives null. A VIEW
     * intent whose link resolves to something other than InAppUrl therefore returns null and is
     * treated like a plain launch.
     */
    public static String getDeepLinkUrl(
        final Intent intent
    ) {
        if (Objects.equals(intent != null ? intent.getAction() : null, Intent.ACTION_VIEW)) {
            final UrlTarget target
            = UrlRouter.resolve(intent.getDataString());
            final InAppUrl inAppUrl;
            if (target instanceof InAppUrl) inAppUrl = (InAppUrl) target;
            else inAppUrl = null;
            if (inAppUrl != null)
                return inAppUrl.url;
        }
        return null;
    }

    /**
     * CATEGORY_BROWSABLE limits the match to activities that accept links from a browser. If no
     * app can handle the link, the overlay shows notice.html#no-app instead of crashing.
     */
    public static final void openExternal(final MainActivity activity, final String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE));
        } catch (ActivityNotFoundException e) {
            activity.showNotice("no-app");
        }
    }

    /**
     * Walks every fragment, recursing into a child's own manager when that child has a host, and
     * returns true if any fragment at or above STARTED was acted on. dispatchStop calls this
     * repeatedly until a pass returns false, so fragments reached during a pass are also handled.
     */
    public static boolean stopFragments(final m0_2 fm) {
        final Iterator iterator = fm.c_2.g().iterator();
        boolean didSomething = false;
        while (iterator.hasNext()) {
            final androidx.fragment.app.u_2 childFragment = (androidx.fragment.app.u_2) iterator.next();
            if (childFragment == null) {
                continue;
            }
            final w_2 host = childFragment.u;
            if ((host == null ? null : host.q) != null) {
                didSomething |= stopFragments(childFragment.i());
            }
            if (childFragment.N.c_2.compareTo(n_2.STARTED) >= 0) {
                childFragment.N.g();
                didSomething = true;
            }
        }
        return didSomething;
    }

    // Bits of mask clear the note arguments that were not given.
    public static void postShellState(final MainActivity activity, String lockNote, String reminderNote, final int mask) {
        // For example, postShellState(a, "x", "y", 2) clears only reminderNote. If the lock is on
        // and the reminder preference is unset, it sends
        // {"lock":true,"reminder":false,"reminderAvailable":false,"lockNote":"x"}.
        try {
            if ((mask & 1) != 0) {
                lockNote = null;
            }
            if ((mask & 2) != 0) {
                reminderNote = null;
            }
            final g replyProxy = activity.shellReplyProxy;
            if (replyProxy == null) {
                return;
            }
            final JSONObject state = new JSONObject()
                    .put("lock", activity.lockState.enabled)
                    .put("reminder", ((SharedPreferences) activity.settings.value).getBoolean("reminder_enabled", false))
                    .put("reminderAvailable", false);
            if (lockNote != null) {
                state.put("lockNote", lockNote);
            }
            if (reminderNote != null) {
                state.put("reminderNote", reminderNote);
            }
            final String message = state.toString();
            // The feature check throws inside the try. That exception and any JSONException reach
            // the caller unchanged through sneakyThrow, even though JSONException is checked.
            if (!l_2.c.b()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            replyProxy.a.postMessage(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The order of the checks matters. The settings shortcut action always wins. The analyses
     * action counts only after onboarding. Before onboarding, any deep link is kept in homeUrl and
     * onboarding.html is shown. After onboarding, a warm intent with no deep link changes nothing,
     * while a cold start with none opens homeUrl.
     */
    public final void handleIntent(
        final Intent intent,
        final boolean coldStart
    ) {
        if (Objects.equals(intent != null ? intent.getAction() : null, "ir.velvatra.app.action.SETTINGS")) {
            this.loadPage("settings.html", true);
            return;
        }
        if (Objects.equals(intent != null ? intent.getAction() : null, "ir.velvatra.app.action.OPEN_ANALYSES")
                && ((SharedPreferences) this.settings.value).getBoolean("onboarding_done", false)) {
            this.openUrl("https://app.vendor.example/analyses");
            return;
        }
        if (!((SharedPreferences) this.settings.value).getBoolean("onboarding_done", false)) {
            final String deepLinkUrl = getDeepLinkUrl(intent);
            if (deepLinkUrl != null) {
                this.homeUrl = deepLinkUrl;
            }
            this.loadPage("onboarding.html", false);
            return;
        }
        final String deepLinkUrl = getDeepLinkUrl(intent);
        // For example, onNewIntent with a plain MAIN intent gives deepLinkUrl null and coldStart
        // false, so the current page stays. The same intent in onCreate opens homeUrl.
        if (deepLinkUrl == null && !coldStart) {
            return;
        }
        this.openUrl(deepLinkUrl);
    }

    /**
     * Builds the overlay only once and reuses it afterwards. It reads rootLayout, so it must run
     * after onCreate has created the layout.
     */
    public final WebView ensureOverlayWebView() {
        final WebView existing = this.overlayWebView;
        if (existing != null) return existing;
        final WebView wv = new WebView(this);
        final ArrayList pairs = new ArrayList<>();
        // Requests under /assets/ on the asset origin are answered from bundled files through
        // AssetInterceptClient. File and content access stay off, so pages are reached only
        // through that path handler.
        pairs.add(new c0.b_2("/assets/", new u0.a_2(this)));
        final ArrayList pathHandlers = new ArrayList<>();
        for (int index = 0; index < pairs.size(); index++) {
            final c0.b_2 pair = (c0.b_2) pairs.get(index);
            pathHandlers.add(new u0.b_2((String) pair.a, (u0.a_2) pair.b));
        }
        final TypedHolder assetLoader = new TypedHolder(23, pathHandlers);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        wv.setWebViewClient(new AssetInterceptClient(assetLoader, this));
        // The shell bridge is exposed only to the asset origin, and only when the WebView supports
        // message listeners; otherwise overlay pages have no bridge.
        if (n1.b_2.r("WEB_MESSAGE_LISTENER")) {
            u0.c.a(wv, "DaraShell", Collections.singleton("https://appassets.androidplatform.net"), new MainCallback(this, 5));
        }
        // Index 1 places the overlay above the main webView, which onCreate added first into the
        // empty layout.
        this.rootLayout.addView(wv, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return this.overlayWebView = wv;
    }

    public final void showNotice(final String which) {
        this.loadPage("notice.html#".concat(which), true);
    }

    /**
     * If neither biometrics nor a secure keyguard is available any more, the lock is turned off
     * and saved instead of showing a prompt that cannot succeed. The window flags and views are
     * then refreshed to match.
     */
    public final void unlockApp() {
        if (this.authInProgress) {
            return;
        }
        if (!this.isLockAvailable()) {
            final LockState lockState = this.lockState;
            lockState.enabled = false;
            lockState.locked = false;
            this.settings.setLockEnabled(false);
            this.applyScreenSecurity();
            this.updateViewVisibility();
            return;
        }
        this.showBiometricPrompt(new LockPromptAction(this, 6), new LockPromptAction(this, 7));
    }

    public final void loadPage(
        final String relativePath,
        final boolean overlay
    ) {
        // The overlay is created even when the page cannot load yet, so updateViewVisibility has a
        // view to show.
        final WebView overlayView = this.ensureOverlayWebView();
        this.overlayOnly = overlay;
        this.showingPage = true;
        this.pendingPage = relativePath;
        // While locked, the URL is not loaded. Because showingPage and pendingPage are already
        // set, updateViewVisibility loads the page on unlock. For example, showNotice("no-app")
        // while locked shows the notice only after unlocking.
        if (!this.lockState.locked)
            overlayView.loadUrl("https://appassets.androidplatform.net/assets/www/" + relativePath);
        this.updateViewVisibility();
    }

    @Override
    public final void dump(
        final String prefix,
        final FileDescriptor fd,
        final PrintWriter writer,
        final String[] args
    ) {
        super.dump(prefix, fd, writer, args);
        // Arguments that the platform dumps itself skip the local state.
        if (args != null && args.length != 0) {
            switch (args[0]) {
                case "--translation":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        return;
                    }
                    break;
                case "--dump-dumpable":
                case "--list-dumpables":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return;
                    }
                    break;
                case "--contentcapture":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return;
                    }
                    break;
                case "--autofill":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        // Prints a header such as "Local FragmentActivity 1a2b3c State:", then an indented line
        // with mCreated, mResumed and mStopped, and then the fragment manager's own dump.
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        final String innerPrefix = prefix + "  ";
        writer.print(innerPrefix);
        writer.print("mCreated=");
        writer.print(this.created);
        writer.print(" mResumed=");
        writer.print(this.resumed);
        writer.print(" mStopped=");
        writer.print(this.stopped);
        if (getApplication() != null) {
            final t0_2 store = e();
            final m.l_2 loaders = ((n0.a_2) new e_2(store, n0.a_2.e).h(n0.a_2.class)).d;
            if (loaders.c_2 > 0) {
                writer.print(innerPrefix);
                writer.println("Loaders:");
                if (loaders.c_2 > 0) {
                    if (loaders.b[0] != null) {
                        throw new ClassCastException();
                    }
                    writer.print(innerPrefix);
                    writer.print("  #");
                    writer.print(loaders.a[0]);
                    writer.print(": ");
                    throw null;
                }
            }
        }
        ((w_2) this.fragmentController.value).p.v(prefix, fd, writer, args);
    }

    /**
     * Must run after every change to lockState.enabled, as onCreate and unlockApp do, or the
     * secure flag and recents setting fall out of step with the lock.
     */
    public final void applyScreenSecurity() {
        if (this.lockState.enabled) {
            // While the lock is enabled, screenshots and non-secure displays get no content. From
            // API 33 the recents thumbnail is also withheld.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.setRecentsScreenshotEnabled(!this.lockState.enabled);
        }
    }

    public final void showBiometricPrompt(
        final Function0 onSuccess, final Function0 onError
    ) {
        // Both flags are set before any check, so an onStop caused by the prompt itself does not
        // record stoppedAt or reset unlockPromptShown.
        this.authInProgress = true;
        this.lockState.authenticating = true;
        final int sdk = Build.VERSION.SDK_INT;
        final Executor executor;
        // Callbacks always reach the main thread. From API 28 the context's main executor is used;
        // below that, a Handler on the main looper is wrapped.
        if (sdk >= Build.VERSION_CODES.P) {
            executor = d0.i_2.c(this);
        } else {
            executor = new o_2(new Handler(this.getMainLooper()), 2);
        }
        final BiometricCallback callback
        = new BiometricCallback(this, onSuccess, onError);
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        final m0_2 supportFragmentManager = ((w_2) this.fragmentController.value).p;
        final a0_2 viewModel
        = (a0_2) new e_2(this).h(a0_2.class);
        viewModel.d = executor;
        viewModel.e = callback;
        final String title
        = this.getString(R.string.lock_prompt_title);
        final String subtitle
        = this.getString(R.string.lock_prompt_subtitle);
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException(
                "Title must be set and non-empty.");
        }
        // The same mask is checked in isLockAvailable.
        if (!s.d_2.D(Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL)) {
            throw new IllegalArgumentException(
                "Authenticator combination is unsupported on API " + sdk + ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL");
        }
        final boolean credentialAllowed = s.d_2.B(Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL);
        // The negative-button text is null here, so the first check passes only when device
        // credential is allowed; with the mask above, the credential screen takes the place of a
        // cancel button.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException(
                "Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException(
                "Negative text must not be set if device credential authentication is allowed.");
        }
        final androidx.biometric.w_2 info
        = new androidx.biometric.w_2(title, subtitle);
        if (supportFragmentManager == null) {
            Log.e("BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        // Starting a fragment transaction after the state has been saved is not allowed, so the
        // prompt is skipped and only a log line is written.
        if (supportFragmentManager.O()) {
            Log.e("BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // Looking the fragment up by its tag first lets repeated prompts reuse one fragment
        // instead of adding another.
        q_2 biometricFragment
        = (q_2) supportFragmentManager.C("androidx.biometric.BiometricFragment");
        if (biometricFragment == null) {
            biometricFragment = new q_2();
            final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.f(0, biometricFragment, "androidx.biometric.BiometricFragment");
            transaction.e(true, true);
            supportFragmentManager.z(true);
            supportFragmentManager.D();
        }
        final MainActivity activity = biometricFragment.h();
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        final a0_2 fragmentViewModel = biometricFragment.V;
        fragmentViewModel.f = info;
        fragmentViewModel.g = null;
        if (biometricFragment.K()) {
            biometricFragment.V.k_3 = biometricFragment.m(R.string.confirm_device_credential_password);
        }
        else {
            biometricFragment.V.k_3 = null;
        }
        if (biometricFragment.K() && new e_2(new t_2(activity)).e(Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            biometricFragment.V.n = true;
            biometricFragment.M();
            return;
        }
        if (biometricFragment.V.p) {
            biometricFragment.U.postDelayed(new p_2(biometricFragment), 600L);
            return;
        }
        biometricFragment.R();
    }

    /**
     * Reads the current WebView package by the best method the API level offers, parses the major
     * version and requires at least 111. For example, versionName " 119.0.6045.163 " trims to
     * "119", which passes. "95.1" gives 95, which fails. A name like "dev" or an empty name yields
     * no number and also fails.
     */
    public final boolean checkWebViewVersion() {
        Integer major = null;
        PackageInfo pkg;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pkg = WebView.getCurrentWebViewPackage();
        } else {
            pkg = null;
            try {
                pkg = u0.c.b();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            }
        }
        // Fall back to asking the update service for the package name.
        if (pkg == null) {
            try {
                final String packageName = (String) Class.forName("android.webkit.WebViewUpdateService")
                        .getMethod("getCurrentWebViewPackageName").invoke(null);
                if (packageName == null) {
                    pkg = null;
                } else {
                    final PackageManager packageManager = this.getPackageManager();
                    pkg = packageManager.getPackageInfo(packageName, 0);
                }
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                    | NoSuchMethodException | PackageManager.NameNotFoundException e) {
                pkg = null;
            }
        }
        final String name = (pkg == null) ? null : pkg.versionName;
        if (name != null) {
            String majorText = StringsKt.trim(name).toString();
            final int dot = majorText.indexOf('.', 0);
            if (dot != -1) {
                majorText = majorText.substring(0, dot);
            }
            if (majorText.length() > 0) {
                for (int index = 0; index < majorText.length(); index++) {
                    if (!Character.isDigit(majorText.charAt(index))) {
                        majorText = null;
                        break;
                    }
                }
            } else {
                majorText = null;
            }
            if (majorText != null) {
                major = StringsKt.toIntOrNull(majorText, 10);
            }
        }
        if (major != null && major.intValue() >= 111) {
            return true;
        }
        // The too-old page is loaded as a full page, so the main webView stays hidden.
        this.loadPage("webview-too-old.html", false);
        return false;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // State is marked not saved before super, so fragment work that the result triggers is not
        // refused as happening after onSaveInstanceState.
        this.fragmentController.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.S) {
            new a0.d_2(this).b();
        } else {
            new a0.e_2(this).b();
        }
        // The lifecycle and fragments must be created before settings, the views or the biometric
        // check are used.
        dispatchCreate(savedInstanceState);
        this.settings = new TypedHolder(this);
        // The lock counts as enabled only when it is both requested and possible. A locked state
        // equal to enabled means every launch with the lock on starts locked.
        final boolean lockEnabled = ((SharedPreferences) this.settings.value).getBoolean("lock_enabled", false) && this.isLockAvailable();
        final LockState state = new LockState();
        state.enabled = lockEnabled;
        state.locked = lockEnabled;
        this.lockState = state;
        // A stored request that the device can no longer honour is cleared, so it is not
        // re-checked on every launch.
        if (((SharedPreferences) this.settings.value).getBoolean("lock_enabled", false)) {
            if (!this.lockState.enabled) {
                this.settings.setLockEnabled(false);
            }
        }
        final Window window = this.getWindow();
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            s0_2.d(window);
        }
        else if (sdk >= Build.VERSION_CODES.R) {
            s0_2.c(window);
        }
        else {
            // Before API 30 the flags are combined with the existing ones, so other system UI bits
            // are kept.
            final View decorView = window.getDecorView();
            // Content is laid out behind the system bars on older releases.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        this.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            new p1(window).z();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            new o1(window).z();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            new n1_2(window).z();
        else
            new m1_2(window).z();
        final FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        this.rootLayout = layout;
        e0_2.h(layout, new RootInsetsListener());
        // The main webView gets JavaScript and DOM storage but no file or content access. Mixed
        // content, multiple windows and third-party cookies are refused, and a marker is appended
        // to the user agent.
        this.webView = new WebView(this);
        final WebView wv = this.webView;
        final WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " DaraAndroid/1.0.0");
        CookieManager.getInstance().setAcceptThirdPartyCookies(wv, false);
        WebView.setWebContentsDebuggingEnabled(false);
        // The native bridge is offered only to TrustedOrigins. The share script uses the same
        // origin list, so it runs only on pages that can reach the bridge.
        if (n1.b_2.r("WEB_MESSAGE_LISTENER")) {
            final Set<String> set = TrustedOrigins.allowedOrigins;
            u0.c.a(wv, "DaraNative", set, new MainCallback(this, 4));
            if (n1.b_2.r("DOCUMENT_START_SCRIPT")) {
                if (!l_2.d.b()) {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                final v0.n_2 webViewProvider = u0.c.c(wv);
                final String[] origins
                = set.toArray(new String[0]);
                // Provides navigator.share through the native bridge when the page lacks it.
                final ScriptHandlerBoundaryInterface scriptHandler = BoundaryInterfaceReflectionUtil.castToSuppLibClass(ScriptHandlerBoundaryInterface.class,
                        webViewProvider.a.addDocumentStartJavaScript("(function () {\n  if (!window.DaraNative || typeof navigator.share === \"function\") return;\n  var share = function (data) {\n    try {\n      var url = new URL(String((data && data.url) || location.href), location.href).href;\n      var title = String((data && data.title) || \"\");\n      window.DaraNative.postMessage(JSON.stringify({ type: \"share\", title: title, url: url }));\n      return Promise.resolve();\n    } catch (e) {\n      return Promise.reject(e);\n    }\n  };\n  try { Object.defineProperty(navigator, \"share\", { value: share, configurable: true }); } catch (e) {}\n})();",
                        origins));
            }
        }
        wv.setWebViewClient(new NavigationClient(this));
        wv.setWebChromeClient(new FileChooserClient(this));
        wv.setDownloadListener(new DownloadStartListener(this));
        // The layout is empty at this point, so the main view lands at index 0, under the overlay.
        this.rootLayout.addView(wv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(this.rootLayout);
        this.applyScreenSecurity();
        // Builds a launcher shortcut whose intent carries the settings action that handleIntent
        // sends to settings.html.
        final s.a_2 shortcutBuilder = new s.a_2();
        shortcutBuilder.a = this;
        shortcutBuilder.c = this.getString(R.string.shortcut_settings);
        final Resources resources = this.getResources();
        final String packageName = this.getPackageName();
        Objects.requireNonNull(packageName);
        final IconCompat icon = new IconCompat(2);
        icon.e = R.mipmap.ic_launcher;
        if (resources != null) {
            try {
                // A resource name that cannot be resolved is an error here. Failures while pushing
                // the shortcut are swallowed below, so a shortcut problem never stops startup.
                icon.b = resources.getResourceName(R.mipmap.ic_launcher);
            } catch (Resources.NotFoundException e) {
                throw new IllegalArgumentException("Icon resource cannot be found");
            }
        } else {
            icon.b = packageName;
        }
        icon.j = packageName;
        shortcutBuilder.d = icon;
        shortcutBuilder.b = new Intent[] { new Intent(this, MainActivity.class).setAction("ir.velvatra.app.action.SETTINGS") };
        if (TextUtils.isEmpty(shortcutBuilder.c)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        final Intent[] intents = shortcutBuilder.b;
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        try {
            s.d_2.M(this, shortcutBuilder);
        } catch (Throwable e) {
        }
        // Back presses go through BackCallback on the activity's dispatcher, tied to this
        // activity's lifecycle.
        this.i().a(this, new BackCallback(this));
        // Intents are handled only after the version check. If the WebView is too old, the too-old
        // page stays and any deep link is ignored.
        this.webViewSupported = this.checkWebViewVersion();
        if (this.webViewSupported) {
            this.handleIntent(this.getIntent(), true);
        }
        this.updateViewVisibility();
    }

    @Override
    public final View onCreateView(
        final View parent, final String name, final Context context,
            final AttributeSet attrs
    ) {
        // The fragment manager gets the first chance to create the view; the framework handles
        // anything it returns null for.
        final View v
        = ((w_2) this.fragmentController.value).p.f.onCreateView(parent, name, context, attrs);
        return v == null ? super.onCreateView(parent, name, context, attrs) : v;
    }

    @Override
    public final void onDestroy() {
        // The WebViews are destroyed before the lifecycle and fragments are torn down. The overlay
        // may never have been created.
        if (this.overlayWebView != null) {
            this.overlayWebView.destroy();
        }
        this.webView.destroy();
        this.dispatchDestroy();
    }

    @Override
    public final boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Context-menu selections that the activity itself does not handle are offered to
        // fragments.
        if (featureId == Window.FEATURE_CONTEXT_MENU) {
            return ((w_2) this.fragmentController.value).p.j();
        }
        return false;
    }

    @Override
    public final void onNewIntent(
        final Intent intent
    ) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. coldStart is false, so an
        // intent with no deep link keeps the current page.
        this.setIntent(intent);
        if (this.webViewSupported) {
            this.handleIntent(intent, false);
        }
        this.updateViewVisibility();
    }

    @Override
    public final void onPause() {
        // Flushing saves the cookies of the current session to disk before the app can be killed
        // in the background.
        CookieManager.getInstance().flush();
        this.dispatchPause();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        this.lifecycleRegistry.d(m_2.ON_RESUME);
        final m0_2 fm = ((w_2) this.fragmentController.value).p;
        fm.H = false;
        fm.I = false;
        fm.O.i = false;
        fm.u(7);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
        final String[] permissions, final int[] grantResults
    ) {
        this.fragmentController.noteStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        this.dispatchResume();
        final LockState lockState = this.lockState;
        // Prompts once per foreground period. A prompt that pauses and resumes the activity does
        // not start another prompt, because unlockPromptShown stays set until an onStop when no
        // prompt is running.
        if (lockState.locked && !this.unlockPromptShown) {
            this.unlockPromptShown = true;
            this.unlockApp();
        }
    }

    @Override
    public final void onStart() {
        this.dispatchStart();
        final LockState lockState = this.lockState;
        // stoppedAt is read and cleared, so each background period is counted once. For example, a
        // stop at 100000 ms and a start at 175000 ms gives 75000 ≥ 60000, so the app locks; a
        // start at 150000 ms gives 50000 and it stays unlocked.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Long stoppedAt = lockState.stoppedAt;
        lockState.stoppedAt = null;
        // Lock again after a minute in the background.
        if (lockState.enabled && stoppedAt != null && (elapsedRealtime - stoppedAt) >= 60000L) {
            lockState.locked = true;
        }
        this.updateViewVisibility();
    }

    @Override
    public final void onStateNotSaved() {
        this.fragmentController.noteStateNotSaved();
    }

    @Override
    public final void onStop() {
        final LockState lockState = this.lockState;
        final long now = SystemClock.elapsedRealtime();
        // While the prompt is authenticating, the stop time is not recorded, so leaving for the
        // prompt never counts toward relocking.
        if (!lockState.authenticating) {
            lockState.stoppedAt = now;
        }
        if (!this.authInProgress) {
            this.unlockPromptShown = false;
        }
        this.dispatchStop();
    }

    public final boolean isLockAvailable() {
        final int biometricStatus
        = new e_2(new t_2(this)).e(Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL);
        final KeyguardManager kgm
        = this.getSystemService(KeyguardManager.class);
        final boolean deviceSecure
        = kgm != null && kgm.isDeviceSecure();
        // Either enrolled biometrics or a secure keyguard is enough, matching the prompt's
        // credential fallback.
        return biometricStatus == BiometricManager.BIOMETRIC_SUCCESS || deviceSecure;
    }

    /**
     * super.onCreate runs first, then the ON_CREATE event is recorded, then fragments are moved
     * on. Hosted fragments therefore see the activity already created.
     */
    public final void dispatchCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.d(m_2.ON_CREATE);
        final m0_2 fm = ((w_2) this.fragmentController.value).p;
        fm.H = false;
        fm.I = false;
        fm.O.i = false;
        fm.u(1);
    }

    /**
     * Fragments are torn down after super.onDestroy and before the ON_DESTROY event is recorded.
     */
    public final void dispatchDestroy() {
        super.onDestroy();
        ((w_2) this.fragmentController.value).p.l();
        this.lifecycleRegistry.d(m_2.ON_DESTROY);
    }

    /**
     * resumed is cleared before the fragments and the lifecycle registry are moved back.
     */
    public final void dispatchPause() {
        super.onPause();
        this.resumed = false;
        ((w_2) this.fragmentController.value).p.u(5);
        this.lifecycleRegistry.d(m_2.ON_PAUSE);
    }

    public final void dispatchResume() {
        final TypedHolder controller = this.fragmentController;
        controller.noteStateNotSaved();
        super.onResume();
        this.resumed = true;
        ((w_2) controller.value).p.z(true);
    }

    /**
     * The first start also performs a one-time step that created guards. Every start then records
     * ON_START and moves the fragments on.
     */
    public final void dispatchStart() {
        final TypedHolder controller = this.fragmentController;
        controller.noteStateNotSaved();
        final w_2 host = (w_2) controller.value;
        super.onStart();
        this.stopped = false;
        if (!this.created) {
            this.created = true;
            final m0_2 fm = host.p;
            fm.H = false;
            fm.I = false;
            fm.O.i = false;
            fm.u(4);
        }
        host.p.z(true);
        this.lifecycleRegistry.d(m_2.ON_START);
        final m0_2 fm = host.p;
        fm.H = false;
        fm.I = false;
        fm.O.i = false;
        fm.u(5);
    }

    /**
     * stopFragments is repeated until a pass changes nothing, and only then are the manager flags
     * set and ON_STOP recorded.
     */
    public final void dispatchStop() {
        super.onStop();
        this.stopped = true;
        while (stopFragments(((w_2) this.fragmentController.value).p)) {
        }
        final m0_2 fm = ((w_2) this.fragmentController.value).p;
        fm.I = true;
        fm.O.i = true;
        fm.u(4);
        this.lifecycleRegistry.d(m_2.ON_STOP);
    }

    public final void openUrl(
        final String url
    ) {
        // homeUrl is updated before the connectivity check, so the requested target is kept even
        // when the offline page is shown instead.
        this.homeUrl = (url != null) ? url : this.homeUrl;
        final ConnectivityManager cm = this.getSystemService(ConnectivityManager.class);
        final boolean isOnline;
        // Without a ConnectivityManager the device is assumed online, so the load is tried anyway.
        if (cm == null) {
            isOnline = true;
        } else {
            final NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // With no active network the capabilities are null, which counts as offline.
            isOnline = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        if (!isOnline) {
            this.loadPage("offline.html", false);
            return;
        }
        // Clearing showingPage hands the screen back to the main webView once updateViewVisibility
        // runs.
        this.showingPage = false;
        this.webView.loadUrl(this.homeUrl);
        this.updateViewVisibility();
    }

    /**
     * Reads lockState, so it must not run before onCreate sets it. Locking loads lock.html into
     * the overlay once. Unlocking restores pendingPage if a page was showing, or otherwise blanks
     * the overlay so the lock page cannot flash later.
     */
    public final void updateViewVisibility() {
        final LockState lockState = this.lockState;
        final boolean locked = lockState.locked;
        if (locked && !this.lockPageShown) {
            this.lockPageShown = true;
            this.ensureOverlayWebView()
                    .loadUrl("https://appassets.androidplatform.net/assets/www/lock.html");
        }
        else if (!locked && this.lockPageShown) {
            this.lockPageShown = false;
            if (this.showingPage) {
                if (this.overlayWebView != null) {
                    this.overlayWebView.loadUrl("https://appassets.androidplatform.net/assets/www/" + this.pendingPage);
                }
            }
            else {
                if (this.overlayWebView != null) {
                    this.overlayWebView.loadUrl("about:blank");
                }
            }
        }
        // Hidden views keep their loaded content.
        this.webView.setVisibility(!locked && !this.showingPage ? View.VISIBLE : View.INVISIBLE);
        if (this.overlayWebView != null) {
            this.overlayWebView.setVisibility(!locked && !this.showingPage ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(final String name, final Context context,
        final AttributeSet attrs
    ) {
        // Same lookup as the four-argument overload, with no parent view.
        final View v
        = ((w_2) this.fragmentController.value).p.f.onCreateView(null, name, context, attrs);
        return v == null ? super.onCreateView(name, context, attrs) : v;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
