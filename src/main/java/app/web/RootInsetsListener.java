/*
 * On every insets pass, copies each side of the system bars' insets into the view's padding,
 * replacing any earlier padding.
 */
package app.web;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** The root layout's insets listener: the system bars' insets become its padding, as the app draws edge to edge. */
public final class RootInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // API 30 and later read typed system-bar insets; older releases use the system window
        // getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The insets go back unconsumed, so child views still receive them.
        return insets;
    }
}
