/*
 * Bundles a tag-plus-payload object that implements many unrelated callback interfaces: each
 * constructor picks a kind number and stores the matching payload in value. Each interface method
 * casts value to the one type it needs and delegates to it, so callers may only invoke methods
 * whose cast fits what the holder was built with; a mismatched call throws. The largest path is
 * onPostMessage, which unwraps a WebView message, takes its string or buffer payload and
 * dispatches on the MainCallback held in value. Callback id 4 validates share and
 * analysis-completed requests from listed origins, and any other id runs shell commands such as
 * lock and onboarding changes on MainActivity. Other methods forward menu events, wrap
 * ContentInfo, log profile installer results and pass WebView provider calls through.
 */
package app.webbridge;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.biometric.w_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.z_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import d0.f_2;

import i.f0_2;
import i.p_2;
import i.y_2;

import ir.velvatra.app.MainActivity;
import ir.velvatra.app.R;

import app.web.InAppUrl;
import app.web.LockPromptAction;
import app.web.LockState;
import app.web.MainCallback;
import app.web.ShareContent;
import app.web.TrustedOrigins;
import app.web.UrlRouter;
import app.web.UrlTarget;
import app.web.AnalysisCompleted;

import j.a1_2;
import j.h2;
import j.x2;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface.WebMessagePayloadType;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;

/**
 * Only toString reads kind; every other method relies on value already holding the type it casts
 * to, so the constructor chosen fixes which methods are usable.
 */
public class TypedHolder implements WebMessageListenerBoundaryInterface, q_2, z_2, d0.c, d0.e_2, h2, y_2, i.l_2, a1_2, o0.e_2, v0.o_2 {
    /**
     * Public and mutable: onPostMessage fills it after construction for port holders, and
     * MainActivity code reads it directly as SharedPreferences through main.settings.
     */
    public Object value;
    /**
     * Numeric tag set once by each constructor; toString uses it to choose the ContentInfo format
     * for kind 8.
     */
    public final int kind;

    /**
     * Leaves value null; the caller must assign it before any method that casts it, as
     * onPostMessage does for kind 24 port holders.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
    }

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 26 keeps the app's private SharedPreferences, which setLockEnabled and the
     * onPostMessage handlers cast value back to.
     */
    public TypedHolder(MainActivity activity) {
        kind = 26;
        value = activity.getApplicationContext().getSharedPreferences("dara_settings", Context.MODE_PRIVATE);

    }

    /**
     * Access-ordered map (third argument true), so iteration runs from least to most recently
     * accessed entry; capacity 0 with the default 0.75 load factor.
     */
    public TypedHolder() {
        kind = 20;
        value = new LinkedHashMap(0, 0.75f, true);

    }

    /**
     * Kind 19 keeps a j0.g built from the given text view.
     */
    public TypedHolder(TextView textView) {
        kind = 19;
        value = new j0.g(textView);

    }

    /**
     * Kind 18 stores a w_2 whose field a is the edit text and field b the j0.i_2 watcher, which is
     * also registered on the edit text before the shared factory is installed.
     */
    public TypedHolder(EditText editText) {
        kind = 18;
        w_2 holder = new w_2(0);
        holder.a = editText;
        j0.i_2 watcher = new j0.i_2(editText);
        holder.b = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked locking: the outer test skips the lock once the shared factory exists,
        // and the inner test stops two racing threads from each creating one.
        if (j0.a_2.b == null) {
            synchronized (j0.a_2.a) {
                if (j0.a_2.b == null) {
                    j0.a_2 factory = new j0.a_2();

                    try {
                        // Looks the class up without running its static initializers (second
                        // argument false); any failure is swallowed, so field c stays unset while
                        // the factory is still published below.
                        j0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, j0.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }

                    // Published last, so the outer null check only skips this block once the class
                    // lookup has been attempted.
                    j0.a_2.b = factory;
                }
            }
        }

        // Every edit text built this way gets the same shared factory instance from j0.a_2.b.
        editText.setEditableFactory(j0.a_2.b);
        this.value = holder;
    }

    /**
     * Kind 11: on API 25 (N_MR1) and above the three values go into an f0.g; below that they are
     * kept in fields a, b and c_2 of an androidx.biometric.e_2.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        kind = 11;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            value = new f0.g(uri, clipDescription, linkUri);
        } else {
            androidx.biometric.e_2 compat = new androidx.biometric.e_2();
            compat.a = uri;
            compat.b = clipDescription;
            compat.c_2 = linkUri;
            value = compat;
        }
    }

    /**
     * Kind 8; a null argument is rejected here, so c, n, l, r and toString can cast value to
     * ContentInfo without a null check.
     */
    public TypedHolder(ContentInfo contentInfo) {
        kind = 8;
        if (contentInfo == null) {
            throw new NullPointerException();
        }
        value = contentInfo;
    }

