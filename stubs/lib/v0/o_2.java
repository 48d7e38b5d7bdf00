package v0;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Stand-in for androidx.webkit's WebViewProviderFactory (shrunk name v0.o_2); e is getWebViewFeatures. */
public interface o_2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] e();

    StaticsBoundaryInterface getStatics();
}
