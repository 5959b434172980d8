/*
 * Shows a notification dialog inside an otherwise empty activity, so the dialog can be raised from
 * any context. getCallIntent puts a DialogNotifyMsg into an intent. onCreate reads the message
 * back in initData, then initView asks it for its NotifyMsgDialog fragment and shows that
 * fragment. If the message or its dialog is missing, the activity tells NotifyMsgQueue to goOn and
 * finishes, so the queue is not left waiting. mIsFinished carries the early-exit result from
 * initData to initView.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsavex.blossom.construction.reconsitution.manager.getui.dispatch.NotifyMsgQueue;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;

/**
 * @描述: 通知的Dialog
 */

public class DialogContainerActivity extends FragmentActivity {
    private DialogNotifyMsg mDialogNotifyMsg;
    /**
     * Set only when initData found no message; initView checks it and returns early.
     */
    private boolean mIsFinished = false;

    /**
     * The extra key must match the key that initData reads back.
     */
    public static Intent getCallIntent (Context context, DialogNotifyMsg message) {
        Intent intent = new Intent(context, DialogContainerActivity.class);
        intent.putExtra("intent.extra.NOTIFY_MSG", message);
        // NEW_TASK lets a non-Activity context, such as a service or receiver, start this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getIntent());
        // A blank view is the only content, so nothing but the dialog is visible.
        setContentView(new View(this));
        // On recreation the FragmentManager restores the dialog fragment that was already shown,
        // so showing it again here would add a second copy.
        if (null == savedInstanceState) {
            initView();
        }
    }

    protected void initData (Intent dataIntent) {
        mDialogNotifyMsg = (DialogNotifyMsg)dataIntent.getSerializableExtra("intent.extra.NOTIFY_MSG");

        if (null == mDialogNotifyMsg) {
            NotifyMsgQueue.getInstance().goOn();
            // finish() does not stop onCreate from running on, so the flag below stops initView
            // from dereferencing the null message.
            finish();
            mIsFinished = true;
        }
    }

    protected void initView () {
        if (mIsFinished) {
            return;
        }
        NotifyMsgDialog notifyMsgDialog = mDialogNotifyMsg.getDialogFragment();

        if (null != notifyMsgDialog) {
            // Once shown, the dialog's own onDismiss resumes the queue and finishes this activity.
            notifyMsgDialog.show(getSupportFragmentManager(), notifyMsgDialog.getTag());
        } else {
            NotifyMsgQueue.getInstance().goOn();
            finish();
        }
    }
}
