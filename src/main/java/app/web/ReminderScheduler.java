/*
 * Cancels the reminder broadcast alarm. It rebuilds a PendingIntent with request code 1 aimed at
 * the receiver class, because AlarmManager.cancel removes only alarms whose intent matches that
 * request code and target.
 */
package app.web;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import ir.velvatra.app.ReminderReceiver;

/**
 * Reminder alarm handling.
 */
public final class ReminderScheduler {

    /** Cancels the pending reminder alarm. */
    public static void cancelReminder(Context context) {
        // Return values are not used.
        System.currentTimeMillis();
        context.getApplicationContext().getSharedPreferences("dara_settings", Context.MODE_PRIVATE);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // With no AlarmManager available, there is nothing to cancel.
        if (alarms == null) return;

        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1,
            new Intent(context, ReminderReceiver.class),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarms.cancel(broadcast);
    }
}
