/*
 * Runs on each alarm broadcast. It reads the allowed hour window from the app's shared preferences
 * and stops outside it; otherwise it keeps the notification manager and starts a
 * NewContentChecker, handing it this receiver and the context.
 */
package cn.zhui.client3613581;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/**
 * Woken by CheckNewService's alarm: asks the server for new content, between the start and end
 * hours of the local settings.
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
    /** New items notified since AlarmAlert was last opened. */
    public static int unreadCount;
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE);
        int start = Integer.parseInt(prefs.getString("starttime", "0"));
        int end = Integer.parseInt(prefs.getString("endtime", "23"));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Both hours are included. With start 8 and end 22 the check runs from 8:00 to 22:59. With
        // start 22 and end 6 the window wraps past midnight, and hour 12 is skipped because it is
        // both before 22 and after 6.
        if (start <= end ? hour < start || hour > end : hour < start && hour > end)
            return;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new NewContentChecker(this, context).start();
    }
}
