/*
 * Message kind shown as a floating dialog: in-app delivery opens DialogContainerActivity with the
 * message itself, while a status-bar tap goes through SplashActivity. Subclasses pick the dialog
 * through getDialogFragment and may replace the in-app handling.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.NotifyMsgDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

/**
 * 显示悬浮框对话的消息包装类
 */
public abstract class DialogNotifyMsg extends NotifyMsg {


    /**
     * Runs on the main thread through MainThreadDelivery after the dispatcher dequeues this
     * message.
     */
    @Override
    public void deliveryCallback() {
        mMark.add(mTag +"deliveryCallback(): navi To DialogContainerActivity");
        NaviUtils.naviToDialogContainerActivity(BaseApplication.getContext(), this);
    }

    @Override
    public void receivedInPendingIntentHandle(Context context) {
        mMark.add(mTag + "receivedInPendingIntentHandle():navi To SplashActivity");
        NaviUtils.naviToSplashActivity(context, this);
    }

    @Override
    public void receivedInComponentHandle(Object... objects) {
        mMark.add(mTag + "receivedInComponentHandle(): navi To DialogContainerActivity");
        NaviUtils.naviToDialogContainerActivity(BaseApplication.getContext(), this);
    }

    /**
     * 获取包装了消息通知对话框的对象, DialogFragment
     *
     * @return DialogFragment
     */
    public abstract NotifyMsgDialog getDialogFragment();

}
