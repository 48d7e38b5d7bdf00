package v0;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Stand-in for androidx.webkit's JavaScriptReplyProxyImpl (shrunk name v0.g). */
public final class g {
    public final JsReplyProxyBoundaryInterface a;

    public g(JsReplyProxyBoundaryInterface boundary) {
        this.a = boundary;
    }
}