    /**
     * Kind 7; build, u, q and setExtras cast value to ContentInfo.Builder, so a0.b_2.g must hand
     * back such a builder.
     */
    public TypedHolder(ClipData clipData, int source) {
        kind = 7;
        value = a0.b_2.g(clipData, source);
    }

    /**
     * Cancels only the work that d posted with this menu as its token, leaving callbacks for other
     * menus queued.
     */
    @Override
    public void h(i.n_2 menu, MenuItem menuItem) {
        ((i.h_2) this.value).f.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 8 prints as the wrapped ContentInfo inside "ContentInfoCompat{...}"; every other kind
     * falls back to Object.toString.
     */
    public String toString() {
        switch (kind) {
            case 8:
                StringBuilder stringBuilder = new StringBuilder("ContentInfoCompat{");
                stringBuilder.append((ContentInfo) value);
                stringBuilder.append("}");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * When the menu is an f0_2, calls c(false) on z.k() first, then forwards the close to the y_2
     * in field e of the j.k_2 value, if one is set.
     */
    @Override
    public void a(i.n_2 menu, boolean z) {
        if (menu instanceof f0_2) {
            ((f0_2) menu).z.k().c(false);
        }
        y_2 callback = ((j.k_2) value).e;
        if (callback != null) {
            callback.a(menu, z);
        }
    }

    /**
     * Returns the holder itself rather than value.
     */
    @Override
    public Object b() {
        return this;
    }

    /**
     * Builds the ContentInfo from the builder in value and wraps it in a new kind-8 holder, so the
     * accessors below work on the result.
     */
    @Override
    public f_2 build() {
        return new f_2(new TypedHolder(((ContentInfo.Builder) value).build()));
    }

    /**
     * Each of these four accessors reads straight from the ContentInfo held by a kind-8 holder.
     */
    @Override
    public ClipData c() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public ContentInfo n() {
        return (ContentInfo) value;
    }

    @Override
    public int l() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public int r() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * Removes every pending callback on the handler (a null token matches all), then scans list h
     * for the i.g entry whose b is this menu. If none matches, nothing is posted. Otherwise an
     * i.f_2 is posted 200 ms later on the uptime clock, tokened by the menu so h can cancel it,
     * with the following entry or null. Example: three entries with the menu at index 2 gives next
     * = 3, which is not below size 3, so nextInfo is null.
     */
    @Override
    public void d(i.n_2 menu, p_2 item) {
        i.h_2 menuPopup = (i.h_2) value;
        Handler handler = menuPopup.f;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuPopup.h;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((i.g) arrayList.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int next = index + 1;
        i.g nextInfo = next < arrayList.size() ? (i.g) arrayList.get(next) : null;
        handler.postAtTime(new i.f_2(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Walks the CopyOnWriteArrayList reached through the x2 listener; its iterator works on a
     * snapshot, so changes during the loop cannot throw. Returns true at the first e0_2 whose
     * a.p() is true, and false when no listener is set or none matches.
     */
    @Override
    public boolean i(i.n_2 menu, MenuItem menuItem) {
        j.n_2 listener = ((ActionMenuView) value).z;
        if (listener != null) {
            Iterator it = ((CopyOnWriteArrayList) ((x2) listener).a.G.b).iterator();
            while (it.hasNext()) {
                e0_2 provider = (e0_2) it.next();
                if (provider.a.p()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false for the presenter's own menu c. The cast reading A throws if the menu is not
     * an f0_2 or A is null. Otherwise the answer comes from callback e, or is false without one.
     */
    @Override
    public boolean k(i.n_2 menu) {
        j.k_2 presenter = (j.k_2) value;
        if (menu == presenter.c) {
            return false;
        }
        ((f0_2) menu).A.getClass();
        presenter.getClass();
        y_2 callback = presenter.e;
        return callback != null && callback.k(menu);
    }


    /**
     * The three setters pass the builder in value to static a0.b_2 helpers and return nothing, so
     * results are read back only through build.
     */
    @Override
    public void u(int flags) {
        a0.b_2.l((ContentInfo.Builder) value, flags);
    }

    @Override
    public void q(Uri uri) {
        a0.b_2.m((ContentInfo.Builder) value, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        a0.b_2.n((ContentInfo.Builder) value, bundle);
    }

    /**
     * Forwards to the x2 in field u of the ActionMenuView only when one is set; otherwise the
     * event is dropped.
     */
    @Override
    public void j(i.n_2 menu) {
        x2 callback = ((ActionMenuView) value).u;
        if (callback != null) {
            callback.j(menu);
        }
    }

    /**
     * Logs the compressed-profile diagnostic at debug level only; nothing else is recorded.
     */
    @Override
    public void m() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns the result code into its constant name and logs it, then always sets that code as the
     * ProfileInstallReceiver's broadcast result, even when the logged name is empty.
     */
    @Override
    public void o(int code, Object extra) {
        String result;
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                result = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                result = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND:
            default:
                result = "";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // A missing profile and I/O and parse failures are logged as errors, and extra must then be
        // a Throwable or null. A missing meta file and unknown codes log an empty string.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION
                && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", result);
        } else {
            Log.e("ProfileInstaller", result, (Throwable) extra);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * These three callbacks (f, p and s) have empty bodies, so state and position changes have no
     * effect on the holder.
     */
    @Override
    public void f(int state) {
    }

    @Override
    public void p(int state) {
    }

    @Override
    public void s(int position, float offset) {
    }

    /**
     * Throws only when the observed owner is non-null and the fragment's b0 flag is set; a null
     * owner or a cleared flag returns without doing anything.
     */
    @Override
    public void t(Object observed) {
        s_2 owner = (s_2) observed;
        androidx.fragment.app.q_2 fragment = (androidx.fragment.app.q_2) this.value;
        if (owner != null && fragment.b0) {
            fragment.getClass();
            throw new IllegalStateException("Fragment " + fragment + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
    }

    /**
     * Value must be an androidx.fragment.app.w_2; calls Q() on its field p.
     */
    public void noteStateNotSaved() {
        ((androidx.fragment.app.w_2) this.value).p.Q();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * no write failure is reported to the caller.
     */
    public void setLockEnabled(boolean enabled) {
        ((SharedPreferences) this.value).edit().putBoolean("lock_enabled", enabled).apply();
    }


    /**
     * Value must be a String, compared by content with the characters from start up to end. On a
     * match, metadata.c keeps its low two bits and gains bit 4, e.g. 11 becomes (11 & 3) | 4 = 7,
     * and false is returned; otherwise true.
     */
    @Override
    public boolean g(CharSequence charSequence, int start, int end, x_2 metadata) {
        if (TextUtils.equals(charSequence.subSequence(start, end), (String) value)) {
            metadata.c = metadata.c & 3 | 4;
            return false;
        }
        return true;
    }

    /**
     * Value wraps a WebViewProviderFactoryBoundaryInterface; results are recast through the
     * reflection util so callers get typed boundary proxies instead of raw objects.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    /**
     * Unlike getSupportedFeatures below, this asks the wrapped factory for its feature list.
     */
    @Override
    public String[] e() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    /**
     * Fixed pair of feature names returned whatever value holds; the wrapped factory is not
     * consulted.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Entry point for WebView messages. It wraps any ports, reads the payload, gets a reply proxy,
     * then dispatches on the callbackId of the MainCallback in value: 4 handles share and
     * analysis-completed requests, and any other id handles shell commands.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface webMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);

        InvocationHandler[] ports = webMessage.getPorts();
        TypedHolder[] portHolders = new TypedHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            // Each port is wrapped in a kind-24 holder whose value is assigned right after
            // construction.
            portHolders[i] = new TypedHolder(24);
            portHolders[i].value = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, ports[i]);
        }

        f.g message = null;
        // String payloads are read as strings and array buffers as byte arrays. Any other type
        // leaves message null, and the method returns below.
        if (v0.l_2.a.b()) {
            WebMessagePayloadBoundaryInterface payloadBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            switch (payloadBoundaryInterface.getType()) {
                case WebMessagePayloadType.TYPE_STRING:
                    message = new f.g(payloadBoundaryInterface.getAsString());
                    break;
                case WebMessagePayloadType.TYPE_ARRAY_BUFFER:
                    message = new f.g(payloadBoundaryInterface.getAsArrayBuffer());
                    break;
            }
        } else {
            // When v0.l_2.a.b() is false, the message comes from the older getData string, so
            // message is never null on this branch.
            message = new f.g(webMessage.getData());
        }

        if (message == null) {
            return;
        }

        JsReplyProxyBoundaryInterface replyProxyBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyHandler);
        // The lambda runs only when the boundary object has no peer yet, so later messages on the
        // same reply channel get the stored v0.g back.
        v0.g replyProxy = (v0.g) replyProxyBoundaryInterface.getOrCreatePeer(() -> new v0.g(replyProxyBoundaryInterface));
        MainCallback callback = (MainCallback) value;

        MainActivity main = callback.activity;
        // Callback id 4 accepts only the validated request types; every other id handles shell
        // commands from the fixed app-assets origin.
        switch (callback.callbackId) {
            case 4: {
                if (message.a != 0) {
                    break;
                }
                String data = message.b();
                String origin = sourceOrigin.toString();
                Object[] dateParts = new Object[3];
                // Today is taken in the Asia/Tehran zone. Calendar months are zero-based, hence
                // the +1, and %02d pads, so month index 2 and day 5 become "03" and "05".
                Calendar tehranCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
                tehranCalendar.setTimeInMillis(System.currentTimeMillis());
                dateParts[0] = tehranCalendar.get(Calendar.YEAR);
                dateParts[1] = tehranCalendar.get(Calendar.MONTH) + 1;
                dateParts[2] = tehranCalendar.get(Calendar.DAY_OF_MONTH);
                String today = String.format("%04d-%02d-%02d", dateParts);
                Object request = null;
                // Breaking out of this block leaves request null, so nothing is done for the
                // message.
                handled: {
                    // Requires the main frame, an origin in the allowed list and non-null data of
                    // at most 2048 characters; otherwise request stays null.
                    if (isMainFrame && CollectionsKt.contains(TrustedOrigins.allowedOrigins, origin) && data != null && data.length() <= 2048) {
                        // Only a flat JSON object with string keys and string values is accepted.
                        Ref.IntRef position = new Ref.IntRef();
                        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
                        n1.b_2.skipWhitespace(position, data);
                        // Breaking out of parsed keeps fields; every other exit from invalid,
                        // including text not starting with '{', falls to the line that sets fields
                        // to null.
                        parsed: {
                            invalid: {
                                if (position.element < data.length() && data.charAt(position.element) == '{') {
                                    position.element++;
                                    n1.b_2.skipWhitespace(position, data);
                                    // A '}' right after '{' takes the else branch, which accepts
                                    // "{}" with nothing but whitespace after it as an empty map.
                                    if (position.element >= data.length() || data.charAt(position.element) != '}') {
                                        char separator;
                                        do {
                                            n1.b_2.skipWhitespace(position, data);
                                            String key = n1.b_2.readString(position, data);
                                            if (key == null) {
                                                break invalid;
                                            }
                                            n1.b_2.skipWhitespace(position, data);
                                            if (position.element >= data.length() || data.charAt(position.element) != ':') {
                                                break invalid;
                                            }
                                            position.element++;
                                            n1.b_2.skipWhitespace(position, data);
                                            String fieldValue = n1.b_2.readString(position, data);
                                            // A duplicate key fails because put returns the
                                            // earlier value; {"a":"1","a":"2"} is rejected.
                                            if (fieldValue == null || fields.put(key, fieldValue) != null) {
                                                break invalid;
                                            }
                                            n1.b_2.skipWhitespace(position, data);
                                            if (position.element >= data.length()) {
                                                break invalid;
                                            }
                                            // After each value the next character must be ',' to
                                            // read another pair or '}' to end; anything else exits
                                            // the loop and is rejected.
                                            separator = data.charAt(position.element++);
                                        } while (separator == ',');
                                        if (separator == '}') {
                                            n1.b_2.skipWhitespace(position, data);
                                            // Only whitespace may follow the closing brace; any
                                            // trailing text leaves fields null.
                                            if (position.element == data.length()) {
                                                break parsed;
                                            }
                                        }
                                    } else {
                                        position.element++;
                                        n1.b_2.skipWhitespace(position, data);
                                        if (position.element == data.length()) {
                                            break parsed;
                                        }
                                    }
                                }
                            }
                            fields = null;
                        }
                        // An empty map has no type, so it matches neither branch and request stays
                        // null.
                        if (fields != null) {
                            String type = fields.get("type");
                            if (Intrinsics.areEqual(type, "share")) {
                                Set<String> keys = fields.keySet();
                                // Any key outside type/title/url rejects the request.
                                allowedKeys: {
                                    // The loop leaves allowedKeys normally only when every key is
                                    // type, title or url; the first other key breaks out of
                                    // handled.
                                    if (keys == null || !keys.isEmpty()) {
                                        Iterator<String> iterator = keys.iterator();
                                        String key;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break allowedKeys;
                                            }
                                            key = iterator.next();
                                        } while (SetsKt.setOf(new String[]{"type", "title", "url"}).contains(key));
                                        break handled;
                                    }
                                }
                                String url = fields.get("url");
                                if (url != null && url.startsWith("https://")) {
                                    UrlTarget target = UrlRouter.resolve(url);
                                    InAppUrl inAppUrl;
                                    if (target instanceof InAppUrl) {
                                        inAppUrl = (InAppUrl) target;
                                    } else {
                                        inAppUrl = null;
                                    }
                                    if (inAppUrl != null && Intrinsics.areEqual(inAppUrl.url, url)) {
                                        String title = fields.get("title");
                                        // A missing title becomes empty; the trimmed title may be
                                        // at most 200 characters and any ISO control character
                                        // stops the scan before ShareContent is created. "A\tB" is
                                        // rejected, while "  Hi\n" trims to "Hi" and is accepted.
                                        String trimmedTitle = StringsKt.trim(title == null ? "" : title).toString();
                                        if (trimmedTitle.length() <= 200) {
                                            int index = 0;
                                            while (true) {
                                                if (index >= trimmedTitle.length()) {
                                                    request = new ShareContent(trimmedTitle, url);
                                                    break;
                                                }
                                                if (Character.isISOControl(trimmedTitle.charAt(index))) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                }
                            } else if (Intrinsics.areEqual(type, "analysis-completed")
                                    && Intrinsics.areEqual(fields.keySet(), SetsKt.setOf(new String[]{"type", "date"}))) {
                                String date = fields.get("date");
                                // Cannot fail here: the key set check guarantees a date entry, and
                                // the parser only stores non-null values.
                                Intrinsics.checkNotNull(date);
                                // Without the UNICODE_CHARACTER_CLASS flag, \d matches only ASCII
                                // 0-9, so each group parses as an int without error.
                                Pattern pattern = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})$");
                                Matcher matcher = pattern.matcher(date);
                                w_2 match;
                                if (!matcher.matches()) {
                                    match = null;
                                } else {
                                    match = new w_2(0);
                                    match.a = matcher;
                                }
                                if (match != null) {
                                    if (match.b == null) {
                                        match.b = new m1.a_2(match);
                                    }
                                    m1.a_2 groups = (m1.a_2) match.b;
                                    Intrinsics.checkNotNull(groups);
                                    int groupCount = groups.a();
                                    // Year, month and day groups, skipping the whole match.
                                    y0.c dateGroups = new y0.c(groups, 1, groupCount);
                                    ArrayList<Integer> numbers = new ArrayList<>(dateGroups.size());
                                    y0.a_2 groupIterator = new y0.a_2(dateGroups);
                                    while (groupIterator.hasNext()) {
                                        numbers.add(Integer.valueOf(Integer.parseInt((String) groupIterator.next())));
                                    }
                                    // The three group values, in order, are year, month and day.
                                    int year = numbers.get(0);
                                    int month = numbers.get(1);
                                    int day = numbers.get(2);
                                    // Month must be 1 to 12 and day at least 1. The UTC calendar
                                    // is cleared and set to the first of that month, so
                                    // getActualMaximum gives its length; February of a non-leap
                                    // year gives 28, rejecting day 29.
                                    if (1 <= month && month < 13 && day >= 1) {
                                        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                        utcCalendar.clear();
                                        utcCalendar.set(year, month - 1, 1);
                                        // Plain string comparison works as date order because both
                                        // strings are zero-padded year-month-day with the same
                                        // layout; the date must not be after today in the Tehran
                                        // zone and not before the fixed lower bound.
                                        if (day <= utcCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) && date.compareTo(today) <= 0
                                                && date.compareTo("2024-01-01") >= 0) {
                                            request = new AnalysisCompleted(date);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Sends the URL as plain text and adds subject and title extras only for a
                // non-empty title. When no app can take the chooser intent, the user gets the
                // "no-app" notice instead.
                if (request instanceof ShareContent) {
                    ShareContent share = (ShareContent) request;
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, share.url);
                    String title = share.title;
                    if (title.length() > 0) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, title)
                                .putExtra(Intent.EXTRA_TITLE, title);
                    }
                    try {
                        main.startActivity(Intent.createChooser(intent, main.getString(R.string.share_chooser)));
                        break;
                    } catch (ActivityNotFoundException e) {
                        main.showNotice("no-app");
                        break;
                    }
                }
                // Saves the accepted date under last_analysis_date with apply, so the write
                // completes in the background.
                if (request instanceof AnalysisCompleted) {
                    ((SharedPreferences) main.settings.value).edit()
                            .putString("last_analysis_date", ((AnalysisCompleted) request).date).apply();
                    break;
                }
                // Guards exhaustiveness: any non-null request of another type would throw here.
                if (!(request instanceof AnalysisCompleted) && request != null) {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }
            default: {
                // Only main-frame messages from the fixed app-assets origin whose field a is 0 are
                // handled; anything else is ignored.
                if (isMainFrame && Intrinsics.areEqual(sourceOrigin.toString(), "https://appassets.androidplatform.net") && message.a == 0) {
                    // Stored before parsing, so even malformed data replaces the reply proxy that
                    // MainActivity holds.
                    main.shellReplyProxy = replyProxy;
                    String data = message.b();
                    JSONObject object;
                    // Null data or text that is not a JSON object ends handling silently.
                    try {
                        if (data == null) {
                            break;
                        }
                        object = new JSONObject(data);
                    } catch (Exception e) {
                        break;
                    }
                    // optString gives an empty string when type is missing, so such messages reach
                    // the default case and do nothing.
                    String type = object.optString("type");
                    LockState lock = main.lockState;
                    // While locked, only an unlock request is handled.
                    if (lock.locked) {
                        if (Intrinsics.areEqual(type, "unlock")) {
                            main.unlockApp();
                        }
                        break;
                    }
                    if (type != null) {
                        switch (type) {
                            // Persists the onboarding flag before loading homeUrl.
                            case "onboarding-done": {
                                ((SharedPreferences) main.settings.value).edit().putBoolean("onboarding_done", true)
                                        .apply();
                                main.openUrl(main.homeUrl);
                                break;
                            }
                            case "set-reminder":
                                // Reminders are not offered (reminderAvailable is false), so "on"
                                // is read but not saved, and the page gets the current settings.
                                object.optBoolean("on");
                                MainActivity.postShellState(main, null, null, 3);
                                break;
                            case "get-settings":
                                MainActivity.postShellState(main, null, null, 3);
                                break;
                            // Ignored unless overlayOnly is set. It hides the page and drops the
                            // stored reply proxy, then loads with openUrl(null) if the web view
                            // has no URL yet, or just refreshes view visibility.
                            case "close": {
                                if (!main.overlayOnly) {
                                    break;
                                }
                                main.showingPage = false;
                                main.shellReplyProxy = null;
                                WebView web = main.webView;
                                if (web.getUrl() == null) {
                                    main.openUrl(null);
                                    break;
                                }
                                main.updateViewVisibility();
                                break;
                            }
                            case "retry":
                                main.openUrl(main.homeUrl);
                                break;
                            // Ignored unless checkWebViewVersion returns true; it then marks the
                            // WebView supported, replays the activity's current intent and
                            // refreshes visibility.
                            case "recheck-webview":
                                if (!main.checkWebViewVersion()) {
                                    break;
                                }
                                main.webViewSupported = true;
                                main.handleIntent(main.getIntent(), true);
                                main.updateViewVisibility();
                                break;
                            case "set-lock":
                                // Turning the lock off clears both flags on lockState, persists
                                // false, reapplies screen security and reports the new state.
                                if (!object.optBoolean("on")) {
                                    LockState currentLock = main.lockState;
                                    currentLock.enabled = false;
                                    currentLock.locked = false;
                                    main.settings.setLockEnabled(false);
                                    main.applyScreenSecurity();
                                    MainActivity.postShellState(main, null, null, 3);
                                    break;
                                }
                                // Turning it on saves nothing here: without an available lock it
                                // reports "no-credential", otherwise it shows the biometric prompt
                                // with LockPromptAction ids 4 and 5 as its two actions.
                                if (!main.isLockAvailable()) {
                                    MainActivity.postShellState(main, "no-credential", null, 2);
                                    break;
                                }
                                main.showBiometricPrompt(new LockPromptAction(main, 4), new LockPromptAction(main, 5));
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
        }

    }


}
