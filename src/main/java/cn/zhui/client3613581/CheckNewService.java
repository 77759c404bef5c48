/*
 * Schedules a repeating wake-up alarm that broadcasts to CheckAlarmReceiver, first one interval
 * from now, each time the service is started, and cancels that alarm when the service is
 * destroyed; binding returns a CheckNewBinder over the service.
 */
package cn.zhui.client3613581;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Background check for new content over http: an alarm that wakes CheckAlarmReceiver every
 * "interval" minutes (the local settings) while the service runs.
 */
public class CheckNewService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return new CheckNewBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The setting is kept as text in minutes: the default "30" gives 30 * 60000 = 1,800,000
        // ms.
        long interval = Long.parseLong(getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE).getString("interval", "30")) * 60000L;
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarm());
        // START_STICKY asks the system to restart the service after it is killed, and the restart
        // schedules the alarm again.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(alarm());
        super.onDestroy();
    }

    private PendingIntent alarm()
    {
        // Built the same way every time with request code 0, so cancel receives a PendingIntent
        // that matches the scheduled one, and a new setRepeating replaces the old alarm.
        return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }
}
