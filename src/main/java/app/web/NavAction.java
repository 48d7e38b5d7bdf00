package app.web;

/**
 * A plain enum of three navigation actions, with no fields or methods.
 */
public enum NavAction {
    CLOSE_OVERLAY,
    GO_BACK,
    FINISH
}
