package app.web;

/**
 * App-lock state shared by the activity and its WebView clients.
 */
public final class LockState {

    /** App lock enabled. */
    public boolean enabled;
    /** Lock timeout; may be null. */
    public Long lockTimeout;
    /** The app is locked; cleared after a successful biometric prompt. */
    public boolean locked;
    /** A biometric prompt is in progress. */
    public boolean authenticating;
}
