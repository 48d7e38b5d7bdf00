package b;

import android.content.Intent;

/** Stand-in for androidx.activity.result.ActivityResult (shrunk name b.a_2). */
public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
