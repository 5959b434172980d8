/*
 * Executes a push message in one of two ways, depending on whether this app's task is on top. In
 * the foreground the message is queued on NotifyMsgQueue, whose dispatcher passes it to getDeliver
 * and so to deliveryCallback on the main thread. In the background it becomes a status-bar
 * notification whose tap broadcasts the serialized message to NotifyClickReceiver. Subclasses
 * implement the callbacks for each path, and the verify rules here accept everything unless
 * overridden.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.manager.getui.delivery.Delivery;
import com.selsavex.blossom.construction.reconsitution.manager.getui.delivery.MainThreadDelivery;
import com.selsavex.blossom.construction.reconsitution.manager.getui.dispatch.NotifyMsgQueue;
import com.selsavex.blossom.construction.reconsitution.manager.getui.receiver.NotifyClickReceiver;
import com.selsavex.blossom.construction.reconsitution.manager.notify.NotifyManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息通知抽象基类, 实现了消息执行逻辑的流程,支持显示悬浮对话框和通知两种消息执行动作,由子类实现相应的回调如何处理,
 * 因此可以将相同类别的的消息ui统一起来.
 */
public abstract class NotifyMsg extends BaseMsg implements Comparable<NotifyMsg> {

    /**
     * -1 until executeNotify assigns one; it is also the PendingIntent request code.
     */
    protected int mNotifyId = -1;

    /**
     * The seed is wall-clock millis cast to int, which keeps its low 32 bits, so the start point
     * varies with launch time; incrementAndGet keeps ids distinct within one process.
     */
    private static final AtomicInteger sNextNotifyId = new AtomicInteger((int) System.currentTimeMillis());

    @Override
    public void execute() {

        if(isShowDialog(ConstructApp.getInstance())){
            executeShowDialog();
        } else {
            executeNotify();
        }
    }

    /**
     * 消息到达时, 应用是否处于前台
     *
     * @return
     */
    private boolean isShowDialog(Context context){

        // Only the most recent task is requested; the dialog path is chosen when its top activity
        // belongs to this package, and an empty list counts as background.
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos =activityManager.getRunningTasks(1);
        if(runningTaskInfos.isEmpty()) {
            return false;
        } else if(runningTaskInfos.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 直接把消息通过消息队列传递给下游处理
     */
    private void executeShowDialog() {
        mMark.add(mTag + "executeShowDialog()");
        NotifyMsgQueue que = NotifyMsgQueue.getInstance();
        // isQuit is also true before any dispatcher exists, so the first foreground message starts
        // the consumer thread before it is enqueued.
        if(que == null || que.isQuit()){
            que = NotifyMsgQueue.getInstance();
            que.start();
        }

        que.add(this);
    }

    /**
     * 发送标题,文本到消息状态栏里让用户手动点击, 用户点击后到达回调{@link #receivedInPendingIntentHandle(Context)}
     */
    private void executeNotify() {
        mMark.add(mTag + "executeNotify()");
        // The id comes from a process-wide counter seeded with the wall clock. It also serves as
        // the PendingIntent request code, so it must be set before createPendingIntent().
        mNotifyId = sNextNotifyId.incrementAndGet();

        ConstructApp app = ConstructApp.getInstance();
        PendingIntent pendingIntent = createPendingIntent(app);
        // A null intent is only logged; building and posting the notification still go ahead.
        if(pendingIntent == null) {
            mMark.finish(mTag + "createPendingIntent is null");
        }
        Notification.Builder builder = createNotification(app);
        if(builder == null){
            mMark.finish(mTag + "createNotification is null finished", Log.INFO);
            return;
        }

        builder.setContentIntent(pendingIntent);
        Notification notification;
        // Lollipop and later also attach the intent as a high-priority full-screen intent; Jelly
        // Bean to KitKat use build(), and older releases getNotification().
        if (Utils.hasLollipop()) {
            builder.setFullScreenIntent(pendingIntent, true);
            notification = builder.build();
        } else {
            if (Utils.hasJELLYBEAN()) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
        }

        NotifyManager.getInstance().triggerNotification(mNotifyId, notification);
        mMark.add(mTag + " trigger Notification notifyId=" + mNotifyId);
    }

    /**
     * 验证成功的消息到达后, 这个回调表示在主线程中执行适合的UI显示或其他动作
     */
    public abstract void deliveryCallback();

    /**
     * 消息传递类, 消息到达后，这个对象通过{@link #getDeliver()}选择消息传递的线程
     *
     * @return 默认 {@link MainThreadDelivery}
     */
    public Delivery getDeliver(){
        // The default is the shared main-thread delivery; a subclass returning null makes the
        // dispatcher log and drop the message.
        final Delivery delivery = MainThreadDelivery.getInstance();
        mMark.add(mTag + "getDeliver() is " + delivery);
        return delivery;
    }

    public Notification.Builder createNotification(Context context) {
        // Title and body come from the JSON-bound fields; a null builder stops executeNotify
        // before posting.
        final Notification.Builder notify = NotifyManager.getInstance().createSimpleNotifyBuilder(
                context,
                this.getNotifyTitle(),
                this.getNotifyMessage());

        return notify;
    }

    public PendingIntent createPendingIntent(Context context) {
        final Intent intent = new Intent(context, NotifyClickReceiver.class);
        // The whole message goes into the Intent as a Serializable extra, which is how
        // NotifyClickReceiver gets its data.
        intent.putExtra("intent.extra.NOTIFY_MSG", this);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code before
        // creating this one, so the extra reflects this message.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, mNotifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return pendingIntent;
    }


    /**
     * 在消息通知状态栏点击, 所需要目标位置的逻辑, 子类可以根据不同的消息逻辑, pendingIntent获取的Intent再获取额外的数据
     *
     * @param conext
     */
    abstract public void receivedInPendingIntentHandle(Context conext);

    /**
     * 当前处于前台,收到消息通知的回调  由具体的消息模型(例如投诉详情, 强制阅读, 进度等)实现这个回调,
     * 实现这个动作需要用户手动触发跳转动作,避免影响用户的当前操作造成体验不好
     *
     * @param objects
     */
    abstract public void receivedInComponentHandle(Object... objects);


    @Override
    public int compareTo(NotifyMsg another) {
        // Every message compares equal, so the priority queue defines no order between them.
        return 0;
    }

    /**
     * Default hooks: verifyError does nothing and each verify rule accepts any value, so verifyMsg
     * returns true unless a subclass overrides one.
     */
    @Override
    public void verifyError() {
    }

    @Override
    public boolean verifyMessageStr(String str) {
        return true;
    }

    @Override
    public boolean verifyTargetPageStr(String str) {
        return true;
    }

    @Override
    public boolean verifyTitleStr(String str) {
        return true;
    }

    @Override
    public boolean verifyTypeInt(int type) {
        return true;
    }
}
