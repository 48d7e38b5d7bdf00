package org.chromium.support_lib_glue;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Host stand-in for the WebView package's Chromium side of the support library, which no WebView
 * provider offers under Robolectric. androidx.webkit finds it by this name and talks to it through
 * the boundary interfaces. It reports the features WEB_MESSAGE_LISTENER and DOCUMENT_START_SCRIPT,
 * keeps each WebView's message listeners and document-start scripts, and lets a test act as the
 * page: a message reaches a listener only when the page's origin matches the listener's rules, and
 * the reply proxy records what the app posts back.
 */
public final class SupportLibReflectionUtil {
    static final String[] FEATURES = {"WEB_MESSAGE_LISTENER", "DOCUMENT_START_SCRIPT"};
    static final Map<WebView, Page> PAGES = new WeakHashMap<>();

    /**
     * Only getSupportedFeatures and createWebView are answered here, and any other factory call
     * throws UnsupportedOperationException; the WebView package's own factory serves many more
     * calls and features.
     */
    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSupportedFeatures":
                    return FEATURES.clone();
                case "createWebView":
                    return page((WebView) args[0]);
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        };
    }

    /** The Chromium side of one WebView. */
    public static synchronized Page page(WebView webView) {
        return PAGES.computeIfAbsent(webView, Page::new);
    }

    /** One registered listener: its object name, origin rules and the app's listener. */
    public static final class Listener {
        public final String jsObjectName;
        public final String[] originRules;
        public final WebMessageListenerBoundaryInterface listener;
        public final ReplyProxy replyProxy = new ReplyProxy();

        Listener(String jsObjectName, String[] originRules, WebMessageListenerBoundaryInterface listener) {
            this.jsObjectName = jsObjectName;
            this.originRules = originRules;
            this.listener = listener;
        }
    }

    /** A document-start script and its origin rules. */
    public static final class Script {
        public final String source;
        public final String[] originRules;

        Script(String source, String[] originRules) {
            this.source = source;
            this.originRules = originRules;
        }
    }

    /** The page's reply proxy: it records the messages the app posts to the page. */
    public static final class ReplyProxy implements InvocationHandler {
        public final List<String> messages = new ArrayList<>();
        private Object peer;

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                case "postMessage":
                    messages.add((String) args[0]);
                    return null;
                case "getOrCreatePeer":
                    if (peer == null) {
                        peer = ((java.util.concurrent.Callable<?>) args[0]).call();
                    }
                    return peer;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }
    }

    /** The WebView's provider: listeners and scripts as the app registers them. */
    public static final class Page implements InvocationHandler {
        public final WebView webView;
        public final List<Listener> listeners = new ArrayList<>();
        public final List<Script> scripts = new ArrayList<>();

        Page(WebView webView) {
            this.webView = webView;
        }

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            switch (method.getName()) {
                case "addWebMessageListener":
                    // Origin rules are stored as given, with no check, whereas the real WebView
                    // rejects a malformed rule with IllegalArgumentException.
                    listeners.add(new Listener((String) args[0], (String[]) args[1], BoundaryInterfaceReflectionUtil
                            .castToSuppLibClass(WebMessageListenerBoundaryInterface.class, (InvocationHandler) args[2])));
                    return null;
                case "addDocumentStartJavaScript":
                    Script script = new Script((String) args[0], (String[]) args[1]);
                    scripts.add(script);
                    // Any method called on this handler removes the script, not only remove.
                    return (InvocationHandler) (handler, scriptMethod, scriptArgs) -> {
                        scripts.remove(script);
                        return null;
                    };
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }

        /**
         * The page at origin posts text through window[jsObjectName]. Returns the reply proxy of the
         * listener that received it, or null when no listener's rules allow the origin.
         */
        public ReplyProxy postMessage(String jsObjectName, String origin, boolean isMainFrame, String text) {
            for (Listener registered : listeners) {
                if (registered.jsObjectName.equals(jsObjectName) && matches(registered.originRules, origin)) {
                    InvocationHandler message = (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getData":
                            case "getAsString":
                                return text;
                            case "getPorts":
                                return new InvocationHandler[0];
                            case "getType":
                                return 0;
                            case "getSupportedFeatures":
                                return new String[0];
                            default:
                                throw new UnsupportedOperationException(method.getName());
                        }
                    };
                    registered.listener.onPostMessage(webView, message, Uri.parse(origin), isMainFrame, registered.replyProxy);
                    return registered.replyProxy;
                }
            }
            return null;
        }
    }

    /** Chromium's origin rules: "*", or scheme, host (a leading "*." for subdomains) and port. */
    public static boolean matches(String[] rules, String origin) {
        Uri page = Uri.parse(origin);
        for (String rule : rules) {
            if (rule.equals("*")) {
                return true;
            }
            Uri allowed = Uri.parse(rule);
            String host = allowed.getHost();
            boolean hostMatches = host.startsWith("*.")
                    ? page.getHost().endsWith(host.substring(1)) : host.equalsIgnoreCase(page.getHost());
            if (allowed.getScheme().equals(page.getScheme()) && hostMatches && port(allowed) == port(page)) {
                return true;
            }
        }
        return false;
    }

    private static int port(Uri uri) {
        return uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
    }
}
