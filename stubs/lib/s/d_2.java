package s;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for utility classes the shrinker merged (shrunk name s.d_2): Kotlin's setOf,
 * ShortcutManagerCompat.pushDynamicShortcut and the biometric authenticator checks.
 */
public final class d_2 {
    private static final int BIOMETRIC_STRONG = 15;
    private static final int BIOMETRIC_WEAK = 255;
    private static final int DEVICE_CREDENTIAL = 32768;

    /** setOf: a read-only set in the given order. */
    public static Set S(Object[] elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    /** pushDynamicShortcut. The shortcut is named by its last intent's action. */
    public static void M(Context context, a_2 shortcut) {
        // androidx.core uses the shortcut's own id and converts any icon type, but this stub
        // always builds a resource icon.
        ShortcutInfo info = new ShortcutInfo.Builder(shortcut.a, shortcut.b[shortcut.b.length - 1].getAction())
                .setShortLabel(shortcut.c)
                .setIntents(shortcut.b)
                .setIcon(Icon.createWithResource(shortcut.d.j, shortcut.d.e))
                .build();
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (Build.VERSION.SDK_INT >= 30) {
            manager.pushDynamicShortcut(info);
        } else {
            // Below API 30, androidx.core first removes the lowest-ranked shortcut when the limit
            // is reached, but this stub only adds.
            manager.addDynamicShortcuts(Collections.singletonList(info));
        }
    }

    /** isSupportedCombination: credential alone from API 30, strong with credential outside API 28 and 29. */
    public static boolean D(int authenticators) {
        switch (authenticators) {
            case BIOMETRIC_STRONG:
            case BIOMETRIC_WEAK:
            case BIOMETRIC_WEAK | DEVICE_CREDENTIAL:
                return true;
            case DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT >= 30;
            case BIOMETRIC_STRONG | DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    /** isDeviceCredentialAllowed. */
    public static boolean B(int authenticators) {
        return (authenticators & DEVICE_CREDENTIAL) != 0;
    }
}
