/*
 * Broadcast receiver that turns an alarm broadcast into a status-bar notification whose text is
 * the intent's alarm_message extra and whose tap opens AppMain. On API 26 and later it first
 * creates the alarm channel and builds against it; any failure, such as an intent without extras,
 * is printed and the broadcast is otherwise ignored.
 */
package app.lipstick;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.AppMain;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String message = intent.getExtras().getString("alarm_message");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, AppMain.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running AppMain at the top of the task instead of
            // stacking a second copy.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Id 0 means each alarm replaces the previous notification; Android 12 and later want
            // the pending intent immutable.
            Notification.Builder builder = new Notification.Builder(context);
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel("alarm", "Alarm", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, "alarm");
            }
            // setOngoing keeps the notification from being swiped away, while setAutoCancel still
            // removes it once it is tapped.
            notificationManager.notify(0, builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.mipmap.ic_launcher_foreground).setContentTitle("YouFace Makeup").setContentText(message).setAutoCancel(true).setOngoing(true).build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
