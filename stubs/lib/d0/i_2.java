package d0;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for androidx.core's ContextCompat for API 28 (shrunk name d0.i_2). */
public final class i_2 {
    /** getMainExecutor. */
    public static Executor c(Context context) {
        return context.getMainExecutor();
    }
}
