package androidx.biometric;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Stand-in for the handler executor of ExecutorCompat (shrunk name o_2). */
public final class o_2 implements Executor {
    public final Handler handler;

    public o_2(Handler handler, int kind) {
        // Unlike ExecutorCompat's executor, this never null-checks the handler.
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
