package app.web;

/**
 * App-lock state shared by the activity and its WebView clients.
 */
public final class LockState {

    /** App lock enabled. */
    public boolean enabled;
    /** When the app last went to the background (elapsedRealtime); null after a start. */
    public Long stoppedAt;
    /** The app is locked; cleared after a successful biometric prompt. */
    public boolean locked;
    /** A biometric prompt is in progress. */
    public boolean authenticating;
}
