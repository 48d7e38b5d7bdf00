package b;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.h0_2;

/**
 * Stand-in for androidx.activity.result.ActivityResultLauncher (shrunk name b.g), as
 * ComponentActivity registers it: H launches the contract's request under this launcher's request
 * code, and the activity hands the answer to the callback b.
 */
public final class g {
    public final Activity activity;
    public final b_2 b;
    public final h0_2 contract;
    public final int requestCode;

    public g(Activity activity, b_2 callback, h0_2 contract, int requestCode) {
        this.activity = activity;
        this.b = callback;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public void H(Object input) {
        if (contract.a == 2) {
            activity.requestPermissions(new String[] {(String) input}, requestCode);
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }
}
