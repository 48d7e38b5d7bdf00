/*
 * Picks one of three back outcomes from the activity's shared state and carries it out:
 * showingPage, overlayOnly, the lock flag and the site view's history. action() only decides, and
 * handleOnBackPressed switches on its answer.
 */
package app.web;

import android.webkit.WebView;

import ir.velvatra.app.MainActivity;

/**
 * The activity's back callback: it closes a page shown over the site, goes back in the site, or
 * finishes the activity.
 */
public final class BackCallback {
    public final MainActivity activity;

    public BackCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A set lock always gives FINISH, since both other branches require it clear. A page shown
     * without overlayOnly fails the first test and, because showingPage is set, the second as
     * well, so back finishes.
     */
    public NavAction action() {
        boolean locked = activity.lockState.locked;
        if (activity.showingPage && activity.overlayOnly && !locked) {
            return NavAction.CLOSE_OVERLAY;
        }
        if (!activity.showingPage && !locked && activity.webView.canGoBack()) {
            return NavAction.GO_BACK;
        }
        return NavAction.FINISH;
    }

    /** handleOnBackPressed. */
    public void handleOnBackPressed() {
        WebView webView = activity.webView;
        switch (action()) {
            case CLOSE_OVERLAY:
                // The same steps as the page's close message.
                activity.showingPage = false;
                activity.shellReplyProxy = null;
                // A site view that never loaded a URL is given one through openUrl(null);
                // otherwise only the views' visibility is recomputed.
                if (webView.getUrl() == null) {
                    activity.openUrl(null);
                } else {
                    activity.updateViewVisibility();
                }
                break;
            case GO_BACK:
                webView.goBack();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
