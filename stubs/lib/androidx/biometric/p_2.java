package androidx.biometric;

/** Stand-in for BiometricFragment.ShowPromptForAuthenticationRunnable (shrunk name p_2). */
public final class p_2 implements Runnable {
    /**
     * The library holds this weakly.
     */
    public final q_2 fragment;

    public p_2(q_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.R();
    }
}
