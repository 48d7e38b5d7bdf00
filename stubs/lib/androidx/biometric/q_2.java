package androidx.biometric;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.h0_2;

import ir.velvatra.app.MainActivity;

/**
 * Stand-in for androidx.biometric's BiometricFragment (shrunk name q_2). It shows the framework's
 * BiometricPrompt with the prompt info's title and subtitle, allowing weak biometrics and the
 * device credential, and hands the answer to the view model's callback on its executor. V is the
 * view model, U the handler for a delayed prompt.
 */
public class q_2 extends androidx.fragment.app.u_2 {
    private static final int AUTHENTICATORS = 33023;

    public a0_2 V;
    public final Handler U = new Handler(Looper.getMainLooper());
    private b.g credentialLauncher;

    @Override
    public void onCreate() {
        V = (a0_2) new e_2(h()).h(a0_2.class);
    }

    /** isManagingDeviceCredentialButton: up to API 28 the prompt cannot offer the credential itself. */
    public boolean K() {
        return Build.VERSION.SDK_INT <= 28;
    }

    /** launchConfirmCredentialActivity: the keyguard's own screen asks for the credential. */
    public void M() {
        MainActivity activity = h();
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        Intent intent = keyguard == null ? null
                : keyguard.createConfirmDeviceCredentialIntent((CharSequence) V.f.a, (CharSequence) V.f.b);
        if (intent == null) {
            V.e.s("No device credential");
            return;
        }
        if (credentialLauncher == null) {
            credentialLauncher = activity.k(result -> {
                V.n = false;
                if (((b.a_2) result).a == Activity.RESULT_OK) {
                    V.e.t(new u_2(BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL));
                } else {
                    V.e.s("Cancelled");
                }
            }, new h0_2(3));
        }
        credentialLauncher.H(intent);
    }

    /** showPromptForAuthentication. */
    public void R() {
        BiometricPrompt prompt = new BiometricPrompt.Builder(h())
                .setTitle((CharSequence) V.f.a)
                .setSubtitle((CharSequence) V.f.b)
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build();
        // V.g is never read, so the prompt always authenticates without a crypto object; the
        // library's BiometricFragment passes the view model's crypto object to authenticate when
        // one is set.
        prompt.authenticate(new CancellationSignal(), V.d, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                V.e.s(errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                V.e.t(new u_2(result.getAuthenticationType()));
            }
        });
    }
}
