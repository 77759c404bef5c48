/*
 * Background thread that asks the server for content newer than the stored lastID and saves the
 * returned id. When newCount is non-zero, it adds that count to the static unreadCount and posts
 * notification 1, which opens AlarmAlert with the response details. Settings come from the app's
 * default preference file. Any exception, from the request, parsing or notifying, is only logged
 * and ends the run.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client3613581.AlarmAlert;
import cn.zhui.client3613581.CheckAlarmReceiver;

public final class NewContentChecker extends Thread
{

    public NewContentChecker(CheckAlarmReceiver checkalarmreceiver, Context context)
    {
        receiver = checkalarmreceiver;
        this.context = context;
    }

    public final void run()
    {
        try
        {
            ApiClient.log("CheckNewService", "Checking new content...");
            // The defaults apply on first run: no vibration, and a lastID of "0".
            SharedPreferences sharedpreferences = context.getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE);
            boolean flag = sharedpreferences.getBoolean("vibrate", false);
            String s4 = sharedpreferences.getString("lastID", "0");
            // Always queries with ZID=0 and the last seen id as LastID.
            String s1 = UrlConfig.getServerUrl(context, "") + "/content/NewCheck." + UrlConfig.extension + "?ZID=0&LastID=" + s4 + UrlConfig.getCommonParams(context);
            NewCheckResponse newcheckresponse = new NewCheckResponse(HttpClient.request(context, s1, 0, false, true));
            NewContentInfo newcontentinfo = new NewContentInfo();
            newcontentinfo.scId = newcheckresponse.scId;
            newcontentinfo.softId = newcheckresponse.softId;
            // Parsed before the status check, so a non-numeric lastId throws NumberFormatException
            // here and the run ends in the catch.
            newcontentinfo.newLastId = Long.parseLong(newcheckresponse.lastId);
            newcontentinfo.newContent = newcheckresponse.content;
            newcontentinfo.zhuiType = newcheckresponse.zhuiType;
            newcontentinfo.zhuiId = newcheckresponse.zhuiId;
            ApiClient.log("CheckNewService", "OK,LastID:" + newcheckresponse.lastId + ",newCount:" + newcheckresponse.newCount);
            if (newcheckresponse.status.success)
            {
                // A returned id of "0" leaves the stored id in place, so the next check sends the
                // old one again.
                if (!newcheckresponse.lastId.equals("0") && !newcheckresponse.lastId.equals(""))
                {
                    s4 = newcheckresponse.lastId;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("lastID", s4);
                    editor.commit();
                }
                int i = newcheckresponse.newCount;
                ApiClient.log("CheckNewService", "OK,LastID:" + s4 + ",newCount:" + i);
                if (i != 0)
                {
                    // The count accumulates across runs in this process: 3 and then 2 give 5.
                    CheckAlarmReceiver.unreadCount += i;
                    String s2 = context.getString(2131165709);
                    long l = System.currentTimeMillis();
                    String s5 = context.getString(2131165211) + context.getString(2131165709) + context.getString(2131165236);
                    String s6 = newcheckresponse.content;
                    Intent intent = new Intent(context, AlarmAlert.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SCID", newcontentinfo.scId);
                    bundle.putInt("SoftID", newcontentinfo.softId);
                    bundle.putLong("NewLastID", newcontentinfo.newLastId);
                    bundle.putString("NewContent", newcontentinfo.newContent);
                    bundle.putInt("ZhuiType", newcontentinfo.zhuiType);
                    bundle.putInt("ZhuiID", newcontentinfo.zhuiId);
                    intent.putExtras(bundle);
                    // FLAG_UPDATE_CURRENT puts the latest extras into any existing pending intent
                    // with request code 0, so a tap opens AlarmAlert with this run's data.
                    PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // Built with the legacy constructor, then recoverBuilder turns it into a
                    // builder that keeps its icon, ticker, time, defaults and flags before the
                    // title, text and intent are set.
                    Notification notification = new Notification(2130837672, s2, l);
                    // Sound is always on. Vibration is added only when the vibrate preference is
                    // true.
                    notification.defaults = Notification.DEFAULT_SOUND | notification.defaults;
                    if (flag)
                        notification.defaults = Notification.DEFAULT_VIBRATE | notification.defaults;
                    // FLAG_AUTO_CANCEL removes the notification when it is tapped.
                    notification.flags = Notification.FLAG_AUTO_CANCEL | notification.flags;
                    notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(s5).setContentText(s6).setContentIntent(pendingintent).build();
                    ApiClient.log("CheckNewService", "Ready notify:" + i);
                    // The fixed id 1 makes each new notification replace the previous one instead
                    // of stacking.
                    receiver.notificationManager.notify(1, notification);
                }
            }
        }
        catch (Exception exception)
        {
            ApiClient.log("CheckNewService", "error2:" + exception.getMessage());
        }
    }

    private Context context;
    private CheckAlarmReceiver receiver;
}
