/*
 * Posts each delivered message onto the Android main thread, where its deliveryCallback runs, and
 * always asks the dispatcher to pause until resumed. One lazily created instance is shared by
 * every message through NotifyMsg.getDeliver.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.delivery;

import android.os.Handler;
import android.os.Looper;

import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;

import java.util.concurrent.Executor;

/**
 * 消息分发转发给主线程运行callback的实现
 */
public final class MainThreadDelivery implements Delivery {
    public static MainThreadDelivery mInstance;
    private final Executor mExecutor;

    /**
     * Double-checked lazy creation, so the lock is only taken while the instance is still null.
     */
    public static MainThreadDelivery getInstance(){
        if (mInstance == null) {
            synchronized (MainThreadDelivery.class) {
                if(mInstance == null) {
                    mInstance = new MainThreadDelivery();
                }
            }
        }

        return mInstance;
    }

    private MainThreadDelivery(){
        // Each execute builds a Handler on the main Looper and posts the command, so callbacks run
        // on the UI thread whatever thread called delivery.
        mExecutor = new Executor(){
            @Override
            public void execute(Runnable command) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(command);
            }
        };
    }

    @Override
    public void delivery(NotifyMsg msg) {
        mExecutor.execute(new DeliveryRunnable(msg));
    }

    @Override
    public boolean isPauseMsgDispatcher() {
        // Always true, so NotifyMsgDispatcher blocks after each delivery until goOn is called.
        return true;
    }

    private class DeliveryRunnable implements Runnable{

        private final NotifyMsg mMsg;

        public DeliveryRunnable(NotifyMsg msg){
            mMsg = msg;
        }

        @Override
        public void run() {
             // A null message is skipped instead of failing on the main thread.
             if(mMsg != null) {
                mMsg.deliveryCallback();
            }
        }
    }

}
