/*
 * Wraps the system NotificationManager, taken from the application context, in a lazily created
 * singleton so callers can post or cancel notifications by integer id without holding a Context.
 * createSimpleNotifyBuilder prepares an auto-cancelling builder with the sound, vibration and
 * lights defaults. When Utils.hasLollipop() is true, it also passes the builder through
 * decorateHeadUpContextView. Callers build the Notification themselves and hand it with an id to
 * triggerNotification, or pass a NotificationCompat builder to notify. Posting again with the same
 * id replaces the earlier entry, and cancel removes it.
 */
package com.selsavex.blossom.construction.reconsitution.manager.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Utils;

public final class  NotifyManager {
    public  String mTag = getClass().getSimpleName();
    private static NotifyManager mInstance;
    private Context mContext;
    private NotificationManager mNotificationManager;

    /**
     * A fixed id for the upgrade notification, so a later post with it updates that entry and
     * cancel with it removes it.
     */
    public static final int NOTIFICATION_ID_UPGRADE = 1;
    private NotifyManager(){
        mContext = ConstructApp.getInstance();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    public static NotifyManager getInstance(){
        if(mInstance == null){
            synchronized (NotifyManager.class){
                if(mInstance == null){
                    mInstance = new NotifyManager();
                }
            }
        }
        return mInstance;
    }

    /**
     *
     * @param notificationId notification id
     * @param notification to send notification
     */
    public void triggerNotification(int notificationId,Notification notification){
        mNotificationManager.notify(notificationId,notification);
    }

    public void cancel(int notificationId){
        mNotificationManager.cancel(notificationId);
    }


    public Notification.Builder createSimpleNotifyBuilder(Context context, String title, String content) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(getDefNotifyIcon())
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        // setVisibility and setCategory exist only from API 21, so the decoration is skipped on
        // older devices.
        if(Utils.hasLollipop()){
            decorateHeadUpContextView(builder);
        }
        return builder;
    }



    public Notification.Builder decorateHeadUpContextView(Notification.Builder builder) {
        builder.setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(Notification.PRIORITY_DEFAULT);
        // Category "msg" marks the notification as a message, letting the system apply behaviours such as Do Not Disturb
        builder.setCategory("msg");
        return builder;
    }
    public void notify(int notificationId,NotificationCompat.Builder builder){
        mNotificationManager.notify(notificationId,builder.build());
    }

    private int getDefNotifyIcon() {
        return R.mipmap.ic_launcher;
    }
}
