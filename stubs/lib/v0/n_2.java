package v0;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Stand-in for androidx.webkit's WebViewProviderAdapter (shrunk name v0.n_2). */
public final class n_2 {
    public final WebViewProviderBoundaryInterface a;

    public n_2(WebViewProviderBoundaryInterface impl) {
        this.a = impl;
    }
}
