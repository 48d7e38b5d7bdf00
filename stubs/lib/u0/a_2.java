package u0;

import android.content.Context;

/** Stand-in for androidx.webkit's WebViewAssetLoader.AssetsPathHandler (shrunk name u0.a_2). */
public final class a_2 {
    public final a0.e_2 a;

    public a_2(Context context) {
        this.a = new a0.e_2(context);
    }
}
