package androidx.biometric;

/** Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult (shrunk name u_2). */
public final class u_2 {
    /**
     * Holds no crypto object.
     */
    public final int a;

    public u_2(int authenticationType) {
        this.a = authenticationType;
    }
}
