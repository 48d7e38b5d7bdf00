package androidx.biometric;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.biometric's BiometricViewModel (shrunk name a0_2): d is the client's
 * executor, e its callback, f the prompt info, g the crypto object, k_3 the negative button text,
 * n whether a result is awaited, p whether the prompt is delayed.
 */
public final class a0_2 {
    public Executor d;
    public n1.b_2 e;
    public w_2 f;
    public Object g;
    public CharSequence k_3;
    public boolean n;
    public boolean p;
}
