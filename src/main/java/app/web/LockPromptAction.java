/*
 * Runs when a prompt ends and, chosen by kind, updates the activity's lock state and views. For
 * kind 4 the in-memory flag, the saved setting and the window security all change before the page
 * is told, so the state sent to it already shows the lock on.
 */
package app.web;

import ir.velvatra.app.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * The app's actions after a biometric prompt: 4 and 5 follow the prompt that turns the lock on
 * (success, error), 6 and 7 the prompt that unlocks the app (success, error).
 */
public final class LockPromptAction implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public LockPromptAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                activity.lockState.enabled = true;
                activity.settings.setLockEnabled(true);
                activity.applyScreenSecurity();
                MainActivity.postShellState(activity, null, null, 3);
                break;
            case 5:
                // The lock stays off; the page is told so.
                MainActivity.postShellState(activity, null, null, 3);
                break;
            case 6:
                // The callback has cleared locked, so the page or site behind the lock shows.
                activity.updateViewVisibility();
                break;
            default:
                // The lock page stays; it can ask for the prompt again.
                break;
        }
        // Returns null as the Function0 result, so callers get no value.
        return null;
    }
}
