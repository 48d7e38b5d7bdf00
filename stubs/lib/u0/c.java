package u0;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import app.web.MainCallback;
import app.webbridge.TypedHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Stand-in for androidx.webkit's WebViewCompat (shrunk name u0.c). It finds the WebView
 * package's support library glue by name, as androidx.webkit does, and talks to it through the
 * boundary interfaces.
 */
public final class c {
    private static v0.o_2 factory;
    private static boolean looked;

    /** addWebMessageListener: the listener is wrapped in a listener adapter. */
    public static void a(WebView webView, String jsObjectName, Set allowedOriginRules, MainCallback listener) {
        if (!v0.l_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        c(webView).a.addWebMessageListener(jsObjectName, (String[]) allowedOriginRules.toArray(new String[0]),
                BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new TypedHolder(22, listener)));
    }

    /** getLoadedWebViewPackageInfo. */
    public static PackageInfo b() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }

    /** getProvider. */
    public static v0.n_2 c(WebView webView) {
        return new v0.n_2(d().createWebView(webView));
    }

    /**
     * The provider factory of the WebView package's glue, or null when the WebView ships none.
     * Under this host the WebView's classes share the app's class loader.
     */
    public static synchronized v0.o_2 d() {
        if (!looked) {
            looked = true;
            try {
                InvocationHandler glue = (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil",
                        false, c.class.getClassLoader()).getDeclaredMethod("createWebViewProviderFactory").invoke(null);
                factory = new TypedHolder(21, BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, glue));
            } catch (ReflectiveOperationException e) {
                // androidx.webkit puts a factory that reports no features here instead of null.
                factory = null;
            }
        }
        return factory;
    }
}
