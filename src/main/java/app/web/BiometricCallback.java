/*
 * Turns two callback overrides into changes to the activity's state, followed by caller-supplied
 * actions. Both overrides clear the in-progress flags; only the success path also unlocks.
 */
package app.web;

import ir.velvatra.app.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes biometric prompt results: an error runs the error action, a success
 * clears the lock and runs the success action.
 */
public final class BiometricCallback extends n1.b_2 {

    public final MainActivity activity;
    public final Function0 errorAction;
    public final Function0 successAction;

    public BiometricCallback(MainActivity activity, Function0 successAction, Function0 errorAction) {
        super(0);
        this.activity = activity;
        this.successAction = successAction;
        this.errorAction = errorAction;
    }

    @Override
    public void s(CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        // The flags are reset before errorAction runs, so the action already sees authentication
        // as finished.
        activity.authInProgress = false;
        activity.lockState.authenticating = false;
        errorAction.invoke();
    }

    @Override
    public void t(androidx.biometric.u_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        activity.authInProgress = false;
        activity.lockState.authenticating = false;
        // The lock is cleared before successAction runs, so code in the action already sees the
        // app as unlocked.
        activity.lockState.locked = false;
        successAction.invoke();
    }
}
