/*
 * Process-wide holder of the queue of pending dialog messages and of the dispatcher thread that
 * drains it. Producers call add, but messages are only consumed after start. pause, goOn and quite
 * forward to the current dispatcher and do nothing before start.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.dispatch;

import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;

import java.util.concurrent.PriorityBlockingQueue;

public final class NotifyMsgQueue {

    private static NotifyMsgQueue mInstance;
    /**
     * Every NotifyMsg compares equal, so this queue imposes no order among them.
     */
    private final PriorityBlockingQueue<NotifyMsg> mMsgQueue = new PriorityBlockingQueue<>();
    private NotifyMsgDispatcher mMsgDispatcher;

    public static NotifyMsgQueue getInstance(){
        if (mInstance == null) {
            synchronized (NotifyMsgQueue.class) {
                if(mInstance == null) {
                    mInstance = new NotifyMsgQueue();
                }
            }
        }

        return mInstance;
    }

    private NotifyMsgQueue() {
    }

    public void start() {
        // Each call builds a new thread on the same queue and replaces the reference, so messages
        // already queued survive a restart.
        mMsgDispatcher = new NotifyMsgDispatcher(mMsgQueue);
        mMsgDispatcher.start();
    }

    public void quite() {
        if(mMsgDispatcher != null){
            mMsgDispatcher.quit();
        }
    }

    public void pause(){
        if(mMsgDispatcher != null){
            try {
                // Blocks the calling thread while the dispatcher is not resumed; an interrupt is
                // printed and swallowed.
                mMsgDispatcher.pause();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void goOn(){
        // Zero means the dispatcher waits no extra time before its next take.
        goOn(0);
    }

    public void goOn(long pauseTime){
        if(mMsgDispatcher != null){
            try {
                mMsgDispatcher.goOn(pauseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void add(NotifyMsg msg) {
        msg.mMark.add(msg.mTag + "input to NotifyMsgQueue length=" + mMsgQueue.size());
        mMsgQueue.add(msg);
    }

    public boolean isQuit(){
        if(mMsgDispatcher != null){
            return mMsgDispatcher.isQuit();
        }
        // Without a dispatcher the queue counts as quit, which makes NotifyMsg start one.
        return true;
    }

}
