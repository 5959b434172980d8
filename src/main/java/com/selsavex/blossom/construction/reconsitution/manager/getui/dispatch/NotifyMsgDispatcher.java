/*
 * Single worker thread that takes messages from a shared blocking queue, hands each to its
 * Delivery and, when the delivery asks, blocks until another thread calls goOn. Pause and resume
 * share this object's monitor through mResumed. quit sets mQuit and interrupts, so a blocked take,
 * sleep or wait ends the loop.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.dispatch;

import android.util.Log;

import com.selsavex.blossom.construction.reconsitution.manager.getui.delivery.Delivery;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.util.concurrent.BlockingQueue;

/**
 * 从队列中取出消息并进行消息动作
 */
public class NotifyMsgDispatcher extends Thread {

    private final BlockingQueue<NotifyMsg> mMsgQueue;
    /**
     * True until run starts and again after quit, so isQuit also reports a dispatcher that has not
     * started running yet.
     */
    private boolean mQuit = true;
    private boolean mPause = false;
    /**
     * Delay applied before each take; it stays in force until the next goOn replaces it.
     */
    private long mPauseTime = 0;
    private boolean mResumed = true;

    protected NotifyMsgDispatcher(BlockingQueue<NotifyMsg> msgQueue){
        mMsgQueue = msgQueue;
    }
    @Override
    public void run() {

        this.mQuit = false;
        while(true) {
            try{

                // Only delays from 1 to 9999 ms apply: after goOn(3000) every later take waits 3 s
                // first, while 0 or 15000 means no wait.
                if(mPauseTime > 0 && mPauseTime < 10 * 1000){
                    sleep(mPauseTime);
                }

                final NotifyMsg msg = mMsgQueue.take();
                msg.mMark.add(msg.mTag + "takeout from NotifyMsgQueue length=" + mMsgQueue.size());

                // 通知并等待调用者回调
                Delivery deliver = msg.getDeliver();

                if(deliver == null){
                    msg.mMark.finish(msg.mTag + "getDeliver() is null", Log.INFO);
                    continue;
                }

                // Cleared before delivery so that a goOn from the main thread arriving before
                // pause() runs is not lost: pause then sees mResumed true and returns at once.
                synchronized (this) {
                    mResumed = false;
                }
                deliver.delivery(msg);

                // 等待回调
                if(deliver.isPauseMsgDispatcher()) {
                    msg.mMark.add(msg.mTag + " paused NotifyMsgDispatcher");
                    pause();
                }

            }catch(InterruptedException e){
                // An interrupt without quit is ignored and the loop takes the next message.
                if(mQuit){
                    return;
                }
                continue;
            }
        }
    }

    protected synchronized void pause() throws InterruptedException{
        mPause = true;
        LogUtils.w("NotifyMsgDispatcher paused");
        // The loop guards against spurious wakeups; only goOn setting mResumed releases it.
        while (!mResumed) {
            wait();
        }
    }

    protected synchronized void goOn(long pauseTime) throws InterruptedException{
        mPause = false;
        LogUtils.w("NotifyMsgDispatcher notify");
        this.mPauseTime = pauseTime;
        mResumed = true;
        notify();
    }

    protected void quit(){
        mQuit = true;
        interrupt();
    }

    protected boolean isQuit(){
        return mQuit;
    }

}
