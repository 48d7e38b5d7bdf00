/*
 * Drives the app lock through Robolectric's shadowed biometric prompt and keyguard. The tests
 * cover turning the lock on and off from the settings page, a failed or unavailable prompt, the
 * lock page at start, relocking after time in the background, and dropping the saved lock once no
 * lock method is left. Helpers set which lock methods the device has, answer the current prompt
 * and read the replies the settings page receives.
 */
package ir.velvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowSystemClock;

public class AppLockTest extends Harness {
    /**
     * biometric sets whether BiometricManager reports it can authenticate; screenLock sets whether
     * the keyguard reports a secure device.
     */
    private void lockMethod(boolean biometric, boolean screenLock) {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(biometric);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(screenLock);
    }

    private static void answer(boolean success) {
        if (success) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        }
        // Idling the main looper runs whatever the answer queued before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean secure(MainActivity activity) {
        // Screen security shows up as FLAG_SECURE on the window.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    private static String last(List<String> messages) {
        // Throws on an empty list, so each call expects at least one reply.
        return messages.get(messages.size() - 1);
    }

    private MainActivity lockedStart() {
        // Only the screen lock is available, and that is enough for a prompt to show.
        lockMethod(false, true);
        // commit() writes synchronously, so the activity sees the lock enabled when it starts.
        prefs().edit().putBoolean("lock_enabled", true).commit();
        return startOnboarded();
    }

    @Test
    public void setLockTurnsTheLockOnAfterThePromptAndOffAtOnce() {
        lockMethod(false, true);
        MainActivity activity = settingsOverSite();
        // The list returned by the first post keeps collecting later replies, so last(replies)
        // reads each new answer.
        List<String> replies = shell(activity, "{\"type\":\"set-lock\",\"on\":true}").messages;
        assertEquals(activity.getString(R.string.lock_prompt_title), ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        answer(true);
        assertTrue(prefs().getBoolean("lock_enabled", false));
        assertTrue(secure(activity));
        assertTrue(last(replies).contains("\"lock\":true"));

        // Turning the lock off needs no prompt: the setting and the window flag change at once.
        shell(activity, "{\"type\":\"set-lock\",\"on\":false}");
        assertFalse(prefs().getBoolean("lock_enabled", true));
        assertFalse(secure(activity));
        assertTrue(last(replies).contains("\"lock\":false"));
    }

    @Test
    public void aFailedPromptLeavesTheLockOff() {
        lockMethod(true, false);
        MainActivity activity = settingsOverSite();
        List<String> replies = shell(activity, "{\"type\":\"set-lock\",\"on\":true}").messages;
        answer(false);
        // The setting is never written at all, not merely written as false.
        assertFalse(prefs().contains("lock_enabled"));
        assertFalse(secure(activity));
        assertTrue(last(replies).contains("\"lock\":false"));
    }

    @Test
    public void withoutALockMethodNoPromptShows() {
        lockMethod(false, false);
        MainActivity activity = settingsOverSite();
        List<String> replies = shell(activity, "{\"type\":\"set-lock\",\"on\":true}").messages;
        // With neither method available, the reply reports the lock off and gives the reason in
        // lockNote.
        assertEquals("{\"lock\":false,\"reminder\":false,\"reminderAvailable\":false,\"lockNote\":\"no-credential\"}", last(replies));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void aLockedStartShowsTheLockPageUntilThePromptPasses() {
        MainActivity activity = lockedStart();
        assertEquals(ASSETS + "lock.html", overlayUrl(activity));
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        BiometricPrompt first = ShadowBiometricPrompt.getCurrentPrompt();
        answer(false);
        assertEquals(ASSETS + "lock.html", overlayUrl(activity));
        // While the app is locked, a settings request gets no reply.
        assertTrue(shell(activity, "{\"type\":\"get-settings\"}").messages.isEmpty());

        shell(activity, "{\"type\":\"unlock\"}");
        // The unlock message opens a new prompt rather than reusing the failed one.
        assertNotSame(first, ShadowBiometricPrompt.getCurrentPrompt());
        answer(true);
        assertFalse(activity.lockState.locked);
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("https://app.vendor.example/", activity.webView.getUrl());
    }

    @Test
    public void aMinuteInTheBackgroundLocksAgain() {
        MainActivity activity = lockedStart();
        answer(true);
        controller.pause().stop();
        // 59,999 ms between stop and restart keeps the app unlocked, while the 60,000 ms below
        // locks it again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(59_999));
        controller.restart();
        assertFalse(activity.lockState.locked);

        controller.stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        controller.restart();
        assertTrue(activity.lockState.locked);
        assertEquals(ASSETS + "lock.html", overlayUrl(activity));
    }

    @Test
    public void aLostLockMethodClearsThePreference() {
        prefs().edit().putBoolean("lock_enabled", true).commit();
        // The lock was saved as on, but the device now has no way to unlock, so startup clears the
        // setting.
        lockMethod(false, false);
        MainActivity activity = startOnboarded();
        assertFalse(prefs().getBoolean("lock_enabled", true));
        assertFalse(activity.lockState.locked);
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }
}
