/*
 * Accepts the reminder broadcast and returns at once: onReceive has no body, so no work and no
 * notification follow.
 */
package ir.velvatra.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reminder alarm. Reminders are not offered (the settings report reminderAvailable
 * false) and nothing sets the alarm, which ReminderScheduler only cancels, so there is nothing
 * to show.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
